/*
 * Generated view binding for the threshold screen: it looks up each required view by id, stores it
 * in the activity's fields and clears them again in unbind.
 */
package com.pritatec.smartapp.home.envir.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class HomeControlMenuHighSetting_HJ_ViewBinding implements Unbinder {
  private HomeControlMenuHighSetting_HJ target;

  /**
   * Binds against the window's decor view, so the content layout must already be set when this
   * runs.
   */
  public HomeControlMenuHighSetting_HJ_ViewBinding(HomeControlMenuHighSetting_HJ target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredViewAsType looks up the id under the source view and casts it to the given
   * class. It throws with the quoted field name if the view is missing, so every listed id must
   * exist in the layout.
   */
  public HomeControlMenuHighSetting_HJ_ViewBinding(HomeControlMenuHighSetting_HJ target,
      View source) {
    this.target = target;

    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
    target.tvHightSettingName = Utils.findRequiredViewAsType(source, R.id.tv_hightSetting_name, "field 'tvHightSettingName'", TextView.class);
    target.tvHightSettingNum = Utils.findRequiredViewAsType(source, R.id.tv_hightSetting_num, "field 'tvHightSettingNum'", TextView.class);
    target.tvHightSettingChangeName = Utils.findRequiredViewAsType(source, R.id.tv_hightSetting_changeName, "field 'tvHightSettingChangeName'", TextView.class);
    target.tvHightSettingChangeNum = Utils.findRequiredViewAsType(source, R.id.tv_hightSetting_changeNum, "field 'tvHightSettingChangeNum'", TextView.class);
    target.llHightSettingYz = Utils.findRequiredViewAsType(source, R.id.ll_hightSetting_yz, "field 'llHightSettingYz'", LinearLayout.class);
    target.llHightSettingBhyz = Utils.findRequiredViewAsType(source, R.id.ll_hightSetting_bhyz, "field 'llHightSettingBhyz'", LinearLayout.class);
    target.tvHightSettingNumHint = Utils.findRequiredViewAsType(source, R.id.tv_hightSetting_numHint, "field 'tvHightSettingNumHint'", TextView.class);
    target.tvHightSettingBhyz = Utils.findRequiredViewAsType(source, R.id.tv_hightSetting_bhyz, "field 'tvHightSettingBhyz'", TextView.class);
  }

  /**
   * Clears the stored target first, so a second unbind call throws instead of nulling fields
   * twice. It then sets every bound field back to null.
   */
  @Override
  public void unbind() {
    HomeControlMenuHighSetting_HJ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.titleStytleNormal = null;
    target.tvHightSettingName = null;
    target.tvHightSettingNum = null;
    target.tvHightSettingChangeName = null;
    target.tvHightSettingChangeNum = null;
    target.llHightSettingYz = null;
    target.llHightSettingBhyz = null;
    target.tvHightSettingNumHint = null;
    target.tvHightSettingBhyz = null;
  }
}
