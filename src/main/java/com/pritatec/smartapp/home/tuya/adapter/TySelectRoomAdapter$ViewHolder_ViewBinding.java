/*
 * Fills TySelectRoomAdapter.ViewHolder's room name field from a row view and clears it on unbind.
 * The lookup fails at bind time if the id is missing or is not a TextView, and unbind throws
 * IllegalStateException if it is called twice.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TySelectRoomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TySelectRoomAdapter.ViewHolder target;

  @UiThread
  public TySelectRoomAdapter$ViewHolder_ViewBinding(TySelectRoomAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TySelectRoomAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the field makes a repeated unbind hit the guard above.
    this.target = null;

    target.tvRoomName = null;
  }
}
