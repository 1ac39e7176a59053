/*
 * Plays back the recording stored on one camera around an alert time, using extras from the
 * launching intent, and lets the user capture stills, record locally, download the clip or open
 * full playback. At startup it queries the camera's storage and formats any entry whose status is
 * nonzero. It then searches for recordings from one hour before to one hour after the alert and
 * picks the file that covers the alert moment. That file is stored in mRecordFile, and a 4100
 * message through mHandler starts playback; SDK events and the activity's own results all arrive
 * as messages in handleMessage on the main thread. Capture and recording depend on mEZPlayer,
 * mStatus and mIsRecording and do nothing unless mStatus is 3. The progress and record-blink
 * timers are kept as view tags so that they can be disposed on stop, on a new start and on
 * destroy.
 */
package com.pritatec.smartapp.home.ezviz.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.FileUtils;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StatusBarUtil;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.smarthome.mili.mihome.publics.utils.UIHelper;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.exception.InnerException;
import com.videogo.openapi.EZOpenSDKListener;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.EzvizAPI;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.videogo.openapi.bean.EZStorageStatus;
import com.videogo.stream.EZDeviceStreamDownload;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.MediaScanner;
import com.videogo.util.SDCardUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 预览视频
 */
public class EzvizPreviewVideoActivity extends BaseActivity implements Handler.Callback, SurfaceHolder.Callback {

    @BindView(R.id.tv_preview_record)
    TextView mTvPreviewRecord;//录像指示器
    @BindView(R.id.sv_preview)
    SurfaceView mSvPreView;//视频预览
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;//加载视图
    @BindView(R.id.pb_player_progress)
    ProgressBar mPbPlayerProgress;//回放视频进度条
    /**
     * Rotating spinner inside llLoading, shown while a download runs.
     */
    private ImageView loadingImg;
    private String mDeviceSerial;//设备序列号
    private String mDeviceName;//设备名称
    /**
     * Alert time text in "yyyy-MM-dd HH:mm:ss" form; it is parsed in getRemoteSdcardRecordFileList
     * and forwarded to the full-playback screen.
     */
    private String mStartTime;
    private EZPlayer mEZPlayer;//萤石播放器
    /**
     * Set only after startLocalRecordWithFile succeeds, and cleared when recording is toggled off;
     * onStop and onDestroy check it so that a running recording is ended before the player is
     * paused or released.
     */
    private boolean mIsRecording;//是否正在录像
    private NotifyHandler mHandler;//消息处理
    private ImageView mIvThumbnial;//截屏缩略图
    /**
     * Message code this activity posts when the SDK reports that a local recording was saved;
     * handleMessage shows the save-success toast for it.
     */
    private final int MSG_RECORD_SAVE_HINT = 4;
    /**
     * Kept as a field so that onDestroy can stop a download still running on the io thread.
     */
    private EZDeviceStreamDownload ezDeviceStreamDownloader;//下载器
    private AudioPlayUtils mAudioPlayUtils;//声音播放器
    /**
     * Set to 3 only by message 205 and back to 2 by message 201; capturePicture and
     * beginOrEndRecordVideo return early while it is 2.
     */
    private int mStatus = 2;//播放状态：2 未播放，3 播放中
    /**
     * Null until getRemoteSdcardRecordFileList finds a file covering the alert time; playback and
     * download both need it.
     */
    private EZDeviceRecordFile mRecordFile;//设备录像文件
    /**
     * Holds the current surface holder, or null once the surface is destroyed, so that a player
     * created later can attach to it.
     */
    private SurfaceHolder mShPlayer;//展示控件

    @Override
    public void initView(Bundle savedInstanceState) {
        // Created first because the SDK player, capture and record callbacks all post through it;
        // it is given this activity, which implements Handler.Callback.
        mHandler = new NotifyHandler(this);
        setContentView(R.layout.activity_ezviz_preview_video);
        initDownLoadView();
    }

