/*
 * Binds each view field of HomeRemoteStudyActivity to the view with the matching id in its layout,
 * and later releases them. A constructor stores the target and fills every field from a root view,
 * casting each view to the field's declared type. unbind then clears the target reference and
 * nulls every bound field. Binding must come first and unbind may run only once, because a second
 * call throws.
 */
package com.pritatec.smartapp.home.elec.activity.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.view.MyTextViewForScale;

public class HomeRemoteStudyActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private HomeRemoteStudyActivity target;

  /**
   * Searches from the window's decor view, so the activity's content layout must already be set or
   * the required lookups below fail.
   */
  public HomeRemoteStudyActivity_ViewBinding(HomeRemoteStudyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Stores the target before any lookup, so unbind can later reach the same activity.
   */
  public HomeRemoteStudyActivity_ViewBinding(HomeRemoteStudyActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class fails here, and the quoted
    // field name goes into that error message.
    target.ivRemoteBack = Utils.findRequiredViewAsType(source, R.id.iv_remote_back, "field 'ivRemoteBack'", ImageView.class);
    target.tvRemoteTitle = Utils.findRequiredViewAsType(source, R.id.tv_remote_title, "field 'tvRemoteTitle'", TextView.class);
    target.ivRemoteMenu = Utils.findRequiredViewAsType(source, R.id.iv_remote_menu, "field 'ivRemoteMenu'", ImageView.class);
    target.tvRemoteHint = Utils.findRequiredViewAsType(source, R.id.tv_remote_hint, "field 'tvRemoteHint'", TextView.class);
    target.tvRemoteIcon = Utils.findRequiredViewAsType(source, R.id.tv_remote_icon, "field 'tvRemoteIcon'", ImageView.class);
    target.tvRemoteSts = Utils.findRequiredViewAsType(source, R.id.tv_remote_sts, "field 'tvRemoteSts'", TextView.class);
    target.tvRemoteOpen = Utils.findRequiredViewAsType(source, R.id.tv_remote_open, "field 'tvRemoteOpen'", MyTextViewForScale.class);
    target.tvRemoteClose = Utils.findRequiredViewAsType(source, R.id.tv_remote_close, "field 'tvRemoteClose'", MyTextViewForScale.class);
    target.tvRemoteSelf1 = Utils.findRequiredViewAsType(source, R.id.tv_remote_self1, "field 'tvRemoteSelf1'", MyTextViewForScale.class);
    target.tvRemoteSelf2 = Utils.findRequiredViewAsType(source, R.id.tv_remote_self2, "field 'tvRemoteSelf2'", MyTextViewForScale.class);
    target.tvRemoteSelf3 = Utils.findRequiredViewAsType(source, R.id.tv_remote_self3, "field 'tvRemoteSelf3'", MyTextViewForScale.class);
    target.tvRemoteSelf4 = Utils.findRequiredViewAsType(source, R.id.tv_remote_self4, "field 'tvRemoteSelf4'", MyTextViewForScale.class);
    target.tvRemoteSelf5 = Utils.findRequiredViewAsType(source, R.id.tv_remote_self5, "field 'tvRemoteSelf5'", MyTextViewForScale.class);
    target.tvRemoteSelf6 = Utils.findRequiredViewAsType(source, R.id.tv_remote_self6, "field 'tvRemoteSelf6'", MyTextViewForScale.class);
    target.tvRemoteStudy = Utils.findRequiredViewAsType(source, R.id.tv_remote_study, "field 'tvRemoteStudy'", MyTextViewForScale.class);
    target.tvRemoteCancelStudy = Utils.findRequiredViewAsType(source, R.id.tv_remote_cancel_study, "field 'tvRemoteCancelStudy'", TextView.class);
    target.tvRemoteControl = Utils.findRequiredViewAsType(source, R.id.tv_remote_control, "field 'tvRemoteControl'", MyTextViewForScale.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the views can still be nulled
    // below.
    HomeRemoteStudyActivity target = this.target;
    // A second unbind finds null here and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a partly finished unbind counts as done.
    this.target = null;

    // After these assignments the activity keeps no references to its views.
    target.ivRemoteBack = null;
    target.tvRemoteTitle = null;
    target.ivRemoteMenu = null;
    target.tvRemoteHint = null;
    target.tvRemoteIcon = null;
    target.tvRemoteSts = null;
    target.tvRemoteOpen = null;
    target.tvRemoteClose = null;
    target.tvRemoteSelf1 = null;
    target.tvRemoteSelf2 = null;
    target.tvRemoteSelf3 = null;
    target.tvRemoteSelf4 = null;
    target.tvRemoteSelf5 = null;
    target.tvRemoteSelf6 = null;
    target.tvRemoteStudy = null;
    target.tvRemoteCancelStudy = null;
    target.tvRemoteControl = null;
  }
}
