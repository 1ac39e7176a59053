/*
 * Shows the firmware upgrade state of one device and runs its upgrade. initData reads the device
 * id, looks up its DeviceBean, opens a loading dialog and requests upgrade info, either through
 * the mesh instance (Bluetooth mesh) or an OTA instance. Both info callbacks feed
 * refreshUpgradeInfoUi, which fills up to two firmware panels and sets totalUpgradeStatus; the
 * start button reads that state before calling showDownloadDialog. When no dialog is open,
 * showDownloadDialog starts a BLE or SDK OTA. Progress, success and failure callbacks are posted
 * to the main-thread handler, which updates the dialog and state and requests the info again.
 * onDestroy releases the OTA instance and drops pending messages.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.smartapp.home.tuya.dialog.DownloadDialog;
import com.pritatec.smartapp.home.tuya.sdk.DeviceManager;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.android.ble.api.OnBleUpgradeListener;
import com.calverex.smart.android.blemesh.bean.BLEUpgradeBean;
import com.calverex.smart.android.device.bean.UpgradeInfoBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IGetOtaInfoCallback;
import com.calverex.smart.sdk.api.IOtaListener;
import com.calverex.smart.sdk.api.IThingOta;
import com.calverex.smart.sdk.api.bluemesh.IRequestUpgradeInfoCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.OTAErrorMessageBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * @Desc：涂鸦 单设备固件升级界面
 */
