/*
 * Links the nine views of HomeCurtainsControl to its fields by resource id and clears them on
 * unbind, through butterknife's Unbinder. The open, stop and close buttons are typed as
 * MyTextViewForScale, so their layout views must be of that class.
 */
package com.pritatec.smartapp.home.elec.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.view.MyTextViewForScale;

public class HomeCurtainsControl_ViewBinding implements Unbinder {
  private HomeCurtainsControl target;

  public HomeCurtainsControl_ViewBinding(HomeCurtainsControl target) {
    // Takes the decor view as the search root, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HomeCurtainsControl_ViewBinding(HomeCurtainsControl target, View source) {
    this.target = target;

    target.ivCurtainBack = Utils.findRequiredViewAsType(source, R.id.iv_curtain_back, "field 'ivCurtainBack'", ImageView.class);
    target.tvCurtainTitle = Utils.findRequiredViewAsType(source, R.id.tv_curtain_title, "field 'tvCurtainTitle'", TextView.class);
    target.ivCurtainMenu = Utils.findRequiredViewAsType(source, R.id.iv_curtain_menu, "field 'ivCurtainMenu'", ImageView.class);
    target.tvCurtainHint = Utils.findRequiredViewAsType(source, R.id.tv_curtain_hint, "field 'tvCurtainHint'", TextView.class);
    target.ivCurtainIcon = Utils.findRequiredViewAsType(source, R.id.iv_curtain_icon, "field 'ivCurtainIcon'", ImageView.class);
    target.tvCurtainSts = Utils.findRequiredViewAsType(source, R.id.tv_curtain_sts, "field 'tvCurtainSts'", TextView.class);
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // missing or the view is not a MyTextViewForScale, so a plain TextView in the layout fails
    // here.
    target.tvCurtainOpen = Utils.findRequiredViewAsType(source, R.id.tv_curtain_open, "field 'tvCurtainOpen'", MyTextViewForScale.class);
    target.tvCurtainStop = Utils.findRequiredViewAsType(source, R.id.tv_curtain_stop, "field 'tvCurtainStop'", MyTextViewForScale.class);
    target.tvCurtainClose = Utils.findRequiredViewAsType(source, R.id.tv_curtain_close, "field 'tvCurtainClose'", MyTextViewForScale.class);
  }

  @Override
  public void unbind() {
    HomeCurtainsControl target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCurtainBack = null;
    target.tvCurtainTitle = null;
    target.ivCurtainMenu = null;
    target.tvCurtainHint = null;
    target.ivCurtainIcon = null;
    target.tvCurtainSts = null;
    target.tvCurtainOpen = null;
    target.tvCurtainStop = null;
    target.tvCurtainClose = null;
  }
}
