/*
 * Connects the fragment's seven view fields to views found by id under the given root view, and
 * unbind sets them all back to null. The constructor must run before the fragment's code reads
 * those fields, and unbind may be called only once.
 */
package com.pritatec.smartapp.home.tuya.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyManuallyAddDeviceFragment_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, and the check in unbind relies on that.
   */
  private TyManuallyAddDeviceFragment target;

  public TyManuallyAddDeviceFragment_ViewBinding(TyManuallyAddDeviceFragment target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw, and the quoted field name appears
    // in that error.
    target.recyDeviceType = Utils.findRequiredViewAsType(source, R.id.recy_device_type, "field 'recyDeviceType'", RecyclerView.class);
    target.recyDevice = Utils.findRequiredViewAsType(source, R.id.recy_device, "field 'recyDevice'", RecyclerView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.imageSweepBack = Utils.findRequiredViewAsType(source, R.id.image_sweep_back, "field 'imageSweepBack'", ImageView.class);
    target.etSearchBrand = Utils.findRequiredViewAsType(source, R.id.et_search_brand, "field 'etSearchBrand'", EditText.class);
    target.llDeviceType = Utils.findRequiredViewAsType(source, R.id.ll_deviceType, "field 'llDeviceType'", LinearLayout.class);
    target.recySearchDevice = Utils.findRequiredViewAsType(source, R.id.recy_search_device, "field 'recySearchDevice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TyManuallyAddDeviceFragment target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a second unbind fails at
    // the check above.
    this.target = null;

    target.recyDeviceType = null;
    target.recyDevice = null;
    target.llMain = null;
    target.imageSweepBack = null;
    target.etSearchBrand = null;
    target.llDeviceType = null;
    target.recySearchDevice = null;
  }
}
