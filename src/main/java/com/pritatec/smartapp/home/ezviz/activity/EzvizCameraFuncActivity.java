/*
 * Shows a live view of one camera inside a SurfaceView and drives playback, sound, two-way talk,
 * snapshots, local recording, pan-tilt control and stream quality around it. Device and camera
 * info arrive as Intent extras; surface callbacks and onResume start the EZPlayer, and the player
 * reports back through mHandler into handleMessage, which enables tools or routes failures.
 * mStatus is the shared playback state that every action checks. Orientation changes switch
 * between a portrait layout with bottom tools and popups and a landscape full-screen layout with
 * an auto-hiding overlay. SDK network calls run on RxJava io threads and hand their results back
 * through mHandler or a main-thread observer.
 */
package com.pritatec.smartapp.home.ezviz.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.pritatec.smartapp.main.app.AppFileManager;
import com.pritatec.smartapp.main.cache.UserCache;
import com.pritatec.smartapp.widget.view.PTZView;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.MineGalleryActivity;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.dao.DaoEzvizDeviceVeryCode;
import com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceVeryCode;
import com.smarthome.mili.mihome.family.utils.AudioPlayUtils;
import com.smarthome.mili.mihome.family.utils.NotifyHandler;
import com.smarthome.mili.mihome.family.utils.ScreenOrientationHelper;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.FileUtils;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.NavigationBarUtils;
import com.smarthome.mili.mihome.publics.utils.StatusBarUtil;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.smarthome.mili.mihome.publics.utils.UIHelper;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.exception.InnerException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZOpenSDKListener;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.EzvizAPI;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZStorageStatus;
import com.videogo.openapi.bean.EZVideoQualityInfo;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.LocalInfo;
import com.videogo.util.MediaScanner;
import com.videogo.util.SDCardUtil;
import com.videogo.util.Utils;
import com.videogo.widget.CheckTextButton;
import com.videogo.widget.CustomRect;
import com.videogo.widget.CustomTouchListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EzvizCameraFuncActivity extends BaseActivity implements
        SurfaceHolder.Callback, Handler.Callback,View.OnClickListener {

    /**
     * Playback states held in mStatus. Only NONE, START, STOP and ISPLAYING are ever assigned in
     * this class. CONNECTING and CONNECTED are only compared in onResume, where they lead to a
     * restart.
     */
    private static final int LIVE_PLAY_STATUS_NONE = 0;
    private static final int LIVE_PLAY_STATUS_START = 1;
    private static final int LIVE_PLAY_STATUS_STOP = 2;
    private static final int LIVE_PLAY_STATUS_ISPLAYING = 3;
    private static final int LIVE_PLAY_STATUS_CONNECTING = 4;
    private static final int LIVE_PLAY_STATUS_CONNECTED = 5;

    // 云台方向
    private static final int EZPTZCommandNone = 0;
    /**
     * Direction codes compared with the ints PTZView passes to onDirectionChanged and carried in
     * Message.arg1 to handleMessage. PTZView must use the same numbering. None (0) is the value
     * that makes the first move start without delay.
     */
    private static final int EZPTZCommandUp = 1;
    private static final int EZPTZCommandDown = 2;
    private static final int EZPTZCommandLeft = 3;
    private static final int EZPTZCommandRight = 4;

    /**
     * What-codes this activity posts to its own handler. They must not collide with the small
     * what-codes below or with the literal player codes matched in handleMessage.
     */
    private static final int MSG_SET_VIDEO_LEVEL_RESULT = 4097;
    private static final int MSG_HIDE_FULL_SCREEN_TOOL = 4098;
    private static final int MSG_CAPTURE_SUCCESS = 4099;

    /**
     * Further self-posted what-codes. MSG_DISMISS_QUALITY_DIALOG auto-closes the quality popup
     * five seconds after it opens, MSG_PTZ_CONTROL carries a possibly delayed pan-tilt start, and
     * MSG_RECORD_SAVE_HINT is sent from the recording download callback.
     */
    private final int MSG_DISMISS_QUALITY_DIALOG = 2;
    private final int MSG_PTZ_CONTROL = 3;
    private final int MSG_RECORD_SAVE_HINT = 4;

    @BindView(R.id.sv_realplay)
    SurfaceView mSvRealPlay;
    @BindView(R.id.iv_screen_play)
    ImageView mIvScreenPlay;
    @BindView(R.id.iv_realplay_power)
    ImageView mIvRealPlay;
    @BindView(R.id.iv_realplay_sound)
    ImageView mIvRealPlaySound;
    @BindView(R.id.iv_full_screen_power)
    ImageView ivFullScreenPlay;
    @BindView(R.id.iv_full_screen_sound)
    ImageView mIvFullScreenSound;
    @BindView(R.id.iv_full_screen_talk)
    ImageView mIvFullScreenTalk;
    @BindView(R.id.iv_full_screen_quit)
    ImageView mIvFullScreenQuit;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_realplay_quality)
    Button mBtnRealPlayQuality;
    @BindView(R.id.tv_realplay_talk)
    TextView mTvRealPlayTalk;
    @BindView(R.id.tv_realplay_record)
    TextView mTvRealPlayRecord;
    @BindView(R.id.tv_sdcard_save)
    TextView mTvSdCardSave;
    @BindView(R.id.fl_realplay_play)
    FrameLayout mFlRealPlay;
    @BindView(R.id.ll_full_screen_tool)
    LinearLayout mLLFullScreenTool;

    /**
     * Snapshot preview laid over the video after a capture. It is created on the first capture and
     * reused afterwards, with its AnimatorSet kept as a view tag.
     */
    private ImageView mIvThumbnial;
    private int mOrientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * A 9/16 aspect ratio handed to Utils.getPlayViewLp whenever the play view is laid out.
     */
    private float mRealRatio = 0.5625f;
    /**
     * Last scale applied through setPlayScaleUI. Because it starts at 1, a reset request does
     * nothing until a zoom has actually been applied.
     */
    private float mPlayScale = 1.0f;
    /**
     * Scale at which the current pinch gesture started; 0 means no gesture is tracked. onZoom sets
     * it and onEnd clears it.
     */
    private float mZoomScale;

    /**
     * 画质选项点击：结束录像、停止播放后切换画质
     */
    private View.OnClickListener mOnPopWndClickListener = view -> {
        // Recording is ended first because the stream is about to stop. Then the popup closes,
        // playback stops, the black placeholder returns, and setQualityMode requests the new level
        // off the main thread. dismissQualityPopupWindow may restart a playing stream, which the
        // stopRealPlay right after it stops again. The stream only comes back when
        // MSG_SET_VIDEO_LEVEL_RESULT reports success.
        if (this.mIsRecording) {
            beginOrEndRecordVideo();
        }
        dismissQualityPopupWindow();
        stopRealPlay();
        stopPlayRefreshView();
        switch (view.getId()) {
            case R.id.btn_quality_balanced:
                setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED);
                break;
            case R.id.btn_quality_flunet:
                setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET);
                break;
            case R.id.btn_quality_hd:
                setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_HD);
                break;
            case R.id.btn_quality_super_hd:
                setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_SUPERCLEAR);
                break;
            default:
                break;
        }
    };

    /**
     * mIsRecording is set only when startLocalRecordWithFile succeeds, and mIsTalking follows
     * voice talk. mIsPtzControl is set when either PTZ popup opens, and while it is true the
     * full-screen toolbar cannot be shown.
     */
    private boolean mIsRecording;
    private boolean mIsTalking;
    private boolean mIsPtzControl;

    private AudioPlayUtils mAudioPlayUtils;

    /**
     * Each popup field is null when nothing is held. The close helpers null the field after
     * dismissing, and the show helpers close any previous instance first, so at most one of each
     * exists.
     */
    private PopupWindow mQualityPopupWindow;
    private PopupWindow mPtzPopupWindow;
    private PopupWindow mTalkPopupWindow;
    private PopupWindow mFullScreenPtzPopWindow;

    /**
     * SDK singleton holding the screen size, the navigation bar height and the sound preference,
     * which are read throughout this class.
     */
    private LocalInfo mLocalInfo;
    private SurfaceHolder mShRealPlay;
    /**
     * Gesture listener on the SurfaceView. It is built in initViewData and gets its scale
     * rectangle in setRealPlaySvLayout.
     */
    private CustomTouchListener mSvRealPlayTouchListener;
    /**
     * Created by startRealPlay for the camera's serial and channel, then released and nulled in
     * onStop, so every use checks for null.
     */
    private EZPlayer mEZPlayer;
    private EZDeviceInfo mDeviceInfo;
    private EZCameraInfo mCameraInfo;
    private ScreenOrientationHelper mScreenOrientationHelper;
    /**
     * Receives both player callbacks and self-posted messages and dispatches them to
     * handleMessage. It is destroyed and nulled in onDestroy.
     */
    private NotifyHandler mHandler;

    /**
     * 直播状态 LIVE_PLAY_STATUS_NONE = 0 没播放; LIVE_PLAY_STATUS_START = 1 开始播放未连接; LIVE_PLAY_STATUS_STOP = 2 停止播放; LIVE_PLAY_STATUS_ISPLAYING = 3 播放中; LIVE_PLAY_STATUS_CONNECTING = 4; LIVE_PLAY_STATUS_CONNECTED = 5;
     */
    private int mStatus = LIVE_PLAY_STATUS_NONE;

    /**
     * Quality level last confirmed by setQualityMode, or read from the camera info at start.
     * setVideoLevel copies it back into mCameraInfo and shows it on the buttons.
     */
    private EZConstants.EZVideoLevel mCurrentQulityMode;

    /**
     * Keeps the screen awake while the live view is shown. mHandler is created here so it exists
     * before any player or gesture callback can post to it.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mHandler = new NotifyHandler(this);

        mLocalInfo = LocalInfo.getInstance();
        setContentView(R.layout.activity_ezviz_camera_func);
    }

    @Override
    protected void initData() {
        // Reads the device and camera objects passed by the caller under the SDK's extra keys and
        // records the real screen size in LocalInfo for the layout maths.
        Intent intent = getIntent();
        mDeviceInfo = intent.getParcelableExtra("com.videogo.EXTRA_DEVICE_INFO");
        mCameraInfo = intent.getParcelableExtra("com.videogo.EXTRA_CAMERA_INFO");

        // 获取屏幕信息
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mLocalInfo.setScreenWidthHeight(dm.widthPixels, dm.heightPixels);
        // The stored navigation bar height is a fixed 25 dp rounded up to pixels. For example,
        // density 2.75 gives ceil(68.75) = 69 px. setRealPlaySvLayout subtracts it from the
        // portrait height.
        mLocalInfo.setNavigationBarHeight((int) Math.ceil(25 * getResources().getDisplayMetrics().density));
    }

    @Override
    protected void initOnClick() {

    }

    /**
     * Sizes the video frame to 16:9 of the screen width with integer maths, so 1080 / 16 = 67,
     * times 9 = 603 px rather than 607.5. Tools start disabled until the player reports success.
     * mDeviceInfo must be non-null here for the title. The gesture listener, surface callback,
     * orientation helper and audio helper are then wired up in that order.
     */
    @Override
    protected void initViewData() {
        //初始化直播view
        mFlRealPlay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mLocalInfo.getScreenWidth() / 16 * 9));
        //初始化底部底部工具栏状态
        updateBottomToolUI(false);

        mTvTitle.setText(mDeviceInfo.getDeviceName());

        // Without camera info the quality mode stays null. setVideoLevel returns early in that
        // case because it also checks mCameraInfo.
        if (mCameraInfo != null) {
            mCurrentQulityMode = mCameraInfo.getVideoLevel();
        }

        //初始化监听器
        mSvRealPlayTouchListener = new CustomTouchListener() {
            // Pinch zoom is offered only while mStatus is ISPLAYING.
            @Override
            public boolean canZoom(float scale) {
                return mStatus == LIVE_PLAY_STATUS_ISPLAYING;
            }

            @Override
            public boolean canDrag(int direction) {
                // Drags count only while playing and only with both a player and device info.
                // Directions 0 to 3 all follow isSupportPTZ, and any other direction is refused.
                // onDrag only logs, so an accepted drag does not move the camera.
                boolean flag = false;
                if (mStatus != LIVE_PLAY_STATUS_ISPLAYING) {
                    return flag;
                }

                if (mEZPlayer == null || mDeviceInfo == null) {
                    ;
                } else if (direction == 0 || 1 == direction) {
                    flag = mDeviceInfo.isSupportPTZ();
                } else if (2 == direction || 3 == direction) {
                    flag = mDeviceInfo.isSupportPTZ();
                }
                return flag;
            }

            @Override
            public void onSingleClick() {
                // In landscape, a tap brings back the auto-hiding full-screen toolbar and restarts
                // its hide timer.
                if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    showFullScreenTool();
                }
            }

            @Override
            public void onDoubleClick(MotionEvent event) {

            }

            @Override
            public void onZoom(float curScale) {
                LogUtils.d("onZoom:" + curScale);
                if (mEZPlayer == null) {
                    return;
                }

                // Applies only to devices that support zoom. mZoomScale records the scale at which
                // a gesture started relative to the 1.01 threshold. For example, starting from 0,
                // curScale 1.3 stores 1.3. If the pinch then drops to 0.9, the old and new zoom-in
                // flags differ, so the value resets to 0 and restarts at 0.9. Only logging uses
                // these values.
                if (mDeviceInfo != null && mDeviceInfo.isSupportZoom()) {
                    boolean oldZoomIn = mZoomScale > 1.01;
                    boolean newZoomIn = curScale > 1.01;
                    if (mZoomScale != 0 && oldZoomIn != newZoomIn) {
                        LogUtils.d("startZoom stop:" + mZoomScale);
                        mZoomScale = 0;
                    }
                    if (curScale != 0 && mZoomScale == 0) {
                        mZoomScale = curScale;
                        LogUtils.d("startZoom start:" + mZoomScale);
                    }
                }
            }

            @Override
            public void onDrag(int direction, float screenX, float screenY) {
                LogUtils.d("onDrag:" + direction);
            }

            @Override
            public void onEnd(int direction) {
                LogUtils.d("onEnd:" + direction);
                // Ends tracking of the gesture scale on zoom-capable devices.
                if (mEZPlayer != null && mDeviceInfo != null && mDeviceInfo.isSupportZoom()) {
                    if (mZoomScale != 0) {
                        LogUtils.d("stopZoom stop:" + mZoomScale);
                        mZoomScale = 0;
                    }
                }
            }

            @Override
            public void onZoomChange(float curScale, CustomRect oRect, CustomRect curRect) {
                LogUtils.d("onZoomChange:" + curScale);
                // Digital zoom of the picture runs only when the device lacks zoom support;
                // otherwise the method returns. While playing, scales just above 1 are raised to
                // 1.1, so 1.04 becomes 1.1 before reaching setPlayScaleUI.
                if (mEZPlayer != null && mDeviceInfo != null && mDeviceInfo.isSupportZoom()) {
                    return;
                }
                if (mStatus == LIVE_PLAY_STATUS_ISPLAYING) {
                    if (curScale > 1.0f && curScale < 1.1f) {
                        curScale = 1.1f;
                    }
                    setPlayScaleUI(curScale, oRect, curRect);
                }
            }
        };

        //设置监听器
        mSvRealPlay.setOnTouchListener(mSvRealPlayTouchListener);
        // The holder is stored so startRealPlay can hand it to the player. The surface callbacks
        // keep it current.
        mShRealPlay = mSvRealPlay.getHolder();
        mShRealPlay.addCallback(this);

        //初始化设备播放状态
        stopPlayRefreshView();

        //初始化屏幕旋转帮助器
        mScreenOrientationHelper = new ScreenOrientationHelper(this, new CheckTextButton(this));
        // Lets the sensor rotate the screen. Rotations come back through onConfigurationChanged.
        mScreenOrientationHelper.enableSensorOrientation();

        //设置播放声音
        mAudioPlayUtils = AudioPlayUtils.getInstance(getApplication());
    }

    @Override
    protected void onResume() {
        super.onResume();

        LogUtils.d("onResume 直播状态:" + mStatus);
        // Does nothing without device or camera info. When getStatus() is not 1 and the stream is
        // not already STOP, the stream is stopped. In every other case a STOP, CONNECTING or
        // CONNECTED stream is started. This covers returning after onStop released the player and
        // left mStatus at STOP. The very first start is left to surfaceCreated.
        if (mCameraInfo == null || mDeviceInfo == null) {
            return;
        }

        if (mDeviceInfo.getStatus() != 1 && mStatus != LIVE_PLAY_STATUS_STOP) {
            stopRealPlay();
        } else if (mStatus == LIVE_PLAY_STATUS_STOP || mStatus == LIVE_PLAY_STATUS_CONNECTING || mStatus == LIVE_PLAY_STATUS_CONNECTED) {
            startRealPlay();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A new surface is handed to an existing player. Playback starts here only from NONE, the
        // first surface after launch; later surfaces rely on onResume or the play button.
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(holder);
        }

        mShRealPlay = holder;

        if (mStatus == LIVE_PLAY_STATUS_NONE) {
            startRealPlay();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(holder);
        }

        mShRealPlay = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaches the player from the dying surface and clears the holder. A startRealPlay before
        // the next surfaceCreated therefore passes a null holder, and surfaceCreated supplies the
        // real one later.
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(null);
        }

        mShRealPlay = null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The orientation is stored before the layout and toolbar helpers run, because both branch
        // on mOrientation.
        mOrientation = newConfig.orientation;
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRealPlaySvLayout(true);
            updateFullScreenUI();
        } else {
            setRealPlaySvLayout(false);
            updateFullScreenUI();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while not in portrait returns to the portrait layout and consumes the key instead
        // of leaving the activity.
        if (mOrientation != Configuration.ORIENTATION_PORTRAIT && keyCode == KeyEvent.KEYCODE_BACK) {
            setRealPlaySvLayout(false);
            updateFullScreenUI();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Handles numeric player reports and self-posted codes, always returning false.
        switch (msg.what) {
            case 102: { // 播放成功
                dismissDoingDialog();

                // On success the layout is rebuilt for the current orientation, tools are enabled
                // and the saved sound setting is pushed to the player. The SD card query runs only
                // while the card button is still disabled, so once storage is found it is not
                // queried again.
                if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRealPlaySvLayout(true); // 全屏
                } else {
                    setRealPlaySvLayout(false);
                }

                updateFullScreenCaptureAndRecordUI(true);
                updateBottomToolUI(true);
                setRealPlaySound();
                if (!mTvSdCardSave.isEnabled()) {
                    checkDeviceSdCard();
                }
            }
            break;

            case 103: { // 播放失败
                // A failure report carries an ErrorInfo in msg.obj, or null.
                handlePlayerFail(msg.obj);
            }
            break;

            case MSG_PTZ_CONTROL: {
                // Start half of a pan-tilt move queued by a PTZView listener. arg1 0 or any
                // unknown value sends nothing. With no break, execution continues into the quality
                // popup close below.
                switch (msg.arg1) {
                    case EZPTZCommandUp:
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandUp, EZConstants.EZPTZAction.EZPTZActionSTART);
                        break;
                    case EZPTZCommandRight:
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandRight, EZConstants.EZPTZAction.EZPTZActionSTART);
                        break;
                    case EZPTZCommandDown:
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandDown, EZConstants.EZPTZAction.EZPTZActionSTART);
                        break;
                    case EZPTZCommandLeft:
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandLeft, EZConstants.EZPTZAction.EZPTZActionSTART);
                        break;
                    default:
                        break;
                }
            }
            // 云台控制后同样关闭画质弹窗
            case MSG_DISMISS_QUALITY_DIALOG: {
                closeQualityPopupWindow();
            }
            break;

            case MSG_SET_VIDEO_LEVEL_RESULT: {
                int resultCode = msg.arg1;
                // arg1 0 means the SDK accepted the level. The stream restarts only if both info
                // objects exist and getStatus() is 1; otherwise the inner break skips the restart.
                // Any other result leaves playback stopped and shows a toast.
                if (resultCode == 0) {
                    if (mCameraInfo == null || mDeviceInfo == null || mDeviceInfo.getStatus() != 1) {
                        break;
                    }
                    startRealPlay();
                    startPlayRefreshView();
                } else {
                    ToastUtils.showHintInBottomShot(this, "画质设置失败");
                }
            }
            break;

            case MSG_HIDE_FULL_SCREEN_TOOL: {
                // Posted 5000 ms after showFullScreenTool, or at once when the full-screen PTZ
                // panel opens. It also closes the quality popup.
                closeQualityPopupWindow();
                mLLFullScreenTool.setVisibility(View.GONE);
            }
            break;

            case MSG_RECORD_SAVE_HINT: {
                // Posted from the download onSuccess callback once a recording file has been
                // saved.
                ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.video_save_success_hint));
            }
            break;

            case 113: // 对讲开启成功
                // Shows the talk UI with full set to true in either orientation. In landscape,
                // showTalkPopupWindow only updates the icons.
                showTalkPopupWindow(true);
                break;

            case 114: { // 对讲失败
                // errorCode stays 0 when no ErrorInfo is attached. The listed codes show the
                // intercom toast, and in every case talk is stopped and its UI restored.
                int errorCode = 0;
                if (msg.obj != null) {
                    ErrorInfo info = (ErrorInfo) msg.obj;
                    errorCode = info.errorCode;
                    LogUtils.d(TAG, "handlePlayFail:" + info.errorCode);
                }
                switch (errorCode) {
                    case 360010:
                    case 380077:
                    case 400904:
                    case 550010:
                        ToastUtils.showHintInBottomShot(this, getString(R.string.ezviz_dev_in_intercom));
                        break;
                    default:
                        break;
                }
                stopVoiceTalk();
                closeTalkPopupWindow();
            }
            break;

            case MSG_CAPTURE_SUCCESS: {
                // msg.obj is the saved snapshot path emitted by capturePicture.
                captureAnimator((String) msg.obj);
            }
            break;

            case 120010:
                // Looks up the stored verify code for this user and device serial and reopens the
                // input dialog, which deletes that stored entry before asking again.
                DaoEzvizDeviceVeryCode codeDao = new DaoEzvizDeviceVeryCode();
                ObjEzvizDeviceVeryCode code=codeDao.queryOne(UserCache.getUserName(),mDeviceInfo.getDeviceSerial());
                showInputDialog(codeDao,code);
                showToastB(getString(R.string.ezviz_verify_code_fail));
                break;

            default:
                break;
        }
        return false;
    }

    /**
     * 截图成功后的缩略图动画
     */
    private void captureAnimator(String viewPath) {
        // Runs on the handler through MSG_CAPTURE_SUCCESS. The thumbnail is added to mFlRealPlay
        // once at the video's full size; later captures resize the existing view and restore its
        // alpha. The pivot sits 10 dp in from the bottom-left corner, so shrinking pulls the image
        // toward that corner.
        ToastUtils.showHintInBottomShot(getApplication(),getString(R.string.save_to_photo));
        if (mIvThumbnial == null) {
            mIvThumbnial = new ImageView(getApplicationContext());
            mIvThumbnial.setBackgroundResource(R.drawable.shape_rect_border_white);
            mIvThumbnial.setPadding(UIHelper.dip2px(3), UIHelper.dip2px(3), UIHelper.dip2px(3), UIHelper.dip2px(3));
            mIvThumbnial.setScaleType(ImageView.ScaleType.FIT_XY);
            mIvThumbnial.setPivotX(UIHelper.dip2px(10));
            mIvThumbnial.setPivotY(mSvRealPlay.getHeight() - UIHelper.dip2px(10));
            mFlRealPlay.addView(mIvThumbnial, mSvRealPlay.getWidth(), mSvRealPlay.getHeight());
        } else {
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) mIvThumbnial.getLayoutParams();
            if (flp == null) {
                flp = new FrameLayout.LayoutParams(mSvRealPlay.getWidth(), mSvRealPlay.getHeight());
                mIvThumbnial.setLayoutParams(flp);
            } else {
                flp.width = mSvRealPlay.getWidth();
                flp.height = mSvRealPlay.getHeight();
            }
            mIvThumbnial.setPivotY(mSvRealPlay.getHeight() - UIHelper.dip2px(10));
            mIvThumbnial.setAlpha(1f);
        }

        // Glide loads the saved file into the thumbnail. A click opens the gallery only while
        // alpha is above 0, so a fully faded thumbnail ignores taps.
        Glide.with(getApplicationContext()).load(viewPath).into(mIvThumbnial);
        mIvThumbnial.setOnClickListener(view -> {
            if (view.getAlpha() > 0) {
                goToActivity(MineGalleryActivity.class);
            }
        });

        // The AnimatorSet is cached under tag key -100. A running set is cancelled before new
        // animators are added, so quick repeated captures restart the effect.
        AnimatorSet animatorSet = (AnimatorSet) mIvThumbnial.getTag(-100);
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
            mIvThumbnial.setTag(-100, animatorSet);
        } else {
            animatorSet.cancel();
        }
        // Builds a shrink to 15% width and 20% height over 800 ms, plus a fade to alpha 0 that
        // waits 2000 ms and lasts 800 ms, all on a decelerating interpolator.
        animatorSet.playTogether(ObjectAnimator.ofFloat(mIvThumbnial, "scaleX", 1, 0.15f).setDuration(800),
                ObjectAnimator.ofFloat(mIvThumbnial, "scaleY", 1, 0.20f).setDuration(800));
        ObjectAnimator startDelay = ObjectAnimator.ofFloat(mIvThumbnial, "alpha", 1, 0);
        startDelay.setStartDelay(2000);
        startDelay.setDuration(800);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.playSequentially(startDelay);
        animatorSet.start();
    }

    private void handlePlayerFail(Object ex) {
        // Stops the stream first, then ends any recording. That still works because
        // beginOrEndRecordVideo lets a running recording stop even in STOP. It then disables the
        // full-screen tools and shows the placeholder. The error code, 0 when ex is null, picks
        // the toast, and 0 falls to the generic failure message.
        stopRealPlay();

        if (mIsRecording) {
            beginOrEndRecordVideo();
        }
        updateFullScreenCaptureAndRecordUI(false);
        stopPlayRefreshView();

        int code = 0;
        if (ex != null) {
            ErrorInfo info = (ErrorInfo) ex;
            code = info.errorCode;
            LogUtils.d(TAG, "handlePlayFail:" + info.errorCode);
        }

        switch (code) {

            case 120005:
            case 400034:
            case 101011:
                ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.play_fail_connect_dev_abnormal));
                break;

            // The stored code is fetched and passed so showInputDialog can delete it before asking
            // for a new one.
            case 400035:  //缺少校验码或校验码不匹配
            case 400036:
                DaoEzvizDeviceVeryCode codeDao=new DaoEzvizDeviceVeryCode();
                ObjEzvizDeviceVeryCode verifyCode=codeDao.queryOne(UserCache.getUserName(),mDeviceInfo.getDeviceSerial());
                showInputDialog(codeDao,verifyCode);
                ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.ezviz_verify_code_fail));
                break;

            case 400901:
                if (mCameraInfo != null) {
                    // Camera info is marked as not shared before the toast is shown.
                    mCameraInfo.setIsShared(0);
                }
                ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.deviceOutLine));
                break;

            case 400902: //accessToken过期
                ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.access_token_expire));
                // Returning here has the same effect as break, because nothing follows the switch.
                return;

            case 400903: //关闭设备绑定
                ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.please_close_binding));
                break;

            case 380045:
            case 395416:
                ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.dev_connect_count_big));
                break;

            default:
                ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.play_fail));
                break;
        }
    }

    /**
     * 更改底部工具栏状态
     */
    private void updateBottomToolUI(boolean enable) {
        // Capture, record and PTZ follow enable directly. Talk is enabled only when a player
        // exists and disabled only when none does. Because stopRealPlay keeps the player, the talk
        // button keeps its earlier state after a stop. Before the first start the player is null,
        // so talk begins greyed out.
        TextView capture = (TextView) findViewById(R.id.iv_print_screen);
        TextView record = (TextView) findViewById(R.id.tv_video);
        TextView ptz = (TextView) findViewById(R.id.tv_ptz_control);
        TextView talk = (TextView) findViewById(R.id.tv_talk);
        if (enable) {
            capture.setAlpha(1);
            capture.setEnabled(true);
            record.setAlpha(1);
            record.setEnabled(true);
            ptz.setAlpha(1);
            ptz.setEnabled(true);
            if (mEZPlayer != null) {
                talk.setAlpha(1);
                talk.setEnabled(true);
            }
        } else {
            capture.setAlpha(0.5f);
            capture.setEnabled(false);
            record.setAlpha(0.5f);
            record.setEnabled(false);
            ptz.setAlpha(0.5f);
            ptz.setEnabled(false);
            if (mEZPlayer == null) {
                talk.setAlpha(0.5f);
                talk.setEnabled(false);
            }
        }
    }

    /**
     * 更改全屏截图和录像状态
     */
    private void updateFullScreenCaptureAndRecordUI(boolean enable) {
        // Acts only in landscape. The full-screen capture and record icons gain or lose this
        // activity as listener here because they are not in the @OnClick list; the PTZ icon is in
        // that list, so only its enabled state changes.
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (enable) {
                ivFullScreenPlay.setSelected(true);
                ImageView capture = (ImageView) findViewById(R.id.iv_full_screen_print_screen);
                ImageView record = (ImageView) findViewById(R.id.iv_full_screen_video);
                ImageView ptz = (ImageView) findViewById(R.id.iv_full_screen_ptz_control);
                capture.setEnabled(true);
                record.setEnabled(true);
                ptz.setEnabled(true);
                capture.setOnClickListener(this);
                record.setOnClickListener(this);
            } else {
                ivFullScreenPlay.setSelected(false);
                ImageView capture = (ImageView) findViewById(R.id.iv_full_screen_print_screen);
                ImageView record = (ImageView) findViewById(R.id.iv_full_screen_video);
                ImageView ptz = (ImageView) findViewById(R.id.iv_full_screen_ptz_control);
                capture.setEnabled(false);
                record.setEnabled(false);
                ptz.setEnabled(false);
                capture.setOnClickListener(null);
                record.setOnClickListener(null);
            }
        }
    }

    /**
     * 全屏化UI
     */
    private void updateFullScreenUI() {
        TextView fullQuality = (TextView) findViewById(R.id.tv_full_screen_quality);
        // In landscape, an open portrait PTZ panel is swapped for the full-screen one and the
        // portrait talk popup is closed. Then the toolbar is shown and the full-screen play, sound
        // and quality buttons are wired. Play and tool state follow mStatus, and the sound icon
        // copies the portrait button's enabled state, which showTalkPopupWindow clears during
        // talk.
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 云台
            if (mIsPtzControl) {
                if (mPtzPopupWindow != null && mPtzPopupWindow.isShowing()) {
                    dismissPopWindow(mPtzPopupWindow);
                    showFullScreenPtzPopupWindow();
                }
            }

            // 对讲
            if (mIsTalking) {
                if (mTalkPopupWindow != null && mTalkPopupWindow.isShowing()) {
                    dismissPopWindow(mTalkPopupWindow);
                }
            }

            showFullScreenTool();
            mIvFullScreenQuit.setVisibility(View.VISIBLE);
            mIvFullScreenQuit.setOnClickListener(view -> mScreenOrientationHelper.portrait());

            ivFullScreenPlay.setOnClickListener(this);
            mIvFullScreenSound.setOnClickListener(this);
            fullQuality.setOnClickListener(this);

            if (mStatus != LIVE_PLAY_STATUS_STOP) {
                ivFullScreenPlay.setSelected(true);
                updateFullScreenCaptureAndRecordUI(true);
            } else {
                ivFullScreenPlay.setSelected(false);
                updateFullScreenCaptureAndRecordUI(false);
            }

            if (!mIvRealPlaySound.isEnabled()) {
                mIvFullScreenSound.setImageResource(R.drawable.icon_ezviz_sound_unenable);
                mIvFullScreenSound.setEnabled(false);
            } else {
                mIvFullScreenSound.setEnabled(true);
                mIvFullScreenSound.setImageResource(R.drawable.select_ezviz_real_play_sound);
                if (mLocalInfo.isSoundOpen()) {
                    mIvFullScreenSound.setSelected(true);
                } else {
                    mIvFullScreenSound.setSelected(false);
                }
            }
            setVideoLevel();
        } else {
            // In portrait, the full-screen PTZ panel is dismissed directly rather than through
            // closeFullScreenPtzPopupWindow, so mIsPtzControl stays true. That flag lets
            // showPtzPopupWindow reopen the portrait panel even when the stream is stopped. An
            // active talk likewise gets its portrait popup rebuilt.
            if (mIsPtzControl) {
                if (mFullScreenPtzPopWindow != null && mFullScreenPtzPopWindow.isShowing()) {
                    dismissPopWindow(mFullScreenPtzPopWindow);
                }
            }

            if (mIsPtzControl) {
                showPtzPopupWindow(false);
            }
            if (mIsTalking) {
                showTalkPopupWindow(false);
            }

            // Full-screen controls are hidden and their listeners removed, so they no longer
            // respond in portrait.
            mIvFullScreenQuit.setVisibility(View.GONE);
            mLLFullScreenTool.setVisibility(View.GONE);

            mIvFullScreenQuit.setOnClickListener(null);
            ivFullScreenPlay.setOnClickListener(null);
            mIvFullScreenSound.setOnClickListener(null);
            fullQuality.setOnClickListener(null);
        }
    }

    /**
     * 设置直播view的布局
     *
     * @param full 是否全屏
     */
    private void setRealPlaySvLayout(boolean full) {
        // 按16:9显示
        int height = (mOrientation == Configuration.ORIENTATION_PORTRAIT) ? mLocalInfo.getScreenHeight() - mLocalInfo.getNavigationBarHeight() : mLocalInfo.getScreenHeight();
        // The height is the screen height, minus the stored navigation bar height in portrait. The
        // size from Utils.getPlayViewLp only sets the gesture listener's scale rectangle. The
        // scale is then reset to 1, so a zoomed picture is cleared on every layout change.
        RelativeLayout.LayoutParams rlp = Utils.getPlayViewLp(mRealRatio, mOrientation, mLocalInfo.getScreenWidth(),
                (int) (mLocalInfo.getScreenWidth() * 0.5625f), mLocalInfo.getScreenWidth(), height);
        mSvRealPlayTouchListener.setSacaleRect(4.0f, 0, 0, rlp.width, rlp.height);
        setPlayScaleUI(1.0f, null, null);

        ViewGroup actionBar = (ViewGroup) findViewById(R.id.fl_action_bar);
        ViewGroup videoInfo = (ViewGroup) findViewById(R.id.sv_bottom_control);
        ViewGroup toolBar = (ViewGroup) findViewById(R.id.ll_realplay_control);
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) mFlRealPlay.getLayoutParams();

        // Full screen forces landscape, sets the fullscreen window flag, hides the title bar and
        // the portrait tool areas, and makes the frame fill the window.
        if (full) // 全屏
        {
            mScreenOrientationHelper.landscape();//强制横屏

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // 标题
            actionBar.setVisibility(View.GONE);
            // 图像
            if (llp == null) {
                llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                mFlRealPlay.setLayoutParams(llp);
            } else {
                llp.width = LinearLayout.LayoutParams.MATCH_PARENT;
                llp.height = LinearLayout.LayoutParams.MATCH_PARENT;
            }

            // 图标栏
            toolBar.setVisibility(View.GONE);
            videoInfo.setVisibility(View.GONE);

            if (NavigationBarUtils.checkNavigationBarShow(this)) {
                NavigationBarUtils.setNavigationBarVisible(this, true);
            }
        } else {
            // Portrait clears the flag, shows the bars again and restores the same integer 16:9
            // frame height used in initViewData.
            mScreenOrientationHelper.portrait();//强制竖屏

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            actionBar.setVisibility(View.VISIBLE);
            // 图像
            if (llp == null) {
                llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mLocalInfo.getScreenWidth() / 16 * 9);
                mFlRealPlay.setLayoutParams(llp);
            } else {
                llp.width = LinearLayout.LayoutParams.MATCH_PARENT;
                llp.height = mLocalInfo.getScreenWidth() / 16 * 9;
            }

            // 图标栏
            toolBar.setVisibility(View.VISIBLE);
            videoInfo.setVisibility(View.VISIBLE);
        }

        // The SurfaceView always fills its frame, whichever branch ran.
        FrameLayout.LayoutParams svLp = (FrameLayout.LayoutParams) mSvRealPlay.getLayoutParams();
        if (svLp == null) {
            svLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            svLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            svLp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        mSvRealPlay.setLayoutParams(svLp);
    }

    /**
     * 实时播放窗口缩放
     */
    private void setPlayScaleUI(float playScale, CustomRect oRect, CustomRect curRect) {
        // A scale of 1 clears the display region, but only with a player and only when the last
        // applied scale differed. Any other scale sets the region from oRect and curRect on every
        // call, repeats included, and mPlayScale changes only when the value changes. For example,
        // 1.5 then 1.5 sets the region twice and stores 1.5; a later 1.0 clears it and stores 1.0.
        // SDK errors are only printed.
        if (playScale == 1) {
            if (mEZPlayer == null || mPlayScale == playScale) {
                return;
            }
            try {
                mEZPlayer.setDisplayRegion(false, null, null);
            } catch (BaseException e) {
                e.printStackTrace();
            }
        } else {
            if (mEZPlayer == null) {
                return;
            }
            if (mPlayScale == playScale) { // nochange
                try {
                    mEZPlayer.setDisplayRegion(true, oRect, curRect);
                } catch (BaseException e) {
                    e.printStackTrace();
                }
                return;
            } else {
                try {
                    mEZPlayer.setDisplayRegion(true, oRect, curRect);
                } catch (BaseException e) {
                    e.printStackTrace();
                }
            }
        }
        mPlayScale = playScale;
    }

    /**
     * 设置画质UI：流畅、均衡、高清、超清
     */
    private void setVideoLevel() {
        // Needs a player, so the labels stay unchanged before the first start. It writes the
        // current level into mCameraInfo, which showQualityPopupWindow reads to mark the selected
        // button. It then labels the portrait button and, in landscape, the full-screen one; an
        // unmatched level shows the unknown label.
        if (mCameraInfo == null || mEZPlayer == null || mDeviceInfo == null) {
            return;
        }
        mCameraInfo.setVideoLevel(mCurrentQulityMode.getVideoLevel());
        if (mCurrentQulityMode.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET.getVideoLevel()) {
            mBtnRealPlayQuality.setText(R.string.quality_flunet);
            if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                TextView btnFullScreenQuality = (TextView) findViewById(R.id.tv_full_screen_quality);
                btnFullScreenQuality.setText(R.string.quality_flunet);
            }
        } else if (mCurrentQulityMode.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED.getVideoLevel()) {
            mBtnRealPlayQuality.setText(R.string.quality_balanced);
            if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                TextView btnFullScreenQuality = (TextView) findViewById(R.id.tv_full_screen_quality);
                btnFullScreenQuality.setText(R.string.quality_balanced);
            }
        } else if (mCurrentQulityMode.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_HD.getVideoLevel()) {
            mBtnRealPlayQuality.setText(R.string.quality_hd);
            if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                TextView btnFullScreenQuality = (TextView) findViewById(R.id.tv_full_screen_quality);
                btnFullScreenQuality.setText(R.string.quality_hd);
            }
        } else if (mCurrentQulityMode.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_SUPERCLEAR.getVideoLevel()) {
            mBtnRealPlayQuality.setText(R.string.quality_super_hd);
            if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                TextView btnFullScreenQuality = (TextView) findViewById(R.id.tv_full_screen_quality);
                btnFullScreenQuality.setText(R.string.quality_super_hd);
            }
        } else {
            mBtnRealPlayQuality.setText(R.string.unknown);
            if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                TextView btnFullScreenQuality = (TextView) findViewById(R.id.tv_full_screen_quality);
                btnFullScreenQuality.setText(R.string.unknown);
            }
        }
    }

    /**
     * 开启预览
     */
    private void startRealPlay() {
        LogUtils.d("startRealPlay");
        // Returns at once while START or ISPLAYING and requires a network connection. START is set
        // before the camera and device checks. ISPLAYING is set right after the player's start is
        // issued, not when the player reports success, which arrives later through handleMessage.
        if (mStatus == LIVE_PLAY_STATUS_START || mStatus == LIVE_PLAY_STATUS_ISPLAYING) {
            return;
        }
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            ToastUtils.showHintInBottomShot(this, getString(R.string.network_connect_fail));
            return;
        }

        mStatus = LIVE_PLAY_STATUS_START;

        if (mCameraInfo == null) {
            return;
        }

        // The player is created once and reused until onStop releases it.
        if (mEZPlayer == null) {
            mEZPlayer = EzvizAPI.getInstance().createPlayer(mCameraInfo.getDeviceSerial(), mCameraInfo.getCameraNo());
        }

        if (mDeviceInfo == null || mEZPlayer == null) {
            return;
        }
        // Verify codes are stored per user name and device serial. For an encrypted device, a
        // missing or empty stored code opens the input dialog and returns without starting
        // playback; the dialog's confirm button calls this method again.
        DaoEzvizDeviceVeryCode codeDao=new DaoEzvizDeviceVeryCode();
        ObjEzvizDeviceVeryCode code= codeDao.queryOne(UserCache.getUserName(),mDeviceInfo.getDeviceSerial());
        if (mDeviceInfo.getIsEncrypt() == 1) {  // 设备加密，需要验证码
            if (code == null) {
                showInputDialog(codeDao,null);
                return;
            } else if (TextUtils.isEmpty(code.getDeviceVeryCode())) {
                showInputDialog(codeDao,code);
                return;
            } else {
                mEZPlayer.setPlayVerifyCode(code.getDeviceVeryCode());
            }
            showDoingDialog(getString(R.string.wait_start_video), 15 * 1000);
        } else {
            // For an unencrypted device, a stored non-empty code is still handed to the player.
            if (code != null) {
                if(!code.getDeviceVeryCode().isEmpty()){
                    mEZPlayer.setPlayVerifyCode(code.getDeviceVeryCode());
                }
            }
            showDoingDialog(getString(R.string.wait_start_video), 15 * 1000);
        }

        // Handler and surface are given to the player before it starts, so its reports land in
        // handleMessage and it renders into the current holder.
        mEZPlayer.setHandler(mHandler);
        mEZPlayer.setSurfaceHold(mShRealPlay);
        mEZPlayer.startRealPlay();

        mStatus = LIVE_PLAY_STATUS_ISPLAYING;

        startPlayRefreshView();

        // 对播放画面进行声音的设置
        if (mLocalInfo.isSoundOpen()) {
            // Sound icons mirror the saved preference here. The player's own sound is switched
            // only once playback succeeds, in setRealPlaySound.
            mIvRealPlaySound.setSelected(true);
            if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                mIvFullScreenSound.setSelected(true);
            }
        } else {
            mIvRealPlaySound.setSelected(false);
            if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                mIvFullScreenSound.setSelected(false);
            }
        }

        // 设置画质初始值
        setVideoLevel();
    }

    /**
     * 停止播放
     */
    private void stopRealPlay() {
        LogUtils.d("stopRealPlay");
        // Marks STOP and disables the bottom tools before stopping the player. It works even with
        // no player, and the player object is kept for the next start.
        mStatus = LIVE_PLAY_STATUS_STOP;
        updateBottomToolUI(false);
        if (mEZPlayer != null) {
            mEZPlayer.stopRealPlay();
        }
    }

    /**
     * 开发播放时的动画
     */
    private void startPlayRefreshView() {
        // 开始直播后，声音按钮可用
        mIvFullScreenSound.setEnabled(true);

        // Visual change only: the power icon is selected, the play overlay is hidden and the black
        // background is cleared so video shows through.
        mIvRealPlay.setSelected(true);
        mIvScreenPlay.setVisibility(View.GONE);
        mSvRealPlay.setBackgroundColor(Color.TRANSPARENT);//透明
    }

    /**
     * 停止播放时的动画
     */
    private void stopPlayRefreshView() {
        // Visual change only, the reverse of startPlayRefreshView. Playback itself is not touched.
        mIvRealPlay.setSelected(false);
        mIvScreenPlay.setVisibility(View.VISIBLE);
        mSvRealPlay.setBackgroundColor(Color.BLACK);
    }

    /**
     * 开启或关闭声音
     */
    private void openOrCloseSound() {
        // Flips the shared sound preference in LocalInfo, updates the portrait icon and, in
        // landscape, the full-screen icon, then pushes the new state to the player.
        if (mLocalInfo.isSoundOpen()) {
            mLocalInfo.setSoundOpen(false);
            mIvRealPlaySound.setSelected(false);
            if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                mIvFullScreenSound.setSelected(false);
            }
        } else {
            mLocalInfo.setSoundOpen(true);
            mIvRealPlaySound.setSelected(true);
            if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                mIvFullScreenSound.setSelected(true);
            }
        }
        setRealPlaySound();
    }

    private void setRealPlaySound() {
        // Does nothing without a player. The success branch of handleMessage calls this again once
        // video is running.
        if (mEZPlayer != null) {
            if (mLocalInfo.isSoundOpen()) {
                mEZPlayer.openSound();
            } else {
                mEZPlayer.closeSound();
            }
        }
    }

    /**
     * 截图
     */
    private void capturePicture() {
        // Requires a non-stopped stream, a usable SD card and at least 10485760 bytes free, the
        // same card checks that recording uses.
        if (mStatus == LIVE_PLAY_STATUS_STOP) {
            return;
        }
        if (!SDCardUtil.isSDCardUseable()) {
            ToastUtils.showHintInBottomShot(this, getString(R.string.sd_card_disabled));
            return;
        }

        if (SDCardUtil.getSDCardRemainSize() < 10485760L) {
            ToastUtils.showHintInBottomShot(this, getString(R.string.sd_card_memory_run_out));
            return;
        }
        if (mEZPlayer != null) {
            // Capture, save and media scan run on the io scheduler. The subscriber has no
            // observeOn and so runs on that io thread, which is why the path goes through mHandler
            // as MSG_CAPTURE_SUCCESS. A null bitmap or empty path emits nothing, and every bitmap
            // obtained is recycled.
            Observable.create(emitter -> {
                Bitmap bmp = mEZPlayer.capturePicture();
                if (bmp != null) {
                    String name = AppFileManager.getInstance().newEzvizPictureFile().getAbsolutePath();
                    if (TextUtils.isEmpty(name)) {
                        bmp.recycle();
                        bmp = null;
                        return;
                    }
                    try {
                        FileUtils.saveBitmap(name, bmp);
                        MediaScanner mediaScanner = new MediaScanner(getApplication());
                        mediaScanner.scanFile(name, "jpg");
                        emitter.onNext(name);
                    } catch (InnerException e) {
                        emitter.onError(e);
                    } finally {
                        if (bmp != null) {
                            bmp.recycle();
                            bmp = null;
                        }
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .subscribe(e -> {
                        if (mHandler!=null){
                            mHandler.sendMessage(MSG_CAPTURE_SUCCESS,e);
                        }
                    }, e -> ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.capture_fail)));
        }
    }

    /**
     * 录像
     */
    private void beginOrEndRecordVideo() {
        // Toggles local recording. A running recording may be stopped even when the stream is
        // STOP, which is how handlePlayerFail, onPause and the power button end one. The label
        // text switches only if it currently shows the expected word.
        if (mStatus == LIVE_PLAY_STATUS_STOP && !mIsRecording) {
            return;
        }

        TextView tvRecord = (TextView) findViewById(R.id.tv_video);
        if (!mIsRecording) {
            if (getString(R.string.record).equals(tvRecord.getText())) {
                tvRecord.setText(getString(R.string.stop));
            }
        } else {
            if (getString(R.string.stop).equals(tvRecord.getText())) {
                tvRecord.setText(getString(R.string.record));
            }
        }
        if (mIsRecording) {
            // Stopping plays the record sound, stops the file, disposes the timer kept in the time
            // label's tag and hides the label.
            mAudioPlayUtils.playAudioFile(AudioPlayUtils.RECORD_SOUND);
            mEZPlayer.stopLocalRecord();
            Disposable disposable = (Disposable) mTvRealPlayRecord.getTag();
            if (disposable != null) {
                disposable.dispose();
            }
            mIsRecording = false;
            mTvRealPlayRecord.setVisibility(View.GONE);
        } else {
            if (!SDCardUtil.isSDCardUseable()) {
                tvRecord.setText(getString(R.string.record));
                ToastUtils.showHintInBottomShot(this, getString(R.string.sd_card_disabled));
                return;
            }
            if (SDCardUtil.getSDCardRemainSize() < 10485760L) {
                tvRecord.setText(getString(R.string.record));
                ToastUtils.showHintInBottomShot(this, getString(R.string.sd_card_memory_run_out));
                return;
            }
            if (mEZPlayer != null) {
                String videoFileName = AppFileManager.getInstance().newEzvizRecordFile().getAbsolutePath();
                LogUtils.i(TAG, "recorded video file path is " + videoFileName);
                // The outcome of the saved file arrives later through this callback. Success posts
                // MSG_RECORD_SAVE_HINT; errors are only logged.
                mEZPlayer.setStreamDownloadCallback(new EZOpenSDKListener.EZStreamDownloadCallback() {
                    @Override
                    public void onSuccess(String savedPath) {
                        LogUtils.d("录像回调状态 成功 保存的路径：" + savedPath);
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(MSG_RECORD_SAVE_HINT);
                        }
                    }

                    @Override
                    public void onError(EZOpenSDKListener.EZStreamDownloadError ezStreamDownloadError) {
                        LogUtils.d("录像回调状态 失败: " + ezStreamDownloadError.name());

                    }
                });
                // mIsRecording becomes true only when the SDK accepts the file; otherwise the
                // label is reset and neither the start toast nor the timer runs.
                if (mEZPlayer.startLocalRecordWithFile(videoFileName))
                {
                    mIsRecording = true;
                    mAudioPlayUtils.playAudioFile(AudioPlayUtils.RECORD_SOUND);
                } else {
                    tvRecord.setText(getString(R.string.record));
                    return;
                }
                ToastUtils.showHintInBottomShot(this, getString(R.string.video_begin));
                mTvRealPlayRecord.setVisibility(View.VISIBLE);
                mTvRealPlayRecord.setText("00:00");
                // The timer ticks once a second from 0. Tick n shows (n mod 3600) as mm:ss, so n =
                // 125 gives 02:05 and n = 3600 wraps to 00:00. The record icon shows on even ticks
                // and clears on odd ones, so it blinks. The Disposable is stored in the label's
                // tag so the stop branch can end it.
                Disposable disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(e -> {
                            int seconds = (int) (e % 3600);
                            int minute = seconds / 60;
                            seconds = seconds % 60;
                            String time = String.format(Locale.CHINA, "%02d:%02d", minute, seconds);
                            mTvRealPlayRecord.setText(time);
                            if (e % 2 != 0) {
                                mTvRealPlayRecord.setCompoundDrawables(null, null, null, null);
                            } else {
                                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.pic_ezviz_record_video);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                mTvRealPlayRecord.setCompoundDrawables(drawable, null, null, null);
                            }
                        });
                mTvRealPlayRecord.setTag(disposable);
            }
        }
    }

    /**
     * 画质切换
     */
    private void showQualityPopupWindow(View parent) {
        // Any previous popup is closed first. All four buttons start hidden, and only levels
        // listed in the camera's quality infos are shown, with 0 to 3 mapped to fluent, balanced,
        // HD and super HD. The camera's current level is then marked selected. An empty list
        // leaves every button hidden.
        closeQualityPopupWindow();
        ViewGroup layout = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.dialog_ezviz_realplay_quality_items, null, true);

        Button btnSuperHd = (Button) layout.findViewById(R.id.btn_quality_super_hd);
        btnSuperHd.setOnClickListener(mOnPopWndClickListener);
        Button btnHd = (Button) layout.findViewById(R.id.btn_quality_hd);
        btnHd.setOnClickListener(mOnPopWndClickListener);
        Button btnBalance = (Button) layout.findViewById(R.id.btn_quality_balanced);
        btnBalance.setOnClickListener(mOnPopWndClickListener);
        Button btnFlunet = (Button) layout.findViewById(R.id.btn_quality_flunet);
        btnFlunet.setOnClickListener(mOnPopWndClickListener);
        btnFlunet.setVisibility(View.GONE); //初始化全部隐藏
        btnBalance.setVisibility(View.GONE);
        btnHd.setVisibility(View.GONE);
        btnSuperHd.setVisibility(View.GONE);

        List<EZVideoQualityInfo> qualities = mCameraInfo.getVideoQualityInfos(); // 根据机型获取清晰度
        for (EZVideoQualityInfo item : qualities) {  //遍历该设备支持的清晰度
            int level = item.getVideoLevel();
            switch (level) {
                case 0: {
                    btnFlunet.setVisibility(View.VISIBLE);
                }
                break;
                case 1: {
                    btnBalance.setVisibility(View.VISIBLE);
                }
                break;
                case 2: {
                    btnHd.setVisibility(View.VISIBLE);
                }
                break;
                case 3: {
                    btnSuperHd.setVisibility(View.VISIBLE);
                }
                break;
            }
        }

        if (!qualities.isEmpty()) {
            int level = mCameraInfo.getVideoLevel().getVideoLevel();//获取该频道的清晰度
            switch (level) {
                case 0:
                    btnFlunet.setSelected(true);
                    break;
                case 1:
                    btnBalance.setSelected(true);
                    break;
                case 2:
                    btnHd.setSelected(true);
                    break;
                case 3:
                    btnSuperHd.setSelected(true);
                    break;
            }
        }

        // The dismiss listener shows the navigation bar again in landscape when one is present,
        // then clears the field. Its closeQualityPopupWindow call then finds null and does
        // nothing.
        mQualityPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mQualityPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mQualityPopupWindow.setOnDismissListener(() -> {
            if (mOrientation == Configuration.ORIENTATION_LANDSCAPE
                    && NavigationBarUtils.checkNavigationBarShow(EzvizCameraFuncActivity.this)) {
                NavigationBarUtils.setNavigationBarVisible(EzvizCameraFuncActivity.this, true);
            }

            mQualityPopupWindow = null;
            closeQualityPopupWindow();
            LogUtils.d("KEYCODE_BACK DOWN");
        });
        // Content is measured unconstrained so its size is known before it is shown. y = -(anchor
        // height + popup height) lifts it above the anchor, so a 40 px button and a 200 px popup
        // give -240. Only the full-screen button also centres it: a 120 px anchor and an 80 px
        // popup give x = 20.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mQualityPopupWindow.getContentView().measure(widthMeasureSpec, heightMeasureSpec);
        int x = 0;
        if (parent.getId() == R.id.tv_full_screen_quality) {
            x = parent.getWidth() / 2 - mQualityPopupWindow.getContentView().getMeasuredWidth() / 2;
        }
        int y = -(parent.getHeight() + mQualityPopupWindow.getContentView().getMeasuredHeight());
        mQualityPopupWindow.showAsDropDown(parent, x, y);

    }

    /**
     * 设置画质
     */
    private void dismissQualityPopupWindow() {
        // Closes the popup and refreshes the labels. A playing stream is stopped and restarted
        // after SystemClock.sleep(500), which blocks the calling thread for that half second.
        closeQualityPopupWindow();
        setVideoLevel();

        // 设置分辨率后重新播放
        if (mStatus == LIVE_PLAY_STATUS_ISPLAYING) {
            // 先停掉
            stopRealPlay();
            SystemClock.sleep(500);
            startRealPlay();
        }

    }

    /**
     * 云台控制
     */
    private void ptzOption(EZConstants.EZPTZCommand command, EZConstants.EZPTZAction action) {
        // Sends one start or stop command on the io scheduler and only logs the boolean result or
        // the exception; no failure reaches the UI.
        Observable.create(emitter -> {
            try {
                boolean result = EZOpenSDK.getInstance().controlPTZ(mCameraInfo.getDeviceSerial(), mCameraInfo.getCameraNo(), command, action, 1);
                emitter.onNext(result);
            } catch (BaseException e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogUtils.d("云台控制结果: " + result + " "
                            + command + " " + action);
                }, throwable -> LogUtils.d("云台控制结果: 异常 " + throwable));
    }

    private void setQualityMode(EZConstants.EZVideoLevel mode) {
        // Requires a network connection. The SDK call runs on io. On success the chosen mode is
        // kept and 0 is posted; on failure the mode goes back to the level held in mCameraInfo
        // and -1 is posted. mCurrentQulityMode is written on the io thread and read on the main thread in
        // setVideoLevel.
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            ToastUtils.showHintInBottomShot(this, getString(R.string.network_connect_fail));
            return;
        }

        Observable.create(e -> {
            try {
                EZOpenSDK.getInstance().
                        setVideoLevel(mCameraInfo.getDeviceSerial(), mCameraInfo.getCameraNo(), mode.getVideoLevel());
                mCurrentQulityMode = mode;
                if (mHandler != null) {
                    mHandler.sendMessage(MSG_SET_VIDEO_LEVEL_RESULT, 0);
                }
                LogUtils.d("设置画质 成功");
            } catch (BaseException e1) {
                mCurrentQulityMode = mCameraInfo.getVideoLevel();
                if (mHandler != null) {
                    mHandler.sendMessage(MSG_SET_VIDEO_LEVEL_RESULT, -1);
                }
                LogUtils.d("设置画质 失败");
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * 开启对讲
     */
    private void startVoiceTalk() {
        // Playback sound is closed before talk starts, and mIsTalking is set at once. The talk
        // popup waits for the player's report in handleMessage.
        if (mEZPlayer != null && mCameraInfo != null) {
            mEZPlayer.closeSound();

            mEZPlayer.setVoiceTalkStatus(true);
            mEZPlayer.startVoiceTalk();
            mIsTalking = true;
            LogUtils.d("开始语音对讲");
        }
    }

    /**
     * 关闭对讲
     */
    private void stopVoiceTalk() {
        // Playback sound is restored from the saved preference only while playing. Without a
        // player or camera info nothing changes, including mIsTalking.
        if (mCameraInfo != null && mEZPlayer != null) {
            mEZPlayer.setVoiceTalkStatus(false);
            mEZPlayer.stopVoiceTalk();
            mIsTalking = false;

            if (mStatus == LIVE_PLAY_STATUS_ISPLAYING) {
                if (mLocalInfo.isSoundOpen()) {
                    mEZPlayer.openSound();
                } else {
                    mEZPlayer.closeSound();
                }
            }
            LogUtils.d("关闭语音对讲");
        }
    }

    private void closeQualityPopupWindow() {
        // Does nothing when no popup is held, so repeated calls, including the one from the
        // dismiss listener, end here.
        if (mQualityPopupWindow != null) {
            dismissPopWindow(mQualityPopupWindow);
            mQualityPopupWindow = null;
        }
    }

    /**
     * 云台
     *
     * @param full 是否全屏
     */
    private void showPtzPopupWindow(boolean full) {
        // Refused when stopped unless PTZ mode is already on, which lets updateFullScreenUI
        // restore the panel after rotation. full is true from the portrait button and false on
        // restore; it only decides whether the status bar height is subtracted.
        if (mStatus == LIVE_PLAY_STATUS_STOP && !mIsPtzControl) {
            return;
        }
        closePtzPopupWindow();

        ViewGroup layout = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.dialog_ezviz_ptz_control, null, true);
        PTZView ptzControl = (PTZView) layout.findViewById(R.id.ptz_control);
        ptzControl.setOnDirectionChangedListener(new PTZView.DirectionChangedListener() {

            @Override
            public void onDirectionChanged(PTZView ptzView, int lastDirection, int direction) {

                // 停止上一个方向
                switch (lastDirection) {
                    case EZPTZCommandUp: {
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandUp, EZConstants.EZPTZAction.EZPTZActionSTOP);
                    }
                    break;
                    case EZPTZCommandRight: {
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandRight, EZConstants.EZPTZAction.EZPTZActionSTOP);
                    }
                    break;
                    case EZPTZCommandDown: {
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandDown, EZConstants.EZPTZAction.EZPTZActionSTOP);
                    }
                    break;
                    case EZPTZCommandLeft: {
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandLeft, EZConstants.EZPTZAction.EZPTZActionSTOP);
                    }
                    break;
                    default:
                        break;
                }

                // The stop for the previous direction goes out at once. The start for the new
                // direction is queued as MSG_PTZ_CONTROL after removing any pending start:
                // immediately from None, otherwise after 900 ms. For example, moving up then right
                // sends stop-up now and start-right 900 ms later. A change to None stops the last
                // direction and queues arg1 0, which starts nothing.
                Message msg = Message.obtain();
                msg.arg1 = direction;
                msg.what = MSG_PTZ_CONTROL;

                mHandler.removeMessages(MSG_PTZ_CONTROL);
                if (lastDirection == EZPTZCommandNone) {
                    mHandler.sendMessage(msg);
                } else {
                    mHandler.sendMessageDelayed(msg, 900);
                }
            }

        });

        ImageView closeButton = (ImageView) layout.findViewById(R.id.ptz_close_btn);
        closeButton.setOnClickListener(view -> closePtzPopupWindow());

        // The panel height fills the space below the bottom toolbar. A 2000 px screen with the
        // toolbar top at 1200 and a toolbar 300 px tall gives 500, minus the status bar height
        // when full is false.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        ViewGroup toolBar = (ViewGroup) findViewById(R.id.ll_realplay_control);
        int location[] = new int[2];
        toolBar.getLocationOnScreen(location);
        int height = dm.heightPixels - location[1] - toolBar.getHeight();
        if (!full) {
            height = height - StatusBarUtil.getStatusBarHeight(this);
        }
        // The panel is shown below the toolbar as non-focusable and not outside-touchable.
        // mIsPtzControl is set only after it is shown.
        mPtzPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        mPtzPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPtzPopupWindow.setAnimationStyle(R.style.fx_dialog);
        mPtzPopupWindow.setFocusable(false);
        mPtzPopupWindow.setOutsideTouchable(false);
        mPtzPopupWindow.showAsDropDown(toolBar);
        mPtzPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LogUtils.d("KEYCODE_BACK DOWN");
            }
        });
        mPtzPopupWindow.update();
        mIsPtzControl = true;
    }

    /**
     * 关闭云台
     */
    private void closePtzPopupWindow() {
        // Clears mIsPtzControl, but only when a portrait panel was actually held.
        if (mPtzPopupWindow != null) {
            dismissPopWindow(mPtzPopupWindow);
            mPtzPopupWindow = null;
            mIsPtzControl = false;
        }
    }

    /**
     * 全屏云台
     */
    private void showFullScreenPtzPopupWindow() {
        // Refused whenever the stream is STOP. Its direction listener matches the portrait one.
        // Its close button also brings back the toolbar, which works because
        // closeFullScreenPtzPopupWindow clears mIsPtzControl first.
        if (mStatus == LIVE_PLAY_STATUS_STOP) {
            return;
        }
        closeFullScreenPtzPopupWindow();

        ViewGroup layout = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.dialog_ezviz_full_screen_ptz_window, null, true);
        PTZView ptzControl = (PTZView) layout.findViewById(R.id.ptz_control);
        ptzControl.setOnDirectionChangedListener(new PTZView.DirectionChangedListener() {

            @Override
            public void onDirectionChanged(PTZView ptzView, int lastDirection, int direction) {

                // 停止上一个方向
                switch (lastDirection) {
                    case EZPTZCommandUp: {
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandUp, EZConstants.EZPTZAction.EZPTZActionSTOP);
                    }
                    break;
                    case EZPTZCommandRight: {
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandRight, EZConstants.EZPTZAction.EZPTZActionSTOP);
                    }
                    break;
                    case EZPTZCommandDown: {
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandDown, EZConstants.EZPTZAction.EZPTZActionSTOP);
                    }
                    break;
                    case EZPTZCommandLeft: {
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandLeft, EZConstants.EZPTZAction.EZPTZActionSTOP);
                    }
                    break;
                    default:
                        break;
                }

                Message msg = Message.obtain();
                msg.arg1 = direction;
                msg.what = MSG_PTZ_CONTROL;
                mHandler.removeMessages(MSG_PTZ_CONTROL);
                if (lastDirection == EZPTZCommandNone) {
                    mHandler.sendMessage(msg);
                } else {
                    mHandler.sendMessageDelayed(msg, 900);
                }
            }

        });

        ImageView closeButton = (ImageView) layout.findViewById(R.id.ptz_close_btn);
        closeButton.setOnClickListener(view -> {
            closeFullScreenPtzPopupWindow();
            showFullScreenTool();
        });

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The panel is one third of the screen width, so 1920 px gives 640. It is shown from the
        // video view with CENTER gravity and an x offset of screen width minus panel width.
        int width = dm.widthPixels / 3;
        mFullScreenPtzPopWindow = new PopupWindow(layout, width, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mFullScreenPtzPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mFullScreenPtzPopWindow.setAnimationStyle(R.style.rightToLeftPopup);
        mFullScreenPtzPopWindow.setFocusable(false);
        mFullScreenPtzPopWindow.setOutsideTouchable(false);
        mFullScreenPtzPopWindow.showAtLocation(mSvRealPlay, Gravity.CENTER, dm.widthPixels - width, 0);
        mFullScreenPtzPopWindow.update();
        mIsPtzControl = true;
    }

    /**
     * 关闭全屏云台
     */
    private void closeFullScreenPtzPopupWindow() {
        // Clears mIsPtzControl, but only when a full-screen panel was actually held.
        if (mFullScreenPtzPopWindow != null) {
            dismissPopWindow(mFullScreenPtzPopWindow);
            mFullScreenPtzPopWindow = null;
            mIsPtzControl = false;
        }
    }

    /**
     * 显示全屏模式下的工具栏，5秒后自动隐藏
     */
    private void showFullScreenTool() {
        // Skipped while PTZ mode is on. Each call removes the pending hide and posts it again, so
        // the toolbar hides 5000 ms after the last call.
        if (!mIsPtzControl) {
            mLLFullScreenTool.setVisibility(View.VISIBLE);
            if (mHandler != null) {
                mHandler.removeMessages(MSG_HIDE_FULL_SCREEN_TOOL);
                mHandler.sendEmptyMessageDelayed(MSG_HIDE_FULL_SCREEN_TOOL, 5000);
            }
        }
    }

    /**
     * 开启对讲时显示弹窗
     *
     * @param full 是否全屏
     */
    private void showTalkPopupWindow(boolean full) {
        // Returns if the popup is already showing. Both sound buttons are disabled and greyed and
        // the talk indicators set in either orientation, but the popup itself is built only in
        // portrait.
        if (mTalkPopupWindow != null && mTalkPopupWindow.isShowing()) {
            return;
        }

        closeTalkPopupWindow();
        mIvRealPlaySound.setImageResource(R.drawable.icon_ezviz_sound_unenable);
        mIvRealPlaySound.setEnabled(false);
        mIvFullScreenSound.setImageResource(R.drawable.icon_ezviz_sound_unenable);
        mIvFullScreenSound.setEnabled(false);
        mTvRealPlayTalk.setVisibility(View.VISIBLE);
        mIvFullScreenTalk.setSelected(true);

        if (mOrientation != Configuration.ORIENTATION_PORTRAIT) {
            return;
        }

        ViewGroup layout = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.dialog_realplay_talk, null, true);

        // The popup's stop button ends talk and restores the sound and talk UI.
        View stopVP = layout.findViewById(R.id.tv_stop_talk);
        stopVP.setOnClickListener(view -> {
            stopVoiceTalk();
            closeTalkPopupWindow();
        });

        // Both side animations are started as soon as their drawables are set.
        ImageView leftAnim = (ImageView) layout.findViewById(R.id.iv_talk_left_anim);
        leftAnim.setImageResource(R.drawable.popup_window_ezviz_talk_anim);
        AnimationDrawable leftAnimationDrawable = (AnimationDrawable) leftAnim.getDrawable();
        leftAnimationDrawable.start();
        ImageView rightAnim = (ImageView) layout.findViewById(R.id.iv_talk_right_anim);
        rightAnim.setImageResource(R.drawable.popup_window_ezviz_talk_anim);
        AnimationDrawable rightAnimationDrawable = (AnimationDrawable) rightAnim.getDrawable();
        rightAnimationDrawable.start();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Uses the same height rule as the portrait PTZ panel, so both popups cover the area below
        // the toolbar.
        ViewGroup toolBar = (ViewGroup) findViewById(R.id.ll_realplay_control);
        int location[] = new int[2];
        toolBar.getLocationOnScreen(location);
        int height = dm.heightPixels - location[1] - toolBar.getHeight();
        if (!full) {
            height = height - StatusBarUtil.getStatusBarHeight(this);
        }
        mTalkPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        mTalkPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mTalkPopupWindow.setAnimationStyle(R.style.fx_dialog);
        mTalkPopupWindow.setFocusable(false);
        mTalkPopupWindow.setOutsideTouchable(false);
        mTalkPopupWindow.showAsDropDown(toolBar);
        mTalkPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LogUtils.d("KEYCODE_BACK DOWN");
            }
        });

        mTalkPopupWindow.update();
    }

    /**
     * 关闭对讲弹窗
     */
    private void closeTalkPopupWindow() {
        // Restores the sound buttons and talk indicators even when no popup was held, such as
        // after talk ends in landscape. Selection follows the saved sound preference.
        if (mTalkPopupWindow != null) {
            dismissPopWindow(mTalkPopupWindow);
            mTalkPopupWindow = null;
        }
        mIvRealPlaySound.setEnabled(true);
        mIvRealPlaySound.setImageResource(R.drawable.select_ezviz_real_play_sound);
        mIvFullScreenSound.setEnabled(true);
        mIvFullScreenSound.setImageResource(R.drawable.select_ezviz_real_play_sound);

        if (mLocalInfo.isSoundOpen()) {
            mIvRealPlaySound.setSelected(true);
            mIvFullScreenSound.setSelected(true);
        } else {
            mIvRealPlaySound.setSelected(false);
            mIvFullScreenSound.setSelected(false);
        }
        mTvRealPlayTalk.setVisibility(View.GONE);
        mIvFullScreenTalk.setSelected(false);
    }

    private void dismissPopWindow(PopupWindow popupWindow) {
        // Dismisses only a window that is showing. Clearing the field is left to callers.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 查询设备SD卡状态，决定是否可查看存储录像
     */
    private void checkDeviceSdCard() {
        // Queries storage on io and receives the answer on the main thread. The button is enabled
        // when any storage entry has status 0 or 2. A null or empty list disables it, and an
        // exception is only logged.
        if (mDeviceInfo == null) {
            return;
        }
        Observable.<Boolean>create(emitter -> {
            try {
                List<EZStorageStatus> storageStatus = EzvizAPI.getInstance().getStorageStatus(mDeviceInfo.getDeviceSerial());
                if (storageStatus != null && !storageStatus.isEmpty()) {
                    emitter.onNext(Stream.of(storageStatus)
                            .anyMatch(status -> status.getStatus() == 0 || status.getStatus() == 2));
                } else {
                    emitter.onNext(false);
                }
            } catch (BaseException e) {
                emitter.onError(e);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(hasStorage -> {
                    if (hasStorage) {
                        mTvSdCardSave.setAlpha(1);
                        mTvSdCardSave.setEnabled(true);
                    } else {
                        mTvSdCardSave.setAlpha(0.6f);
                        mTvSdCardSave.setEnabled(false);
                    }
                }, e -> LogUtils.d("萤石获取SD卡格式化状态异常 " + e.getMessage()));
    }

    /**
     * 输入设备验证码，确认后保存并重新播放，取消则退出页面
     */
    private void showInputDialog(DaoEzvizDeviceVeryCode codeDao, ObjEzvizDeviceVeryCode code) {
        // The stored code is deleted first, so a code that just failed is not reused. Cancel
        // closes the dialog and finishes the activity. Confirm reads the typed code from the
        // view's tag, stores it for this user and device serial, and calls startRealPlay before
        // closing the dialog.
        if (code != null) {
            codeDao.deleteOne(UserCache.getUserName(), code.getDeviceSerial());
        }
        DialogUtils.showInputDialog(this, "", getString(R.string.ezviz_input_encrypt_code_dialog_content),
                getString(R.string.ezviz_input_encrypt_code_dialog_hint), 6, getString(R.string.dialog_clean),
                getString(R.string.queRen), view -> {
                    DialogUtils.dismissInputDialog();
                    finish();
                }, view -> {
                    String verifyCode = (String) view.getTag();
                    codeDao.insertOne(UserCache.getUserName(), mDeviceInfo.getDeviceSerial(), verifyCode);
                    mStatus = LIVE_PLAY_STATUS_STOP;
                    startRealPlay();
                    DialogUtils.dismissInputDialog();
                });
    }

    @Override
    @OnClick({R.id.btn_realplay_quality, R.id.iv_full_screen, R.id.iv_full_screen_ptz_control, R.id.iv_full_screen_talk,
    R.id.iv_left, R.id.iv_print_screen, R.id.iv_realplay_power, R.id.iv_realplay_sound, R.id.iv_right_setting,
    R.id.iv_screen_play, R.id.tv_ptz_control, R.id.tv_sdcard_save, R.id.tv_talk, R.id.tv_video})
    public void onClick(View view) {
        // Handles the ButterKnife ids plus the full-screen buttons that updateFullScreenUI and
        // updateFullScreenCaptureAndRecordUI register with setOnClickListener(this).
        switch (view.getId()) {
            case R.id.iv_realplay_sound:
            case R.id.iv_full_screen_sound: {
                if (view.isEnabled()) { // 当语音对讲时，禁止音频开关
                    openOrCloseSound(); // 打开关闭声音
                }
            }
            break;
            case R.id.btn_realplay_quality:
            case R.id.tv_full_screen_quality: {
                // Opening the quality popup also schedules MSG_DISMISS_QUALITY_DIALOG 5000 ms
                // later, replacing any pending one.
                showQualityPopupWindow(view);
                mHandler.removeMessages(MSG_DISMISS_QUALITY_DIALOG);
                mHandler.sendEmptyMessageDelayed(MSG_DISMISS_QUALITY_DIALOG, 5000);
            }
            break;
            case R.id.iv_realplay_power:
            case R.id.iv_full_screen_power:
            case R.id.iv_screen_play:{
                // The power buttons test for STOP only. Any other state, NONE and START included,
                // is treated as playing and stopped, which also ends recording and closes the
                // portrait PTZ panel.
                if (mStatus == LIVE_PLAY_STATUS_STOP) {
                    startRealPlay();
                    updateFullScreenCaptureAndRecordUI(true);
                    startPlayRefreshView();
                } else {
                    stopRealPlay();

                    if (mIsRecording) {
                        beginOrEndRecordVideo();
                    }

                    closePtzPopupWindow();
                    updateFullScreenCaptureAndRecordUI(false);
                    stopPlayRefreshView();
                }
            }
            break;
            case R.id.iv_full_screen:
                // Forces the full-screen layout; the orientation change it triggers then runs
                // updateFullScreenUI through onConfigurationChanged.
                setRealPlaySvLayout(true);
                break;
            case R.id.iv_full_screen_talk:
                // The full-screen talk button toggles talk. The portrait talk button only starts
                // it, and stopping happens from the talk popup.
                if (mIsTalking) {
                    stopVoiceTalk();
                    closeTalkPopupWindow();
                } else {
                    startVoiceTalk();
                }
                break;
            case R.id.iv_full_screen_print_screen:
            case R.id.iv_print_screen: {
                capturePicture();
            }
            break;
            case R.id.iv_full_screen_video:
            case R.id.tv_video: {
                beginOrEndRecordVideo();
            }
            break;
            case R.id.iv_full_screen_ptz_control: {
                // Opens the full-screen PTZ panel and hides the toolbar at once. The panel opens
                // only when not stopped, but the toolbar hides either way.
                showFullScreenPtzPopupWindow();
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(MSG_HIDE_FULL_SCREEN_TOOL);
                }
            }
            break;
            case R.id.iv_left: {
                finish();
            }
            break;
            case R.id.tv_ptz_control:
                showPtzPopupWindow(true);
                break;
            case R.id.tv_talk:
                startVoiceTalk();
                break;
            case R.id.iv_right_setting:{
                // Request code 0 pairs with onActivityResult, which takes back an updated device
                // info.
                Intent intent = new Intent(this, EzvizDeviceDetailActivity.class);
                intent.putExtra("deviceInfo", mDeviceInfo);
                intent.putExtra("isSupportMirror", mDeviceInfo.isSupportMirrorCenter());
                intent.putExtra("isSupportDefence", mDeviceInfo.isSupportDefence());
                startActivityForResult(intent, 0);
            }
            break;
            case R.id.tv_sdcard_save:{
                if (mDeviceInfo != null) {
                    Intent intent = new Intent(this, EzvizCallBackVideoActivity.class);
                    intent.putExtra("deviceSerial", mDeviceInfo.getDeviceSerial());
                    intent.putExtra("deviceName", mDeviceInfo.getDeviceName());
                    //跳转来源的页面
                    intent.putExtra("turnFromPage", getClass().getSimpleName());
                    startActivity(intent);
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 0 with result 1 and a deviceInfo extra replaces mDeviceInfo and refreshes
        // the title, using an empty title when the name is empty.
        if (requestCode == 0) {
            if (resultCode == 1) {
                if (data != null && data.hasExtra("deviceInfo")) {
                    mDeviceInfo = data.getParcelableExtra("deviceInfo");
                    mTvTitle.setText((TextUtils.isEmpty(mDeviceInfo.getDeviceName())) ? "" : mDeviceInfo.getDeviceName());
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // A running recording is finished when the activity leaves the foreground, before onStop
        // releases the player.
        if (mIsRecording){
            beginOrEndRecordVideo();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Every popup and dialog is closed before the camera check, so UI cleanup happens even
        // without camera info. Sound, talk and stream are then stopped and the player is released
        // and nulled. onResume later sees STOP, and startRealPlay builds a new player.
        dismissDoingDialog();
        closePtzPopupWindow();
        closeFullScreenPtzPopupWindow();
        closeTalkPopupWindow();
        closeQualityPopupWindow();

        if (mScreenOrientationHelper != null) {
            mScreenOrientationHelper.postOnStop();
        }

        if (mCameraInfo == null) {
            return;
        }

        // 声音关闭
        if (mEZPlayer != null) {
            mEZPlayer.closeSound();
        }
        // 对讲关闭
        stopVoiceTalk();

        // 关闭预览
        if (mStatus != LIVE_PLAY_STATUS_STOP) {
            stopRealPlay();
        }

        if (mEZPlayer != null) {
            mEZPlayer.release();
            mEZPlayer = null;
        }

        //释放输入密码对话框
        DialogUtils.dismissInputDialog();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the surface callback and destroys the handler. Later posts guarded by mHandler
        // null checks are skipped, and the orientation helper reference is dropped.
        if (mShRealPlay != null) {
            mShRealPlay.removeCallback(this);
            mShRealPlay = null;
        }

        if (mHandler != null) {
            mHandler.destroy();
            mHandler = null;
        }

        mScreenOrientationHelper = null;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage message) {
        super.onEventMainThread(message);
        // Event codes are compared literally. 580 ends recording, the PTZ panel, the stream and
        // talk and shows the play overlay without finishing. 581 closes the activity.
        if(message.getCode()== 580){
            if (mIsRecording){
                beginOrEndRecordVideo();
            }
            closePtzPopupWindow();
            stopRealPlay();
            stopVoiceTalk();
            closeTalkPopupWindow();
            mIvScreenPlay.setVisibility(View.VISIBLE);
            mSvRealPlay.setBackgroundColor(Color.BLACK);
        }
        if (message.getCode()== 581){
            finish();
        }

    }
}
