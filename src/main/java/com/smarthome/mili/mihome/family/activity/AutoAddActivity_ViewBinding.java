/*
 * Finds the views of the AutoAddActivity screen by resource id and stores them in its fields, then
 * clears those fields again on unbind. Each binding object does its lookups once, in its
 * constructor. After unbind, which may be called only once, the activity's view fields are null,
 * and any code that still uses them will fail.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.view.MyListView;

public class AutoAddActivity_ViewBinding implements Unbinder {
  private AutoAddActivity target;

  public AutoAddActivity_ViewBinding(AutoAddActivity target) {
    // Searches the activity's window decor view, so the content layout must be set before this
    // runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AutoAddActivity_ViewBinding(AutoAddActivity target, View source) {
    this.target = target;

    // The back, title and save views use title bar ids rather than ids with the add_auto prefix,
    // so the layout must include those title views.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'tv_title'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'tv_save'", TextView.class);
    target.ll_result = Utils.findRequiredViewAsType(source, R.id.add_auto_ll_result, "field 'll_result'", LinearLayout.class);
    target.ll_result1 = Utils.findRequiredViewAsType(source, R.id.add_auto_ll_result1, "field 'll_result1'", LinearLayout.class);
    target.ll_condition = Utils.findRequiredViewAsType(source, R.id.add_auto_ll_condition, "field 'll_condition'", LinearLayout.class);
    target.ll_condition1 = Utils.findRequiredViewAsType(source, R.id.add_auto_ll_condition1, "field 'll_condition1'", LinearLayout.class);
    target.ll_name = Utils.findRequiredViewAsType(source, R.id.add_auto_ll_name, "field 'll_name'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.add_auto_tv_name, "field 'tv_name'", TextView.class);
    // Both lists are bound as MyListView, so the views with these ids must be of that type for the
    // typed lookup to succeed.
    target.lv_condition = Utils.findRequiredViewAsType(source, R.id.add_auto_lv_condition, "field 'lv_condition'", MyListView.class);
    target.lv_result = Utils.findRequiredViewAsType(source, R.id.add_auto_lv_result, "field 'lv_result'", MyListView.class);
    target.tv_addcondition = Utils.findRequiredViewAsType(source, R.id.add_auto_tv_addcondition, "field 'tv_addcondition'", TextView.class);
    target.tv_addresult = Utils.findRequiredViewAsType(source, R.id.add_auto_tv_addresult, "field 'tv_addresult'", TextView.class);
  }

  @Override
  public void unbind() {
    AutoAddActivity target = this.target;
    // Throws when called a second time, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_save = null;
    target.ll_result = null;
    target.ll_result1 = null;
    target.ll_condition = null;
    target.ll_condition1 = null;
    target.ll_name = null;
    target.tv_name = null;
    target.lv_condition = null;
    target.lv_result = null;
    target.tv_addcondition = null;
    target.tv_addresult = null;
  }
}
