/*
 * Lists the devices that support multi-control so the user can pick one to link with the current
 * device. initData reads the current device id and a string list from the intent. It creates the
 * adapter with that list, then requests the multi-control device list through DeviceManager. The
 * callback drops the current device from the result and either fills the list or shows the empty
 * view. Tapping an item opens TyMultiDeviceSelectSecondActivity with request code 907. A 908
 * result from it is passed back to this screen's caller, and this screen then closes.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritatec.smartapp.home.tuya.adapter.TyMultiDeviceSelectAdapter;
import com.pritatec.smartapp.home.tuya.sdk.DeviceManager;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.android.device.api.IThingDeviceMultiControl;
import com.calverex.smart.android.device.bean.MultiControlDevInfoBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IThingDataCallback;

import java.util.ArrayList;

/**
 * 父设备选择列表
 */
public class TyMultiDeviceSelectActivity extends BaseActivity implements TyMultiDeviceSelectAdapter.onItemClickListener {


    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.recy_multiDevice_select)
    RecyclerView recyMultiDeviceSelect;
    @BindView(R.id.tv_noDevice_hint)
    TextView tvNoDeviceHint;
    @BindView(R.id.ll_noDevice_view)
    LinearLayout llNoDeviceView;


    private String devId;
    /**
     * Filled from the intent extra "list" and handed to the adapter at creation.
     */
    private ArrayList<String> devIdList = new ArrayList<>();
    TyMultiDeviceSelectAdapter tyMultiDeviceSelectAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_ty_multi_device_select);
        loadView();
        initWindowBar();
    }

    @Override
    protected void initData() {
        devId = getIntent().getStringExtra("devId");
        devIdList = getIntent().getStringArrayListExtra("list");
        // The adapter must exist before the request, since the callback calls update on it.
        initRecyclerView();
        showDoingDialog(getString(R.string.doingLoding), true, 5000);
        //   获取支持多控的设备列表
        IThingDeviceMultiControl deviceMultiControl = ThingHomeSdk.getDeviceMultiControlInstance();
        DeviceManager.getmInstance().getMultiControlDeviceList(deviceMultiControl, iTuyaDataCallback);

    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(getString(R.string.select_smart_device));
        tvNoDeviceHint.setText(getString(R.string.not_device));

    }

    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(view -> finish());

    }

    IThingDataCallback<ArrayList<MultiControlDevInfoBean>> iTuyaDataCallback = new IThingDataCallback<ArrayList<MultiControlDevInfoBean>>() {
        @Override
        public void onSuccess(ArrayList<MultiControlDevInfoBean> result) {
            // A non-empty result first switches to the list view and drops the current device.
            if (result != null && result.size() > 0) {
                recyMultiDeviceSelect.setVisibility(View.VISIBLE);
                llNoDeviceView.setVisibility(View.GONE);
                //  过滤出当前已经选择的设备
                for (int i = 0; i < result.size(); i++) {
                    // Only the first entry whose id equals the current device's id is removed; the
                    // loop stops after it.
                    if (devId.equals(result.get(i).getDevId())) {
                        result.remove(i);
                        break;
                    }
                }
                tyMultiDeviceSelectAdapter.update(result);
            }
            // Also runs after the removal above. Example: a result holding only the current device
            // shrinks to size 0, so the empty view is shown after all.
            if (result == null || result.size() <= 0) {
                recyMultiDeviceSelect.setVisibility(View.GONE);
                llNoDeviceView.setVisibility(View.VISIBLE);
            }
            dismissDoingDialog();

        }

        @Override
        public void onError(String errorCode, String errorMessage) {
            // On failure only the dialog and a toast change; the list and empty views keep their
            // previous visibility.
            dismissDoingDialog();
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.get_multi_device_failed) + "  " + errorMessage);
            LogUtils.d("获取支持多控的设备列表失败--->errorCode={},errorMessage={}", errorCode, errorMessage);
        }

    };

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // Passes the devIdList reference that onDestroy later clears.
        tyMultiDeviceSelectAdapter = new TyMultiDeviceSelectAdapter(mContext, this, devIdList);
        recyMultiDeviceSelect.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyMultiDeviceSelect.setAdapter(tyMultiDeviceSelectAdapter);
    }

    /**
     * setResult 出来要结束这个页面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the 907 request made in onDeviceListener, and only when the second screen
        // answers 908. It passes the same intent on with 908 and finishes, so the selection
        // reaches this screen's caller.
        if (requestCode == 907 && resultCode == 908) {
            setResult(908, data);
            finish();
        }
    }

    /**
     * 点击Item事件
     */
    @Override
    public void onDeviceListener(MultiControlDevInfoBean bean) {
        // The trailing 907 matches the request code checked in onActivityResult; the chosen
        // device's id and name go along as extras.
        goToActivity(TyMultiDeviceSelectSecondActivity.class, "devId", bean.getDevId(), "devName", bean.getName(), 907);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the activity is destroyed, the intent-supplied id list is emptied and the field is
        // dropped.
        if (devIdList != null) {
            devIdList.clear();
            devIdList = null;
        }
    }

}
