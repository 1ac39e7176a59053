/*
 * Binds the date TextView of Adapter_BEL_NewsDevice.ViewHolderF from a header view when
 * ButterKnife.bind runs on that holder. unbind clears the field again.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class Adapter_BEL_NewsDevice$ViewHolderF_ViewBinding implements Unbinder {
  private Adapter_BEL_NewsDevice.ViewHolderF target;

  public Adapter_BEL_NewsDevice$ViewHolderF_ViewBinding(Adapter_BEL_NewsDevice.ViewHolderF target,
      View source) {
    this.target = target;

    target.tvItemNewDeviceDate = Utils.findRequiredViewAsType(source, R.id.tv_item_new_device_date, "field 'tvItemNewDeviceDate'", TextView.class);
  }

  @Override
  public void unbind() {
    Adapter_BEL_NewsDevice.ViewHolderF target = this.target;
    // The target is cleared before the field, so a repeated unbind is caught here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemNewDeviceDate = null;
  }
}