    private void initDownLoadView() {
        loadingImg = findViewById(R.id.iv_loading);
        // The rotation is attached once here; llLoading is toggled only by changing its
        // visibility.
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_doing_dialog);
        loadingImg.setAnimation(operatingAnim);
    }

    private void showDownloadView() {
        llLoading.setVisibility(View.VISIBLE);
    }

    private void hideDownLoadView() {
        llLoading.setVisibility(View.GONE);
    }


    @Override
    protected void initOnClick() {
    }

    @Override
    protected void initData() {
        final Intent intent = getIntent();
        mDeviceSerial = intent.getStringExtra("deviceSerial");//设备序列号
        mDeviceName = intent.getStringExtra("deviceName");//设备名称
        mStartTime = intent.getStringExtra("alartTime");//预警发生时间
        if (TextUtils.isEmpty(mDeviceSerial)) {
            ToastUtils.showHintInBottomShot(getApplicationContext(), getString(R.string.param_error));
            // Waits one second before finishing so the parameter-error toast can be seen; finish
            // runs on both the success and the error path of the timer.
            Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> finish(), throwable -> finish());
            return;
        }
        mAudioPlayUtils = AudioPlayUtils.getInstance(getApplication());
    }

    @Override
    protected void initViewData() {
        //设置沉浸式状态栏
        StatusBarUtil.setStatusBarColor(this, Color.BLACK);
        findViewById(R.id.fl_action_bar).setBackgroundColor(Color.BLACK);
        ImageView mIvLeft = findViewById(R.id.iv_left);
        mIvLeft.setImageResource(R.drawable.public_back_white);
        TextView title = findViewById(R.id.tv_title);
        title.setTextColor(Color.WHITE);
        title.setText(mDeviceName == null ? "" : mDeviceName);
        // Registering the surface callback before the search starts means mShPlayer is normally
        // set by the time a player is created.
        mShPlayer = mSvPreView.getHolder();
        mShPlayer.addCallback(this);
        // Starts the storage check and record search; playback begins only when that search emits
        // a file.
        getRemoteSdcardRecordFileList();//设备请求回放时调取播放器
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mEZPlayer != null) {
            // Recording is toggled off first because it uses the player that is about to be
            // paused.
            if (mIsRecording) {
                beginOrEndRecordVideo();
            }
            // The progress timer is disposed only when the pause succeeds; otherwise it keeps
            // updating.
            if (mEZPlayer.pausePlayback()) {
                stopPlayerProgressUpdateInterval();
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Mirrors onStop: the progress timer restarts only if playback actually resumes.
        if (mEZPlayer != null && mEZPlayer.resumePlayback()) {
            startPlayerProgressUpdateInterval();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mEZPlayer != null) {
            // The surface and the player can appear in either order, so both surfaceCreated and
            // startPlayCallBackVideo attach the surface to the player.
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
        if (mEZPlayer != null) {
            // Detaching the holder keeps the player from drawing to a surface that no longer
            // exists.
            mEZPlayer.setSurfaceHold(null);
        }
        mShPlayer = null;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_RECORD_SAVE_HINT: {
                ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.video_save_success_hint));
            }
            break;
            // Sets the playing state that unlocks capture and recording, and starts the one-second
            // progress updates.
            case 205: {//回放开始播放
                mStatus = 3;
                startPlayerProgressUpdateInterval();
                break;
            }
            case 206://回放播放失败
                handlePlayerFail(msg.obj);
                break;
            case 201://回放播放结束
                // Ends any local recording, fills the bar, stops the timer and marks the player as
                // not playing, then calls startPlayCallBackVideo, which releases the player and
                // replays the same file from its start.
                if (mIsRecording) {
                    beginOrEndRecordVideo();
                }
                mPbPlayerProgress.setProgress(mPbPlayerProgress.getMax());
                stopPlayerProgressUpdateInterval();
                mStatus = 2;
                startPlayCallBackVideo();
                break;
            case 4099: {//截屏完成
                captureAnimator((String) msg.obj);
                break;
            }
            case 4100: {//录像文件获取成功
                // Clears the surface background so video frames show through.
                mSvPreView.setBackgroundColor(0);
                startPlayCallBackVideo();//开始播放当前预警视频
                // The waiting dialog is left up while a download is running.
                if (!mDownloading) {
                    dismissDoingDialog();
                }
            }
            break;
        }
        return false;
    }

    private void handlePlayerFail(Object obj) {
        // Stays 0 when no ErrorInfo is attached, and 0 matches no case below, so such a failure is
        // ignored.
        int errorCode = 0;
        if (obj != null) {
            final ErrorInfo errorinfo = (ErrorInfo) obj;
            errorCode = errorinfo.errorCode;
            LogUtils.d(TAG, "handlePlayFail:" + errorinfo.errorCode);
        }
        // Only 400035 and 400036 are handled; any other code is only logged.
        switch (errorCode) {
            case 400035:
            case 400036:// 视频验证码校验失败
                ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.ezviz_verify_code_fail));
                DaoEzvizDeviceVeryCode veryCodeDao = new DaoEzvizDeviceVeryCode();
                // The stored code, if any, is passed so that showInputDialog deletes it before
                // asking for a new one.
                ObjEzvizDeviceVeryCode objEzvizDeviceVeryCode = veryCodeDao.queryOne(UserCache.getUserName(), mDeviceSerial);
                showInputDialog(veryCodeDao, objEzvizDeviceVeryCode);
                break;
        }
    }

    @OnClick({R.id.iv_left, R.id.iv_print_screen, R.id.iv_collect, R.id.iv_video, R.id.tv_whole_video})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // While a download runs, leaving needs confirmation; the back key follows the same
                // rule in onKeyDown.
                if (mDownloading) {
                    showExitDialog();
                } else {
                    finish();
                }
                break;
            case R.id.iv_print_screen://截屏
                capturePicture();
                break;
            case R.id.iv_collect://下载
                // Uses whatever file the search found; a null mRecordFile is rejected inside with
                // the download-fail toast.
                startDownloadDeviceVideo(mRecordFile);
                break;
            case R.id.iv_video://录像
                beginOrEndRecordVideo();
                break;
            case R.id.tv_whole_video://全景回放
                // turnFromPage carries this class's simple name so the next screen can tell where
                // it was opened from; the alert time is passed on as startTime.
                Intent intent = new Intent(getApplicationContext(), EzvizCallBackVideoActivity.class);
                intent.putExtra("deviceSerial", mDeviceSerial);
                intent.putExtra("turnFromPage", getClass().getSimpleName());
                intent.putExtra("startTime", mStartTime);
                intent.putExtra("deviceName", mDeviceName);
                startActivity(intent);//请求全景回访
                break;
        }
    }


    /**
     * 开始回放视频播放
     */
    private void startPlayCallBackVideo() {
        LogUtils.d("startPlayCallBackVideo");
        // Without a network connection, any current player is left untouched and no new one is
        // created.
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            ToastUtils.showHintInBottomShot(this, getString(R.string.network_connect_fail));
            return;
        }
        // Any earlier player is released before the checks below, so the activity never holds two
        // players and an old one is freed even when there is no file to play.
        stopPlayCallBackVideo();//停止此前的播放任务
        if (TextUtils.isEmpty(mDeviceSerial) || null == mRecordFile) {
            return;
        }
        //创造一个播放器
        mEZPlayer = EzvizAPI.getInstance().createPlayer(mDeviceSerial, 1);
        if (mEZPlayer == null) {//播放器创建失败
            return;
        }
        DaoEzvizDeviceInfo deviceInfoDao = new DaoEzvizDeviceInfo();
        ObjEzvizDeviceInfo device = deviceInfoDao.queryOne(UserCache.getUserName(), mDeviceSerial);
        // Only devices stored with isEncrypt equal to 1 need a verify code. A missing row or an
        // empty code opens the input dialog, and the player created above stays idle until the
        // dialog's confirm button calls this method again.
        if (device != null && device.getIsEncrypt() == 1) {
            DaoEzvizDeviceVeryCode veryCodeDao = new DaoEzvizDeviceVeryCode();
            ObjEzvizDeviceVeryCode objEzvizDeviceVeryCode = veryCodeDao.queryOne(UserCache.getUserName(), mDeviceSerial);
            if (objEzvizDeviceVeryCode == null) {
                showInputDialog(veryCodeDao, null);
                return;
            }
            if (TextUtils.isEmpty(objEzvizDeviceVeryCode.getDeviceVeryCode())) {
                showInputDialog(veryCodeDao, objEzvizDeviceVeryCode);
                return;
            }
            mEZPlayer.setPlayVerifyCode(objEzvizDeviceVeryCode.getDeviceVeryCode());
        }
        // The bar counts seconds of the file. For example, a file from 10:00:00 to 10:05:30 spans
        // 330000 ms, giving a maximum of 330.
        long begin = mRecordFile.getStartTime().getTimeInMillis();
        long end = mRecordFile.getStopTime().getTimeInMillis();
        mPbPlayerProgress.setProgress(0);
        mPbPlayerProgress.setMax((int) ((end - begin) / 1000));
        // SDK playback events such as 201, 205 and 206 arrive through mHandler into handleMessage.
        mEZPlayer.setHandler(mHandler);//发送消息
        mEZPlayer.openSound();//开启声音
        // mShPlayer may still be null here; surfaceCreated attaches the holder once it exists.
        mEZPlayer.setSurfaceHold(mShPlayer);//将显示控件添加到视频播放器
        mEZPlayer.startPlayback(mRecordFile);//开始播放回放视频
    }

    /**
     * 停止全景回放视频
     */
    private void stopPlayCallBackVideo() {
        if (mEZPlayer != null) {
            LogUtils.d("stopPlayCallBackVideo");
            // Playback is stopped before release, and the field is nulled so that other methods
            // see that no player exists.
            mEZPlayer.stopPlayback();
            mEZPlayer.release();
            mEZPlayer = null;
        }
    }

    /**
     * 开始计时器
     */
    @SuppressLint("CheckResult")
    private void startPlayerProgressUpdateInterval() {
        // Ticks once a second, starting immediately; the ticks are delivered on the main thread
        // because they touch the ProgressBar, and errors are swallowed.
        stopPlayerProgressUpdateInterval();
        Disposable disposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            if (mEZPlayer != null) {
                // Position is OSD time minus file start, in seconds. With the file starting at
                // 10:00:00 and the OSD at 10:01:15, the progress is 75 of the 330 maximum.
                int progress = (int) ((mEZPlayer.getOSDTime().getTimeInMillis() - mRecordFile.getStartTime().getTimeInMillis()) / 1000);
                mPbPlayerProgress.setProgress(progress);
            }
        }, throwable -> {
        });
        // The Disposable is kept as the bar's tag so that stopPlayerProgressUpdateInterval can
        // find and end it.
        mPbPlayerProgress.setTag(disposable);
    }

    private void stopPlayerProgressUpdateInterval() {
        // The tag is null if the timer was never started, so the null check makes stopping
        // repeatable.
        Disposable disposable = (Disposable) mPbPlayerProgress.getTag();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * @param dao    DaoEzvizDeviceVeryCode
     * @param entity ObjEzvizDeviceVeryCode
     */
    private void showInputDialog(final DaoEzvizDeviceVeryCode dao, ObjEzvizDeviceVeryCode entity) {
        // A code that was wrong or empty is removed first, so only the newly typed code is stored.
        if (entity != null) {
            dao.deleteOne(UserCache.getUserName(), entity.getDeviceSerial());
        }
        // The cancel button finishes the whole activity. The confirm button stores the typed code
        // for the current user and device, then restarts playback so that the code is applied.
        DialogUtils.showInputDialog(this, "", getString(R.string.ezviz_input_encrypt_code_dialog_content),
                getString(R.string.ezviz_input_encrypt_code_dialog_hint), 6, getString(R.string.dialog_clean),
                getString(R.string.queRen),
                view -> {
                    DialogUtils.dismissInputDialog();
                    finish();
                }, view2 -> {
                    // The typed text is read from the button's tag, which DialogUtils is expected
                    // to fill.
                    final String txt = (String) view2.getTag();
                    dao.insertOne(UserCache.getUserName(), mDeviceSerial, txt);
                    startPlayCallBackVideo();//开始播放当前回放视频
                    DialogUtils.dismissInputDialog();
                });
    }

    /**
     * 截取视频图片
     */
    private void capturePicture() {
        // Capture requires active playback, which message 205 marks by setting mStatus to 3.
        if (mStatus == 2) {
            return;//当前未在播放
        }
        if (!SDCardUtil.isSDCardUseable()) {
            ToastUtils.showHintInBottomShot(this, getString(R.string.sd_card_disabled));
            return;
        }
        // The threshold is 10485760 bytes, which is 10 × 1024 × 1024.
        if (SDCardUtil.getSDCardRemainSize() < 10485760L) {//10MB
            ToastUtils.showHintInBottomShot(this, getString(R.string.sd_card_memory_run_out));
            return;
        }
        if (null != mEZPlayer) {
            // Grabbing, saving and media-scanning the frame run on the io thread; the saved path
            // is posted as message 4099 so that the thumbnail animation runs on the main thread.
            Observable.create((ObservableOnSubscribe<String>) emitter -> {
                Bitmap bitmap = mEZPlayer.capturePicture();
                if (bitmap != null) {
                    String captureFileName = AppFileManager.getInstance().newEzvizPictureFile().getAbsolutePath();
                    // With no target path the frame is dropped without emitting anything, so
                    // neither the success nor the error callback runs.
                    if (TextUtils.isEmpty(captureFileName)) {
                        bitmap.recycle();
                        return;
                    }
                    try {
                        FileUtils.saveBitmap(captureFileName, bitmap);
                        MediaScanner mMediaScanner = new MediaScanner(getApplication());
                        mMediaScanner.scanFile(captureFileName, "jpg");
                        // The path is emitted only after the file is written and scanned; the
                        // finally block recycles the bitmap on every path once it has been
                        // written.
                        emitter.onNext(captureFileName);
                    } catch (InnerException e) {
                        emitter.onError(e);
                    } finally {
                        bitmap.recycle();
                    }
                }
            }).subscribeOn(Schedulers.io()).subscribe(captureFileName -> {
                if (mHandler != null) {
                    mHandler.sendMessage(4099, captureFileName);
                }
            }, throwable -> ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.capture_fail)));
        }
    }

    private void captureAnimator(String captureFileName) {
        ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.save_to_photo));
        // The thumbnail view is created and added to fl_pre_view only once. Later captures reuse
        // it and resize it to the current preview size.
        if (mIvThumbnial == null) {
            mIvThumbnial = new ImageView(getApplicationContext());
            mIvThumbnial.setBackgroundResource(R.drawable.shape_rect_border_white);
            mIvThumbnial.setPadding(UIHelper.dip2px(3f), UIHelper.dip2px(3f), UIHelper.dip2px(3f), UIHelper.dip2px(3f));
            mIvThumbnial.setScaleType(ImageView.ScaleType.FIT_XY);
            mIvThumbnial.setPivotX(UIHelper.dip2px(10f));
            // The pivot sits 10dp in from the left and bottom edges, so the scale-down shrinks the
            // image toward the lower-left corner.
            mIvThumbnial.setPivotY(mSvPreView.getHeight() - UIHelper.dip2px(10f));
            FrameLayout mPreRootContainer = findViewById(R.id.fl_pre_view);
            mPreRootContainer.addView(mIvThumbnial, mSvPreView.getWidth(), mSvPreView.getHeight());
        } else {
            final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mIvThumbnial.getLayoutParams();
            if (layoutParams == null) {
                final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mSvPreView.getWidth(), mSvPreView.getHeight());
                mIvThumbnial.setLayoutParams(params);
            } else {
                layoutParams.width = mSvPreView.getWidth();
                layoutParams.height = mSvPreView.getHeight();
            }
            mIvThumbnial.setPivotY(mSvPreView.getHeight() - UIHelper.dip2px(10f));
            // Alpha is restored because the previous run faded the view to 0.
            mIvThumbnial.setAlpha(1f);
        }
        Glide.with(getApplicationContext()).load(captureFileName).into(mIvThumbnial);
        mIvThumbnial.setOnClickListener(v -> {
            // Once the fade has reached 0 the invisible thumbnail ignores taps, so the gallery
            // opens only while it can be seen.
            if (v.getAlpha() > 0f) {
                goToActivity(MineGalleryActivity.class);
            }
        });

        // One AnimatorSet is stored on the view under tag key -100 and cancelled before reuse, so
        // a capture during a running animation restarts it from full size.
        AnimatorSet animSet = (AnimatorSet) mIvThumbnial.getTag(-100);
        if (animSet == null) {
            animSet = new AnimatorSet();
            mIvThumbnial.setTag(-100, animSet);
        } else {
            animSet.cancel();
        }

        // Both axes shrink over 800 ms, to 15% of the width and 20% of the height.
        final Animator scaleX = ObjectAnimator.ofFloat(mIvThumbnial, "scaleX", 1f, 0.15f).setDuration(800);
        final Animator scaleY = ObjectAnimator.ofFloat(mIvThumbnial, "scaleY", 1f, 0.2f).setDuration(800);
        animSet.playTogether(scaleX, scaleY);
        final Animator alpha = ObjectAnimator.ofFloat(mIvThumbnial, "alpha", 1f, 0f);
        alpha.setStartDelay(2000);
        alpha.setDuration(800);
        animSet.setInterpolator(new DecelerateInterpolator());
        // The fade has no ordering link to the scales and runs on its own 2000 ms delay. The image
        // shrinks during 0–800 ms, stays visible, then fades out during 2000–2800 ms, all with a
        // decelerate curve.
        animSet.playSequentially(alpha);
        animSet.start();
    }

    /**
     * 开始或结束录像
     */
    private void beginOrEndRecordVideo() {
        // Recording toggles only while playback is active, in either direction.
        if (mStatus == 2) {
            return;//当前未在播放
        }
        if (mIsRecording) {
            mAudioPlayUtils.playAudioFile(AudioPlayUtils.RECORD_SOUND);
            mEZPlayer.stopLocalRecord();
            // The blink timer's Disposable is kept as the indicator's tag; disposing it stops the
            // elapsed-time updates before the indicator is hidden.
            Disposable disposable = (Disposable) mTvPreviewRecord.getTag();
            if (disposable != null) {
                disposable.dispose();
            }
            mIsRecording = false;
            mTvPreviewRecord.setVisibility(View.GONE);
        } else {
            if (!SDCardUtil.isSDCardUseable()) {
                ToastUtils.showHintInBottomShot(this, getString(R.string.sd_card_disabled));
                return;
            }
            if (SDCardUtil.getSDCardRemainSize() < 10485760L) {//10MB
                ToastUtils.showHintInBottomShot(this, getString(R.string.sd_card_memory_run_out));
                return;
            }
            if (null != mEZPlayer) {
                String path = AppFileManager.getInstance().newEzvizRecordFile().getAbsolutePath();
                // The SDK reports the finished local file through this callback; success posts
                // MSG_RECORD_SAVE_HINT so that the toast is shown on the main thread, and failure
                // is only logged.
                mEZPlayer.setStreamDownloadCallback(new EZOpenSDKListener.EZStreamDownloadCallback() {
                    @Override
                    public void onSuccess(String savedPath) {
                        LogUtils.d("录像回调状态 成功" + savedPath);
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(MSG_RECORD_SAVE_HINT);
                        }
                    }

                    @Override
                    public void onError(EZOpenSDKListener.EZStreamDownloadError ezStreamDownloadError) {
                        LogUtils.d("录像回调状态 失败");
                    }
                });
                // Nothing further happens unless the SDK accepts the file path.
                if (!mEZPlayer.startLocalRecordWithFile(path)) {
                    return;
                }
                mIsRecording = true;
                mAudioPlayUtils.playAudioFile(AudioPlayUtils.RECORD_SOUND);
                ToastUtils.showHintInBottomShot(this, getString(R.string.video_begin));
                mTvPreviewRecord.setVisibility(View.VISIBLE);
                mTvPreviewRecord.setText("00:00");
                // Ticks every second from 0 and updates the indicator on the main thread.
                Disposable disposable = Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    // The count wraps each hour. For example, tick 125 shows "02:05", and tick
                    // 3725 also shows "02:05" because 3725 % 3600 = 125.
                    final long time = aLong % 3600;
                    final String text = String.format(Locale.CHINA, "%02d:%02d", (int) (time / 60), (int) (time % 60));
                    mTvPreviewRecord.setText(text);
                    // The red icon is shown on even seconds and cleared on odd ones, which makes
                    // it blink at one-second intervals.
                    if (aLong % 2 == 0L) {
                        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.pic_ezviz_record_video);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mTvPreviewRecord.setCompoundDrawables(drawable, null, null, null);
                    } else {
                        mTvPreviewRecord.setCompoundDrawables(null, null, null, null);
                    }
                }, throwable -> {
                });
                mTvPreviewRecord.setTag(disposable);
            }
        }
    }

    /**
     * Set when a download starts and cleared in both result callbacks. While it is true, a second
     * download is refused, the waiting dialog is kept, and leaving asks for confirmation.
     */
    private boolean mDownloading;

    /**
     * 开始下载并保存视频
     */
    private void startDownloadDeviceVideo(EZDeviceRecordFile recordFile) {
        if (mDownloading) {
            ToastUtils.showHintInBottomShot(getApplicationContext(), getString(R.string.video_downloading));
            return;
        }
        if (null == recordFile) {
            ToastUtils.showHintInBottomShot(getApplicationContext(), getString(R.string.video_download_fail));
            return;
        }
        // Set before any work starts, so a second tap is rejected even before the downloader
        // exists.
        mDownloading = true;
        showDownloadView();
        // The target path is made on the calling thread so that the error handler can delete a
        // partial file.
        final String path = AppFileManager.getInstance().newEzvizRecordFile().getAbsolutePath();
        // The downloader is built and started on the io thread, and its callback turns the SDK
        // result into a single emission or error that is handled on the main thread.
        Observable.create(emitter -> {
            DaoEzvizDeviceVeryCode dao = new DaoEzvizDeviceVeryCode();
            ObjEzvizDeviceVeryCode entity = dao.queryOne(UserCache.getUserName(), mDeviceSerial);
            ezDeviceStreamDownloader = new EZDeviceStreamDownload(path, mDeviceSerial, 1, recordFile);
            ezDeviceStreamDownloader.setStreamDownloadCallback(new EZOpenSDKListener.EZStreamDownloadCallback() {
                @Override
                public void onSuccess(String s) {
                    emitter.onNext(true);
                }

                @Override
                public void onError(EZOpenSDKListener.EZStreamDownloadError ezStreamDownloadError) {
                    emitter.onError(new Exception(String.valueOf(ezStreamDownloadError)));
                }
            });
            // A stored verify code, if present, is passed to the downloader as its secret key;
            // otherwise the download starts without one.
            if (entity != null && entity.getDeviceVeryCode() != null) {
                ezDeviceStreamDownloader.setSecretKey(entity.getDeviceVeryCode());
            }
            ezDeviceStreamDownloader.start();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            // Both outcomes clear the flag and hide the loading view; only failure also deletes
            // the file at path.
            mDownloading = false;
            dismissDoingDialog();
            ToastUtils.showHintInBottomShot(getApplicationContext(), getString(R.string.video_save_success_hint));
            hideDownLoadView();
        }, throwable -> {
            mDownloading = false;
            dismissDoingDialog();
            FileUtils.deleteFile(path);
            hideDownLoadView();
            // The error message is String.valueOf of the SDK download error, and it is compared
            // against this text to pick the toast.
            switch (throwable.getMessage()) {
                case "ERROR_EZSTREAM_DOWNLOAD_MAX_CONNECTIONS":
                    ToastUtils.showHintInBottomShot(getApplicationContext(), getString(R.string.download_max_connect));
                    break;
                default:
                    ToastUtils.showHintInBottomShot(getApplicationContext(), getString(R.string.video_download_fail));
                    break;
            }
            Log.e(TAG, "startDownloadDeviceVideo 录像下载失败 message: " + throwable.getMessage());
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The order matters: recording is ended while mEZPlayer still exists, then the download
        // and the progress timer are stopped before the player is released.
        dismissDoingDialog();
        if (mIsRecording) {
            beginOrEndRecordVideo();
        }
        if (ezDeviceStreamDownloader != null) {
            ezDeviceStreamDownloader.stop();
        }
        stopPlayerProgressUpdateInterval();
        stopPlayCallBackVideo();//停止回放视频
        // Removing the callback ensures the surface methods no longer run for this activity.
        if (mShPlayer != null) {
            mShPlayer.removeCallback(this);
            mShPlayer = null;
        }
        // The handler is nulled because the capture, record and search callbacks skip posting when
        // mHandler is null.
        if (mHandler != null) {
            mHandler.destroy();
            mHandler = null;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back follows the same rule as the toolbar back button; it returns without calling super,
        // so the default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDownloading) {
                showExitDialog();
            } else {
                finish();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void showExitDialog() {
        // Confirming leaves the screen; onDestroy then stops the downloader.
        DialogUtils.showNormalDialog(this, getString(R.string.stop_download_video_hint), getString(R.string.dialog_clean), getString(R.string.dialog_sure), v -> {
            hideDownLoadView();
            dismissNormalDialog();
            finish();
        });
    }

    /**
     * 获取设备存储卡录像文件数据
     */
    private void getRemoteSdcardRecordFileList() {
        // The waiting dialog is dismissed when message 4100 arrives, unless a download is running,
        // when the search fails, and also on destroy.
        showDoingDialog(getString(R.string.waiting));
        Observable.create((ObservableOnSubscribe<EZDeviceRecordFile>) emitter -> {
            //首先确认SD卡状态
            try {
                List<EZStorageStatus> mStorageStatuses = EzvizAPI.getInstance().getStorageStatus(mDeviceSerial);
                // With no storage info, the method returns without emitting, so no file is chosen
                // and playback never starts.
                if (mStorageStatuses == null || mStorageStatuses.isEmpty()) {
                    return;
                }
                // Every storage entry whose status is not 0 is formatted; a failed format is
                // reported to the subscriber through onError.
                Stream.of(mStorageStatuses).forEach(ezStorageStatus -> {
                    if (ezStorageStatus.getStatus() != 0) {
                        try {
                            boolean formatStorage = EzvizAPI.getInstance().formatStorage(mDeviceSerial, ezStorageStatus.getIndex());
                            LogUtils.d("萤石SD卡格式化 " + (formatStorage ? "成功" : "失败"));
                        } catch (BaseException e) {
                            emitter.onError(e);
                        }
                    }
                });
            } catch (BaseException e) {
                emitter.onError(e);
                return;
            }
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();

            // A malformed alert time throws here, and the exception reaches the error callback
            // through the emitter.
            Date date = formatter.parse(mStartTime);
            start.setTime(date);
            //查询预警时间前后各一小时的数据
            start.add(Calendar.HOUR, -1);
            end.setTime(date);
            end.add(Calendar.HOUR, 1);
            List<EZDeviceRecordFile> data = null;
            try {
                data = EzvizAPI.getInstance().searchRecordFileFromDevice(mDeviceSerial, 1, start, end);
            } catch (BaseException e) {
                emitter.onError(e);
                return;
            }
            // Moving start back by one hour restores the alert time itself, 14:30:00 in the
            // example.
            start.add(Calendar.HOUR, 1);
            if (data != null && !data.isEmpty()) {
                for (EZDeviceRecordFile item : data) {
                    long beginTime = item.getStartTime().getTimeInMillis();
                    long endTime = item.getStopTime().getTimeInMillis();
                    // The first file whose range includes the alert time, ends included, is
                    // emitted, for example one from 14:25:00 to 14:35:00. If none matches, nothing
                    // is emitted.
                    if (start.getTimeInMillis() >= beginTime && start.getTimeInMillis() <= endTime) {
                        emitter.onNext(item);
                        break;
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(recordFile -> {
            // The file is saved before message 4100 is posted, because handling that message reads
            // mRecordFile to start playback.
            mRecordFile = recordFile;
            if (mHandler != null) {
                mHandler.sendEmptyMessage(4100);
            }
            LogUtils.d("萤石获取数据获取成功");
        }, t -> {
            // Only SDK BaseExceptions with codes 120007 or 1153445 show a toast and close the
            // screen; any other error only dismisses the waiting dialog and is logged.
            dismissDoingDialog();
            BaseException e = t instanceof BaseException ? (BaseException) t : null;
            if (e != null && e.getErrorCode() == 120007) {
                showToastB(getString(R.string.deviceOutLine));
                finish();
            }
            if (e != null && e.getErrorCode() == 1153445) {
                showToastB(getString(R.string.no_video_fragment));
                finish();
            }
            LogUtils.d("萤石获取数据异常 " + t.getMessage());
        });
    }

}
