/*
 * Connects SkimNativeVideoActivity's layout to its fields and its click handler. Six views are
 * looked up by id under the given root and cast to their field types. Eight clickable views route
 * through debouncing listeners into the single OnClick method, which switches on the view id. The
 * clickable views are also kept in fields so that unbind can detach their listeners; the surface
 * view serves as both a field and a click source. A missing id makes construction fail instead of
 * leaving a field null.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class SkimNativeVideoActivity_ViewBinding implements Unbinder {
  private SkimNativeVideoActivity target;

  /**
   * Each of these holds one clickable view from the constructor, kept only so that unbind can
   * remove its listener.
   */
  private View view7f0a0e58;

  private View view7f0a0737;

  private View view7f0a07c0;

  private View view7f0a07c1;

  private View view7f0a0700;

  private View view7f0a0704;

  private View view7f0a0701;

  private View view7f0a0705;

  /**
   * Searches from the window's decor view, so it must run after setContentView.
   */
  public SkimNativeVideoActivity_ViewBinding(SkimNativeVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SkimNativeVideoActivity_ViewBinding(final SkimNativeVideoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // One lookup serves both the field and the click binding; the description names both, so a
    // missing view reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.sv_video_player, "field 'mSvVideoPlayer' and method 'OnClick'");
    target.mSvVideoPlayer = Utils.castView(view, R.id.sv_video_player, "field 'mSvVideoPlayer'", SurfaceView.class);
    view7f0a0e58 = view;
    // The debouncing listener drops further clicks until the main thread has handled the first, so
    // rapid taps do not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mSbPlayerControl = Utils.findRequiredViewAsType(source, R.id.sb_player_control, "field 'mSbPlayerControl'", SeekBar.class);
    target.mTvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'mTvBeginTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mLlPlayerFullScreenControl = Utils.findRequiredViewAsType(source, R.id.ll_player_full_screen_control, "field 'mLlPlayerFullScreenControl'", LinearLayout.class);
    // Views bound only for clicks are not stored on the activity; their description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'OnClick'");
    view7f0a0737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_realplay_power, "method 'OnClick'");
    view7f0a07c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_realplay_sound, "method 'OnClick'");
    view7f0a07c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_full_screen, "method 'OnClick'");
    view7f0a0700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_full_screen_quit, "method 'OnClick'");
    view7f0a0704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_full_screen_power, "method 'OnClick'");
    view7f0a0701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_full_screen_sound, "method 'OnClick'");
    view7f0a0705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Works once: the target is cleared first so that a second call throws, then the fields are
   * nulled and the listeners detached so these views no longer reference the activity.
   */
  @Override
  public void unbind() {
    SkimNativeVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mSvVideoPlayer = null;
    target.mSbPlayerControl = null;
    target.mTvBeginTime = null;
    target.mTvEndTime = null;
    target.mLlPlayerFullScreenControl = null;

    view7f0a0e58.setOnClickListener(null);
    view7f0a0e58 = null;
    view7f0a0737.setOnClickListener(null);
    view7f0a0737 = null;
    view7f0a07c0.setOnClickListener(null);
    view7f0a07c0 = null;
    view7f0a07c1.setOnClickListener(null);
    view7f0a07c1 = null;
    view7f0a0700.setOnClickListener(null);
    view7f0a0700 = null;
    view7f0a0704.setOnClickListener(null);
    view7f0a0704 = null;
    view7f0a0701.setOnClickListener(null);
    view7f0a0701 = null;
    view7f0a0705.setOnClickListener(null);
    view7f0a0705 = null;
  }
}
