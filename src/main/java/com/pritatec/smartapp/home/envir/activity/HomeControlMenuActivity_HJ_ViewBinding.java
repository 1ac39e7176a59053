/*
 * Binds the views of HomeControlMenuActivity_HJ by layout id onto its annotated fields and later
 * releases them. The constructor looks up each id under a source view and assigns the result to
 * the matching field. unbind then clears the link to the activity and sets every field back to
 * null. Binding must happen before the activity touches these fields, and unbind may be called
 * only once.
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

public class HomeControlMenuActivity_HJ_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks the bindings as released.
   */
  private HomeControlMenuActivity_HJ target;

  public HomeControlMenuActivity_HJ_ViewBinding(HomeControlMenuActivity_HJ target) {
    // When only the activity is given, its window's decor view serves as the root searched for
    // every id.
    this(target, target.getWindow().getDecorView());
  }

  public HomeControlMenuActivity_HJ_ViewBinding(HomeControlMenuActivity_HJ target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent under source or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.tvControlMenuRenameHj = Utils.findRequiredViewAsType(source, R.id.tv_control_menu_rename_hj, "field 'tvControlMenuRenameHj'", TextView.class);
    target.llControlMenuRenameHj = Utils.findRequiredViewAsType(source, R.id.ll_control_menu_rename_hj, "field 'llControlMenuRenameHj'", LinearLayout.class);
    target.tvControlMenuPlaceHj = Utils.findRequiredViewAsType(source, R.id.tv_control_menu_place_hj, "field 'tvControlMenuPlaceHj'", TextView.class);
    target.llControlMenuPlaceHj = Utils.findRequiredViewAsType(source, R.id.ll_control_menu_place_hj, "field 'llControlMenuPlaceHj'", LinearLayout.class);
    target.ivControlMenuComDevHj = Utils.findRequiredViewAsType(source, R.id.iv_control_menu_comDev_hj, "field 'ivControlMenuComDevHj'", ImageView.class);
    target.llControlMenuComDevHj = Utils.findRequiredViewAsType(source, R.id.ll_control_menu_comDev_hj, "field 'llControlMenuComDevHj'", LinearLayout.class);
    target.tvControlMenuComDevHj = Utils.findRequiredViewAsType(source, R.id.tv_control_menu_comDev_hj, "field 'tvControlMenuComDevHj'", TextView.class);
    target.llControlMenuHightHj = Utils.findRequiredViewAsType(source, R.id.ll_control_menu_hight_hj, "field 'llControlMenuHightHj'", LinearLayout.class);
    target.tvControlMenuHightHintHj = Utils.findRequiredViewAsType(source, R.id.tv_control_menu_hight_hintHj, "field 'tvControlMenuHightHintHj'", TextView.class);
    target.llControlMenuSystemHj = Utils.findRequiredViewAsType(source, R.id.ll_control_menu_system_hj, "field 'llControlMenuSystemHj'", LinearLayout.class);
    target.tvControlMenuSysHintHj = Utils.findRequiredViewAsType(source, R.id.tv_control_menu_sys_hintHj, "field 'tvControlMenuSysHintHj'", TextView.class);
    target.tvControlMenuRemoveHj = Utils.findRequiredViewAsType(source, R.id.tv_control_menu_remove_hj, "field 'tvControlMenuRemoveHj'", TextView.class);
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeControlMenuActivity_HJ target = this.target;
    // A second call finds target already null and throws, so unbinding twice is reported rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so they are not held after
    // unbinding.
    target.tvControlMenuRenameHj = null;
    target.llControlMenuRenameHj = null;
    target.tvControlMenuPlaceHj = null;
    target.llControlMenuPlaceHj = null;
    target.ivControlMenuComDevHj = null;
    target.llControlMenuComDevHj = null;
    target.tvControlMenuComDevHj = null;
    target.llControlMenuHightHj = null;
    target.tvControlMenuHightHintHj = null;
    target.llControlMenuSystemHj = null;
    target.tvControlMenuSysHintHj = null;
    target.tvControlMenuRemoveHj = null;
    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.titleStytleNormal = null;
  }
}
