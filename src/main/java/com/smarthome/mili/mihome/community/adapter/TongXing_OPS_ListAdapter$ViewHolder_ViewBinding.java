/*
 * Binds the OPS ViewHolder's image, name, background and countdown label views and nulls them
 * again on unbind. Every lookup is required, so a row layout lacking any of these ids fails when
 * the holder is created.
 */
package com.smarthome.mili.mihome.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.view.MyLinearLayout;

public class TongXing_OPS_ListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TongXing_OPS_ListAdapter.ViewHolder target;

  public TongXing_OPS_ListAdapter$ViewHolder_ViewBinding(TongXing_OPS_ListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemEquipmentImg = Utils.findRequiredViewAsType(source, R.id.item_equipment_img, "field 'itemEquipmentImg'", ImageView.class);
    target.itemEquipmentName = Utils.findRequiredViewAsType(source, R.id.item_equipment_name, "field 'itemEquipmentName'", TextView.class);
    target.itemEquipmentBg = Utils.findRequiredViewAsType(source, R.id.item_equipment_bg, "field 'itemEquipmentBg'", MyLinearLayout.class);
    // The countdown label is used by the holder's runnable. It must exist in the layout even for
    // rows that never start a countdown.
    target.tvDaoTime = Utils.findRequiredViewAsType(source, R.id.tv_daoTime, "field 'tvDaoTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TongXing_OPS_ListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemEquipmentImg = null;
    target.itemEquipmentName = null;
    target.itemEquipmentBg = null;
    target.tvDaoTime = null;
  }
}
