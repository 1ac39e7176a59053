/*
 * Plays a local video file, whose path comes from the "data" intent extra, on a SurfaceView, with
 * play/pause, mute, seeking and a full-screen landscape mode. The surface callbacks start playback
 * and stop it when the surface goes away. The seek bar and button handlers drive the same
 * playVideo/stopVideo pair. The shared fields mIsPlaying, mCurrPosition and mOrientation tie these
 * paths together: stopVideo records the position, and playVideo reloads the file and seeks back to
 * it. Two RxJava disposables are kept in view tags: a 100 ms progress ticker on the seek bar and a
 * 5 s auto-hide timer on the full-screen control bar. A top-right popup saves the file to a public
 * folder or deletes it.
 */
package com.smarthome.mili.mihome.family.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.widget.utils.PublicDirSaveUtil;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.utils.ScreenOrientationHelper;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.FileUtils;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.NavigationBarUtils;
import com.smarthome.mili.mihome.publics.utils.StatusBarUtil;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.smarthome.mili.mihome.publics.utils.UIHelper;
import com.videogo.widget.CheckTextButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * 查看本地视频的详情
 */
public class SkimNativeVideoActivity extends BaseActivity implements SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.sv_video_player)
    SurfaceView mSvVideoPlayer;
    @BindView(R.id.ll_player_full_screen_control)
    LinearLayout mLlPlayerFullScreenControl;
    @BindView(R.id.tv_title)
    TextView mTvTitle;


    @BindView(R.id.sb_player_control)
    SeekBar mSbPlayerControl;
    @BindView(R.id.tv_begin_time)
    TextView mTvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;

    /**
     * OnClick sets this directly before rebuilding the layout, and onConfigurationChanged sets it
     * as well; every landscape-only branch (timers, layout) reads it.
     */
    private int mOrientation = Configuration.ORIENTATION_PORTRAIT; //当前屏幕方向 ,默认是竖屏状态

    private MediaPlayer mMediaPlayer;
    private String mPlayPath;
    private SurfaceHolder mShPlayer;    //播放的view
    /**
     * Starts true so the first surfaceCreated autoplays; stopVideo clears it only if the player
     * was really playing, and playVideo sets it false when there is no player or path.
     */
    private boolean mIsPlaying = true; //当前是否正在播放
    private boolean mIsSoundOn = true;  //是否开启了声音

    /**
     * Milliseconds. stopVideo and the progress ticker save it, releasing the seek bar sets it, the
     * prepared callback applies it, and completion resets it to 0.
     */
    private int mCurrPosition; //当前播放的播放位置
    private ScreenOrientationHelper mScreenOrientationHelper;//屏幕方向管理工具类
    /**
     * Not the bar's visibility but the next action of updatePlayerBottomToolVisibility: true means
     * the next call shows the bar, false means it hides it.
     */
    private boolean mIsShowPlayerTools = true;  //播放器的 播放进度条等工具是显示还是隐藏

    //viderview 显示播放时间的 时间格式化工具
    private SimpleDateFormat mTimeFormat = new SimpleDateFormat("mm:ss", Locale.CHINA);

    {
        mTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Keeps the display on while this activity is shown, apart from the keep-screen-on that
        // initMediaPlayer sets on the surface holder.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_skim_native_video);
    }

    @Override
    protected void initOnClick() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();

        // Without the extra, mPlayPath stays null: playVideo then leaves mIsPlaying false and
        // returns, and the save and delete items do nothing.
        if (intent.hasExtra("data")) {
            mPlayPath = intent.getStringExtra("data");
        }

    }


    @Override
    protected void initViewData() {
        // Dark chrome for video: black status bar and action bar, with white back and more icons.
        StatusBarUtil.setStatusBarColor(this, Color.BLACK);
        findViewById(R.id.fl_action_bar).setBackgroundColor(Color.BLACK);
        ImageView ivLeft = (ImageView) findViewById(R.id.iv_left);
        ivLeft.setImageResource(R.drawable.public_back_white);

        ImageView ivRight = (ImageView) findViewById(R.id.iv_right);
        ivRight.setImageResource(R.drawable.public_more_white);
        ivRight.setOnClickListener(v->showMoreSelectItemPopupWindow());

        //MediaPlayer 初始化
        initMediaPlayer();
        // The player must exist before the buttons are synced; both copies of each button start
        // selected because mIsPlaying and mIsSoundOn start true.
        updatePlayerPowerStatus(); //更新视频控制条的状态
        updatePlayerVoiceStatus();

        mSbPlayerControl.setOnSeekBarChangeListener(this);

        //构建出屏幕管理工具类
        mScreenOrientationHelper = new ScreenOrientationHelper(SkimNativeVideoActivity.this, new CheckTextButton(this));
        // The helper is given a CheckTextButton created here rather than one from the layout;
        // onDestroy calls its postOnStop.
        mScreenOrientationHelper.enableSensorOrientation();//初始化屏幕工具方向类

    }

    //屏幕旋转的时候调用
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the layout for the reported orientation; OnClick calls the same rebuild after
        // setting mOrientation itself.
        mOrientation=newConfig.orientation;
        updateScreenUIByOrientation();
    }

    private PopupWindow mMoreSelectItem;

    /**
     * 点击右上角更多按钮 ，会弹出 一个popupwindow,点击对应item执行对应操作
     */
    private void showMoreSelectItemPopupWindow() {
        // Dismisses any popup already showing, so only one is open at a time.
        hideMoreSelectItemPopupWindow();

        ImageView ivRight = (ImageView) findViewById(R.id.iv_right);

        View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_more_select_items, null,false);
        View llSvae = contentView.findViewById(R.id.ll_svae);
        View llDelete = contentView.findViewById(R.id.ll_delete);

        //保存到本地
        llSvae.setOnClickListener(v->{
            hideMoreSelectItemPopupWindow();

            if (!TextUtils.isEmpty(mPlayPath)) {
                //显示加载view
                DialogUtils.showDoingDialog(this, getString(R.string.downloading1), false);

                // The copy runs off the main thread; the toast is posted through a view so that it
                // shows on the main thread.
                new Thread() {
                    @Override
                    public void run() {

                        //文件保存到 本地
                        PublicDirSaveUtil.saveVideoToPubDir(SkimNativeVideoActivity.this, mPlayPath, "ezviz" + System.currentTimeMillis() + ".mp4");

                        mTvBeginTime.post(() -> ToastUtils.showHintInBottomShot(SkimNativeVideoActivity.this, getString(R.string.save_to_phone_photo_success)));

                        dismissDoingDialog();

                        super.run();
                    }
                }.start();

            }

        });
        llDelete.setOnClickListener(v-> {
                    hideMoreSelectItemPopupWindow();
                    // Deletion happens only after the user confirms; the file is removed and the
                    // activity closes, so onDestroy releases the player.
                    if (!TextUtils.isEmpty(mPlayPath)) {
                        showNormalDialog(getString(R.string.ezviz_delete_record_hint), getString(R.string.dialog_sure), v1 -> {
                            dismissNormalDialog();
                            FileUtils.deleteFile(mPlayPath);
                            finish();
                        });
                    }
                }
        );

        mMoreSelectItem = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Focusable plus outside-touchable lets the popup take focus and respond to touches
        // outside it.
        mMoreSelectItem.setFocusable(true);
        mMoreSelectItem.setOutsideTouchable(true);

        mMoreSelectItem.showAsDropDown(ivRight);
    }

    private void hideMoreSelectItemPopupWindow() {
        // The reference is nulled only when a showing popup was dismissed.
        if (mMoreSelectItem != null && mMoreSelectItem.isShowing()) {
            mMoreSelectItem.dismiss();
            mMoreSelectItem = null;
        }
    }

    //初始化 MediaPlayer
    private void initMediaPlayer() {
        // Runs its body once: it takes the holder, registers this activity for surface callbacks
        // and creates the player, so playback actually begins later in surfaceCreated.
        if (mMediaPlayer == null) {
            mShPlayer = mSvVideoPlayer.getHolder();
            mShPlayer.setKeepScreenOn(true);
            mShPlayer.addCallback(SkimNativeVideoActivity.this);
            mMediaPlayer = new MediaPlayer();
        }
    }

    //释放MediaPlayer
    private void releaseMediaPlayer() {
        // Stops first so the position is recorded, then detaches the surface callback before
        // releasing, so later surface events no longer reach this activity.
        stopVideo();

        if (mShPlayer != null) {
            mShPlayer.removeCallback(SkimNativeVideoActivity.this);
            mShPlayer = null;
        }

        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    //更新播放控制的状态
    private void updatePlayerPowerStatus() {
        // Both the inline and full-screen power buttons are synced because each layout shows its
        // own copy; selected means playing.
        View ivRealPlayPower = findViewById(R.id.iv_realplay_power);
        View ivRealFullScreenPower = findViewById(R.id.iv_full_screen_power);

        ivRealPlayPower.setSelected(mIsPlaying);
        ivRealFullScreenPower.setSelected(mIsPlaying);
    }

    //更新声音播放状态
    private void updatePlayerVoiceStatus() {
        View ivRealPlaySound = findViewById(R.id.iv_realplay_sound);
        View ivRealFullScreenSound = findViewById(R.id.iv_full_screen_sound);

        ivRealPlaySound.setSelected(mIsSoundOn);
        ivRealFullScreenSound.setSelected(mIsSoundOn);

    }

    //开始播放视频
    private void playVideo() {

        // With no player or no path, playback is marked stopped so that the ticker and buttons
        // show paused.
        if (mMediaPlayer == null || TextUtils.isEmpty(mPlayPath)) {
            mIsPlaying = false;
            return;
        }

        try {
            mIsPlaying = true;
            // reset returns the player to idle so setDataSource can be called again; every play
            // reloads the file and relies on mCurrPosition to resume.
            mMediaPlayer.reset();

            mMediaPlayer.setDisplay(mSvVideoPlayer.getHolder());    //SurfaceView
            mMediaPlayer.setDataSource(mPlayPath);
            mMediaPlayer.prepare();//进行缓冲
            // Starts playback and seeks to the saved position (a drag released at 42,000 ms
            // resumes at 42 s), then rescales the seek bar and end time.
            mMediaPlayer.setOnPreparedListener(mp -> {  //设置准备监听器
                //开始播放 视频
                mp.start();
                if (mCurrPosition > 0) {
                    //如果不为0，将视频调整到指定的位置
                    mp.seekTo(mCurrPosition);
                }

                mSbPlayerControl.setProgress(0);
                // Duration is truncated to whole seconds in ms: 65,432 gives a max of 65,000, the
                // same truncation the ticker applies to the position.
                mSbPlayerControl.setMax(mMediaPlayer.getDuration() / 1000 * 1000);
                mTvEndTime.setText(mTimeFormat.format(new Date(mMediaPlayer.getDuration() / 1000 * 1000)));


            });
            mMediaPlayer.setOnCompletionListener(mp -> {    //设置播放 播放完成的监听器

                        // At the end, playback is marked stopped and the position rewinds to 0 so
                        // the next play starts over; the ticker keeps running but skips updates
                        // while mIsPlaying is false.
                        mIsPlaying = false;
                        updatePlayerPowerStatus();
                        mTvBeginTime.setText("00:00");
                        mSbPlayerControl.setProgress(0);
                        mCurrPosition = 0;
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
            mIsPlaying = false;
            updatePlayerPowerStatus();
        }

    }

    //停止播放视频
    private void stopVideo() {
        // Only a playing player is stopped; a paused or idle one leaves mIsPlaying and
        // mCurrPosition unchanged.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mIsPlaying = false;
                mMediaPlayer.stop();
                mCurrPosition = mMediaPlayer.getCurrentPosition();
            }
        }
    }


    /**
     * 更改播放器的声音开关
     *
     * @param flag true 标识 开启 声音
     */
    private void changeSoundSwitch(boolean flag) {
        // Does nothing before the player exists; the choice is full volume or silence on both
        // channels.
        if (mMediaPlayer == null) {
            return;
        }

        if (flag) {
            mMediaPlayer.setVolume(1.0f, 1.0f);
        } else {
            mMediaPlayer.setVolume(0.0f, 0.0f);
        }
    }

    /**
     * 更新seek bar 的进度和播放时间
     */
    private void updatePlayProgressAndTime() {

        // The running ticker lives in the seek bar's tag and is always disposed first, so calling
        // this while stopped just cancels it, and calling it while playing leaves exactly one
        // ticker.
        Disposable disposable = (Disposable) mSbPlayerControl.getTag();

        if (disposable != null) {
            disposable.dispose();
        }

        if (mIsPlaying) {
            // Polls every 100 ms, starting at once, and delivers on the main thread because it
            // updates views.
            disposable = Observable.interval(0, 100, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                                // Checked again on each tick because playback can stop between
                                // ticks.
                                if (mIsPlaying) {
                                    //获取当前播放进度
                                    mCurrPosition = mMediaPlayer.getCurrentPosition();
                                    LogUtils.d(TAG, "当前的position： " + mCurrPosition);


                                    // Position is truncated to whole seconds: 12,345 ms shows
                                    // 00:12 and sets progress 12,000, so the bar moves in
                                    // one-second steps.
                                    mTvBeginTime.setText(mTimeFormat.format(new Date(mCurrPosition / 1000 * 1000)));
                                    mSbPlayerControl.setProgress(mCurrPosition / 1000 * 1000);
                                }
                            }
                            , throwable ->{
                                // Errors are only logged; an error ends the ticker.
                                LogUtils.d("我的相册 视频 播放错误");
                            });
            mSbPlayerControl.setTag(disposable);
        }


    }

    //SeekBar 相关 监听   BEGIN
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // In landscape the auto-hide countdown is cancelled while the thumb is held and restarted
        // on release.
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            cancelTimer();
        }

        // Stopping freezes playback while dragging; with mIsPlaying now false, the ticker call
        // only cancels the old ticker.
        stopVideo();
        updatePlayProgressAndTime();
        updatePlayerPowerStatus();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            startTimer();
        }

        // Progress is in ms on the same scale as getDuration, so it becomes the resume point used
        // by playVideo's prepared callback.
        mCurrPosition = seekBar.getProgress();
        playVideo();
        updatePlayProgressAndTime();

        updatePlayerPowerStatus();
    }
    //SeekBar 相关 监听   END


    //SurfaceView 相关 监听   BEGIN
    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // Autoplays on first creation because mIsPlaying starts true; once surfaceDestroyed has
        // stopped playback the flag stays false, so coming back does not resume by itself.
        if (mIsPlaying) {
            playVideo();
            updatePlayProgressAndTime();
        }

        mShPlayer = holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        mShPlayer = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // With the display surface gone, playback stops with its position saved, the ticker is
        // cancelled and the buttons show paused.
        stopVideo();
        updatePlayProgressAndTime();

        updatePlayerPowerStatus();
        mShPlayer = holder;
    }
    //SurfaceView 相关 监听   END

    /**
     * 根据屏幕旋转方向更改 布局
     */
    private void updateScreenUIByOrientation() {

        View rlActionbar = findViewById(R.id.fl_action_bar);
        FrameLayout.LayoutParams svLayoutParams = (FrameLayout.LayoutParams) mSvVideoPlayer.getLayoutParams();
        FrameLayout.LayoutParams llFullScreenControlLayoutparams = (FrameLayout.LayoutParams) mLlPlayerFullScreenControl.getLayoutParams();
        View flControlBootom = findViewById(R.id.fl_player_control); //播放控制条 布局父控件
        View ivFullScreenQuit = findViewById(R.id.iv_full_screen_quit); //右下角退出全屏按钮
        View flFullScreenControl = findViewById(R.id.fl_full_screen_control);

        // Landscape hides the status bar and action bar, lets the surface fill the screen and
        // shows the full-screen control bar over it, 55 dp high, on a translucent background.
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {  //如果目前是横屏

            //隐藏状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            rlActionbar.setVisibility(View.GONE);

            // Existing layout params are changed in place; new ones are created only when the view
            // has none.
            if (svLayoutParams == null) {
                svLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mSvVideoPlayer.setLayoutParams(svLayoutParams);
            } else {
                svLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                svLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }


            if (llFullScreenControlLayoutparams == null) {
                llFullScreenControlLayoutparams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIHelper
                        .dip2px(60));

            } else {
                llFullScreenControlLayoutparams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                llFullScreenControlLayoutparams.height = UIHelper.dip2px(55);
            }

            llFullScreenControlLayoutparams.setMargins(0, 0, 0, 0);

            mLlPlayerFullScreenControl.setBackgroundColor(AppHolder.getColor(R.color.c30000000));

            flControlBootom.setVisibility(View.GONE);
            ivFullScreenQuit.setVisibility(View.VISIBLE);
            flFullScreenControl.setVisibility(View.VISIBLE);

            if (NavigationBarUtils.checkNavigationBarShow(this)) {
                NavigationBarUtils.setNavigationBarVisible(this, true);
            }

            mScreenOrientationHelper.landscape();

        } else {  //如果 是 竖凭状态

            //显示状态栏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            rlActionbar.setVisibility(View.VISIBLE);

            // Portrait gives the surface a height of 200 dp under the action bar; the control bar
            // wraps its content with a 15 dp left and 60 dp bottom margin on a transparent
            // background.
            if (svLayoutParams == null) {
                svLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIHelper.dip2px(200));

                mSvVideoPlayer.setLayoutParams(svLayoutParams);
            } else {
                svLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                svLayoutParams.height = UIHelper.dip2px(200);
            }


            if (llFullScreenControlLayoutparams == null) {
                llFullScreenControlLayoutparams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            } else {
                llFullScreenControlLayoutparams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                llFullScreenControlLayoutparams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            llFullScreenControlLayoutparams.setMargins(UIHelper.dip2px(15), 0, 0, UIHelper.dip2px(60));
            flControlBootom.setVisibility(View.VISIBLE);
            mLlPlayerFullScreenControl.setBackgroundColor(Color.TRANSPARENT);

            ivFullScreenQuit.setVisibility(View.INVISIBLE);
            flFullScreenControl.setVisibility(View.GONE);

            mScreenOrientationHelper.portrait();
        }

        // Syncs both copies of the power and sound buttons again, since OnClick updates only the
        // one that was tapped.
        updatePlayerPowerStatus();
        updatePlayerVoiceStatus();

    }

    @OnClick({R.id.iv_full_screen, R.id.iv_realplay_power, R.id.iv_realplay_sound, R.id.iv_full_screen_quit, R.id.iv_full_screen_power, R.id.iv_full_screen_sound, R.id.iv_left, R.id.sv_video_player})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_full_screen:    //点击 全屏
            case R.id.iv_full_screen_quit: //点击 退出全屏
                //首先判断方向
                if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {    //如果目前是横屏
                    // Leaving full screen cancels the hide timer and forces the control bar
                    // visible with mIsShowPlayerTools back at its starting value of true.
                    mOrientation = Configuration.ORIENTATION_PORTRAIT;
                    cancelTimer();
                    mLlPlayerFullScreenControl.setVisibility(View.VISIBLE);
                    mIsShowPlayerTools = true;  //显示工具栏
                } else {    //点击全屏
                    // Entering full screen shows the bar (flag true, bar visible, flag now false)
                    // and starts the 5 s timer that hides it again (flag back to true).
                    mOrientation = Configuration.ORIENTATION_LANDSCAPE;
                    updatePlayerBottomToolVisibility();
                    startTimer();

                }

                updateScreenUIByOrientation();
                break;
            case R.id.iv_realplay_power:      //点击 实时预览 的播放控制
            case R.id.iv_full_screen_power:    //点击 全屏的 播放控制
                // In landscape any control tap restarts the 5 s countdown; cancelling first keeps
                // only one timer pending.
                if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    cancelTimer();
                    startTimer();
                }


                if (mIsPlaying) {
                    stopVideo();

                    // Only the tapped button's selected state changes here; the other copy is
                    // synced on the next orientation rebuild.
                    view.setSelected(mIsPlaying);

                    updatePlayProgressAndTime();
                } else {
                    playVideo();    //开始播放
                    view.setSelected(mIsPlaying);
                    updatePlayProgressAndTime();
                }

                break;
            case R.id.iv_realplay_sound:      //点击 实时预览 的声音 开关
            case R.id.iv_full_screen_sound:     //点击全屏的 声音 开关
                if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    cancelTimer();
                    startTimer();
                }
                // Flips the sound flag, marks the tapped button and sets the volume to match.
                if (mIsSoundOn) {
                    mIsSoundOn = false;
                    view.setSelected(mIsSoundOn);
                    changeSoundSwitch(mIsSoundOn);
                } else {
                    mIsSoundOn = true;
                    view.setSelected(mIsSoundOn);
                    changeSoundSwitch(mIsSoundOn);

                }

                break;

            case R.id.iv_left:
                //后退
                finish();
                break;
            case R.id.sv_video_player: //当点击 视频的时候

                // Tapping the video matters only in landscape: it toggles the bar and restarts the
                // 5 s timer, which hides it if shown, so a tap that reveals the bar hides it
                // again 5 s later.
                if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {

                    cancelTimer();

                    updatePlayerBottomToolVisibility();

                    startTimer();
                }


                break;


        }
    }

    /**
     * 关闭计时器
     */
    private void cancelTimer() {
        //先关闭上次的 计时器
        Disposable disposable1 = (Disposable) mLlPlayerFullScreenControl.getTag();
        // The pending hide timer lives in the control bar's tag; disposing it stops the delayed
        // hide.
        if (disposable1 != null) {
            disposable1.dispose();
        }
    }

    /**
     * 开启计时器
     */
    private void startTimer() {
        Disposable disposable;//设置一个5秒的延迟，重新隐藏掉 播放控制条等
        // Hides the bar once after 5 s on the main thread if it is shown; the tag is
        // overwritten without disposing an older timer, so callers cancel first.
        disposable = Observable.timer(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (!mIsShowPlayerTools) {
                        updatePlayerBottomToolVisibility();
                    }
                });

        mLlPlayerFullScreenControl.setTag(disposable);
    }

    //更新 视频播放控制台的 显示和隐藏
    private void updatePlayerBottomToolVisibility() {
        // Acts on mIsShowPlayerTools and then flips it, so calls alternate between show and hide;
        // it switches only between VISIBLE and INVISIBLE.
        if (mIsShowPlayerTools) {
            if (mLlPlayerFullScreenControl.getVisibility() == View.INVISIBLE) {
                mLlPlayerFullScreenControl.setVisibility(View.VISIBLE);
            }
        } else {
            if (mLlPlayerFullScreenControl.getVisibility() == View.VISIBLE) {
                mLlPlayerFullScreenControl.setVisibility(View.INVISIBLE);
            }
        }

        mIsShowPlayerTools = !mIsShowPlayerTools;
    }

    @Override
    public void onDestroy() {
        // Stops and releases the player, closes any confirmation dialog and lets the orientation
        // helper finish.
        super.onDestroy();

        releaseMediaPlayer();
        dismissNormalDialog();

        if (mScreenOrientationHelper != null) {
            mScreenOrientationHelper.postOnStop();
        }
    }
}
