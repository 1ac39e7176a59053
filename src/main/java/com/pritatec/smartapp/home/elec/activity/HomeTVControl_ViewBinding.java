/*
 * Binds the view fields of the HomeTVControl activity to the views with matching ids and sets them
 * back to null on unbind, following the butterknife Unbinder contract. The one-argument
 * constructor searches from the window's decor view, while the two-argument one searches from any
 * given root. Each lookup is required and typed, so a missing id or a widget of the wrong class
 * makes construction throw. unbind works once; a second call throws because target has already
 * been cleared.
 */
package com.pritatec.smartapp.home.elec.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.view.MyTextViewForScale;

public class HomeTVControl_ViewBinding implements Unbinder {
  private HomeTVControl target;

  /**
   * Searching from the decor view means the activity's content layout must already be set on the
   * window, or the first required lookup throws.
   */
  public HomeTVControl_ViewBinding(HomeTVControl target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeTVControl_ViewBinding(HomeTVControl target, View source) {
    this.target = target;

    target.ivTvBack = Utils.findRequiredViewAsType(source, R.id.iv_tv_back, "field 'ivTvBack'", ImageView.class);
    target.tvTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tv_title, "field 'tvTvTitle'", TextView.class);
    target.ivTvMenu = Utils.findRequiredViewAsType(source, R.id.iv_tv_menu, "field 'ivTvMenu'", ImageView.class);
    target.tvTvHint = Utils.findRequiredViewAsType(source, R.id.tv_tv_hint, "field 'tvTvHint'", TextView.class);
    target.tvTvIcon = Utils.findRequiredViewAsType(source, R.id.tv_tv_icon, "field 'tvTvIcon'", ImageView.class);
    target.tvTvSts = Utils.findRequiredViewAsType(source, R.id.tv_tv_sts, "field 'tvTvSts'", TextView.class);
    // The seven keypad fields from here down expect MyTextViewForScale rather than a plain
    // TextView, so the layout must use that widget for these ids.
    target.tvTvOpen = Utils.findRequiredViewAsType(source, R.id.tv_tv_open, "field 'tvTvOpen'", MyTextViewForScale.class);
    target.tvTvMute = Utils.findRequiredViewAsType(source, R.id.tv_tv_mute, "field 'tvTvMute'", MyTextViewForScale.class);
    target.tvTvClose = Utils.findRequiredViewAsType(source, R.id.tv_tv_close, "field 'tvTvClose'", MyTextViewForScale.class);
    target.tvTvVoluUp = Utils.findRequiredViewAsType(source, R.id.tv_tv_voluUp, "field 'tvTvVoluUp'", MyTextViewForScale.class);
    target.tvTvAv = Utils.findRequiredViewAsType(source, R.id.tv_tv_av, "field 'tvTvAv'", MyTextViewForScale.class);
    target.tvTvChannelUp = Utils.findRequiredViewAsType(source, R.id.tv_tv_channelUp, "field 'tvTvChannelUp'", MyTextViewForScale.class);
    target.tvTvVoluDown = Utils.findRequiredViewAsType(source, R.id.tv_tv_voluDown, "field 'tvTvVoluDown'", MyTextViewForScale.class);
    target.tvTvSelf = Utils.findRequiredViewAsType(source, R.id.tv_tv_self, "field 'tvTvSelf'", MyTextViewForScale.class);
    target.tvTvChannelDown = Utils.findRequiredViewAsType(source, R.id.tv_tv_channelDown, "field 'tvTvChannelDown'", MyTextViewForScale.class);
  }

  @Override
  public void unbind() {
    HomeTVControl target = this.target;
    // Copying target to a local and nulling the field before clearing views makes any repeat call
    // fail at this check rather than writing into a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTvBack = null;
    target.tvTvTitle = null;
    target.ivTvMenu = null;
    target.tvTvHint = null;
    target.tvTvIcon = null;
    target.tvTvSts = null;
    target.tvTvOpen = null;
    target.tvTvMute = null;
    target.tvTvClose = null;
    target.tvTvVoluUp = null;
    target.tvTvAv = null;
    target.tvTvChannelUp = null;
    target.tvTvVoluDown = null;
    target.tvTvSelf = null;
    target.tvTvChannelDown = null;
  }
}
