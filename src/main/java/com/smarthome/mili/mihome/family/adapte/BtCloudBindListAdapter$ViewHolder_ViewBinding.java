/*
 * Injects the device name and number text views into a holder from its row view, and clears them
 * again on unbind.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class BtCloudBindListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BtCloudBindListAdapter.ViewHolder target;

  public BtCloudBindListAdapter$ViewHolder_ViewBinding(BtCloudBindListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id or the view is not a TextView, so a layout
    // mismatch fails when the holder is created.
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tvDevice_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceNmb = Utils.findRequiredViewAsType(source, R.id.tvDevice_nmb, "field 'tvDeviceNmb'", TextView.class);
  }

  @Override
  public void unbind() {
    BtCloudBindListAdapter.ViewHolder target = this.target;
    // A repeat unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeviceName = null;
    target.tvDeviceNmb = null;
  }
}
