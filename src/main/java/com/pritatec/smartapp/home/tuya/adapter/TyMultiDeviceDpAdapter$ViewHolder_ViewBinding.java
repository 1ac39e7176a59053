/*
 * Connects a TyMultiDeviceDpAdapter.ViewHolder to its name text and its row layout by looking each
 * one up in source by id. unbind clears both fields, and it can run once only.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyMultiDeviceDpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TyMultiDeviceDpAdapter.ViewHolder target;

  public TyMultiDeviceDpAdapter$ViewHolder_ViewBinding(TyMultiDeviceDpAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDpName = Utils.findRequiredViewAsType(source, R.id.tv_dpName, "field 'tvDpName'", TextView.class);
    // The row layout id comes from com.horcrux.svg.R, as in the ViewHolder.
    target.llMain = Utils.findRequiredViewAsType(source, com.horcrux.svg.R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TyMultiDeviceDpAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDpName = null;
    target.llMain = null;
  }
}
