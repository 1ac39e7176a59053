/*
 * Fills and clears the ViewHolder's marker-view field. The constructor finds the view by id and
 * fails if it is absent. unbind nulls the field and may run only once.
 */
package com.pritatec.smartapp.home.envir.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class Adapter_BQA_PointSelect$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_BQA_PointSelect.ViewHolder target;

  public Adapter_BQA_PointSelect$ViewHolder_ViewBinding(Adapter_BQA_PointSelect.ViewHolder target,
      View source) {
    this.target = target;

    target.itemListPointSelect = Utils.findRequiredView(source, R.id.item_list_point_select, "field 'itemListPointSelect'");
  }

  @Override
  public void unbind() {
    Adapter_BQA_PointSelect.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call sees null and throws instead of
    // silently running again.
    this.target = null;

    target.itemListPointSelect = null;
  }
}
