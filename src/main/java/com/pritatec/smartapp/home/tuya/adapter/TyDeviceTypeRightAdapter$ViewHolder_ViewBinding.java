/*
 * Binds the device image, device name and row container of a TyDeviceTypeRightAdapter row by id,
 * checking each against ImageView, TextView and LinearLayout, and clears them again in unbind. If
 * the item layout lacks one of these ids or uses another widget class, the lookup fails with a
 * message naming the field.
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

public class TyDeviceTypeRightAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TyDeviceTypeRightAdapter.ViewHolder target;

  @UiThread
  public TyDeviceTypeRightAdapter$ViewHolder_ViewBinding(TyDeviceTypeRightAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgDevice = Utils.findRequiredViewAsType(source, R.id.img_device, "field 'imgDevice'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TyDeviceTypeRightAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDevice = null;
    target.tvDeviceName = null;
    target.llMain = null;
  }
}
