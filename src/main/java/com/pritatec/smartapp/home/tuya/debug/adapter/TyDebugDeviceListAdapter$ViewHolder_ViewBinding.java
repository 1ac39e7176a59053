/*
 * Connects a TyDebugDeviceListAdapter.ViewHolder to its views. The constructor looks up six views
 * by id in the row view and stores them in the holder's fields, and unbind clears them again. Each
 * binding object serves one holder and can be unbound only once.
 */
package com.pritatec.smartapp.home.tuya.debug.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyDebugDeviceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TyDebugDeviceListAdapter.ViewHolder target;

  public TyDebugDeviceListAdapter$ViewHolder_ViewBinding(TyDebugDeviceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is absent from the row layout
    // or the view has the wrong type, so a layout mismatch fails here, at holder creation.
    target.ivDevice = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'ivDevice'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, com.horcrux.svg.R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceStatus = Utils.findRequiredViewAsType(source, com.horcrux.svg.R.id.tv_device_status, "field 'tvDeviceStatus'", TextView.class);
    target.tvDeviceLocalStatus = Utils.findRequiredViewAsType(source, R.id.tv_device_local_status, "field 'tvDeviceLocalStatus'", TextView.class);
    target.tvDeviceInfo = Utils.findRequiredViewAsType(source, R.id.tv_device_info, "field 'tvDeviceInfo'", TextView.class);
    target.constMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'constMain'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TyDebugDeviceListAdapter.ViewHolder target = this.target;
    // A second unbind call lands here because the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivDevice = null;
    target.tvDeviceName = null;
    target.tvDeviceStatus = null;
    target.tvDeviceLocalStatus = null;
    target.tvDeviceInfo = null;
    target.constMain = null;
  }
}
