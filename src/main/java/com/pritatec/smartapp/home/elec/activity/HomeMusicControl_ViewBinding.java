/*
 * Connects sixteen HomeMusicControl view fields to the views with the matching ids, using the same
 * find-and-cast lookup for each. unbind later nulls every field and drops the target reference, so
 * the views can be released with their layout.
 */
package com.pritatec.smartapp.home.elec.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class HomeMusicControl_ViewBinding implements Unbinder {
  private HomeMusicControl target;

  /**
   * Uses the activity window's decor view as the root for every lookup. The activity's content
   * must already be set, or the required views will not be found.
   */
  public HomeMusicControl_ViewBinding(HomeMusicControl target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The root view is passed in explicitly, so the fields can be filled from any view tree that
   * holds these ids. Every lookup is required and typed: a missing id or a view of another class
   * fails here, and the error names the quoted field.
   */
  public HomeMusicControl_ViewBinding(HomeMusicControl target, View source) {
    this.target = target;

    target.ivMusicControlBack = Utils.findRequiredViewAsType(source, R.id.iv_music_control_back, "field 'ivMusicControlBack'", ImageView.class);
    target.tvMusicControlTitle = Utils.findRequiredViewAsType(source, R.id.tv_music_control_title, "field 'tvMusicControlTitle'", TextView.class);
    target.ivMusicControlClose = Utils.findRequiredViewAsType(source, R.id.iv_music_control_close, "field 'ivMusicControlClose'", ImageView.class);
    target.tvMusicControlSd = Utils.findRequiredViewAsType(source, R.id.tv_music_control_sd, "field 'tvMusicControlSd'", TextView.class);
    target.tvMusicControlStand = Utils.findRequiredViewAsType(source, R.id.tv_music_control_stand, "field 'tvMusicControlStand'", TextView.class);
    target.ivMusicControlIcon = Utils.findRequiredViewAsType(source, R.id.iv_music_control_icon, "field 'ivMusicControlIcon'", ImageView.class);
    target.tvMusicControlHint = Utils.findRequiredViewAsType(source, R.id.tv_music_control_hint, "field 'tvMusicControlHint'", TextView.class);
    target.ivMusicControlVolDown = Utils.findRequiredViewAsType(source, R.id.iv_music_control_volDown, "field 'ivMusicControlVolDown'", ImageView.class);
    // The only SeekBar in this screen's bindings. All other fields are ImageView or TextView.
    target.sbMusicControlBar = Utils.findRequiredViewAsType(source, R.id.sb_music_control_bar, "field 'sbMusicControlBar'", SeekBar.class);
    target.ivMusicControlUp = Utils.findRequiredViewAsType(source, R.id.iv_music_control_up, "field 'ivMusicControlUp'", ImageView.class);
    target.ivMusicControlVol = Utils.findRequiredViewAsType(source, R.id.iv_music_control_vol, "field 'ivMusicControlVol'", ImageView.class);
    target.ivMusicControlLast = Utils.findRequiredViewAsType(source, R.id.iv_music_control_last, "field 'ivMusicControlLast'", ImageView.class);
    target.ivMusicControlStop = Utils.findRequiredViewAsType(source, R.id.iv_music_control_stop, "field 'ivMusicControlStop'", ImageView.class);
    target.ivMusicControlNext = Utils.findRequiredViewAsType(source, R.id.iv_music_control_next, "field 'ivMusicControlNext'", ImageView.class);
    target.ivMusicControlSts = Utils.findRequiredViewAsType(source, R.id.iv_music_control_sts, "field 'ivMusicControlSts'", ImageView.class);
    target.ivMusicMenu = Utils.findRequiredViewAsType(source, R.id.iv_music_menu, "field 'ivMusicMenu'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeMusicControl target = this.target;
    // target is nulled on the first call, so the check makes any later unbind throw instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMusicControlBack = null;
    target.tvMusicControlTitle = null;
    target.ivMusicControlClose = null;
    target.tvMusicControlSd = null;
    target.tvMusicControlStand = null;
    target.ivMusicControlIcon = null;
    target.tvMusicControlHint = null;
    target.ivMusicControlVolDown = null;
    target.sbMusicControlBar = null;
    target.ivMusicControlUp = null;
    target.ivMusicControlVol = null;
    target.ivMusicControlLast = null;
    target.ivMusicControlStop = null;
    target.ivMusicControlNext = null;
    target.ivMusicControlSts = null;
    target.ivMusicMenu = null;
  }
}
