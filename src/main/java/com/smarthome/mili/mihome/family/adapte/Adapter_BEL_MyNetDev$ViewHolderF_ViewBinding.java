/*
 * Binds and clears the single header TextView of Adapter_BEL_MyNetDev.ViewHolderF. The view is
 * found by id in the header view that ButterKnife.bind passes in, and unbind nulls it, throwing if
 * called twice.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class Adapter_BEL_MyNetDev$ViewHolderF_ViewBinding implements Unbinder {
  private Adapter_BEL_MyNetDev.ViewHolderF target;

  public Adapter_BEL_MyNetDev$ViewHolderF_ViewBinding(Adapter_BEL_MyNetDev.ViewHolderF target,
      View source) {
    this.target = target;

    // Throws if the header layout lacks this id or the view is not a TextView.
    target.itemFmmDeviceName = Utils.findRequiredViewAsType(source, R.id.item_fmm_deviceName, "field 'itemFmmDeviceName'", TextView.class);
  }

  @Override
  public void unbind() {
    Adapter_BEL_MyNetDev.ViewHolderF target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFmmDeviceName = null;
  }
}
