/*
 * Binds and releases the views of HomeFreshAirStudyActivity. The constructors look up each id
 * under a root view and assign the matching activity field. unbind sets those fields back to null.
 * The target is kept only so that unbind can run exactly once.
 */
package com.pritatec.smartapp.home.elec.activity.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.view.MyTextViewForScale;

public class HomeFreshAirStudyActivity_ViewBinding implements Unbinder {
  private HomeFreshAirStudyActivity target;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window, and the
   * content layout must already be set.
   */
  public HomeFreshAirStudyActivity_ViewBinding(HomeFreshAirStudyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeFreshAirStudyActivity_ViewBinding(HomeFreshAirStudyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is absent or the view has
    // another type, so a layout missing any of these ids cannot be bound.
    target.ivFreshBack = Utils.findRequiredViewAsType(source, R.id.iv_fresh_back, "field 'ivFreshBack'", ImageView.class);
    target.tvFreshTitle = Utils.findRequiredViewAsType(source, R.id.tv_fresh_title, "field 'tvFreshTitle'", TextView.class);
    target.ivFreshMenu = Utils.findRequiredViewAsType(source, R.id.iv_fresh_menu, "field 'ivFreshMenu'", ImageView.class);
    target.tvFreshHint = Utils.findRequiredViewAsType(source, R.id.tv_fresh_hint, "field 'tvFreshHint'", TextView.class);
    target.ivFreshFl = Utils.findRequiredViewAsType(source, R.id.iv_fresh_fl, "field 'ivFreshFl'", ImageView.class);
    target.ivFreshAutoIcon = Utils.findRequiredViewAsType(source, R.id.iv_fresh_auto_icon, "field 'ivFreshAutoIcon'", ImageView.class);
    target.ivFreshHandIcon = Utils.findRequiredViewAsType(source, R.id.iv_fresh_hand_icon, "field 'ivFreshHandIcon'", ImageView.class);
    target.tvFreshStsTxt = Utils.findRequiredViewAsType(source, R.id.tv_fresh_stsTxt, "field 'tvFreshStsTxt'", TextView.class);
    target.tvFreshOpen = Utils.findRequiredViewAsType(source, R.id.tv_fresh_open, "field 'tvFreshOpen'", MyTextViewForScale.class);
    target.tvFreshClose = Utils.findRequiredViewAsType(source, R.id.tv_fresh_close, "field 'tvFreshClose'", MyTextViewForScale.class);
    target.tvFreshAuto = Utils.findRequiredViewAsType(source, R.id.tv_fresh_auto, "field 'tvFreshAuto'", MyTextViewForScale.class);
    target.tvFreshHand = Utils.findRequiredViewAsType(source, R.id.tv_fresh_hand, "field 'tvFreshHand'", MyTextViewForScale.class);
    target.tvFreshFl = Utils.findRequiredViewAsType(source, R.id.tv_fresh_fl, "field 'tvFreshFl'", MyTextViewForScale.class);
    target.tvFreshAirStudy = Utils.findRequiredViewAsType(source, R.id.tv_fresh_air_study, "field 'tvFreshAirStudy'", MyTextViewForScale.class);
    target.tvFreshAirCancelStudy = Utils.findRequiredViewAsType(source, R.id.tv_fresh_air_cancel_study, "field 'tvFreshAirCancelStudy'", TextView.class);
    target.tvFreshAirControl = Utils.findRequiredViewAsType(source, R.id.tv_fresh_air_control, "field 'tvFreshAirControl'", MyTextViewForScale.class);
  }

  @Override
  public void unbind() {
    HomeFreshAirStudyActivity target = this.target;
    // Clearing target before anything else makes unbind single-use: a repeat call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field is null, so activity code must not touch these views once
    // unbind has run.
    target.ivFreshBack = null;
    target.tvFreshTitle = null;
    target.ivFreshMenu = null;
    target.tvFreshHint = null;
    target.ivFreshFl = null;
    target.ivFreshAutoIcon = null;
    target.ivFreshHandIcon = null;
    target.tvFreshStsTxt = null;
    target.tvFreshOpen = null;
    target.tvFreshClose = null;
    target.tvFreshAuto = null;
    target.tvFreshHand = null;
    target.tvFreshFl = null;
    target.tvFreshAirStudy = null;
    target.tvFreshAirCancelStudy = null;
    target.tvFreshAirControl = null;
  }
}
