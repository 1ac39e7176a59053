/*
 * Shows a device's id and lets the user copy it; for devices flagged as network devices it also
 * shows the IP and MAC address. initData reads "devId" and "isNetDevice" from the intent. Only for
 * network devices does it ask DeviceManager.requestWithApiName for details, and iTuyaDataCallback
 * parses the JSON reply into the IP and MAC views. initViewData hides those rows for other devices
 * and shows the id. The copy button puts the shown id text on the system clipboard.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.pritatec.smartapp.home.tuya.sdk.DeviceManager;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.sdk.api.IThingDataCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class TyDeviceInfoActivity extends BaseActivity {
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.tv_virtual_id)
    TextView tvVirtualId;
    @BindView(R.id.const_ip_address)
    ConstraintLayout constIpSddress;
    @BindView(R.id.tv_ip_address)
    TextView tvIpAddress;
    @BindView(R.id.const_mac_address)
    ConstraintLayout constMacAddress;
    @BindView(R.id.tv_mac_address)
    TextView tvMacAddress;
    @BindView(R.id.tvCopy)
    TextView tvCopy;
    private String devId;
    /**
     * Defaults to false when the extra is absent. initViewData reads this field and devId, so it
     * relies on initData having set them first.
     */
    private boolean isNetDevice;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_ty_device_info);
        loadView();
        initWindowBar();
    }

    @Override
    protected void initData() {
        devId = getIntent().getStringExtra("devId");
        isNetDevice = getIntent().getBooleanExtra("isNetDevice", false);
        // Devices that are not network devices make no request, so iTuyaDataCallback never runs
        // for them.
        if (isNetDevice)
            DeviceManager.getmInstance().requestWithApiName(devId, iTuyaDataCallback);
    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(getString(R.string.deviceInfo));
        if (!isNetDevice) {
            // INVISIBLE rather than GONE keeps the space of both rows in the layout.
            constIpSddress.setVisibility(View.INVISIBLE);
            constMacAddress.setVisibility(View.INVISIBLE);
        }
        tvVirtualId.setText(devId);
    }

    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(v -> finish());
        tvCopy.setOnClickListener(v -> {
            //获取剪贴板管理器：
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData clipData = ClipData.newPlainText("Label", tvVirtualId.getText().toString());
            // 将ClipData内容放到系统剪贴板里。
            if (clipboardManager != null) {
                // The success toast appears only after the clip was set; if no clipboard service
                // is returned, the click does nothing.
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.showHintInBottomLong(this, getString(R.string.copy_succeed));
            }
        });
    }

    /**
     * The reply arrives as a JSON string, and only its "ip" and "mac" keys are read.
     */
    IThingDataCallback<String> iTuyaDataCallback = new IThingDataCallback<String>() {
        @Override
        public void onSuccess(String result) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // optString does not throw for a missing key, so a reply without "mac" still sets
                // the IP text.
                String ipAddress = jsonObject.optString("ip");
                String macAddress = jsonObject.optString("mac");
                tvIpAddress.setText(ipAddress);
                tvMacAddress.setText(macAddress);
            } catch (JSONException e) {
                // A reply that cannot be parsed is only printed, and the IP and MAC views keep
                // their layout text.
                e.printStackTrace();
            }
        }

        @Override
        public void onError(String errorCode, String errorMessage) {
            // Failures are only logged; nothing is shown to the user and the rows keep their
            // layout text.
            LogUtils.d("获取IP与Mac地址失败--->errorCode={}, errorMessage={}", errorCode, errorMessage);
        }
    };
}
