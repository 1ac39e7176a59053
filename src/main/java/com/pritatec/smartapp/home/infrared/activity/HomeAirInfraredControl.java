/*
 * Shows an infrared air-conditioner remote and sends its commands through a gateway device. It
 * first needs IR code data for the remote, taken from a per-endpoint cache file or fetched with
 * InfraredSDK.getAcTestKeys. That data then seeds a KKACMatchManager, whose state is rebuilt from
 * the endpoint value stored in the local database. Every button changes two states in step: the
 * app-side AirCtrlArgs and the library's internal AC state. The button then sends the library's
 * params and key IR as hex through MiLinkSuperApi and redraws the panel. onPause writes
 * AirCtrlArgs back to the database and notifies the scene pages.
 */
package com.pritatec.smartapp.home.infrared.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elmevik.infrared.InfraredSDK;
import com.elmevik.infrared.KKACMatchManager;
import com.elmevik.infrared.bean.IRDataBean;
import com.elmevik.infrared.bean.IRDataListBean;
import com.elmevik.infrared.listener.RequestCallBack;
import com.elmevik.infrared.utils.DeviceUtils;
import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.thing.entities.AirCtrlArgs;
import com.pritatec.smartapp.home.elec.activity.HomeControlMenuActivity;
import com.pritatec.smartapp.main.app.AppFileManager;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.widget.utils.IOUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ActionObjEntityCtrl;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.family.utils.NotifyHandler;
import com.smarthome.mili.mihome.family.utils.helputils.MyHelp;
import com.smarthome.mili.mihome.family.utils.helputils.SceneHelp;
import com.smarthome.mili.mihome.family.view.IndicatorLampView;
import com.smarthome.mili.mihome.family.view.RemoteControlButton;
import com.smarthome.mili.mihome.family.view.RemoteControlDoubleButton;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.db.SaveDataUtils;
import com.smarthome.mili.mihome.publics.utils.JsonUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 红外空调控制界面
 */
public class HomeAirInfraredControl extends BaseActivity implements RemoteControlDoubleButton.OnMenuClickListener, Handler.Callback, RequestCallBack<IRDataListBean> {


    @BindView(R.id.tv_title)
    TextView mTvTitle;


    /**
     * Double button whose plus/minus presses arrive in onMenuClick; it is enabled only while the
     * AC is on and the temperature is controllable.
     */
    @BindView(R.id.rcb_home_air_infrared_control_temp)
    RemoteControlDoubleButton mBtnTemp;
    @BindView(R.id.rcb_home_air_infrared_control_heat_mode)
    RemoteControlButton mBtnHeatMode;
    @BindView(R.id.rcb_home_air_infrared_control_cold_mode)
    RemoteControlButton mBtnColdMode;
    @BindView(R.id.rcb_home_air_infrared_control_mode)
    RemoteControlButton mBtnMode;
    @BindView(R.id.rcb_home_air_infrared_control_speed)
    RemoteControlButton mBtnSpeed;

    @BindView(R.id.rcb_home_air_infrared_control_dir)
    RemoteControlButton mBtnDir;

    /**
     * Not a RemoteControlButton, so deviceSwitchStatus enables it through focusable/clickable and
     * alpha instead of setUseStatus.
     */
    @BindView(R.id.btn_other)
    Button mBtnOther;


    @BindView(R.id.iv_right)
    ImageView mIvRight;


    @BindView(R.id.iv_home_air_infrared_control_speed)
    ImageView mIvSpeed;

    @BindView(R.id.tv_home_air_infrared_control_mode)
    TextView mTvMode;
    @BindView(R.id.tv_home_air_infrared_control_dir)
    TextView mTvDir;


    /**
     * Flashed after each command so the user sees that something was sent.
     */
    @BindView(R.id.indicate_lamp)
    IndicatorLampView mIndicateLamp;


    /**
     * Holds the two temperature digit images; hidden while the AC is off, when mIvAirClose is
     * shown instead.
     */
    @BindView(R.id.ll_home_air_infrared_control_temp)
    ViewGroup mLLTemp;

    @BindView(R.id.iv_home_air_infrared_control_numLeft)
    ImageView mIvNumLeft;
    @BindView(R.id.iv_home_air_infrared_control_numRight)
    ImageView mIvNumRight;

    @BindView(R.id.iv_air_close)
    ImageView mIvAirClose;

    @BindView(R.id.tv_speed_tip)
    TextView mTVSpeedTip;

    @BindView(R.id.tv_temp_tip)
    TextView mTVTempTip;

    @BindView(R.id.tv_mode_tip)
    TextView mTvModeTip;

    @BindView(R.id.tv_dir_tip)
    TextView mTvDirTip;


    /**
     * KK红外空调管理对象
     */
    private KKACMatchManager mKKACMatchManager;

    /**
     * 被控设备ID
     */
    private String mDeviceId;
    /**
     * Keys both the endpoint row in SQLite and the cached IR data file returned by
     * AppFileManager.getInfraredFile.
     */
    private String mEndPointId;
    /**
     * Passed to getAcTestKeys and compared with the cached IRDataBean's rid as a string, to decide
     * whether the cache can be used.
     */
    private String mRemoteId;

    /**
     * Read only in onPause when the page was opened from SceneDevSelect; it chooses between
     * posting a new scene action and only refreshing the scene UI.
     */
    private boolean mIsSelect;

    /**
     * Caller page tag, or an empty string when the extra is absent. It decides back navigation,
     * which controls are greyed out and which events onPause posts.
     */
    private String mSourcePage;

    /**
     * 备份的空调数据
     */
    private AirCtrlArgs mAirCtr;

    /**
     * 最小温度
     */
    private int mMinTemp;
    /**
     * 最大温度
     */
    private int mMaxTemp;

    /**
     * Callback is this activity: what 1 runs initAcStatus, and what 2 drives the auto wind-speed
     * icon animation. It is set to null in onDestroy, which is why every use checks for null.
     */
    private NotifyHandler mHandler;

