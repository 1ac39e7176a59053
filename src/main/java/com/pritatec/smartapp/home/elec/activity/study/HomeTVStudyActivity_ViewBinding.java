/*
 * Binds each view field of HomeTVStudyActivity to the view with the matching id, and clears those
 * fields again on unbind. The constructor records the activity and fills all fields from one root
 * view, casting each view to its field's type. unbind drops the stored activity first, then nulls
 * every field, and it refuses to run twice.
 */
package com.pritatec.smartapp.home.elec.activity.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.view.MyTextViewForScale;

public class HomeTVStudyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is null once unbind has run, which marks the binding as spent.
   */
  private HomeTVStudyActivity target;

  /**
   * Uses the window's decor view as the search root, so the TV layout must already be inflated
   * when this runs.
   */
  public HomeTVStudyActivity_ViewBinding(HomeTVStudyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Keeps the target so unbind can reach it, then looks up every field from the given root view.
   */
  public HomeTVStudyActivity_ViewBinding(HomeTVStudyActivity target, View source) {
    this.target = target;

    // Required lookups: an absent id or a view of a different class fails here, naming the quoted
    // field in the error.
    target.ivTvBack = Utils.findRequiredViewAsType(source, R.id.iv_tv_back, "field 'ivTvBack'", ImageView.class);
    target.tvTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tv_title, "field 'tvTvTitle'", TextView.class);
    target.ivTvMenu = Utils.findRequiredViewAsType(source, R.id.iv_tv_menu, "field 'ivTvMenu'", ImageView.class);
    target.tvTvHint = Utils.findRequiredViewAsType(source, R.id.tv_tv_hint, "field 'tvTvHint'", TextView.class);
    target.tvTvIcon = Utils.findRequiredViewAsType(source, R.id.tv_tv_icon, "field 'tvTvIcon'", ImageView.class);
    target.tvTvSts = Utils.findRequiredViewAsType(source, R.id.tv_tv_sts, "field 'tvTvSts'", TextView.class);
    target.tvTvOpen = Utils.findRequiredViewAsType(source, R.id.tv_tv_open, "field 'tvTvOpen'", MyTextViewForScale.class);
    target.tvTvMute = Utils.findRequiredViewAsType(source, R.id.tv_tv_mute, "field 'tvTvMute'", MyTextViewForScale.class);
    target.tvTvClose = Utils.findRequiredViewAsType(source, R.id.tv_tv_close, "field 'tvTvClose'", MyTextViewForScale.class);
    target.tvTvVoluUp = Utils.findRequiredViewAsType(source, R.id.tv_tv_voluUp, "field 'tvTvVoluUp'", MyTextViewForScale.class);
    target.tvTvAv = Utils.findRequiredViewAsType(source, R.id.tv_tv_av, "field 'tvTvAv'", MyTextViewForScale.class);
    target.tvTvChannelUp = Utils.findRequiredViewAsType(source, R.id.tv_tv_channelUp, "field 'tvTvChannelUp'", MyTextViewForScale.class);
    target.tvTvVoluDown = Utils.findRequiredViewAsType(source, R.id.tv_tv_voluDown, "field 'tvTvVoluDown'", MyTextViewForScale.class);
    target.tvTvSelf = Utils.findRequiredViewAsType(source, R.id.tv_tv_self, "field 'tvTvSelf'", MyTextViewForScale.class);
    target.tvTvChannelDown = Utils.findRequiredViewAsType(source, R.id.tv_tv_channelDown, "field 'tvTvChannelDown'", MyTextViewForScale.class);
    target.tvTvStudy = Utils.findRequiredViewAsType(source, R.id.tv_tv_study, "field 'tvTvStudy'", MyTextViewForScale.class);
    target.tvTvCancelStudy = Utils.findRequiredViewAsType(source, R.id.tv_tv_cancel_study, "field 'tvTvCancelStudy'", TextView.class);
    target.tvTvControl = Utils.findRequiredViewAsType(source, R.id.tv_tv_control, "field 'tvTvControl'", MyTextViewForScale.class);
  }

  @Override
  public void unbind() {
    // Takes a local copy so the fields can still be cleared after the stored reference is dropped.
    HomeTVStudyActivity target = this.target;
    // A repeated call throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so any later call sees the binding as used.
    this.target = null;

    // Nulling every field leaves the activity holding none of its views.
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
    target.tvTvStudy = null;
    target.tvTvCancelStudy = null;
    target.tvTvControl = null;
  }
}
