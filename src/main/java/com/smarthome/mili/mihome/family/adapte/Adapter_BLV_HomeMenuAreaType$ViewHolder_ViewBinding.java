/*
 * Binder that attaches the area menu holder's icon and name views from a row and releases them on
 * unbind.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class Adapter_BLV_HomeMenuAreaType$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_BLV_HomeMenuAreaType.ViewHolder target;

  public Adapter_BLV_HomeMenuAreaType$ViewHolder_ViewBinding(Adapter_BLV_HomeMenuAreaType.ViewHolder target, View source) {
    this.target = target;

    // Lookups throw when the id is missing or the view has a different class.
    target.itemHomeMenuIcon = Utils.findRequiredViewAsType(source, R.id.item_home_menu_icon, "field 'itemHomeMenuIcon'", ImageView.class);
    target.itemHomeMenuName = Utils.findRequiredViewAsType(source, R.id.item_home_menu_name, "field 'itemHomeMenuName'", TextView.class);
  }

  @Override
  public void unbind() {
    Adapter_BLV_HomeMenuAreaType.ViewHolder target = this.target;
    // Target is cleared first, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHomeMenuIcon = null;
    target.itemHomeMenuName = null;
  }
}