    /**
     * 操作标志链接APP跟设备
     */
    private boolean mOperateFlag;


    /**
     * IR code data from the cache file or the first entry of a fetch result; initAcStatus feeds it
     * to the library, and the extra-keys button does nothing until it is set.
     */
    private IRDataBean mIrData;

    //1表示请求ING,5表示请求成功
    private int mCurrentOperate;


    /*******************************************************************************************
     ************************************  基类代码开始  **************************************
     *******************************************************************************************/

    @Override
    public void initView(Bundle savedInstanceState) {
        // Loading dialog stays up until IR data is ready; dismissDoingDialog is called on the
        // cache hit and in onSuccess.
        showDoingDialog(getString(R.string.doingLoding), 5000);
        setContentView(R.layout.activity_home_air_infrared_control);
        // The handler must exist before initViewData, which posts message 1 and the timeout
        // through it.
        mHandler = new NotifyHandler();
        mHandler.setHandlerCallback(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOnClick() {

    }

    /**
     * Loads the page arguments, then gets the IR data. On a cache hit whose rid matches mRemoteId,
     * it posts message 1 and returns early. Otherwise it disables the controls, requests the data
     * from the SDK and arms a 3 second timeout.
     */
    @Override
    protected void initViewData() {
        mTvTitle.setTextColor(AppHolder.getColor(R.color.c4d4d4d));
        mIvRight.setImageResource(R.drawable.public_more_black);
        mBtnTemp.setOnMenuClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            String deviceName = intent.getStringExtra("mDeviceName");
            mTvTitle.setText(deviceName);
            this.mDeviceId = intent.getStringExtra("mDeviceId");
            this.mRemoteId = intent.getStringExtra("mRemoteId");
            this.mEndPointId = intent.getStringExtra("mEndPointId");
            this.mIsSelect = intent.getBooleanExtra("mIsSelect", false);
            // Defaults to an empty string so the equals checks on mSourcePage throughout the class
            // have a value to compare.
            this.mSourcePage = intent.hasExtra("mSourcePage") ? intent.getStringExtra("mSourcePage") : "";

            MyHelp.infraredSDKInit(getApplicationContext(), mDeviceId);
        }

        try {
            // 1 marks the request as pending; the timeout and onSuccess both read this value under
            // the class lock.
            mCurrentOperate = 1;
            String json = IOUtils.read(AppFileManager.getInstance().getInfraredFile(mEndPointId));
            if (!TextUtils.isEmpty(json)) {
                mIrData = JsonUtils.fromJsonToBean(json, IRDataBean.class);
                // A cache entry is reused only when its rid matches the requested remote. For
                // example, rid 1234 is accepted only when mRemoteId is the string "1234".
                if (mIrData != null && String.valueOf(mIrData.getRId()).equals(mRemoteId)) {
                    mCurrentOperate = 5;
                    if (mHandler != null) {
                        // initAcStatus runs from the handler rather than directly, so the layout
                        // bound above is complete first.
                        mHandler.sendEmptyMessage(1);
                    }
                    dismissDoingDialog();
                    return;
                }
            }
        } catch (Exception e) {
            // A read or parse failure falls through to the network request below instead of
            // aborting the page.
            e.printStackTrace();
        }

        // Greys out every control until initAcStatus has both state objects, because the click
        // handlers need them.
        deviceSwitchStatus(false);

        // The callback is held weakly; the result arrives in onSuccess or onFail.
        InfraredSDK.getAcTestKeys(mRemoteId, 5, true, new WeakReference<>(this));


        //设置超时检查,若3秒内未返回结果则退出
        mHandler.postDelayed(() -> {
            // Uses the same class-level lock as onSuccess, so the check of mCurrentOperate cannot
            // interleave with the success path setting it to 5.
            synchronized (HomeAirInfraredControl.class) {
                // Still 1 after 3 s means no usable response arrived; the page toasts and closes.
                // onFail does not change this value, so a failure also ends here.
                if (mCurrentOperate != 5) {
                    ToastUtils.showHintInBottomShot(mActivity, getString(R.string.requireDataFail));
                    dismissDoingDialog();
                    finish();
                }
            }
        }, 3000);

    }

    /**
     * 801 refreshes the title from the renamed endpoint row. 802 rebuilds state from the database,
     * re-sends the full current state through the gateway, then redraws.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        if (event.getCode() == 801) {
            ObjEndpoint endpointOne = SQLiteHelpers.getEndpointOne(mContext, mEndPointId);
            mTvTitle.setText(endpointOne.getName());
        } else if (event.getCode() == 802) {
            initAcStatus();
            // initAcStatus runs first because it creates mKKACMatchManager when it is still null.
            MiLinkSuperApi.requestUniversalInfraredCtrlTest(mDeviceId, DeviceUtils.byte2HexStr(mKKACMatchManager.getAcParams()), DeviceUtils.byte2HexStr(mKKACMatchManager.getACKeyIr()));
            updateDisplayPanel();
        }
    }

    /****************************************************************
     ************************  基类代码结束  **************************
     *****************************************************************/


    /**
     * 设置设备开关的一些状态
     *
     * @param deviceOpenStatus : 设备开关状态,false为关闭，true为开启
     */
    private void deviceSwitchStatus(boolean deviceOpenStatus) {
        //温度控制
        mBtnTemp.setUseStatus(deviceOpenStatus);
        //冷风按钮
        mBtnColdMode.setUseStatus(deviceOpenStatus);
        //热风按钮
        mBtnHeatMode.setUseStatus(deviceOpenStatus);
        //转速按钮
        mBtnSpeed.setUseStatus(deviceOpenStatus);
        // These calls enable or disable the "other" button itself; setUseStatus is not used
        // because it is a plain Button.
        mBtnOther.setFocusable(deviceOpenStatus);
        mBtnOther.setClickable(deviceOpenStatus);

        // On scene and auto-learn pages, mode and direction stay disabled even when the AC is on;
        // elsewhere they follow the power state.
        if (isModeAndDirEnable()) {
            //模式按钮
            mBtnMode.setUseStatus(false);
            //方向按钮
            mBtnDir.setUseStatus(false);
        } else {
            //模式按钮
            mBtnMode.setUseStatus(deviceOpenStatus);
            //方向按钮
            mBtnDir.setUseStatus(deviceOpenStatus);
        }


        // On: full alpha, temperature digits shown, power-off image hidden. Temperature and speed
        // may still be disabled afterwards by updateDisplayPanel, depending on what the library
        // supports.
        if (deviceOpenStatus) {
            mTvMode.setAlpha(1f);
            mTvModeTip.setAlpha(1f);
            mTvDir.setAlpha(1f);
            mTvDirTip.setAlpha(1f);

            mLLTemp.setVisibility(View.VISIBLE);
            mTVTempTip.setVisibility(View.VISIBLE);
            mIvAirClose.setVisibility(View.GONE);
            mBtnOther.setAlpha(1f);
        } else {
            mTvMode.setAlpha(0.5f);
            mTvModeTip.setAlpha(0.5f);
            mTvDir.setAlpha(0.5f);
            mTvDirTip.setAlpha(0.5f);

            mLLTemp.setVisibility(View.INVISIBLE);
            mTVTempTip.setVisibility(View.INVISIBLE);
            mIvAirClose.setVisibility(View.VISIBLE);
            mBtnOther.setAlpha(0.5f);

            // Speed is forced off only here; the on branch leaves the speed button as set above,
            // and updateDisplayPanel adjusts it later.
            mBtnSpeed.setUseStatus(false);
            mIvSpeed.setAlpha(0.5f);
            mTVSpeedTip.setAlpha(0.5f);
        }
    }

    /**
     * 模式和方向，位灰色不可用
     */
    private boolean isModeAndDirEnable() {
        // True when the page was opened from SceneDevSelect or AutoAddActivity; callers then grey
        // out mode and direction, and initAcStatus replaces auto-type modes and swing.
        return mSourcePage.equals("SceneDevSelect") || mSourcePage.equals("AutoAddActivity");
    }

    /**
     * 设置选项显示的图标和文本
     */
    private void setIconAndText(TextView textView, Drawable drawable, String text) {
        // setCompoundDrawables draws with the drawable's bounds, so they are set to its intrinsic
        // size first. A null drawable or empty text leaves the current icon or text in place.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            //设置图片为左侧图片
            textView.setCompoundDrawables(drawable, null, null, null);
        }
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }

