/*
 * Shows one gateway and its sub-devices: name, online count, and a list that can be opened,
 * deleted or added to. initData resolves the gateway DeviceBean from the intent's devId, and
 * initViewData builds the adapter and loads the list. initSubDevice is the single refresh path,
 * called on start, after a delete succeeds and on most TyDeviceChangeEvent deliveries. A delete
 * goes through a confirmation dialog and DeviceManager.removeDevice, and its result in
 * iResultCallback updates the local table, the list and other screens.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritatec.smartapp.home.db.dao.TyDeviceDao;
import com.pritatec.smartapp.home.tuya.adapter.TySubDeviceAdapter;
import com.pritatec.smartapp.home.tuya.event.TyDeviceChangeEvent;
import com.pritatec.smartapp.home.tuya.sdk.DeviceManager;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.StatusBarUtil;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 涂鸭新版子设备网关界面
 */

public class TyMySubDeviceActivity extends BaseActivity implements TySubDeviceAdapter.onItemClickListener {

    @BindView(R.id.img_tySub_back)
    ImageView imgTySubBack;
    @BindView(R.id.img_tySub_setting)
    ImageView imgTySubSetting;
    @BindView(R.id.recy_tySub_device)
    RecyclerView recyTySubDevice;
    @BindView(R.id.tv_tyAddSub_device)
    TextView tvTyAddSubDevice;
    @BindView(R.id.tv_netDevice_name)
    TextView tvNetDeviceName;
    @BindView(R.id.tv_online_number)
    TextView tvOnlineNumber;
    @BindView(R.id.const_Device)
    ConstraintLayout constDevice;
    @BindView(R.id.iv_noDevice_img)
    ImageView imgNoDeviceHint;
    @BindView(R.id.tv_noDevice_hint)
    TextView tvNoDeviceHint;

    /**
     * Sub-device whose delete request is in flight; the success callback reads its devId to remove
     * the local record.
     */
    DeviceBean deleTySubDevice;



    private String devId;

    /**
     * Recounted from zero on every refresh so that repeated calls don't add up.
     */
    private int onLineNum = 0;//在线个数

    private TySubDeviceAdapter mAdapter_ty_subDevice;// 列表适配器

    private List<DeviceBean> mTySubDeviceList; //子设备列表

    /**
     * Device instance created for the latest delete request, released in onDestroy.
     */
    IThingDevice mDevice;


