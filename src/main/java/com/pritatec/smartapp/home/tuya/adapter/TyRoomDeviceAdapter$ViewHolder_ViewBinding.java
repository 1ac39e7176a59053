/*
 * Binds the five views of a TyRoomDeviceAdapter card to its ViewHolder fields and releases them;
 * ButterKnife.bind in the ViewHolder constructor creates it once per inflated card.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyRoomDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TyRoomDeviceAdapter.ViewHolder target;

  @UiThread
  public TyRoomDeviceAdapter$ViewHolder_ViewBinding(TyRoomDeviceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the card layout lacks the ID or the view has another type, so
    // item_ty_home_device must keep these IDs and types.
    target.constMain = Utils.findRequiredViewAsType(source, R.id.const_main, "field 'constMain'", ConstraintLayout.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_deviceName, "field 'tvDeviceName'", TextView.class);
    target.imgPoint = Utils.findRequiredViewAsType(source, R.id.img_point, "field 'imgPoint'", ImageView.class);
    target.tvOffline = Utils.findRequiredViewAsType(source, R.id.tv_offline, "field 'tvOffline'", TextView.class);
    target.imgDevice = Utils.findRequiredViewAsType(source, R.id.img_device, "field 'imgDevice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TyRoomDeviceAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran; the target is dropped before the fields, so a repeat
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constMain = null;
    target.tvDeviceName = null;
    target.imgPoint = null;
    target.tvOffline = null;
    target.imgDevice = null;
  }
}
