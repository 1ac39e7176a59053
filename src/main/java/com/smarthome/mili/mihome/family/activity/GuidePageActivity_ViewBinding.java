/*
 * Connects GuidePageActivity's pager, skip button and four dot views to the layout, and releases
 * them on unbind. The one-argument constructor searches the window's decor view; the two-argument
 * constructor searches any given root.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class GuidePageActivity_ViewBinding implements Unbinder {
  private GuidePageActivity target;

  public GuidePageActivity_ViewBinding(GuidePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuidePageActivity_ViewBinding(GuidePageActivity target, View source) {
    this.target = target;

    // Every lookup throws IllegalStateException naming the quoted field if the id is missing under
    // source or the view has another type. All six views must therefore exist in the searched
    // root.
    target.mvpGuidPage = Utils.findRequiredViewAsType(source, R.id.mvp_guid_page, "field 'mvpGuidPage'", ViewPager.class);
    target.tvGuidPageSkip = Utils.findRequiredViewAsType(source, R.id.tv_guid_page_skip, "field 'tvGuidPageSkip'", TextView.class);
    target.tvGuidPagePoint0 = Utils.findRequiredViewAsType(source, R.id.tv_guid_page_point0, "field 'tvGuidPagePoint0'", TextView.class);
    target.tvGuidPagePoint1 = Utils.findRequiredViewAsType(source, R.id.tv_guid_page_point1, "field 'tvGuidPagePoint1'", TextView.class);
    target.tvGuidPagePoint2 = Utils.findRequiredViewAsType(source, R.id.tv_guid_page_point2, "field 'tvGuidPagePoint2'", TextView.class);
    target.tvGuidPagePoint3 = Utils.findRequiredViewAsType(source, R.id.tv_guid_page_point3, "field 'tvGuidPagePoint3'", TextView.class);
  }

  @Override
  public void unbind() {
    GuidePageActivity target = this.target;
    // Calling unbind twice throws. The target reference is dropped first, then each view field is
    // nulled so the activity no longer holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mvpGuidPage = null;
    target.tvGuidPageSkip = null;
    target.tvGuidPagePoint0 = null;
    target.tvGuidPagePoint1 = null;
    target.tvGuidPagePoint2 = null;
    target.tvGuidPagePoint3 = null;
  }
}
