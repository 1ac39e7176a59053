/*
 * Fills the select-list ViewHolder's text and image fields from a row view and clears them on
 * unbind. Each lookup throws if its id is missing or the view has another class.
 */
package com.pritatec.smartapp.home.alarm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class Adapter_BLV_SecuriSelect$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_BLV_SecuriSelect.ViewHolder target;

  public Adapter_BLV_SecuriSelect$ViewHolder_ViewBinding(Adapter_BLV_SecuriSelect.ViewHolder target,
      View source) {
    this.target = target;

    target.tvItemOneTxt = Utils.findRequiredViewAsType(source, R.id.tv_item_one_txt, "field 'tvItemOneTxt'", TextView.class);
    target.ivItemOneImg = Utils.findRequiredViewAsType(source, R.id.iv_item_one_img, "field 'ivItemOneImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    Adapter_BLV_SecuriSelect.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so any second unbind throws.
    this.target = null;

    target.tvItemOneTxt = null;
    target.ivItemOneImg = null;
  }
}
