/*
 * Binds and clears the twelve view fields of HomeAdjustLight, pairing each layout id with the
 * field annotated for it. The constructor looks up every view under the given root and assigns it
 * to its field. unbind sets the same fields to null so the activity no longer holds references to
 * its views.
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

public class HomeAdjustLight_ViewBinding implements Unbinder {
  private HomeAdjustLight target;

  /**
   * Uses the activity window's decor view as the root, so the content layout must already be set
   * before binding.
   */
  public HomeAdjustLight_ViewBinding(HomeAdjustLight target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeAdjustLight_ViewBinding(HomeAdjustLight target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class makes ButterKnife throw,
    // and the message names the field.
    target.tvHomeAdjustLightHint = Utils.findRequiredViewAsType(source, R.id.tv_home_adjust_light_hint, "field 'tvHomeAdjustLightHint'", TextView.class);
    target.tvHomeAdjustLightIcon = Utils.findRequiredViewAsType(source, R.id.tv_home_adjust_light_icon, "field 'tvHomeAdjustLightIcon'", ImageView.class);
    target.tvHomeAdjustLightNum = Utils.findRequiredViewAsType(source, R.id.tv_home_adjust_light_num, "field 'tvHomeAdjustLightNum'", TextView.class);
    target.tvHomeAdjustLightProgress = Utils.findRequiredViewAsType(source, R.id.tv_home_adjust_light_progress, "field 'tvHomeAdjustLightProgress'", SeekBar.class);
    target.tvHomeAdjustLightOpen = Utils.findRequiredViewAsType(source, R.id.tv_home_adjust_light_open, "field 'tvHomeAdjustLightOpen'", MyTextViewForScale.class);
    target.tvHomeAdjustLightClose = Utils.findRequiredViewAsType(source, R.id.tv_home_adjust_light_close, "field 'tvHomeAdjustLightClose'", MyTextViewForScale.class);
    target.ivHomeAdjustLightBack = Utils.findRequiredViewAsType(source, R.id.iv_home_adjust_light_back, "field 'ivHomeAdjustLightBack'", ImageView.class);
    target.tvHomeAdjustLightTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_adjust_light_title, "field 'tvHomeAdjustLightTitle'", TextView.class);
    target.ivHomeAdjustLightMenu = Utils.findRequiredViewAsType(source, R.id.iv_home_adjust_light_menu, "field 'ivHomeAdjustLightMenu'", ImageView.class);
    target.llHomeAdjustLightTxt = Utils.findRequiredViewAsType(source, R.id.ll_home_adjust_lightTxt, "field 'llHomeAdjustLightTxt'", LinearLayout.class);
    target.tvHomeAdjustLightStsTxt = Utils.findRequiredViewAsType(source, R.id.tv_home_adjust_lightStsTxt, "field 'tvHomeAdjustLightStsTxt'", TextView.class);
    target.llHomeAdjustLightSts = Utils.findRequiredViewAsType(source, R.id.ll_home_adjust_lightSts, "field 'llHomeAdjustLightSts'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeAdjustLight target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomeAdjustLightHint = null;
    target.tvHomeAdjustLightIcon = null;
    target.tvHomeAdjustLightNum = null;
    target.tvHomeAdjustLightProgress = null;
    target.tvHomeAdjustLightOpen = null;
    target.tvHomeAdjustLightClose = null;
    target.ivHomeAdjustLightBack = null;
    target.tvHomeAdjustLightTitle = null;
    target.ivHomeAdjustLightMenu = null;
    target.llHomeAdjustLightTxt = null;
    target.tvHomeAdjustLightStsTxt = null;
    target.llHomeAdjustLightSts = null;
  }
}
