/*
 * Connects the camera-function layout to EzvizCameraFuncActivity. The constructor looks up each
 * view by id and stores it in the activity's fields. It also gives the tappable views debounced
 * listeners, and every listener sends the tap to the activity's single onClick(View). Views that
 * carry a listener are also kept in this binder's own fields so unbind() can detach them later.
 * Binding searches the window, so the layout must already be set. unbind() undoes everything, and
 * it can run only once.
 */
package com.pritatec.smartapp.home.ezviz.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.horcrux.svg.R;

/**
 * One binder belongs to one activity instance and holds a reference to it until unbind() clears
 * it.
 */
public class EzvizCameraFuncActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here as its "already cleared"
   * marker.
   */
  private EzvizCameraFuncActivity target;

  /**
   * Each clickable view is held here so unbind() can remove its listener. For the full-screen,
   * PTZ, talk, screenshot, video, settings and back views this is the only reference, because no
   * activity field receives them.
   */
  private View screenPlayClick;
  private View realPlayPowerClick;
  private View realPlaySoundClick;
  private View realPlayQualityClick;
  private View sdCardSaveClick;
  private View fullScreenTalkClick;
  private View fullScreenClick;
  private View fullScreenPtzControlClick;
  private View ptzControlClick;
  private View talkClick;
  private View printScreenClick;
  private View videoClick;
  private View rightSettingClick;
  private View leftClick;

  /**
   * Searches the whole window through its decor view, so it must run after setContentView or the
   * required lookups fail.
   */
  public EzvizCameraFuncActivity_ViewBinding(EzvizCameraFuncActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or a view of the wrong class stops binding with an
   * exception whose message includes the quoted description. target is final because each
   * anonymous listener captures it.
   */
  public EzvizCameraFuncActivity_ViewBinding(final EzvizCameraFuncActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSvRealPlay = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.sv_realplay, "field 'mSvRealPlay'", SurfaceView.class);
    // For views that are both a field and a click source, the view is found once, cast for the
    // field, and the same reference is saved and given the listener.
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.iv_screen_play, "field 'mIvScreenPlay' and method 'onClick'");
    target.mIvScreenPlay = Utils.castView(view, com.smarthome.mili.mihome.R.id.iv_screen_play, "field 'mIvScreenPlay'", ImageView.class);
    screenPlayClick = view;
    // DebouncingOnClickListener forwards a tap only if no other debounced tap was handled in the
    // same main-thread pass. Its flag is shared by all such listeners, so two buttons hit at once
    // reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All listeners call the same onClick with the tapped view, so onClick must tell the
        // buttons apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.iv_realplay_power, "field 'mIvRealPlay' and method 'onClick'");
    target.mIvRealPlay = Utils.castView(view, com.smarthome.mili.mihome.R.id.iv_realplay_power, "field 'mIvRealPlay'", ImageView.class);
    realPlayPowerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.iv_realplay_sound, "field 'mIvRealPlaySound' and method 'onClick'");
    target.mIvRealPlaySound = Utils.castView(view, com.smarthome.mili.mihome.R.id.iv_realplay_sound, "field 'mIvRealPlaySound'", ImageView.class);
    realPlaySoundClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.btn_realplay_quality, "field 'mBtnRealPlayQuality' and method 'onClick'");
    target.mBtnRealPlayQuality = Utils.castView(view, com.smarthome.mili.mihome.R.id.btn_realplay_quality, "field 'mBtnRealPlayQuality'", Button.class);
    realPlayQualityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRealPlayRecord = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.tv_realplay_record, "field 'mTvRealPlayRecord'", TextView.class);
    target.mTvRealPlayTalk = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.tv_realplay_talk, "field 'mTvRealPlayTalk'", TextView.class);
    target.mFlRealPlay = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.fl_realplay_play, "field 'mFlRealPlay'", FrameLayout.class);
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.tv_sdcard_save, "field 'mTvSdCardSave' and method 'onClick'");
    target.mTvSdCardSave = Utils.castView(view, com.smarthome.mili.mihome.R.id.tv_sdcard_save, "field 'mTvSdCardSave'", TextView.class);
    sdCardSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLLFullScreenTool = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.ll_full_screen_tool, "field 'mLLFullScreenTool'", LinearLayout.class);
    target.ivFullScreenPlay = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.iv_full_screen_power, "field 'ivFullScreenPlay'", ImageView.class);
    target.mIvFullScreenSound = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.iv_full_screen_sound, "field 'mIvFullScreenSound'", ImageView.class);
    target.mIvFullScreenQuit = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.iv_full_screen_quit, "field 'mIvFullScreenQuit'", ImageView.class);
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.iv_full_screen_talk, "field 'mIvFullScreenTalk' and method 'onClick'");
    target.mIvFullScreenTalk = Utils.castView(view, com.smarthome.mili.mihome.R.id.iv_full_screen_talk, "field 'mIvFullScreenTalk'", ImageView.class);
    fullScreenTalkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are bound only for their clicks: no activity field receives them, so
    // each description names just the method.
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.iv_full_screen, "method 'onClick'");
    fullScreenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.iv_full_screen_ptz_control, "method 'onClick'");
    fullScreenPtzControlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.tv_ptz_control, "method 'onClick'");
    ptzControlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.tv_talk, "method 'onClick'");
    talkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.iv_print_screen, "method 'onClick'");
    printScreenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.tv_video, "method 'onClick'");
    videoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.iv_right_setting, "method 'onClick'");
    rightSettingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    leftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The first call sets target to null, so a second call throws IllegalStateException. The local
   * copy lets the method keep clearing the activity's fields after that marker is set.
   */
  @Override
  public void unbind() {
    EzvizCameraFuncActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views once binding ends.
    target.mTvTitle = null;
    target.mSvRealPlay = null;
    target.mIvScreenPlay = null;
    target.mIvRealPlay = null;
    target.mIvRealPlaySound = null;
    target.mBtnRealPlayQuality = null;
    target.mTvRealPlayRecord = null;
    target.mTvRealPlayTalk = null;
    target.mFlRealPlay = null;
    target.mTvSdCardSave = null;
    target.mLLFullScreenTool = null;
    target.ivFullScreenPlay = null;
    target.mIvFullScreenSound = null;
    target.mIvFullScreenQuit = null;
    target.mIvFullScreenTalk = null;

    // Removing each listener breaks the link from the view to the anonymous listener, and through
    // it to target. The binder's own reference is then dropped. Listeners are cleared in the same
    // order the constructor attached them.
    screenPlayClick.setOnClickListener(null);
    screenPlayClick = null;
    realPlayPowerClick.setOnClickListener(null);
    realPlayPowerClick = null;
    realPlaySoundClick.setOnClickListener(null);
    realPlaySoundClick = null;
    realPlayQualityClick.setOnClickListener(null);
    realPlayQualityClick = null;
    sdCardSaveClick.setOnClickListener(null);
    sdCardSaveClick = null;
    fullScreenTalkClick.setOnClickListener(null);
    fullScreenTalkClick = null;
    fullScreenClick.setOnClickListener(null);
    fullScreenClick = null;
    fullScreenPtzControlClick.setOnClickListener(null);
    fullScreenPtzControlClick = null;
    ptzControlClick.setOnClickListener(null);
    ptzControlClick = null;
    talkClick.setOnClickListener(null);
    talkClick = null;
    printScreenClick.setOnClickListener(null);
    printScreenClick = null;
    videoClick.setOnClickListener(null);
    videoClick = null;
    rightSettingClick.setOnClickListener(null);
    rightSettingClick = null;
    leftClick.setOnClickListener(null);
    leftClick = null;
  }
}
