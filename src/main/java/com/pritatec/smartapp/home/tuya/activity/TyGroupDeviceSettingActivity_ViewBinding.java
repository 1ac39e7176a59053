/*
 * Binds each view field of TyGroupDeviceSettingActivity to its view by id and clears the fields
 * again on unbind. Lookups go through Butterknife's Utils.findRequiredViewAsType, which fails at
 * bind time if an id is missing from the layout or its view has another type, so layout ids and
 * field types must change together.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyGroupDeviceSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled; it is null after unbind, which marks the binding as
   * cleared.
   */
  private TyGroupDeviceSettingActivity target;

  public TyGroupDeviceSettingActivity_ViewBinding(TyGroupDeviceSettingActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TyGroupDeviceSettingActivity_ViewBinding(TyGroupDeviceSettingActivity target, View source) {
    this.target = target;

    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.constGroupName = Utils.findRequiredViewAsType(source, R.id.const_group_name, "field 'constGroupName'", ConstraintLayout.class);
    target.tvGroupPlace = Utils.findRequiredViewAsType(source, R.id.tv_group_place, "field 'tvGroupPlace'", TextView.class);
    target.constGroupPlace = Utils.findRequiredViewAsType(source, R.id.const_group_place, "field 'constGroupPlace'", ConstraintLayout.class);
    target.tvGroupDeviceNum = Utils.findRequiredViewAsType(source, R.id.tv_group_device_num, "field 'tvGroupDeviceNum'", TextView.class);
    target.constGroupDeviceNum = Utils.findRequiredViewAsType(source, R.id.const_group_device_num, "field 'constGroupDeviceNum'", ConstraintLayout.class);
    target.clCommonDevice = Utils.findRequiredViewAsType(source, R.id.const_common_device, "field 'clCommonDevice'", ConstraintLayout.class);
    target.imgCommonDevice = Utils.findRequiredViewAsType(source, R.id.img_common_device, "field 'imgCommonDevice'", ImageView.class);
    target.tvRemoveGroup = Utils.findRequiredViewAsType(source, R.id.tv_remove_group, "field 'tvRemoveGroup'", TextView.class);
    target.imgGroupName = Utils.findRequiredViewAsType(source, R.id.img_group_name, "field 'imgGroupName'", ImageView.class);
  }

  @Override
  public void unbind() {
    TyGroupDeviceSettingActivity target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.tvGroupName = null;
    target.constGroupName = null;
    target.tvGroupPlace = null;
    target.constGroupPlace = null;
    target.tvGroupDeviceNum = null;
    target.constGroupDeviceNum = null;
    target.clCommonDevice = null;
    target.imgCommonDevice = null;
    target.tvRemoveGroup = null;
    target.imgGroupName = null;
  }
}
