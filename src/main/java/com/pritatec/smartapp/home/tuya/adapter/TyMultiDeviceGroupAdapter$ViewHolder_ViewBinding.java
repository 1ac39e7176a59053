/*
 * Connects a TyMultiDeviceGroupAdapter.ViewHolder to its group name, data-point name and row views
 * by looking each one up by id in source. unbind nulls those three fields once. A later call
 * throws instead.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyMultiDeviceGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TyMultiDeviceGroupAdapter.ViewHolder target;

  public TyMultiDeviceGroupAdapter$ViewHolder_ViewBinding(TyMultiDeviceGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_groupName, "field 'tvGroupName'", TextView.class);
    target.tvDpName = Utils.findRequiredViewAsType(source, R.id.tv_dpName, "field 'tvDpName'", TextView.class);
    // As in the ViewHolder, the row layout id is taken from com.horcrux.svg.R, not from the app's
    // R.
    target.llMain = Utils.findRequiredViewAsType(source, com.horcrux.svg.R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TyMultiDeviceGroupAdapter.ViewHolder target = this.target;
    // target is null only after an earlier unbind, so this check is what makes a second call fail
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupName = null;
    target.tvDpName = null;
    target.llMain = null;
  }
}
