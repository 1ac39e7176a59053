/*
 * ButterKnife binder that fills the activity's @BindView fields by resource id and clears them
 * again in unbind. The one-argument constructor searches from the window's decor view, so the
 * layout must already be set when it runs. Each lookup throws if a view is missing or has the
 * wrong type, and names the field in the message.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class MigrationGateWayActivity_ViewBinding implements Unbinder {
  private MigrationGateWayActivity target;

  public MigrationGateWayActivity_ViewBinding(MigrationGateWayActivity target) {
    // Uses the window's decor view as the search root, the top of the whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public MigrationGateWayActivity_ViewBinding(MigrationGateWayActivity target, View source) {
    this.target = target;

    // The quoted string appears only in the exception message when a lookup fails.
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.tvMigrationGatewayHint = Utils.findRequiredViewAsType(source, R.id.tv_migration_gateway_hint, "field 'tvMigrationGatewayHint'", TextView.class);
    target.etGatewayId = Utils.findRequiredViewAsType(source, R.id.tv_gateway_id, "field 'etGatewayId'", EditText.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.tvSelectGateway = Utils.findRequiredViewAsType(source, R.id.tv_select_gateway, "field 'tvSelectGateway'", TextView.class);
    target.tvCheckDeviceInfo = Utils.findRequiredViewAsType(source, R.id.tv_check_device_info, "field 'tvCheckDeviceInfo'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MigrationGateWayActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, the activity's view fields read as null, so later callbacks must check them
    // before use.
    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.tvMigrationGatewayHint = null;
    target.etGatewayId = null;
    target.ivNext = null;
    target.tvSelectGateway = null;
    target.tvCheckDeviceInfo = null;
    target.llMain = null;
  }
}
