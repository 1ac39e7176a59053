/*
 * Looks up the city dialog's three views by id on a root view and assigns them to
 * DialogCitySelect's fields. unbind clears those fields again and may be called only once.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class DialogCitySelect_ViewBinding implements Unbinder {
  private DialogCitySelect target;

  public DialogCitySelect_ViewBinding(DialogCitySelect target) {
    // Rooted at the window decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public DialogCitySelect_ViewBinding(DialogCitySelect target, View source) {
    this.target = target;

    // Throws if a required id is absent from the layout or the view has a different type.
    target.tvCitySelectNow = Utils.findRequiredViewAsType(source, R.id.tv_city_select_now, "field 'tvCitySelectNow'", TextView.class);
    target.elvCitySelectList = Utils.findRequiredViewAsType(source, R.id.elv_city_select_list, "field 'elvCitySelectList'", ExpandableListView.class);
    target.tvCitySelectClose = Utils.findRequiredViewAsType(source, R.id.tv_city_select_close, "field 'tvCitySelectClose'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogCitySelect target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCitySelectNow = null;
    target.elvCitySelectList = null;
    target.tvCitySelectClose = null;
  }
}
