/*
 * Fills the tab row holder's text, container and indicator views when ButterKnife binds it, and
 * nulls them on unbind so the holder no longer keeps the row's views.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class Adapter_BQA_NewsDeviceType$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_BQA_NewsDeviceType.ViewHolder target;

  public Adapter_BQA_NewsDeviceType$ViewHolder_ViewBinding(
      Adapter_BQA_NewsDeviceType.ViewHolder target, View source) {
    this.target = target;

    target.tvItemNewDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_item_new_device_type, "field 'tvItemNewDeviceType'", TextView.class);
    target.rlItemNewDeviceType = Utils.findRequiredViewAsType(source, R.id.rl_item_new_device_type, "field 'rlItemNewDeviceType'", RelativeLayout.class);
    // The indicator is looked up as a plain View, so only its presence is checked.
    target.viewItemNewDeviceType = Utils.findRequiredView(source, R.id.view_item_new_device_type, "field 'viewItemNewDeviceType'");
  }

  @Override
  public void unbind() {
    Adapter_BQA_NewsDeviceType.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemNewDeviceType = null;
    target.rlItemNewDeviceType = null;
    target.viewItemNewDeviceType = null;
  }
}
