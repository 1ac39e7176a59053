/*
 * Drives the last step of adding a device over Wi-Fi. It starts sending the Wi-Fi name, BSSID and
 * password to the device, then searches the local network for the device's serial number and shows
 * progress, failure or success. initData starts the sequence and the wave animation. Results come
 * back through the add-device callbacks registered in initView, which post message codes to a
 * Handler that updates the screen on the thread that created it. On success an EventBus event is
 * posted and the activity closes after two seconds; onDestroy stops both the network configuration
 * and the search.
 */
package com.smarthome.mili.mihome.family.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.SceneObjEntity;
import com.pritatec.milink.https.entity.UserDevInfoEntity;
import com.pritatec.milink.setnet.SetNetParam;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description
 * 配置设备（搜索并设置WIFI）
 */

public class HomeControlMenuSetNetThird extends BaseActivity implements HttpCallbackHelp.HttpCallbackAddDevice {

    @BindView(R.id.tv_addGwThird_testShow)
    TextView tvAddGwThirdTestShow;
    @BindView(R.id.iv_addGwThird_wifiBg)
    ImageView ivAddGwThirdWifiBg;
    @BindView(R.id.tv_addGwThird_hint)
    TextView tvAddGwThirdHint;
    @BindView(R.id.tv_addGwThird_hint2)
    TextView tvAddGwThirdHint2;
    @BindView(R.id.tv_addGwThird_success)
    TextView tvAddGwThirdSuccess;
    @BindView(R.id.tv_addGwThird_ing)
    TextView tvAddGwThirdIng;
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_stytle_normal)
    RelativeLayout titleStytleNormal;

    private String Tag = "HomeControlMenuSetNetThird";
    private String deviceId = "";//设备sn
    private String typeId = "";//设备类型
    private String wifiName = "";//wifi名称
    private String wifiBssid = "";//wifi BSSID
    private String wifiPwd = "";//wifi密码
    private Handler mHandler;
    /**
     * Becomes true only when the search finds no device; while it is false, the back button asks
     * for confirmation before closing.
     */
    private boolean isResult = false;

    /**
     * Message codes dispatched in initHandler; MSG_INIT, MSG_SEARCH and MSG_ADD only change the
     * hint text through setConnectState.
     */
    private final int MSG_INIT = 0x1000;  //初始化
    private final int MSG_SEARCH = 0x1001;  //搜索设备
    private final int MSG_ADD = 0x1002;  //添加设备
    private final int MSG_NONE = 0x1003;  //没有查找到设备
    private final int MSG_FAIL = 0x1004;
    private final int MSG_SUCCES = 0x1005;
    private final int MSG_EXISTED = 0x1006;//设备已经存在

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_add_device_gw_third);
        loadView();
        // Registers this activity as the receiver of the network-configuration and local-search
        // results handled in onDistributionNetworkIn and onSearchLocalDevice.
        HttpCallbackHelp.getInstance().registHttpCallbackAddDevice(this);
    }

    @Override
    protected void initData() {
        // The handler must exist before the animation is posted and before any callback can send
        // it a message.
        initHandler();
        //开启动画
        mHandler.postDelayed(waveAnimRunnable, 500);
        deviceId = getIntent().getStringExtra("deviceId");//设备sn
        typeId = getIntent().getStringExtra("typeId");//设备类型
        wifiName = getIntent().getStringExtra("name");//wifi名称
        wifiBssid = StringUtils.setString(getIntent().getStringExtra("wifiBssid"), "");//wifi BSSID
        wifiPwd = getIntent().getStringExtra("pwd");//wifi密码

        // Shows the state-1 hint text while configuration is starting; later messages move it to
        // state 2 or 3.
        setConnectState(1);
        String modelid = "";
        // Any failure in the lookup, including a missing device record, leaves modelid empty, and
        // configuration is still started with it.
        try {
            modelid = SQLiteHelpers.getObjDeviceForId(mContext, deviceId).getModelid();
        } catch (Exception e) {
        }
        LogUtils.d(Tag + "接收数据", "deviceId=" + deviceId + "    typeId=" + typeId + "    modelid=" + modelid + "    wifiName=" + wifiName);
        // Starts sending the network settings with a 60000 ms, that is 60 second, timeout; the
        // outcome arrives in onDistributionNetworkIn.
        MiLinkSuperApi.requestStartSetNetworkByModelId(modelid, new SetNetParam().setSsid(wifiName).setBssid(wifiBssid).setKey(wifiPwd).setTimeout(60000));
    }

    @Override
    protected void initViewData() {
        //网关
        tvAddGwThirdIng.setVisibility(View.GONE);
        tvAddGwThirdTestShow.setText(R.string.confiDeviceThird_gwHint);
        tvAddGwThirdHint2.setText(R.string.confiDeviceThird_gwDoing);
        titleNormalHint.setText(getString(R.string.setDeviceWifi));
    }

    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes at once after a result has been shown; otherwise the user must accept a
                // confirmation dialog first.
                if (isResult) {
                    finish();
                } else {
                    showNormalDialog(getString(R.string.addDeviceThird_gwHint1), getString(R.string.dialog_sure), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
            }
        });
    }

    //处理配网状态消息
    private void initHandler() {
        // Created without an explicit Looper, so it is bound to the thread running initData, and
        // all view updates below run on that thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_INIT:
                        setConnectState(0);
                        break;
                    case MSG_SEARCH:
                        setConnectState(2);
                        break;
                    case MSG_ADD:
                        setConnectState(3);
                        break;
                    case MSG_NONE://没有搜到设备的情况
                        // Lets the back button close without confirmation, since the attempt has
                        // ended.
                        isResult = true;
                        showToastB(R.string.notFondDevice);
                        tvAddGwThirdIng.setText(getString(R.string.notFondDevice));
                        showNormalDialog(getString(R.string.notFondDevice), getString(R.string.tryBack), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                        break;

                    case MSG_SUCCES://成功
                        tvAddGwThirdHint.setText("");
                        tvAddGwThirdHint.setVisibility(View.GONE);
                        tvAddGwThirdSuccess.setVisibility(View.VISIBLE);
                        tvAddGwThirdIng.setText(getString(R.string.confiDeviceSuccess));
                        showToastB(R.string.confiDeviceSuccess);
                        // Waits 2000 ms so the success text stays visible, then broadcasts an
                        // EventMessage with code 511 and closes.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //配置设备成功
                                EventBus.getDefault().post(new EventMessage("配置设备成功", 511));
                                finish();
                            }
                        }, 2000);
                        break;
                }
            }
        };
    }

    //设置状态显示
    public void setConnectState(int step) {
        // Maps step numbers 0 to 3 onto hint strings; any other number leaves the hint unchanged.
        switch (step) {
            case 0:
                tvAddGwThirdHint.setText(getString(R.string.doingPiPei));
                break;
            case 1:
                tvAddGwThirdHint.setText(getString(R.string.doingJieRu));
                break;
            case 2:
                tvAddGwThirdHint.setText(getString(R.string.doingSouSuo));
                break;
            case 3:
                tvAddGwThirdHint.setText(getString(R.string.doingTianJia));
                break;
        }
    }

    /**
     * Frame counter for waveAnimRunnable; it only grows, and the frame shown is num % 3.
     */
    int num = 0;
    //每500ms切换一次动画图片
    Runnable waveAnimRunnable = new Runnable() {
        @Override
        public void run() {
            num++;
            // num is incremented before the modulo, so the first run (num 1) shows frame 2, num 2
            // shows frame 3 and num 3 shows frame 1, and the cycle repeats.
            switch (num % 3) {
                case 0:
                    // typeId "010013" uses the wave drawables; every other type, including a null
                    // typeId, uses the Wi-Fi drawables.
                    if ("010013".equals(typeId)) {
                        ivAddGwThirdWifiBg.setBackgroundResource(R.drawable.bg_add_device_wave1);
                    } else {
                        ivAddGwThirdWifiBg.setBackgroundResource(R.drawable.bg_add_device_wifi1);
                    }
                    break;
                case 1:
                    if ("010013".equals(typeId)) {
                        ivAddGwThirdWifiBg.setBackgroundResource(R.drawable.bg_add_device_wave2);
                    } else {
                        ivAddGwThirdWifiBg.setBackgroundResource(R.drawable.bg_add_device_wifi2);
                    }
                    break;
                case 2:
                    if ("010013".equals(typeId)) {
                        ivAddGwThirdWifiBg.setBackgroundResource(R.drawable.bg_add_device_wave3);
                    } else {
                        ivAddGwThirdWifiBg.setBackgroundResource(R.drawable.bg_add_device_wifi3);
                    }
                    break;
                default:
                    break;
            }
            // Reposts itself, so the three frames cycle every 500 ms until onDestroy removes it.
            mHandler.postDelayed(this, 500);
        }
    };

    //activity finish
    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(waveAnimRunnable);
        // Stops both the local search and the configuration, covering an exit before either result
        // arrived.
        MiLinkSuperApi.requestStopSearchLocalDevice();
        MiLinkSuperApi.requestStopSetNetwork();
    }

    //搜索本地设备返回
    @Override
    public void onSearchLocalDevice(int code, UserDevInfoEntity deviceInfo, List<SceneObjEntity> sceneObjList) {

        LogUtils.d(Tag, "搜索设备返回:" + code + "---arg2=" + deviceInfo + "arg3=" + sceneObjList);
        // Configuration is stopped on every search result, whether or not the device was found.
        MiLinkSuperApi.requestStopSetNetwork();
        // A result code of 0 means the device was found, and only then is the search stopped; on
        // other codes it stays running until onDestroy stops it.
        if (code == 0) {
            MiLinkSuperApi.requestStopSearchLocalDevice();
            mHandler.sendEmptyMessage(MSG_SUCCES);
        } else {
            mHandler.sendEmptyMessage(MSG_NONE);
            getErrorMessage(code);
        }
    }

    //停止发送设备配网数据
    @Override
    public void onDistributionNetworkOut(int arg1) {

    }

    //开始发送设备配网数据
    @Override
    public void onDistributionNetworkIn(int code) {
        LogUtils.d(Tag, "onDistributionNetworkIn--->>>arg1=" + code);
        // Code 0 means the settings were sent, so the search for the device's serial number
        // begins; its outcome arrives in onSearchLocalDevice.
        if (code == 0) {
            MiLinkSuperApi.requestSearchLocalDeviceBySN(deviceId);
            LogUtils.d(Tag, "onDistributionNetworkIn--->>>deviceId=" + deviceId);
        } else {
            //失败
            getErrorMessage(code);
            // On a nonzero code no search is started; the screen shows that no device was found.
            mHandler.sendEmptyMessage(MSG_NONE);
        }
    }
}
