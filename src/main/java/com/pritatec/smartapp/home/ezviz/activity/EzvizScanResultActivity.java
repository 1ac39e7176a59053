/*
 * Shows the result of scanning an Ezviz device and decides whether it can be added directly or
 * must first be put on a network. The activity reads the serial number and device type from the
 * "data" extra. It then either reuses a stored Ezviz token or logs in through callbacks,
 * registering an account when none exists, and probes the device on an io thread. Every outcome
 * becomes a message for mHandler, whose handleMessage updates the tip and button, records mFlag
 * and closes the progress dialog. A 20 second timeout message ends the page if no probe result
 * arrives, and the button opens the next step with the same bundle.
 */
package com.pritatec.smartapp.home.ezviz.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.EzvizAcountEntity;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.MainActivityFamily;
import com.smarthome.mili.mihome.family.db.dao.DaoEzvizUser;
import com.smarthome.mili.mihome.family.db.entity.ObjEzvizUser;
import com.smarthome.mili.mihome.family.utils.EzvizSDKUtils;
import com.smarthome.mili.mihome.family.utils.NotifyHandler;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.NetWorkUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZProbeDeviceInfoResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 发现设备
 */
public class EzvizScanResultActivity extends BaseActivity implements Handler.Callback,
        HttpCallbackHelp.HttpCallbackEzvizAccountLogin, HttpCallbackHelp.HttpCallbackEzvizAccountRegister {

    /**
     * Values 3 and 4 are also stored in mFlag, and OnClick compares mFlag against the literals 3
     * and 4, so these two codes cannot be renumbered on their own.
     */
    private final int MSG_LOGIN_ACCOUNT = 1;
    private final int MSG_REGISTER_ACCOUNT = 2;
    private final int MSG_PREPARE_TO_CONFIG_NET = 3;
    private final int MSG_PREPARE_TO_ADD_DEVICE = 4;
    private final int MSG_REQUEST_ERROR = 5;
    private final int MSG_NET_ERROR = 6;
    private final int MSG_REQUEST_TIME_OUT = 7;

    @BindView(com.horcrux.svg.R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_connect_net)
    TextView mTvConnectNet;

    private NotifyHandler mHandler;
    /**
     * Guards onEzvizAccountLogin so only the first login result is acted on; nothing in this class
     * sets it back to false.
     */
    private boolean mIsCallBack = false;

    /**
     * Milliseconds, used both for the timeout message and for the login progress dialog's
     * duration.
     */
    private int timeOut = 20 * 1000;

    /**
     * Written on an io thread by checkDeviceInfo and read on a click in OnClick; if it is still
     * null when the button is pressed, the capability lookup throws and OnClick takes its catch
     * branch.
     */
    private EZProbeDeviceInfoResult mProbeDeviceInfo;
    private int mFlag; // 3 需要配置网络  4 直接添加

    private String mSerialNo;
    private String mDeviceType;

    /**
     * Public static flag, set true here while waiting for the login and register callbacks and
     * false once probing starts or the activity is destroyed.
     */
    public static boolean requestCallback;

    @Override
    protected void initData() {

    }

    @Override
    protected void initOnClick() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ezviz_scan_result);
        // 检查网络连接
        if (!NetWorkUtils.isNetworkConnected(this)) {
            finish();
        }

        mHandler = new NotifyHandler(this);
    }

    @Override
    protected void initViewData() {
        ((TextView) findViewById(com.horcrux.svg.R.id.tv_title)).setText(getString(R.string.scan_result));

        // Without a "data" extra, mSerialNo and mDeviceType stay null and are passed to the probe
        // unchanged.
        Intent intent = getIntent();
        // 获取传过来查找到的设备信息
        if (intent.hasExtra("data")) {
            Bundle bundle = intent.getBundleExtra("data");
            mSerialNo = bundle.getString("serialNo");
            mDeviceType = bundle.getString("deviceType");
        }

        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, getString(R.string.permiss_hint_DW_wifiName));


        // 检查萤石SDK初始化
        if (!EzvizSDKUtils.isSDKInit()) {
            // sdk 未初始化
            EzvizSDKUtils.initSdk(getApplication());
            EzvizSDKUtils.setIsSDKInit(true);
        }

        ObjEzvizUser ezvizUser = new DaoEzvizUser().query(UserCache.getUserName());

        // Posted before either path starts, so login, registration and probing share one 20 second
        // budget; only checkDeviceInfo removes it, right after probeDeviceInfo returns.
        mHandler.sendEmptyMessageDelayed(MSG_REQUEST_TIME_OUT, timeOut);

        // A stored token skips the account step; otherwise both callbacks are registered before
        // MSG_LOGIN_ACCOUNT is sent, so the reply already has a listener.
        if (ezvizUser != null) {
            // 使用已保存的萤石token
            EzvizSDKUtils.setAccessToken(ezvizUser.getToken());
            checkDeviceInfo();
        } else {
            // 注册登陆回调
            requestCallback = true;

            HttpCallbackHelp.getInstance().registHttpCallbackEzvizAccountLogin(this);
            HttpCallbackHelp.getInstance().registHttpCallbackEzvizAccountRegister(this);

            // 萤石账户登录
            DialogUtils.showDoingDialog(mActivity, getString(R.string.search_device_message), true, timeOut);
            mHandler.sendEmptyMessage(MSG_LOGIN_ACCOUNT);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 检查网络连接
        if (!NetWorkUtils.isNetworkConnected(this)) {
            dismissDoingDialog();
            finish();
        }
    }

    @OnClick({com.horcrux.svg.R.id.iv_left, R.id.tv_connect_net})
    public void OnClick(View view) {
        switch (view.getId()) {
            case com.horcrux.svg.R.id.iv_left:
                finish();
                break;
            case R.id.tv_connect_net:
                // The bundle comes from the intent that started this activity, so the next screen
                // gets the same serial number and device type plus the capability array added
                // below.
                Intent intent = getIntent();
                // 获取传过来查找到的设备信息
                if (intent.hasExtra("data")) {
                    // 设备支持的配置网络方式
                    boolean[] supportWays = {false, false, false};
                    // 是否不支持任何配置网络方式
                    boolean hasNotSupportConfigWay = false;
                    try {
                        // hasNotSupportConfigWay is set only by the AP check and cleared by either
                        // later check, so it ends true only when all three fail; for example AP 0,
                        // Wi-Fi 3 and sound wave 0 give {false, true, false} and continue.
                        if (mProbeDeviceInfo.getEZProbeDeviceInfo().getSupportAP() == 2
                                || mProbeDeviceInfo.getEZProbeDeviceInfo().getSupportAP() == 1)
                            supportWays[0] = true;
                        else
                            hasNotSupportConfigWay = true;

                        if (mProbeDeviceInfo.getEZProbeDeviceInfo().getSupportWifi() == 3) {
                            supportWays[1] = true;
                            hasNotSupportConfigWay = false;
                        }

                        if (mProbeDeviceInfo.getEZProbeDeviceInfo().getSupportSoundWave() == 1) {
                            supportWays[2] = true;
                            hasNotSupportConfigWay = false;
                        }
                    } catch (Exception e) {
                        dismissDoingDialog();
                        ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.dev_already_add));
                        // The one second delay lets the toast show before the page closes;
                        // mHandler is null only after onDestroy.
                        if (mHandler != null)
                            mHandler.postDelayed(() -> finish(), 1000);
                        return;
                    }
                    // 不支持配网功能
                    if (hasNotSupportConfigWay) {
                        ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.dev_not_support_config_network));
                        if (mHandler != null)
                            mHandler.postDelayed(() -> finish(), 1000);
                        return;
                    }

                    // 设备支持配网
                    Bundle bundle = intent.getBundleExtra("data");
                    bundle.putBooleanArray("supportConfigWays", supportWays);
                    Intent nextIntent = null;
                    // mFlag keeps its default 0 until handleMessage sets 3 or 4, and with 0 no
                    // activity is started.
                    switch (mFlag) {
                        case 3:
                            nextIntent = new Intent(EzvizScanResultActivity.this, EzvizAddDeviceStepOneActivity.class);
                            break;
                        case 4:
                            nextIntent = new Intent(EzvizScanResultActivity.this, EzvizAddDeviceCompleteActivity.class);
                            break;
                        default:
                            break;
                    }
                    if (nextIntent != null) {
                        nextIntent.putExtra("data", bundle);
                        startActivity(nextIntent);
                    }
                }
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every branch falls through to the shared dismissDoingDialog call below, so any message
        // also closes the progress dialog.
        switch (msg.what) {
            case MSG_LOGIN_ACCOUNT:
                // 萤石账户登录
                MiLinkSuperApi.requestEzvizAccountLogin(UserCache.getUserName());
                break;
            case MSG_REGISTER_ACCOUNT:
                // 注册萤石账户
                MiLinkSuperApi.requestEzvizAccountRegister(UserCache.getUserName());
                break;
            case MSG_PREPARE_TO_CONFIG_NET:
                // 需要配置网络
                mTvTip.setText(R.string.ezviz_no_config_network_hint);
                mTvConnectNet.setText(R.string.config_network);
                mTvConnectNet.setVisibility(View.VISIBLE);
                mFlag = MSG_PREPARE_TO_CONFIG_NET;
                break;
            case MSG_PREPARE_TO_ADD_DEVICE:
                // 可以开始添加设备
                mTvTip.setText(R.string.ezviz_has_config_network_hint);
                mTvConnectNet.setText(getString(R.string.ml_add_dev));
                mTvConnectNet.setVisibility(View.VISIBLE);
                mFlag = MSG_PREPARE_TO_ADD_DEVICE;
                break;
            case MSG_REQUEST_ERROR:
            case MSG_NET_ERROR:
                if (msg.what == MSG_REQUEST_ERROR) {
                    ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.request_abnormal));
                } else if (msg.what == MSG_NET_ERROR) {
                    ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.request_abnormal));
                }
                // 延迟关闭页面
                Observable.timer(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(l -> {
                            finish();
                        });
                break;
            case MSG_REQUEST_TIME_OUT:
                ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.request_abnormal));
                finish();
                break;
            default:
                break;
        }
        dismissDoingDialog();
        return false;
    }

    @Override
    public void onEzvizAccountLogin(int code, EzvizAcountEntity ezvizUser) {
        // Flipping the flag first means a duplicate login reply cannot start a second registration
        // or probe.
        if (!mIsCallBack) {
            mIsCallBack = true;

            switch (code) {
                // Code 0 with no entity and code 2001 both lead to registration; code 0 with an
                // entity saves it for the current user and probes with its token.
                case 0:
                    if (ezvizUser == null) {
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(MSG_REGISTER_ACCOUNT);
                        }
                    } else {
                        if (mHandler != null) {
                            DaoEzvizUser daoEzvizUser = new DaoEzvizUser();
                            daoEzvizUser.insertOrUpdate(UserCache.getUserName(), ezvizUser);
                            // 设置token后查询设备信息
                            EzvizSDKUtils.setAccessToken(ezvizUser.getYs_token());
                            checkDeviceInfo();
                        }
                    }
                    break;
                case 2001:
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(MSG_REGISTER_ACCOUNT);
                    }
                    break;
                default:
                    // Any other code shows a toast (a distinct one for 1001), logs the code and
                    // returns to MainActivityFamily after one second.
                    if (code == 1001) {
                        ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.service_abnormal));
                    } else {
                        ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.unknow_abnormal));
                    }
                    if (code != 0) {
                        LogUtils.d(TAG, "onEzvizAccountLogin: 登录失败 错误码: " + code);
                    }
                    // 跳转到主页
                    Observable.timer(1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(l -> {
                                goToActivity(MainActivityFamily.class);
                            });
                    break;
            }
        }
    }


    @Override
    public void onEzvizAccountRegister(int code, EzvizAcountEntity ezvizUser) {
        // Unlike login there is no repeat guard here; code 0 saves the account and probes, and
        // each failure code picks its own toast before returning to MainActivityFamily after one
        // second.
        switch (code) {
            case 0:
                if (mHandler != null) {
                    DaoEzvizUser daoEzvizUser = new DaoEzvizUser();
                    daoEzvizUser.insertOrUpdate(UserCache.getUserName(), ezvizUser);
                    // 设置token后查询设备信息
                    EzvizSDKUtils.setAccessToken(ezvizUser.getYs_token());
                    checkDeviceInfo();
                }
                break;
            default:
                if (code == 1) {
                    ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.register_accout_fail));
                } else if (code == 1001) {
                    ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.service_abnormal));
                } else if (code == 2002) {
                    ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.account_exist));
                } else {
                    ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.unknow_abnormal));
                }
                if (code != 0) {
                    LogUtils.d(TAG, "onEzvizAccountRegister: 注册失败 错误码: " + code);
                }
                // 跳转到主页
                Observable.timer(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(l -> {
                            goToActivity(MainActivityFamily.class);
                        });
                break;
        }
    }

    /**
     * 检测设备信息
     */
    private void checkDeviceInfo() {
        // Cleared here so the flag drops on both the stored-token path and the callback paths once
        // probing begins.
        requestCallback = false;
        // 检查设备类型
        showDoingDialog(getString(R.string.search_device_message));

        // The probe is a blocking SDK call run on Schedulers.io(); this code never touches views
        // and only posts messages to mHandler, leaving screen updates to handleMessage.
        Observable.create(emitter -> {
            // 延迟200毫秒后查询设备信息
            SystemClock.sleep(200);
            mProbeDeviceInfo = EZOpenSDK.getInstance().probeDeviceInfo(mSerialNo, mDeviceType);
            NotifyHandler handler = mHandler;
            if (handler != null) {
                // Once the probe returns, the timeout is cancelled whatever the outcome.
                handler.removeMessages(MSG_REQUEST_TIME_OUT);
            }

            // A result with no exception allows direct adding, a null result counts as a network
            // error, and an exception goes to the error consumer below.
            if (mProbeDeviceInfo != null) {
                if (mProbeDeviceInfo.getBaseException() == null) {
                    if (handler != null) {
                        handler.sendEmptyMessage(MSG_PREPARE_TO_ADD_DEVICE);
                    }
                } else {
                    emitter.onError(mProbeDeviceInfo.getBaseException());
                }
            } else {
                if (handler != null) {
                    handler.sendEmptyMessage(MSG_NET_ERROR);
                }
            }
        })
        .subscribeOn(Schedulers.io())
        .subscribe(o -> {},e -> {
            NotifyHandler handler = mHandler;
            if (e == null) {
                if (handler != null) {
                    handler.sendEmptyMessage(MSG_NET_ERROR);
                }
            } else {
                // 120020, 120022 and 120024 still lead to direct adding, 120002, 120023 and 120029
                // lead to network setup, and any other code becomes a request error.
                int errorCode = ((BaseException) e).getErrorCode();
                switch (errorCode) {
                    case 120020:
                    case 120022:
                    case 120024:
                        if (handler != null) {
                            handler.sendEmptyMessage(MSG_PREPARE_TO_ADD_DEVICE);
                        }
                        break;
                    case 120002:
                    case 120023:
                    case 120029:
                        if (handler != null) {
                            handler.sendEmptyMessage(MSG_PREPARE_TO_CONFIG_NET);
                        }
                        break;
                    default:
                        if (handler != null) {
                            handler.sendEmptyMessage(MSG_REQUEST_ERROR);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With mHandler null, every later callback's null check skips its work, including probe
        // results that arrive after the page is gone.
        if (mHandler != null) {
            mHandler.destroy();
            mHandler = null;
        }
        // Clears the static flag even if the activity is destroyed while a login or register reply
        // is still pending.
        requestCallback = false;
    }
}
