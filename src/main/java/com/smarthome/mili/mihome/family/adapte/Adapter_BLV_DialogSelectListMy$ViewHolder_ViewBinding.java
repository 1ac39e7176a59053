/*
 * Binder that assigns the select list holder's label and radio button from a row view and nulls
 * them on unbind.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class Adapter_BLV_DialogSelectListMy$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_BLV_DialogSelectListMy.ViewHolder target;

  public Adapter_BLV_DialogSelectListMy$ViewHolder_ViewBinding(Adapter_BLV_DialogSelectListMy.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or its view is not the stated class.
    target.itemDialogSelectListName = Utils.findRequiredViewAsType(source, R.id.item_dialog_select_list_name, "field 'itemDialogSelectListName'", TextView.class);
    target.itemDialogSelectListIcon = Utils.findRequiredViewAsType(source, R.id.item_dialog_select_list_icon, "field 'itemDialogSelectListIcon'", RadioButton.class);
  }

  @Override
  public void unbind() {
    Adapter_BLV_DialogSelectListMy.ViewHolder target = this.target;
    // The first unbind clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDialogSelectListName = null;
    target.itemDialogSelectListIcon = null;
  }
}
