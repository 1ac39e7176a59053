/*
 * Lets the user pick or type the id of a gateway for the cached device passed in, then starts the
 * migration through the SDK migration manager. initData looks the device up in the family cache
 * and asks for the gateways the SDK reports as eligible for migration for this device and the
 * current home. The select entry appears only when that list is non-empty. The typed or selected
 * id is held in gateWayId, which the next button sends to startMigrateGateway; on success the
 * state screen opens and this screen closes. Each request shows the loading dialog, and both
 * callbacks of each listener dismiss it.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.device.DeviceBusinessDataManager;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Map;

/**
 * 故障迁移网关
 */
public class MigrationGateWayActivity extends BaseActivity {
    /**
     * Extra key used both for the incoming device id and for the gateway id returned by the
     * selection screen in onActivityResult.
     */
    private static final String DEVICE_ID = "device_id";//设备id
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.tv_migration_gateway_hint)
    TextView tvMigrationGatewayHint;
    @BindView(R.id.tv_gateway_id)
    EditText etGatewayId;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_select_gateway)
    TextView tvSelectGateway;
    @BindView(R.id.tv_check_device_info)
    TextView tvCheckDeviceInfo;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * Set from the family cache in initData and stays null when the extra is empty or the device
     * isn't cached; the click handlers that call getDevId rely on it being set.
     */
    private DeviceBean deviceBean;//当前网关设备信息
    /**
     * Mirrors the edit text on every change through the TextWatcher, so a selection written into
     * etGatewayId updates it too; while empty, the next button does nothing.
     */
    private String gateWayId;

    /**
     * 跳转入口
     */
    public static void gotoMigrationGateWayActivity(Context context, String deviceId) {
        // A null context is ignored and no screen opens.
        if(context == null) {
            return;
        }
        Intent intent = new Intent(context, MigrationGateWayActivity.class);
        intent.putExtra(DEVICE_ID, deviceId);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_migration_gateway);
        loadView();
        initWindowBar();
    }

    @Override
    protected void initData() {
        String deviceId = getIntent().getStringExtra(DEVICE_ID);
        // Without a device id, or without a cached bean for it, initData stops here: llMain is
        // never made visible and no list request is made.
        if(TextUtils.isEmpty(deviceId)) {
            return;
        }
        deviceBean = FamilyManager.getInstance().getCacheDeviceBean(deviceId);
        if(deviceBean == null) {
            return;
        }
        llMain.setVisibility(View.VISIBLE);
        // Puts the device name into the hint's format string.
        tvMigrationGatewayHint.setText(String.format(getString(R.string.migration_gateway_title_hint), deviceBean.getName()));
        // The loading dialog is dismissed in either callback of enableMigratedGatewayListener.
        showDoingDialog(getString(R.string.doingLoding));
        DeviceBusinessDataManager.getInstance().getMigrationManager().getEnableMigratedGatewayList(
                deviceId,
                FamilyManager.getInstance().getCurrentHomeId(),
                enableMigratedGatewayListener);
    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText("");
    }

    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(v -> {
            finish();
        });
        ivNext.setOnClickListener(v -> {
            // Starts migration only once some gateway id has been entered or selected; the same
            // empty check picks the unselect icon in the TextWatcher below.
            if(!TextUtils.isEmpty(gateWayId)) {
                showDoingDialog(getString(R.string.doingLoding));
                DeviceBusinessDataManager.getInstance().getMigrationManager().startMigrateGateway(
                        deviceBean.getDevId(),
                        gateWayId,
                        FamilyManager.getInstance().getCurrentHomeId(),
                        startMigrateGatewayListener);
            }
        });
        etGatewayId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the programmatic setText in onActivityResult,
                // so gateWayId and the next icon always follow the field.
                gateWayId = s.toString();
                if(TextUtils.isEmpty(gateWayId)) {
                    ivNext.setImageDrawable(ContextCompat.getDrawable(MigrationGateWayActivity.this, R.drawable.icon_migration_gateway_unselect));
                } else {
                    ivNext.setImageDrawable(ContextCompat.getDrawable(MigrationGateWayActivity.this, R.drawable.icon_migration_gateway_select));
                }
            }
        });
        tvCheckDeviceInfo.setOnClickListener(v -> {
            MigrationGateWayCheckSnActivity.gotoMigrationGateWayCheckSnActivity(MigrationGateWayActivity.this);
        });
        tvSelectGateway.setOnClickListener(v -> {
            Intent intent = SelectMigrationGateWayActivity.getSelectMigrationGateWayIntent(
                    MigrationGateWayActivity.this, deviceBean.getDevId());
            if(intent != null) {
                // Request code 101 is matched in onActivityResult, which expects result code 101
                // with the chosen id under DEVICE_ID.
                startActivityForResult(intent, 101);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match: a selection screen returning result 101 has its id written into
        // the field, and any other result code is ignored.
        if(requestCode == 101 && resultCode == 101) {
            if(data != null) {
                etGatewayId.setText(data.getStringExtra(DEVICE_ID));
            }
        } else if(requestCode == 102 && resultCode == 102) {
            // Result 102 from the state screen (request 102) closes this screen as well.
            finish();
        }
    }

    /**
     * 获取可转移网关id列表
     */
    private final Business.ResultListener<ArrayList<String>> enableMigratedGatewayListener = new Business.ResultListener<ArrayList<String>>() {
        @Override
        public void onFailure(BusinessResponse bizResponse, ArrayList<String> businessData, String errorMessage) {
            // Logs the code and message and shows the message as a toast; the select entry keeps
            // its current visibility.
            LogUtils.d("获取所有的故障网关列表失败--->code={},msg={}", bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            ToastUtils.showHintInBottomLong(MigrationGateWayActivity.this, bizResponse.getErrorMsg());
            dismissDoingDialog();
        }

        @Override
        public void onSuccess(BusinessResponse bizResponse, ArrayList<String> businessData, String errorMessage) {
            // The ids themselves are not kept here; a non-empty list only reveals the select
            // entry, and the choice is made on its own screen.
            if(businessData != null && businessData.size() > 0) {
                tvSelectGateway.setVisibility(View.VISIBLE);
            }
            dismissDoingDialog();
        }
    };

    /**
     * 开始网关迁移
     */
    private final Business.ResultListener<Map<String, Object>> startMigrateGatewayListener = new Business.ResultListener<Map<String, Object>>() {
        @Override
        public void onFailure(BusinessResponse bizResponse, Map<String, Object> businessData, String errorMessage) {
            LogUtils.d("开始故障网关迁移失败--->code={},msg={}", bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            // Shows the message in a dialog whose confirm button only dismisses it, so the user
            // stays here and can press next again.
            showNormalDialog(bizResponse.getErrorMsg(), getString(R.string.Sure), v -> {
                dismissNormalDialog();
            });
            dismissDoingDialog();
        }

        @Override
        public void onSuccess(BusinessResponse bizResponse, Map<String, Object> businessData, String errorMessage) {
            // Passes this screen's device id as the first id and the entered gateway id as the
            // second, in the parameter order of getMigrationGateWayStateIntent.
            Intent intent = MigrationGateWayStateActivity.getMigrationGateWayStateIntent(
                    MigrationGateWayActivity.this, deviceBean.getDevId(), gateWayId);
            if(intent != null) {
                // Started with request 102, then this screen finishes; the intent is null only for
                // a null context, and the context here is this activity.
                startActivityForResult(intent, 102);
                finish();
            }
            dismissDoingDialog();
        }
    };
}
