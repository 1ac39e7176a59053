/*
 * Looks up the activity's navigation radio buttons, their group and the custom view pager by
 * resource id, and assigns them to its fields. No listeners are attached here. unbind clears the
 * six fields and refuses a second call.
 */
package com.smarthome.mili.mihome.community.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.view.MyViewPage;

public class SmallAreaActivity_ViewBinding implements Unbinder {
  private SmallAreaActivity target;

  public SmallAreaActivity_ViewBinding(SmallAreaActivity target) {
    // The decor view serves as the search root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public SmallAreaActivity_ViewBinding(SmallAreaActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class.
    target.mainRadioHome = Utils.findRequiredViewAsType(source, R.id.main_radio_home, "field 'mainRadioHome'", RadioButton.class);
    target.mainRadioRoom = Utils.findRequiredViewAsType(source, R.id.main_radio_room, "field 'mainRadioRoom'", RadioButton.class);
    target.mainRadioAutomation = Utils.findRequiredViewAsType(source, R.id.main_radio_automation, "field 'mainRadioAutomation'", RadioButton.class);
    target.mainRadioMine = Utils.findRequiredViewAsType(source, R.id.main_radio_mine, "field 'mainRadioMine'", RadioButton.class);
    target.mainNavigationGroup = Utils.findRequiredViewAsType(source, R.id.main_navigation_group, "field 'mainNavigationGroup'", RadioGroup.class);
    // The pager is cast to the custom MyViewPage type that the activity's field declares.
    target.mSallAreaViewPager = Utils.findRequiredViewAsType(source, R.id.small_area_viewPager, "field 'mSallAreaViewPager'", MyViewPage.class);
  }

  @Override
  public void unbind() {
    SmallAreaActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainRadioHome = null;
    target.mainRadioRoom = null;
    target.mainRadioAutomation = null;
    target.mainRadioMine = null;
    target.mainNavigationGroup = null;
    target.mSallAreaViewPager = null;
  }
}
