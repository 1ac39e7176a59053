/*
 * Binds the member-management screen's views to the activity's fields and clears them again on
 * unbind. These are the title text, back icon, member name row, account, home role row and
 * remove-member text. Each field is found by id in a source view and cast to its declared type.
 * Lookups are required, so a missing id or a view of another type makes binding throw instead of
 * leaving a field null.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyMemberManageActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; null afterwards marks the bindings as
   * cleared.
   */
  private TyMemberManageActivity target;

  @UiThread
  public TyMemberManageActivity_ViewBinding(TyMemberManageActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TyMemberManageActivity_ViewBinding(TyMemberManageActivity target, View source) {
    this.target = target;

    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.imgMemberName = Utils.findRequiredViewAsType(source, R.id.img_member_name, "field 'imgMemberName'", ImageView.class);
    target.constMemberName = Utils.findRequiredViewAsType(source, R.id.const_member_name, "field 'constMemberName'", ConstraintLayout.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvHomeRole = Utils.findRequiredViewAsType(source, R.id.tv_home_role, "field 'tvHomeRole'", TextView.class);
    target.imgHomeRole = Utils.findRequiredViewAsType(source, R.id.img_home_role, "field 'imgHomeRole'", ImageView.class);
    target.tvRemoveMember = Utils.findRequiredViewAsType(source, R.id.tv_remove_member, "field 'tvRemoveMember'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before nulling the field, so the fields below can still be
    // cleared.
    TyMemberManageActivity target = this.target;
    // A second unbind call fails here, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.tvMemberName = null;
    target.imgMemberName = null;
    target.constMemberName = null;
    target.tvAccount = null;
    target.tvHomeRole = null;
    target.imgHomeRole = null;
    target.tvRemoveMember = null;
  }
}
