/*
 * Connects HomeFloorControl's view fields to the views of its layout. The constructor looks up
 * each id in the given root view, checks the view's class and stores it in the matching field, and
 * unbind sets those fields back to null. The fields can be used only after construction, and
 * unbind may run only once per binding object.
 */
package com.pritatec.smartapp.home.elec.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.view.MyTextViewForScale;

public class HomeFloorControl_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null from then on marks the bindings as cleared.
   */
  private HomeFloorControl target;

  /**
   * For an activity the lookup root is its window's decor view, so every view of the content
   * layout can be found.
   */
  public HomeFloorControl_ViewBinding(HomeFloorControl target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeFloorControl_ViewBinding(HomeFloorControl target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted field name appears in that error. One missing view therefore stops the whole
    // binding.
    target.ivFloorBack = Utils.findRequiredViewAsType(source, R.id.iv_floor_back, "field 'ivFloorBack'", ImageView.class);
    target.tvFloorTitle = Utils.findRequiredViewAsType(source, R.id.tv_floor_title, "field 'tvFloorTitle'", TextView.class);
    target.ivFloorMenu = Utils.findRequiredViewAsType(source, R.id.iv_floor_menu, "field 'ivFloorMenu'", ImageView.class);
    target.tvFloorHint = Utils.findRequiredViewAsType(source, R.id.tv_floor_hint, "field 'tvFloorHint'", TextView.class);
    target.ivFloorAutoIcon = Utils.findRequiredViewAsType(source, R.id.iv_floor_auto_icon, "field 'ivFloorAutoIcon'", ImageView.class);
    target.ivFloorHandIcon = Utils.findRequiredViewAsType(source, R.id.iv_floor_hand_icon, "field 'ivFloorHandIcon'", ImageView.class);
    target.ivHomeAirControlNumLeft = Utils.findRequiredViewAsType(source, R.id.iv_home_air_control_numLeft, "field 'ivHomeAirControlNumLeft'", ImageView.class);
    target.ivHomeAirControlNumRight = Utils.findRequiredViewAsType(source, R.id.iv_home_air_control_numRight, "field 'ivHomeAirControlNumRight'", ImageView.class);
    target.llHomeAirControlNum = Utils.findRequiredViewAsType(source, R.id.ll_home_air_control_num, "field 'llHomeAirControlNum'", LinearLayout.class);
    target.sbFloorProgress = Utils.findRequiredViewAsType(source, R.id.sb_floor_progress, "field 'sbFloorProgress'", SeekBar.class);
    target.tvFloorOpen = Utils.findRequiredViewAsType(source, R.id.tv_floor_open, "field 'tvFloorOpen'", MyTextViewForScale.class);
    target.tvFloorMode = Utils.findRequiredViewAsType(source, R.id.tv_floor_mode, "field 'tvFloorMode'", MyTextViewForScale.class);
    target.tvFloorClose = Utils.findRequiredViewAsType(source, R.id.tv_floor_close, "field 'tvFloorClose'", MyTextViewForScale.class);
  }

  @Override
  public void unbind() {
    HomeFloorControl target = this.target;
    // A second call throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the bound views.
    target.ivFloorBack = null;
    target.tvFloorTitle = null;
    target.ivFloorMenu = null;
    target.tvFloorHint = null;
    target.ivFloorAutoIcon = null;
    target.ivFloorHandIcon = null;
    target.ivHomeAirControlNumLeft = null;
    target.ivHomeAirControlNumRight = null;
    target.llHomeAirControlNum = null;
    target.sbFloorProgress = null;
    target.tvFloorOpen = null;
    target.tvFloorMode = null;
    target.tvFloorClose = null;
  }
}
