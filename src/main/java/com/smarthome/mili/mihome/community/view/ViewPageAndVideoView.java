/*
 * Shows one video page per community intercom device in a swipeable pager and drives live
 * monitoring, two-way calls, door unlocking, speaker switching and snapshots through DongSDKProxy.
 * The host calls setData to build the pages, then setOnViewPagerSlidingCallback and
 * setDongDeviceCallBackRegist, and then startVideo, which registers this view for the SDK
 * callbacks and starts playback on the page given by currentItem. Devices reached through a
 * gateway (network type 2) are first asked over the SDK tunnel, and playback starts when the
 * gateway replies in ElecControlActivityGatewayCallbackImp. Every SDK request reads
 * DongConfiguration.mDeviceInfo, a global that switchObj overwrites. The isVideoOn and isOpenCall
 * flags, the SurfaceView of the current page and the call timer are shared between these paths.
 */
package com.smarthome.mili.mihome.community.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.melsatra.configuration.DongConfiguration;
import com.melsatra.dongsdk.DeviceInfo;
import com.melsatra.dongsdk.DongSDKProxy;
import com.melsatra.jnisdk.InfoDevice;
import com.melsatra.jnisdk.InfoUser;
import com.pritatec.smartapp.main.app.AppFileManager;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.adapter.MyViewPagerAdapter;
import com.smarthome.mili.mihome.community.beam.CommunityUserServiceBeam;
import com.smarthome.mili.mihome.community.beam.SurfaceInfoBeam;
import com.smarthome.mili.mihome.community.enums.PlayMonitorEnum;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.AlbumNotifyUtils;
import com.smarthome.mili.mihome.publics.utils.DongHttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.smarthome.mili.mihome.publics.view.MyViewPage;
import com.smarthome.yunctrl.sdk.AbstractYunCtrlCallbackProxy;
import com.smarthome.yunctrl.sdk.YunCtrlInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 多图片或者视频
 */
