/*
 * Shows the Wi-Fi signal value reported for one device. initData shows a loading dialog, builds a
 * device instance from the "devId" intent extra and asks DeviceManager for the signal through
 * mWifiSignalListener. The listener then either writes the value into tvWifiSignal or shows an
 * error toast. In both cases it releases the device instance and closes the dialog. The activity's
 * own onDestroy releases the instance again if the field is still set.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.smartapp.home.tuya.sdk.DeviceManager;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.api.WifiSignalListener;

public class TyDeviceHeightSettingActivity extends BaseActivity {
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.tv_wifi_signal)
    TextView tvWifiSignal;
    private IThingDevice iTuyaDevice;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_ty_device_height_setting);
        loadView();
        initWindowBar();
    }

    @Override
    protected void initData() {
        // Either callback of mWifiSignalListener closes this dialog once the request finishes.
        showDoingDialog(getString(R.string.doingLoding), 5000);
        String id = getIntent().getStringExtra("devId");
        // If the extra is absent, id is null and is passed on to the SDK unchanged.
        iTuyaDevice = ThingHomeSdk.newDeviceInstance(id);
        DeviceManager.getmInstance().requestWifiSignal(iTuyaDevice, mWifiSignalListener);
    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(getString(R.string.hightSeting));
    }

    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(v -> finish());
    }

    /**
     * Both callbacks release iTuyaDevice after its single request but leave the field non-null, so
     * the activity's onDestroy later calls onDestroy on the same instance once more.
     */
    WifiSignalListener mWifiSignalListener = new WifiSignalListener() {
        @Override
        public void onSignalValueFind(String signal) {
            iTuyaDevice.onDestroy();
            tvWifiSignal.setText(signal);
            dismissDoingDialog();
        }

        @Override
        public void onError(String errorCode, String errorMsg) {
            iTuyaDevice.onDestroy();
            dismissDoingDialog();
            // The user sees the failure text followed by two spaces and errorMsg; errorCode goes
            // only to the log.
            ToastUtils.showHintInBottomShot(mContext,getString(R.string.failed_to_load_data) + "  " + errorMsg);
            LogUtils.d("获取WiFi信号强度错误--->errorCode={},errorMsg={}", errorCode, errorMsg);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData has set the field; clearing
        // it drops the reference.
        if (iTuyaDevice != null) {
            iTuyaDevice.onDestroy();
            iTuyaDevice = null;
        }
    }
}
