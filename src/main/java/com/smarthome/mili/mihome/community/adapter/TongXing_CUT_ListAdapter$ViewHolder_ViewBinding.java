/*
 * Binds the CUT ViewHolder's image, name and background fields to the row's views and nulls them
 * again on unbind. Every lookup is required, so a row layout missing one of these ids, or holding
 * a view of another type, fails when the holder is created.
 */
package com.smarthome.mili.mihome.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.view.MyLinearLayout;

public class TongXing_CUT_ListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TongXing_CUT_ListAdapter.ViewHolder target;

  public TongXing_CUT_ListAdapter$ViewHolder_ViewBinding(TongXing_CUT_ListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemEquipmentImg = Utils.findRequiredViewAsType(source, R.id.item_equipment_img, "field 'itemEquipmentImg'", ImageView.class);
    target.itemEquipmentName = Utils.findRequiredViewAsType(source, R.id.item_equipment_name, "field 'itemEquipmentName'", TextView.class);
    target.itemEquipmentBg = Utils.findRequiredViewAsType(source, R.id.item_equipment_bg, "field 'itemEquipmentBg'", MyLinearLayout.class);
  }

  @Override
  public void unbind() {
    TongXing_CUT_ListAdapter.ViewHolder target = this.target;
    // unbind may run only once, because a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemEquipmentImg = null;
    target.itemEquipmentName = null;
    target.itemEquipmentBg = null;
  }
}
