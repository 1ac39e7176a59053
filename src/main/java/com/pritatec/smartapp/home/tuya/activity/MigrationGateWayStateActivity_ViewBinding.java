/*
 * Looks up the twelve views of MigrationGateWayStateActivity, stores them in its package-visible
 * fields, and clears them again on unbind. The one-argument constructor searches the activity
 * window's decor view, so the content view must already be set. The two-argument form searches any
 * other root. Each lookup throws an exception naming the field if the id is absent or, for typed
 * lookups, if the view has another class.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class MigrationGateWayStateActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null means the bindings were already cleared.
   */
  private MigrationGateWayStateActivity target;

  public MigrationGateWayStateActivity_ViewBinding(MigrationGateWayStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MigrationGateWayStateActivity_ViewBinding(MigrationGateWayStateActivity target,
      View source) {
    this.target = target;

    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.groupMigration = Utils.findRequiredViewAsType(source, R.id.group_migration, "field 'groupMigration'", Group.class);
    target.ivNewGateway = Utils.findRequiredViewAsType(source, R.id.iv_new_gateway, "field 'ivNewGateway'", ImageView.class);
    // The three dot views are bound as plain View, so no class check is made for them.
    target.viewDot1 = Utils.findRequiredView(source, R.id.view_dot1, "field 'viewDot1'");
    target.viewDot2 = Utils.findRequiredView(source, R.id.view_dot2, "field 'viewDot2'");
    target.viewDot3 = Utils.findRequiredView(source, R.id.view_dot3, "field 'viewDot3'");
    target.ivBadGateway = Utils.findRequiredViewAsType(source, R.id.iv_bad_gateway, "field 'ivBadGateway'", ImageView.class);
    target.flSuccess = Utils.findRequiredViewAsType(source, R.id.fl_success, "field 'flSuccess'", FrameLayout.class);
    target.flFail = Utils.findRequiredViewAsType(source, R.id.fl_fail, "field 'flFail'", FrameLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvStateHint = Utils.findRequiredViewAsType(source, R.id.tv_state_hint, "field 'tvStateHint'", TextView.class);
  }

  @Override
  public void unbind() {
    MigrationGateWayStateActivity target = this.target;
    // A second unbind call throws instead of doing nothing, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.groupMigration = null;
    target.ivNewGateway = null;
    target.viewDot1 = null;
    target.viewDot2 = null;
    target.viewDot3 = null;
    target.ivBadGateway = null;
    target.flSuccess = null;
    target.flFail = null;
    target.tvState = null;
    target.tvStateHint = null;
  }
}
