/*
 * Binds the NTS ViewHolder's image, name and background views and routes background clicks to its
 * onViewClicked, undoing both on unbind. Every lookup is required, so a missing id or a view of
 * the wrong type fails when the holder is created.
 */
package com.smarthome.mili.mihome.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.view.MyLinearLayout;

public class TongXing_NTS_ListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TongXing_NTS_ListAdapter.ViewHolder target;

  private View view7f0a0610;

  public TongXing_NTS_ListAdapter$ViewHolder_ViewBinding(final TongXing_NTS_ListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.itemEquipmentImg = Utils.findRequiredViewAsType(source, R.id.item_equipment_img, "field 'itemEquipmentImg'", ImageView.class);
    target.itemEquipmentName = Utils.findRequiredViewAsType(source, R.id.item_equipment_name, "field 'itemEquipmentName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_equipment_bg, "field 'itemEquipmentBg' and method 'onViewClicked'");
    target.itemEquipmentBg = Utils.castView(view, R.id.item_equipment_bg, "field 'itemEquipmentBg'", MyLinearLayout.class);
    // The background view is kept so that unbind can detach the click listener set here.
    view7f0a0610 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClicked, which
    // then applies its own quick-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TongXing_NTS_ListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemEquipmentImg = null;
    target.itemEquipmentName = null;
    target.itemEquipmentBg = null;

    // Clearing the listener stops later clicks from reaching a holder whose view fields have been
    // nulled.
    view7f0a0610.setOnClickListener(null);
    view7f0a0610 = null;
  }
}
