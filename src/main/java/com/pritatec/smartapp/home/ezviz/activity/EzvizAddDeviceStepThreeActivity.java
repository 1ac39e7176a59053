/*
 * Runs the last provisioning step for a camera. It reads the target network, serial number, device
 * type, verification code and supported modes from the incoming "data" bundle, starts one
 * EZOpenSDK configuration mode, and cycles a background image while it waits. The work is driven
 * through mHandler, which is built with this activity and delivers messages to handleMessage; SDK
 * callbacks only post messages or runnables to it. When the device reports it has reached the
 * platform, all modes are stopped, pending messages are cleared and the completion screen opens
 * with the same bundle. A failure shows a hint and closes the screen one second later.
 */
package com.pritatec.smartapp.home.ezviz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ezviz.sdk.configwifi.EZConfigWifiInfoEnum;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.db.dao.DaoEzvizUser;
import com.smarthome.mili.mihome.family.db.entity.ObjEzvizUser;
import com.smarthome.mili.mihome.family.utils.EzvizSDKUtils;
import com.smarthome.mili.mihome.family.utils.NotifyHandler;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.NetWorkUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZOpenSDKListener;
import com.videogo.wificonfig.APWifiConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class EzvizAddDeviceStepThreeActivity extends BaseActivity implements Handler.Callback {

    private final int CONFIG_NET_ANIMATION_START = 1;
    private final int WIFI_CONFIG = 2;
    private final int PREPARE_ADD_DEVICE_TO_PLATFORM = 3;

    @BindView(R.id.iv_config_wifi_bg)
    ImageView mIvConfigWifiBg;
    /**
     * Created in initView and set to null in onDestroy. Every SDK callback checks it for null, so
     * a callback that arrives after destruction posts nothing.
     */
    private NotifyHandler mHandler;

    private String mSsid;
    private String mPwd;
    private String mSerialNo;
    private String mDeviceType;
    private String mVeryCode;
    /**
     * Read by index in WIFI_CONFIG, and index 2 is tried first, then 1, then 0. If all three are
     * false, no configuration starts and only the animation runs.
     */
    private boolean[] mSupportConfigWays;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ezviz_add_device_step_three);

        // Closes the screen when the phone reports no network connection.
        if (!NetWorkUtils.isNetworkConnected(this)){
            finish();
            return;
        }

        // Starts the animation at frame 0 and queues provisioning as a message instead of calling
        // it directly. Both then run later from handleMessage.
        mHandler = new NotifyHandler(this);
        mHandler.sendMessage(CONFIG_NET_ANIMATION_START, 0);
        mHandler.sendEmptyMessage(WIFI_CONFIG);
    }

    @Override
    protected void initOnClick() {

    }

    @Override
    protected void initData() {
        // Everything this screen uses comes from the bundle that the previous screen forwarded
        // under "data". If that bundle is absent, every field stays null.
        Intent intent = getIntent();
        if (intent.hasExtra("data")) {
            Bundle bundle = intent.getBundleExtra("data");
            mSsid = bundle.getString("ssid");
            mPwd = bundle.getString("pwd");
            mSerialNo = bundle.getString("serialNo");
            mDeviceType = bundle.getString("deviceType");
            mVeryCode = bundle.getString("veryCode");
            mSupportConfigWays = bundle.getBooleanArray("supportConfigWays");
        }
    }

    @Override
    protected void initViewData() {
        ((TextView)findViewById(R.id.tv_title)).setText(R.string.ezviz_add_dev_title_three);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // This is the only dispatch point for the three message codes. It always returns true to
        // mark the message as handled.
        switch (msg.what) {
            case PREPARE_ADD_DEVICE_TO_PLATFORM:
                if (mHandler != null) {
                    ///切换界面前先停止所有方式配网
                    EZOpenSDK.getInstance().stopAPConfigWifiWithSsid();
                    // Both modes are stopped because this class does not record which one it
                    // started.
                    EZOpenSDK.getInstance().stopConfigWiFi();

                    //开始添加
                    mHandler.removeCallbacksAndMessages(null);
                    // Clearing every queued message and callback also ends the animation loop and
                    // any pending toast or finish. After one second the completion screen opens
                    // with the same "data" bundle, and this activity is not finished here.
                    Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                        Intent intent = getIntent();
                        if (intent.hasExtra("data")) {
                            Bundle bundle = intent.getBundleExtra("data");
                            Intent jumpIntent = new Intent(this, EzvizAddDeviceCompleteActivity.class);
                            jumpIntent.putExtra("data", bundle);
                            startActivity(jumpIntent);
                        }
                    });
                }
                break;
            case WIFI_CONFIG:
                // Looks up the stored account for the current user name. Without it, a
                // parameter-error hint is shown and the screen closes after one second.
                ObjEzvizUser user = new DaoEzvizUser().query(UserCache.getUserName());
                if (user == null) {
                    ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.param_error));
                    Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> finish());
                    return true;
                }
                // The token is set before any configuration starts. For example, {true, true,
                // false} skips index 2, finds index 1 and starts smart mode through
                // wifiOrWaveConfig(true), while {true, false, false} falls through to access-point
                // mode.
                EzvizSDKUtils.setAccessToken(user.getToken());
                //根据设备支持的配网方式，选择首选配网方式
                if (mSupportConfigWays[2]) {
                    wifiOrWaveConfig(false);
                } else if (mSupportConfigWays[1]) {
                    wifiOrWaveConfig(true);
                } else if (mSupportConfigWays[0]) {
                    //热点配网
                    apConfig();
                }
                break;
            case CONFIG_NET_ANIMATION_START:
                // arg1 picks the frame: 1 and 2 select the second and third images, and anything
                // else, normally 0, selects the first.
                switch (msg.arg1) {
                    case 1:
                        mIvConfigWifiBg.setImageResource(R.drawable.bg_add_device_wifi2);
                        break;
                    case 2:
                        mIvConfigWifiBg.setImageResource(R.drawable.bg_add_device_wifi3);
                        break;
                    default:
                        mIvConfigWifiBg.setImageResource(R.drawable.bg_add_device_wifi1);
                        break;
                }
                // Reschedules itself every 500 ms with the next index. From arg1 = 2 the
                // pre-increment gives 3, and 3 % 3 = 0, so the frames cycle 0, 1, 2, 0 until the
                // queue is cleared.
                mHandler.sendMessageDelayed(CONFIG_NET_ANIMATION_START, ++msg.arg1 % 3, 500);
                break;
        }
        return true;
    }

    /**
     * 热点配网
     */
    private void apConfig() {
        // The device hotspot name and password are built from the serial number and the
        // verification code. The prefix depends on whether the device type contains "CTQ": for
        // serial S and code V, a normal device gets "EZVIZ_S" and "EZVIZ_V", and a CTQ device gets
        // "SoftAP_S" and "SoftAP_V".
        String apWifiSsid = null, apWifiPwd = null;
        if (mDeviceType.contains("CTQ")) {//CTQ设备wifi连接特殊处理
            apWifiSsid = "SoftAP_" + mSerialNo;
            apWifiPwd = "SoftAP_" + mVeryCode;
        } else {//普通设备wifi连接
            // "EZVIZ_" + 序列号
            apWifiSsid = "EZVIZ_" + mSerialNo;
            // "EZVIZ_" + 验证码
            apWifiPwd = "EZVIZ_" + mVeryCode;
        }

        EZOpenSDK.getInstance().startAPConfigWifiWithSsid(mSsid, mPwd, mSerialNo, mVeryCode,
                apWifiSsid, apWifiPwd, true, new APWifiConfig.APConfigCallback() {
                    @Override
                    public void onSuccess() {
                        // Success is only logged. The move to the next screen happens in onInfo,
                        // when the platform connection is reported.
                        LogUtils.d("========== 萤石摄像头设备配网成功 ============");
                    }

                    @Override
                    public void onInfo(int code, String info) {
                        // Only the platform-connected info code starts the hand-off, and every
                        // other info code is ignored.
                        if (code == EZConfigWifiInfoEnum.CONNECTED_TO_PLATFORM.code){
                            if (mHandler != null) {
                                //配网就绪，开始添加设备
                                mHandler.sendEmptyMessage(PREPARE_ADD_DEVICE_TO_PLATFORM);
                                LogUtils.d("========== 萤石摄像头设备添加平台成功 ============");
                            }
                        }
                    }

                    @Override
                    public void OnError(int code) {
                        String errorHint;
                        // Maps the SDK error code to a hint string, and any code not listed gets
                        // the generic unknown-error text.
                        switch (code) {
                            case 1:
                                errorHint = getString(R.string.param_error);
                                break;
                            case 2:
                                errorHint = getString(R.string.ap_config_pwd_error);
                                break;
                            case 3:
                                errorHint = getString(R.string.ap_connect_abnormal);
                                break;
                            case 4:
                                errorHint = getString(R.string.ap_search_wifi_error);
                                break;
                            case 15:
                                errorHint = getString(R.string.time_out);
                                break;
                            case 111:
                                // For code 111 nothing is shown while the phone is still on the
                                // target network. Otherwise control falls through to default and
                                // shows the unknown-error hint.
                                String[] wifiSsid = NetWorkUtils.getWifiSsid(EzvizAddDeviceStepThreeActivity.this);
                                if (mSsid.equals(wifiSsid[0])) {
                                    //手机仍连在目标wifi上时不提示
                                    return;
                                }
                            default:
                                errorHint = getString(R.string.unknow_abnormal);
                                break;
                        }
                        // The hint is copied into a final local for the lambdas. The toast and the
                        // finish are posted through mHandler so they run on its thread, one second
                        // apart.
                        if (mHandler != null) {
                            final String hint = errorHint;
                            mHandler.post(() -> ToastUtils.showHintInBottomShot(getApplication(), hint));
                            mHandler.postDelayed(() -> finish(), 1000);
                        }
                    }
                });
    }

    /**
     * 通过startConfigWifi进行配网
     */
    private void wifiOrWaveConfig(boolean isWave) {
        // When isWave is true the SDK smart mode is used; otherwise the mode value 3 is passed as
        // it is.
        int configMode = isWave ? EZConstants.EZWiFiConfigMode.EZWiFiConfigSmart : 3;
        EZOpenSDK.getInstance().startConfigWifi(getApplicationContext(), mSerialNo, mSsid, mPwd,
                configMode, new EZOpenSDKListener.EZStartConfigWifiCallback() {
                    @Override
                    public void onStartConfigWifiCallback(String serialStr, EZConstants.EZWifiConfigStatus status) {
                        switch (status) {
                            case DEVICE_WIFI_CONNECTED://设备已连接wifi
                                break;
                            case DEVICE_PLATFORM_REGISTED://添加到萤石平台成功
                                if (mHandler != null) {
                                    //配网就绪，开始添加
                                    mHandler.sendEmptyMessage(PREPARE_ADD_DEVICE_TO_PLATFORM);
                                    LogUtils.d("========== 萤石摄像头设备添加平台成功 ============");
                                }
                                break;
                            // On timeout, or on any status not listed here, a hint is shown and
                            // the screen closes one second later.
                            case TIME_OUT:
                                if (mHandler != null) {
                                    mHandler.post(() -> ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.add_dev_time_out)));
                                    mHandler.postDelayed(() -> finish(), 1000);
                                }
                                break;
                            default:
                                if (mHandler != null) {
                                    mHandler.post(() -> ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.unknow_abnormal)));
                                    mHandler.postDelayed(() -> finish(), 1000);
                                }
                                break;
                        }
                    }
                });
    }

    @OnClick({R.id.iv_left})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Stops both modes every time the screen leaves the foreground, including when the completion
     * screen opens. SDK exceptions are printed and swallowed so the lifecycle call always
     * completes.
     */
    @Override
    protected void onStop() {
        super.onStop();
        //停止所有方式配网
        try {
            EZOpenSDK.getInstance().stopAPConfigWifiWithSsid();
            EZOpenSDK.getInstance().stopConfigWiFi();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.mHandler != null) {
            this.mHandler.destroy();
            this.mHandler = null;
        }
    }
}
