/*
 * Binds the holder's tag text view from the row view and clears that field again on unbind.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

/**
 * item_complete_tag
 *
 */

public class Adapter_Qrcode_Time_Select$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_Qrcode_Time_Select.ViewHolder target;

  public Adapter_Qrcode_Time_Select$ViewHolder_ViewBinding(Adapter_Qrcode_Time_Select.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no TextView with item_tv_tag, so a layout mismatch fails when
    // the holder is created.
    target.itemTvTag = Utils.findRequiredViewAsType(source, R.id.item_tv_tag, "field 'itemTvTag'", TextView.class);
  }

  @Override
  public void unbind() {
    Adapter_Qrcode_Time_Select.ViewHolder target = this.target;
    // A second unbind throws, because the target was cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvTag = null;
  }
}
