/*
 * Fills HotBrandViewHolder's grid field from the inflated header view and clears it in unbind. The
 * lookup fails immediately if the view id is missing or is not a MyGridView.
 */
package com.pritatec.smartapp.home.infrared.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.view.MyGridView;

public class AdapterInfraredBrands$HotBrandViewHolder_ViewBinding implements Unbinder {
  private AdapterInfraredBrands.HotBrandViewHolder target;

  @UiThread
  public AdapterInfraredBrands$HotBrandViewHolder_ViewBinding(
      AdapterInfraredBrands.HotBrandViewHolder target, View source) {
    this.target = target;

    target.mGvHotBrands = Utils.findRequiredViewAsType(source, R.id.gv_hot_brands, "field 'mGvHotBrands'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterInfraredBrands.HotBrandViewHolder target = this.target;
    // The null target marks bindings that were already cleared, so calling unbind twice throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGvHotBrands = null;
  }
}
