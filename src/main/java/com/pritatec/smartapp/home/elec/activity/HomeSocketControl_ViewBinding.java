/*
 * Connects the views of a HomeSocketControl screen to its fields and clears them on unbind. The
 * views fall into three groups: the header (back, title, menu), the main socket panel with hint,
 * power, icon, state and status texts and five scalable action buttons, and a no-data panel with
 * an image, container, back button and reason text. Every lookup is required, so the layout must
 * contain all nineteen ids with the stated types. Construction either fills every field or fails
 * with an exception that names the first missing field. unbind() works once: it drops its own
 * reference first and then nulls each field.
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
import com.smarthome.mili.mihome.family.view.MyTextViewForScale;

public class HomeSocketControl_ViewBinding implements Unbinder {
  private HomeSocketControl target;

  public HomeSocketControl_ViewBinding(HomeSocketControl target) {
    // The decor view is searched, so the activity's content layout must already be set; calling
    // this earlier makes the first lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  public HomeSocketControl_ViewBinding(HomeSocketControl target, View source) {
    this.target = target;

    target.ivHomeSocketBack = Utils.findRequiredViewAsType(source, R.id.iv_home_socket_back, "field 'ivHomeSocketBack'", ImageView.class);
    // ivHomeSocketTitle is looked up as a TextView, not an ImageView, so the layout must hold a
    // TextView under iv_home_socket_title.
    target.ivHomeSocketTitle = Utils.findRequiredViewAsType(source, R.id.iv_home_socket_title, "field 'ivHomeSocketTitle'", TextView.class);
    target.ivHomeSocketMenu = Utils.findRequiredViewAsType(source, R.id.iv_home_socket_menu, "field 'ivHomeSocketMenu'", ImageView.class);
    target.tvHomeSocketHint = Utils.findRequiredViewAsType(source, R.id.tv_home_socket_hint, "field 'tvHomeSocketHint'", TextView.class);
    target.tvHomeSocketHintPower = Utils.findRequiredViewAsType(source, R.id.tv_home_socket_hintPower, "field 'tvHomeSocketHintPower'", TextView.class);
    target.ivHomeSocketIcon = Utils.findRequiredViewAsType(source, R.id.iv_home_socket_icon, "field 'ivHomeSocketIcon'", ImageView.class);
    target.tvHomeSocketHint1 = Utils.findRequiredViewAsType(source, R.id.tv_home_socket_hint1, "field 'tvHomeSocketHint1'", TextView.class);
    target.tvHomeSocketState = Utils.findRequiredViewAsType(source, R.id.tv_home_socket_state, "field 'tvHomeSocketState'", TextView.class);
    target.tvHomeSocketStsTxt = Utils.findRequiredViewAsType(source, R.id.tv_home_socket_stsTxt, "field 'tvHomeSocketStsTxt'", TextView.class);
    // The open, close, timing, count-down and statistics buttons are looked up as
    // MyTextViewForScale, so the views under these ids must be that class or one derived from it.
    target.tvHomeSocketOpen = Utils.findRequiredViewAsType(source, R.id.tv_home_socket_open, "field 'tvHomeSocketOpen'", MyTextViewForScale.class);
    target.tvHomeSocketClose = Utils.findRequiredViewAsType(source, R.id.tv_home_socket_close, "field 'tvHomeSocketClose'", MyTextViewForScale.class);
    target.tvHomeSocketTiming = Utils.findRequiredViewAsType(source, R.id.tv_home_socket_timing, "field 'tvHomeSocketTiming'", MyTextViewForScale.class);
    target.tvHomeSocketCountDown = Utils.findRequiredViewAsType(source, R.id.tv_home_socket_countDown, "field 'tvHomeSocketCountDown'", MyTextViewForScale.class);
    target.tvHomeSocketStatistics = Utils.findRequiredViewAsType(source, R.id.tv_home_socket_statistics, "field 'tvHomeSocketStatistics'", MyTextViewForScale.class);
    // The no-data views are bound together with the main panel, so both panels must be present in
    // the same layout even though only one may be visible at a time.
    target.viewNodataImg = Utils.findRequiredViewAsType(source, R.id.view_nodataImg, "field 'viewNodataImg'", ImageView.class);
    target.llNodataDevice = Utils.findRequiredViewAsType(source, R.id.ll_nodata_device, "field 'llNodataDevice'", LinearLayout.class);
    target.ivNodataBack = Utils.findRequiredViewAsType(source, R.id.iv_nodata_back, "field 'ivNodataBack'", ImageView.class);
    target.tvNodataReason = Utils.findRequiredViewAsType(source, R.id.tv_nodata_reason, "field 'tvNodataReason'", TextView.class);
    // reHomeSocketView is looked up last, so if earlier views are missing, the error names one of
    // those fields and not this one.
    target.reHomeSocketView = Utils.findRequiredViewAsType(source, R.id.re_home_socket_view, "field 'reHomeSocketView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeSocketControl target = this.target;
    // Drop the reference before clearing the fields so a second unbind() fails fast on the null
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound; the activity must not touch these
    // views after this point.
    target.ivHomeSocketBack = null;
    target.ivHomeSocketTitle = null;
    target.ivHomeSocketMenu = null;
    target.tvHomeSocketHint = null;
    target.tvHomeSocketHintPower = null;
    target.ivHomeSocketIcon = null;
    target.tvHomeSocketHint1 = null;
    target.tvHomeSocketState = null;
    target.tvHomeSocketStsTxt = null;
    target.tvHomeSocketOpen = null;
    target.tvHomeSocketClose = null;
    target.tvHomeSocketTiming = null;
    target.tvHomeSocketCountDown = null;
    target.tvHomeSocketStatistics = null;
    target.viewNodataImg = null;
    target.llNodataDevice = null;
    target.ivNodataBack = null;
    target.tvNodataReason = null;
    target.reHomeSocketView = null;
  }
}
