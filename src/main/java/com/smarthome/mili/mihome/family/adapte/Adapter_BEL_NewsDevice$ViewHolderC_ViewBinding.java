/*
 * Fills the four view fields of Adapter_BEL_NewsDevice.ViewHolderC from a child row view when
 * ButterKnife.bind runs on that holder. unbind nulls the fields again.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class Adapter_BEL_NewsDevice$ViewHolderC_ViewBinding implements Unbinder {
  private Adapter_BEL_NewsDevice.ViewHolderC target;

  public Adapter_BEL_NewsDevice$ViewHolderC_ViewBinding(Adapter_BEL_NewsDevice.ViewHolderC target,
      View source) {
    this.target = target;

    target.tvItemNewDeviceTime = Utils.findRequiredViewAsType(source, R.id.tv_item_new_device_time, "field 'tvItemNewDeviceTime'", TextView.class);
    // The point and line fields are plain View, so they use findRequiredView with no type check.
    // It still throws if the id is missing from the row.
    target.vItemNewDevicePoint = Utils.findRequiredView(source, R.id.v_item_new_device_point, "field 'vItemNewDevicePoint'");
    target.vItemNewDeviceLine = Utils.findRequiredView(source, R.id.v_item_new_device_line, "field 'vItemNewDeviceLine'");
    target.tvItemNewDeviceContent = Utils.findRequiredViewAsType(source, R.id.tv_item_new_device_content, "field 'tvItemNewDeviceContent'", TextView.class);
  }

  @Override
  public void unbind() {
    Adapter_BEL_NewsDevice.ViewHolderC target = this.target;
    // Calling unbind twice throws instead of quietly passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemNewDeviceTime = null;
    target.vItemNewDevicePoint = null;
    target.vItemNewDeviceLine = null;
    target.tvItemNewDeviceContent = null;
  }
}
