/*
 * Connects the five row views of TySubDeviceAdapter.ViewHolder to its fields when ButterKnife.bind
 * runs, and clears them in unbind. The field ids must match the ones declared by @BindView in the
 * ViewHolder.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TySubDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TySubDeviceAdapter.ViewHolder target;

  public TySubDeviceAdapter$ViewHolder_ViewBinding(TySubDeviceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a view of another type, so a
    // layout change that drops a view fails when the row is created.
    target.imgDevice = Utils.findRequiredViewAsType(source, R.id.img_device, "field 'imgDevice'", ImageView.class);
    // Looks up tv_device_name through com.horcrux.svg.R, the same class the @BindView annotation
    // uses.
    target.tvDeviceName = Utils.findRequiredViewAsType(source, com.horcrux.svg.R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvOffline = Utils.findRequiredViewAsType(source, R.id.tv_offline, "field 'tvOffline'", TextView.class);
    target.constContent = Utils.findRequiredViewAsType(source, R.id.const_content, "field 'constContent'", ConstraintLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    TySubDeviceAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the ViewHolder's references to the row views.
    target.imgDevice = null;
    target.tvDeviceName = null;
    target.tvOffline = null;
    target.constContent = null;
    target.tvDelete = null;
  }
}
