/*
 * Shows a device's system settings screen: it reads devId from the launching intent, looks up the
 * device bean, and, depending on the current home's role, queries firmware upgrade info and
 * gateway migration support through the cloud SDK. Upgrade results from the mesh callback and from
 * the OTA callback both feed one routine that toggles the upgrade hint. Row taps open several
 * screens. The device info screen opens directly. The update screen's return triggers a recheck
 * via the isUpdateDevice flag in onStart. Factory reset deletes local records and returns to the
 * main family screen. The migration screen is chosen by the reported transfer status. SDK handles
 * created here are released in onDestroy.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.smartapp.home.db.dao.TyDeviceDao;
import com.pritatec.smartapp.home.tuya.event.TyDeviceChangeEvent;
import com.pritatec.smartapp.home.tuya.sdk.DeviceManager;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.MainActivityFamily;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.android.blemesh.bean.BLEUpgradeBean;
import com.calverex.smart.android.device.bean.UpgradeInfoBean;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.device.DeviceBusinessDataManager;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IGetOtaInfoCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.api.IThingOta;
import com.calverex.smart.sdk.api.bluemesh.IRequestUpgradeInfoCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TyDeviceSystemSettingActivity extends BaseActivity {

    @BindView(R.id.ll_device_info)
    LinearLayout llDeviceInfo;
    @BindView(R.id.ll_device_upgrade)
    LinearLayout llDeviceUpgrade;
    @BindView(R.id.ll_restore_factory)
    LinearLayout llRestoreFactory;
    @BindView(R.id.ll_migration_gateway)
    LinearLayout llMigrationGateway;
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.tv_device_upgrade)
    TextView tvDeviceUpgrade;


    /**
     * Set when the update screen is opened so the next onStart re-queries upgrade info; cleared
     * there so other restarts skip the query.
     */
    private boolean isUpdateDevice = false;
    private String devId;
    private DeviceBean mDeviceBean;
    /**
     * Created lazily for non-mesh devices and reused across rechecks; released and nulled in
     * onDestroy.
     */
    IThingOta iTuyaOta;
    /**
     * Created fresh for each confirmed reset; both the reset callback and onDestroy call onDestroy
     * on it.
     */
    IThingDevice iTuyaDevice;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_ty_device_system_setting);
        loadView();
        initWindowBar();

    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initData() {
        titleNormalHint.setText(getString(R.string.systemSeting));
        Intent intent = getIntent();
        devId = intent.getStringExtra("devId");
        // The bean is read once here and later dereferenced by requestDeviceUpgradeInfo and the
        // click handlers, so devId must name a device the manager knows.
        mDeviceBean = DeviceManager.getmInstance().getDeviceBean(devId);


        int role = FamilyManager.getInstance().getCurrentHome().getRole();
        // Role 0 hides the upgrade and factory-reset rows and skips the firmware query; any other
        // role queries upgrade info behind a five-second loading dialog.
        if (role == 0) {
            llDeviceUpgrade.setVisibility(View.GONE);
            llRestoreFactory.setVisibility(View.GONE);
        } else {
            //检查固件版本
            showDoingDialog(getString(R.string.doingLoding), 5000);
            requestDeviceUpgradeInfo();
        }

        //检查网关迁移权限
        showDoingDialog(getString(R.string.doingLoding), 5000);
        // The migration support query runs only for non-zero roles; the migration row keeps its
        // layout visibility unless the listener reports support.
        if (FamilyManager.getInstance().getCurrentHome().getRole() != 0) {
            DeviceBusinessDataManager.getInstance().getMigrationManager().isSupportedMigrationWithGwId(devId, supportedMigrationListener);
        }


    }

    private void requestDeviceUpgradeInfo() {
        // Mesh devices use the mesh upgrade request, all others an OTA instance; both paths end in
        // checkUpgradeInfo on success.
        if (mDeviceBean.isBlueMesh()) {
            //Mesh
            ThingHomeSdk.getMeshInstance().requestUpgradeInfo(devId, iRequestUpgradeInfoCallback);
        } else {
            //普通设备
            if (iTuyaOta == null) {
                iTuyaOta = ThingHomeSdk.newOTAInstance(devId);
            }
            DeviceManager.getmInstance().getDeviceUpGrades(iTuyaOta, iGetOtaInfoCallback);
        }
    }

    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(v -> finish());
        llDeviceInfo.setOnClickListener(v -> {
            // The device's isZigBeeWifi value is passed to the info screen as isNetDevice.
            boolean netDevice = mDeviceBean.isZigBeeWifi();
            Intent deviceInfoIntent = new Intent(mContext, TyDeviceInfoActivity.class);
            deviceInfoIntent.putExtra("devId", devId);
            deviceInfoIntent.putExtra("isNetDevice", netDevice);
            startActivity(deviceInfoIntent);
        });
        llDeviceUpgrade.setOnClickListener(v -> {
            //固件升级显示的版本检测状态
            isUpdateDevice = true;
            Intent updateIntent = new Intent(mContext, TyDeviceUpdateActivity.class);
            updateIntent.putExtra("devId", devId);
            // Request code 907 pairs with onActivityResult, where result code 908 hides the
            // upgrade hint.
            startActivityForResult(updateIntent, 907);
        });
        llRestoreFactory.setOnClickListener(v -> {
            // The reset starts only after the confirmation dialog; the loading dialog then stays
            // until the result callback dismisses it.
            showNormalDialog(getString(R.string.restore_factory_hint), getString(R.string.Sure), v1 -> {
                dismissNormalDialog();
                showDoingDialog(getString(R.string.doingDelete), false);
                iTuyaDevice = ThingHomeSdk.newDeviceInstance(devId);
                DeviceManager.getmInstance().resetFactory(iTuyaDevice, devId, iResultCallback);
            });
        });
        llMigrationGateway.setOnClickListener(v -> {
            showDoingDialog(getString(R.string.doingLoding), 5000);
            DeviceBusinessDataManager.getInstance().getMigrationManager().getMigratedGwState(devId, migratedGwStateListener);
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on return from the update screen so the hint reflects any upgrade done there; the
        // flag is cleared first so later restarts don't repeat the query.
        if (isUpdateDevice) {
            isUpdateDevice = false;
            requestDeviceUpgradeInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 907/908 pair hides the hint here; the recheck started in onStart may later set
        // it again from fresh upgrade info.
        if (requestCode == 907 && resultCode == 908) {
            tvDeviceUpgrade.setVisibility(View.GONE);
        }
    }

    private void checkUpgradeInfo(List<? extends UpgradeInfoBean> upgradeInfoBeans) {
        // Scans in order: each entry without status 1 or 2 hides the hint, and the first with 1 or
        // 2 shows it and stops. For example, statuses [0, 2, 1] end visible after two entries,
        // while an empty list leaves the hint unchanged.
        for (int i = 0; i < upgradeInfoBeans.size(); i++) {
            UpgradeInfoBean infoBean = upgradeInfoBeans.get(i);
            LogUtils.d("设备信息--->currentVersion={}, version={}, type={}, upgradeStatus={}, typeDesc={}, timeout={}", infoBean.getCurrentVersion(), infoBean.getVersion(), infoBean.getType(), infoBean.getUpgradeStatus(), infoBean.getTypeDesc(), infoBean.getTimeout());
            // upgrade status 1 or 2 keeps the upgrade hint visible
            if (infoBean.getUpgradeStatus() == 1 || infoBean.getUpgradeStatus() == 2) {
                tvDeviceUpgrade.setVisibility(View.VISIBLE);
                break;
            } else {
                tvDeviceUpgrade.setVisibility(View.GONE);
            }
        }
        dismissDoingDialog();
    }

    /**
     * Mesh upgrade callback; its BLEUpgradeBean list is accepted by checkUpgradeInfo through the
     * wildcard parameter.
     */
    private final IRequestUpgradeInfoCallback iRequestUpgradeInfoCallback = new IRequestUpgradeInfoCallback() {

        @Override
        public void onSuccess(ArrayList<BLEUpgradeBean> arrayList) {
            checkUpgradeInfo(arrayList);
            dismissDoingDialog();
        }

        @Override
        public void onError(String errorCode, String errorMessage) {
            dismissDoingDialog();
            // On failure the hint keeps its previous visibility; only a toast and a log entry are
            // produced.
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.get_dev_upgrade_info_fail));
            LogUtils.d("获取蓝牙设备升级信息失败--->code={},error={}", errorCode, errorMessage);
        }
    };
    IGetOtaInfoCallback iGetOtaInfoCallback = new IGetOtaInfoCallback() {
        @Override
        public void onSuccess(List<UpgradeInfoBean> upgradeInfoBeans) {
            checkUpgradeInfo(upgradeInfoBeans);
            dismissDoingDialog();
        }

        @Override
        public void onFailure(String errorCode, String errorMessage) {
            dismissDoingDialog();

            ToastUtils.showHintInBottomShot(mContext, getString(R.string.get_dev_upgrade_info_fail));
            LogUtils.d("获取普通设备升级信息失败--->code={},error={}", errorCode, errorMessage);
        }
    };

    IResultCallback iResultCallback = new IResultCallback() {
        @Override
        public void onError(String code, String error) {
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.restore_factor_fail) + "  " + error);
            // The device handle is released on both outcomes of the reset.
            iTuyaDevice.onDestroy();

            dismissDoingDialog();

            LogUtils.d("设备恢复出厂失败--->code={},error={}", code, error);
        }

        @Override
        public void onSuccess() {
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.restore_factor_success));

            iTuyaDevice.onDestroy();
            // An empty mesh id selects the net-device removal calls; otherwise the device and its
            // single DAO record are removed through the other pair of calls.
            if (TextUtils.isEmpty(mDeviceBean.getMeshId())){
                DeviceManager.getmInstance().deleteNetDevice(devId);
                TyDeviceDao.getInstance().deleteDeviceData(devId);
            }else {
                DeviceManager.getmInstance().deleteDevice(devId);
                TyDeviceDao.getInstance().deleteDeviceDataOne(devId);
            }

            // Other screens learn of the removal through this event before navigation to the main
            // family screen at its main page index.
            EventBus.getDefault().post(new TyDeviceChangeEvent(true,false));
            goToActivity(MainActivityFamily.class, "targetPage",
                    MainActivityFamily.mainPosition + "");
            dismissDoingDialog();
            finish();
        }
    };

    /**
     * Only a true result makes the migration row visible; false or failure leave it as is and just
     * close the loading dialog.
     */
    private final Business.ResultListener<Boolean> supportedMigrationListener = new Business.ResultListener<Boolean>() {
        @Override
        public void onFailure(BusinessResponse bizResponse, Boolean unUsed, String s) {
            LogUtils.d("查询该设备是否支持网关替换失败--->code={},msg={}", bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            dismissDoingDialog();
        }

        @Override
        public void onSuccess(BusinessResponse bizResponse, Boolean supported, String s) {
            if (supported) {
                llMigrationGateway.setVisibility(View.VISIBLE);
            }
            dismissDoingDialog();
        }
    };

    private final Business.ResultListener<Map<String, Object>> migratedGwStateListener = new Business.ResultListener<Map<String, Object>>() {
        @Override
        public void onFailure(BusinessResponse response, Map<String, Object> result, String errorCode) {
            LogUtils.d("检查当前网关状态失败--->code={}, msg={}", response.getErrorCode(), response.getErrorMsg());
            ToastUtils.showHintInBottomLong(TyDeviceSystemSettingActivity.this, response.getErrorMsg());
            dismissDoingDialog();
        }

        @Override
        public void onSuccess(BusinessResponse response, Map<String, Object> result, String errorCode) {
            // Exceptions from the map lookups or screen launches are logged and swallowed so the
            // dialog below is still dismissed.
            try {
                // A transferStatus of NONE opens the migration start screen. Any other value opens
                // the state screen with targetGwId, which String.valueOf turns into "null" when
                // the key is absent.
                if ("NONE".equals(result.get("transferStatus"))) {
                    // 网关替换开始
                    MigrationGateWayActivity.gotoMigrationGateWayActivity(TyDeviceSystemSettingActivity.this, devId);
                } else {
                    // 网关替换进行中
                    Object targetGwId = result.get("targetGwId");
                    Intent intent = MigrationGateWayStateActivity.getMigrationGateWayStateIntent(
                            TyDeviceSystemSettingActivity.this, devId, String.valueOf(targetGwId)
                    );
                    startActivity(intent);
                }
            } catch (Exception e) {
                LogUtils.d("获取网关状态异常--->msg={}", e.getMessage());

            }

            dismissDoingDialog();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks let teardown run whether or not each handle was ever created; nulling
        // them stops reuse after release.
        if (iTuyaOta != null) {
            iTuyaOta.onDestroy();
            iTuyaOta = null;
        }

        if (iTuyaDevice != null) {
            iTuyaDevice.onDestroy();
            iTuyaDevice = null;
        }
    }

}
