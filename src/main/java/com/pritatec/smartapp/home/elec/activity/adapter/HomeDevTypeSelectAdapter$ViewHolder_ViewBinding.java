/*
 * Fills the holder's description text view from its item layout and clears it again on unbind.
 */
package com.pritatec.smartapp.home.elec.activity.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class HomeDevTypeSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeDevTypeSelectAdapter.ViewHolder target;

  public HomeDevTypeSelectAdapter$ViewHolder_ViewBinding(HomeDevTypeSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails at once if the layout has no view with this id or that view is not a TextView.
    target.tvDevTypeDesc = Utils.findRequiredViewAsType(source, R.id.tv_device_type_desc, "field 'tvDevTypeDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeDevTypeSelectAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDevTypeDesc = null;
  }
}