    /**
     * 根据设备参数更新控制面板显示UI
     */
    private void updateDisplayPanel() {

        // An unmatched mode or direction code leaves these null/empty, so setIconAndText keeps
        // whatever the view already shows.
        Drawable drawable = null;
        String showText = "";
        //设置模式图标和文字
        switch (mAirCtr.getMode()) {
            //自动
            case 0:
                mAirCtr.setMode(0);
                drawable = getDrawable(R.drawable.icon_air_infrared_control_auto_mode);
                showText = getString(R.string.home_airAuto);
                break;
            //制冷
            case 1:
                drawable = getDrawable(R.drawable.icon_air_infrared_control_cold_mode);
                showText = getString(R.string.home_airModleCool);
                break;
            //制热
            case 2:
                drawable = getDrawable(R.drawable.icon_air_infrared_control_hot_mode);
                showText = getString(R.string.home_airModleHot);
                break;
            //除湿
            case 3:
                mAirCtr.setMode(3);
                drawable = getDrawable(R.drawable.icon_air_infrared_control_xeransis_mode);
                showText = getString(R.string.home_airModleXeransis);
                break;
            //送风
            case 4:
                mAirCtr.setMode(4);
                drawable = getDrawable(R.drawable.icon_air_infrared_control_blast_mode);
                showText = getString(R.string.home_airModleBlast);
                break;
        }
        setIconAndText(mTvMode, drawable, showText);

        //判断温度是否可调,如果调则显示温度,否则显示－－,并且温度按钮不可点击
        if (mKKACMatchManager.isTempCanControl()) {
            // Two digit images: for 26 the tens digit is 26 / 10 = 2 and the units digit is 26 %
            // 10 = 6.
            mIvNumLeft.setBackgroundResource(getPicByTempValue(mAirCtr.getTemperature() / 10));
            mIvNumRight.setBackgroundResource(getPicByTempValue(mAirCtr.getTemperature() % 10));

            // The temperature button is only ever enabled here, and only while the AC is on; when
            // off it stays disabled by deviceSwitchStatus.
            if (mAirCtr != null && mAirCtr.isTurnOn()) {
                mBtnTemp.setUseStatus(true);
            }

        } else {
            mIvNumLeft.setBackgroundResource(R.drawable.icon_air_infrared_no_control);
            mIvNumRight.setBackgroundResource(R.drawable.icon_air_infrared_no_control);

            if (mAirCtr != null && mAirCtr.isTurnOn()) {
                mBtnTemp.setUseStatus(false);
            }
        }


        //根据风速值来更新风速显示
        switch (mAirCtr.getVolume()) {
            case 0:
                // Auto speed shows an animated icon: message 2 with arg1 0 starts the cycle in
                // handleMessage. The hasMessages check stops a second loop from starting on each
                // redraw.
                if (mHandler != null && !mHandler.hasMessages(2)) {
                    Message message = Message.obtain();
                    message.what = 2;
                    mHandler.sendMessage(message);
                }
                break;
            // The speed button cycles 0 → 129 → 131 → 133 → 0, so leaving auto always passes
            // through 129, where the animation is stopped.
            case 129:
                mIvSpeed.setBackgroundResource(R.drawable.icon_air_infrared_control_wind_speed_low);
                if (mHandler != null) {
                    mHandler.removeMessages(2);
                }
                break;
            case 131:
                mIvSpeed.setBackgroundResource(R.drawable.icon_air_infrared_control_wind_speed_medium);
                break;
            case 133:
                mIvSpeed.setBackgroundResource(R.drawable.icon_air_infrared_control_wind_speed_high);
                break;
        }


        //风速是否可控
        if (mKKACMatchManager.isWindSpeedCanControl()) {
            if (mAirCtr != null && mAirCtr.isTurnOn()) {
                mBtnSpeed.setUseStatus(true);

                mIvSpeed.setAlpha(1f);
                mTVSpeedTip.setAlpha(1f);
            }

            if (mAirCtr != null && !mAirCtr.isTurnOn()) {
                if (mHandler != null) {
                    mHandler.removeMessages(2);

                    if (mAirCtr.getVolume() == 0)
                        mIvSpeed.setBackgroundResource(R.drawable.icon_air_infrared_control_wind_speed_auto);
                }
            }

        } else {
            if (mAirCtr != null && mAirCtr.isTurnOn()) {
                if (mHandler != null) {
                    mHandler.removeMessages(2);

                    if (mAirCtr.getVolume() == 0)
                        mIvSpeed.setBackgroundResource(R.drawable.icon_air_infrared_control_wind_speed_auto);
                }
                //不支持风速调节,设置风速不可点击
                mBtnSpeed.setUseStatus(false);

                mIvSpeed.setAlpha(0.5f);
                mTVSpeedTip.setAlpha(0.5f);
            }
        }
        //根据方向值来更新风向显示
        switch (mAirCtr.getDirection()) {
            case 0:
                drawable = getDrawable(R.drawable.icon_air_infrared_control_wind_swing);
                showText = getString(R.string.home_airAuto);
                break;
            case 129:
                drawable = getDrawable(R.drawable.icon_air_infrared_control_wind_up);
                // The "%s" format returns the resource string unchanged.
                showText = String.format(Locale.CHINA, "%s", getString(R.string.windDirPos1));
                break;
            case 131:
                drawable = getDrawable(R.drawable.icon_air_infrared_control_wind_middle);
                showText = String.format(Locale.CHINA, "%s", getString(R.string.windDirPos2));
                break;
            case 133:
                drawable = getDrawable(R.drawable.icon_air_infrared_control_wind_down);
                showText = String.format(Locale.CHINA, "%s", getString(R.string.windDirPos3));
                break;
        }

        setIconAndText(mTvDir, drawable, showText);
    }

