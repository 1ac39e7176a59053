/*
 * Connects the view fields of TyAddSubDeviceFirstActivity to views looked up by id and clears them
 * again. The one-argument constructor searches the window's decor view; the two-argument one finds
 * each of the nine required views and casts it to the field's type, and a view that is missing or
 * of the wrong type stops binding with an exception. unbind clears all nine fields and can run
 * only once.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritatec.smartapp.home.tuya.view.RippleView;
import com.smarthome.mili.mihome.R;

public class TyAddSubDeviceFirstActivity_ViewBinding implements Unbinder {
  private TyAddSubDeviceFirstActivity target;

  public TyAddSubDeviceFirstActivity_ViewBinding(TyAddSubDeviceFirstActivity target) {
    // Uses the whole window decor view as the search root, so the content layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TyAddSubDeviceFirstActivity_ViewBinding(TyAddSubDeviceFirstActivity target, View source) {
    this.target = target;

    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.tvSearchDevice = Utils.findRequiredViewAsType(source, R.id.tv_search_device, "field 'tvSearchDevice'", TextView.class);
    target.tvSearchPointHint = Utils.findRequiredViewAsType(source, R.id.tv_search_pointHint, "field 'tvSearchPointHint'", TextView.class);
    target.tvAddDevice = Utils.findRequiredViewAsType(source, R.id.tv_add_device, "field 'tvAddDevice'", TextView.class);
    // The view is cast to the app's own RippleView class, so the layout must use that view for
    // this id.
    target.rippleView = Utils.findRequiredViewAsType(source, R.id.rippleView, "field 'rippleView'", RippleView.class);
    target.rlAddDeviceArea = Utils.findRequiredViewAsType(source, R.id.rl_add_device_area, "field 'rlAddDeviceArea'", RelativeLayout.class);
    target.tvAddDeviceComplete = Utils.findRequiredViewAsType(source, R.id.tv_add_device_complete, "field 'tvAddDeviceComplete'", TextView.class);
    target.llSub = Utils.findRequiredViewAsType(source, R.id.ll_sub, "field 'llSub'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TyAddSubDeviceFirstActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the guard above and throw.
    this.target = null;

    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.tvSearchDevice = null;
    target.tvSearchPointHint = null;
    target.tvAddDevice = null;
    target.rippleView = null;
    target.rlAddDeviceArea = null;
    target.tvAddDeviceComplete = null;
    target.llSub = null;
  }
}
