/*
 * Connects TyAddMembersActivity's six view fields to its layout: the title text, right button and
 * back icon, plus the name, phone and role views. unbind sets them all back to null.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyAddMembersActivity_ViewBinding implements Unbinder {
  private TyAddMembersActivity target;

  public TyAddMembersActivity_ViewBinding(TyAddMembersActivity target) {
    // Searches from the window's decor view, so it must run after the content layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public TyAddMembersActivity_ViewBinding(TyAddMembersActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or its view is not of the requested class. The
    // failure message names the field.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleBackImg = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    target.etMenberName = Utils.findRequiredViewAsType(source, R.id.et_menber_name, "field 'etMenberName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvHomeRole = Utils.findRequiredViewAsType(source, R.id.tv_home_role, "field 'tvHomeRole'", TextView.class);
  }

  @Override
  public void unbind() {
    TyAddMembersActivity target = this.target;
    // unbind can only run once. The first call sets target to null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.titleRight = null;
    target.titleBackImg = null;
    target.etMenberName = null;
    target.etPhone = null;
    target.tvHomeRole = null;
  }
}
