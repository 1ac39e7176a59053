/*
 * Debug screen for one device that shows its ids, MAC and IP, the phone's Wi-Fi name and IP, and a
 * text dump of the device's data points. It also lets the user send one data point value in local,
 * internet or automatic publish mode. initData must run before any send: it loads the cached
 * DeviceBean, creates the device handle and fills mapKeys with each data point's type, which
 * sendCommand uses to convert the typed value. Incoming data point reports are appended to a
 * shared buffer shown in the status text, and the listener is removed in onDestroy.
 */
package com.pritatec.smartapp.home.tuya.debug.view;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.NetWorkUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.enums.ThingDevicePublishModeEnum;

import java.util.HashMap;
import java.util.Map;

public class TyDebugDeviceInfoActivity extends BaseActivity {
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.tv_device_product_id)
    TextView tvDeviceProjectId;
    @BindView(R.id.tv_device_id)
    TextView tvDeviceId;
    @BindView(R.id.tv_device_mac)
    TextView tvDeviceMac;
    @BindView(com.horcrux.svg.R.id.tv_wifi_name)
    TextView tvWifiName;
    @BindView(R.id.tv_wifi_ip)
    TextView tvWifiIp;
    @BindView(R.id.tv_device_ip)
    TextView tvDeviceIp;
    @BindView(R.id.tv_device_dp_info)
    TextView tvDeviceDpInfo;
    @BindView(com.horcrux.svg.R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(com.horcrux.svg.R.id.tv_device_status)
    TextView tvDeviceStatus;
    @BindView(R.id.et_device_dp_code)
    EditText etDeviceDpCode;
    @BindView(R.id.et_device_dp_value)
    EditText etDeviceDpValue;
    @BindView(R.id.btn_local_network)
    Button btnDeviceLocalNetwork;
    @BindView(R.id.btn_internet_network)
    Button btnDeviceInternetNetwork;
    @BindView(R.id.btn_auto_network)
    Button btnDeviceAutoNetwork;
    /**
     * Cached bean for the id from the launching Intent; set in initData and read from then on.
     */
    private DeviceBean mDeviceBean;
    /**
     * Handle used for publishing commands; a separate handle, mDevice, carries the update
     * listener.
     */
    private IThingDevice iTuyaDevice;
    /**
     * Maps each data point id to the type name returned by getSchemaType, such as "bool" or "int";
     * filled by getDeviceSchemaBean and read by sendCommand.
     */
    private final Map<String, Object> mapKeys = new HashMap<>();


    /**
     * Does nothing when mContext is null. Otherwise the id travels as the "deviceId" extra that
     * initData reads back.
     */
    public static void gotoTyDebugDeviceInfoActivity(Context context, String deviceId) {
        if (context != null) {
            Intent intent = new Intent(context, TyDebugDeviceInfoActivity.class);
            intent.putExtra("deviceId", deviceId);
            context.startActivity(intent);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_ty_debug_device_info);
        loadView();
        initWindowBar();
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initData() {
        getWifiInfo();
        titleNormalHint.setText("设备信息");
        String deviceId = getIntent().getStringExtra("deviceId");
        // The cache must hold this id, because the lines below dereference the result without a
        // null check.
        mDeviceBean = FamilyManager.getInstance().getCacheDeviceBean(deviceId);
        iTuyaDevice = ThingHomeSdk.newDeviceInstance(deviceId);
        tvDeviceName.setText(mDeviceBean.getName());
        tvDeviceProjectId.setText(mDeviceBean.getProductId());
        tvDeviceId.setText(mDeviceBean.getDevId());
        tvDeviceIp.setText(mDeviceBean.getIp());
        tvDeviceMac.setText(mDeviceBean.getMac());
        // Must run before any send button is used, since it fills mapKeys; without it every value
        // would be sent as a string.
        getDeviceSchemaBean();
        //接入设备的所有 DP 对应的数据点
        mDeviceBean.getDpCodes();
        //接入设备的功能点集合
        mDeviceBean.getSchemaMap();
        tvDeviceMac.setText(mDeviceBean.getMac());
        // Listener registration uses this second device handle, which onDestroy unregisters.
        mDevice = ThingHomeSdk.newDeviceInstance(mDeviceBean.getDevId());
        if (mDevice != null) {
            mDevice.registerDevListener(iDevListener);
        }
    }

    @Override
    protected void initOnClick() {
        // Each copy uses the trimmed text currently shown, so an empty field copies nothing and
        // shows no toast.
        tvDeviceProjectId.setOnClickListener(view -> copyDeviceInfo(tvDeviceProjectId.getText().toString().trim(),"复制产品id成功"));
        tvDeviceId.setOnClickListener(view -> copyDeviceInfo(tvDeviceId.getText().toString().trim(),"复制设备id成功"));
        tvDeviceMac.setOnClickListener(view -> copyDeviceInfo(tvDeviceMac.getText().toString().trim(),"复制设备Mac成功"));
        // The last argument picks the publish mode in sendCommand: 1 local, 2 internet, 3
        // automatic. The code field is looked up as a data point id in mapKeys.
        btnDeviceLocalNetwork.setOnClickListener(v -> sendCommand(etDeviceDpCode.getText().toString().trim(),etDeviceDpValue.getText().toString().trim(),1));
        btnDeviceInternetNetwork.setOnClickListener(v -> sendCommand(etDeviceDpCode.getText().toString().trim(),etDeviceDpValue.getText().toString().trim(),2));
        btnDeviceAutoNetwork.setOnClickListener(v -> sendCommand(etDeviceDpCode.getText().toString().trim(),etDeviceDpValue.getText().toString().trim(),3));
        // Empties the shared report buffer and the status text, so later reports start a fresh
        // list.
        tvDeviceStatus.setOnClickListener(v -> {
            sb.delete(0,sb.length());
            tvDeviceStatus.setText(sb);
        });
    }

    /**
     * 获取设备的功能点集合
     */
    private void getDeviceSchemaBean() {
        // Entries whose schema type is empty are skipped in both the text and mapKeys, so their
        // ids get no type conversion when sending.
        Map<String, SchemaBean> deviceSchemaMap = mDeviceBean.getSchemaMap();
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, SchemaBean> entry : deviceSchemaMap.entrySet()) {
            SchemaBean schemaMapValue = entry.getValue();
            if(TextUtils.isEmpty(schemaMapValue.getSchemaType())){
                continue;
            }
            stringBuilder.append("DpId：").append(schemaMapValue.getId()).append("   ")
                    .append("功能点名称：").append(schemaMapValue.getName()).append("   ")
                    .append("标识符：").append(schemaMapValue.getCode()).append("   ")
                    .append("数据传输类型：").append(schemaMapValue.getMode()).append("   ")
                    .append("数据类型：").append(getSchemaType(schemaMapValue.schemaType)).append("   ")
                    .append("功能点属性：").append(schemaMapValue.property).append("\n\n");
            // Stores the converted name, so "value" is kept as "int" and "enum" as "string"; a
            // later entry with the same id would overwrite an earlier one.
            mapKeys.put(schemaMapValue.getId(), getSchemaType(schemaMapValue.schemaType));
        }
        tvDeviceDpInfo.setText(stringBuilder);
    }

    /**
     * Maps the schema type to the name used on screen and in sendCommand: "value" becomes "int"
     * and "enum" becomes "string". Anything else passes through unchanged, including null.
     */
    private String getSchemaType(String schemaType) {
        if ("value".equals(schemaType)) {
            return "int";
        }
        if ("enum".equals(schemaType)) {
            return "string";
        }
        return schemaType;
    }

    /**
     * Builds a one-entry JSON object from the data point id and value and publishes it in the
     * chosen mode; results arrive in iResultCallback. An empty code or value sends nothing and
     * shows no message.
     */
    private void sendCommand(String code, String value, int commandType) {
        Object finalValue = value;
        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(value)) {
            try {
                Object schemaType = mapKeys.get(code);
                // Converts by the stored type. For a bool point only the exact text "true" becomes
                // true, and anything else, such as "True" or "1", becomes false. An int point goes
                // through Integer.parseInt, so "25" for id "2" gives {"2":25}, while "2.5" throws
                // and is caught below. Other types and unknown ids are sent as the raw string.
                if ("bool".equals(schemaType)) {
                    finalValue = "true".equals(value);
                } else if ("int".equals(schemaType)) {
                    finalValue = Integer.parseInt(String.valueOf(value));
                }
                Map<String, Object> dps = new HashMap<>();
                dps.put(code, finalValue);
                String command = JSON.toJSONString(dps);
                LogUtils.d("发送控制命令 command={}", command);
                // A commandType other than 1, 2 or 3 logs the command but publishes nothing.
                if (commandType == 1) {
                    iTuyaDevice.publishDps(command, ThingDevicePublishModeEnum.ThingDevicePublishModeLocal, iResultCallback);
                } else if (commandType == 2) {
                    iTuyaDevice.publishDps(command, ThingDevicePublishModeEnum.ThingDevicePublishModeInternet, iResultCallback);
                } else if (commandType == 3) {
                    iTuyaDevice.publishDps(command, ThingDevicePublishModeEnum.ThingDevicePublishModeAuto, iResultCallback);
                }
            } catch (Exception e) {
                // Catches a failed int parse and anything thrown while building the JSON or
                // calling publishDps, and reports it as a toast instead of crashing.
                LogUtils.d("控制命令解析失败：message={}", e.getMessage());
                ToastUtils.showHintInBottomShot(this,"控制命令解析失败 " + e.getMessage());
            }
        }
    }

    /**
     * Shared by all three publish modes. It only reports the outcome, so the screen's state does
     * not change on success or error.
     */
    private final IResultCallback iResultCallback = new IResultCallback() {
        @Override
        public void onError(String code, String error) {
            ToastUtils.showHintInBottomShot(TyDebugDeviceInfoActivity.this,"控制命令发送失败 " + code + "  " + error);
            LogUtils.d("控制命令发送失败: code={}, message={}", code, error);
        }

        @Override
        public void onSuccess() {
            ToastUtils.showHintInBottomShot(TyDebugDeviceInfoActivity.this,"控制命令发送成功");
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against a null handle, since registration in initData is itself conditional.
        if (mDevice != null) {
            mDevice.unRegisterDevListener();
        }
    }

    IThingDevice mDevice;
    /**
     * Accumulates every data point report since the screen opened or the status text was last
     * tapped; onDpUpdate and the clear handler both use it.
     */
    StringBuilder sb = new StringBuilder();
    private final IDevListener iDevListener = new IDevListener() {
        @Override
        public void onDpUpdate(String devId, String dpStr) {
            // Each report goes on its own line and the whole buffer is shown again, so the text
            // holds the full history, not only the latest report.
            sb.append(dpStr).append("\n");
            if (null != tvDeviceStatus) {
                tvDeviceStatus.setText(sb);
            }
        }

        @Override
        public void onRemoved(String devId) {

        }

        @Override
        public void onStatusChanged(String devId, boolean online) {
        }

        @Override
        public void onNetworkStatusChanged(String devId, boolean status) {

        }

        @Override
        public void onDevInfoUpdate(String devId) {

        }
    };

    /**
     * Copies the text as a plain-text clip. An empty string returns early, and the toast shows
     * only when the clipboard service was obtained.
     */
    private void copyDeviceInfo(String copyContents,String toastContents){
        if(TextUtils.isEmpty(copyContents)){
            return;
        }
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", copyContents);
        if(null != clipboardManager){
            clipboardManager.setPrimaryClip(clipData);
            ToastUtils.showHintInBottomShot(this,toastContents);
        }
    }

    /**
     * 获取局域网ip与wifi名称
     */
    private void getWifiInfo() {
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, getString(R.string.permiss_hint_DW_dev));
        // Off Wi-Fi, both Wi-Fi fields keep their layout text. The first element of the returned
        // array is taken as the network name.
        if (NetWorkUtils.isWifi(this)) {
            String[] SSID = NetWorkUtils.getWifiSsid(this);
            tvWifiName.setText(SSID[0]);
            tvWifiIp.setText(getIp());
        }
    }

    /**
     * 获取ip地址
     */
    private String getIp() {
        WifiManager wifiManager = (WifiManager) this.getApplicationContext().getSystemService(WIFI_SERVICE);
        // With Wi-Fi switched off this returns an empty string instead of converting an address.
        if (!wifiManager.isWifiEnabled()) {
            return "";
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        return intToIp(ipAddress);
    }

    /**
     * Reads the int least significant byte first, so the low byte becomes the first octet:
     * 0x0100A8C0 gives 192.168.0.1. Masking with 0xFF after each shift keeps every octet in 0 to
     * 255 even when the int is negative. The local sb is a new builder and leaves the report
     * buffer field untouched.
     */
    private String intToIp(int ipInt) {
        StringBuilder ipBuilder = new StringBuilder();
        ipBuilder.append(ipInt & 0xFF).append(".");
        ipBuilder.append((ipInt >> 8) & 0xFF).append(".");
        ipBuilder.append((ipInt >> 16) & 0xFF).append(".");
        ipBuilder.append((ipInt >> 24) & 0xFF);
        return ipBuilder.toString();
    }
}
