/*
 * Looks up the four views of an area-device row by id, stores them in the holder, and clears them
 * again on unbind. The icon and the selection marker must be ImageViews and the name and room must
 * be TextViews. Otherwise the lookup throws, naming the field in the message. A second call to
 * unbind throws IllegalStateException because the target is already null.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class Adapter_BQA_AreaDevice$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_BQA_AreaDevice.ViewHolder target;

  public Adapter_BQA_AreaDevice$ViewHolder_ViewBinding(Adapter_BQA_AreaDevice.ViewHolder target,
      View source) {
    this.target = target;

    target.itemAreaDeviceIcon = Utils.findRequiredViewAsType(source, R.id.item_areaDevice_icon, "field 'itemAreaDeviceIcon'", ImageView.class);
    target.itemAreaDeviceName = Utils.findRequiredViewAsType(source, R.id.item_areaDevice_name, "field 'itemAreaDeviceName'", TextView.class);
    target.itemAreaDeviceRoom = Utils.findRequiredViewAsType(source, R.id.item_areaDevice_room, "field 'itemAreaDeviceRoom'", TextView.class);
    target.itemAreaDeviceSelect = Utils.findRequiredViewAsType(source, R.id.item_areaDevice_select, "field 'itemAreaDeviceSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    Adapter_BQA_AreaDevice.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAreaDeviceIcon = null;
    target.itemAreaDeviceName = null;
    target.itemAreaDeviceRoom = null;
    target.itemAreaDeviceSelect = null;
  }
}
