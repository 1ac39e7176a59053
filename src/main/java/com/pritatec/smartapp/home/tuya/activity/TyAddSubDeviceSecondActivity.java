/*
 * Shows the sub-devices collected on the previous add step in a vertical list and lets the user
 * rename each one. It reuses the static list TyAddSubDeviceFirstActivity.mDeviceBeanList and hands
 * it to TyAddSubDeviceAdapter. Row taps come back through onDeviceClickListener, which opens an
 * input dialog and sends the new name through DeviceManager.renameDevice. The chosen row index and
 * name are kept in fields, so the shared iResultCallback can patch the right list entry once the
 * rename succeeds. Leaving by the title back button, the confirm button or the hardware back key
 * posts a TyDeviceChangeEvent before the screen closes.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritatec.smartapp.home.tuya.adapter.TyAddSubDeviceAdapter;
import com.pritatec.smartapp.home.tuya.event.TyDeviceChangeEvent;
import com.pritatec.smartapp.home.tuya.sdk.DeviceManager;
import com.pritatec.smartapp.home.tuya.view.MyLinearLayoutManager;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加子设备第二步界面
 */
public class TyAddSubDeviceSecondActivity extends BaseActivity implements TyAddSubDeviceAdapter.onItemClickListener {

    /**
     * After initData this holds the same list object as
     * TyAddSubDeviceFirstActivity.mDeviceBeanList, and both the adapter and the rename callback
     * read it.
     */
    private List<DeviceBean> mDeviceBeanList = new ArrayList<>();
    private TyAddSubDeviceAdapter mTyAddSubDeviceAdapter;
    /**
     * deviceName and mPosition describe the rename in progress: they are written just before
     * renameDevice is called and read back in iResultCallback.onSuccess, so a second rename
     * started before the first answers overwrites both.
     */
    private String deviceName;
    private int mPosition;
    private IThingDevice mDevice;
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.recy_ty_add_subDevice)
    RecyclerView recyTyAddSubDevice;
    @BindView(com.horcrux.svg.R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_ty_add_sub_device_second);
        loadView();
        initWindowBar();
    }


    @Override
    protected void initViewData() {

    }


    @Override
    protected void initData() {
        titleNormalHint.setText(getString(R.string.ml_add_subDevice));
        // Only the reference is taken, not a copy, so names changed here also show in the first
        // step's list.
        mDeviceBeanList = TyAddSubDeviceFirstActivity.mDeviceBeanList;
        initRecyclerView();

    }

    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(v->{
            // Both exits post the same event before finishing;
            // TyConfigAllDeviceActivity.onTyDeviceChange is one subscriber, and it closes itself
            // on an add event whose extension field is empty.
            EventBus.getDefault().post(new TyDeviceChangeEvent(true, false, false, false, "", "关闭前面页面"));
            finish();
        });
        tvConfirm.setOnClickListener(v->{
            EventBus.getDefault().post(new TyDeviceChangeEvent(true, false, false, false, "", "关闭前面页面"));
            finish();
        });
    }

    /**
     * One callback serves every rename: on failure the list stays as it was, on success the entry
     * at mPosition takes deviceName and the adapter is refreshed with the whole list.
     */
    IResultCallback iResultCallback = new IResultCallback() {
        @Override
        public void onError(String code, String error) {
            dismissDoingDialog();
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.fail_updataName));
            LogUtils.d("设备重命名失败--->code={},error={}", code,error);
        }

        @Override
        public void onSuccess() {
            dismissDoingDialog();
            if (mDeviceBeanList == null) {
                return;
            }
            mDeviceBeanList.get(mPosition).setName(deviceName.trim());
            mTyAddSubDeviceAdapter.updata(mDeviceBeanList);
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.modification_device_name_succeed));
        }
    };

    private void initRecyclerView(){
        mTyAddSubDeviceAdapter = new TyAddSubDeviceAdapter(this, mDeviceBeanList, this);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        recyTyAddSubDevice.addItemDecoration(itemDecoration);
        recyTyAddSubDevice.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        recyTyAddSubDevice.setAdapter(mTyAddSubDeviceAdapter);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // getRepeatCount() == 0 limits the post to the first press of a held key, and returning
        // super's result leaves the default back handling to close the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            EventBus.getDefault().post(new TyDeviceChangeEvent(true, false, false, false, "", "关闭前面页面"));
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDeviceClickListener(DeviceBean device, int position) {
        DialogUtils.showInputDialog(mContext, getString(R.string.modifyDeviceName), "",
                getString(R.string.inputDeviceName), device.getName(), 0, getString(R.string.dialog_clean),
                getString(R.string.queRen), v -> {
                    DialogUtils.dismissInputDialog();
                }, v -> {
                    // The dialog's confirm view carries the typed text as its tag.
                    String message = (String) v.getTag();
                    DialogUtils.dismissInputDialog();
                    if (TextUtils.isEmpty(message)) {
                        ToastUtils.showHintInBottomShot(mContext, getString(R.string.addDeviceFour_device_name));
                    } else {
                        // An unchanged name returns here without showing the waiting dialog or
                        // calling the SDK.
                        if (device.getName().equals(message)) {
                            return;
                        }
                        // Both fields must be set before the call, because the callback reads only
                        // these fields.
                        deviceName = message;
                        mPosition = position;
                        showDoingDialog(getString(R.string.waiting));
                        // A fresh IThingDevice is made for each rename and kept in mDevice so
                        // onDestroy can release it; the previous one is released here.
                        if (mDevice != null) {
                            mDevice.onDestroy();
                        }
                        mDevice = ThingHomeSdk.newDeviceInstance(device.getDevId());
                        DeviceManager.getmInstance().renameDevice(mDevice, device.getDevId(),deviceName.trim(), iResultCallback);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The device from the last rename is released here; null means no rename was ever started.
        if (mDevice != null){
            mDevice.onDestroy();
        }
        if (null != mDeviceBeanList) {
            // Because this is the shared static list, clear() also empties
            // TyAddSubDeviceFirstActivity.mDeviceBeanList.
            mDeviceBeanList.clear();
            mDeviceBeanList = null;
        }
    }




}
