/*
 * Fills and later clears the label field of a tag row holder. The lookup throws if the id is
 * missing or the view is not a TextView, and calling unbind twice throws IllegalStateException.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class Adapter_BQA_AddDeviceCompleTag$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_BQA_AddDeviceCompleTag.ViewHolder target;

  public Adapter_BQA_AddDeviceCompleTag$ViewHolder_ViewBinding(
      Adapter_BQA_AddDeviceCompleTag.ViewHolder target, View source) {
    this.target = target;

    target.itemTvTag = Utils.findRequiredViewAsType(source, R.id.item_tv_tag, "field 'itemTvTag'", TextView.class);
  }

  @Override
  public void unbind() {
    Adapter_BQA_AddDeviceCompleTag.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvTag = null;
  }
}
