/*
 * Looks up each view field of a HomeRemoteControl screen by id in a source view, and clears those
 * fields on unbind. The one-argument constructor searches the activity window's decor view, so the
 * layout must already be set. Every lookup is required, so a missing id or a view of the wrong
 * class fails at construction instead of leaving a null field for the activity to hit later.
 * unbind nulls all fourteen fields once and throws if it is called again.
 */
package com.pritatec.smartapp.home.elec.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.view.MyTextViewForScale;

public class HomeRemoteControl_ViewBinding implements Unbinder {
  private HomeRemoteControl target;

  public HomeRemoteControl_ViewBinding(HomeRemoteControl target) {
    // Delegates with the window content as the search root, so all fourteen ids must be present in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public HomeRemoteControl_ViewBinding(HomeRemoteControl target, View source) {
    // The target is kept only so that unbind can reach its fields later.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an instance of the
    // class given; the quoted field name appears in that message.
    target.ivRemoteBack = Utils.findRequiredViewAsType(source, R.id.iv_remote_back, "field 'ivRemoteBack'", ImageView.class);
    target.tvRemoteTitle = Utils.findRequiredViewAsType(source, R.id.tv_remote_title, "field 'tvRemoteTitle'", TextView.class);
    target.ivRemoteMenu = Utils.findRequiredViewAsType(source, R.id.iv_remote_menu, "field 'ivRemoteMenu'", ImageView.class);
    target.tvRemoteHint = Utils.findRequiredViewAsType(source, R.id.tv_remote_hint, "field 'tvRemoteHint'", TextView.class);
    target.tvRemoteIcon = Utils.findRequiredViewAsType(source, R.id.tv_remote_icon, "field 'tvRemoteIcon'", ImageView.class);
    target.tvRemoteSts = Utils.findRequiredViewAsType(source, R.id.tv_remote_sts, "field 'tvRemoteSts'", TextView.class);
    target.tvRemoteOpen = Utils.findRequiredViewAsType(source, R.id.tv_remote_open, "field 'tvRemoteOpen'", MyTextViewForScale.class);
    target.tvRemoteClose = Utils.findRequiredViewAsType(source, R.id.tv_remote_close, "field 'tvRemoteClose'", MyTextViewForScale.class);
    // The six custom buttons are bound as MyTextViewForScale, so the layout must use that class
    // for each of them.
    target.tvRemoteSelf1 = Utils.findRequiredViewAsType(source, R.id.tv_remote_self1, "field 'tvRemoteSelf1'", MyTextViewForScale.class);
    target.tvRemoteSelf2 = Utils.findRequiredViewAsType(source, R.id.tv_remote_self2, "field 'tvRemoteSelf2'", MyTextViewForScale.class);
    target.tvRemoteSelf3 = Utils.findRequiredViewAsType(source, R.id.tv_remote_self3, "field 'tvRemoteSelf3'", MyTextViewForScale.class);
    target.tvRemoteSelf4 = Utils.findRequiredViewAsType(source, R.id.tv_remote_self4, "field 'tvRemoteSelf4'", MyTextViewForScale.class);
    target.tvRemoteSelf5 = Utils.findRequiredViewAsType(source, R.id.tv_remote_self5, "field 'tvRemoteSelf5'", MyTextViewForScale.class);
    target.tvRemoteSelf6 = Utils.findRequiredViewAsType(source, R.id.tv_remote_self6, "field 'tvRemoteSelf6'", MyTextViewForScale.class);
  }

  @Override
  public void unbind() {
    HomeRemoteControl target = this.target;
    // Guards against a second unbind, which would otherwise null fields of an already released
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a later unbind call throws even though this one
    // has not finished.
    this.target = null;

    // Nulling each field means the activity no longer holds its views once unbinding is done.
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
  }
}