public class ViewPageAndVideoView extends LinearLayout implements
        DongHttpCallbackHelp.DongAccountCallbackImpRegist,
        DongHttpCallbackHelp.DongDeviceCallBackRegist,
        DongHttpCallbackHelp.DongVideoDeviceSettingCallBackRegist,
        DongHttpCallbackHelp.DongOnSdkTunnel {

    private Activity mActivity;
    private Context context;
    /**
     * Device items set by setData; page i, dot i and videoList entry i all refer to item i.
     */
    private List<CommunityUserServiceBeam.CommunityUserServiceItemBeam> infoLists = new ArrayList<>();

    /**
     * One SurfaceInfoBeam wrapping a new SurfaceView per device item, in the same order as
     * infoLists, and used directly as the pager adapter's data.
     */
    public List<SurfaceInfoBeam> videoList = new ArrayList<>();
    private MyViewPage viewPager;
    private LinearLayout dotLayout;
    private List<View> dotViewsList = new ArrayList<>();
    /**
     * Raw pager position from the last onPageSelected; readers map it through toRealPosition
     * before indexing the lists.
     */
    public int currentItem = 0;
    /**
     * Set by setVideoOn and cleared by stopCall or stopVideo; while true, startVideo and
     * OnGatewayDevMonitor skip the play request and the maximize button works.
     */
    private boolean isVideoOn = false;
    /**
     * Guards startCall so the play, sound and mic requests are sent once per call until stopCall
     * or stopVideo clears it.
     */
    private boolean isOpenCall = false;
    private View normalView;
    private ImageView imgBack, imgOpenDoor, imgMt, imgZp;
    private LinearLayout maxLayout;
    private TextView maximize, tvTime;
    private Handler countdownHandler = new Handler();
    /**
     * Seconds elapsed in the current call, advanced by mRunnableTime and reset to zero by
     * startCall and unCountdown.
     */
    int countdownTime = 0;
    /**
     * Device item and surface picked by the last startVideo; beijiaoTC, stopCall, stopVideo,
     * onVideoSucc and the gateway monitor reply all depend on them being set.
     */
    private CommunityUserServiceBeam.CommunityUserServiceItemBeam beam;
    private SurfaceInfoBeam surfaceInfoBeam;
    private YunCtrlInterface yun = new YunCtrlInterface();

    public final static int TYPE_PUTONG = 1;
    public final static int TYPE_TOUCHUAN = 2;
    /**
     * Holds TYPE_PUTONG or TYPE_TOUCHUAN as passed to setData; only TYPE_TOUCHUAN triggers the
     * call-in info tunnel request there.
     */
    private int type;

    public ViewPageAndVideoView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.viewpage_vidio_layout,
                this, true);
        viewPager = findViewById(R.id.viewPager);
        dotLayout = findViewById(R.id.dotLayout);
        maximize = findViewById(R.id.maximize);
        tvTime = findViewById(R.id.time);
        normalView = findViewById(R.id.view);
        imgBack = findViewById(R.id.img_back);
        maxLayout = findViewById(R.id.max_layout);
        imgOpenDoor = findViewById(R.id.img_open_door);
        imgMt = findViewById(R.id.img_mt);
        imgZp = findViewById(R.id.img_zp);
        viewPager.setCanScroll(true);

        // 最大化
        maximize.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rotating is allowed only while monitoring is on.
                if (!isVideoOn()) {
                    return;
                }
                // Requesting landscape first rotates the screen, and switching to SENSOR
                // afterwards lets the device turn it freely again; mActivity must already be set
                // by setData.
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        });
        // 返回
        imgBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same two-step trick as maximize, forcing portrait first and then handing control
                // back to the sensor.
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        });
        // 开锁
        imgOpenDoor.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlocks the device held in the global DongConfiguration.mDeviceInfo, which
                // switchObj sets, so a page has to be started or snapped before this targets the
                // right device.
                DongSDKProxy.requestDOControl(DongConfiguration.mDeviceInfo.dwDeviceID);
            }
        });
        // 扬声器
        imgMt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isSpeaker records the current state; the handler flips it by calling the
                // matching method, which also swaps the button icon.
                if (isSpeaker) {
                    closeSpeaker();
                } else {
                    openSpeaker();
                }
            }
        });
        // 抓拍
        imgZp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showHintInContentlong(context, context.getResources().getString(R.string.hint_collection_bitmap));
                sevePicture();
            }
        });
    }

    private boolean isOnChanged = false;
    /**
     * Handles decoded gateway replies; it is registered with yun in initDideoHelp.
     */
    private ElecControlActivityGatewayCallbackImp mGatewayCallBackImpl = new ElecControlActivityGatewayCallbackImp();
    public boolean isOnChanged() {
        return isOnChanged;
    }

    /**
     * 页面滑动及呼叫信息回调
     */
    public interface OnViewPagerSlidingCallback {
        /**
         * 第几页被滑动
         *
         * @param position
         */
        void isCallOrMonitor(int position);

        /**
         * 呼叫信息回调
         *
         * @param result
         * @param type
         * @param info
         */
        void OnGatewayGetCallinInfo(int result, int type, String info);
    }

    public void setOnViewPagerSlidingCallback(OnViewPagerSlidingCallback onViewPagerSlidingCallback) {
        this.onViewPagerSlidingCallback = onViewPagerSlidingCallback;
    }

    /**
     * Must be set before the pager changes page or a gateway call-in reply arrives, since both
     * call it without a null check.
     */
    private OnViewPagerSlidingCallback onViewPagerSlidingCallback;


    /**
     * Receives the forwarded authentication, view, play and door results; it has to be set before
     * startVideo because the forwarding methods do not check for null.
     */
    private DongHttpCallbackHelp.DongDeviceCallBackRegist dongDeviceCallBackRegist;

    public void setDongDeviceCallBackRegist(DongHttpCallbackHelp.DongDeviceCallBackRegist dongDeviceCallBackRegist) {
        this.dongDeviceCallBackRegist = dongDeviceCallBackRegist;
    }

    /**
     * 设置内容
     *
     * @param time
     */
    private void handleUpView(int time) {
        // Splits seconds into the two fields shown, for example 125 gives minutes=2 and seconds=5
        // and the text "02 : 05"; minutes has no upper bound, so 6000 shows "100 : 00".
        int minutes = time / 60;
        int seconds = time % 60;
        String minutesText = "", secondsText = "";
        if (minutes < 10) {
            minutesText = "0" + minutes;
        } else {
            minutesText = minutes + "";
        }
        if (seconds < 10) {
            secondsText = "0" + seconds;
        } else {
            secondsText = seconds + "";
        }
        LogUtils.d("设置时间", "m=" + secondsText + "h=" + minutesText);
        tvTime.setText(minutesText + " : " + secondsText);
    }

    /**
     * 最大化
     */
    public void maxView() {
        // Maximize and minimize swap the normal panel for the full-size control panel and show or
        // hide the back button together with it.
        normalView.setVisibility(GONE);
        maxLayout.setVisibility(VISIBLE);
        imgBack.setVisibility(VISIBLE);
    }

    /**
     * 最小化
     */
    public void miniView() {
        normalView.setVisibility(VISIBLE);
        maxLayout.setVisibility(GONE);
        imgBack.setVisibility(GONE);
    }

    /**
     * 初始化数据
     *
     * @param mActivity
     * @param infoLists
     * @param position     当前位置
     * @param type         1：普通 2：透传
     */
    public void setData(Activity mActivity, List<CommunityUserServiceBeam.CommunityUserServiceItemBeam> infoLists, int position, int type) {
        this.type = type;
        this.mActivity = mActivity;
        // Dots and surfaces are rebuilt from scratch on each call, so earlier pages and dots are
        // dropped rather than appended to.
        dotLayout.removeAllViews();
        this.infoLists = infoLists;
        dotViewsList.clear();
        //生成一个新的
        videoList.clear();
        for (int i = 0; i < this.infoLists.size(); i++) {
            ImageView image = new ImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = 5;
            layoutParams.rightMargin = 5;
            dotLayout.addView(image, layoutParams);
            dotViewsList.add(image);
            videoList.add(new SurfaceInfoBeam(new SurfaceView(context)));
        }
        viewPager.setFocusable(true);
        // The adapter gets videoList itself, so the page count equals the number of device items.
        viewPager.setAdapter(new MyViewPagerAdapter(videoList));
        viewPager.setOffscreenPageLimit(1);
        viewPager.setOnPageChangeListener(new MyPageChangeListener());
        // Selecting the start page before the dots are drawn keeps the highlighted dot in step
        // with it; an empty list makes changeDotView divide by zero.
        viewPager.setCurrentItem(position);
        changeDotView(position);
        if (type == TYPE_TOUCHUAN) {
            // For pass-through devices, asks the device at the start position for its call-in
            // information; the reply comes back through onSdkTunnel and ends in
            // OnGatewayGetCallinInfo.
            byte data[] = yun.getGatewayGetCallinInfoData();
            DongSDKProxy.requestSdkTunnel((int) this.infoLists.get(position).getDd_deviceid(), data);
        }
    }

    /**
     * 初始化
     */
    public void initDideoHelp() {
        // Registers this view as the account, device, video-setting and tunnel callback of the
        // shared helper, then starts it; startVideo runs this every time it is called.
        dongHttpCallbackHelp = DongHttpCallbackHelp.getInstance();
        dongHttpCallbackHelp.registDongAccountCallbackImpRegist(this);
        dongHttpCallbackHelp.setDongDeviceCallBackRegist(this);
        dongHttpCallbackHelp.setDongVideoDeviceSettingCallBackRegist(this);
        dongHttpCallbackHelp.setDongOnSdkTunnel(this);
        dongHttpCallbackHelp.init();
        dongHttpCallbackHelp.registerVideoOrSetting();
        yun.registerYunCtrlGatewayCallbackListener(mGatewayCallBackImpl);
    }

    /**
     * 解绑
     */
    public void unDideoHelp() {
        if (dongHttpCallbackHelp != null) {
            // The helper only exists after initDideoHelp has run, hence the null check.
            dongHttpCallbackHelp.unRegisterVideoOrSetting();
        }

        // Closes sound and mic and stops the device held in the global device info; any exception,
        // such as the global not being set yet, is caught and only printed.
        try {
            DongSDKProxy.requestClosePhoneSound(DongConfiguration.mDeviceInfo.dwDeviceID);
            DongSDKProxy.requestClosePhoneMic(DongConfiguration.mDeviceInfo.dwDeviceID);
            DongSDKProxy.requestStopDeice(DongConfiguration.mDeviceInfo.dwDeviceID);
        }
        catch (Exception e){
            e.printStackTrace();
        }

        if (countdownHandler != null) {
            // Once the handler is null, startTime posts nothing and mRunnableTime stops posting
            // itself again, so the timer cannot restart after this.
            countdownHandler = null;
        }
    }

    private DongHttpCallbackHelp dongHttpCallbackHelp;

    // 呼叫
    public void beijiaoTC() {
        byte data[] = yun.getGatewayGetCallinInfoData();
        // Uses the device of the last startVideo; beam is null until that has run.
        DongSDKProxy.requestSdkTunnel((int) beam.getDd_deviceid(), data);
    }

    public boolean isCall() {
        return isOpenCall;
    }

    public boolean isVideoOn() {
        return isVideoOn;
    }

    @Override
    public void onAuthenticate(int errorType) {
        LogUtils.d("开门成功-onAuthenticate");
        // Device results are passed straight on to the registered dongDeviceCallBackRegist.
        dongDeviceCallBackRegist.onAuthenticate(errorType);
    }

    @Override
    public void onViewError(int errorType) {
        LogUtils.d("开门成功-onViewError");
        dongDeviceCallBackRegist.onViewError(errorType);
    }

    @Override
    public void onVideoSucc() {
        LogUtils.d("视频连接成功-onVideoSucc");

        // One second after the video connects, marks the orientation change as allowed and hands
        // rotation to the sensor.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                isOnChanged = true;

                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }, 1000);
        dongDeviceCallBackRegist.onVideoSucc();
        // Clears the surface background after 100 ms so the video frames are no longer covered;
        // stopCall and stopVideo paint it black again.
        postDelayed(() -> {
            if (surfaceInfoBeam.getSurfaceView() != null) {
                surfaceInfoBeam.getSurfaceView().setBackgroundResource(0);
            }

        }, 100);
    }

    @Override
    public void onPlayError(int errorType, String result) {
        LogUtils.d("视频连接失败-onPlayError:" + errorType);
        dongDeviceCallBackRegist.onPlayError(errorType, result);
    }

    @Override
    public void onOpenDoor(int result) {
        LogUtils.d("开门成功-onOpenDoor");
        dongDeviceCallBackRegist.onOpenDoor(result);
    }

    @Override
    public void onAuthenticate(InfoUser infouser) {
        LogUtils.d("开门成功-onAuthenticate");
    }

    @Override
    public void onUserError(int errorType) {
        LogUtils.d("开门成功-onUserError");
    }

    @Override
    public void onCall(ArrayList<DeviceInfo> arrayList) {
        LogUtils.d("被叫-onCall");
        // Answers only while the app is in the foreground and at least one device is calling, and
        // then takes only the first device.
        if (BaseActivity.isForeground && arrayList.size() > 0) {
            //只接听第一个设备
            DeviceInfo deviceInfo = arrayList.get(0);
            DongHttpCallbackHelp.openAnswerPlay(context, deviceInfo.dwDeviceID);
        }
    }

    /**
     * Ticks once a second: it adds one to countdownTime, shows it via handleUpView and posts
     * itself again for as long as countdownHandler is not null, stopping at 4800.
     */
    private Runnable mRunnableTime = new Runnable() {
        public void run() {
            countdownTime++;
            handleUpView(countdownTime);
            if (countdownTime == 4800 && countdownHandler != null) {
                countdownHandler.removeCallbacks(this);
                return;
            }
            if (countdownHandler != null) {
                countdownHandler.postDelayed(this, 1000);
            }
        }
    };

    private DeviceInfo switchObj(CommunityUserServiceBeam.CommunityUserServiceItemBeam beam) {
        // The device id is cast to int, and name and serial come from the item; every other
        // InfoDevice field is filled with zero, false, null or an empty value.
        int dd_deviceId = (int) beam.getDd_deviceid();
        String device_name = beam.getName();
        String macStr = beam.getSn();
        ArrayList<String> channelName = new ArrayList<>();
        InfoDevice infoDevice = new InfoDevice(
                dd_deviceId,
                0,
                0,
                0,
                false,
                device_name,
                macStr,
                null,
                "",
                0,
                0,
                (short) 0,
                (short) 0,
                0,
                "",
                channelName);

        // Besides returning the new DeviceInfo, this replaces the global
        // DongConfiguration.mDeviceInfo that every later SDK request reads.
        return DongConfiguration.mDeviceInfo = new DeviceInfo(infoDevice);
    }

    public void startCall() {
        if (!isOpenCall) {
            // Starts the call streams and opens phone and device sound and mic once per call, on
            // the device in the global device info.
            DongSDKProxy.requestRealtimePlayWithChannelId(DongConfiguration.mDeviceInfo.dwDeviceID, 1, 0);
            DongSDKProxy.requestRealtimePlayWithChannelId(DongConfiguration.mDeviceInfo.dwDeviceID, 4, 0);
            //打开设备及手机的音响
            DongSDKProxy.requestOpenPhoneSound(DongConfiguration.mDeviceInfo.dwDeviceID);
            //打开设备及手机的麦克风
            DongSDKProxy.requestOpenPhoneMic(DongConfiguration.mDeviceInfo.dwDeviceID);
            isOpenCall = true;
            LogUtils.d("Dong--->startCall()", "打开手机及设备的音响、麦克风");
        }
        // Paging is locked for the call and the timer count is reset; startTime has to be called
        // separately to start ticking.
        viewPager.setCanScroll(false);
        countdownTime = 0;
    }

    public void stopCall() {
        // Undoes a call in reverse: the surface goes black, portrait is forced, audio and device
        // are stopped, the flags are cleared and paging is unlocked.
        surfaceInfoBeam.getSurfaceView().setBackgroundColor(AppHolder.getColor(R.color.black));
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        DongSDKProxy.requestClosePhoneSound(DongConfiguration.mDeviceInfo.dwDeviceID);
        DongSDKProxy.requestClosePhoneMic(DongConfiguration.mDeviceInfo.dwDeviceID);
        DongSDKProxy.requestStopDeice(DongConfiguration.mDeviceInfo.dwDeviceID);
        isOpenCall = false;
        isVideoOn = false;
        viewPager.setCanScroll(true);
        unCountdown();
    }

    @OnClick(R.id.btn_cancel)
    public void onViewClicked() {
    }

    //删除倒计时
    private void unCountdown() {
        if (countdownHandler != null) countdownHandler.removeCallbacks(mRunnableTime);
        countdownTime = 0;
        tvTime.setText("00:00");
    }


    /**
     * 播放视频
     */
    public void startVideo() {
        initDideoHelp();
        // currentItem is mapped into range first, so a position past the end wraps around, for
        // example 5 with 3 devices picks index 2.
        int pos = toRealPosition(currentItem);
        surfaceInfoBeam = videoList.get(pos);
        beam = infoLists.get(pos);
        // Type 2 devices are monitored through the gateway: the request goes over the tunnel, and
        // playback only starts in OnGatewayDevMonitor once the gateway replies.
        if (beam.getNetwork_type() == 2) {
            // 取设备编码的最后一位
            StringBuffer stringBuffer = new StringBuffer(beam.getDevice_code());
            // Takes the last character of the device code, for example "A03" gives "3";
            // Integer.valueOf then needs it to be a decimal digit.
            String result = stringBuffer.substring(beam.getDevice_code().length() - 1);
            int INTERCOM_TYPE = PlayMonitorEnum.isDveType(beam.getIntercom_type());
            byte data[] = yun.getGatewayDevMonitorData(INTERCOM_TYPE, Integer.valueOf(result));
            Log.i("ViewPageAndVideoView", "result=" + "11111" + "----------------------------");
            DongSDKProxy.requestSdkTunnel((int) beam.getDd_deviceid(), data);
        } else {
            if (!isVideoOn) {
                // Direct devices are created on the page's SurfaceView and played at once, unless
                // monitoring is already on.
                DongSDKProxy.createDongDeviceAndSetting(switchObj(beam), surfaceInfoBeam.getSurfaceView(), true);
                DongSDKProxy.requestRealtimePlayWithChannelId(DongConfiguration.mDeviceInfo.dwDeviceID, 2, 0);
                LogUtils.d("打开设备摄像头", "打开设备摄像头");
            }
        }
    }

    //设置监视状态
    public void setVideoOn(boolean videoOn) {
        isVideoOn = videoOn;
        // Paging is locked whenever this is called, whether the flag goes on or off; only stopCall
        // and stopVideo unlock it.
        viewPager.setCanScroll(false);
    }

    // 开始计时
    public void startTime() {
        if (countdownHandler != null) {
            // Runs the first tick at once; each tick then posts the next one a second later.
            countdownHandler.postDelayed(mRunnableTime, 0);
        }
    }

    // 摄像头停止
    public void stopVideo() {
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        surfaceInfoBeam.getSurfaceView().setBackgroundColor(AppHolder.getColor(R.color.black));
        DongSDKProxy.requestClosePhoneSound(DongConfiguration.mDeviceInfo.dwDeviceID);
        DongSDKProxy.requestClosePhoneMic(DongConfiguration.mDeviceInfo.dwDeviceID);
        DongSDKProxy.requestStopDeice(DongConfiguration.mDeviceInfo.dwDeviceID);
        // The flags are cleared only when the helper still has a device callback; the screen,
        // audio, paging and timer are reset either way.
        if (dongHttpCallbackHelp.getmDeviceCallBackImpl() != null) {
            isOpenCall = false;
            isVideoOn = false;
        }
        viewPager.setCanScroll(true);
        unCountdown();
    }

    //抓拍
    public void sevePicture() {
        // Rebuilds the device info from the item at currentItem, which also overwrites the global
        // device info, and the snapshot is named with the current time in milliseconds.
        DeviceInfo deviceInfo = switchObj(infoLists.get(currentItem));
        String picName = DongSDKProxy.requestTakePicture(DongConfiguration.mDeviceInfo.dwDeviceID, String.valueOf(System.currentTimeMillis()), deviceInfo);
        // The file path is rebuilt from the app pictures folder and the name the SDK returns, and
        // the system album is told to show it.
        String newPicturePath = AppFileManager.getInstance().getPicturesPath() + "/" + picName;
        AlbumNotifyUtils.notifyAlbumShowPrivacyPicture(context, newPicturePath, picName);
        LogUtils.i("通知系统刷新相册 路径: " + newPicturePath);
    }

    private boolean isSpeaker;

    public void openSpeaker() {
        isSpeaker = true;
        imgMt.setImageResource(R.drawable.ic_detial_tkj_tt);
        try {
            // Switches to in-call audio and saves the current voice-call volume before raising it
            // to the maximum; closeSpeaker restores that saved value.
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            currVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            // Volume is raised only when the speakerphone was off, so a second call leaves the
            // level alone, although currVolume is still read again.
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(true);
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                        0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Voice-call volume saved by openSpeaker and written back by closeSpeaker; it stays 0 until
     * openSpeaker has run.
     */
    private int currVolume = 0;

    public void closeSpeaker() {
        isSpeaker = false;
        imgMt.setImageResource(R.drawable.ic_detial_tkj_mt);
        try {

            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                // The saved volume is restored only if the speakerphone was on, which means
                // openSpeaker has set currVolume first.
                if (audioManager.isSpeakerphoneOn()) {
                    audioManager.setSpeakerphoneOn(false);
                    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, currVolume,
                            0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onSdkTunnel(int errorType, byte[] result) {
        Log.i("ViewPageAndVideoView", "result=" + "2222222" + "----------------------------");
        // Passes the raw tunnel reply to yun; the gateway callback registered with yun in
        // initDideoHelp is the handler set up for the decoded replies.
        yun.onSdkTunnelDataDistribute(result);
    }

    /**
     * 页面改变时候得到相应的Dot显示
     *
     * @param pos
     */
    public void changeDotView(int pos) {
        for (int i = 0; i < dotViewsList.size(); i++) {
            // The active dot gets dot_blur and all others dot_focus; videoList must not be empty,
            // because the modulo by its size would throw.
            if (i == pos % videoList.size()) {
                dotViewsList.get(i).setBackgroundResource(R.drawable.dot_blur);
            } else {
                dotViewsList.get(i).setBackgroundResource(R.drawable.dot_focus);
            }
        }
    }


    /**
     * 将位置转化成相对的位置,例如将5,变成5 % size() == 2 把5 转化成2在viewpager中返回
     *
     * @param position
     * @return
     */
    public int toRealPosition(int position) {
        // An empty list maps every position to 0.
        if (infoLists.size() == 0) {
            return 0;
        }
        int realPosition = position % infoLists.size();
        // Java's % keeps the sign, so negatives are shifted into range, for example -1 with 3
        // items gives -1 and then 2.
        if (realPosition < 0)
            realPosition += infoLists.size();
        return realPosition;
    }


    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * True once the pager has entered its settling phase after a drag; only a drag that goes
         * idle without settling wraps around.
         */
        boolean isAutoPlay = false;

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case 1:// 手势滑动
                    isAutoPlay = false;
                    break;
                case 2:// 界面切换
                    isAutoPlay = true;
                    break;
                case 0:// 滑动结束
                    // Idle states are 0 for idle, 1 for dragging and 2 for settling. Dragging past
                    // the last page, which does not move, wraps to page 0, and dragging before the
                    // first page wraps to the last, for example from page 2 of 3 back to 0.
                    if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1 && !isAutoPlay) {
                        viewPager.setCurrentItem(0);
                    } else if (viewPager.getCurrentItem() == 0 && !isAutoPlay) {
                        viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 1);
                    }
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {//当滚动时候调用
        }

        @Override
        public void onPageSelected(int position) {  //当滚事完毕选中的时候调用
            // Records the raw position that startVideo later maps, tells the host which page is
            // now showing, then moves the highlighted dot.
            currentItem = position;
            if (onViewPagerSlidingCallback != null) {
                onViewPagerSlidingCallback.isCallOrMonitor(position);
            }
            changeDotView(position);
        }
    }

    private class ElecControlActivityGatewayCallbackImp extends AbstractYunCtrlCallbackProxy.YunCtrlGatewayCallbackImp {

        @Override
        public int OnGatewayIndoorBind(int ReturnCode, int isBind) {
            LogUtils.i("ElecControlActivity.class--->>>OnGatewayIndoorBind","result=" + ReturnCode + "   bind=" + isBind);
            return 0;
        }

        @Override
        public int OnGatewayIndoorInfo(int ReturnCode, String name, int vsip, int selfip) {
            LogUtils.i("ElecControlActivity.class--->>>OnGatewayIndoorInfo","result=" + ReturnCode + "   ip=" + name + "   code=" + vsip + "   bind=" + selfip);
            return 0;
        }

        @Override
        public int OnGatewayDevMonitor(int ReturnCode) {
            LogUtils.i("ElecControlActivity.class--->>>OnGatewayDevMonitor","result=" + ReturnCode);
            // The gateway has accepted the monitor request, so the device is created on the
            // surface picked by startVideo and played unless monitoring is already on; the result
            // code is only logged.
            DongSDKProxy.createDongDeviceAndSetting(switchObj(beam), surfaceInfoBeam.getSurfaceView(), true);
            if (!isVideoOn) {
                DongSDKProxy.requestRealtimePlayWithChannelId(DongConfiguration.mDeviceInfo.dwDeviceID, 2, 0);
            }
            return 0;
        }

        @Override
        public int OnGatewayGetCallinInfo(int result, int type, String info) {
            LogUtils.i("ElecControlActivity.class--->>>OnGatewayGetCallinInfo","result=" + result + "  type=" + type + "  name=" + info);
            // Call-in info from the gateway, requested by setData or beijiaoTC, is handed to the
            // host unchanged, and 0 is always returned.
            onViewPagerSlidingCallback.OnGatewayGetCallinInfo(result, type, info);
            return 0;
        }
    }
}
