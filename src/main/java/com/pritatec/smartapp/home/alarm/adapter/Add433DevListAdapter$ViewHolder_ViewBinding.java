/*
 * Fills the device-type ViewHolder's icon and name fields from a row view and releases them on
 * unbind. A missing id or a wrong view class makes the constructor throw.
 */
package com.pritatec.smartapp.home.alarm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class Add433DevListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Add433DevListAdapter.ViewHolder target;

  public Add433DevListAdapter$ViewHolder_ViewBinding(Add433DevListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgAddType = Utils.findRequiredViewAsType(source, R.id.img_add_type, "field 'imgAddType'", ImageView.class);
    target.tvAddTypeName = Utils.findRequiredViewAsType(source, R.id.tv_add_type_name, "field 'tvAddTypeName'", TextView.class);
  }

  @Override
  public void unbind() {
    Add433DevListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind is rejected by the guard.
    this.target = null;

    target.imgAddType = null;
    target.tvAddTypeName = null;
  }
}
