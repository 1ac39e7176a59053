/*
 * Binder that sets the category menu holder's icon and name from a row view and nulls them on
 * unbind.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class Adapter_BLV_HomeMenuDeviceType$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_BLV_HomeMenuDeviceType.ViewHolder target;

  public Adapter_BLV_HomeMenuDeviceType$ViewHolder_ViewBinding(Adapter_BLV_HomeMenuDeviceType.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is of another type.
    target.itemHomeMenuIcon = Utils.findRequiredViewAsType(source, R.id.item_home_menu_icon, "field 'itemHomeMenuIcon'", ImageView.class);
    target.itemHomeMenuName = Utils.findRequiredViewAsType(source, R.id.item_home_menu_name, "field 'itemHomeMenuName'", TextView.class);
  }

  @Override
  public void unbind() {
    Adapter_BLV_HomeMenuDeviceType.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHomeMenuIcon = null;
    target.itemHomeMenuName = null;
  }
}
