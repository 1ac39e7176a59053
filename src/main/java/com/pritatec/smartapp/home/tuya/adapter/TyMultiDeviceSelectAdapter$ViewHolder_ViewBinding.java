/*
 * Wires the three views of a TyMultiDeviceSelectAdapter row to its ViewHolder fields and clears
 * them again; ButterKnife.bind in the ViewHolder constructor creates it.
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

public class TyMultiDeviceSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TyMultiDeviceSelectAdapter.ViewHolder target;

  @UiThread
  public TyMultiDeviceSelectAdapter$ViewHolder_ViewBinding(
      TyMultiDeviceSelectAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the ID or the view has another type, so layout
    // changes must keep these IDs and types.
    target.imgDevice = Utils.findRequiredViewAsType(source, R.id.img_device, "field 'imgDevice'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.constMain = Utils.findRequiredViewAsType(source, R.id.const_main, "field 'constMain'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TyMultiDeviceSelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind throws instead of clearing twice.
    this.target = null;

    target.imgDevice = null;
    target.tvDeviceName = null;
    target.constMain = null;
  }
}
