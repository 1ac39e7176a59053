/*
 * Binds the system settings screen's view fields to its layout: three title-bar views, followed by
 * rows of TextView labels and the LinearLayout containers around them. Both constructors end in
 * the two-argument one, which assigns every field from the given root. unbind clears exactly the
 * same set, so any field added to one list must be added to the other, or the activity keeps a
 * stale reference after unbinding.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class HomeControlMenuSystemSetting_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null afterwards marks the binding as cleared and makes a
   * second unbind throw.
   */
  private HomeControlMenuSystemSetting target;

  /**
   * Searches the window's decor view, so the activity's layout must be attached before this runs,
   * or the required lookups fail.
   */
  public HomeControlMenuSystemSetting_ViewBinding(HomeControlMenuSystemSetting target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view that contains these ids can be passed. Each lookup throws if the id is absent or
   * the view is not of the declared class, and the quoted field name identifies which field failed
   * in that error.
   */
  public HomeControlMenuSystemSetting_ViewBinding(HomeControlMenuSystemSetting target, View source) {
    this.target = target;

    // These three title-bar ids are the same resource ids the QR-code binding uses.
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
    target.tvControlSysytemWlsz = Utils.findRequiredViewAsType(source, R.id.tv_control_sysytem_wlsz, "field 'tvControlSysytemWlsz'", TextView.class);
    target.llControlSysytemNet = Utils.findRequiredViewAsType(source, R.id.ll_control_sysytem_net, "field 'llControlSysytemNet'", LinearLayout.class);
    target.tvControlSysytemInfo = Utils.findRequiredViewAsType(source, R.id.tv_control_sysytem_info, "field 'tvControlSysytemInfo'", TextView.class);
    target.llControlSysytemInfo = Utils.findRequiredViewAsType(source, R.id.ll_control_sysytem_info, "field 'llControlSysytemInfo'", LinearLayout.class);
    target.llControlSysytemQrCode = Utils.findRequiredViewAsType(source, R.id.ll_control_sysytem_qrCode, "field 'llControlSysytemQrCode'", LinearLayout.class);
    target.tvControlSysytemUp = Utils.findRequiredViewAsType(source, R.id.tv_control_sysytem_up, "field 'tvControlSysytemUp'", TextView.class);
    target.llControlSysytemUp = Utils.findRequiredViewAsType(source, R.id.ll_control_sysytem_up, "field 'llControlSysytemUp'", LinearLayout.class);
    target.llControlSysytem = Utils.findRequiredViewAsType(source, R.id.ll_control_sysytem, "field 'llControlSysytem'", LinearLayout.class);
    target.tvControlSysytemReset = Utils.findRequiredViewAsType(source, R.id.tv_control_sysytem_reset, "field 'tvControlSysytemReset'", TextView.class);
    target.ivControlSysytemTimeShow = Utils.findRequiredViewAsType(source, R.id.iv_control_sysytem_timeShow, "field 'ivControlSysytemTimeShow'", ImageView.class);
    target.llControlSysytemTimeShow = Utils.findRequiredViewAsType(source, R.id.ll_control_sysytem_timeShow, "field 'llControlSysytemTimeShow'", LinearLayout.class);
    target.tvControlSysytemSub = Utils.findRequiredViewAsType(source, R.id.tv_control_sysytem_sub, "field 'tvControlSysytemSub'", TextView.class);
    target.llControlSysytemSub = Utils.findRequiredViewAsType(source, R.id.ll_control_sysytem_sub, "field 'llControlSysytemSub'", LinearLayout.class);
    target.tvControlMenuModeleHint = Utils.findRequiredViewAsType(source, R.id.tv_control_menu_modele_hint, "field 'tvControlMenuModeleHint'", TextView.class);
    target.tvControlSysytemRing = Utils.findRequiredViewAsType(source, R.id.tv_control_sysytem_ring, "field 'tvControlSysytemRing'", TextView.class);
    target.llControlSysytemRing = Utils.findRequiredViewAsType(source, R.id.ll_control_sysytem_ring, "field 'llControlSysytemRing'", LinearLayout.class);
    target.tvControlSysytemRingHint = Utils.findRequiredViewAsType(source, R.id.tv_control_sysytem_ringHint, "field 'tvControlSysytemRingHint'", TextView.class);
    target.llControlSysytemHj = Utils.findRequiredViewAsType(source, R.id.ll_control_sysytem_hj, "field 'llControlSysytemHj'", LinearLayout.class);
    target.tvControlMenuRemove = Utils.findRequiredViewAsType(source, R.id.tv_control_menu_remove, "field 'tvControlMenuRemove'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local first, so the field can be nulled before the per-view fields are
    // cleared through the local.
    HomeControlMenuSystemSetting target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound. Order has no effect here, but keeping
    // the two lists aligned makes a missing entry easy to spot.
    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.titleStytleNormal = null;
    target.tvControlSysytemWlsz = null;
    target.llControlSysytemNet = null;
    target.tvControlSysytemInfo = null;
    target.llControlSysytemInfo = null;
    target.llControlSysytemQrCode = null;
    target.tvControlSysytemUp = null;
    target.llControlSysytemUp = null;
    target.llControlSysytem = null;
    target.tvControlSysytemReset = null;
    target.ivControlSysytemTimeShow = null;
    target.llControlSysytemTimeShow = null;
    target.tvControlSysytemSub = null;
    target.llControlSysytemSub = null;
    target.tvControlMenuModeleHint = null;
    target.tvControlSysytemRing = null;
    target.llControlSysytemRing = null;
    target.tvControlSysytemRingHint = null;
    target.llControlSysytemHj = null;
    target.tvControlMenuRemove = null;
  }
}