    /**
     * 界面点击时间
     */
    @OnClick({R.id.rcb_home_air_infrared_control_power, R.id.rcb_home_air_infrared_control_mode, R.id.rcb_home_air_infrared_control_cold_mode, R.id.rcb_home_air_infrared_control_heat_mode, R.id.rcb_home_air_infrared_control_speed, R.id.rcb_home_air_infrared_control_dir, R.id.btn_other, R.id.iv_right, R.id.iv_left})
    protected void OnClick(View view) {
        switch (view.getId()) {
            //空调开关
            case R.id.rcb_home_air_infrared_control_power:
                // Both state objects are null until initAcStatus has run, so the power press is
                // ignored before the IR data is loaded.
                if (mAirCtr == null || mKKACMatchManager == null) {
                    return;
                }

                // The library's getPowerState treats 0 as on and 1 as off, so it is toggled only
                // when it disagrees with the new app state. The IR frame is generated afterwards,
                // so it carries the new power state.
                if (mAirCtr.isTurnOn()) {
                    //状态置为关
                    mAirCtr.setTurnOn(false);
                    //判断电源当前是否开
                    if (mKKACMatchManager.getPowerState() == 0) {
                        //改变电源状态
                        mKKACMatchManager.changePowerState();
                    }

                    MiLinkSuperApi.requestUniversalInfraredCtrlTest(mDeviceId, DeviceUtils.byte2HexStr(mKKACMatchManager.getAcParams()), DeviceUtils.byte2HexStr(mKKACMatchManager.getACKeyIr()));
                    // Turning off greys out the controls and stops the speed animation; the auto
                    // speed value then shows a still icon.
                    deviceSwitchStatus(false);
                    if (mAirCtr != null && mHandler != null) {
                        mHandler.removeMessages(2);
                        if (mAirCtr.getVolume() == 0) {
                            mIvSpeed.setBackgroundResource(R.drawable.icon_air_infrared_control_wind_speed_auto);
                        }
                    }

                } else {
                    //状态置为开
                    mAirCtr.setTurnOn(true);
                    //判断电源当前是否关
                    if (mKKACMatchManager.getPowerState() == 1) {
                        //改变电源状态
                        mKKACMatchManager.changePowerState();
                    }

                    MiLinkSuperApi.requestUniversalInfraredCtrlTest(mDeviceId, DeviceUtils.byte2HexStr(mKKACMatchManager.getAcParams()), DeviceUtils.byte2HexStr(mKKACMatchManager.getACKeyIr()));

                    // deviceSwitchStatus comes first, and updateDisplayPanel then re-enables
                    // temperature and speed according to library capabilities.
                    deviceSwitchStatus(true);
                    updateDisplayPanel();
                }
                // Any command sets this, so the next onPause writes the state to the database and
                // posts the events.
                mOperateFlag = true;
                mIndicateLamp.glisten();
                break;
            case R.id.iv_left:
                // When the page was reached from code matching, back goes to the bind page instead
                // of returning; onKeyUp does the same for the hardware key.
                if (mSourcePage.equals("MatchInfraredACCodeActivity")) {
                    goToActivity(InfraredDeviceBindActivity.class);
                } else {
                    finish();
                }
                break;
            //切换模式
            case R.id.rcb_home_air_infrared_control_mode:
                if (mAirCtr == null || mKKACMatchManager == null) {
                    return;
                }

                // index is the library model just requested; the loop repeats until the library
                // reports it supports that model. Cycle: auto (library 2) → fan (3) → dehumidify
                // (4) → auto; cool and heat jump to auto.
                int index = 2;
                int times = 0;
                while (true) {
                    switch (mAirCtr.getMode()) {
                        case 0:
                            mKKACMatchManager.changeACTargetModel(3);
                            mAirCtr.setMode(4);
                            if (mKKACMatchManager.isTempCanControl()) {
                                mAirCtr.setTemperature(mKKACMatchManager.getCurTemp());
                            }
                            index = 3;
                            break;
                        case 1:
                        case 2:
                        case 3:
                            mKKACMatchManager.changeACTargetModel(2);
                            mAirCtr.setMode(0);
                            if (mKKACMatchManager.isTempCanControl()) {
                                mAirCtr.setTemperature(mKKACMatchManager.getCurTemp());
                            }
                            index = 2;
                            break;
                        case 4:
                            mKKACMatchManager.changeACTargetModel(4);
                            mAirCtr.setMode(3);
                            if (mKKACMatchManager.isTempCanControl()) {
                                mAirCtr.setTemperature(mKKACMatchManager.getCurTemp());
                            }
                            index = 4;
                            break;
                    }

                    // times is tested before its increment, so the fifth pass ends the loop and
                    // the app mode falls back to cool (1). For example, a remote whose data
                    // contains none of models 2, 3 and 4 ends at mode 1.
                    if (times++ == 4) {
                        mKKACMatchManager.changeACTargetModel(0);
                        mAirCtr.setMode(1);
                        mAirCtr.setTemperature(mKKACMatchManager.getCurTemp());
                        break;
                    }

                    if (mKKACMatchManager.isContainsTargetModel(index)) {
                        break;
                    }
                }
                MiLinkSuperApi.requestUniversalInfraredCtrlTest(mDeviceId, DeviceUtils.byte2HexStr(mKKACMatchManager.getAcParams()), DeviceUtils.byte2HexStr(mKKACMatchManager.getACKeyIr()));
                updateDisplayPanel();
                mOperateFlag = true;
                mIndicateLamp.glisten();
                break;
            //制冷
            case R.id.rcb_home_air_infrared_control_cold_mode:
                if (mAirCtr == null) {
                    return;
                }

                // Library model 0 corresponds to app mode 1 (cool). If the model is unsupported,
                // nothing is sent and mOperateFlag is not set, but the lamp still flashes.
                if (mKKACMatchManager.isContainsTargetModel(0)) {
                    mKKACMatchManager.changeACTargetModel(0);
                    mAirCtr.setMode(1);
                    // The temperature is taken from the library after the model change, so the
                    // display shows the value the library will send for this model.
                    mAirCtr.setTemperature(mKKACMatchManager.getCurTemp());

                    MiLinkSuperApi.requestUniversalInfraredCtrlTest(mDeviceId, DeviceUtils.byte2HexStr(mKKACMatchManager.getAcParams()), DeviceUtils.byte2HexStr(mKKACMatchManager.getACKeyIr()));

                    updateDisplayPanel();
                    mOperateFlag = true;
                }
                mIndicateLamp.glisten();
                break;
            //制热
            case R.id.rcb_home_air_infrared_control_heat_mode:
                if (mAirCtr == null) {
                    return;
                }

                // Library model 1 corresponds to app mode 2 (heat); this follows the same rules as
                // the cool button.
                if (mKKACMatchManager.isContainsTargetModel(1)) {
                    mKKACMatchManager.changeACTargetModel(1);
                    mAirCtr.setMode(2);
                    mAirCtr.setTemperature(mKKACMatchManager.getCurTemp());

                    MiLinkSuperApi.requestUniversalInfraredCtrlTest(mDeviceId, DeviceUtils.byte2HexStr(mKKACMatchManager.getAcParams()), DeviceUtils.byte2HexStr(mKKACMatchManager.getACKeyIr()));

                    updateDisplayPanel();
                    mOperateFlag = true;
                }
                mIndicateLamp.glisten();
                break;
            //风速调节
            case R.id.rcb_home_air_infrared_control_speed:
                if (mAirCtr == null) {
                    return;
                }

                // Advances one step: auto → low → medium → high → auto, with library speeds 1, 2,
                // 3 and 0. Any other code is left unchanged but is still sent.
                switch (mAirCtr.getVolume()) {
                    case 0:
                        mAirCtr.setVolume(129);
                        mKKACMatchManager.setTargetWindSpeed(1);

                        break;
                    case 129:
                        mAirCtr.setVolume(131);
                        mKKACMatchManager.setTargetWindSpeed(2);

                        break;
                    case 131:
                        mAirCtr.setVolume(133);
                        mKKACMatchManager.setTargetWindSpeed(3);

                        break;
                    case 133:
                        mAirCtr.setVolume(0);
                        //全局风-自动
                        mKKACMatchManager.setTargetWindSpeed(0);
                        break;
                }
                MiLinkSuperApi.requestUniversalInfraredCtrlTest(mDeviceId, DeviceUtils.byte2HexStr(mKKACMatchManager.getAcParams()), DeviceUtils.byte2HexStr(mKKACMatchManager.getACKeyIr()));

                updateDisplayPanel();
                mOperateFlag = true;
                mIndicateLamp.glisten();
                break;
            //切换风向
            case R.id.rcb_home_air_infrared_control_dir:
                if (mAirCtr == null) {
                    return;
                }

                // The app's direction codes index this list: 129 → get(0), 131 → get(1), 133 →
                // get(2). For example, with two entries the sequence is 0 → 129 → 131, then back
                // to 0 if the direct type is 2.
                List<Integer> udDirectList = mKKACMatchManager.getUDWindDirectList();
                switch (mAirCtr.getDirection()) {
                    case 0:
                        //判断是否支持风向调节
                        if (udDirectList == null || udDirectList.size() < 1) {
                            // 此控制器不可控风向
                            if (mKKACMatchManager.getCurUDDirectType() == 2) {
                                mAirCtr.setDirection(0);
                                // 默认摇摆
                                mKKACMatchManager.setTargetUDWindDirect(0);
                            }
                        } else {
                            mAirCtr.setDirection(129);
                            mKKACMatchManager.setTargetUDWindDirect(udDirectList.get(0));
                        }
                        break;
                    case 129:
                        if (udDirectList == null || udDirectList.size() < 2) {
                            // 此控制器不可控风向
                            if (mKKACMatchManager.getCurUDDirectType() == 2) {
                                //默认自动吹风
                                mAirCtr.setDirection(0);
                                mKKACMatchManager.setTargetUDWindDirect(0);
                            }
                        } else {
                            mAirCtr.setDirection(131);
                            mKKACMatchManager.setTargetUDWindDirect(udDirectList.get(1));
                        }
                        break;
                    case 131:
                        if (udDirectList == null || udDirectList.size() < 3) {
                            // 此控制器不可控风向
                            if (mKKACMatchManager.getCurUDDirectType() == 2) {
                                mAirCtr.setDirection(0);
                                mKKACMatchManager.setTargetUDWindDirect(0);
                            }
                        } else {
                            mAirCtr.setDirection(133);
                            mKKACMatchManager.setTargetUDWindDirect(udDirectList.get(2));
                        }
                        break;
                    // From the third position the only move is back to swing, and it happens only
                    // when the direct type is 2.
                    case 133:
                        if (mKKACMatchManager.getCurUDDirectType() == 2) {
                            mAirCtr.setDirection(0);
                            mKKACMatchManager.setTargetUDWindDirect(0);
                        }
                        break;
                }
                MiLinkSuperApi.requestUniversalInfraredCtrlTest(mDeviceId, DeviceUtils.byte2HexStr(mKKACMatchManager.getAcParams()), DeviceUtils.byte2HexStr(mKKACMatchManager.getACKeyIr()));

                updateDisplayPanel();
                mOperateFlag = true;
                mIndicateLamp.glisten();
                break;

            case R.id.btn_other:
                // The extra-keys page is opened only once IR data is loaded; 40 is passed as the
                // device type.
                if (mIrData != null) {
                    Intent it = new Intent(this, InfraredExtraKeyActivity.class);
                    it.putExtra("mEndPointId", mEndPointId);
                    it.putExtra("mDeviceId", mDeviceId);
                    it.putExtra("mSourcePage", mSourcePage);
                    it.putExtra("mDeviceType", 40);
                    startActivity(it);
                }
                break;
            case R.id.iv_right:
                //更多操作
                Intent intent = new Intent(HomeAirInfraredControl.this, HomeControlMenuActivity.class);
                intent.putExtra("deviceId", mDeviceId);
                intent.putExtra("endpointId", mEndPointId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Only the temperature label's text triggers an action. The step is 1 and is kept within
     * [mMinTemp, mMaxTemp], both read from the library in initAcStatus. At a bound, for example 30
     * with max 30, nothing changes but the command is still sent.
     */
    @Override
    public void onMenuClick(String textShow, boolean add) {
        if (mAirCtr == null) {
            return;
        }

        if (!textShow.isEmpty() && textShow.equals(getString(R.string.autoHintWD))) {
            if (add) {
                if (mKKACMatchManager.isTempCanControl()) {
                    //判断温度是否超出最高温
                    if (mAirCtr.getTemperature() < mMaxTemp) {
                        mAirCtr.setTemperature(mAirCtr.getTemperature() + 1);
                        mKKACMatchManager.setTargetTemp(mAirCtr.getTemperature());
                    }
                }
            } else {
                if (mKKACMatchManager.isTempCanControl()) {
                    //判断温度时候超出最低温
                    if (mAirCtr.getTemperature() > mMinTemp) {
                        mAirCtr.setTemperature(mAirCtr.getTemperature() - 1);
                        mKKACMatchManager.setTargetTemp(mAirCtr.getTemperature());
                    }
                }
            }

            MiLinkSuperApi.requestUniversalInfraredCtrlTest(mDeviceId, DeviceUtils.byte2HexStr(mKKACMatchManager.getAcParams()), DeviceUtils.byte2HexStr(mKKACMatchManager.getACKeyIr()));

            updateDisplayPanel();
            mOperateFlag = true;
            mIndicateLamp.glisten();
        }
    }

    @Override
    public void onSuccess(String requestTag, IRDataListBean infraredBeans) {
        // Shares the class lock with the timeout. It ignores the result if mCurrentOperate is
        // already 5, which happens after a cache hit, a duplicate callback or a retry.
        synchronized (HomeAirInfraredControl.class) {
            if (mCurrentOperate == 5) return;
            // Set only for a non-empty result, so an empty one leaves the 3 s timeout to close
            // the page.
            List<IRDataBean> irDataBeanList = infraredBeans.getIrDataBeanList();
            if (irDataBeanList != null && !irDataBeanList.isEmpty()) {
                mCurrentOperate = 5;
                // Only the first IRDataBean is used; it replaces the cache file, so the next open
                // skips the network.
                mIrData = irDataBeanList.get(0);

                File file = AppFileManager.getInstance().getInfraredFile(mEndPointId);
                if (file.exists() && file.isFile()) {
                    // Any existing cache file is removed before the new JSON is written.
                    file.delete();
                }
                IOUtils.write(file, JsonUtils.fromBeanToJson(mIrData));

                if (mHandler != null) {
                    mHandler.sendEmptyMessage(1);
                }

                dismissDoingDialog();
            }
        }
    }

    @Override
    public void onFail(Integer code, String errorMsg) {
        // Codes -3 and -2 lead to MyHelp.changeInfraredDeviceId for the device; any other code
        // shows a network toast. mCurrentOperate is not changed, so the timeout still closes the
        // page.
        if (code == -3 || code == -2) {
            MyHelp.changeInfraredDeviceId(getApplicationContext(), mDeviceId);
        } else {
            ToastUtils.showHintInBottomShot(mActivity, getString(R.string.net_tip_1));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves only after at least one command. The flag is never cleared, so every later pause
        // saves again.
        if (mOperateFlag) {
            ObjEndpoint objEndpoint = SQLiteHelpers.getEndpointOne(mContext, mEndPointId);
            if (objEndpoint == null) {
                return;
            }
            // The endpoint's value becomes the hex form of mAirCtr, and the display status is
            // recomputed from it before the row is written back.
            objEndpoint.setValue(mAirCtr.toHexValue());
            objEndpoint.setDeviceSts(SaveDataUtils.getDeviceStsEnd(objEndpoint.getDevtype(), objEndpoint.getValue(), objEndpoint.getDevid(), objEndpoint.getStatus()));
            SQLiteHelpers.insertOrUpdateEndpoint(this, objEndpoint);
            //情景进来返回页面时，关闭
            if (mSourcePage.equals("SceneDevSelect")) {
                // mIsSelect decides whether this pause adds the AC action to the scene being
                // edited or only refreshes the scene UI.
                if (mIsSelect) {
                    //发空调选择事件给情景界面
                    EventBus.getDefault().post(new EventMessage("提交新情景", 800));

                    ActionObjEntityCtrl actionObjEntityCtrl = new ActionObjEntityCtrl();
                    actionObjEntityCtrl.setAir(mAirCtr);
                    SceneHelp.postEvenForSceneAction(objEndpoint, actionObjEntityCtrl, mAirCtr.toHexValue());
                } else {
                    //仅更新情景操作UI
                    EventBus.getDefault().post(new EventMessage("仅情景UI更新", 800));
                }
            }

            //红外自学习进入
            if (mSourcePage.equals("AutoAddActivity")) {
                // On the auto-learn page, the current AC state is always posted as a scene action.
                ActionObjEntityCtrl actionObjEntityCtrl = new ActionObjEntityCtrl();
                actionObjEntityCtrl.setAir(mAirCtr);
                SceneHelp.postEvenForSceneAction(objEndpoint, actionObjEntityCtrl, mAirCtr.toHexValue());
            }
            // 565 and 704 are posted after every saving pause, whatever the source page.
            EventBus.getDefault().post(new EventMessage("", 565));

            EventBus.getDefault().post(new EventMessage("", 704));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // After this, mHandler is null, so the null checks elsewhere skip any further
            // messaging.
            mHandler.destroy();
            mHandler = null;
        }

        mKKACMatchManager = null;
        mAirCtr = null;
        mIrData = null;
    }

    /**
     * 初始化空调的状态
     */
    private void initAcStatus() {
        //设备ID
        ObjEndpoint endpoint = SQLiteHelpers.getEndpointOne(this, mEndPointId);
        // Re-parsed from the database on every call, so event 802 picks up values written
        // elsewhere. The parsed object replaces the previous mAirCtr.
        mAirCtr = AirCtrlArgs.parse(endpoint.getValue());
        //备份历史空调状态
        if (mKKACMatchManager == null) {
            // The library object is built only once per page and seeded from mIrData; the
            // temperature bounds are read at that moment and not refreshed afterwards.
            mKKACMatchManager = new KKACMatchManager(true);

            mKKACMatchManager.initIRData(mIrData);

            mKKACMatchManager.setACStateV2FromString("");

            //更新缓存数据,设置温度值
            mKKACMatchManager.setTargetTemp(mAirCtr.getTemperature());
            mMinTemp = mKKACMatchManager.getMinTemp();
            mMaxTemp = mKKACMatchManager.getMaxTemp();
        }

        // Mode and direction buttons are disabled on these pages, so auto, fan and dehumidify
        // become cool (1), and swing (0) becomes the first fixed position (129).
        if (isModeAndDirEnable()) {
            switch (mAirCtr.getMode()) {
                case 4:
                case 0:
                case 3:
                    mAirCtr.setMode(1);
                    break;
            }
            if (mAirCtr.getDirection() == 0) {
                mAirCtr.setDirection(129);
            }
        }

        //电源：设备状态为开而红外库内部状态为关时，切换电源状态使两者一致
        if (mAirCtr.isTurnOn() && mKKACMatchManager.getPowerState() == 1) {
            //改变电源状态
            mKKACMatchManager.changePowerState();
        } else if (!mAirCtr.isTurnOn() && mKKACMatchManager.getPowerState() == 0) {
            mKKACMatchManager.changePowerState();
        }

        //风向、风速、空调模式、空调温度改变
        if (mKKACMatchManager != null) {
            // App mode to library model: cool 1→0, heat 2→1, dehumidify 3→4, fan 4→3, auto 0→2.
            // For dehumidify, fan and auto, the app temperature is replaced by the library's
            // current one when temperature is controllable.
            switch (mAirCtr.getMode()) {
                case 1:
                    mKKACMatchManager.changeACTargetModel(0);
                    break;
                case 2:
                    mKKACMatchManager.changeACTargetModel(1);
                    break;
                case 3:
                    mKKACMatchManager.changeACTargetModel(4);
                    //更新温度,强制使用可控温度运行
                    if (mKKACMatchManager.isTempCanControl()) {
                        mAirCtr.setTemperature(mKKACMatchManager.getCurTemp());
                    }
                    break;
                case 4:
                    mKKACMatchManager.changeACTargetModel(3);
                    //更新温度,强制使用可控温度运行
                    if (mKKACMatchManager.isTempCanControl()) {
                        mAirCtr.setTemperature(mKKACMatchManager.getCurTemp());
                    }
                    break;
                case 0:
                    mKKACMatchManager.changeACTargetModel(2);
                    //更新温度,强制使用可控温度运行
                    if (mKKACMatchManager.isTempCanControl()) {
                        mAirCtr.setTemperature(mKKACMatchManager.getCurTemp());
                    }
                    break;
            }

            //强制更新温度值
            mKKACMatchManager.setTargetTemp(mAirCtr.getTemperature());

            //更新风速
            switch (mAirCtr.getVolume()) {
                case 0:
                    mKKACMatchManager.setTargetWindSpeed(0);
                    break;
                case 129:
                    mKKACMatchManager.setTargetWindSpeed(1);
                    break;
                case 131:
                    mKKACMatchManager.setTargetWindSpeed(2);
                    break;
                case 133:
                    mKKACMatchManager.setTargetWindSpeed(3);
                    break;
            }

            //更新风向
            List<Integer> udDirList = mKKACMatchManager.getUDWindDirectList();
            // Same index mapping as the direction button. When the list is too short and the
            // direct type is 2, the app value is also reset to swing (0), so the panel matches
            // what is sent.
            switch (mAirCtr.getDirection()) {
                case 0:
                    if (mKKACMatchManager.getCurUDDirectType() == 2) {
                        //默认自动吹风
                        mKKACMatchManager.setTargetUDWindDirect(0);
                    }
                    break;
                case 129:
                    if (udDirList == null || udDirList.size() < 1) {
                        // 此控制器不可控风向
                        if (mKKACMatchManager.getCurUDDirectType() == 2) {
                            //默认自动吹风
                            mAirCtr.setDirection(0);
                            mKKACMatchManager.setTargetUDWindDirect(0);
                        }
                    } else {
                        mKKACMatchManager.setTargetUDWindDirect(udDirList.get(0));
                    }
                    break;
                case 131:
                    if (udDirList == null || udDirList.size() < 2) {
                        // 此控制器不可控风向
                        if (mKKACMatchManager.getCurUDDirectType() == 2) {
                            mAirCtr.setDirection(0);
                            mKKACMatchManager.setTargetUDWindDirect(0);
                        }
                    } else {
                        mKKACMatchManager.setTargetUDWindDirect(udDirList.get(1));
                    }
                    break;
                case 133:
                    if (udDirList == null || udDirList.size() < 3) {
                        // 此控制器不可控风向
                        if (mKKACMatchManager.getCurUDDirectType() == 2) {
                            mAirCtr.setDirection(0);
                            mKKACMatchManager.setTargetUDWindDirect(0);
                        }
                    } else {
                        mKKACMatchManager.setTargetUDWindDirect(udDirList.get(2));
                    }
                    break;
            }

            // 最后生成一次红外指令
            mKKACMatchManager.getACKeyIr();
        }

        // deviceSwitchStatus must run before updateDisplayPanel, because the latter re-enables
        // temperature and speed only for controls the library supports.
        if (mAirCtr.isTurnOn()) {
            deviceSwitchStatus(true);
        } else {
            deviceSwitchStatus(false);
        }
        updateDisplayPanel();
    }


    @Override
    public boolean handleMessage(Message message) {
        // what 1 comes from the cache hit in initViewData or from onSuccess; what 2 is the
        // auto-speed animation.
        switch (message.what) {
            case 1:
                initAcStatus();
                break;

            case 2:
                // arg1 selects the frame: 0 auto, 1 low, 2 medium, 3 high.
                switch (message.arg1) {
                    case 0:
                        mIvSpeed.setBackgroundResource(R.drawable.icon_air_infrared_control_wind_speed_auto);
                        break;
                    case 1:
                        mIvSpeed.setBackgroundResource(R.drawable.icon_air_infrared_control_wind_speed_low);
                        break;
                    case 2:
                        mIvSpeed.setBackgroundResource(R.drawable.icon_air_infrared_control_wind_speed_medium);
                        break;
                    case 3:
                        mIvSpeed.setBackgroundResource(R.drawable.icon_air_infrared_control_wind_speed_high);
                        break;
                }
                if (mHandler != null) {
                    Message msg = Message.obtain();
                    msg.what = 2;
                    // Advances the frame every 1000 ms and wraps after 3: 3 + 1 = 4 > 3 gives 0.
                    // The loop runs until removeMessages(2) is called in updateDisplayPanel or the
                    // power handler.
                    message.arg1 = message.arg1 + 1;
                    msg.arg1 = message.arg1 > 3 ? 0 : message.arg1;
                    mHandler.sendMessageDelayed(msg, 1000);
                }
                break;
        }

        // Every message is reported as handled, including unknown what values.
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Mirrors the back arrow: returning from code matching goes to the bind page, and the key
        // event is consumed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mSourcePage.equals("MatchInfraredACCodeActivity")) {
            goToActivity(InfraredDeviceBindActivity.class);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 获取温度数字对应的图片
     *
     * @param value :温度数字
     */
    private int getPicByTempValue(int value) {
        // Digits 1–9 get their own image; 0 and any other value, such as a negative or a two-digit
        // number, get the 0 image.
        switch (value) {
            case 1:
                return R.drawable.icon_air_infrared_control_num_1;
            case 2:
                return R.drawable.icon_air_infrared_control_num_2;
            case 3:
                return R.drawable.icon_air_infrared_control_num_3;
            case 4:
                return R.drawable.icon_air_infrared_control_num_4;
            case 5:
                return R.drawable.icon_air_infrared_control_num_5;
            case 6:
                return R.drawable.icon_air_infrared_control_num_6;
            case 7:
                return R.drawable.icon_air_infrared_control_num_7;
            case 8:
                return R.drawable.icon_air_infrared_control_num_8;
            case 9:
                return R.drawable.icon_air_infrared_control_num_9;
            default:
                return R.drawable.icon_air_infrared_control_num_0;
        }
    }
}
