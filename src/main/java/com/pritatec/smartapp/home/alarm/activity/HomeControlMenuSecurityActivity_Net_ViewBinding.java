/*
 * Fills the twenty view fields of a HomeControlMenuSecurityActivity_Net from an inflated layout
 * and later clears them. The two-argument constructor does all the work. It finds each view by
 * resource id under a root view, casts it to the field's widget type and writes it straight into
 * the activity, so those fields must be reachable from this package. unbind may run once, after
 * which the activity holds none of these views.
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

public class HomeControlMenuSecurityActivity_Net_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private HomeControlMenuSecurityActivity_Net target;

  /**
   * Searches from the window's decor view, so this must run after the activity has set its content
   * view, or the first required lookup fails.
   */
  public HomeControlMenuSecurityActivity_Net_ViewBinding(HomeControlMenuSecurityActivity_Net target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is not found under source or the view found is not the named
   * class, so a layout missing any one id fails here and not at first use; the quoted string only
   * names the field in that error.
   */
  public HomeControlMenuSecurityActivity_Net_ViewBinding(HomeControlMenuSecurityActivity_Net target, View source) {
    this.target = target;

    // Title bar group: the hint text, the back image and the RelativeLayout that holds them.
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
    // Most menu entries are a TextView for the value followed by the LinearLayout row around it.
    target.tvControlMenuRename = Utils.findRequiredViewAsType(source, R.id.tv_control_menu_rename, "field 'tvControlMenuRename'", TextView.class);
    target.llControlMenuRename = Utils.findRequiredViewAsType(source, R.id.ll_control_menu_rename, "field 'llControlMenuRename'", LinearLayout.class);
    target.tvControlMenuPlace = Utils.findRequiredViewAsType(source, R.id.tv_control_menu_place, "field 'tvControlMenuPlace'", TextView.class);
    target.llControlMenuPlace = Utils.findRequiredViewAsType(source, R.id.ll_control_menu_place, "field 'llControlMenuPlace'", LinearLayout.class);
    target.ivControlMenuComDev = Utils.findRequiredViewAsType(source, R.id.iv_control_menu_comDev, "field 'ivControlMenuComDev'", ImageView.class);
    target.llControlMenuComDev = Utils.findRequiredViewAsType(source, R.id.ll_control_menu_comDev, "field 'llControlMenuComDev'", LinearLayout.class);
    target.tvControlMenuComDevHint = Utils.findRequiredViewAsType(source, R.id.tv_control_menu_comDev_hint, "field 'tvControlMenuComDevHint'", TextView.class);
    // The hight, system and up rows bind only their container, with no value text.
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
  }

  /**
   * Drops every view reference so the activity stops holding the view tree; any later use of these
   * fields reads null.
   */
  @Override
  public void unbind() {
    HomeControlMenuSecurityActivity_Net target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so the guard above trips on every later call.
    this.target = null;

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
  }
}
