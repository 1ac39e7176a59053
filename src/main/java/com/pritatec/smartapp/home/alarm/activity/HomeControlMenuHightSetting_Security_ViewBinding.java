/*
 * Connects the nineteen views of HomeControlMenuHightSetting_Security to its fields and releases
 * them. The two-argument constructor finds each id under the given root and casts it to the
 * declared widget type; a missing id or a mismatched type stops the binding. The one-argument form
 * takes the activity window's decor view as the root, so views from both the title layout and the
 * content layout can be found. unbind sets every field back to null and forgets the activity;
 * after that the activity's views are gone, and a second call throws IllegalStateException.
 */
package com.pritatec.smartapp.home.alarm.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class HomeControlMenuHightSetting_Security_ViewBinding implements Unbinder {
  private HomeControlMenuHightSetting_Security target;

  public HomeControlMenuHightSetting_Security_ViewBinding(
      HomeControlMenuHightSetting_Security target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeControlMenuHightSetting_Security_ViewBinding(
      HomeControlMenuHightSetting_Security target, View source) {
    this.target = target;

    // Each description string names the field so that a lookup error points at it. All views are
    // required, including those the activity only hides, so every id must exist in the inflated
    // layouts.
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
    target.tvHightSettingAfMode = Utils.findRequiredViewAsType(source, R.id.tv_hightSetting_afMode, "field 'tvHightSettingAfMode'", TextView.class);
    target.tvHightSettingAfModeType = Utils.findRequiredViewAsType(source, R.id.tv_hightSetting_afModeType, "field 'tvHightSettingAfModeType'", TextView.class);
    target.llHightSettingAfMode = Utils.findRequiredViewAsType(source, R.id.ll_hightSetting_afMode, "field 'llHightSettingAfMode'", LinearLayout.class);
    target.tvHightSettingAfyc = Utils.findRequiredViewAsType(source, R.id.tv_hightSetting_afyc, "field 'tvHightSettingAfyc'", TextView.class);
    target.tvHightSettingAfycType = Utils.findRequiredViewAsType(source, R.id.tv_hightSetting_afycType, "field 'tvHightSettingAfycType'", TextView.class);
    target.llHightSettingAfyc = Utils.findRequiredViewAsType(source, R.id.ll_hightSetting_afyc, "field 'llHightSettingAfyc'", LinearLayout.class);
    target.tvHightSettingAfModeHint = Utils.findRequiredViewAsType(source, R.id.tv_hightSetting_afModeHint, "field 'tvHightSettingAfModeHint'", TextView.class);
    target.tvHightSettingAfycHint = Utils.findRequiredViewAsType(source, R.id.tv_hightSetting_afycHint, "field 'tvHightSettingAfycHint'", TextView.class);
    target.tvElectricity = Utils.findRequiredViewAsType(source, R.id.tv_electricity, "field 'tvElectricity'", TextView.class);
    target.tvElectricityNum = Utils.findRequiredViewAsType(source, R.id.tv_electricity_num, "field 'tvElectricityNum'", TextView.class);
    target.llElectricity = Utils.findRequiredViewAsType(source, R.id.ll_electricity, "field 'llElectricity'", LinearLayout.class);
    target.tvElectricityAfycHint = Utils.findRequiredViewAsType(source, R.id.tv_electricity_afycHint, "field 'tvElectricityAfycHint'", TextView.class);
    // The field imgLoading is bound to the id iv_electricity_loading; binding goes by id, so a
    // change to this id in the layout must be matched here.
    target.imgLoading = Utils.findRequiredViewAsType(source, R.id.iv_electricity_loading, "field 'imgLoading'", ImageView.class);
    target.llHightSettingNoise = Utils.findRequiredViewAsType(source, R.id.ll_hightSetting_noise, "field 'llHightSettingNoise'", LinearLayout.class);
    target.tvHightSettingNoise = Utils.findRequiredViewAsType(source, R.id.tv_hightSetting_noise, "field 'tvHightSettingNoise'", TextView.class);
    target.tvElectricityNoiseHint = Utils.findRequiredViewAsType(source, R.id.tv_electricity_noiseHint, "field 'tvElectricityNoiseHint'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeControlMenuHightSetting_Security target = this.target;
    // Setting target to null first is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so code that touches them has to run while
    // the views are bound.
    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.titleStytleNormal = null;
    target.tvHightSettingAfMode = null;
    target.tvHightSettingAfModeType = null;
    target.llHightSettingAfMode = null;
    target.tvHightSettingAfyc = null;
    target.tvHightSettingAfycType = null;
    target.llHightSettingAfyc = null;
    target.tvHightSettingAfModeHint = null;
    target.tvHightSettingAfycHint = null;
    target.tvElectricity = null;
    target.tvElectricityNum = null;
    target.llElectricity = null;
    target.tvElectricityAfycHint = null;
    target.imgLoading = null;
    target.llHightSettingNoise = null;
    target.tvHightSettingNoise = null;
    target.tvElectricityNoiseHint = null;
  }
}
