/*
 * Assigns the family name text, the delete text and the swipe layout of a TyFamilyManageAdapter
 * row by looking up their ids in the item view with type checks, and clears the three fields on
 * unbind. A missing id or a view of another class makes the lookup fail with a message naming the
 * field.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.smarthome.mili.mihome.R;

public class TyFamilyManageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TyFamilyManageAdapter.ViewHolder target;

  @UiThread
  public TyFamilyManageAdapter$ViewHolder_ViewBinding(TyFamilyManageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemFamilyManageName = Utils.findRequiredViewAsType(source, R.id.item_family_manage_name, "field 'itemFamilyManageName'", TextView.class);
    target.itemManaDelet = Utils.findRequiredViewAsType(source, R.id.item_mana_delet, "field 'itemManaDelet'", TextView.class);
    target.esmlItemMana = Utils.findRequiredViewAsType(source, R.id.esml_item_mana, "field 'esmlItemMana'", EasySwipeMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TyFamilyManageAdapter.ViewHolder target = this.target;
    // After one unbind the target is null, so a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFamilyManageName = null;
    target.itemManaDelet = null;
    target.esmlItemMana = null;
  }
}
