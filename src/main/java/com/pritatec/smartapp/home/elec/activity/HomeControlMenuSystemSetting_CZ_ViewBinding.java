/*
 * Binds the views of a HomeControlMenuSystemSetting_CZ screen to its fields and releases them
 * again, through butterknife's Unbinder. A constructor looks up every view by resource id under a
 * root view and stores it straight into the target's package-visible fields, so the target's
 * layout must already be in place. Later, unbind sets those same fields to null so the screen no
 * longer holds the views. Each instance serves one target and can be unbound only once.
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

public class HomeControlMenuSystemSetting_CZ_ViewBinding implements Unbinder {
  /**
   * Holds the bound screen until unbind clears it; null marks an instance that has already been
   * unbound, which the guard in unbind checks.
   */
  private HomeControlMenuSystemSetting_CZ target;

  /**
   * Uses the window's decor view as the search root, so it must run after the content view is set;
   * called earlier, the required lookups below find nothing and throw.
   */
  public HomeControlMenuSystemSetting_CZ_ViewBinding(HomeControlMenuSystemSetting_CZ target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: Utils.findRequiredViewAsType throws IllegalStateException when the
   * id is absent under source or the view has another type, and the quoted field description goes
   * into that message. Removing any one id from the layout therefore fails the whole bind, not
   * just its own field.
   */
  public HomeControlMenuSystemSetting_CZ_ViewBinding(HomeControlMenuSystemSetting_CZ target,
      View source) {
    this.target = target;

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
    // The title-bar ids are looked up the same way as the content ids, so the title bar must also
    // be attached somewhere under source.
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied and nulled before any view is cleared, so a second call reaches the
    // guard and throws instead of clearing again.
    HomeControlMenuSystemSetting_CZ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order of nulling does not matter, but every field assigned in the constructor must be
    // cleared here, or the screen keeps a reference to that view after unbinding.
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
    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.titleStytleNormal = null;
  }
}
