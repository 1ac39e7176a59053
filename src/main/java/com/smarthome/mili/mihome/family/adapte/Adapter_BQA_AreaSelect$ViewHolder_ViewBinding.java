/*
 * Links an area-select ViewHolder's icon and name fields to the views in its row, and clears them
 * again in unbind. Each lookup fails if its id is missing from the row or has the wrong view type.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class Adapter_BQA_AreaSelect$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_BQA_AreaSelect.ViewHolder target;

  public Adapter_BQA_AreaSelect$ViewHolder_ViewBinding(Adapter_BQA_AreaSelect.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the view cannot be found or cast.
    target.itemAreaSelectIcon = Utils.findRequiredViewAsType(source, R.id.item_areaSelect_icon, "field 'itemAreaSelectIcon'", ImageView.class);
    target.itemAreaSelectName = Utils.findRequiredViewAsType(source, R.id.item_areaSelect_name, "field 'itemAreaSelectName'", TextView.class);
  }

  @Override
  public void unbind() {
    Adapter_BQA_AreaSelect.ViewHolder target = this.target;
    // Calling unbind twice fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAreaSelectIcon = null;
    target.itemAreaSelectName = null;
  }
}
