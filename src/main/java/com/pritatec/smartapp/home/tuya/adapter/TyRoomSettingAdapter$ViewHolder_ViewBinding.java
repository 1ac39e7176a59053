/*
 * Fills the four row view fields of TyRoomSettingAdapter.ViewHolder from the inflated row and
 * clears them again on unbind. Each lookup is required and typed, so a missing id or a view of
 * another class fails while binding, with the quoted field name in the error. Unbind may run once;
 * a second call throws IllegalStateException.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyRoomSettingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TyRoomSettingAdapter.ViewHolder target;

  @UiThread
  public TyRoomSettingAdapter$ViewHolder_ViewBinding(TyRoomSettingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name identifies which holder field could not be bound when the id is absent
    // or of the wrong view class.
    target.imgDevice = Utils.findRequiredViewAsType(source, R.id.img_device, "field 'imgDevice'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.imgSelectIcon = Utils.findRequiredViewAsType(source, R.id.img_select_icon, "field 'imgSelectIcon'", ImageView.class);
    target.constContent = Utils.findRequiredViewAsType(source, R.id.const_content, "field 'constContent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TyRoomSettingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any repeated unbind hit the guard above.
    this.target = null;

    target.imgDevice = null;
    target.tvDeviceName = null;
    target.imgSelectIcon = null;
    target.constContent = null;
  }
}
