/*
 * Connects HomeControlMenuBoundIndoorUnit's two input fields, bind button and three title-bar
 * views to their ids, and clears them on unbind. The one-argument constructor searches the
 * window's decor view, so both the title and content layouts must already be in place.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class HomeControlMenuBoundIndoorUnit_ViewBinding implements Unbinder {
  private HomeControlMenuBoundIndoorUnit target;

  public HomeControlMenuBoundIndoorUnit_ViewBinding(HomeControlMenuBoundIndoorUnit target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeControlMenuBoundIndoorUnit_ViewBinding(HomeControlMenuBoundIndoorUnit target,
      View source) {
    this.target = target;

    // Each call throws IllegalStateException with the quoted field name if the id is missing or
    // the view has another class. The title-bar ids must be present under source as well as the
    // content ids.
    target.etBoundIndoorIp = Utils.findRequiredViewAsType(source, R.id.et_bound_indoor_ip, "field 'etBoundIndoorIp'", EditText.class);
    target.etBoundIndoorYzm = Utils.findRequiredViewAsType(source, R.id.et_bound_indoor_yzm, "field 'etBoundIndoorYzm'", EditText.class);
    target.tvBoundIndoorBound = Utils.findRequiredViewAsType(source, R.id.tv_bound_indoor_bound, "field 'tvBoundIndoorBound'", TextView.class);
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeControlMenuBoundIndoorUnit target = this.target;
    // A second unbind throws. The target is dropped before the six fields are nulled, and the
    // activity must not use these views afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBoundIndoorIp = null;
    target.etBoundIndoorYzm = null;
    target.tvBoundIndoorBound = null;
    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.titleStytleNormal = null;
  }
}
