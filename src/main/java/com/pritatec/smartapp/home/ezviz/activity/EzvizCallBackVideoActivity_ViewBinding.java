/*
 * Connects EzvizCallBackVideoActivity to activity_ezviz_callback_video: thirteen views go into the
 * activity's fields and every control listed in its @OnClick forwards clicks to OnClick.
 */
package com.pritatec.smartapp.home.ezviz.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.view.TimeAxisView;

public class EzvizCallBackVideoActivity_ViewBinding implements Unbinder {
  /**
   * Seventeen controls whose clicks go to OnClick; iv_day_add, iv_day_minus and sv_video_player
   * are also bound to fields above, so those views get both a field and a click listener.
   */
  private static final int[] CLICK_IDS = {R.id.iv_day_add, R.id.iv_day_minus, R.id.iv_full_screen,
      R.id.iv_full_screen_quit, R.id.iv_full_screen_power, R.id.iv_power, R.id.iv_full_screen_print_screen,
      R.id.iv_print_screen, R.id.iv_full_screen_sound, R.id.iv_player_sound, R.id.iv_full_screen_video,
      R.id.iv_video, R.id.iv_left, R.id.iv_play_back_10s, R.id.ll_select_calender, R.id.sv_video_player,
      R.id.tv_play_rate};

  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private EzvizCallBackVideoActivity target;

  /**
   * Same index as CLICK_IDS; kept only so unbind can take each listener off again.
   */
  private final View[] clickViews = new View[CLICK_IDS.length];

  public EzvizCallBackVideoActivity_ViewBinding(EzvizCallBackVideoActivity target) {
    // Looks views up in the whole window, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public EzvizCallBackVideoActivity_ViewBinding(final EzvizCallBackVideoActivity target, View source) {
    this.target = target;

    // Bound as a plain View, with no type check; findRequiredView throws with the quoted field
    // name in the message when the id is absent from the layout.
    target.mLlFullScreenControl = Utils.findRequiredView(source, R.id.ll_full_screen_control, "field 'mLlFullScreenControl'");
    target.mFlCallBackVideo = Utils.findRequiredViewAsType(source, R.id.fl_call_back_video, "field 'mFlCallBackVideo'", FrameLayout.class);
    target.mSvVideoPlayer = Utils.findRequiredViewAsType(source, R.id.sv_video_player, "field 'mSvVideoPlayer'", SurfaceView.class);
    target.mTvCallBackRecord = Utils.findRequiredViewAsType(source, R.id.tv_callback_record, "field 'mTvCallBackRecord'", TextView.class);
    target.mIvDayMinus = Utils.findRequiredViewAsType(source, R.id.iv_day_minus, "field 'mIvDayMinus'", ImageView.class);
    target.mIvDayAdd = Utils.findRequiredViewAsType(source, R.id.iv_day_add, "field 'mIvDayAdd'", ImageView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'mTvNothing'", TextView.class);
    target.mTavTime = Utils.findRequiredViewAsType(source, R.id.tav_time, "field 'mTavTime'", TimeAxisView.class);
    target.mSbPlayerControl = Utils.findRequiredViewAsType(source, R.id.sb_player_control, "field 'mSbPlayerControl'", SeekBar.class);
    target.mTvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'mTvBeginTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);

    // One listener is shared by all seventeen views; after a click it ignores further clicks until
    // its posted reset runs, so a quick double tap reaches OnClick once.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    };
    for (int i = 0; i < CLICK_IDS.length; i++) {
      // A missing id throws here with "method 'OnClick'" in the message, naming the binding that
      // failed.
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'OnClick'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  @Override
  public void unbind() {
    EzvizCallBackVideoActivity target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlFullScreenControl = null;
    target.mFlCallBackVideo = null;
    target.mSvVideoPlayer = null;
    target.mTvCallBackRecord = null;
    target.mIvDayMinus = null;
    target.mIvDayAdd = null;
    target.mTvDate = null;
    target.mTvTime = null;
    target.mTvNothing = null;
    target.mTavTime = null;
    target.mSbPlayerControl = null;
    target.mTvBeginTime = null;
    target.mTvEndTime = null;

    // Removing the listeners drops their reference to target, so views that outlive the activity
    // no longer call OnClick on it.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
