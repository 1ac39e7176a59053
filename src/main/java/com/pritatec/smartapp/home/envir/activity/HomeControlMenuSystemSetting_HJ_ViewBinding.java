/*
 * Looks up each widget of the settings screen by resource ID inside a view tree and stores it in a
 * field of the HomeControlMenuSystemSetting_HJ activity, then clears those same fields on request.
 * The one-argument constructor picks the window decor view as the tree and hands off to the
 * two-argument constructor, which does every lookup. unbind reverses the lookups and may run only
 * once. The binding must be created after the activity's layout is in place, or the lookups fail.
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

/**
 * Holds the activity only between construction and unbind. A non-null target field is the sole
 * sign that the bindings are live.
 */
public class HomeControlMenuSystemSetting_HJ_ViewBinding implements Unbinder {
  private HomeControlMenuSystemSetting_HJ target;

  /**
   * getDecorView covers the whole window, so this works only once the activity's layout has been
   * attached, typically after setContentView. Any earlier, the first lookup finds nothing and
   * throws.
   */
  public HomeControlMenuSystemSetting_HJ_ViewBinding(HomeControlMenuSystemSetting_HJ target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view containing all twenty-two IDs can serve as source, such as an inflated root. The
   * target's fields are written directly, so none of them can be private in the activity.
   */
  public HomeControlMenuSystemSetting_HJ_ViewBinding(HomeControlMenuSystemSetting_HJ target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, with the quoted field name in its
    // message, when the ID is absent or the view is of another class. Steps run in order and are
    // not rolled back. A failure at tvControlSysytemSub leaves the fourteen earlier fields set,
    // yet no binding is returned that could unbind them.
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
    HomeControlMenuSystemSetting_HJ target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once,
    // usually when the activity is destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the binding's own reference first, then uses the local copy to null the activity's
    // fields.
    this.target = null;

    // Nulling every field lets the views be released while the activity object lives on. Activity
    // code that reads these fields afterwards gets a NullPointerException.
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
