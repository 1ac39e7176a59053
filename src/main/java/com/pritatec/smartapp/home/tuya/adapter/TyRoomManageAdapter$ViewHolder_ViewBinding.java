/*
 * Attaches the five views of a TyRoomManageAdapter row, including the swipe layout and delete
 * button, to its ViewHolder fields and detaches them on unbind; ButterKnife.bind in the ViewHolder
 * constructor creates it.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.smarthome.mili.mihome.R;

public class TyRoomManageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TyRoomManageAdapter.ViewHolder target;

  @UiThread
  public TyRoomManageAdapter$ViewHolder_ViewBinding(TyRoomManageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing ID or a view of another type makes the lookup throw, naming the field from the
    // given description, so item_ty_room_manage must keep these IDs and types.
    target.itemFamilyManageName = Utils.findRequiredViewAsType(source, R.id.item_family_manage_name, "field 'itemFamilyManageName'", TextView.class);
    target.itemFamilyManageDeviceNum = Utils.findRequiredViewAsType(source, R.id.item_family_manage_deviceNum, "field 'itemFamilyManageDeviceNum'", TextView.class);
    target.itemManaContent = Utils.findRequiredViewAsType(source, R.id.item_mana_content, "field 'itemManaContent'", ConstraintLayout.class);
    target.itemManaDelet = Utils.findRequiredViewAsType(source, R.id.item_mana_delet, "field 'itemManaDelet'", TextView.class);
    target.esmlItemMana = Utils.findRequiredViewAsType(source, R.id.esml_item_mana, "field 'esmlItemMana'", EasySwipeMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TyRoomManageAdapter.ViewHolder target = this.target;
    // Throws on a second call, since the target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFamilyManageName = null;
    target.itemFamilyManageDeviceNum = null;
    target.itemManaContent = null;
    target.itemManaDelet = null;
    target.esmlItemMana = null;
  }
}
