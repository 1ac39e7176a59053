/*
 * Plays back a camera device's stored recordings for one device serial, one day at a time. On
 * start, and whenever the day changes, a background query lists that day's record segments. The
 * main-thread handler then picks one segment, builds a fresh player on the surface and starts it.
 * Time-axis drags, the 10-second rewind, the landscape seek bar and the calendar picker all feed
 * the same handler messages, tied together by mCurrCalendar, mRecordFileList, mRecordFile and
 * mStatus. A self-rescheduling one-second message keeps the axis and progress in step with the
 * player's on-screen time, and when a segment ends playback moves on to the next one. Screenshots
 * and local recordings are written to app files after a free-space check.
 */
package com.pritatec.smartapp.home.ezviz.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.pritatec.smartapp.main.app.AppFileManager;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.MineGalleryActivity;
import com.smarthome.mili.mihome.family.db.dao.DaoEzvizDeviceInfo;
import com.smarthome.mili.mihome.family.db.dao.DaoEzvizDeviceVeryCode;
import com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo;
import com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceVeryCode;
import com.smarthome.mili.mihome.family.utils.AudioPlayUtils;
import com.smarthome.mili.mihome.family.utils.NotifyHandler;
import com.smarthome.mili.mihome.family.utils.ScreenOrientationHelper;
import com.smarthome.mili.mihome.family.view.TimeAxisView;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.FileUtils;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.NavigationBarUtils;
import com.smarthome.mili.mihome.publics.utils.StatusBarUtil;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.smarthome.mili.mihome.publics.utils.UIHelper;
import com.videogo.exception.BaseException;
import com.videogo.exception.InnerException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDKListener;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.EzvizAPI;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.videogo.openapi.bean.EZStorageStatus;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.LocalInfo;
import com.videogo.util.MediaScanner;
import com.videogo.util.SDCardUtil;
import com.videogo.widget.CheckTextButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Desc:萤石摄像头回调视频播放界面
 */
public class EzvizCallBackVideoActivity extends BaseActivity implements SurfaceHolder.Callback, Handler.Callback, SeekBar.OnSeekBarChangeListener {

    // 播放器回调消息
    private static final int MSG_CURRENT_RECORD_SINGLE_END = 201;
    /**
     * Codes the player delivers through the handler given to it in startPlayCallBackVideo;
     * handleMessage treats 201 as the end of the current segment, so these must stay distinct from
     * the internal codes below.
     */
    private static final int MSG_PLAY_RECORD_SUCCEED = 205;
    private static final int MSG_PLAY_FAIL = 206;
    // 界面内部消息
    private static final int MSG_CAPTURE_SUCCEED = 4099;
    /**
     * Posted by this activity's own background tasks and timers, then handled on the main thread
     * in handleMessage.
     */
    private static final int MSG_GET_REMOTE_RECORD_SUCCESS = 4100;
    private static final int MSG_PLAY_SELECT_TIME_RECORD = 4101;
    private static final int MSG_UPDATE_TIME = 4102;
    private static final int MSG_GET_REMOTE_RECORD_FAILED = 4104;

    /**
     * Request code matched in onActivityResult to recognise the calendar picker's answer.
     */
    private static final int REQUEST_SELECT_DATE_CALLBACK_VIDEO = 0;
    /**
     * Milliseconds handed to showDoingDialog as the longest wait while a player starts, that is 15
     * seconds.
     */
    private static final int TIME_START_VIDEO_TIME_OUT = 15000;

    // 播放状态
    private static final int STATUS_PLAY = 0;
    /**
     * Values held in mStatus: stopPlayCallBackVideo and pausePlayback set STOP,
     * startPlayCallBackVideo sets START, the play-success message sets PLAYING and resumePlayback
     * sets PLAY. Only START and PLAYING block a new start.
     */
    private static final int STATUS_START = 1;
    private static final int STATUS_STOP = 2;
    private static final int STATUS_PLAYING = 3;

