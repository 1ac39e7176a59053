/*
 * Fills every view field of an AdapterAutoHJ.ViewHolderC from a row view and clears them again.
 * The constructor runs when ViewHolderC calls ButterKnife.bind, and unbind may run only once
 * afterwards.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

import me.grantland.widget.AutofitTextView;

/**
 * Keeps the bound holder until unbind. A null target marks the bindings as already cleared.
 */
public class AdapterAutoHJ$ViewHolderC_ViewBinding implements Unbinder {
  private AdapterAutoHJ.ViewHolderC target;

  /**
   * Looks up each id in source and casts it to the field's type. Utils.findRequiredViewAsType
   * throws, naming the field from its description string, when a view is missing or has another
   * type, so the layout must contain all fifteen ids.
   */
  public AdapterAutoHJ$ViewHolderC_ViewBinding(AdapterAutoHJ.ViewHolderC target, View source) {
    this.target = target;

    // Each field matches one @BindView annotation in ViewHolderC, so adding or renaming a bound
    // view needs the same change here and in unbind.
    target.ivSceneDevIcon = Utils.findRequiredViewAsType(source, R.id.iv_sceneDev_icon, "field 'ivSceneDevIcon'", ImageView.class);
    target.tvSceneDevRoomName = Utils.findRequiredViewAsType(source, R.id.tv_sceneDev_roomName, "field 'tvSceneDevRoomName'", TextView.class);
    target.tvSceneDevName = Utils.findRequiredViewAsType(source, R.id.tv_sceneDev_name, "field 'tvSceneDevName'", TextView.class);
    target.tvSceneDevSts = Utils.findRequiredViewAsType(source, R.id.tv_sceneDev_sts, "field 'tvSceneDevSts'", AutofitTextView.class);
    target.llSceneDevBg = Utils.findRequiredViewAsType(source, R.id.ll_sceneDev_bg, "field 'llSceneDevBg'", LinearLayout.class);
    target.ivSceneDevSelect = Utils.findRequiredViewAsType(source, R.id.iv_sceneDev_select, "field 'ivSceneDevSelect'", ImageView.class);
    target.itemHomeDeviceHjNum = Utils.findRequiredViewAsType(source, R.id.item_home_device_hj_num, "field 'itemHomeDeviceHjNum'", TextView.class);
    target.itemHomeDeviceHjBf = Utils.findRequiredViewAsType(source, R.id.item_home_device_hj_bf, "field 'itemHomeDeviceHjBf'", TextView.class);
    target.itemHomeDeviceHjPoint = Utils.findRequiredViewAsType(source, R.id.item_home_device_hj_point, "field 'itemHomeDeviceHjPoint'", TextView.class);
    target.itemHomeDeviceHjUnit = Utils.findRequiredViewAsType(source, R.id.item_home_device_hj_unit, "field 'itemHomeDeviceHjUnit'", TextView.class);
    target.itemHomeDeviceHjRoom = Utils.findRequiredViewAsType(source, R.id.item_device_room, "field 'itemHomeDeviceHjRoom'", TextView.class);
    target.itemHomeDeviceHjType = Utils.findRequiredViewAsType(source, R.id.item_device_name, "field 'itemHomeDeviceHjType'", TextView.class);
    target.itemHomeDeviceHjImg = Utils.findRequiredViewAsType(source, R.id.item_device_img, "field 'itemHomeDeviceHjImg'", ImageView.class);
    target.itemHomeDeviceHjBg = Utils.findRequiredViewAsType(source, R.id.item_home_device_hj_bg, "field 'itemHomeDeviceHjBg'", LinearLayout.class);
    target.ll_HJDev_bg = Utils.findRequiredViewAsType(source, R.id.ll_HJDev_bg, "field 'll_HJDev_bg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterAutoHJ.ViewHolderC target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.ivSceneDevIcon = null;
    target.tvSceneDevRoomName = null;
    target.tvSceneDevName = null;
    target.tvSceneDevSts = null;
    target.llSceneDevBg = null;
    target.ivSceneDevSelect = null;
    target.itemHomeDeviceHjNum = null;
    target.itemHomeDeviceHjBf = null;
    target.itemHomeDeviceHjPoint = null;
    target.itemHomeDeviceHjUnit = null;
    target.itemHomeDeviceHjRoom = null;
    target.itemHomeDeviceHjType = null;
    target.itemHomeDeviceHjImg = null;
    target.itemHomeDeviceHjBg = null;
    target.ll_HJDev_bg = null;
  }
}
