/*
 * Fills the second-list ViewHolder's two select lines, device icon, name and radio image from a
 * row view, and clears them on unbind. Any missing id makes the constructor throw.
 */
package com.pritatec.smartapp.home.alarm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class Add433DevSecondListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Add433DevSecondListAdapter.ViewHolder target;

  public Add433DevSecondListAdapter$ViewHolder_ViewBinding(
      Add433DevSecondListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The two select lines are bound as plain View with no cast, because the adapter only changes
    // their visibility and background.
    target.selectView1 = Utils.findRequiredView(source, R.id.select_view1, "field 'selectView1'");
    target.selectView2 = Utils.findRequiredView(source, R.id.select_view2, "field 'selectView2'");
    // The remaining three lookups also check the widget class and throw on a mismatch.
    target.imgTypeAddDev = Utils.findRequiredViewAsType(source, R.id.img_type_add_dev, "field 'imgTypeAddDev'", ImageView.class);
    target.addDevName = Utils.findRequiredViewAsType(source, R.id.add_dev_name, "field 'addDevName'", TextView.class);
    target.rbSelect = Utils.findRequiredViewAsType(source, R.id.rb_select, "field 'rbSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    Add433DevSecondListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so a second unbind throws IllegalStateException.
    this.target = null;

    target.selectView1 = null;
    target.selectView2 = null;
    target.imgTypeAddDev = null;
    target.addDevName = null;
    target.rbSelect = null;
  }
}
