/*
 * Connects a TyMembersManageAdapter.ViewHolder to its row views. The constructor looks up each
 * view in source by id and stores it in the matching holder field, and unbind clears those fields
 * again. Each instance can be unbound once, and a second call fails.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyMembersManageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TyMembersManageAdapter.ViewHolder target;

  public TyMembersManageAdapter$ViewHolder_ViewBinding(TyMembersManageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup names the target field in a string, which the Utils helper can put in its error
    // if the id is missing or has the wrong view type.
    target.imgMemberIcon = Utils.findRequiredViewAsType(source, R.id.img_member_icon, "field 'imgMemberIcon'", ImageView.class);
    target.tvMemberNickname = Utils.findRequiredViewAsType(source, R.id.tv_member_nickname, "field 'tvMemberNickname'", TextView.class);
    target.tvMemberAccount = Utils.findRequiredViewAsType(source, R.id.tv_member_account, "field 'tvMemberAccount'", TextView.class);
    target.tvMemberRole = Utils.findRequiredViewAsType(source, R.id.tv_member_role, "field 'tvMemberRole'", TextView.class);
    target.constMain = Utils.findRequiredViewAsType(source, R.id.const_main, "field 'constMain'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TyMembersManageAdapter.ViewHolder target = this.target;
    // target serves as a bound flag. Null means unbind already ran, so a second call throws
    // IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops holding the holder even though the local
    // copy is still used below.
    this.target = null;

    target.imgMemberIcon = null;
    target.tvMemberNickname = null;
    target.tvMemberAccount = null;
    target.tvMemberRole = null;
    target.constMain = null;
  }
}
