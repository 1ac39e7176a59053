/*
 * Drives the last step of adding a gateway-type device. It starts network setup or a direct local
 * search, animates a waiting screen, then reacts to SDK callbacks until the device is added to the
 * cloud. initData reads the QR code, Wi-Fi credentials and room from the Intent and calls
 * MiLinkSuperApi. Network-in leads to a local search, and a found device leads to a cloud add
 * request. Callbacks mostly post message codes to mHandler, which makes the UI changes and
 * finishes or navigates. isResult and deviceID are shared between the callbacks, the handler and
 * the back button, and initHandler must run before anything posts to mHandler.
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
import com.pritatec.smartapp.home.tuya.event.TyAccountTypeChangeEvent;
import com.pritatec.smartapp.main.app.AppFileManager;
import com.pritatec.smartapp.main.cache.PublicCache;
import com.pritatec.smartapp.main.cache.UserCache;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.pritatec.util.IOUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.object.ConstantClass;
import com.smarthome.mili.mihome.publics.utils.HelpUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

//网关第三个
public class AddDeviceGatewayThirdActivity extends BaseActivity implements HttpCallbackHelp.HttpCallbackAddDevice, HttpCallbackHelp.HttpCallbackAddSubDevice {


    @BindView(R.id.iv_addGwThird_wifiBg)
    ImageView ivAddGwThirdWifiBg;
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
    @BindView(R.id.tv_addGwThird_hint)
    TextView tvAddGwThirdHint;
    @BindView(R.id.tv_addGwThird_pointHint)
    TextView tvAddGwThirdPointHint;
    @BindView(R.id.tv_addGwThird_hintSb1)
    TextView tvAddGwThirdHintSb1;
    @BindView(R.id.tv_addGwThird_hintSb2)
    TextView tvAddGwThirdHintSb2;
    @BindView(R.id.tv_addGwThird_hint2)
    TextView tvAddGwThirdHint2;
    @BindView(R.id.tv_addGwThird_testShow)
    TextView tvAddGwThirdTestShow;

    /**
     * The QR-code string from the Intent; StringUtils.getCodeType later pulls its "type" and "mac"
     * parts.
     */
    private String code = "";
    private String typeId = "";
    private String wifiName = "";
    private String wifiBssid = "";
    private String deviceID = ""; //添加回调回来，设备ID
    private String wifiPwd = ""; //wifi密码
    /**
     * Becomes true on the not-found path or in onAddDevice; once true, the back button closes
     * without a confirmation dialog.
     */
    private boolean isResult = false; //是否返回结果了
    /**
     * Message codes for mHandler; MSG_INIT and MSG_SEARCH only change the status hint text.
     */
    private final int MSG_INIT = 0x1000;
    private final int MSG_SEARCH = 0x1001;
    private final int MSG_ADD = 0x1002;
    private final int MSG_NONE = 0x1003; //没有找到设备
    private final int MSG_FAIL = 0x1004; //添加绑定失败
    private final int MSG_SUCCES = 0x1005; //添加绑定成功
    private final int MSG_EXISTED = 0x1006; //设备已存在
    private Handler mHandler;
    /**
     * Taken from the Intent's "roomid", or UserCache.getRoomId() if parsing fails; the add request
     * uses it only when the cached room is 0, and it is always passed on to the completion screen.
     */
    private long roomidDev; //给哪个房间添加设备

    /**
     * Registers this activity with the HttpCallbackHelp singleton for both add-device and
     * add-sub-device results once the layout is inflated.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_add_device_gw_third);
        loadView();
        HttpCallbackHelp.getInstance().registHttpCallbackAddDevice(this);
        HttpCallbackHelp.getInstance().registHttpCallbackAddSubDevice(this);
    }

    /**
     * Registers again on each resume, which restores the add-device callback that onStop removes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        HttpCallbackHelp.getInstance().registHttpCallbackAddDevice(this);
        HttpCallbackHelp.getInstance().registHttpCallbackAddSubDevice(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        HttpCallbackHelp.getInstance().unRegistHttpCallbackAddDevice(this);
    }

    /**
     * The handler is created first because runTxt, posted here with a 500 ms delay, and every
     * callback post to mHandler.
     */
    @Override
    protected void initData() {
        initHandler();
        mHandler.postDelayed(runTxt, 500);
        code = getIntent().getStringExtra("code");
        wifiBssid = StringUtils.setString(getIntent().getStringExtra("wifiBssid"), "");
        typeId = getIntent().getStringExtra("typeId");
        wifiName = getIntent().getStringExtra("name"); //wifi的名称
        wifiPwd = getIntent().getStringExtra("pwd");
        // Long.parseLong throws for a missing or non-numeric extra, for example a null "roomid",
        // and the cached room is used instead.
        try {
            roomidDev = Long.parseLong(getIntent().getStringExtra("roomid"));
        } catch (Exception e) {
            roomidDev = UserCache.getRoomId();
        }
        setConnectState(1);
        // Type "020304" skips network setup and searches locally right away; all other types start
        // QR-code network setup with a timeout of 2*60*1000 = 120000 ms.
        if ("020304".equals(typeId)) {
            MiLinkSuperApi.requestSearchLocalDevice(code);
        } else {
            // Type "010013" also shows two extra hint views and, in setBgimg, uses the wave
            // images.
            if ("010013".equals(typeId)) {
                tvAddGwThirdHintSb1.setVisibility(View.VISIBLE);
                tvAddGwThirdHintSb2.setVisibility(View.VISIBLE);
            }
            SetNetParam setNetParam = new SetNetParam().setSsid(wifiName).setBssid(wifiBssid).setKey(wifiPwd).setTimeout(2 * 60 * 1000);
            MiLinkSuperApi.requestStartSetNetworkByQrCode(code, setNetParam);
        }
        LogUtils.d(TAG + "方法--获取的信息 code={}, typeId={}, wifiName={}, wifiBssid={}", code, typeId, wifiName, wifiBssid);
    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(getString(R.string.lock_add)
                + getString(DevHelp.getDeviceNameIdFromType(typeId)));
    }

    @Override
    protected void initOnClick() {
        // Before a result, the user must confirm leaving; after one, the screen closes directly.
        // Both paths first stop the runTxt loop.
        titleBackBack.setOnClickListener(v -> {
            if (isResult) {
                if (null != runTxt) {
                    mHandler.removeCallbacks(runTxt);
                }
                finish();
            } else {
                showNormalDialog(getString(R.string.addDeviceThird_gwHint1), getString(R.string.dialog_sure), view -> {
                    if (null != runTxt) {
                        mHandler.removeCallbacks(runTxt);
                    }
                    dismissNormalDialog();
                    finish();
                });
            }
        });
    }

    /**
     * Stops the self-reposting animation loop and tells the SDK to stop network setup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != runTxt) {
            mHandler.removeCallbacks(runTxt);
        }
        MiLinkSuperApi.requestStopSetNetwork();
    }

    /**
     * 设置背景图动画
     */
    private void setBgimg(int index) {
        // index comes from num % 3 in runTxt, so only 0, 1 and 2 occur; for example num 4 gives
        // index 1 and the second frame.
        int img = R.drawable.bg_add_device_wifi1;
        if ("010013".equals(typeId)) {
            img = R.drawable.bg_add_device_wave1;
            switch (index) {
                default:
                    img = R.drawable.bg_add_device_wave1;
                    break;

                case 1:
                    img = R.drawable.bg_add_device_wave2;
                    break;

                case 2:
                    img = R.drawable.bg_add_device_wave3;
                    break;
            }
        } else {
            img = R.drawable.bg_add_device_wifi1;
            switch (index) {
                default:
                    img = R.drawable.bg_add_device_wifi1;
                    break;

                case 1:
                    img = R.drawable.bg_add_device_wifi2;
                    break;

                case 2:
                    img = R.drawable.bg_add_device_wifi3;
                    break;
            }
        }
        ivAddGwThirdWifiBg.setBackgroundResource(img);
    }

    /**
     * A Handler built without a Looper argument uses the looper of the thread that calls
     * initHandler, so handleMessage runs on that thread.
     */
    private void initHandler() {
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

                    // Marks a result, shows the not-found text, then after 2 s posts the 810
                    // EventMessage and closes.
                    case MSG_NONE: //没有找到设备
                        isResult = true; //是否返回结果了
                        tvAddGwThirdIng.setText(getString(R.string.notFondDevice));
                        showToastC(getString(R.string.notFondDevice));
                        mHandler.postDelayed(() -> {
                            EventBus.getDefault().post(new EventMessage("添加设备成功", 810));
                            mHandler.removeMessages(0);
                            finish();
                        }, 2000);
                        break;

                    // isResult is not set here; onAddDevice sets it before sending this message.
                    case MSG_FAIL:
                        tvAddGwThirdIng.setText(getString(R.string.addDeviceFail));
                        showToastC(getString(R.string.addDeviceFail));
                        mHandler.postDelayed(() -> {
                            EventBus.getDefault().post(new EventMessage("添加设备成功", 810));
                            mHandler.removeMessages(0);
                            finish();
                        }, 2000);
                        break;

                    // Passes typeId, deviceID and roomidDev as text to
                    // AddDeviceGatewayCompleteActivity. This roomid can differ from the room used
                    // for the add when the cached room was non-zero.
                    case MSG_SUCCES:
                        setConnectState(4);
                        tvAddGwThirdIng.setText(getString(R.string.addDeviceSuccess));
                        Map<String, String> mapParams = new ConcurrentHashMap<>();
                        mapParams.put("typeId", typeId);
                        mapParams.put("deviceID", deviceID);
                        mapParams.put("roomid", "" + roomidDev);
                        EventBus.getDefault().post(new EventMessage("添加设备成功", 810));
                        goToActivity(AddDeviceGatewayCompleteActivity.class, mapParams);
                        finish();
                        break;

                    // The screen stays open until the user confirms the one-button dialog.
                    case MSG_EXISTED: //设备已存在
                        tvAddGwThirdIng.setText(getString(R.string.deviceAlreadyHave));
                        EventBus.getDefault().post(new EventMessage("添加设备成功", 810));
                        showNormalDialogOne(getString(R.string.deviceAlreadyHave), getString(R.string.iKnow), view -> {
                            dismissNormalDialog();
                            finish();
                        });
                        break;

                    default:
                        break;
                }
            }
        };
    }

    /**
     * 设置状态提示文字
     */
    public void setConnectState(int state) {
        // Hint text for states 0 to 4: 0 and 2 share the searching text, and 3 and 4 share the
        // adding text. Any other value leaves the hint unchanged.
        switch (state) {
            case 0:
                tvAddGwThirdHint.setText(getString(R.string.doingSouSuo));
                break;

            case 1:
                tvAddGwThirdHint.setText(getString(R.string.doingPiPei));
                break;

            case 2:
                tvAddGwThirdHint.setText(getString(R.string.doingSouSuo));
                break;

            case 3:
                tvAddGwThirdHint.setText(getString(R.string.doingTianJia));
                break;

            case 4:
                tvAddGwThirdHint.setText(getString(R.string.doingTianJia));
                break;
        }
    }

    /**
     * state == 0 starts the local search; any other value starts none and shows the not-found
     * result through MSG_NONE.
     */
    @Override
    public void onDistributionNetworkIn(int state){
        LogUtils.d(TAG + "回调--进入配网 arg1={}", state);
        if (state == 0) {
            String type = StringUtils.getCodeType(code, "type");
            // Types not in PRODUCT_SKU_DATA are searched with the code alone. Listed types also
            // need their product JSON file, and if it reads as empty, a dialog closes the screen
            // and posts the 810 EventMessage.
            if (!HelpUtils.isInclude(ConstantClass.PRODUCT_SKU_DATA, type)) {
                LogUtils.d(TAG + "请求--开始搜索设备 type={}, 二维码={}", type, code);
                MiLinkSuperApi.requestSearchLocalDevice(code);
            } else {
                String productJson = IOUtils.read(AppFileManager.getInstance().getProductFile(type));
                if (!StringUtils.isNoString(productJson)) {
                    LogUtils.d(TAG + "请求开始搜索设备: code={}, productJson={}", code, productJson);
                    MiLinkSuperApi.requestSearchLocalDevice(code, productJson);
                } else {
                    showNormalDialogOne(getString(R.string.confiJsonFail), getString(R.string.tryBack), view -> {
                        dismissNormalDialog();
                        finish();
                        EventBus.getDefault().post(new EventMessage("下载配置文件失败", 810));
                    });
                }
            }
        } else {
            mHandler.sendEmptyMessage(MSG_NONE);
        }
    }

    /**
     * @param deviceInfo 搜索到的设备信息
     *
     * @param sceneObjList 搜索到的场景列表，与设备信息一起传给云端
     */
    @Override
    public void onSearchLocalDevice(int state, UserDevInfoEntity deviceInfo,
            List<SceneObjEntity> sceneObjList) {
        LogUtils.d(TAG + "回调---搜索设备返回 arg1={}, arg2={}", state, deviceInfo);
        // Network setup is stopped as soon as any search result arrives, whether or not a device
        // was found.
        MiLinkSuperApi.requestStopSetNetwork();
        if (state == 0) {
            mHandler.sendEmptyMessage(MSG_ADD);
            try {
                // For model "020304", the SN is replaced by the QR code's "mac" part. Any
                // exception here is only printed, so the add request still goes out.
                if ("020304".equals(deviceInfo.getDev().getModelid())) {
                    String mac = StringUtils.getCodeType(code, "mac");
                    deviceInfo.getDev().setSn(mac);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The cached room wins unless it is 0; for example, cached 0 and Intent roomid 12 send
            // the add to room 12.
            long roomId = UserCache.getRoomId();
            MiLinkSuperApi.requestAddDevice(roomId == 0 ? roomidDev : roomId, deviceInfo, sceneObjList);
            LogUtils.d(TAG + "请求---添加设备到云端 roomId={}, arg2={}, arg3={}", UserCache.getRoomId(), deviceInfo,
                    sceneObjList);
        } else {
            mHandler.sendEmptyMessage(MSG_NONE);
        }
    }

    /**
     * Stops the local search and resets the hint to the searching text through MSG_INIT.
     */
    @Override
    public void onDistributionNetworkOut(int state) {
        LogUtils.d(TAG + "回调--退出配网 arg1={}", state);
        MiLinkSuperApi.requestStopSearchLocalDevice();
        mHandler.sendEmptyMessage(MSG_INIT);
    }

    @Override
    public void onAddDevice(final int status, String deviceID) {
        LogUtils.d(TAG + "回调--添加设备到云端 arg1={}, arg2={}", status, deviceID);
        // Runs for every status, not only on success.
        if (ConstantClass.AccountType == 3) {
            EventBus.getDefault().post(new TyAccountTypeChangeEvent(false, 1));
        }
        // Both are stored before any message is sent, so the success branch of the handler reads
        // the new deviceID.
        isResult = true;
        this.deviceID = deviceID;
        // Status 0 counts as success and 4006 as already existing; any other status fails and is
        // passed to getErrorMessage.
        if (status == 0) {
            mHandler.sendEmptyMessage(MSG_SUCCES);
            // The guide flag is set to the start value unless it already equals the success text.
            if (typeId.equals("014006") || typeId.equals("014007")) { //红外转发中心
                String infraredGuide = PublicCache.getInfraredGuide();
                if (!infraredGuide.isEmpty() && infraredGuide.equals(getString(R.string.guideSuccess))) {
                } else {
                    PublicCache.setInfraredGuide(getString(R.string.startGuide));
                }
            }
        } else if (status == 4006) {
            mHandler.sendEmptyMessage(MSG_EXISTED);
        } else {
            mHandler.sendEmptyMessage(MSG_FAIL);
            getErrorMessage(status);
        }
    }

    /**
     * Every 500 ms it increments num, rotates three background frames and shows one to five dots:
     * num 1 gives "..", num 4 gives ".....", and num 5 wraps back to ".". It reposts itself, so it
     * runs until removeCallbacks is called.
     */
    private Runnable runTxt = new Runnable() {
        private int num = 0;
        private String txtStr = "";

        @Override
        public void run() {
            num++;
            setBgimg(num % 3);
            switch (num % 5) {
                case 0:
                    txtStr = ".";
                    break;

                case 1:
                    txtStr = "..";
                    break;

                case 2:
                    txtStr = "...";
                    break;

                case 3:
                    txtStr = "....";
                    break;

                case 4:
                    txtStr = ".....";
                    break;
            }
            tvAddGwThirdPointHint.setText(txtStr);
            mHandler.postDelayed(this, 500);
        }
    };
}
