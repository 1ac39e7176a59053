/*
 * Binds the same twenty title-bar and menu views as the _Net variant, this time into a
 * HomeControlMenuSecurityActivity, and releases them on unbind. The constructor looks up each id
 * under a root view, casts the result and assigns it to the activity's field. unbind nulls those
 * fields and may be called only once per binding.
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

public class HomeControlMenuSecurityActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here means the bindings are already gone.
   */
  private HomeControlMenuSecurityActivity target;

  /**
   * Uses the activity window's decor view as the root, which only contains these ids once the
   * content view has been set.
   */
  public HomeControlMenuSecurityActivity_ViewBinding(HomeControlMenuSecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id absent from source, or found with another widget class, makes the lookup throw at once,
   * so layout and fields must stay in step.
   */
  public HomeControlMenuSecurityActivity_ViewBinding(HomeControlMenuSecurityActivity target, View source) {
    this.target = target;

    // Title bar: hint TextView, back ImageView and their RelativeLayout container.
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
    target.tvControlMenuRename = Utils.findRequiredViewAsType(source, R.id.tv_control_menu_rename, "field 'tvControlMenuRename'", TextView.class);
    target.llControlMenuRename = Utils.findRequiredViewAsType(source, R.id.ll_control_menu_rename, "field 'llControlMenuRename'", LinearLayout.class);
    target.tvControlMenuPlace = Utils.findRequiredViewAsType(source, R.id.tv_control_menu_place, "field 'tvControlMenuPlace'", TextView.class);
    target.llControlMenuPlace = Utils.findRequiredViewAsType(source, R.id.ll_control_menu_place, "field 'llControlMenuPlace'", LinearLayout.class);
    // The comDev entry shows an ImageView instead of a value TextView, plus a separate hint
    // TextView bound below.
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
    // The add, hight hint and remove texts are bound without a surrounding row.
    target.tvControlMenuAdd = Utils.findRequiredViewAsType(source, R.id.tv_control_menu_add, "field 'tvControlMenuAdd'", TextView.class);
    target.tvControlMenuHightHint = Utils.findRequiredViewAsType(source, R.id.tv_control_menu_hightHint, "field 'tvControlMenuHightHint'", TextView.class);
    target.tvControlMenuRemove = Utils.findRequiredViewAsType(source, R.id.tv_control_menu_remove, "field 'tvControlMenuRemove'", TextView.class);
  }

  /**
   * After unbind every one of these fields is null on the activity, so code touching them later
   * gets a NullPointerException.
   */
  @Override
  public void unbind() {
    HomeControlMenuSecurityActivity target = this.target;
    // Throws on a repeated unbind, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard holds even though the fields are nulled afterwards.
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
