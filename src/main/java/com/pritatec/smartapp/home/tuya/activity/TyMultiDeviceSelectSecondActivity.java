/*
 * Sets up multi-control for one device by loading its data-point link relation, showing the
 * multi-control groups it already has, and listing the switch data points still free to pick.
 * initData reads devId and devName from the launching intent, builds both lists, shows a loading
 * dialog and asks DeviceManager for the relation. The answer arrives in iTuyaDataCallback, which
 * fills the group list, drops data points already tied to a group or whose code is not a numbered
 * switch, then fills the key list. Tapping a key hands devId, devName, dpId and id back to the
 * caller through setResult and closes the screen.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritatec.smartapp.home.tuya.adapter.TyMultiDeviceDpAdapter;
import com.pritatec.smartapp.home.tuya.adapter.TyMultiDeviceGroupAdapter;
import com.pritatec.smartapp.home.tuya.sdk.DeviceManager;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.android.device.api.IThingDeviceMultiControl;
import com.calverex.smart.android.device.bean.DeviceMultiControlRelationBean;
import com.calverex.smart.android.device.bean.MultiControlDataPointsBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IThingDataCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 通用多控第二步，选择Key
 */


public class TyMultiDeviceSelectSecondActivity extends BaseActivity implements TyMultiDeviceDpAdapter.onItemClickListener {

    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.recy_dp)
    RecyclerView recyDp;
    @BindView(R.id.recy_multi_group)
    RecyclerView recyMultiGroup;
    @BindView(R.id.tv_key)
    TextView tvKey;
    @BindView(R.id.tv_multi_group)
    TextView tvMultiGroup;

    private String devId;
    private String devName;

    private TyMultiDeviceDpAdapter tyMultiDeviceDpAdapter;
    private TyMultiDeviceGroupAdapter tyMultiDeviceGroupAdapter;

    /**
     * Data points matched to an existing group; they are struck from the selectable list. Entries
     * only accumulate here and are cleared in onDestroy, not between responses.
     */
    List<MultiControlDataPointsBean> delectDevList = new ArrayList<>();


    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_ty_multi_device_select_second);
        loadView();
        initWindowBar();
    }

    @Override
    protected void initData() {
        devId = getIntent().getStringExtra("devId");
        devName = getIntent().getStringExtra("devName");
        // The adapters must exist before the request below, because the callback calls update on
        // both of them.
        initRecyclerView();
        showDoingDialog(getString(R.string.doingLoding), true, 5000);
        IThingDeviceMultiControl deviceMultiControl = ThingHomeSdk.getDeviceMultiControlInstance();
        // The result goes to iTuyaDataCallback, which dismisses the loading dialog on both success
        // and error.
        DeviceManager.getmInstance().getDeviceDpLinkRelation(deviceMultiControl, devId, iTuyaDataCallback);
    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(devName);
    }

    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(v -> {
            finish();
        });
    }

    private void initRecyclerView() {
        tyMultiDeviceDpAdapter = new TyMultiDeviceDpAdapter(this);
        recyDp.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyDp.setAdapter(tyMultiDeviceDpAdapter);

        tyMultiDeviceGroupAdapter = new TyMultiDeviceGroupAdapter();
        recyMultiGroup.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyMultiGroup.setAdapter(tyMultiDeviceGroupAdapter);
    }

    /**
     * Works on getDatapoints() in three passes: drop points claimed by a group, drop points whose
     * code is not a numbered switch, then show what is left.
     */
    IThingDataCallback<DeviceMultiControlRelationBean> iTuyaDataCallback = new IThingDataCallback<DeviceMultiControlRelationBean>() {
        @Override
        public void onSuccess(DeviceMultiControlRelationBean deviceMultiControlRelationBean) {
            if (delectDevList == null) {
                return;
            }
            if (deviceMultiControlRelationBean != null) {
                //是否有组
                if (deviceMultiControlRelationBean.getMcGroups() != null && deviceMultiControlRelationBean.getMcGroups().size() > 0) {
                    tvMultiGroup.setVisibility(View.VISIBLE);
                    recyMultiGroup.setVisibility(View.VISIBLE);
                    for (int i = 0; i < deviceMultiControlRelationBean.getMcGroups().size(); i++) {
                        for (int j = 0; j < deviceMultiControlRelationBean.getDatapoints().size(); j++) {
                            // A group is tied to a data point only through the dpId of its first
                            // group detail. The break keeps just the first data point with that
                            // dpId.
                            if (deviceMultiControlRelationBean.getMcGroups().get(i).getGroupDetail().get(0).getDpId() == deviceMultiControlRelationBean.getDatapoints().get(j).getDpId()) {
                                delectDevList.add(deviceMultiControlRelationBean.getDatapoints().get(j));
                                break;
                            }
                        }
                    }
                    // Groups are shown as returned; only the data-point list is filtered.
                    tyMultiDeviceGroupAdapter.update(deviceMultiControlRelationBean.getMcGroups());
                } else {
                    tvMultiGroup.setVisibility(View.GONE);
                    recyMultiGroup.setVisibility(View.GONE);
                }
                //移除已有组的
                for (int i = 0; i < delectDevList.size(); i++) {
                    // remove(Object) matches by equals, and each entry came from this same list,
                    // so every grouped point is taken out of the key list.
                    deviceMultiControlRelationBean.getDatapoints().remove(delectDevList.get(i));
                }
                //筛选出当前设备支持的dp点
                for (int i = 0; i < deviceMultiControlRelationBean.getDatapoints().size(); i++) {
                    String code = deviceMultiControlRelationBean.getDatapoints().get(i).getCode();
                    if (!TextUtils.isEmpty(code) && isSupportMultiControl(code)) {

                    } else {
                        // Removing at i shifts later items left, so i-- makes the next pass
                        // re-check the same index. Example: with [switch_1, countdown_1,
                        // switch_2], countdown_1 goes at i=1, i returns to 1, and switch_2 is
                        // checked next.
                        deviceMultiControlRelationBean.getDatapoints().remove(i);
                        i--;
                    }
                }
                // Header and list are hidden when nothing selectable remains, for example when
                // every switch is already in a group.
                if (deviceMultiControlRelationBean.getDatapoints() != null && deviceMultiControlRelationBean.getDatapoints().size() > 0) {
                    tvKey.setVisibility(View.VISIBLE);
                    recyDp.setVisibility(View.VISIBLE);
                    tyMultiDeviceDpAdapter.update(deviceMultiControlRelationBean.getDatapoints());
                } else {
                    tvKey.setVisibility(View.GONE);
                    recyDp.setVisibility(View.GONE);
                }

            }
            // This also runs for a null bean, so a successful call always closes the loading
            // dialog.
            dismissDoingDialog();
        }

        @Override
        public void onError(String errorCode, String errorMessage) {
            // On failure both lists stay empty and only a toast is shown.
            dismissDoingDialog();
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.get_multi_device_failed));
        }
    };


    /**
     * Sends the chosen point back with the device identity taken from the intent. Result code 908
     * and these four extras are what the launching screen receives.
     */
    @Override
    public void onDeviceDpListener(MultiControlDataPointsBean bean) {
        Intent intent = new Intent();
        intent.putExtra("devId", devId);
        intent.putExtra("devName", devName);
        intent.putExtra("dpId", bean.getDpId());
        intent.putExtra("id", bean.getId());
        setResult(908, intent);
        finish();
    }

    /**
     * Accepts a switch prefix followed by a numeric suffix. "switch_2" gives substring(7) "2" and
     * passes, "sub_switch_3" gives substring(11) "3" and passes, and "switch_led" gives "led" and
     * fails.
     */
    private boolean isSupportMultiControl(String code) {
        boolean support = false;
        if (code.startsWith("switch_") && isNumber(code.substring(7))) {
            support = true;
        }
        if (code.startsWith("sub_switch_") && isNumber(code.substring(11))) {
            support = true;
        }
        return support;
    }

    private boolean isNumber(String text) {
        // matches() requires the whole text to fit the pattern, so any non-digit character rejects
        // it.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(text).matches();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties and drops the list of grouped data points when the screen goes away.
        if (delectDevList != null) {
            delectDevList.clear();
            delectDevList = null;
        }
    }

}
