/*
 * Links the seven views of a family-manage row, the three text fields, the content and right-side
 * containers, the delete view and the swipe layout, to its ViewHolder fields. unbind clears them
 * all. Each lookup is required and typed, so a row layout that lacks one of these ids, or gives it
 * a different view class, fails when the binding is built. unbind can run only once, because the
 * target reference is dropped on the first call.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.smarthome.mili.mihome.R;

public class Adapter_BQA_FamilyManage$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_BQA_FamilyManage.ViewHolder target;

  public Adapter_BQA_FamilyManage$ViewHolder_ViewBinding(Adapter_BQA_FamilyManage.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the view is missing or has the wrong
    // type.
    target.itemFamilyManageName = Utils.findRequiredViewAsType(source, R.id.item_family_manage_name, "field 'itemFamilyManageName'", TextView.class);
    target.itemFamilyManageAreaNum = Utils.findRequiredViewAsType(source, R.id.item_family_manage_areaNum, "field 'itemFamilyManageAreaNum'", TextView.class);
    target.itemFamilyManageDeviceNum = Utils.findRequiredViewAsType(source, R.id.item_family_manage_deviceNum, "field 'itemFamilyManageDeviceNum'", TextView.class);
    target.itemManaContent = Utils.findRequiredViewAsType(source, R.id.item_mana_content, "field 'itemManaContent'", LinearLayout.class);
    target.itemManaDelet = Utils.findRequiredViewAsType(source, R.id.item_mana_delet, "field 'itemManaDelet'", TextView.class);
    target.itemManaRight = Utils.findRequiredViewAsType(source, R.id.item_mana_right, "field 'itemManaRight'", LinearLayout.class);
    // This must be an EasySwipeMenuLayout, because the adapter calls resetStatus on it during each
    // bind.
    target.esmlItemMana = Utils.findRequiredViewAsType(source, R.id.esml_item_mana, "field 'esmlItemMana'", EasySwipeMenuLayout.class);
  }

  @Override
  public void unbind() {
    Adapter_BQA_FamilyManage.ViewHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from keeping its row's views after unbinding.
    target.itemFamilyManageName = null;
    target.itemFamilyManageAreaNum = null;
    target.itemFamilyManageDeviceNum = null;
    target.itemManaContent = null;
    target.itemManaDelet = null;
    target.itemManaRight = null;
    target.esmlItemMana = null;
  }
}
