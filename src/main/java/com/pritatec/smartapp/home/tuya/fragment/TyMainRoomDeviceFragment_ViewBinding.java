/*
 * ButterKnife binder that looks up the room device RecyclerView in the inflated layout, assigns it
 * to the fragment's field, and clears that field again on unbind.
 */
package com.pritatec.smartapp.home.tuya.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyMainRoomDeviceFragment_ViewBinding implements Unbinder {
  private TyMainRoomDeviceFragment target;

  public TyMainRoomDeviceFragment_ViewBinding(TyMainRoomDeviceFragment target, View source) {
    this.target = target;

    target.recyRoomDevice = Utils.findRequiredViewAsType(source, R.id.recy_room_device, "field 'recyRoomDevice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TyMainRoomDeviceFragment target = this.target;
    // Unbinding a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyRoomDevice = null;
  }
}
