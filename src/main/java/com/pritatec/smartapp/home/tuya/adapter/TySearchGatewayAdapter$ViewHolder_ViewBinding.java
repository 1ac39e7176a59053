/*
 * Fills the five view fields of TySearchGatewayAdapter.ViewHolder from a row and nulls them on
 * unbind, which can run only once before further calls throw IllegalStateException. Typed lookups
 * fail at bind time if an id is missing or holds a view of another class, and the error names the
 * field.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TySearchGatewayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TySearchGatewayAdapter.ViewHolder target;

  @UiThread
  public TySearchGatewayAdapter$ViewHolder_ViewBinding(TySearchGatewayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgDeviceType = Utils.findRequiredViewAsType(source, R.id.img_device_type, "field 'imgDeviceType'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceState = Utils.findRequiredViewAsType(source, R.id.tv_device_state, "field 'tvDeviceState'", TextView.class);
    target.tvDeviceConnect = Utils.findRequiredViewAsType(source, R.id.tv_device_connect, "field 'tvDeviceConnect'", TextView.class);
    // The header is looked up as a plain View, so any view class is accepted for view_head; only
    // its presence is required.
    target.ViewHead = Utils.findRequiredView(source, R.id.view_head, "field 'ViewHead'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TySearchGatewayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first is what makes a repeated unbind reach the guard.
    this.target = null;

    target.imgDeviceType = null;
    target.tvDeviceName = null;
    target.tvDeviceState = null;
    target.tvDeviceConnect = null;
    target.ViewHead = null;
  }
}
