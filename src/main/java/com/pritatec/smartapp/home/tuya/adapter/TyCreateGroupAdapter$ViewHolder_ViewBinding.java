/*
 * Finds the six row views by id in the inflated item layout and stores them in the fields of the
 * TyCreateGroupAdapter holder, checking each against its expected widget type; unbind clears them
 * later. A missing id or a view of the wrong class makes the lookup fail with a message naming the
 * field. Layout ids and field types must therefore stay in step with item_ty_create_group.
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

public class TyCreateGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TyCreateGroupAdapter.ViewHolder target;

  @UiThread
  public TyCreateGroupAdapter$ViewHolder_ViewBinding(TyCreateGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgDevice = Utils.findRequiredViewAsType(source, R.id.img_device, "field 'imgDevice'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceRoom = Utils.findRequiredViewAsType(source, R.id.tv_device_room, "field 'tvDeviceRoom'", TextView.class);
    target.tvOffline = Utils.findRequiredViewAsType(source, R.id.tv_offline, "field 'tvOffline'", TextView.class);
    target.imgSelectIcon = Utils.findRequiredViewAsType(source, R.id.img_select_icon, "field 'imgSelectIcon'", ImageView.class);
    // llContent must be a ConstraintLayout, because the holder field is declared with that type.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TyCreateGroupAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDevice = null;
    target.tvDeviceName = null;
    target.tvDeviceRoom = null;
    target.tvOffline = null;
    target.imgSelectIcon = null;
    target.llContent = null;
  }
}
