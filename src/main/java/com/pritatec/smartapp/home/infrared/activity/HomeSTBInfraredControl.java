/*
 * Shows an infrared remote-control screen for a set-top box or TV and turns each on-screen key
 * into an infrared control request for one endpoint. On start it tries to load the endpoint's
 * saved infrared code file. If that file matches the requested remote id it uses the file
 * directly; otherwise it downloads the codes and races the download against a 3-second timer, and
 * whichever finishes first proceeds. Either way, handler message 1 runs initKeyAndStatus, which
 * greys out keys the code set lacks and gathers the remaining keys for the "other" screen. The
 * last key sent is written back to the endpoint's stored state in onPause.
 */
package com.pritatec.smartapp.home.infrared.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elmevik.infrared.InfraredSDK;
import com.elmevik.infrared.bean.IRDataBean;
import com.elmevik.infrared.bean.IRDataListBean;
import com.elmevik.infrared.bean.IrKeyBean;
import com.elmevik.infrared.listener.RequestCallBack;
import com.pritatec.milink.apis.MiLinkSuperApi;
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
import com.smarthome.mili.mihome.family.view.RoundMenuView;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.JsonUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电视盒子(电视)红外遥控界面
 */
public class HomeSTBInfraredControl extends BaseActivity implements View.OnClickListener,
        RoundMenuView.OnMenuClickListener, RemoteControlDoubleButton.OnMenuClickListener,
        RequestCallBack<IRDataListBean>, Handler.Callback {

    @BindView(R.id.rcb_home_stb_infrared_control_back)
    RemoteControlButton mBtnBack;
    @BindView(R.id.rcb_home_stb_infrared_control_channel)
    RemoteControlDoubleButton mBtnChannel;
    @BindView(R.id.rcb_home_stb_infrared_control_home)
    RemoteControlButton mBtnHome;
    @BindView(R.id.rcb_home_stb_infrared_control_info)
    RemoteControlButton mBtnInfo;
    @BindView(R.id.rcb_home_stb_infrared_control_menu)
    RemoteControlButton mBtnMenu;
    @BindView(R.id.rcb_home_stb_infrared_control_mute)
    RemoteControlButton mBtnMute;
    @BindView(R.id.btn_other)
    Button mBtnOther;
    @BindView(R.id.rcb_home_stb_infrared_control_power)
    RemoteControlButton mBtnPower;
    @BindView(R.id.rcb_home_stb_infrared_control_volume)
    RemoteControlDoubleButton mBtnVolume;
    @BindView(R.id.indicate_lamp)
    IndicatorLampView mIndicateLamp;
    @BindView(R.id.rmv_home_stb_infrared_control_menu)
    RoundMenuView mRmvMenu;
    @BindView(R.id.tv_title)
    TextView mTvTitle;//标题
    @BindView(R.id.iv_right)
    ImageView mIvRight;//三个点
    //电源开关状态
    private int mSwitchStatus;

    /**
     * Read from the "mIsSelect" extra; onPause posts scene-action events for the "SceneDevSelect"
     * source only when this is true.
     */
    private boolean mIsSelect;

    /**
     * Routes what == 1 to handleMessage and also hosts the fallback timer; it is set to null in
     * onDestroy so that late callbacks skip sending messages.
     */
    private NotifyHandler mHandler;

    //操作状态（1读取本地文件、5已完成）
    private int mCurrentOperate;
    //红外码文件bean
    private IRDataBean mIrData;
    //非常用红外按键列表
    private List<IrKeyBean> mIrKeyList = new ArrayList<>();

    /**
     * Identifies the device in every requestUniversalInfraredCtrl call and in the SDK init and
     * device-id switch.
     */
    private String mDeviceId;
    /**
     * Full endpoint id; it names the cached infrared file and the database row, and its suffix
     * after the last underscore becomes mIrEnpoint.
     */
    private String mEndPointId;
    /**
     * Remote id from the intent; it is compared with the cached bean's rid as a string and passed
     * to downloadIR.
     */
    private String mRemoteId;
    /**
     * Numeric endpoint parsed from mEndPointId, e.g. "x_3" gives 3; this number is what the
     * control requests target.
     */
    private int mIrEnpoint;
    /**
     * Never null once initData has read the intent, because a missing extra becomes "" so the
     * equals checks below cannot receive null from it.
     */
    private String mSourcePage;
    /**
     * Last infrared key code sent, 0 while nothing has been pressed; onPause uses it both as the
     * "anything sent?" check and as the scene action value.
     */
    private int mIndex;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The loading dialog is shown before the layout exists and is given a 5000 ms limit. Every
        // exit from loading dismisses it: the cache hit, the timer without data, and
        // initKeyAndStatus.
        showDoingDialog(getString(R.string.doingLoding), 5000);
        setContentView(R.layout.activity_home_stb_infrared_control);
        mHandler = new NotifyHandler();
        // The callback must be set before any sendEmptyMessage(1), or message 1 would not reach
        // handleMessage.
        mHandler.setHandlerCallback(this);

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mDeviceId = intent.getStringExtra("mDeviceId");
            mRemoteId = intent.getStringExtra("mRemoteId");
            mEndPointId = intent.getStringExtra("mEndPointId");
            mIsSelect = intent.getBooleanExtra("mIsSelect", false);
            String deviceName = intent.getStringExtra("mDeviceName");
            mTvTitle.setText(deviceName);
            if (intent.hasExtra("mSourcePage")) {
                mSourcePage = intent.getStringExtra("mSourcePage");
            } else {
                mSourcePage = "";
            }
            // Takes the text after the last underscore and parses it. If there is no underscore,
            // lastIndexOf returns -1, so the whole id is parsed, and a non-numeric suffix throws
            // NumberFormatException.
            mIrEnpoint = Integer.valueOf(mEndPointId.substring(mEndPointId.lastIndexOf("_") + 1));
            MyHelp.infraredSDKInit(getApplicationContext(), mDeviceId);
        }

        // Screens opened while picking a device for a scene hide the "other keys" button.
        if (mSourcePage.equals("SceneDevSelect") || mSourcePage.equals("AutoAddActivity")) {
            mBtnOther.setVisibility(View.INVISIBLE);
        }

        try {
            // Marks the loading phase; only the download callback and the timer move this to 5.
            mCurrentOperate = 1;
            //读文件的方法
            String resultData = IOUtils.read(AppFileManager.getInstance().getInfraredFile(mEndPointId));
            // An empty or missing file falls through to the download, as does a parse failure
            // caught below.
            if (!TextUtils.isEmpty(resultData)) {
                mIrData = JsonUtils.fromJsonToBean(resultData, IRDataBean.class);
                if (mIrData != null) {
                    String irDataId = String.valueOf(mIrData.getRId());
                    //如果Id一致，则不调用服务器接口
                    if (irDataId.equals(mRemoteId)) {
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(1);
                        }
                        dismissDoingDialog();
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ObjEndpoint stsEndpoint = SQLiteHelpers.getEndpointOne(mContext, mEndPointId);
        mSwitchStatus = stsEndpoint == null || !stsEndpoint.getDeviceSts().endsWith(String.valueOf(104)) ? 103 : 104;

        //调用服务器接口
        InfraredSDK.downloadIR(mRemoteId, 1, true, new WeakReference<>(HomeSTBInfraredControl.this));
        //联网查询红外数据，超时则进行解析
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // onSuccess takes the same class lock and makes the same != 5 check, so exactly
                // one of the two paths claims the result. Whichever runs second finds 5; a late
                // onSuccess then only caches its code set.
                synchronized (HomeSTBInfraredControl.class) {
                    if (mCurrentOperate != 5) {
                        mCurrentOperate = 5;
                        // On the timeout path the "other keys" button is dimmed and disabled even
                        // when cached data exists, because that data belongs to a different remote
                        // id.
                        mBtnOther.setFocusable(false);
                        mBtnOther.setClickable(false);
                        mBtnOther.setAlpha(0.5f);//半透明
                        // Falls back to the cached bean read earlier, whose rid did not match.
                        // With no cached bean there is nothing to build, so only the dialog is
                        // closed.
                        if (mIrData != null && mHandler != null) {
                            mHandler.sendEmptyMessage(1);
                        } else {
                            dismissDoingDialog();
                        }
                    }
                }
            }
        }, 3000);
    }

    @Override
    protected void initOnClick() {

    }

    @Override
    protected void initViewData() {
        // Sets up the title colour, the more-menu icon and the round-menu icons, and wires the
        // volume, channel and direction widgets to this activity's listeners.
        mTvTitle.setTextColor(AppHolder.getColor(R.color.c4d4d4d));
        mIvRight.setImageResource(R.drawable.public_more_black);
        mRmvMenu.setArrowIcon(R.drawable.icon_infrared_control_round_btn_arrow_right);
        mRmvMenu.setCoreMenu(R.drawable.icon_infrared_control_round_btn_ok);
        mRmvMenu.setOnMenuClickListener(this);
        mBtnVolume.setOnMenuClickListener(this);
        mBtnChannel.setOnMenuClickListener(this);
    }

    /**
     * Runs once the infrared data is ready (message 1), and needs mIrData to be non-null. Every
     * path that sends message 1 checks for that first.
     */
    private void initKeyAndStatus() {
        //先定义一个数组，用于数据较验
        final int[] mFids = getResources().getIntArray(com.elmevik.infrared.R.array.stbKeyFids);
        //检查设备是否包含各按键，没有的按键置为不可用
        boolean[] keys = MyHelp.checkDeviceContainKeys(new int[]{mFids[0], mFids[6], mFids[5], mFids[7], mFids[18],
                mFids[24], mFids[3], mFids[4], mFids[1], mFids[2],
                mFids[19], mFids[20], mFids[21], mFids[22], mFids[23]}, mIrData);
        if (!keys[0]) {
            mBtnPower.setUseStatus(false);
        }
        if (!keys[1]) {
            mBtnHome.setUseStatus(false);
        }
        if (!keys[2]) {
            mBtnMute.setUseStatus(false);
        }
        if (!keys[3]) {
            mBtnMenu.setUseStatus(false);
        }
        if (!keys[4]) {
            mBtnBack.setUseStatus(false);
        }
        if (!keys[5]) {
            mBtnInfo.setUseStatus(false);
        }
        // Volume and channel are each a double button, so they are disabled only when both of
        // their codes are missing.
        if (!keys[6] && !keys[7]) {
            mBtnVolume.setUseStatus(false);
        }
        if (!keys[8] && !keys[9]) {
            mBtnChannel.setUseStatus(false);
        }
        //方向键如果全部没有，则全部置灰
        if (!keys[10] && !keys[11] && !keys[12] && !keys[13]) {
            mRmvMenu.setDirectionBtnEnable(false);
        }
        if (!keys[14]) {
            mRmvMenu.setCenterBtnEnable(false);
        }

        if (mIrData != null) {
            for (IrKeyBean keyBean : mIrData.getKeys()) {
                //判断Fid是否在于常用IR码列表中，不在才添加到集合里
                boolean isNotFid = true;
                for (int fid : mFids) {
                    if (keyBean.getFid() == fid) {
                        isNotFid = false;
                        break;
                    }
                }
                if (isNotFid) {
                    mIrKeyList.add(keyBean);
                }
            }
            if (mIrKeyList.isEmpty()) {
                mBtnOther.setVisibility(View.INVISIBLE);
                // Setting the list to null here makes the btn_other click and onDestroy rely on
                // null checks rather than on isEmpty alone.
                mIrKeyList = null;
            }
            //用完后置空
            mIrData = null;
        }
        dismissDoingDialog();

        ObjEndpoint objEndpoint = SQLiteHelpers.getEndpointOne(mContext, mEndPointId);
        // The power state is read back from the tail of the stored status string. Any status not
        // ending in "104", or a missing endpoint, starts as 103.
        if (objEndpoint == null || !objEndpoint.getDeviceSts().endsWith(String.valueOf(104))) {
            mSwitchStatus = 103;
        } else {
            mSwitchStatus = 104;
        }
    }

    /**
     * Number-keyboard dialog ids are not in this annotation but are still handled in the switch,
     * for events that reach onClick directly.
     */
    @OnClick({R.id.rcb_home_stb_infrared_control_power, R.id.rcb_home_stb_infrared_control_home,
            R.id.rcb_home_stb_infrared_control_num, R.id.rcb_home_stb_infrared_control_mute,
            R.id.rcb_home_stb_infrared_control_menu, R.id.rcb_home_stb_infrared_control_back,
            R.id.rcb_home_stb_infrared_control_info, R.id.btn_other,
            R.id.iv_left,
            R.id.iv_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rcb_home_stb_infrared_control_power:
                // Both power branches send the same code 1; only the local state flips between 104
                // and 103, and that state is what onPause persists.
                if (mSwitchStatus == 104) {
                    MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 1);
                    mIndex = 1;
                    mSwitchStatus = 103;
                } else if (mSwitchStatus == 103) {
                    MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 1);
                    mIndex = 1;
                    mSwitchStatus = 104;
                }
                // Every sending branch records the code in mIndex and flashes the indicator lamp
                // after the request.
                mIndicateLamp.glisten();
                break;
            case R.id.rcb_home_stb_infrared_control_home:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 7);
                mIndex = 7;
                mIndicateLamp.glisten();
                break;
            case R.id.rcb_home_stb_infrared_control_menu:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 8);
                mIndex = 8;
                mIndicateLamp.glisten();
                break;
            case R.id.rcb_home_stb_infrared_control_back:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 19);
                mIndex = 19;
                mIndicateLamp.glisten();
                break;
            case R.id.rcb_home_stb_infrared_control_mute:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 6);
                mIndex = 6;
                mIndicateLamp.glisten();
                break;
            case R.id.rcb_home_stb_infrared_control_info:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 25);
                mIndex = 25;
                mIndicateLamp.glisten();
                break;
            case R.id.rcb_home_stb_infrared_control_num:
                DialogUtils.showNumKeyBoardDialog(this);
                break;
            case R.id.btn_other:
                // The list was created as an ArrayList, so the Serializable cast holds. A null or
                // empty list means the button does nothing.
                if (mIrKeyList != null && !mIrKeyList.isEmpty()) {
                    Intent intent = new Intent(this, InfraredExtraKeyActivity.class);
                    intent.putExtra("mIrEnpoint", mIrEnpoint);
                    intent.putExtra("mDeviceId", mDeviceId);
                    // Device type 55 is passed as a fixed value for this set-top-box screen.
                    intent.putExtra("mDeviceType", 55);
                    intent.putExtra("mIrKeyList", (Serializable) mIrKeyList);
                    startActivity(intent);
                }
                break;
            case R.id.btn_dialog_back:
                DialogUtils.dismissNumKeyBoardDialog();
                break;
            // Digit keys map to codes 9 to 18, so digit n sends n + 9; for example, "5" sends 14.
            case R.id.btn_dialog_num_0:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 9);
                mIndex = 9;
                mIndicateLamp.glisten();
                break;
            case R.id.btn_dialog_num_1:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 10);
                mIndex = 10;
                mIndicateLamp.glisten();
                break;
            case R.id.btn_dialog_num_2:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 11);
                mIndex = 11;
                mIndicateLamp.glisten();
                break;
            case R.id.btn_dialog_num_3:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 12);
                mIndex = 12;
                mIndicateLamp.glisten();
                break;
            case R.id.btn_dialog_num_4:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 13);
                mIndex = 13;
                mIndicateLamp.glisten();
                break;
            case R.id.btn_dialog_num_5:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 14);
                mIndex = 14;
                mIndicateLamp.glisten();
                break;
            case R.id.btn_dialog_num_6:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 15);
                mIndex = 15;
                mIndicateLamp.glisten();
                break;
            case R.id.btn_dialog_num_7:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 16);
                mIndex = 16;
                mIndicateLamp.glisten();
                break;
            case R.id.btn_dialog_num_8:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 17);
                mIndex = 17;
                mIndicateLamp.glisten();
                break;
            case R.id.btn_dialog_num_9:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 18);
                mIndex = 18;
                mIndicateLamp.glisten();
                break;
            case R.id.btn_dialog_ok:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 24);
                mIndex = 24;
                mIndicateLamp.glisten();
                break;

            case R.id.iv_left:
                // When this screen was opened from code matching, back goes to the bind screen
                // instead of just closing; onKeyUp applies the same rule to the hardware back key.
                if (mSourcePage.equals("MatchInfraredCodeActivity")) {
                    goToActivity(InfraredDeviceBindActivity.class);
                } else {
                    finish();
                }
                break;
            case R.id.iv_right:
                Intent intent = new Intent(this, HomeControlMenuActivity.class);
                intent.putExtra("deviceId", mDeviceId);
                intent.putExtra("endpointId", mEndPointId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Round-menu callback that maps each direction index and the centre index -1 to its own code.
     * The centre sends 24, the same code as the dialog's OK key.
     */
    @Override
    public void OnItemMenuClick(int index) {
        //-1为中心确定键，0~3为方向键
        switch (index) {
            case 0:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 21);
                mIndex = 21;
                mIndicateLamp.glisten();
                break;
            case 1:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 22);
                mIndex = 22;
                mIndicateLamp.glisten();
                break;
            case 2:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 20);
                mIndex = 20;
                mIndicateLamp.glisten();
                break;
            case 3:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 23);
                mIndex = 23;
                mIndicateLamp.glisten();
                break;
            case -1:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 24);
                mIndex = 24;
                mIndicateLamp.glisten();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(EventMessage eventMessage) {
        super.onEventMainThread(eventMessage);
        // Event 801 reloads the endpoint name from the database. The row is assumed to exist,
        // since getName is called without a null check.
        if (eventMessage.getCode() == 801) {
            ObjEndpoint entity = SQLiteHelpers.getEndpointOne(mContext, mEndPointId);
            mTvTitle.setText(entity.getName());
        }
    }

    @Override
    public void onMenuClick(String type, boolean isPositive) {
        // Volume and channel events are told apart by comparing the type with localized string
        // resources, so the widget must report exactly those strings.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if (type.equals(getString(R.string.volumeKey))) {
            // Volume up/down send codes 4 and 5, and channel up/down send 2 and 3, matching the
            // fids checked at keys[6] to keys[9].
            if (isPositive) {
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 4);
                mIndex = 4;
                mIndicateLamp.glisten();
            } else {
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 5);
                mIndex = 5;
                mIndicateLamp.glisten();
            }
        } else if (type.equals(getString(R.string.channelKey))) {
            if (isPositive) {
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 2);
                mIndex = 2;
                mIndicateLamp.glisten();
            } else {
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 3);
                mIndex = 3;
                mIndicateLamp.glisten();
            }
        }
    }

    @Override
    public void onSuccess(String tag, IRDataListBean body) {
        // Claims the result under the same lock as the timer, but only for a non-empty list; an
        // empty one leaves the timer's fallback to run.
        synchronized (HomeSTBInfraredControl.class) {
            if (mCurrentOperate != 5) {
                List<IRDataBean> irDataBeanList = body.getIrDataBeanList();
                if (irDataBeanList != null && !irDataBeanList.isEmpty()) {
                    mCurrentOperate = 5;
                    // Only the first bean in the list is used. It replaces the endpoint's cached
                    // file, so the next launch with the same remote id takes the cache path.
                    mIrData = irDataBeanList.get(0);
                    //将JSON对象保存到指定路径
                    File file = AppFileManager.getInstance().getInfraredFile(mEndPointId);
                    if (file.exists() && file.isFile()) {
                        file.delete();
                    }
                    IOUtils.write(file, JsonUtils.fromBeanToJson(mIrData));
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(1);
                    }
                }
            } else if (body.getIrDataBeanList() != null && !body.getIrDataBeanList().isEmpty()) {
                // The timeout already ran; the set is still cached so the next open loads it.
                IOUtils.write(AppFileManager.getInstance().getInfraredFile(mEndPointId), JsonUtils.fromBeanToJson(body.getIrDataBeanList().get(0)));
            }
        }
    }

    @Override
    public void onFail(Integer code, String msg) {
        //code为-3或-2时切换红外设备ID，否则提示并退出
        if (code == -3 || code == -2) {
            MyHelp.changeInfraredDeviceId(getApplicationContext(), mDeviceId);
        } else {
            ToastUtils.showHintInBottomShot(mActivity, getString(R.string.net_tip_1));
            // Any other failure code shows the network tip and closes the screen, even though a
            // cached bean may have been read.
            finish();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning true for every message means the handler does no further processing of its
        // own.
        if (msg.what == 1) {
            initKeyAndStatus();
        }
        return true;
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mSourcePage.equals("MatchInfraredCodeActivity")) {
            goToActivity(InfraredDeviceBindActivity.class);
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        ObjEndpoint objEndpoint = SQLiteHelpers.getEndpointOne(mContext, mEndPointId);
        // Nothing is saved unless the endpoint row exists and at least one key was sent, so simply
        // opening and leaving the screen keeps the stored status.
        if (objEndpoint != null && mIndex != 0) {
            String deviceSts = "";
            if (mSwitchStatus == 104) {
                // With Locale.CHINA and plain integers, the result is, for example, "1,104". That
                // ending is what initKeyAndStatus looks for on the next open.
                deviceSts = String.format(Locale.CHINA, "%d,%d", 1, 104);
            } else {
                deviceSts = String.format(Locale.CHINA, "%d,%d", 1, 103);
            }
            // When adding an automation, the last key code becomes the endpoint value and is
            // posted as the scene action.
            if (mSourcePage.equals("AutoAddActivity")) {
                objEndpoint.setValue(String.valueOf(mIndex));
                ActionObjEntityCtrl actionCtrl = new ActionObjEntityCtrl();
                actionCtrl.setInfrared(mIndex);
                SceneHelp.postEvenForSceneAction(objEndpoint, actionCtrl, mIndex + "");
            }

            // The scene-selection source posts its action only when the device was marked
            // selected, and it first signals a scene UI refresh with code 800.
            if (mSourcePage.equals("SceneDevSelect") && mIsSelect) {
                EventBus.getDefault().post(new EventMessage("情景UI更新", 800));
                ActionObjEntityCtrl actionObjEntityCtrl = new ActionObjEntityCtrl();
                actionObjEntityCtrl.setInfrared(mIndex);
                SceneHelp.postEvenForSceneAction(objEndpoint, actionObjEntityCtrl, mIndex + "");
            }

            // The new status is saved and two update events are posted after any scene events, so
            // listeners see the stored row.
            objEndpoint.setDeviceSts(deviceSts);
            SQLiteHelpers.insertOrUpdateEndpoint(this, objEndpoint);
            EventBus.getDefault().post(new EventMessage("", 565));
            EventBus.getDefault().post(new EventMessage("", 704));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //保证后面的回调为null
        if (mHandler != null) {
            mHandler.destroy();
            mHandler = null;
        }
        mIrData = null;
        mIrKeyList = null;
    }

}
