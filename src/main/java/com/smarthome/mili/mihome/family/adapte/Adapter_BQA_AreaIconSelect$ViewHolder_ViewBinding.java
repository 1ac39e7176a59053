/*
 * Links a ViewHolder's icon and name fields to the views in its row, and clears them again in
 * unbind. The constructor looks up each id and fails if a view is missing or has the wrong type.
 * unbind may run only once per binding.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class Adapter_BQA_AreaIconSelect$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_BQA_AreaIconSelect.ViewHolder target;

  public Adapter_BQA_AreaIconSelect$ViewHolder_ViewBinding(
      Adapter_BQA_AreaIconSelect.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the view is missing or has the wrong
    // type.
    target.itemAreaIcon = Utils.findRequiredViewAsType(source, R.id.item_area_icon, "field 'itemAreaIcon'", ImageView.class);
    target.tiemAreaName = Utils.findRequiredViewAsType(source, R.id.tiem_area_name, "field 'tiemAreaName'", TextView.class);
  }

  @Override
  public void unbind() {
    Adapter_BQA_AreaIconSelect.ViewHolder target = this.target;
    // A second unbind fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAreaIcon = null;
    target.tiemAreaName = null;
  }
}
