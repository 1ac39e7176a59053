/*
 * Fills the view fields of TyDeviceSettingActivity from its layout and clears them again. The
 * one-argument constructor searches the window's decor view, so both the title and the content
 * views must sit under it. The two-argument constructor looks up each id under the given root with
 * Utils.findRequiredViewAsType, which needs a view of the stated class and uses the field
 * description in its failure message. unbind nulls every field and marks the binding as used, so a
 * second call throws IllegalStateException.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyDeviceSettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null afterwards means the bindings were already cleared.
   */
  private TyDeviceSettingActivity target;

  public TyDeviceSettingActivity_ViewBinding(TyDeviceSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TyDeviceSettingActivity_ViewBinding(TyDeviceSettingActivity target, View source) {
    this.target = target;

    // These lookups run in field order, and the first id that is missing or of the wrong class
    // stops the constructor, leaving the later fields unset.
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.constDeviceName = Utils.findRequiredViewAsType(source, R.id.const_deviceName, "field 'constDeviceName'", ConstraintLayout.class);
    target.imgDeviceName = Utils.findRequiredViewAsType(source, R.id.img_device_name, "field 'imgDeviceName'", ImageView.class);
    target.tvDeviceRoomPlace = Utils.findRequiredViewAsType(source, R.id.tv_device_room_place, "field 'tvDeviceRoomPlace'", TextView.class);
    target.constDevicePlace = Utils.findRequiredViewAsType(source, R.id.const_device_place, "field 'constDevicePlace'", ConstraintLayout.class);
    target.constDeviceShare = Utils.findRequiredViewAsType(source, R.id.const_device_share, "field 'constDeviceShare'", ConstraintLayout.class);
    target.constAdvancedSetup = Utils.findRequiredViewAsType(source, R.id.const_advanced_setup, "field 'constAdvancedSetup'", ConstraintLayout.class);
    target.constAdvancedSetupMain = Utils.findRequiredViewAsType(source, R.id.const_advanced_setup_main, "field 'constAdvancedSetupMain'", ConstraintLayout.class);
    target.tvAdvancedSetupHint = Utils.findRequiredViewAsType(source, R.id.tv_advanced_setup_hint, "field 'tvAdvancedSetupHint'", TextView.class);
    target.tvSystemSetupHint = Utils.findRequiredViewAsType(source, R.id.tv_system_setup_hint, "field 'tvSystemSetupHint'", TextView.class);
    target.constSystemSetup = Utils.findRequiredViewAsType(source, R.id.const_system_setup, "field 'constSystemSetup'", ConstraintLayout.class);
    target.constSystemSetupMain = Utils.findRequiredViewAsType(source, R.id.const_system_setup_main, "field 'constSystemSetupMain'", ConstraintLayout.class);
    target.tvRemoveDevice = Utils.findRequiredViewAsType(source, R.id.tv_remove_device, "field 'tvRemoveDevice'", TextView.class);
    target.imgCommonDevice = Utils.findRequiredViewAsType(source, R.id.img_common_device, "field 'imgCommonDevice'", ImageView.class);
    target.constCommonDevice = Utils.findRequiredViewAsType(source, R.id.const_common_device, "field 'constCommonDevice'", ConstraintLayout.class);
    target.constCreateGroup = Utils.findRequiredViewAsType(source, R.id.const_create_group, "field 'constCreateGroup'", ConstraintLayout.class);
    target.constMultiControl = Utils.findRequiredViewAsType(source, R.id.const_multi_control, "field 'constMultiControl'", ConstraintLayout.class);
    target.imgDeviceRoomPlace = Utils.findRequiredViewAsType(source, R.id.img_device_room_place, "field 'imgDeviceRoomPlace'", ImageView.class);
    target.constDeviceNetwork = Utils.findRequiredViewAsType(source, R.id.const_device_network, "field 'constDeviceNetwork'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TyDeviceSettingActivity target = this.target;
    // This guard turns a repeated unbind into an explicit error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer keeps the
    // activity reachable.
    this.target = null;

    // Nulling every field releases the activity's references to its views. Touching any of these
    // fields after unbind finds null.
    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.tvDeviceName = null;
    target.constDeviceName = null;
    target.imgDeviceName = null;
    target.tvDeviceRoomPlace = null;
    target.constDevicePlace = null;
    target.constDeviceShare = null;
    target.constAdvancedSetup = null;
    target.constAdvancedSetupMain = null;
    target.tvAdvancedSetupHint = null;
    target.tvSystemSetupHint = null;
    target.constSystemSetup = null;
    target.constSystemSetupMain = null;
    target.tvRemoveDevice = null;
    target.imgCommonDevice = null;
    target.constCommonDevice = null;
    target.constCreateGroup = null;
    target.constMultiControl = null;
    target.imgDeviceRoomPlace = null;
    target.constDeviceNetwork = null;
  }
}
