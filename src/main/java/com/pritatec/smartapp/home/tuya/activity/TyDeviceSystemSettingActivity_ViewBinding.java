/*
 * Binds the settings activity's view fields to views found by id under a root view, the window's
 * decor view by default, and clears those fields again on unbind.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyDeviceSystemSettingActivity_ViewBinding implements Unbinder {
  private TyDeviceSystemSettingActivity target;

  /**
   * Uses the window's decor view as the search root, so the content layout must already be set
   * when binding runs.
   */
  public TyDeviceSystemSettingActivity_ViewBinding(TyDeviceSystemSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TyDeviceSystemSettingActivity_ViewBinding(TyDeviceSystemSettingActivity target,
                                                   View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has a
    // different type.
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.llDeviceInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_info, "field 'llDeviceInfo'", LinearLayout.class);
    target.llDeviceUpgrade = Utils.findRequiredViewAsType(source, R.id.ll_device_upgrade, "field 'llDeviceUpgrade'", LinearLayout.class);
    target.tvDeviceUpgrade = Utils.findRequiredViewAsType(source, R.id.tv_device_upgrade, "field 'tvDeviceUpgrade'", TextView.class);
    target.llRestoreFactory = Utils.findRequiredViewAsType(source, R.id.ll_restore_factory, "field 'llRestoreFactory'", LinearLayout.class);
    target.llMigrationGateway = Utils.findRequiredViewAsType(source, R.id.ll_migration_gateway, "field 'llMigrationGateway'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TyDeviceSystemSettingActivity target = this.target;
    // A second unbind throws, because target is cleared below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.llDeviceInfo = null;
    target.llDeviceUpgrade = null;
    target.tvDeviceUpgrade = null;
    target.llRestoreFactory = null;
    target.llMigrationGateway = null;
  }
}
