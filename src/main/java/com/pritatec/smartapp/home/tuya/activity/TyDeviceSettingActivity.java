/*
 * Shows and edits the settings of one device, named by the "devId" intent extra: rename, room,
 * sharing, advanced and system setup, a favourite toggle, grouping, multi-control, a network check
 * and removal. initData loads the current home, the device and room beans and an IThingDevice
 * handle, all keyed on devId. initViewData then shows or hides rows by device type, home role,
 * product id and build flavour. initOnClick wires each row to a screen or an action. Results come
 * back through onActivityResult (a new name), the removal callback and two main-thread EventBus
 * subscribers. onDestroy releases the device handle.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.pritatec.smartapp.home.db.dao.TyDeviceDao;
import com.pritatec.smartapp.home.tuya.event.TyDeviceChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TyRoomChangeEvent;
import com.pritatec.smartapp.home.tuya.sdk.DeviceManager;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.widget.utils.BuildConfigUtils;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.InputDeviceName;
import com.smarthome.mili.mihome.family.activity.MainActivityFamily;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.ActivityManageUtils;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.netdiagnosis.panel.activity.NetworkCheckActivity;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.control.plug.api.IPluginControlService;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TyDeviceSettingActivity extends BaseActivity {
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.const_deviceName)
    ConstraintLayout constDeviceName;
    @BindView(R.id.img_device_name)
    ImageView imgDeviceName;
    @BindView(R.id.tv_device_room_place)
    TextView tvDeviceRoomPlace;
    @BindView(R.id.const_device_place)
    ConstraintLayout constDevicePlace;
    @BindView(R.id.const_device_share)
    ConstraintLayout constDeviceShare;
    @BindView(R.id.const_advanced_setup)
    ConstraintLayout constAdvancedSetup;
    @BindView(R.id.const_advanced_setup_main)
    ConstraintLayout constAdvancedSetupMain;
    @BindView(R.id.tv_advanced_setup_hint)
    TextView tvAdvancedSetupHint;
    @BindView(R.id.tv_system_setup_hint)
    TextView tvSystemSetupHint;
    @BindView(R.id.const_system_setup)
    ConstraintLayout constSystemSetup;
    @BindView(R.id.const_system_setup_main)
    ConstraintLayout constSystemSetupMain;
    @BindView(R.id.tv_remove_device)
    TextView tvRemoveDevice;
    @BindView(R.id.img_common_device)
    ImageView imgCommonDevice;
    @BindView(R.id.const_common_device)
    ConstraintLayout constCommonDevice;
    @BindView(R.id.const_create_group)
    ConstraintLayout constCreateGroup;
    @BindView(R.id.const_multi_control)
    ConstraintLayout constMultiControl;
    @BindView(R.id.img_device_room_place)
    ImageView imgDeviceRoomPlace;
    @BindView(R.id.const_device_network)
    ConstraintLayout constDeviceNetwork;

    /**
     * Mirrors whether devId has a favourite row in TyDeviceDao. It is read in initViewData and
     * flipped by the favourite click, so the icon's selected state and the stored row stay in
     * step.
     */
    private boolean isCollection = false;
    private String devId;
    /**
     * homeBean, roomBean and deviceBean are snapshots taken in initData. roomBean is null when the
     * SDK knows no room for the device, and onTyRoomChange re-reads it.
     */
    HomeBean homeBean;
    RoomBean roomBean;
    /**
     * Created for devId in initData, handed to removeDevice on removal, and released in onDestroy.
     */
    private IThingDevice iTuyaDevice;
    DeviceBean deviceBean;
    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_ty_device_setting);
        loadView();
        initWindowBar();
    }

    @Override
    protected void initData() {
        // Every later lookup, extra and DAO call uses this id, so a missing extra leaves the beans
        // unresolved.
        devId = getIntent().getStringExtra("devId");
        homeBean = FamilyManager.getInstance().getCurrentHome();
        deviceBean = DeviceManager.getmInstance().getDeviceBean(devId);
        roomBean = ThingHomeSdk.getDataInstance().getDeviceRoomBean(devId);
        iTuyaDevice = ThingHomeSdk.newDeviceInstance(devId);
    }

    @Override
    protected void initViewData() {
        // Without a device bean nothing is filled in, and every row keeps its layout default.
        if (deviceBean == null) return;
        // Zigbee-WiFi devices get the advanced setup row and lose the favourite row.
        if(deviceBean.isZigBeeWifi()){
            constAdvancedSetupMain.setVisibility(View.VISIBLE);
            constCommonDevice.setVisibility(View.GONE);
        }
        isCollection = TyDeviceDao.getInstance().queryOneSyn(devId);
        imgCommonDevice.setSelected(isCollection);
        titleNormalHint.setText(getString(R.string.detial));
        tvDeviceName.setText(deviceBean.getName());
        if (roomBean != null) tvDeviceRoomPlace.setText(roomBean.getName());
        if (homeBean.getRole() == 0) {
            //家庭用户权限低
            tvSystemSetupHint.setText(getString(R.string.system_setting_hint2));
            imgDeviceName.setVisibility(View.GONE);
            constDeviceName.setEnabled(false);
            constDeviceShare.setVisibility(View.GONE);
            tvRemoveDevice.setVisibility(View.GONE);
            imgDeviceRoomPlace.setVisibility(View.GONE);
            constDevicePlace.setEnabled(false);
        }
        // This runs alongside the role-0 branch above, so only non-zero roles can reveal the group
        // row, and only if the product supports groups.
        if (homeBean.getRole() != 0) {//权限高并且此设备支持群组
            if (deviceBean.getProductBean().isSupportGroup()) {
                constCreateGroup.setVisibility(View.VISIBLE);
            }
        }
        // This runs after the role check, so these two product ids keep the group row hidden even
        // when the role and the product would allow it.
        if ("qhvxrokpuu6uqvfb".equals(deviceBean.getProductId()) || "tq0gbobcefazpser".equals(deviceBean.getProductId())) {
            //这些产品屏蔽创建群组功能
            constCreateGroup.setVisibility(View.GONE);
        }
        // The plugin control service is looked up by its interface name. This step can only reveal
        // the multi-control row, never hide it.
        if (((IPluginControlService) MicroServiceManager.getInstance().findServiceByInterface(IPluginControlService.class.getName())).isDeviceSupportMultiControl(devId)) {
            constMultiControl.setVisibility(View.VISIBLE);
        }
        // This runs after the Zigbee-WiFi branch, so in the isApp4 build the favourite row is
        // hidden for every device type.
        if (BuildConfigUtils.isApp4()) constCommonDevice.setVisibility(View.GONE);

        // This is a substring test on the category, so any category containing "wg" shows the
        // network row.
        if (deviceBean.getDeviceCategory().contains("wg")) {
            //网关设备显示网络诊断
            constDeviceNetwork.setVisibility(View.VISIBLE);
        }
    }

    /**
     * matches() needs the whole input to fit the pattern: "123" gives true, while "12a" gives
     * false because of the trailing letter.
     */
    private boolean isNumber(String str) {
        String reg = "[0-9]*";
        Pattern pattern = Pattern.compile(reg);
        return pattern.matcher(str).matches();
    }


    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(v -> finish());
        // The rename screen opens with request code 907 and the current label text.
        // onActivityResult takes the new name only when it answers with result code 908.
        constDeviceName.setOnClickListener(v -> {
            Intent renameIntent = new Intent(mContext, InputDeviceName.class);
            //用当前的名字打开输入框
            renameIntent.putExtra("name", tvDeviceName.getText().toString());
            renameIntent.putExtra("devId", deviceBean.getDevId());
            renameIntent.putExtra("isTuya", true);
            renameIntent.putExtra("hint", AppHolder.getString(R.string.input_device_name));
            startActivityForResult(renameIntent, 907);
        });
        // After the confirm button closes the dialog, a progress dialog is shown, and removeDevice
        // reports the outcome to iResultCallback, which dismisses the progress dialog.
        tvRemoveDevice.setOnClickListener(v -> showNormalDialog(getString(R.string.deleteHint), getString(R.string.Sure), view -> {
            dismissNormalDialog();
            showDoingDialog(getString(R.string.doingDelete), false);
            DeviceManager.getmInstance().removeDevice(iTuyaDevice, devId, iResultCallback);
        }));
        constDeviceShare.setOnClickListener(v -> goToActivity(TyAddShareActivity.class));
        constAdvancedSetup.setOnClickListener(v -> goToActivity(TyDeviceHeightSettingActivity.class, "devId", devId));
        constSystemSetup.setOnClickListener(v -> goToActivity(TyDeviceSystemSettingActivity.class, "devId", devId));
        imgCommonDevice.setOnClickListener(view -> {
            //收藏操作
            if (isCollection) {
                TyDeviceDao.getInstance().deleteDeviceDataOne(devId);
                isCollection = false;
                EventBus.getDefault().post(new TyDeviceChangeEvent("不包含", true));
            } else {
                // The mesh id is stored with the favourite next to devId.
                TyDeviceDao.getInstance().saveDeviceData(devId, deviceBean.getMeshId());
                isCollection = true;
                EventBus.getDefault().post(new TyDeviceChangeEvent("包含", true));
            }
            imgCommonDevice.setSelected(isCollection);
        });

        constCreateGroup.setOnClickListener(v -> goToActivity(TyCreateGroupActivity.class, "devId", devId, "groupId", "-1"));
        constMultiControl.setOnClickListener(v -> ((IPluginControlService) MicroServiceManager.getInstance().findServiceByInterface(IPluginControlService.class.getName())).gotoMultiControl(this, devId));
        // The room screen starts without a result request and receives -1 as roomId when the
        // device has no room. The label here is refreshed by onTyRoomChange instead.
        constDevicePlace.setOnClickListener(v -> {
            Intent selectRoomIntent = new Intent(mContext, TySelectRoomActivity.class);
            selectRoomIntent.putExtra("homeId", homeBean.getHomeId());
            selectRoomIntent.putExtra("roomId", roomBean == null ? -1 : roomBean.getRoomId());
            selectRoomIntent.putExtra("devId", devId);
            selectRoomIntent.putExtra("isGroup", false);
            startActivity(selectRoomIntent);
        });
        constDeviceNetwork.setOnClickListener(v -> {
            Intent intent = new Intent(this, NetworkCheckActivity.class);
            intent.putExtra("devId", devId);
            startActivity(intent);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other outcomes, such as backing out of the rename screen, leave the shown name
        // unchanged.
        if (requestCode == 907 && resultCode == 908) {
            tvDeviceName.setText(data.getStringExtra("upName"));
        }
    }

    /**
     * Completes a removal started from the remove row. Both paths dismiss the progress dialog and
     * show a toast, and failure keeps this screen open.
     */
    IResultCallback iResultCallback = new IResultCallback() {
        @Override
        public void onError(String code, String error) {
            DialogUtils.dismissDoingDialog("");
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.device_delete_failed) + "  " + error);
            LogUtils.d("删除设备失败--->errorCode={},errorMsg={}", code, error);
        }

        @Override
        public void onSuccess() {
            DialogUtils.dismissDoingDialog("");
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.device_delete_succeed));
            // An empty mesh id takes the deleteNetDevice path and returns to the main page.
            // Otherwise deleteDevice runs and the favourite row is dropped too. The target page
            // then depends on whether TyMySubDeviceActivity is on the stack: if it is, page "1"
            // opens with the mesh id as "fid".
            if (TextUtils.isEmpty(deviceBean.getMeshId())) {
                DeviceManager.getmInstance().deleteNetDevice(devId);
                goToActivity(MainActivityFamily.class, "targetPage", MainActivityFamily.mainPosition + "");
            } else {
                DeviceManager.getmInstance().deleteDevice(devId);
                TyDeviceDao.getInstance().deleteDeviceDataOne(deviceBean.devId);
                if (!ActivityManageUtils.getAppManager().isStackActivity("TyMySubDeviceActivity")) {
                    goToActivity(MainActivityFamily.class, "targetPage", MainActivityFamily.mainPosition + "");
                } else {
                    goToActivity(MainActivityFamily.class, "targetPage", "1", "fid", deviceBean.getMeshId());
                }
            }
            // The change event is posted after navigation has started, and then this screen closes
            // itself.
            EventBus.getDefault().post(new TyDeviceChangeEvent(true, false));
            finish();
        }
    };

    /**
     * Closes this screen when a posted TyDeviceChangeEvent reports a deletion. The MAIN thread
     * mode makes finish run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTyDeviceChange(TyDeviceChangeEvent event) {
        if (event.isDelete()) finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTyRoomChange(TyRoomChangeEvent event) {
        // Any room change event triggers a fresh read from the SDK cache, whichever device it
        // concerns.
        roomBean = ThingHomeSdk.getDataInstance().getDeviceRoomBean(devId);
        if (roomBean != null) tvDeviceRoomPlace.setText(roomBean.getName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded and cleared, so the handle is released at most once.
        if (iTuyaDevice != null) {
            iTuyaDevice.onDestroy();
            iTuyaDevice = null;
        }
    }
}
