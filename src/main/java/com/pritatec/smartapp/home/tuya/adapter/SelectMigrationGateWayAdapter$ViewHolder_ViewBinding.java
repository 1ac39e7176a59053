/*
 * Looks up the four row views of SelectMigrationGateWayAdapter.ViewHolder by id in the inflated
 * item and stores them in the holder's fields, then clears them again on unbind. The constructor
 * runs on the UI thread when the holder calls ButterKnife.bind(this, itemView).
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

public class SelectMigrationGateWayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectMigrationGateWayAdapter.ViewHolder target;

  @UiThread
  public SelectMigrationGateWayAdapter$ViewHolder_ViewBinding(
      SelectMigrationGateWayAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name appears in the message. A layout change therefore fails at row creation rather than at
    // bind time.
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", ConstraintLayout.class);
    target.ivDevice = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'ivDevice'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, com.horcrux.svg.R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.ivSelectIcon = Utils.findRequiredViewAsType(source, R.id.iv_select_icon, "field 'ivSelectIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMigrationGateWayAdapter.ViewHolder target = this.target;
    // target doubles as a bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.clMain = null;
    target.ivDevice = null;
    target.tvDeviceName = null;
    target.ivSelectIcon = null;
  }
}
