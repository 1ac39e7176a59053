/*
 * Attaches the seven views of HomeControlMenuSysytemInfo to its fields by resource id and detaches
 * them on unbind, using butterknife's Unbinder. Lookups start from the target's decor view unless
 * a root view is given, and each instance may be unbound only once.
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

public class HomeControlMenuSysytemInfo_ViewBinding implements Unbinder {
  private HomeControlMenuSysytemInfo target;

  public HomeControlMenuSysytemInfo_ViewBinding(HomeControlMenuSysytemInfo target) {
    // The decor view contains the bound ids only after the content layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeControlMenuSysytemInfo_ViewBinding(HomeControlMenuSysytemInfo target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when an id is
    // missing or its view has another type. llInfoXyVersion must exist in the layout even though
    // the screen always hides it.
    target.tvInfoRjVersion = Utils.findRequiredViewAsType(source, R.id.tv_info_rjVersion, "field 'tvInfoRjVersion'", TextView.class);
    target.tvInfoYjVersion = Utils.findRequiredViewAsType(source, R.id.tv_info_yjVersion, "field 'tvInfoYjVersion'", TextView.class);
    target.tvInfoXyVersion = Utils.findRequiredViewAsType(source, R.id.tv_info_xyVersion, "field 'tvInfoXyVersion'", TextView.class);
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
    target.llInfoXyVersion = Utils.findRequiredViewAsType(source, R.id.ll_info_xyVersion, "field 'llInfoXyVersion'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeControlMenuSysytemInfo target = this.target;
    // Guards against a second unbind, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfoRjVersion = null;
    target.tvInfoYjVersion = null;
    target.tvInfoXyVersion = null;
    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.titleStytleNormal = null;
    target.llInfoXyVersion = null;
  }
}
