/*
 * Connects HomeFreshAirControl's view fields to the views of its layout. The constructor finds
 * each id under a root view, checks the class and assigns the matching field, and unbind sets
 * every field to null again. Fields are usable only after construction, and unbind may run only
 * once.
 */
package com.pritatec.smartapp.home.elec.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.view.MyTextViewForScale;

public class HomeFreshAirControl_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null afterwards means the bindings were cleared.
   */
  private HomeFreshAirControl target;

  /**
   * For an activity, the search root is its window's decor view, which contains the whole content
   * layout.
   */
  public HomeFreshAirControl_ViewBinding(HomeFreshAirControl target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeFreshAirControl_ViewBinding(HomeFreshAirControl target, View source) {
    this.target = target;

    // Each lookup throws when the id is not under source or the view has a different class, naming
    // the quoted field in the error. So any missing view aborts the binding.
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
  }

  @Override
  public void unbind() {
    HomeFreshAirControl target = this.target;
    // Calling unbind twice throws instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds references to these views.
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
  }
}