    @BindView(R.id.ll_full_screen_control)
    View mLlFullScreenControl;
    @BindView(R.id.fl_call_back_video)
    FrameLayout mFlCallBackVideo;
    @BindView(R.id.sv_video_player)
    SurfaceView mSvVideoPlayer;
    @BindView(R.id.tv_callback_record)
    TextView mTvCallBackRecord;
    @BindView(R.id.iv_day_minus)
    ImageView mIvDayMinus;
    @BindView(R.id.iv_day_add)
    ImageView mIvDayAdd;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_nothing)
    TextView mTvNothing;
    @BindView(R.id.tav_time)
    TimeAxisView mTavTime;
    @BindView(R.id.sb_player_control)
    SeekBar mSbPlayerControl;
    @BindView(R.id.tv_begin_time)
    TextView mTvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;

    /**
     * Posted from the download callback when a local recording is saved; its value differs from
     * every static code above, which handleMessage relies on to tell them apart.
     */
    private final int MSG_RECORD_SAVE_HINT = 4;
    private AudioPlayUtils mAudioPlayUtils;
    /**
     * Main-thread handler for all the codes above. It is also given to each player and set to null
     * in onDestroy, which is why every post checks for null first.
     */
    private NotifyHandler mHandler;
    /**
     * Prints only the minute and second fields of a Date built from a millisecond span, for the
     * landscape progress labels.
     */
    private SimpleDateFormat mMinuteSecondFormat = new SimpleDateFormat("mm:ss", Locale.CHINA);

    {
        mMinuteSecondFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    /**
     * Produces a date part and a time part joined by one space; changeCalendar splits on that
     * space to fill two labels.
     */
    private SimpleDateFormat mDateTimeFormat = new SimpleDateFormat("M月d日 HH:mm:ss", Locale.CHINA);
    private String mDeviceName;
    private ScreenOrientationHelper mScreenOrientationHelper;
    /**
     * Kept here so full-screen clicks can flip it before updateScreenUIByOrientation applies it;
     * onConfigurationChanged overwrites it with the real orientation.
     */
    private int mOrientation = Configuration.ORIENTATION_PORTRAIT;
    private String mDeviceSerial;
    private ImageView mIvThumbnial;
    private EZPlayer mEZPlayer;
    private SurfaceHolder mShPlayer;
    /**
     * Selected moment shared by the axis, rewind and calendar flows. The record query uses only
     * its year, month and day, while playSelectTimeRecord matches its exact instant against
     * segments.
     */
    private Calendar mCurrCalendar;
    /**
     * Segment loaded in the player. Its start and stop times drive progress, seeking and the
     * end-of-segment handoff; it is null when the day has no recordings or the query failed.
     */
    private EZDeviceRecordFile mRecordFile;
    /**
     * The day's segments from the device query, written on an I/O thread and read on the main
     * thread; set to null on an empty or failed result.
     */
    private List<EZDeviceRecordFile> mRecordFileList;
    private int mStatus = STATUS_STOP;
    private LocalInfo mLocalInfo;
    private boolean mIsRecording;
    /**
     * Desired sound state, reapplied to each new player because every start creates a fresh
     * instance.
     */
    private boolean mSoundPower = true;
    /**
     * Next action for updatePlayerBottomToolVisibility: true shows the full-screen controls, false
     * hides them, and the method flips it after each call.
     */
    private boolean mIsShowPlayerTools = true;
    /**
     * Set when a time is picked by axis drag or rewind, so the next start plays from mCurrCalendar
     * instead of from the segment start; cleared on play success.
     */
    private boolean mIsMoveTimeAxis = false;
    /**
     * Speed multiplier, one of 1, 4, 8 or 16. It outlives the player so setPlayRate can reapply it
     * after each restart.
     */
    private int mPlayRate = 1;
    private String mTurnFromPage;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Keeps the display awake during playback; the handler exists before the layout is set so
        // later setup steps can post to it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mHandler = new NotifyHandler(this);
        mLocalInfo = LocalInfo.getInstance();
        setContentView(R.layout.activity_ezviz_callback_video);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The serial is required, the source page chooses the starting-time rule, and the name
        // fills the title.
        mDeviceSerial = intent.getStringExtra("deviceSerial");
        mTurnFromPage = intent.getStringExtra("turnFromPage");
        mDeviceName = intent.getStringExtra("deviceName");
        // Without a serial nothing can be queried, so a toast shows and the screen closes after
        // one second, whether the timer succeeds or errors.
        if (TextUtils.isEmpty(mDeviceSerial)) {
            ToastUtils.showHintInBottomShot(getApplicationContext(), getString(R.string.param_error));
            Observable.timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> finish(), throwable -> finish());
            return;
        } else if ("EzvizPreviewVideoActivity".equals(mTurnFromPage)) {
            // From the preview page the start time is text in yyyy-MM-dd HH:mm:ss form; a parse
            // failure falls back to the current time rather than closing the screen.
            String startTime = intent.getStringExtra("startTime");
            SimpleDateFormat numberFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            try {
                mCurrCalendar = Calendar.getInstance();
                mCurrCalendar.setTime(numberFormat.parse(startTime));
            } catch (ParseException e) {
                e.printStackTrace();
                mCurrCalendar = Calendar.getInstance();
            }
            // false keeps the parsed time of day, so the axis opens on that exact moment instead
            // of midnight.
            setTimeAxis(false);
        } else {
            mCurrCalendar = Calendar.getInstance();//当前日期
            setTimeAxis(false);
        }

        // Stores the real screen size; the 16:9 video height in initViewData and
        // updateScreenUIByOrientation is derived from the stored width.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mLocalInfo.setScreenWidthHeight(dm.widthPixels, dm.heightPixels);
        // A fixed 25 dp converted to pixels and rounded up, e.g. density 2.75 gives 68.75 and
        // stores 69.
        mLocalInfo.setNavigationBarHeight((int) Math.ceil(25 * getResources().getDisplayMetrics().density));

        // Initial state: sound on, playback controls off and disabled until a segment plays, and
        // day buttons limited to the allowed range.
        setSoundStatus(true);
        setPowerStatus(false);
        calendarEnableChange();
        // Turns on sensor-based rotation through the helper, whose landscape() and portrait()
        // calls are later driven by updateScreenUIByOrientation.
        mScreenOrientationHelper = new ScreenOrientationHelper(this, new CheckTextButton(this));
        mScreenOrientationHelper.enableSensorOrientation();
        mAudioPlayUtils = AudioPlayUtils.getInstance(getApplication());
        // Axis gestures: touching releases the player and disables controls, dragging updates the
        // date labels, and releasing stores the picked time and asks the handler to find the
        // matching segment.
        mTavTime.setOnMoveListener(new TimeAxisView.OnMoveListener() {
            @Override
            public void onStartTrackingTouch(Calendar calendar) {
                //手指触摸屏幕
                stopPlayCallBackVideo();
                mSvVideoPlayer.setBackgroundColor(Color.BLACK);
                stopPlayerProgressUpdateInterval();
                setPowerStatus(false);
            }

            @Override
            public void onStopTrackingTouch(Calendar calendar) {
                // Tells startPlayCallBackVideo to play from this exact instant rather than from
                // the segment's start.
                mIsMoveTimeAxis = true;
                mCurrCalendar.setTime(calendar.getTime());
                showDoingDialog(getString(R.string.waiting));
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(MSG_PLAY_SELECT_TIME_RECORD);
                }
            }

            @Override
            public void onCurrentTime(Calendar calendar) {
                //时间轴上被选中的时刻
                changeCalendar(calendar);
            }
        });
    }

    @Override
    protected void initViewData() {
        StatusBarUtil.setStatusBarColor(this, Color.BLACK);
        findViewById(R.id.fl_action_bar).setBackgroundColor(Color.BLACK);
        ((ImageView) findViewById(R.id.iv_left)).setImageResource(R.drawable.public_back_white);
        TextView title = findViewById(R.id.tv_title);
        title.setTextColor(Color.WHITE);
        title.setText(mDeviceName);

        // Height is the width scaled to 16:9 with integer math, e.g. a 1080-pixel width gives 1080
        // / 16 = 67, times 9 = 603.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, mLocalInfo.getScreenWidth() / 16 * 9);
        mFlCallBackVideo.setLayoutParams(layoutParams);

        // The surface callbacks keep mShPlayer current, so each newly created player attaches to a
        // live surface.
        mShPlayer = mSvVideoPlayer.getHolder();
        mShPlayer.addCallback(this);
        mSbPlayerControl.setOnSeekBarChangeListener(this);
        // First query for the selected day; false, false keeps the opening rule, which is the
        // segment covering the preview time, or else the last segment.
        getRemoteSdcardRecordFileList(false, false);
    }

    @Override
    protected void initOnClick() {
    }

    /**
     * 选择时间改变日历
     *
     * @param calendar
     */
    private void changeCalendar(Calendar calendar) {
        // Example: 09:05:07 on the third of March yields a date part and 09:05:07, split on the
        // single space between them.
        String dateAndTime = mDateTimeFormat.format(calendar.getTime());
        String[] dateTimes = dateAndTime.split(" ");
        mTvDate.setText(dateTimes[0]);
        mTvTime.setText(dateTimes[1]);
    }

    /**
     * 取消全屏模式下PlayBack控制的定时器
     */
    private void cancelTimer() {
        // The pending 5-second auto-hide is stored as this view's tag; disposing it keeps a stale
        // timer from toggling the controls later.
        Disposable disposable = (Disposable) mLlFullScreenControl.getTag();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * 设置全屏模式下PlayBack控制的定时器
     */
    private void startTimer() {
        // After 5 seconds the controls toggle once through updatePlayerBottomToolVisibility. An
        // earlier timer is not disposed here, so callers run cancelTimer first.
        Disposable disposable = Observable.timer(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> updatePlayerBottomToolVisibility(), throwable -> {

                });
        mLlFullScreenControl.setTag(disposable);
    }

    /**
     * 设置倍速
     */
    private void setPlayRate() {
        if (mEZPlayer == null) {
            return;
        }
        // Maps the stored multiplier onto the player's rate enum; any other value falls back to
        // normal speed.
        switch (mPlayRate) {
            case 4:
                mEZPlayer.setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_4);
                break;
            case 8:
                mEZPlayer.setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_8);
                break;
            case 16:
                mEZPlayer.setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_16);
                break;
            default:
                mEZPlayer.setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_1);
                break;
        }
    }

    @OnClick({R.id.iv_day_add, R.id.iv_day_minus, R.id.iv_full_screen, R.id.iv_full_screen_quit,
            R.id.iv_full_screen_power, R.id.iv_power, R.id.iv_full_screen_print_screen, R.id.iv_print_screen,
            R.id.iv_full_screen_sound, R.id.iv_player_sound, R.id.iv_full_screen_video, R.id.iv_video,
            R.id.iv_left, R.id.iv_play_back_10s, R.id.ll_select_calender, R.id.sv_video_player, R.id.tv_play_rate})
    public void OnClick(View view) {
        // Portrait and full-screen copies of a control share one branch, and in landscape most
        // branches restart the 5-second hide timer first.
        switch (view.getId()) {
            case R.id.iv_day_add:
                //天数增加
                mSvVideoPlayer.setBackgroundColor(Color.BLACK);
                stopPlayCallBackVideo();
                stopPlayerProgressUpdateInterval();
                setPowerStatus(false);
                // Stepping starts from the time shown on the axis. setTimeAxis(true) then moves to
                // midnight of the new day, the day buttons are re-checked, and the query with
                // true, false plays the first segment of that day.
                mCurrCalendar.setTime(mTavTime.getCurrentTime().getTime());
                mCurrCalendar.add(Calendar.DATE, 1);
                setTimeAxis(true);
                calendarEnableChange();
                getRemoteSdcardRecordFileList(true, false);
                break;
            case R.id.iv_day_minus:
                //天数减少
                mSvVideoPlayer.setBackgroundColor(Color.BLACK);
                stopPlayCallBackVideo();
                stopPlayerProgressUpdateInterval();
                setPowerStatus(false);
                mCurrCalendar.setTime(mTavTime.getCurrentTime().getTime());
                mCurrCalendar.add(Calendar.DATE, -1);
                setTimeAxis(true);
                calendarEnableChange();
                getRemoteSdcardRecordFileList(true, false);
                break;
            case R.id.iv_full_screen:
            case R.id.iv_full_screen_quit:
                //切换全屏
                if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    mOrientation = Configuration.ORIENTATION_PORTRAIT;
                    cancelTimer();
                    mIsShowPlayerTools = true;
                } else {
                    mOrientation = Configuration.ORIENTATION_LANDSCAPE;
                    updatePlayerBottomToolVisibility();
                    startTimer();
                }
                updateScreenUIByOrientation();
                break;
            case R.id.iv_full_screen_power:
            case R.id.iv_power:
                if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    cancelTimer();
                    startTimer();
                }
                // From stopped: resume or start if segments are loaded, otherwise re-query. From
                // any other state: pause and stop the progress ticks.
                if (mStatus == STATUS_STOP) {
                    if (mRecordFileList != null && !mRecordFileList.isEmpty()) {
                        resumePlayback(false);
                        setPowerStatus(true);
                        startPlayerProgressUpdateInterval();
                    } else {
                        //没有录像时重新查询
                        mTavTime.setDateTime(mCurrCalendar);
                        // No segments were loaded, so the day is queried again with the opening
                        // rules.
                        getRemoteSdcardRecordFileList(false, false);
                    }
                } else {
                    pausePlayback();
                    setPowerStatus(false);
                    stopPlayerProgressUpdateInterval();
                }
                break;
            case R.id.iv_full_screen_print_screen:
            case R.id.iv_print_screen:
                if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    cancelTimer();
                    startTimer();
                }
                // Disabled while stopped by setPowerStatus. Before capturing, the auto-hide is
                // cancelled and the controls are hidden by forcing the flag to false.
                if (view.isEnabled()) {
                    cancelTimer();
                    mIsShowPlayerTools = false;
                    updatePlayerBottomToolVisibility();
                    capturePicture();
                }
                break;
            case R.id.iv_full_screen_sound:
            case R.id.iv_player_sound:
                if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    cancelTimer();
                    startTimer();
                }
                // Applies the opposite of the current state and then stores it, so the flag
                // matches the icons after each click.
                if (mSoundPower) {
                    setSoundStatus(false);
                } else {
                    setSoundStatus(true);
                }
                mSoundPower = !mSoundPower;
                break;
            case R.id.iv_full_screen_video:
            case R.id.iv_video:
                if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    cancelTimer();
                    startTimer();
                }
                // Recording toggles only when enabled, which setPowerStatus allows only outside
                // the stopped state.
                if (view.isEnabled()) {
                    beginOrEndRecordVideo();
                }
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_play_back_10s:
                //后退10秒
                if (view.isEnabled()) {
                    // Rewind releases the player, moves the selection back ten seconds and lets
                    // playSelectTimeRecord choose the segment; e.g. 10:00:05 becomes 09:59:55,
                    // which can fall in an earlier segment.
                    stopPlayCallBackVideo();
                    mSvVideoPlayer.setBackgroundColor(Color.BLACK);
                    stopPlayerProgressUpdateInterval();
                    setPowerStatus(false);
                    mIsMoveTimeAxis = true;
                    mCurrCalendar.setTime(mTavTime.getCurrentTime().getTime());
                    mCurrCalendar.add(Calendar.SECOND, -10);
                    showDoingDialog(getString(R.string.waiting));
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(MSG_PLAY_SELECT_TIME_RECORD);
                    }
                }
                break;
            case R.id.ll_select_calender:
                // The chosen day comes back through onActivityResult under this request code,
                // together with the device serial passed here.
                Intent intent = new Intent(this, EzvizCalendarSelectActivity.class);
                intent.putExtra("deviceSerial", mDeviceSerial);
                startActivityForResult(intent, REQUEST_SELECT_DATE_CALLBACK_VIDEO);
                break;
            case R.id.sv_video_player:
                // Tapping the video in landscape toggles the controls and restarts the 5-second
                // timer.
                if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    cancelTimer();
                    updatePlayerBottomToolVisibility();
                    startTimer();
                }
                break;
            case R.id.tv_play_rate:
                //切换倍速 1X -> 4X -> 8X -> 16X -> 1X
                if (mEZPlayer == null) {
                    break;
                }
                // Cycles 1X, 4X, 8X, 16X and back to 1X, updating the label and the player
                // together; an unexpected value moves to 4X.
                TextView tvPlayRate = (TextView) view;
                switch (mPlayRate) {
                    case 4:
                        mPlayRate = 8;
                        tvPlayRate.setText("8X");
                        mEZPlayer.setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_8);
                        break;
                    case 8:
                        mPlayRate = 16;
                        tvPlayRate.setText("16X");
                        mEZPlayer.setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_16);
                        break;
                    case 16:
                        mPlayRate = 1;
                        tvPlayRate.setText("1X");
                        mEZPlayer.setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_1);
                        break;
                    default:
                        mPlayRate = 4;
                        tvPlayRate.setText("4X");
                        mEZPlayer.setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_4);
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 开始定时更新播放进度
     */
    private void startPlayerProgressUpdateInterval() {
        // Removes any queued tick first so only one once-per-second chain runs, then posts the
        // first tick immediately.
        stopPlayerProgressUpdateInterval();
        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(MSG_UPDATE_TIME, 0);
        }
    }

    /**
     * 停止更新播放进度
     */
    private void stopPlayerProgressUpdateInterval() {
        if (mHandler != null) {
            mHandler.removeMessages(MSG_UPDATE_TIME);
        }
    }

    /**
     * 更新播放界面底部按钮显示状态
     */
    private void updatePlayerBottomToolVisibility() {
        // A toggle driven by the flag, not by current visibility: two calls in a row show and then
        // hide.
        if (mIsShowPlayerTools) {
            if (mLlFullScreenControl.getVisibility() == View.GONE) {
                mLlFullScreenControl.setVisibility(View.VISIBLE);
            }
        } else {
            if (mLlFullScreenControl.getVisibility() == View.VISIBLE) {
                mLlFullScreenControl.setVisibility(View.GONE);
            }
        }
        mIsShowPlayerTools = !mIsShowPlayerTools;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Takes the real orientation from the system, which also covers rotations the sensor
        // helper triggers.
        mOrientation = newConfig.orientation;
        updateScreenUIByOrientation();
    }

    /**
     * 监听屏幕切换重绘界面
     */
    private void updateScreenUIByOrientation() {
        View actionBar = findViewById(R.id.fl_action_bar);
        LinearLayout.LayoutParams flVideoLayoutParams = (LinearLayout.LayoutParams) mFlCallBackVideo.getLayoutParams();
        View viewBlockUp = findViewById(R.id.view_up_block);
        View viewBlockDown = findViewById(R.id.view_down_block);
        View ivFullScreenQuit = findViewById(R.id.iv_full_screen_quit);
        View flPlayerToolControl = findViewById(R.id.fl_player_tool_control);
        View svBottomControl = findViewById(R.id.sv_bottom_control);
        // Landscape hides the action bar and portrait tools and lets the video fill the screen;
        // portrait restores the 16:9 box and hides the full-screen overlay.
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            mScreenOrientationHelper.landscape();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            actionBar.setVisibility(View.GONE);

            if (NavigationBarUtils.checkNavigationBarShow(EzvizCallBackVideoActivity.this)) {
                NavigationBarUtils.setNavigationBarVisible(EzvizCallBackVideoActivity.this, true);
            }

            // Existing params are changed in place; new ones are made only when none are attached.
            if (flVideoLayoutParams == null) {
                flVideoLayoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mFlCallBackVideo.setLayoutParams(flVideoLayoutParams);
            } else {
                flVideoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                flVideoLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            ivFullScreenQuit.setVisibility(View.VISIBLE);
            mLlFullScreenControl.setVisibility(View.VISIBLE);
            viewBlockUp.setVisibility(View.GONE);
            viewBlockDown.setVisibility(View.GONE);
            flPlayerToolControl.setVisibility(View.GONE);
            svBottomControl.setVisibility(View.GONE);

            // Fills the seek bar and labels right away instead of waiting for the next tick.
            updateFullScreenTimeAndPregress();
        } else {
            mScreenOrientationHelper.portrait();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            actionBar.setVisibility(View.VISIBLE);

            if (flVideoLayoutParams == null) {
                flVideoLayoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, mLocalInfo.getScreenWidth() / 16 * 9);
                mFlCallBackVideo.setLayoutParams(flVideoLayoutParams);
            } else {
                flVideoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                flVideoLayoutParams.height = mLocalInfo.getScreenWidth() / 16 * 9;
            }

            flPlayerToolControl.setVisibility(View.VISIBLE);
            svBottomControl.setVisibility(View.VISIBLE);
            viewBlockUp.setVisibility(View.VISIBLE);
            viewBlockDown.setVisibility(View.VISIBLE);
            ivFullScreenQuit.setVisibility(View.GONE);
            mLlFullScreenControl.setVisibility(View.GONE);
        }
    }

    /**
     * 更新全屏时，播放进度条和时间文本
     */
    private void updateFullScreenTimeAndPregress() {
        // Seek-bar units are whole seconds of the segment, e.g. a segment of 95 500 ms gets a
        // maximum of 95.
        if (mRecordFile != null && mEZPlayer != null) {
            long begin = mRecordFile.getStartTime().getTimeInMillis();
            long duration = mRecordFile.getStopTime().getTimeInMillis() - begin;
            mSbPlayerControl.setMax((int) (duration / 1000));
            mTvEndTime.setText(mMinuteSecondFormat.format(new Date(duration)));

            // Position comes from the player's on-screen time; without one the labels show the
            // segment start.
            Calendar c = mEZPlayer.getOSDTime();
            long current;
            if (c != null) {
                current = c.getTimeInMillis() - begin;
            } else {
                current = 0;
            }
            mTvBeginTime.setText(mMinuteSecondFormat.format(new Date(current)));
            mSbPlayerControl.setProgress((int) (current / 1000));
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The player may be created before or after the surface exists, so both sides attach it:
        // here on create or change, and in startPlayCallBackVideo from mShPlayer.
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(holder);
        }
        mShPlayer = holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(holder);
        }
        mShPlayer = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaches the player before the surface goes away; with mShPlayer null, the next player
        // starts without a surface until one is created.
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(null);
        }
        mShPlayer = null;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Dragging the landscape bar pauses playback and keeps the controls up; the new position
        // is applied on release.
        mStatus = STATUS_STOP;
        setPowerStatus(false);
        pausePlayback();
        cancelTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks to the segment start plus the bar's seconds and re-arms the hide timer.
        resumePlayback(true);
        startTimer();
    }

    /**
     * 播放选定时间的录像文件
     */
    private void playSelectTimeRecord() {
        // Searches off the main thread, then hands over to MSG_GET_REMOTE_RECORD_SUCCESS, which
        // restarts the player on mRecordFile.
        Observable.create(emitter -> {
            // First choice is the first listed segment whose start-to-stop range includes the
            // selected instant, both ends inclusive.
            Optional<EZDeviceRecordFile> selectRecordFile = Stream.ofNullable(mRecordFileList).filter(file -> {
                //移动时间轴时获取选中录像文件片段
                long selectTimeStamp = mCurrCalendar.getTimeInMillis();
                long startTimeStamp = file.getStartTime().getTimeInMillis();
                long stopTimeStamp = file.getStopTime().getTimeInMillis();
                return selectTimeStamp >= startTimeStamp &&
                        selectTimeStamp <= stopTimeStamp;
            }).findFirst();
            if (!selectRecordFile.isEmpty()) {
                mRecordFile = selectRecordFile.get();
            } else {
                //未获取到 根据时间与该天录像文件比较 段前->拿到该段，段后->最后
                selectRecordFile = Stream.ofNullable(mRecordFileList).filter(recordFile -> {
                    long selectTimeStamp = mCurrCalendar.getTimeInMillis();
                    long startTimeStamp = recordFile.getStartTime().getTimeInMillis();
                    return selectTimeStamp < startTimeStamp;
                }).findFirst();
                // Next choice is the first listed segment starting after the selected time, and
                // failing that the last one. With segments 08:00-08:10, 09:00-09:30 and
                // 11:00-11:05 in that order, 08:30 picks 09:00 and 12:00 picks 11:00.
                if (!selectRecordFile.isEmpty()) {
                    mRecordFile = selectRecordFile.get();
                } else {
                    //时间在该天所有录像片段之后
                    mRecordFile = mRecordFileList.get(mRecordFileList.size() - 1);
                }
            }
            // The success handler redraws the axis and rebuilds the player on the chosen segment.
            if (mHandler != null) {
                mHandler.sendEmptyMessage(MSG_GET_REMOTE_RECORD_SUCCESS);
            }
        }).subscribeOn(Schedulers.io())
                .subscribe(o -> {
                }, throwable -> {
                });
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every player and internal code arrives here on the main thread; returning false is the
        // Handler.Callback signal that the message was not fully consumed.
        switch (msg.what) {
            case MSG_UPDATE_TIME:
                // Progress tick: with no player or segment both values stay zero. Until the player
                // reports an on-screen time, current holds the full duration and progress stays 0.
                long current = 0;
                int progress = 0;
                if (mEZPlayer != null && mRecordFile != null) {
                    long begin = mRecordFile.getStartTime().getTimeInMillis();
                    long duration = mRecordFile.getStopTime().getTimeInMillis() - begin;
                    current = duration;
                    mTvEndTime.setText(mMinuteSecondFormat.format(new Date(duration)));

                    Calendar c = mEZPlayer.getOSDTime();
                    if (c != null) {
                        current = c.getTimeInMillis() - begin;
                        progress = (int) (current / 1000);
                        // Moving the axis to the player's time keeps the portrait view in step; in
                        // landscape the bar and begin label follow as well.
                        mTavTime.setDateTime(c);
                    }
                }

                if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    mSbPlayerControl.setProgress(progress);
                    mTvBeginTime.setText(mMinuteSecondFormat.format(current));
                }

                // Reschedules itself every second until stopPlayerProgressUpdateInterval removes
                // it.
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(MSG_UPDATE_TIME, 1000);
                }
                break;
            // Player started: resume ticks, reapply the chosen speed to the new player, reveal the
            // video and enable controls.
            case MSG_PLAY_RECORD_SUCCEED:
                startPlayerProgressUpdateInterval();
                setPlayRate();
                mSvVideoPlayer.setBackgroundColor(Color.TRANSPARENT);
                mStatus = STATUS_PLAYING;
                setPowerStatus(true);
                ((TextView) findViewById(R.id.tv_end)).setVisibility(View.GONE);
                // Cleared so later restarts begin at a segment's start unless a new time is
                // picked.
                mIsMoveTimeAxis = false;
                dismissDoingDialog();
                break;
            case MSG_CAPTURE_SUCCEED:
                // msg.obj carries the saved image path from capturePicture.
                captureAnimator((String) msg.obj);
                break;
            case MSG_RECORD_SAVE_HINT:
                ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.video_save_success_hint));
                break;
            case MSG_PLAY_FAIL:
                // The axis keeps the current segment marked, but the player is released and the
                // controls are disabled.
                mTavTime.setRecordInfoList(mRecordFileList, mRecordFile);
                mSvVideoPlayer.setBackgroundColor(Color.BLACK);
                stopPlayCallBackVideo();
                stopPlayerProgressUpdateInterval();
                setPowerStatus(false);
                break;
            case MSG_PLAY_SELECT_TIME_RECORD:
                playSelectTimeRecord();
                break;
            case MSG_GET_REMOTE_RECORD_SUCCESS:
                dismissDoingDialog();
                // An empty list shows the nothing-found text and locks the axis. Either way the
                // player is rebuilt, and startPlayCallBackVideo returns early when mRecordFile is
                // null.
                if (mRecordFileList != null && !mRecordFileList.isEmpty()) {
                    mTvNothing.setVisibility(View.GONE);
                    mTavTime.setEnabled(true);
                    mTavTime.setRecordInfoList(mRecordFileList, mRecordFile);
                } else {
                    mTvNothing.setVisibility(View.VISIBLE);
                    mTavTime.setEnabled(false);
                }
                //选中一定时长之后再根据播放进度递增
                stopPlayCallBackVideo();
                startPlayCallBackVideo();
                break;
            case MSG_GET_REMOTE_RECORD_FAILED:
                // The query failed or found nothing: the axis is disabled, its selection cleared
                // and playback stopped.
                dismissDoingDialog();
                mTavTime.setEnabled(false);
                mTavTime.setRecordInfoList(mRecordFileList, null);
                if (mRecordFileList != null && !mRecordFileList.isEmpty()) {
                    mTvNothing.setVisibility(View.GONE);
                } else {
                    mTvNothing.setVisibility(View.VISIBLE);
                }
                mSvVideoPlayer.setBackgroundColor(Color.BLACK);
                stopPlayCallBackVideo();
                stopPlayerProgressUpdateInterval();
                setPowerStatus(false);
                break;
            case MSG_CURRENT_RECORD_SINGLE_END:
                // A running local recording is closed first, because the player is about to be
                // released.
                if (mIsRecording) {
                    beginOrEndRecordVideo();
                }
                mSvVideoPlayer.setBackgroundColor(Color.BLACK);
                stopPlayCallBackVideo();
                stopPlayerProgressUpdateInterval();
                setPowerStatus(false);
                //全屏进度条
                mSbPlayerControl.setProgress(mSbPlayerControl.getMax());
                // Pins both progress displays and the selection to the segment end before choosing
                // what plays next.
                mTvBeginTime.setText(mTvEndTime.getText());
                //普通进度条
                mCurrCalendar.setTime(mRecordFile.getStopTime().getTime());
                mTavTime.setDateTime(mRecordFile.getStopTime());

                //继续播放下一段视频
                if (mRecordFileList != null && !mRecordFileList.isEmpty()) {
                    // The next segment is the one after the current in list order. After the last,
                    // the end text shows and playback stays stopped. If mRecordFile is not in the
                    // list, indexOf gives -1 and the next position is 0.
                    int currPosition = mRecordFileList.indexOf(mRecordFile);
                    int nextPosition = currPosition + 1;
                    if (nextPosition >= mRecordFileList.size()) {
                        ((TextView) findViewById(R.id.tv_end)).setVisibility(View.VISIBLE);
                    } else {
                        mRecordFile = mRecordFileList.get(nextPosition);
                        //选中一定时长之后再根据播放进度递增
                        mTavTime.setRecordInfoList(mRecordFileList, mRecordFile);
                        stopPlayCallBackVideo();
                        startPlayCallBackVideo();
                    }
                }
            // The end-of-segment branch reaches default, which only breaks.
            default:
                break;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_DATE_CALLBACK_VIDEO) {
            // Cancel resumes the current playback. OK copies the picked day into the existing
            // calendar object, which the axis listener and queries share.
            if (resultCode == RESULT_CANCELED) {
                resumePlayback(false);
                setPowerStatus(true);
                startPlayerProgressUpdateInterval();
            } else if (resultCode == RESULT_OK) {
                // A missing extra falls back to now; a null data intent keeps the old selection.
                if (data != null) {
                    Calendar calendar = (Calendar) data.getSerializableExtra("currCalendar");
                    if (calendar == null) {
                        mCurrCalendar = Calendar.getInstance();//当前日期
                    } else {
                        mCurrCalendar.setTime(calendar.getTime());
                    }
                }
                // false keeps the picked time of day, and true, true makes the query defer the
                // segment choice to playSelectTimeRecord.
                setTimeAxis(false);
                calendarEnableChange();
                //开始收集数据
                getRemoteSdcardRecordFileList(true, true);
            }
        }
    }

    /**
     * true moves the selection to midnight of its day before showing it, false shows it unchanged;
     * adding zero seconds leaves the time as set.
     */
    private void setTimeAxis(boolean isSearchRecord) {
        if (isSearchRecord) {
            mCurrCalendar.set(Calendar.HOUR_OF_DAY, 0);
            mCurrCalendar.set(Calendar.MINUTE, 0);
            mCurrCalendar.set(Calendar.SECOND, 0);
            mCurrCalendar.add(Calendar.SECOND, 0);
            mTavTime.setDateTime(mCurrCalendar);
            changeCalendar(mCurrCalendar);
        } else {
            mTavTime.setDateTime(mCurrCalendar);
            changeCalendar(mCurrCalendar);
        }
    }

    /**
     * 初始化回放的最大日期和最小日期
     */
    private void calendarEnableChange() {
        // Today's midnight is the bound for stepping forward.
        Calendar tempCalendar = Calendar.getInstance();
        tempCalendar.set(Calendar.HOUR_OF_DAY, 0);
        tempCalendar.set(Calendar.MINUTE, 0);
        tempCalendar.set(Calendar.SECOND, 0);
        tempCalendar.add(Calendar.SECOND, 0);
        // 比较当前日期
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(mCurrCalendar.getTime());
        // The selected day is compared at 01:00, so a selection on today or later is not before
        // today's midnight and disables the add button; yesterday at 01:00 is before it and leaves
        // add enabled.
        currentCalendar.set(Calendar.HOUR_OF_DAY, 1);
        currentCalendar.set(Calendar.MINUTE, 0);
        currentCalendar.set(Calendar.SECOND, 0);
        currentCalendar.add(Calendar.SECOND, 0);
        if (currentCalendar.getTimeInMillis() >= tempCalendar.getTimeInMillis()) {
            mIvDayAdd.setEnabled(false);
            mIvDayAdd.setAlpha(0.5f);
            mIvDayMinus.setEnabled(true);
            mIvDayMinus.setAlpha(1f);
        } else {
            // Going back is blocked once the selected year is before 2016; this check runs only
            // when the day is before today.
            if (currentCalendar.get(Calendar.YEAR) < 2016) {
                mIvDayMinus.setEnabled(false);
                mIvDayMinus.setAlpha(0.5f);
                mIvDayAdd.setEnabled(true);
                mIvDayAdd.setAlpha(1f);
            } else {
                mIvDayAdd.setEnabled(true);
                mIvDayAdd.setAlpha(1f);
                mIvDayMinus.setEnabled(true);
                mIvDayMinus.setAlpha(1f);
            }
        }
    }

    /**
     * 开始播放录像
     */
    private void startPlayCallBackVideo() {
        LogUtils.d("startPlayCallBackVideo");
        // A start in progress or an active player blocks a second start; PLAY and STOP do not.
        if (mStatus == STATUS_START || mStatus == STATUS_PLAYING) {
            return;
        }
        if (mRecordFile == null) {
            return;
        }
        // With no network a toast shows and the method returns before mStatus changes.
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            ToastUtils.showHintInBottomShot(this, getString(R.string.network_connect_fail));
            return;
        }
        mStatus = STATUS_START;
        // Each start creates a new player; paths that already had one release it with
        // stopPlayCallBackVideo before calling here.
        mEZPlayer = EzvizAPI.getInstance().createPlayer(mDeviceSerial, 1);

        if (null == mEZPlayer) {
            return;
        }
        ObjEzvizDeviceInfo deviceInfo = new DaoEzvizDeviceInfo().queryOne(UserCache.getUserName(), mDeviceSerial);
        // Devices stored with the encrypt flag 1 need a saved verify code for this user and
        // serial. A missing or empty code opens the input dialog and ends this attempt.
        if (deviceInfo != null && deviceInfo.getIsEncrypt() == 1) {
            DaoEzvizDeviceVeryCode daoDeviceVeryCode = new DaoEzvizDeviceVeryCode();
            ObjEzvizDeviceVeryCode deviceVeryCode = daoDeviceVeryCode.queryOne(UserCache.getUserName(), mDeviceSerial);
            if (deviceVeryCode == null) {
                showInputDialog(daoDeviceVeryCode, null);
                return;
            } else {
                if (TextUtils.isEmpty(deviceVeryCode.getDeviceVeryCode())) {
                    showInputDialog(daoDeviceVeryCode, deviceVeryCode);
                    return;
                } else {
                    mEZPlayer.setPlayVerifyCode(deviceVeryCode.getDeviceVeryCode());
                    showDoingDialog(getString(R.string.wait_start_video), TIME_START_VIDEO_TIME_OUT);
                }
            }
        } else {
            showDoingDialog(getString(R.string.wait_start_video), TIME_START_VIDEO_TIME_OUT);
        }

        // Sound is applied again because the new player knows nothing of mSoundPower.
        if (mSoundPower) {
            setSoundStatus(true);
        } else {
            setSoundStatus(false);
        }
        // The handler receives the player's codes, such as play success, failure and segment end.
        mEZPlayer.setHandler(mHandler);
        mEZPlayer.setSurfaceHold(mShPlayer);
        mTvBeginTime.setText("00:00");
        mTavTime.setRecordInfoList(mRecordFileList, mRecordFile);

        // After an axis move or rewind, play from the picked instant to the segment end; a pick
        // after the segment's stop time restarts from its start. Otherwise the whole segment
        // plays.
        if (mIsMoveTimeAxis) {
            mCurrCalendar.add(Calendar.SECOND, 0);
            if (mCurrCalendar.getTime().after(mRecordFile.getStopTime().getTime())) {
                mCurrCalendar.setTime(mRecordFile.getStartTime().getTime());
            }
            mEZPlayer.startPlayback(mCurrCalendar, mRecordFile.getStopTime());
        } else {
            mEZPlayer.startPlayback(mRecordFile);
        }
    }

    /**
     * 继续
     */
    private void resumePlayback(boolean isScroll) {
        // isScroll comes from the seek bar: make sure a player exists, then seek to segment start
        // plus the bar's seconds. E.g. a start of 10:00:00 with progress 75 seeks to 10:01:15.
        if (isScroll) {
            if (mRecordFile == null) {
                return;
            }
            if (mEZPlayer == null) {
                startPlayCallBackVideo();
            }

            int position = mSbPlayerControl.getProgress();
            Calendar seekTime = Calendar.getInstance();
            seekTime.setTimeInMillis(mRecordFile.getStartTime().getTimeInMillis());
            seekTime.add(Calendar.SECOND, position);

            if (mEZPlayer != null) {
                mEZPlayer.seekPlayback(seekTime);
            }
        } else {
            if (mEZPlayer != null) {
                // With a player, resume it and restart ticks only if it reports success; without
                // one, start a fresh player.
                mStatus = STATUS_PLAY;

                if (mEZPlayer.resumePlayback()) {
                    startPlayerProgressUpdateInterval();
                }
            } else {
                startPlayCallBackVideo();
            }
        }
    }

    /**
     * 暂停播放录像
     */
    private void pausePlayback() {
        // Status becomes STOP even without a player, which disables capture and record at the next
        // setPowerStatus.
        mStatus = STATUS_STOP;
        if (mEZPlayer != null) {
            if (mEZPlayer.pausePlayback()) {
                stopPlayerProgressUpdateInterval();
            }
        }
    }

    /**
     * 停止播放录像
     */
    private void stopPlayCallBackVideo() {
        LogUtils.d("stopPlayCallBackVideo");
        // Stops, releases and drops the player so the next start builds a new one; with no player
        // only the status is reset.
        mStatus = STATUS_STOP;
        if (mEZPlayer != null) {
            mEZPlayer.stopPlayback();
            mEZPlayer.release();
            mEZPlayer = null;
        }
    }

    /**
     * 设置播放器的声音
     *
     * @param isOpenSound true:开启声音 false:关闭声音
     */
    private void setSoundStatus(boolean isOpenSound) {
        View ivPlayerSound = findViewById(R.id.iv_player_sound);
        View ivFullScreenSound = findViewById(R.id.iv_full_screen_sound);
        // Updates both icon copies so portrait and full-screen agree; the player is touched only
        // if one exists.
        if (isOpenSound) {
            if (mEZPlayer != null) {
                mEZPlayer.openSound();
            }
            ivPlayerSound.setSelected(true);
            ivFullScreenSound.setSelected(true);
        } else {
            if (mEZPlayer != null) {
                mEZPlayer.closeSound();
            }
            ivPlayerSound.setSelected(false);
            ivFullScreenSound.setSelected(false);
        }
    }

    /**
     * 设置电源状态
     *
     * @param isOpen true:电源打开 false:电源关闭
     */
    private void setPowerStatus(boolean isOpen) {
        View ivPower = findViewById(R.id.iv_power);
        View ivFullScreenPower = findViewById(R.id.iv_full_screen_power);
        View ivRewind = findViewById(R.id.iv_play_back_10s);//后退10秒
        // Besides the icons, this also resumes or pauses any existing player, so callers do not
        // need a separate call.
        if (isOpen) {
            if (mEZPlayer != null) {
                mEZPlayer.resumePlayback();
            }
            ivPower.setSelected(true);
            ivFullScreenPower.setSelected(true);
        } else {
            if (mEZPlayer != null) {
                mEZPlayer.pausePlayback();
            }
            ivPower.setSelected(false);
            ivFullScreenPower.setSelected(false);
        }

        View ivPritScreen = findViewById(R.id.iv_print_screen);
        View ivVideo = findViewById(R.id.iv_video);
        View ivFullScreenPritScreen = findViewById(R.id.iv_full_screen_print_screen);
        View ivFullScreenVideo = findViewById(R.id.iv_full_screen_video);
        // Capture, record and rewind buttons follow mStatus, so the status has to be set before
        // this runs.
        if (mStatus == STATUS_STOP) {
            ivFullScreenPritScreen.setEnabled(false);
            ivFullScreenVideo.setEnabled(false);
            ivPritScreen.setEnabled(false);
            ivVideo.setEnabled(false);
            ivRewind.setEnabled(false);
        } else {
            ivFullScreenPritScreen.setEnabled(true);
            ivFullScreenVideo.setEnabled(true);
            ivPritScreen.setEnabled(true);
            ivVideo.setEnabled(true);
            ivRewind.setEnabled(true);
        }
    }

    /**
     * 截屏
     */
    private void capturePicture() {
        // Needs a status other than STOP, a usable card and at least 10 MiB (10 485 760 bytes)
        // free.
        if (mStatus == STATUS_STOP) {
            return;
        }
        if (!SDCardUtil.isSDCardUseable()) {
            ToastUtils.showHintInBottomShot(this, getString(R.string.sd_card_disabled));
            return;
        }
        long sdCardSize = SDCardUtil.getSDCardRemainSize();
        // 判断内存小于10M
        if (sdCardSize < 10 * 1024 * 1024) {
            ToastUtils.showHintInBottomShot(this, getString(R.string.sd_card_memory_run_out));
            return;
        }
        if (mEZPlayer != null) {
            // The frame is grabbed and written on an I/O thread. The saved path goes back to the
            // handler for the thumbnail animation, and any error shows a failure toast.
            Observable.create(emitter -> {
                Bitmap bitmap = mEZPlayer.capturePicture();
                // A null frame emits nothing, so neither the toast nor the animation runs.
                if (bitmap != null) {
                    String fileName = AppFileManager.getInstance().newEzvizPictureFile().getAbsolutePath();
                    if (TextUtils.isEmpty(fileName)) {
                        bitmap.recycle();
                    } else {
                        try {
                            FileUtils.saveBitmap(fileName, bitmap);
                            new MediaScanner(getApplication()).scanFile(fileName, "jpg");
                            emitter.onNext(fileName);
                        } catch (InnerException e) {
                            emitter.onError(e);
                        } finally {
                            // The bitmap is recycled whether saving succeeded or threw.
                            bitmap.recycle();
                        }
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .subscribe(o -> {
                        // Posts from the I/O thread to the main handler, which runs
                        // captureAnimator.
                        if (mHandler != null) {
                            mHandler.sendMessage(MSG_CAPTURE_SUCCEED, o);
                        }
                    }, throwable -> ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.capture_fail)));
        }
    }

    /**
     * 截屏动画
     *
     * @param path
     */
    private void captureAnimator(String path) {
        ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.save_to_photo));
        // The thumbnail view is created and added once, then reused for later captures.
        if (mIvThumbnial == null) {
            mIvThumbnial = new ImageView(getApplicationContext());
            mIvThumbnial.setBackgroundResource(R.drawable.shape_rect_border_white);
            mIvThumbnial.setPadding(UIHelper.dip2px(3), UIHelper.dip2px(3), UIHelper.dip2px(3), UIHelper.dip2px(3));
            mIvThumbnial.setScaleType(ImageView.ScaleType.FIT_XY);
            // Pivot near the lower-left corner, 10 dp in from the left and bottom, so the shrink
            // moves toward that corner.
            mIvThumbnial.setPivotX(UIHelper.dip2px(10));
            mIvThumbnial.setPivotY(mSvVideoPlayer.getHeight() - UIHelper.dip2px(10));
            FrameLayout flCallbackVideo = findViewById(R.id.fl_call_back_video);
            flCallbackVideo.addView(mIvThumbnial);
        }

        // Matches the video's current size every time, since it differs between portrait and
        // landscape.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mIvThumbnial.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(mSvVideoPlayer.getWidth(), mSvVideoPlayer.getHeight());
            mIvThumbnial.setLayoutParams(params);
        } else {
            params.width = mSvVideoPlayer.getWidth();
            params.height = mSvVideoPlayer.getHeight();
        }
        // Restores full opacity and resets the vertical pivot for the current height.
        mIvThumbnial.setAlpha(1f);
        mIvThumbnial.setPivotY(mSvVideoPlayer.getHeight() - UIHelper.dip2px(10));

        Glide.with(getApplicationContext()).load(path).into(mIvThumbnial);
        // Tapping opens the gallery only while the thumbnail is still visible, meaning alpha above
        // zero.
        mIvThumbnial.setOnClickListener(v -> {
            if (v.getAlpha() > 0) {
                goToActivity(MineGalleryActivity.class);
            }
        });
        // The animator set is stored under tag key -100, so a new capture cancels the running one
        // before reusing it.
        AnimatorSet animatorSet = (AnimatorSet) mIvThumbnial.getTag(-100);
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
            mIvThumbnial.setTag(-100, animatorSet);
        } else {
            animatorSet.cancel();// 取消时会触发 sAlphaAnim 的cancel
        }
        // Shrinks to 15% width and 20% height over 800 ms.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(mIvThumbnial, "scaleX", 1.0f, 0.15f).setDuration(800),
                ObjectAnimator.ofFloat(mIvThumbnial, "scaleY", 1.0f, 0.2f).setDuration(800));
        // The fade runs 800 ms after its own 2000 ms start delay, so the small thumbnail stays
        // visible for a while after shrinking.
        ObjectAnimator sAlphaAnim = ObjectAnimator.ofFloat(mIvThumbnial, "alpha", 1.0f, 0);
        sAlphaAnim.setStartDelay(2000);
        sAlphaAnim.setDuration(800);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.playSequentially(sAlphaAnim);
        animatorSet.start();
    }

    /**
     * 录像
     */
    private void beginOrEndRecordVideo() {
        if (mStatus == STATUS_STOP) {
            return;
        }
        // Stop path: play the sound cue, close the local file, dispose the on-screen timer and
        // hide the label.
        if (mIsRecording) {
            mAudioPlayUtils.playAudioFile(AudioPlayUtils.RECORD_SOUND);
            mEZPlayer.stopLocalRecord();
            Disposable timer = (Disposable) mTvCallBackRecord.getTag();
            if (timer != null) {
                timer.dispose();
            }
            mIsRecording = false;
            mTvCallBackRecord.setVisibility(View.GONE);
        } else {
            // The start path needs a usable card with at least 10 MiB free, the same rule as
            // captures.
            if (!SDCardUtil.isSDCardUseable()) {
                ToastUtils.showHintInBottomShot(this, getString(R.string.sd_card_disabled));
                return;
            }
            long sdCardSize = SDCardUtil.getSDCardRemainSize();
            // 判断内存小于10M, 禁止录制
            if (sdCardSize < 10 * 1024 * 1024) {
                ToastUtils.showHintInBottomShot(this, getString(R.string.sd_card_memory_run_out));
                return;
            }
            if (mEZPlayer != null) {
                String name = AppFileManager.getInstance().newEzvizRecordFile().getAbsolutePath();
                // The success callback posts MSG_RECORD_SAVE_HINT so the saved toast runs on the
                // main thread; errors are only logged.
                mEZPlayer.setStreamDownloadCallback(new EZOpenSDKListener.EZStreamDownloadCallback() {
                    @Override
                    public void onSuccess(String url) {
                        LogUtils.d("录像回调状态 成功" + url);
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(MSG_RECORD_SAVE_HINT);
                        }
                    }

                    @Override
                    public void onError(EZOpenSDKListener.EZStreamDownloadError error) {
                        LogUtils.d("录像回调状态 失败");
                    }
                });

                // mIsRecording becomes true only when the player accepts the file; otherwise the
                // toast and timer below are skipped.
                if (mEZPlayer.startLocalRecordWithFile(name)) {
                    mIsRecording = true;
                    mAudioPlayUtils.playAudioFile(AudioPlayUtils.RECORD_SOUND);
                } else {
                    return;
                }

                ToastUtils.showHintInBottomShot(this, getString(R.string.video_begin));
                mTvCallBackRecord.setVisibility(View.VISIBLE);
                mTvCallBackRecord.setText("00:00");
                // The elapsed-time label ticks each second from zero on the main thread; its
                // disposable is kept in the label's tag for the stop path.
                Disposable timer = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            // aLong counts elapsed seconds and wraps every hour, e.g. 125 shows
                            // 02:05 and 3600 shows 00:00.
                            int mins = (int) (aLong % 3600);
                            int min = mins / 60;
                            int second = mins % 60;
                            String time = String
                                    .format(Locale.CHINA, "%02d:%02d", min, second);
                            mTvCallBackRecord.setText(time);

                            // The record icon blinks: shown on even seconds, cleared on odd ones.
                            if (aLong % 2 == 0) {
                                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.pic_ezviz_record_video);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                mTvCallBackRecord.setCompoundDrawables(drawable, null, null, null);
                            } else {
                                mTvCallBackRecord.setCompoundDrawables(null, null, null, null);
                            }
                        }, throwable -> {

                        });
                mTvCallBackRecord.setTag(timer);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes a recording first, then pauses, disables controls and stops the ticks while the
        // screen is hidden.
        if (mIsRecording) {
            beginOrEndRecordVideo();
        }
        pausePlayback();
        setPowerStatus(false);
        stopPlayerProgressUpdateInterval();
    }

    private void showInputDialog(DaoEzvizDeviceVeryCode daoDeviceVeryCode, ObjEzvizDeviceVeryCode deviceVeryCode) {
        // A stored but empty code is deleted first so the newly typed one replaces it.
        if (deviceVeryCode != null) {
            daoDeviceVeryCode.deleteOne(UserCache.getUserName(), deviceVeryCode.getDeviceSerial());
        }
        // Cancel closes the dialog and the screen; confirm saves the typed code and tries to start
        // playback again.
        DialogUtils.showInputDialog(this, "", getString(R.string.ezviz_input_encrypt_code_dialog_content),
                getString(R.string.ezviz_input_encrypt_code_dialog_hint), 6,
                getString(R.string.dialog_clean), getString(R.string.queRen),
                v -> {
                    DialogUtils.dismissInputDialog();
                    finish();
                }, v -> {
                    // The typed code arrives as the clicked view's tag and is stored for this user
                    // and serial.
                    String verifyCode = (String) v.getTag();
                    daoDeviceVeryCode.insertOne(UserCache.getUserName(), mDeviceSerial, verifyCode);
                    stopPlayCallBackVideo();
                    startPlayCallBackVideo();
                    DialogUtils.dismissInputDialog();
                });
    }

    private void getRemoteSdcardRecordFileList(boolean isChangedDay, boolean isFromCalendar) {
        // The waiting dialog is dismissed by the success or failure message.
        showDoingDialog(getString(R.string.waiting));
        // Runs on an I/O thread: check storage, list the day's segments, choose mRecordFile by
        // mode, then report to the handler.
        Observable.create(emitter -> {
            try {
                //存储状态异常时先格式化SD卡
                List<EZStorageStatus> statusList = EzvizAPI.getInstance().getStorageStatus(mDeviceSerial);
                // Every storage entry with a non-zero status is formatted, and a format error is
                // reported as a query failure.
                Stream.of(statusList).forEach(status -> {
                    if (status.getStatus() != 0) {
                        try {
                            boolean isFormatSuccess = EzvizAPI.getInstance().formatStorage(mDeviceSerial, status.getIndex());
                            LogUtils.d("萤石摄像头设备SD卡格式化 " + (isFormatSuccess ? "成功" : "失败"));
                        } catch (BaseException e) {
                            emitter.onError(e);
                        }
                    }
                });

                //查询当日所有录像
                Calendar startTimeCa = Calendar.getInstance();
                // The search window is 00:00:00 to 23:59:59 on the selected date, built from its
                // year, month and day.
                startTimeCa.set(mCurrCalendar.get(Calendar.YEAR), mCurrCalendar.get(Calendar.MONTH),
                        mCurrCalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                startTimeCa.add(Calendar.SECOND, 0);
                Calendar endTimeCa = Calendar.getInstance();
                endTimeCa.set(mCurrCalendar.get(Calendar.YEAR), mCurrCalendar.get(Calendar.MONTH),
                        mCurrCalendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
                endTimeCa.add(Calendar.SECOND, 0);

                mRecordFileList = EzvizAPI.getInstance().searchRecordFileFromDevice(mDeviceSerial, 1, startTimeCa, endTimeCa);
                LogUtils.d("萤石查询当天所有录像" + mDateTimeFormat.format(startTimeCa.getTime()) + " - " + mDateTimeFormat.format(endTimeCa.getTime()));
                // A null or empty result clears the list and the segment and reports failure.
                if (mRecordFileList == null || mRecordFileList.isEmpty()) {
                    if (mHandler != null) {
                        mRecordFileList = null;
                        mRecordFile = null;
                        mHandler.sendEmptyMessage(MSG_GET_REMOTE_RECORD_FAILED);
                    }
                } else {
                    //这一天的录像回放
                    if (isChangedDay) {
                        // Calendar choice: defer to playSelectTimeRecord, which posts its own
                        // success message, so nothing is emitted here.
                        if (isFromCalendar) {
                            if (mHandler != null) {
                                mHandler.sendEmptyMessage(MSG_PLAY_SELECT_TIME_RECORD);
                            }
                        } else {
                            // Day stepping plays the new day's first segment.
                            //默认从第一段视频开始播放
                            mRecordFile = mRecordFileList.get(0);
                            emitter.onNext(0);
                        }
                    } else {
                        // From the preview page, pick the segment covering the passed time; if
                        // none covers it, nothing is emitted and no success message is posted.
                        if ("EzvizPreviewVideoActivity".equals(mTurnFromPage)) {
                            for (EZDeviceRecordFile recordFile : mRecordFileList) {
                                long start = recordFile.getStartTime().getTimeInMillis();
                                long end = recordFile.getStopTime().getTimeInMillis();
                                long current = mCurrCalendar.getTimeInMillis();
                                if (current >= start && current <= end) {
                                    mRecordFile = recordFile;
                                    emitter.onNext(0);
                                    break;
                                }
                            }
                        } else {
                            // Otherwise the last listed segment plays.
                            //默认从最后一段视频开始播放
                            mRecordFile = mRecordFileList.get(mRecordFileList.size() - 1);
                            emitter.onNext(0);
                        }
                    }
                }
            } catch (BaseException e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io())
                .subscribe(o -> {
                    // Each onNext posts the success message from the I/O thread.
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(MSG_GET_REMOTE_RECORD_SUCCESS);
                    }
                }, throwable -> {
                    // Errors clear the list and segment and post failure, the same as an empty
                    // result.
                    if (mHandler != null) {
                        mRecordFileList = null;
                        mRecordFile = null;
                        mHandler.sendEmptyMessage(MSG_GET_REMOTE_RECORD_FAILED);
                    }
                    LogUtils.d("萤石获取数据异常 " + throwable.getMessage());
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown: the dialog and rotation helper go first, then the tick chain and player, then
        // the surface callback; the handler is destroyed last.
        dismissDoingDialog();
        if (mScreenOrientationHelper != null) {
            mScreenOrientationHelper.postOnStop();
            mScreenOrientationHelper = null;
        }
        stopPlayerProgressUpdateInterval();
        stopPlayCallBackVideo();
        if (mShPlayer != null) {
            mShPlayer.removeCallback(this);
            mShPlayer = null;
        }
        if (mHandler != null) {
            mHandler.destroy();
            mHandler = null;
        }
    }
}