public class TyDeviceUpdateActivity extends BaseActivity {
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_stytle_normal)
    RelativeLayout titleStytleNormal;
    @BindView(R.id.tv_ota_version_info)
    TextView tvOtaVersionInfo;

    @BindView(R.id.iv_noDevice_img)
    ImageView ivNoDeviceImg;
    @BindView(R.id.tv_noDevice_hint)
    TextView tvNoDeviceHint;
    @BindView(R.id.tv_noDevice_hint2)
    TextView tvNoDeviceHint2;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.ll_noDevice_view)
    LinearLayout llNoDeviceView;
    @BindView(R.id.ll_no_update)
    LinearLayout llNoUpdate;
    @BindView(R.id.tv_firmware_info1)
    TextView tvFirmwareInfo1;
    @BindView(R.id.tv_firmware_version1)
    TextView tvFirmwareVersion1;
    @BindView(R.id.tv_firmware_latest_version1)
    TextView tvFirmwareLatestVersion1;
    @BindView(R.id.tv_firmware_info2)
    TextView tvFirmwareInfo2;
    @BindView(R.id.tv_firmware_version2)
    TextView tvFirmwareVersion2;
    @BindView(R.id.tv_firmware_latest_version2)
    TextView tvFirmwareLatestVersion2;
    @BindView(R.id.tv_update_firmware_info1)
    TextView tvUpdateFirmwareInfo1;
    @BindView(R.id.tv_update_file_size1)
    TextView tvUpdateFileSize1;
    @BindView(R.id.tv_update_desc1)
    TextView tvUpdateDesc1;
    @BindView(R.id.tv_update_firmware_info2)
    TextView tvUpdateFirmwareInfo2;
    @BindView(R.id.tv_update_file_size2)
    TextView tvUpdateFileSize2;
    @BindView(R.id.tv_update_desc2)
    TextView tvUpdateDesc2;
    @BindView(R.id.ll_update)
    LinearLayout llUpdate;
    @BindView(R.id.tv_start_update)
    TextView tvStartUpdate;
    @BindView(R.id.rl_update)
    RelativeLayout rlUpdate;

    /**
     * Comes from the "devId" intent extra; used to look up the DeviceBean, to create OTA instances
     * and for the mesh info request.
     */
    private String devId;
    /**
     * Used only for devices that are not Bluetooth mesh. It is created lazily by
     * requestDeviceUpgradeInfo, destroyed and recreated by initTuyaOta before each upgrade start,
     * and destroyed in onDestroy.
     */
    IThingOta iTuyaOta;

    /**
     * Set by the mesh info callback to the first entry whose status is not 0. When no entry
     * qualifies it keeps its previous value, and if it is still null, showDownloadDialog starts no
     * BLE upgrade.
     */
    private BLEUpgradeBean bleUpgradeBean;
    private DownloadDialog downloadDialog;

    /**
     * Status of the first info entry. upgradeStatus2 takes the status of the second entry, and of
     * a later entry only while it is still 0. refreshUpgradeInfoUi treats any non-zero value as an
     * available upgrade.
     */
    private int upgradeStatus = 0;
    private int upgradeStatus2 = 0;
    private int totalUpgradeStatus = 0;//记录当前版本是否需要升级 0:不需要升级，1：需要升级，2：升级中;-1:获取升级信息超时或失败
    private static final int MSG_UPDATE_SUC = 1; // 设备升级成功
    private static final int MSG_UPDATE_FAILED = 2;
    private static final int MSG_UPDATING = 3; // 升级中
    /**
     * Tied to the main looper, so all view and dialog changes driven by the SDK listeners below
     * run on the UI thread, whatever thread those listeners are called on.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPDATE_SUC: // 设备固件升级成功
                    // Result code 908 tells the calling screen that an upgrade finished.
                    setResult(908);
                    //升级成功 刷新界面信息，弹窗提示 界面显示最新固件信息 去掉升级按钮和升级文案
                    dismissDownloadDialog();
                    ToastUtils.showHintInBottomShot(mContext, getString(R.string.hintUpSuccess));
                    // The state is set to 0 and the up-to-date layout is shown at once. The
                    // re-request that follows then replaces the version text and panels with the
                    // new firmware data.
                    totalUpgradeStatus = 0;
                    rlUpdate.setVisibility(View.GONE);
                    llNoUpdate.setVisibility(View.VISIBLE);
                    requestDeviceUpgradeInfo();
                    break;
                case MSG_UPDATE_FAILED: // 固件升级失败
                    // Setting 1 lets the start button proceed again. The re-request may then reset
                    // it from the fresh statuses.
                    totalUpgradeStatus = 1;
                    //重新获取设备固件信息
                    requestDeviceUpgradeInfo();
                    dismissDownloadDialog();
                    ToastUtils.showHintInBottomShot(mContext, getString(R.string.upgrading_faile));
                    break;
                case MSG_UPDATING: // 升级中
                    totalUpgradeStatus = 2;
                    // msg.obj carries the int progress. While the dialog is open, this only
                    // rewrites its title; for example, 42 gives the upgrading text followed by
                    // "42%".
                    showDownloadDialog("" + msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    private DeviceBean mDeviceBean;
    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_ty_device_update);
        loadView();
        initWindowBar();
    }

    @Override
    protected void initData() {
        titleNormalHint.setText(getString(R.string.deviceUp));
        tvNoDeviceHint.setText(getString(R.string.update_hint));
        devId = getIntent().getStringExtra("devId");
        // mDeviceBean is used without a null check in the click handler and in every request and
        // start path.
        mDeviceBean = DeviceManager.getmInstance().getDeviceBean(devId);
        // Dismissed by whichever info callback, success or failure, returns first.
        showDoingDialog(getString(R.string.doingLoding), 5000);
        //获取设备升级信息
        requestDeviceUpgradeInfo();
    }

    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(v->{
            finish();
        });
        tvStartUpdate.setOnClickListener(v->{
            // The online check comes before the state checks, so an offline device always gets the
            // offline hint.
            if (!mDeviceBean.getIsOnline()){
                ToastUtils.showHintInBottomShot(this, getString(R.string.device_offline_hint));
                return;
            }
            if (totalUpgradeStatus == -1){
                ToastUtils.showHintInBottomShot(mContext,getString(R.string.get_dev_upgrade_info_fail));
                return;
            }

            if (totalUpgradeStatus == 0){
                ToastUtils.showHintInBottomShot(mContext,getString(R.string.upNoHint));
                return;
            }

            // Uses "0" as the initial progress. With no dialog open, this call both starts the
            // upgrade and opens the progress dialog.
            showDownloadDialog("0");
        });

    }

    @Override
    protected void initViewData() {

    }

    /**
     * Gives each upgrade start a fresh OTA instance, destroying the previous one first so only one
     * instance is held at a time.
     */
    private void initTuyaOta() {
        // 蓝牙Mesh设备不需要初始化
        if (mDeviceBean.isBlueMesh()) return;

        if (iTuyaOta != null) {
            iTuyaOta.onDestroy();
        }
        iTuyaOta = ThingHomeSdk.newOTAInstance(devId);
    }



    /**
     * Picks the info source from isBlueMesh(). Mesh results go to iRequestUpgradeInfoCallback, and
     * others go to iGetOtaInfoCallback through the DeviceManager helper.
     */
    private void requestDeviceUpgradeInfo() {
        if (mDeviceBean.isBlueMesh()) {
            ThingHomeSdk.getMeshInstance().requestUpgradeInfo(devId, iRequestUpgradeInfoCallback);
        } else {
            // Reuses an existing OTA instance, so repeated refreshes after success or failure do
            // not create new ones.
            if (iTuyaOta == null){
                iTuyaOta = ThingHomeSdk.newOTAInstance(devId);
            }
            DeviceManager.getmInstance().getDeviceUpGrades(iTuyaOta,iGetOtaInfoCallback);
        }
    }



    ////////////////////////////////////////升级相关↓////////////////////////////////////////////////////////////////////

    /**
     * 获取设备升级信息回调
     */
    IGetOtaInfoCallback iGetOtaInfoCallback = new IGetOtaInfoCallback() {
        @Override
        public void onSuccess(List<UpgradeInfoBean> upgradeInfoBeans) {
            // The UI is filled before the loading dialog is dismissed. On failure the panels keep
            // their previous content and only a hint is shown.
            refreshUpgradeInfoUi(upgradeInfoBeans);
            dismissDoingDialog();
        }

        @Override
        public void onFailure(String code, String error) {
            totalUpgradeStatus = -1;
            dismissDoingDialog();
            ToastUtils.showHintInBottomShot(mContext,getString(R.string.get_dev_upgrade_info_fail));
            LogUtils.d("获取设备升级信息失败--->code={},error={}", code, error);
        }
    };

    /**
     * 蓝牙Mesh设备获取升级信息回调
     */
    private final IRequestUpgradeInfoCallback iRequestUpgradeInfoCallback = new IRequestUpgradeInfoCallback() {
        @Override
        public void onSuccess(ArrayList<BLEUpgradeBean> arrayList) {
            // Chooses the upgrade target before the UI refresh, because showDownloadDialog later
            // needs its type, version and url.
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i).getUpgradeStatus() != 0) {
                    bleUpgradeBean = arrayList.get(i);
                    break;
                }
            }
            // BLEUpgradeBean entries are accepted by refreshUpgradeInfoUi's List<? extends
            // UpgradeInfoBean> parameter, so both paths share one renderer.
            refreshUpgradeInfoUi(arrayList);
            dismissDoingDialog();
        }

        @Override
        public void onError(String errorCode, String errorMessage) {
            totalUpgradeStatus = -1;
            dismissDoingDialog();
            ToastUtils.showHintInBottomShot(mContext,getString(R.string.get_dev_upgrade_info_fail));
            LogUtils.d("获取蓝牙设备升级信息失败--->code={},error={}", errorCode, errorMessage);
        }
    };

    /**
     * 设备升级回调
     */
    IOtaListener iOtaListener = new IOtaListener() {
        @Override
        public void onSuccess(int otaType) {
            LogUtils.d("设备升级成功--->");
            handler.sendEmptyMessage(MSG_UPDATE_SUC);
        }

        @Override
        public void onFailure(int otaType, String code, String error) {
            // Each failure kind, including onFailureWithText and onTimeout, sends the same failure
            // message, so the user sees one failure hint for all of them.
            LogUtils.d("设备升级失败--->otaType={},code={},error={}", otaType, code, error);
            handler.sendEmptyMessage(MSG_UPDATE_FAILED);
        }

        @Override
        public void onFailureWithText(int otaType, String code, OTAErrorMessageBean otaErrorMessageBean) {
            LogUtils.d("onFailureWithText--->code={}", code);
            handler.sendEmptyMessage(MSG_UPDATE_FAILED);
        }

        @Override
        public void onProgress(int otaType, int progress) {
            LogUtils.d("设备升级中--->progress={}", progress);
            // A new Message per progress event carries the int progress as obj, which the handler
            // turns into the dialog title.
            Message msg = new Message();
            msg.what = MSG_UPDATING;
            msg.obj = progress;
            handler.sendMessage(msg);
        }

        @Override
        public void onTimeout(int otaType) {
            LogUtils.d("设备升级超时--->otaType={}", otaType);
            handler.sendEmptyMessage(MSG_UPDATE_FAILED);
        }

        @Override
        public void onStatusChanged(int otaStatus, int otaType) {
            LogUtils.d("设备升级状态改变--->status={}, otaType={}", otaStatus, otaType);
        }
    };


    /**
     * 蓝牙设备升级回调
     */
    private final OnBleUpgradeListener onBleUpgradeListener = new OnBleUpgradeListener() {
        @Override
        public void onUpgrade(int progress) {
            LogUtils.d("蓝牙类型设备升级中--->progress={}", progress);
            Message msg = new Message();
            msg.what = MSG_UPDATING;
            msg.obj = progress;
            Handler h = handler;
            if (h != null) {
                h.sendMessage(msg);
            }
        }

        @Override
        public void onSuccess() {
            LogUtils.d("蓝牙类型设备升级成功--->");
            Handler h = handler;
            if (h != null) {
                h.sendEmptyMessage(MSG_UPDATE_SUC);
            }
        }

        @Override
        public void onFail(String code, String msg) {
            LogUtils.d("蓝牙类型设备升级失败--->code={},error={}", code, msg);
            Handler h = handler;
            if (h != null) {
                h.sendEmptyMessage(MSG_UPDATE_FAILED);
            }
        }
    };

    private void dismissDownloadDialog() {
        if (null != downloadDialog) {
            downloadDialog.dismiss();
        }
    }

    /**
     * Has two roles. If the dialog is already showing, it only updates the percentage. Otherwise
     * it starts the upgrade for the device type and builds a new dialog. It returns early once the
     * activity is finishing, so no dialog is shown on a closing screen.
     */
    private void showDownloadDialog(String progress) {
        if (isFinishing()) {
            return;
        }
        if (null != downloadDialog && downloadDialog.isShowing()) {
            String title = String.format(Locale.CHINA, "%s%s%s", getString(R.string.ml_upgrading), progress, "%");
            downloadDialog.updateTitle(title);
        } else {
            if (mDeviceBean.isBlueMesh()) {
                if (bleUpgradeBean != null) {
                    // Starts the BLE OTA with the type, version and url from the entry chosen by
                    // the mesh info callback, keyed by the device uuid.
                    ThingHomeSdk.getBleManager().startBleOta(mDeviceBean.getUuid(),bleUpgradeBean.getType(),bleUpgradeBean.getVersion(), bleUpgradeBean.getUrl(), onBleUpgradeListener);
                }
            } else {
                initTuyaOta();
                if (iTuyaOta != null) {
                    // The listener is set before startOta so no early progress or result is
                    // missed.
                    iTuyaOta.setOtaListener(iOtaListener);
                    iTuyaOta.startOta();
                }
            }
            // The dialog is created after the start call. Its back action dismisses it and closes
            // the screen.
            downloadDialog = DownloadDialog.newBuilder(this).
                    setMessage(getString(R.string.downloadTip)).setTitleMsg(String.format(Locale.CHINA, "%s%s%s", getString(R.string.ml_upgrading), progress, "%"))
                    .setOnBackListener(dialog -> {
                        dismissDownloadDialog();
                        finish();
                    }).show();
        }
    }

    /**
     * Scales by powers of 1024 and keeps two decimals. For example, 1536 goes to the KB branch:
     * 1536 / 1024 = 1.5, giving "1.50 KB". Zero is handled first because the "#.00" pattern has no
     * integer digit and would print ".00".
     */
    private String fileSize(long size) {
        DecimalFormat fileFormat = new DecimalFormat("#.00");
        if (size == 0) {
            return "0 B";
        }
        if (size < 1024) {
            return fileFormat.format((double) size) + " B";
        } else if (size < 1048576) {
            return fileFormat.format((double) size / 1024) + " KB";
        } else if (size < 1073741824) {
            return fileFormat.format((double) size / 1048576) + " MB";
        } else {
            return fileFormat.format((double) size / 1073741824) + " GB";
        }
    }

    /**
     * Builds one version line per entry, using the latest version when present and the current
     * version otherwise. For example, an entry with current 1.0.0 and an empty latest version adds
     * "desc:  V1.0.0". Entry 0 fills panel 1 and later entries fill panel 2. The combined state is
     * 0 only when both recorded statuses are 0, and 1 otherwise.
     */
    private void refreshUpgradeInfoUi(List<? extends UpgradeInfoBean> upgradeInfoBeans) {
        // Hides the no-device view on every result, including an empty list. With an empty list,
        // the earlier statuses decide the layout and the version text becomes empty.
        llNoDeviceView.setVisibility(View.GONE);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < upgradeInfoBeans.size(); i++) {
            UpgradeInfoBean upgradeInfoBean = upgradeInfoBeans.get(i);
            if (TextUtils.isEmpty(upgradeInfoBean.getVersion())) {
                sb.append(upgradeInfoBean.getTypeDesc()).append(":  ").append("V").append(upgradeInfoBean.getCurrentVersion()).append("\n");
            } else {
                sb.append(upgradeInfoBean.getTypeDesc()).append(":  ").append("V").append(upgradeInfoBean.getVersion()).append("\n");
            }
            LogUtils.d("设备信息--->currentVersion={}, version={}, type={}, upgradeStatus={}, typeDesc={}, timeout={}", upgradeInfoBean.getCurrentVersion(),
                    upgradeInfoBean.getVersion(), upgradeInfoBean.getType(), upgradeInfoBean.getUpgradeStatus(), upgradeInfoBean.getTypeDesc(), upgradeInfoBean.getTimeout());

            // The order matters: showFirmwareInfo1 hides the panel 2 views, so entry 0 must be
            // handled before later entries reveal panel 2 again.
            if (i == 0) {
                upgradeStatus = upgradeInfoBean.getUpgradeStatus();
                showFirmwareInfo1(upgradeInfoBean.getTypeDesc(), upgradeInfoBean.getCurrentVersion(), upgradeInfoBean.getVersion());
                if (upgradeStatus != 0) {
                    showUpdateInfo1(upgradeInfoBean.getTypeDesc(), upgradeInfoBean.getFileSize(),upgradeInfoBean.getDesc());
                }
            } else {
                if (i == 1 || upgradeStatus2 == 0) {
                    upgradeStatus2 = upgradeInfoBean.getUpgradeStatus();
                }
                showFirmwareInfo2(upgradeInfoBean.getTypeDesc(), upgradeInfoBean.getCurrentVersion(), upgradeInfoBean.getVersion());
                if (upgradeInfoBean.getUpgradeStatus() != 0) {
                    showUpdateInfo2(upgradeInfoBean.getTypeDesc(), upgradeInfoBean.getFileSize(),upgradeInfoBean.getDesc());
                }
            }
        }
        if (upgradeStatus == 0 && upgradeStatus2 == 0) {
            //都不需要升级，显示最新版本
            totalUpgradeStatus = 0;
            rlUpdate.setVisibility(View.GONE);
            llNoUpdate.setVisibility(View.VISIBLE);
        } else {
            //显示要升级的版本号，和 去升级按钮
            totalUpgradeStatus = 1;
            rlUpdate.setVisibility(View.VISIBLE);
            llNoUpdate.setVisibility(View.GONE);
        }
        tvOtaVersionInfo.setText(sb);
    }

    /**
     * Called only for a non-zero status. It also hides the second update block, which a later
     * entry can show again through showUpdateInfo2.
     */
    private void showUpdateInfo1(String typeDesc, long fileSize, String desc) {
        tvUpdateFirmwareInfo1.setVisibility(View.VISIBLE);
        tvUpdateFileSize1.setVisibility(View.VISIBLE);
        tvUpdateDesc1.setVisibility(View.VISIBLE);
        tvUpdateFirmwareInfo2.setVisibility(View.GONE);
        tvUpdateFileSize2.setVisibility(View.GONE);
        tvUpdateDesc2.setVisibility(View.GONE);

        tvUpdateFirmwareInfo1.setText(typeDesc + ":");
        tvUpdateFileSize1.setText(getString(R.string.update_file_size) +
                fileSize(fileSize));
        tvUpdateDesc1.setText(getString(R.string.updata_type_desc)+desc);
    }

    private void showUpdateInfo2(String typeDesc, long fileSize, String desc) {
        tvUpdateFirmwareInfo2.setVisibility(View.VISIBLE);
        tvUpdateFileSize2.setVisibility(View.VISIBLE);
        tvUpdateDesc2.setVisibility(View.VISIBLE);
        tvUpdateFirmwareInfo2.setText(typeDesc + ":");
        tvUpdateFileSize2.setText(getString(R.string.update_file_size) +
                fileSize(fileSize));
        tvUpdateDesc2.setText(getString(R.string.updata_type_desc)+desc);
    }

    private void showFirmwareInfo1(String typeDesc, String currentVersion, String latestVersion) {
        tvFirmwareInfo1.setVisibility(View.VISIBLE);
        tvFirmwareVersion1.setVisibility(View.VISIBLE);
        tvFirmwareLatestVersion1.setVisibility(View.VISIBLE);
        tvFirmwareInfo2.setVisibility(View.GONE);
        tvFirmwareVersion2.setVisibility(View.GONE);
        tvFirmwareLatestVersion2.setVisibility(View.GONE);

        tvFirmwareInfo1.setText(typeDesc + ":");
        tvFirmwareVersion1.setText(getString(R.string.ml_current_version) + "V" + currentVersion);
        // A latest version of "0" or an empty one means nothing newer exists, so the "latest
        // version" text is shown instead of a version number.
        if ("0".equals(latestVersion) || TextUtils.isEmpty(latestVersion)) {
            tvFirmwareLatestVersion1.setText(getString(R.string.ml_version)+getString(R.string.latest_version));
        } else {
            tvFirmwareLatestVersion1.setText(getString(R.string.ml_version )+ "V" + latestVersion);
        }
    }

    private void showFirmwareInfo2(String typeDesc, String currentVersion, String latestVersion) {
        tvFirmwareInfo2.setVisibility(View.VISIBLE);
        tvFirmwareVersion2.setVisibility(View.VISIBLE);
        tvFirmwareLatestVersion2.setVisibility(View.VISIBLE);

        tvFirmwareInfo2.setText(typeDesc + ":");
        tvFirmwareVersion2.setText(getString(R.string.ml_current_version) + "V" + currentVersion);
        // Same rule as panel 1: "0" or an empty value shows the "latest version" text.
        if ("0".equals(latestVersion) || TextUtils.isEmpty(latestVersion)) {
            tvFirmwareLatestVersion2.setText(getString(R.string.ml_version)+getString(R.string.latest_version));
        } else {
            tvFirmwareLatestVersion2.setText(getString(R.string.ml_version )+ "V" + latestVersion);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (iTuyaOta != null) {
            iTuyaOta.onDestroy();
            iTuyaOta = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
