/*
 * Binds the image, the name text and the row container of TySearchDeviceAdapte.ViewHolder from a
 * row view, and releases them on unbind. A missing or mistyped id fails during binding, with the
 * field name in the error. Unbind runs once and throws IllegalStateException if it is called
 * again.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TySearchDeviceAdapte$ViewHolder_ViewBinding implements Unbinder {
  private TySearchDeviceAdapte.ViewHolder target;

  @UiThread
  public TySearchDeviceAdapte$ViewHolder_ViewBinding(TySearchDeviceAdapte.ViewHolder target,
      View source) {
    this.target = target;

    target.imgDevice = Utils.findRequiredViewAsType(source, R.id.img_device, "field 'imgDevice'", ImageView.class);
    // This row's name view uses the id tv_deviceName, so the layout must keep that exact id.
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_deviceName, "field 'tvDeviceName'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TySearchDeviceAdapte.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a second unbind fail at the guard above.
    this.target = null;

    target.imgDevice = null;
    target.tvDeviceName = null;
    target.llMain = null;
  }
}
