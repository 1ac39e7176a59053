/*
 * Binds the video screen's player, control and title views from a root view into
 * LiuYingVideoPlayActivity's fields. Clicks on the play layout, the mute layout and the back image
 * go to onViewClicked through debouncing listeners. Those three click views are also stored
 * privately so that unbind can remove their listeners. unbind sets all twelve fields to null and
 * may run only once.
 */
package com.smarthome.mili.mihome.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.view.MyLinearLayout;
import com.smarthome.mili.mihome.publics.view.VideoPlayer;

public class LiuYingVideoPlayActivity_ViewBinding implements Unbinder {
  private LiuYingVideoPlayActivity target;

  /**
   * Kept only so that unbind can remove the listener on the play layout; the next two fields do
   * the same for the mute layout and the back image.
   */
  private View view2131363426;

  private View view2131363420;

  private View view2131364443;

  public LiuYingVideoPlayActivity_ViewBinding(LiuYingVideoPlayActivity target) {
    // Searches the whole window through its decor view, so the title views from the title layout
    // and the player controls are found together.
    this(target, target.getWindow().getDecorView());
  }

  public LiuYingVideoPlayActivity_ViewBinding(final LiuYingVideoPlayActivity target,
      View source) {
    this.target = target;

    View view;
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", VideoPlayer.class);
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", TextView.class);
    // The clicked view is passed on as p0, so the activity's switch recognises it by the ml_play
    // id.
    view = Utils.findRequiredView(source, R.id.ml_play, "field 'mlPlay' and method 'onViewClicked'");
    target.mlPlay = Utils.castView(view, R.id.ml_play, "field 'mlPlay'", MyLinearLayout.class);
    view2131363426 = view;
    // Debouncing filters out rapid repeat taps, so a fast double tap cannot pause and resume in
    // one go.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStop = Utils.findRequiredViewAsType(source, R.id.tv_stop, "field 'tvStop'", TextView.class);
    // ml_stop is bound only as a field and gets no listener, so tapping it never reaches
    // onViewClicked.
    target.mlStop = Utils.findRequiredViewAsType(source, R.id.ml_stop, "field 'mlStop'", MyLinearLayout.class);
    target.tvMusicMute = Utils.findRequiredViewAsType(source, R.id.tv_music_mute, "field 'tvMusicMute'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ml_music_mute, "field 'mlMusicMute' and method 'onViewClicked'");
    target.mlMusicMute = Utils.castView(view, R.id.ml_music_mute, "field 'mlMusicMute'", MyLinearLayout.class);
    view2131363420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleItiText = Utils.findRequiredViewAsType(source, R.id.title_iti_text, "field 'titleItiText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_iti_back_img, "field 'titleItiBackImg' and method 'onViewClicked'");
    target.titleItiBackImg = Utils.castView(view, R.id.title_iti_back_img, "field 'titleItiBackImg'", ImageView.class);
    view2131364443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleItiImg = Utils.findRequiredViewAsType(source, R.id.title_iti_img, "field 'titleItiImg'", ImageView.class);
    target.titleImgLayout = Utils.findRequiredViewAsType(source, R.id.title_img_layout, "field 'titleImgLayout'", RelativeLayout.class);
    // On this screen title_layout is bound only as a field and has no click handler.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiuYingVideoPlayActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video = null;
    target.tvPlay = null;
    target.mlPlay = null;
    target.tvStop = null;
    target.mlStop = null;
    target.tvMusicMute = null;
    target.mlMusicMute = null;
    target.titleItiText = null;
    target.titleItiBackImg = null;
    target.titleItiImg = null;
    target.titleImgLayout = null;
    target.titleLayout = null;

    // Each listener captured target, so it is removed before its reference is dropped; this lets
    // the activity be released.
    view2131363426.setOnClickListener(null);
    view2131363426 = null;
    view2131363420.setOnClickListener(null);
    view2131363420 = null;
    view2131364443.setOnClickListener(null);
    view2131364443 = null;
  }
}
