/*
 * Links a background row's image, check icon and label fields to their views, and clears them
 * again in unbind. The constructor fails if any id is missing or has a different view type. unbind
 * throws if it is called a second time.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class Adapter_BQA_FamilyBgSelect$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_BQA_FamilyBgSelect.ViewHolder target;

  public Adapter_BQA_FamilyBgSelect$ViewHolder_ViewBinding(Adapter_BQA_FamilyBgSelect.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name goes into the error raised when this required view is missing.
    target.itemFmdSelecBg = Utils.findRequiredViewAsType(source, R.id.item_fmd_selecBg, "field 'itemFmdSelecBg'", ImageView.class);
    target.itemFmdSelectIcon = Utils.findRequiredViewAsType(source, R.id.item_fmd_selectIcon, "field 'itemFmdSelectIcon'", ImageView.class);
    target.itemFmdSelectTxt = Utils.findRequiredViewAsType(source, R.id.item_fmd_selectTxt, "field 'itemFmdSelectTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    Adapter_BQA_FamilyBgSelect.ViewHolder target = this.target;
    // This guard makes a repeated unbind fail instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.itemFmdSelecBg = null;
    target.itemFmdSelectIcon = null;
    target.itemFmdSelectTxt = null;
  }
}