    /**
     * Gateway shown on this screen. The event handler compares incoming devIds with it to tell
     * gateway changes from sub-device changes.
     */
    private DeviceBean deviceBean;//网关设备

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_ty_mine_sub_net_device);
        loadView();
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }


    @Override
    protected void initData() {
        devId = getIntent().getStringExtra("devId");
        // The gateway is read from DeviceManager's data, not from the intent, so the name shown is
        // DeviceManager's.
        deviceBean = DeviceManager.getmInstance().getDeviceBean(devId);
        tvNetDeviceName.setText(deviceBean.getName());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that initData's getIntent() reads the new devId, not the one
        // the screen was first opened with.
        setIntent(intent);
        initData();
        initViewData();
    }

    @Override
    protected void initViewData() {
        // The adapter must exist before initSubDevice, which passes the loaded list to it.
        initRecyclerView();
        initSubDevice();
    }

    private void initRecyclerView() {
        int role = FamilyManager.getInstance().getCurrentHome().getRole();
        // The home role is passed to the adapter as well; the add button below uses role 0 to
        // refuse non-managers.
        mAdapter_ty_subDevice = new TySubDeviceAdapter(this, mTySubDeviceList, role, this);
        recyTySubDevice.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyTySubDevice.setAdapter(mAdapter_ty_subDevice);
    }

    private void initSubDevice() {
        onLineNum = 0;
        // Sub-devices are re-read from DeviceManager on each call; a null or empty result shows
        // the empty state.
        mTySubDeviceList = DeviceManager.getmInstance().getSubDevice(devId);
        if (mTySubDeviceList != null && mTySubDeviceList.size() > 0) {
            for (int i = 0; i < mTySubDeviceList.size(); i++) {
                if (mTySubDeviceList.get(i).getIsOnline()) {
                    onLineNum++;
                }
            }
        }

        // Concatenating with "" turns the count into a string. setText(int) would instead treat
        // the number as a string resource id.
        tvOnlineNumber.setText("" + onLineNum);
        if (mTySubDeviceList != null && mTySubDeviceList.size()>0){
            recyTySubDevice.setVisibility(View.VISIBLE);
            imgNoDeviceHint.setVisibility(View.GONE);
            tvNoDeviceHint.setVisibility(View.GONE);
            // The white background goes with a filled list, and the window background goes with
            // the empty state.
            constDevice.setBackgroundColor(AppHolder.getColor(R.color.white));
            mAdapter_ty_subDevice.updata(mTySubDeviceList);
        }else {
            recyTySubDevice.setVisibility(View.GONE);
            imgNoDeviceHint.setVisibility(View.VISIBLE);
            tvNoDeviceHint.setVisibility(View.VISIBLE);
            constDevice.setBackgroundColor(AppHolder.getColor(R.color.windowBackground));
        }

    }


    @Override
    protected void initOnClick() {
        imgTySubBack.setOnClickListener(v -> {
            finish();
        });
        tvTyAddSubDevice.setOnClickListener(v -> {
            // Role 0 gets only a toast and never reaches the add flow.
            if (FamilyManager.getInstance().getCurrentHome().getRole() == 0) {
                ToastUtils.showHintInBottomShot(mContext, getString(R.string.it_must_be_a_family_manager));
                return;
            }
            goToActivity(TyAddSubDeviceFirstActivity.class, "devId", devId);
        });

        imgTySubSetting.setOnClickListener(v -> {
            //设置
            goToActivity(TyDeviceSettingActivity.class, "devId", devId);
        });
    }

    @Override
    public void onDeviceClickListener(DeviceBean bean, int position) {
        DeviceManager.getmInstance().goPanelWithCheckAndTip(this,bean.getDevId());
    }

    @Override
    public void onDeleteDeviceListener(DeviceBean bean, int position) {
        // The delete starts only after the user confirms. The doing dialog is closed in
        // iResultCallback.
        showNormalDialog(getString(R.string.deleteHint), getString(R.string.Sure), v -> {
            dismissNormalDialog();
            showDoingDialog(getString(R.string.doingDelete), false);
            // Saved before the request because the callback receives no device.
            deleTySubDevice = bean;
            if (mDevice != null) {
                mDevice.onDestroy();
            }
            mDevice = ThingHomeSdk.newDeviceInstance(bean.getDevId());
            DeviceManager.getmInstance().removeDevice(mDevice,bean.getDevId(), iResultCallback);

        });
    }

    IResultCallback iResultCallback = new IResultCallback() {
        @Override
        public void onError(String errorCode, String errorMsg) {
            DialogUtils.dismissDoingDialog("");
            // The SDK's error message is shown next to the failure text; the code goes only to the
            // log.
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.device_delete_failed) + "  " + errorMsg);
            LogUtils.d("子设备删除失败--->errorCode={},errorMsg={}",errorCode,errorMsg);
        }
        @Override
        public void onSuccess() {
            // The local record goes before the refresh, so the list and count no longer include
            // the removed device.
            TyDeviceDao.getInstance().deleteDeviceDataOne(deleTySubDevice.getDevId());
            initSubDevice();
            // Tells other screens a device changed; this screen's own handler may receive it too.
            EventBus.getDefault().post(new TyDeviceChangeEvent(true,false));
            DialogUtils.dismissDoingDialog("");
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.deleteSuccess));
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTyDeviceChange(TyDeviceChangeEvent eventBean){
        // When the deleted device is the gateway itself, the screen closes; a deleted sub-device
        // only triggers a refresh.
        if (eventBean.isDelete()){
            if (eventBean.getDevId().equals(deviceBean.getDevId())) {
                finish();
            }else {
                initSubDevice();
            }
        }else {
            // A non-delete event for the gateway with a non-empty extension field renames the
            // title. Every other change reloads the list.
            if (eventBean.getDevId().equals(deviceBean.getDevId())&& !TextUtils.isEmpty(eventBean.getExtensionField())) {
                tvNetDeviceName.setText(eventBean.getExtensionField());
            }else {
                initSubDevice();
            }

        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshing on every start picks up sub-devices added or changed on screens opened from
        // here.
        initSubDevice();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the instance from the most recent delete is held here to release.
        if (mDevice != null) {
            mDevice.onDestroy();
        }
    }
}
