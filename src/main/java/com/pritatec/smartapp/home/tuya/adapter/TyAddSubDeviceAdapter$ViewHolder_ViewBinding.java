/*
 * Fills the five view fields of TyAddSubDeviceAdapter.ViewHolder from the inflated row when the
 * holder's constructor runs ButterKnife.bind, and nulls them on unbind. viewHead is looked up as a
 * plain View. The other four are checked against their declared widget types.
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

public class TyAddSubDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TyAddSubDeviceAdapter.ViewHolder target;

  @UiThread
  public TyAddSubDeviceAdapter$ViewHolder_ViewBinding(TyAddSubDeviceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView does no type check because the field is declared as View, but it still
    // throws if view_head is absent.
    target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    // Typed lookups throw if the id is missing or the view is of another class, with the quoted
    // field name in the message.
    target.imgDevice = Utils.findRequiredViewAsType(source, R.id.img_device, "field 'imgDevice'", ImageView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, com.horcrux.svg.R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.constMain = Utils.findRequiredViewAsType(source, R.id.const_main, "field 'constMain'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TyAddSubDeviceAdapter.ViewHolder target = this.target;
    // unbind may run only once, and a null target marks a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHead = null;
    target.imgDevice = null;
    target.imgEdit = null;
    target.tvDeviceName = null;
    target.constMain = null;
  }
}
