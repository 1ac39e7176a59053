/*
 * Looks up the control menu screen's views by resource id under a root view and stores each one in
 * the matching field of a HomeControlMenuActivity, then sets those same fields back to null on
 * unbind. One constructor searches the activity's whole window and the other searches any root
 * view it is given. Binding happens once, in the constructor, and unbind may follow only once. The
 * constructor and unbind must list the same fields.
 */
package com.pritatec.smartapp.home.elec.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

/**
 * Keeps the activity it filled so a caller can hold this object as an Unbinder and release the
 * views later.
 */
public class HomeControlMenuActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were set. It becomes null in unbind, which marks this binding as
   * used up.
   */
  private HomeControlMenuActivity target;

  /**
   * Uses the window's decor view as the search root so every view in the activity's layout, title
   * bar included, can be found. The activity's content must already be set, or the required
   * lookups below throw.
   */
  public HomeControlMenuActivity_ViewBinding(HomeControlMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Sets every field in turn from views found under source, so one missing view stops the binding
   * partway.
   */
  public HomeControlMenuActivity_ViewBinding(HomeControlMenuActivity target, View source) {
    this.target = target;

    // Each lookup is required. If the id is not under source, or the view found is not of the
    // given class, the library throws and names the field in its message. A layout that drops or
    // retypes a view fails here instead of leaving a null field.
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
    target.tvControlMenuRename = Utils.findRequiredViewAsType(source, R.id.tv_control_menu_rename, "field 'tvControlMenuRename'", TextView.class);
    target.llControlMenuRename = Utils.findRequiredViewAsType(source, R.id.ll_control_menu_rename, "field 'llControlMenuRename'", LinearLayout.class);
    target.tvControlMenuPlace = Utils.findRequiredViewAsType(source, R.id.tv_control_menu_place, "field 'tvControlMenuPlace'", TextView.class);
    target.llControlMenuPlace = Utils.findRequiredViewAsType(source, R.id.ll_control_menu_place, "field 'llControlMenuPlace'", LinearLayout.class);
    target.ivControlMenuComDev = Utils.findRequiredViewAsType(source, R.id.iv_control_menu_comDev, "field 'ivControlMenuComDev'", ImageView.class);
    target.llControlMenuComDev = Utils.findRequiredViewAsType(source, R.id.ll_control_menu_comDev, "field 'llControlMenuComDev'", LinearLayout.class);
    target.tvControlMenuComDevHint = Utils.findRequiredViewAsType(source, R.id.tv_control_menu_comDev_hint, "field 'tvControlMenuComDevHint'", TextView.class);
    target.llControlMenuHight = Utils.findRequiredViewAsType(source, R.id.ll_control_menu_hight, "field 'llControlMenuHight'", LinearLayout.class);
    target.llControlMenuSystem = Utils.findRequiredViewAsType(source, R.id.ll_control_menu_system, "field 'llControlMenuSystem'", LinearLayout.class);
    target.llControlMenuUp = Utils.findRequiredViewAsType(source, R.id.ll_control_menu_up, "field 'llControlMenuUp'", LinearLayout.class);
    target.tvControlMenuId = Utils.findRequiredViewAsType(source, R.id.tv_control_menu_id, "field 'tvControlMenuId'", TextView.class);
    target.llControlMenuId = Utils.findRequiredViewAsType(source, R.id.ll_control_menu_id, "field 'llControlMenuId'", LinearLayout.class);
    target.tvControlMenuSts = Utils.findRequiredViewAsType(source, R.id.tv_control_menu_sts, "field 'tvControlMenuSts'", TextView.class);
    target.llControlMenuSts = Utils.findRequiredViewAsType(source, R.id.ll_control_menu_sts, "field 'llControlMenuSts'", LinearLayout.class);
    target.tvControlMenuAdd = Utils.findRequiredViewAsType(source, R.id.tv_control_menu_add, "field 'tvControlMenuAdd'", TextView.class);
    target.tvControlMenuHightHint = Utils.findRequiredViewAsType(source, R.id.tv_control_menu_hightHint, "field 'tvControlMenuHightHint'", TextView.class);
    target.tvControlMenuRemove = Utils.findRequiredViewAsType(source, R.id.tv_control_menu_remove, "field 'tvControlMenuRemove'", TextView.class);
    target.llControlStudyInfrared = Utils.findRequiredViewAsType(source, R.id.ll_control_study_infrared, "field 'llControlStudyInfrared'", LinearLayout.class);
    // This lookup checks only that the view exists, with no class check.
    target.viewDeviceType = Utils.findRequiredView(source, R.id.view_device_type, "field 'viewDeviceType'");
    target.llDeviceType = Utils.findRequiredViewAsType(source, R.id.ll_device_type, "field 'llDeviceType'", LinearLayout.class);
    target.tvDeviceType = Utils.findRequiredViewAsType(source, com.horcrux.svg.R.id.tv_device_type, "field 'tvDeviceType'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and clears the field before touching any views, so a second
    // call finds null and throws instead of running again.
    HomeControlMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing each view reference means the activity holds no views after unbinding. Any field
    // added to the constructor must also be cleared here.
    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.titleStytleNormal = null;
    target.tvControlMenuRename = null;
    target.llControlMenuRename = null;
    target.tvControlMenuPlace = null;
    target.llControlMenuPlace = null;
    target.ivControlMenuComDev = null;
    target.llControlMenuComDev = null;
    target.tvControlMenuComDevHint = null;
    target.llControlMenuHight = null;
    target.llControlMenuSystem = null;
    target.llControlMenuUp = null;
    target.tvControlMenuId = null;
    target.llControlMenuId = null;
    target.tvControlMenuSts = null;
    target.llControlMenuSts = null;
    target.tvControlMenuAdd = null;
    target.tvControlMenuHightHint = null;
    target.tvControlMenuRemove = null;
    target.llControlStudyInfrared = null;
    target.viewDeviceType = null;
    target.llDeviceType = null;
    target.tvDeviceType = null;
  }
}
