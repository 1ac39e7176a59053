/*
 * Connects a TyMultiDeviceAdapter.ViewHolder to its six row views. The constructor looks up each
 * view in source by id and casts it to the field's type, and unbind nulls the fields again. Each
 * instance can be unbound once.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyMultiDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TyMultiDeviceAdapter.ViewHolder target;

  public TyMultiDeviceAdapter$ViewHolder_ViewBinding(TyMultiDeviceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgDevice = Utils.findRequiredViewAsType(source, R.id.img_device, "field 'imgDevice'", ImageView.class);
    // The device name id comes from com.horcrux.svg.R, not from the app's R, the same as in the
    // ViewHolder's @BindView.
    target.tvDeviceName = Utils.findRequiredViewAsType(source, com.horcrux.svg.R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceRoom = Utils.findRequiredViewAsType(source, R.id.tv_device_room, "field 'tvDeviceRoom'", TextView.class);
    target.tvSwitchName = Utils.findRequiredViewAsType(source, R.id.tv_switchName, "field 'tvSwitchName'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.ConstContent = Utils.findRequiredViewAsType(source, R.id.const_content, "field 'ConstContent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TyMultiDeviceAdapter.ViewHolder target = this.target;
    // A null target means this binding was already cleared, so a repeated unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, through the local copy that keeps the holder
    // reachable for the lines below.
    this.target = null;

    target.imgDevice = null;
    target.tvDeviceName = null;
    target.tvDeviceRoom = null;
    target.tvSwitchName = null;
    target.tvDelete = null;
    target.ConstContent = null;
  }
}
