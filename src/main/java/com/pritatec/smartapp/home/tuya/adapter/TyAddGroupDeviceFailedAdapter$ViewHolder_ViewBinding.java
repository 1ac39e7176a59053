/*
 * Binds the four views of TyAddGroupDeviceFailedAdapter.ViewHolder by id when the holder's
 * constructor calls ButterKnife.bind, and clears them on unbind. A holder is bound once before its
 * fields are read and can be unbound at most once.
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

public class TyAddGroupDeviceFailedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TyAddGroupDeviceFailedAdapter.ViewHolder target;

  @UiThread
  public TyAddGroupDeviceFailedAdapter$ViewHolder_ViewBinding(
      TyAddGroupDeviceFailedAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a mismatched view type throws at row creation, and the message names the
    // field.
    target.imgDevice = Utils.findRequiredViewAsType(source, R.id.img_device, "field 'imgDevice'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, com.horcrux.svg.R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceRoom = Utils.findRequiredViewAsType(source, R.id.tv_device_room, "field 'tvDeviceRoom'", TextView.class);
    target.tvAddFailed = Utils.findRequiredViewAsType(source, R.id.tv_add_failed, "field 'tvAddFailed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TyAddGroupDeviceFailedAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the holder's hold on the row's views.
    target.imgDevice = null;
    target.tvDeviceName = null;
    target.tvDeviceRoom = null;
    target.tvAddFailed = null;
  }
}
