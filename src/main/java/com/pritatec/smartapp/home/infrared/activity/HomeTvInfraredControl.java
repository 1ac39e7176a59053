/*
 * Drives a TV infrared remote screen. It loads the remote's key library from a per-endpoint JSON
 * cache file, or downloads it through InfraredSDK, then greys out buttons whose standard keys the
 * library lacks and collects the remaining keys for a separate extra-keys page. Each button press
 * sends a numbered command through MiLinkSuperApi.requestUniversalInfraredCtrl for the device and
 * IR endpoint, flashes the indicator lamp and records the command in mIndex. The download callback
 * and a 3-second timeout race to finish loading: mCurrentOperate, guarded by a class lock, lets
 * only the first proceed, and both hand off to handleMessage through NotifyHandler message 1. When
 * the screen stops, the last command and a power status are written back to the stored endpoint
 * and announced over EventBus.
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
 * One instance is the listener for plain buttons, the round direction pad, the volume and channel
 * double buttons, the IR download callback and the handler callback.
 */
public class HomeTvInfraredControl extends BaseActivity implements View.OnClickListener, RoundMenuView.OnMenuClickListener,
        RemoteControlDoubleButton.OnMenuClickListener, RequestCallBack<IRDataListBean>, Handler.Callback {

    @BindView(R.id.rcb_home_tv_infrared_control_back)
    RemoteControlButton mBtnBack;
    @BindView(R.id.rcb_home_tv_infrared_control_channel)
    RemoteControlDoubleButton mBtnChannel;
    @BindView(R.id.rcb_home_tv_infrared_control_menu)
    RemoteControlButton mBtnMenu;
    @BindView(R.id.rcb_home_tv_infrared_control_mute)
    RemoteControlButton mBtnMute;
    @BindView(R.id.btn_other)
    Button mBtnOther;
    @BindView(R.id.rcb_home_tv_infrared_control_power)
    RemoteControlButton mBtnPower;
    @BindView(R.id.rcb_home_tv_infrared_control_signal)
    RemoteControlButton mBtnSignal;
    @BindView(R.id.rcb_home_tv_infrared_control_volume)
    RemoteControlDoubleButton mBtnVolume;

    @BindView(R.id.indicate_lamp)
    IndicatorLampView mIndicateLamp;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.rmv_home_tv_infrared_control_menu)
    RoundMenuView mRmvMenu;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * 设备ID, 遥控器ID, 端点ID
     */
    private String mDeviceId, mRemoteId, mEndPointId;
    /**
     * Read from the intent and used only in onStop, where, together with the SceneDevSelect source
     * page, it triggers the scene update events.
     */
    private boolean mIsSelect;

    /**
     * mSwitchStatus holds 103 or 104: initData and initKeyAndStatus set it from the endpoint's stored status,
     * each power press flips it, and it picks both the power command and the status onStop saves.
     * mCurrentOperate is 1 while loading and 5 once the download or the timeout has claimed the
     * load. mIrEnpoint is the number after the last underscore of mEndPointId.
     */
    private int mSwitchStatus,
            /**
             * 正在进行的操作
             */
            mCurrentOperate,
            mIrEnpoint;

    /**
     * Key library being processed; initKeyAndStatus sets it to null once the keys have been
     * extracted.
     */
    private IRDataBean mIrData;
    /**
     * Keys whose fid is absent from tvKeyFids. It is set to null when none exist, a case both the
     * btn_other handler and onDestroy allow for.
     */
    private List<IrKeyBean> mIrKeyList = new ArrayList<>();
    /**
     * Carries message 1 from the cache path, the download callback or the timeout to
     * handleMessage. It is nulled in onDestroy, so senders check it first.
     */
    private NotifyHandler mHandler;

    private String mSourcePage;
    /**
     * Command number of the last key sent, or 0 if none was sent; onStop saves nothing while it is
     * 0.
     */
    private int mIndex;//发生变化的事件

    @Override
    public void initView(Bundle savedInstanceState) {
        // The loading dialog is shown before the layout so it covers the whole library load; each
        // path that ends loading dismisses it.
        showDoingDialog(getString(R.string.doingLoding), 5000);
        setContentView(R.layout.activity_home_tv_infrared_control);
        // setHandlerCallback routes this handler's messages to handleMessage below.
        mHandler = new NotifyHandler();
        mHandler.setHandlerCallback(this);
    }

    @Override
    protected void initOnClick() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mDeviceId = intent.getStringExtra("mDeviceId");
            mRemoteId = intent.getStringExtra("mRemoteId");
            mEndPointId = intent.getStringExtra("mEndPointId");
            mIsSelect = intent.getBooleanExtra("mIsSelect", false);
            String deName = intent.getStringExtra("mDeviceName");
            mTvTitle.setText(deName);
            mSourcePage = "";
            if (intent.hasExtra("mSourcePage")) {
                mSourcePage = intent.getStringExtra("mSourcePage");
            }
            // Takes the text after the last underscore, so an endpoint ID ending in "_3" gives 3;
            // Integer.valueOf throws if that suffix is not a number.
            mIrEnpoint = Integer.valueOf(mEndPointId.substring(mEndPointId.lastIndexOf("_") + 1));
            MyHelp.infraredSDKInit(getApplicationContext(), mDeviceId);

        }
        // The scene and automation source pages hide the extra-keys button.
        if (mSourcePage.equals("SceneDevSelect") || mSourcePage.equals("AutoAddActivity")) {
            mBtnOther.setVisibility(View.INVISIBLE);
        }
        try {
            // Marks the load as in progress; the timeout and onSuccess act only while this is not
            // 5.
            mCurrentOperate = 1;
            // The cached library is used only if it parses and its remote ID equals mRemoteId.
            // Otherwise, or if reading throws, control falls through to the download.
            String localData = IOUtils.read(AppFileManager.getInstance().getInfraredFile(mEndPointId));
            if (!TextUtils.isEmpty(localData)) {
                mIrData = JsonUtils.fromJsonToBean(localData, IRDataBean.class);
                if (mIrData != null && String.valueOf(mIrData.getRId()).equals(mRemoteId)) {
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(1);
                    }
                    dismissDoingDialog();
                    // Returning here skips both the download and the timeout.
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ObjEndpoint stsEndpoint = SQLiteHelpers.getEndpointOne(mContext, mEndPointId);
        mSwitchStatus = stsEndpoint == null || !stsEndpoint.getDeviceSts().endsWith(String.valueOf(104)) ? 103 : 104;
        // Results come back to this activity through onSuccess or onFail.
        InfraredSDK.downloadIR(mRemoteId, 2, true, new WeakReference<>(this));

        //3秒超时
        mHandler.postDelayed(() -> {
            // The class lock plus the check against 5 make the timeout and onSuccess exclusive:
            // whichever runs first sets 5 and the other does nothing beyond caching a late code
            // set. On timeout the extra-keys button is disabled and dimmed. If mIrData is null the
            // dialog is just dismissed; otherwise whatever mIrData holds, such as a parsed cache
            // with another remote ID, is processed through message 1.
            synchronized (HomeTvInfraredControl.class) {
                if (mCurrentOperate != 5) {
                    mCurrentOperate = 5;
                    mBtnOther.setFocusable(false);
                    mBtnOther.setClickable(false);
                    mBtnOther.setAlpha(0.5f);
                    if (mIrData == null || mHandler == null) {
                        dismissDoingDialog();
                    } else {
                        mHandler.sendEmptyMessage(1);
                    }
                }
            }
        }, 3000);

    }

    @Override
    protected void initViewData() {
        mTvTitle.setTextColor(AppHolder.getColor(com.smarthome.mili.mihome.R.color.c4d4d4d));
        mIvRight.setImageResource(R.drawable.public_more_black);
        mRmvMenu.setArrowIcon(com.smarthome.mili.mihome.R.drawable.icon_infrared_control_round_btn_arrow_right);
        mRmvMenu.setCoreMenu(com.smarthome.mili.mihome.R.drawable.icon_infrared_control_round_btn_ok);
        // The round pad reports to OnItemMenuClick and both double buttons report to onMenuClick.
        mRmvMenu.setOnMenuClickListener(this);
        mBtnVolume.setOnMenuClickListener(this);
        mBtnChannel.setOnMenuClickListener(this);
    }

    //根据下载下来的遥控器码库判断该设备发有哪些键并改变其样式及可点击性
    private void initKeyAndStatus() {
        // stKeys picks fourteen entries of tvKeyFids in the order tested below, so bs[i] answers
        // for stKeys[i]: 0 power, 1 signal, 2 mute, 3 menu, 4 back, 5 and 6 volume, 7 and 8
        // channel, 9 to 12 the four directions, 13 the centre key.
        int[] fids = getResources().getIntArray(com.elmevik.infrared.R.array.tvKeyFids);
        int[] stKeys = {fids[0], fids[7], fids[6], fids[8], fids[19], fids[4], fids[5], fids[2], fids[3],
                fids[20], fids[21], fids[22], fids[23], fids[24]};
        boolean[] bs = MyHelp.checkDeviceContainKeys(stKeys, mIrData);
        if (!bs[0]) {
            mBtnPower.setUseStatus(false);
        }
        if (!bs[1]) {
            mBtnSignal.setUseStatus(false);
        }
        if (!bs[2]) {
            mBtnMute.setUseStatus(false);
        }
        if (!bs[3]) {
            mBtnMenu.setUseStatus(false);
        }
        if (!bs[4]) {
            mBtnBack.setUseStatus(false);
        }
        // Double buttons and the pad directions are disabled only when every key they cover is
        // missing; one present key keeps them usable.
        if (!bs[5] && !bs[6]) {
            mBtnVolume.setUseStatus(false);
        }
        if (!bs[7] && !bs[8]) {
            mBtnChannel.setUseStatus(false);
        }
        if (!bs[9] && !bs[10] && !bs[11] && !bs[12]) {
            mRmvMenu.setDirectionBtnEnable(false);
        }
        if (!bs[13]) {
            mRmvMenu.setCenterBtnEnable(false);
        }
        //不在标准键列表中的键作为特性键
        if (mIrData != null) {
            // A key joins mIrKeyList only if its fid matches none of the whole fids array, not
            // just the fourteen checked. A key with fids[1] is therefore excluded even though
            // fids[1] is not in stKeys.
            for (IrKeyBean key : mIrData.getKeys()) {
                boolean can = true;
                for (int item : fids) {
                    if (key.getFid() == item) {
                        can = false;
                        break;
                    }
                }
                if (can) mIrKeyList.add(key);
            }
            if (mIrKeyList.isEmpty()) {
                mBtnOther.setVisibility(View.INVISIBLE);
                // Null rather than empty means no extra keys; the btn_other handler returns early
                // either way.
                mIrKeyList = null;
            }
            mIrData = null;
        }
        dismissDoingDialog();
        // Status becomes 104 only when the stored device status ends with "104"; a missing
        // endpoint gives 103. For example "1,104" gives 104 and "1,103" gives 103.
        ObjEndpoint endpoint = SQLiteHelpers.getEndpointOne(mContext, mEndPointId);
        //根据端点状态初始化开关状态
        if (endpoint == null || !endpoint.getDeviceSts().endsWith(String.valueOf(104))) {
            mSwitchStatus = 103;
        } else {
            mSwitchStatus = 104;
        }
    }

    @Override
    @OnClick({R.id.rcb_home_tv_infrared_control_power, R.id.rcb_home_tv_infrared_control_num, R.id.btn_other,
            R.id.rcb_home_tv_infrared_control_mute, R.id.rcb_home_tv_infrared_control_menu, R.id.rcb_home_tv_infrared_control_back,
            R.id.iv_right, R.id.iv_left, R.id.rcb_home_tv_infrared_control_signal})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                // When opened from MatchInfraredCodeActivity, back goes to
                // InfraredDeviceBindActivity instead of finishing; onKeyUp does the same for the
                // hardware back key.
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
            // Every key case follows one pattern: send the command number, store it in mIndex for
            // onStop, then flash the lamp.
            case R.id.rcb_home_tv_infrared_control_mute://静音键
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 7);
                mIndex = 7;
                mIndicateLamp.glisten();
                break;
            case R.id.rcb_home_tv_infrared_control_back://返回键
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 20);
                mIndex = 20;
                mIndicateLamp.glisten();
                break;
            case R.id.rcb_home_tv_infrared_control_menu: //显示菜单键
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 9);
                mIndex = 9;
                mIndicateLamp.glisten();
                break;
            case R.id.rcb_home_tv_infrared_control_signal: //信号源切换键
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 8);
                mIndex = 8;
                mIndicateLamp.glisten();
                break;
            case R.id.rcb_home_tv_infrared_control_power: //电源键
                // Power alternates: at 104 it sends 1 and moves to 103; at 103 it sends 2 and
                // moves to 104. Any other status, such as 0 before loading finishes, sends nothing
                // but still flashes the lamp.
                if (mSwitchStatus == 104) {
                    MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 1);
                    mIndex = 1;
                    mSwitchStatus = 103;
                } else if (mSwitchStatus == 103) {
                    MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 2);
                    mIndex = 2;
                    mSwitchStatus = 104;
                }
                mIndicateLamp.glisten();
                break;
            case R.id.rcb_home_tv_infrared_control_num://数字键盘
                DialogUtils.showNumKeyBoardDialog(this);
                break;
            case R.id.btn_dialog_num_1://1键
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 11);
                mIndex = 11;
                mIndicateLamp.glisten();
                break;
            case R.id.btn_dialog_num_2://2键
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 12);
                mIndex = 12;
                mIndicateLamp.glisten();
                break;
            case R.id.btn_dialog_num_3://3键
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 13);
                mIndex = 13;
                mIndicateLamp.glisten();
                break;
            case R.id.btn_dialog_num_4://4键
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 14);
                mIndex = 14;
                mIndicateLamp.glisten();
                break;
            case R.id.btn_dialog_num_5://5键
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 15);
                mIndex = 15;
                mIndicateLamp.glisten();
                break;
            case R.id.btn_dialog_num_6://6键
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 16);
                mIndex = 16;
                mIndicateLamp.glisten();
                break;
            case R.id.btn_dialog_num_7://7键
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 17);
                mIndex = 17;
                mIndicateLamp.glisten();
                break;
            case R.id.btn_dialog_num_8://8键
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 18);
                mIndex = 18;
                mIndicateLamp.glisten();
                break;
            case R.id.btn_dialog_num_9://9键
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 19);
                mIndex = 19;
                mIndicateLamp.glisten();
                break;
            case R.id.btn_dialog_num_0://0键
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 10);
                mIndex = 10;
                mIndicateLamp.glisten();
                break;
            case R.id.btn_dialog_ok://数字键盘上的OK按钮
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 25);
                mIndex = 25;
                mIndicateLamp.glisten();
                break;
            case R.id.btn_dialog_back://关闭数字键盘
                DialogUtils.dismissNumKeyBoardDialog();
                break;
            case R.id.btn_other://跳转到特性键页面
                // With no extra keys, whether the list is null or empty, the button does nothing.
                if (mIrKeyList == null || mIrKeyList.isEmpty()) {
                    return;
                }
                Intent intent1 = new Intent(this, InfraredExtraKeyActivity.class);
                intent1.putExtra("mIrEnpoint", mIrEnpoint);
                intent1.putExtra("mDeviceId", mDeviceId);
                intent1.putExtra("mDeviceType", 41);
                // The list is passed as Serializable along with the IR endpoint, the device ID and
                // a device type of 41.
                intent1.putExtra("mIrKeyList", (Serializable) mIrKeyList);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Pad positions map to commands: -1 (centre) sends 25, the same as the keypad OK; 0 sends 22,
     * 1 sends 23, 2 sends 21 and 3 sends 24. Other positions are ignored.
     */
    @Override
    public void OnItemMenuClick(int position) {//-1为中间键
        switch (position) {
            case -1:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 25);
                mIndex = 25;
                mIndicateLamp.glisten();
                break;
            case 0:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 22);
                mIndex = 22;
                mIndicateLamp.glisten();
                break;
            case 1:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 23);
                mIndex = 23;
                mIndicateLamp.glisten();
                break;
            case 2:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 21);
                mIndex = 21;
                mIndicateLamp.glisten();
                break;
            case 3:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 24);
                mIndex = 24;
                mIndicateLamp.glisten();
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        // On event code 801 the title is reloaded from the stored endpoint's name.
        if (event.getCode() == 801) {
            //刷新UI
            ObjEndpoint endpoint = SQLiteHelpers.getEndpointOne(mContext, mEndPointId);
            mTvTitle.setText(endpoint.getName());
        }
    }

    @Override
    public void onMenuClick(String name, boolean isPositive) {//这里拿到的是键名文字，用来调用不同的代码command
        // The two double buttons are told apart by their label text, compared with the volumeKey
        // and channelKey strings. The positive side sends 5 or 3, the negative side 6 or 4, and
        // any other label does nothing.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // 音量加减键
        if (name.equals(getString(com.smarthome.mili.mihome.R.string.volumeKey))) {
            if (isPositive) {
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 5);
                mIndex = 5;
                mIndicateLamp.glisten();
            } else {
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 6);
                mIndex = 6;
                mIndicateLamp.glisten();
            }
        } else if (name.equals(getString(com.smarthome.mili.mihome.R.string.channelKey))) {
            if (isPositive) {
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 3);
                mIndex = 3;
                mIndicateLamp.glisten();
            } else {
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 4);
                mIndex = 4;
                mIndicateLamp.glisten();
            }
        }
    }

    @Override
    public void onSuccess(String requestKey, IRDataListBean response) {
        // Uses the same lock and flag as the timeout. Only the first list entry is used; a null or
        // empty list does not claim the load, so the timeout still runs.
        synchronized (HomeTvInfraredControl.class) {
            if (mCurrentOperate != 5) {
                List<IRDataBean> irDataBeanList = response.getIrDataBeanList();
                if (irDataBeanList != null && !irDataBeanList.isEmpty()) {
                    mCurrentOperate = 5;
                    mIrData = irDataBeanList.get(0);
                    // The cache file is replaced so that the next opening of this endpoint can
                    // load it in initData without downloading.
                    File irFile = AppFileManager.getInstance().getInfraredFile(mEndPointId);
                    if (irFile.exists() && irFile.isFile()) {
                        irFile.delete();
                    }
                    IOUtils.write(irFile, JsonUtils.fromBeanToJson(mIrData));
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(1);
                    }
                }
            } else if (response.getIrDataBeanList() != null && !response.getIrDataBeanList().isEmpty()) {
                // The timeout already ran; the set is still cached so the next open loads it.
                IOUtils.write(AppFileManager.getInstance().getInfraredFile(mEndPointId), JsonUtils.fromBeanToJson(response.getIrDataBeanList().get(0)));
            }
        }
    }

    @Override
    public void onFail(Integer errorCode, String errorMsg) {
        // Codes -3 and -2 keep the screen open and call MyHelp.changeInfraredDeviceId; any other
        // code shows a hint and closes the screen.
        if (errorCode != -3 && errorCode != -2) {//当错误码不等于-3和-2的时候才直接退到之前的页面
            ToastUtils.showHintInBottomShot(mActivity, getString(com.smarthome.mili.mihome.R.string.net_tip_1));
            finish();
        } else {
            MyHelp.changeInfraredDeviceId(getApplicationContext(), mDeviceId);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Runs on every stop, not only on finish, so state is saved each time the screen leaves
        // view. Nothing is saved if no key was pressed or the endpoint is missing.
        ObjEndpoint endpoint = SQLiteHelpers.getEndpointOne(mContext, mEndPointId);
        if (endpoint != null) {
            if (mIndex != 0) {
                String devSts = "";
                if (mSwitchStatus == 104) {
                    // Saved as "1,104" or "1,103", the form that initKeyAndStatus reads back with
                    // endsWith.
                    devSts = String.format(Locale.CHINA, "%d,%d", 1, 104);
                } else {
                    devSts = String.format(Locale.CHINA, "%d,%d", 1, 103);
                }
                // From AutoAddActivity, the last command becomes the endpoint value and is posted
                // as a scene action. From SceneDevSelect, a scene action is posted only when
                // mIsSelect is true, after an 800 event.
                if (mSourcePage.equals("AutoAddActivity")) {
                    endpoint.setValue(String.valueOf(mIndex));
                    ActionObjEntityCtrl entityCtrl = new ActionObjEntityCtrl();
                    entityCtrl.setInfrared(mIndex);
                    SceneHelp.postEvenForSceneAction(endpoint, entityCtrl, mIndex+"");
                }

                if (mSourcePage.equals("SceneDevSelect") && mIsSelect) {
                    EventBus.getDefault().post(new EventMessage("情景UI更新", 800));
                    ActionObjEntityCtrl entityCtrl = new ActionObjEntityCtrl();
                    entityCtrl.setInfrared(mIndex);
                    SceneHelp.postEvenForSceneAction(endpoint, entityCtrl, mIndex+"");
                }
                // The status is saved and events 565 and 704 are posted whatever the source page.
                endpoint.setDeviceSts(devSts);
               SQLiteHelpers.insertOrUpdateEndpoint(this, endpoint);
                EventBus.getDefault().post(new EventMessage("", 565));
                EventBus.getDefault().post(new EventMessage("", 704));
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        //主线程回调
        if (msg.what == 1) {
            // Only message 1 is acted on, yet every message is reported as handled.
            initKeyAndStatus();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // After this the handler is null, so the pending timeout or a late onSuccess sends no
        // message.
        super.onDestroy();

        if (mHandler != null) {
            mHandler.destroy();
            mHandler = null;
        }
        mIrData = null;
        mIrKeyList = null;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        // From MatchInfraredCodeActivity, the method returns true after opening the bind activity,
        // so the default back handling is skipped; all other cases use the default.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (mSourcePage.equals("MatchInfraredCodeActivity")) {
                goToActivity(InfraredDeviceBindActivity.class);
            } else {
                return super.onKeyUp(keyCode, keyEvent);
            }
            return true;
        }
        return super.onKeyUp(keyCode, keyEvent);
    }


}
