/*
 * Binds the views of an air-control screen into the fields of a HomeAirControl instance and
 * releases them again through the ButterKnife Unbinder contract. The constructor looks up every
 * widget by resource id under a root view and assigns it straight to the target's fields. unbind()
 * later sets those same fields to null. The instance is single-use: it is created once, after the
 * layout exists, and unbound exactly once.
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

public class HomeAirControl_ViewBinding implements Unbinder {
  /**
   * Holds the bound screen from construction until unbind(); null afterwards, which is how a
   * repeated unbind() call is detected.
   */
  private HomeAirControl target;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window; call it
   * only after the content view is set, or the required lookups will not find their views.
   */
  public HomeAirControl_ViewBinding(HomeAirControl target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup requires the view to exist with the given id and class; the quoted description
   * names the field in the exception ButterKnife raises when a view is missing.
   */
  public HomeAirControl_ViewBinding(HomeAirControl target, View source) {
    this.target = target;

    target.ivHomeAirControlBack = Utils.findRequiredViewAsType(source, R.id.iv_home_air_control_back, "field 'ivHomeAirControlBack'", ImageView.class);
    target.tvHomeAirControlTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_air_control_title, "field 'tvHomeAirControlTitle'", TextView.class);
    target.ivHomeAirControlMenu = Utils.findRequiredViewAsType(source, R.id.iv_home_air_control_menu, "field 'ivHomeAirControlMenu'", ImageView.class);
    target.tvHomeAirControlHint = Utils.findRequiredViewAsType(source, R.id.tv_home_air_control_hint, "field 'tvHomeAirControlHint'", TextView.class);
    target.ivHomeAirControlIcon = Utils.findRequiredViewAsType(source, R.id.iv_home_air_control_icon, "field 'ivHomeAirControlIcon'", ImageView.class);
    target.ivHomeAirControlNumLeft = Utils.findRequiredViewAsType(source, R.id.iv_home_air_control_numLeft, "field 'ivHomeAirControlNumLeft'", ImageView.class);
    target.ivHomeAirControlNumRight = Utils.findRequiredViewAsType(source, R.id.iv_home_air_control_numRight, "field 'ivHomeAirControlNumRight'", ImageView.class);
    target.llHomeAirControlNum = Utils.findRequiredViewAsType(source, R.id.ll_home_air_control_num, "field 'llHomeAirControlNum'", LinearLayout.class);
    // tvHomeAirControlProgress is looked up as a SeekBar, so the field's declared type must accept
    // a SeekBar.
    target.tvHomeAirControlProgress = Utils.findRequiredViewAsType(source, R.id.tv_home_air_control_progress, "field 'tvHomeAirControlProgress'", SeekBar.class);
    target.tvHomeAirControlAuto = Utils.findRequiredViewAsType(source, R.id.tv_home_air_control_auto, "field 'tvHomeAirControlAuto'", MyTextViewForScale.class);
    target.tvHomeAirControlOpen = Utils.findRequiredViewAsType(source, R.id.tv_home_air_control_open, "field 'tvHomeAirControlOpen'", MyTextViewForScale.class);
    target.tvHomeAirControlClose = Utils.findRequiredViewAsType(source, R.id.tv_home_air_control_close, "field 'tvHomeAirControlClose'", MyTextViewForScale.class);
    target.tvHomeAirControlModel = Utils.findRequiredViewAsType(source, R.id.tv_home_air_control_model, "field 'tvHomeAirControlModel'", MyTextViewForScale.class);
    target.tvHomeAirControlDir = Utils.findRequiredViewAsType(source, R.id.tv_home_air_control_dir, "field 'tvHomeAirControlDir'", MyTextViewForScale.class);
    target.tvHomeAirControlVol = Utils.findRequiredViewAsType(source, R.id.tv_home_air_control_vol, "field 'tvHomeAirControlVol'", MyTextViewForScale.class);
    target.ivHomeAirControlFl = Utils.findRequiredViewAsType(source, R.id.iv_home_air_control_fl, "field 'ivHomeAirControlFl'", ImageView.class);
    target.ivHomeAirControlFx = Utils.findRequiredViewAsType(source, R.id.iv_home_air_control_fx, "field 'ivHomeAirControlFx'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies and clears the target before touching fields, so a second unbind() hits the null
    // check and throws instead of clearing twice.
    HomeAirControl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the screen's references to its views; any code using these
    // fields after unbind() will see null.
    target.ivHomeAirControlBack = null;
    target.tvHomeAirControlTitle = null;
    target.ivHomeAirControlMenu = null;
    target.tvHomeAirControlHint = null;
    target.ivHomeAirControlIcon = null;
    target.ivHomeAirControlNumLeft = null;
    target.ivHomeAirControlNumRight = null;
    target.llHomeAirControlNum = null;
    target.tvHomeAirControlProgress = null;
    target.tvHomeAirControlAuto = null;
    target.tvHomeAirControlOpen = null;
    target.tvHomeAirControlClose = null;
    target.tvHomeAirControlModel = null;
    target.tvHomeAirControlDir = null;
    target.tvHomeAirControlVol = null;
    target.ivHomeAirControlFl = null;
    target.ivHomeAirControlFx = null;
  }
}
