/*
 * Shows the gateways that a given gateway can be migrated to and returns the one the user picks.
 * The caller builds the intent with getSelectMigrationGateWayIntent and a gateway id. initData
 * shows a loading dialog and sends that id, with the current home id, to the SDK migration
 * manager; both result callbacks dismiss the dialog. On success the returned ids become list items
 * through the family device cache, and the adapter's click callback keeps at most one item
 * checked. The right-hand title button returns the checked device id with result code 101 and
 * closes the screen.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritatec.smartapp.home.tuya.adapter.SelectMigrationGateWayAdapter;
import com.pritatec.smartapp.home.tuya.bean.MigrationGateWayBean;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.device.DeviceBusinessDataManager;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 选择迁移的目标网关
 */
public class SelectMigrationGateWayActivity extends BaseActivity {

    /**
     * The intent factory and initData both use this key, so the two must stay in step.
     */
    private static final String GATEWAY_ID = "gateway_id";

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.rv_gateway)
    RecyclerView rvGateway;


    /**
     * 可选的网关信息
     */
    private List<MigrationGateWayBean> deviceBeanList;

    /**
     * 网关选择适配器
     */
    private SelectMigrationGateWayAdapter selectMigrationGateWayAdapter;

    /**
     * 获取可选的网关
     */
    private final Business.ResultListener<ArrayList<String>> enableMigratedGatewayListener = new Business.ResultListener<ArrayList<String>>() {
        @Override
        public void onFailure(BusinessResponse bizResponse, ArrayList<String> bizResult, String apiName) {
            // On failure the server's error message is shown as a long bottom toast.
            // deviceBeanList is left as it was, which is null if no success came first.
            LogUtils.d("获取所有的故障网关列表失败--->code={},msg={}",bizResponse.getErrorCode(),bizResponse.getErrorMsg());
            dismissDoingDialog();
            ToastUtils.showHintInBottomLong(SelectMigrationGateWayActivity.this,bizResponse.getErrorMsg());
        }

        @Override
        public void onSuccess(BusinessResponse bizResponse, ArrayList<String> bizResult, String apiName) {
            // The list is replaced on every success, and both the adapter callback and the
            // complete button read this field, so they work on the latest result.
            deviceBeanList = new ArrayList<>();
            if (bizResult != null && bizResult.size() > 0){
                for (int i = 0; i < bizResult.size(); i++) {
                    // Ids with no cached DeviceBean are skipped, so the list can be shorter than
                    // the server's; for example, three ids with one not cached give two rows.
                    DeviceBean bean = FamilyManager.getInstance().getCacheDeviceBean(bizResult.get(i));
                    if (bean != null){
                        MigrationGateWayBean gateWayBean = new MigrationGateWayBean(bean);
                        deviceBeanList.add(gateWayBean);
                    }
                }

                // With a null or empty result no adapter is set, so the list stays empty and the
                // complete button just closes the screen.
                initAdapter(deviceBeanList);
            }

            dismissDoingDialog();
        }
    };

    public static Intent getSelectMigrationGateWayIntent(Context context, final String gatewayId){
        // Returns null when no context is given, so callers must check before starting the
        // activity.
        if (context == null){return null;}
        Intent intent = new Intent(context,SelectMigrationGateWayActivity.class);

        intent.putExtra(GATEWAY_ID,gatewayId);
        return intent;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title_txt_white);
        setContentLayout(R.layout.activity_select_migration_gateway);
        loadView();
        initWindowBar();
    }

    @Override
    protected void initData() {
        String gatewayId = getIntent().getStringExtra(GATEWAY_ID);

        showDoingDialog(getString(R.string.doingLoding));

        DeviceBusinessDataManager.getInstance().getMigrationManager().getEnableMigratedGatewayList(gatewayId,FamilyManager.getInstance().getCurrentHomeId(),enableMigratedGatewayListener);

    }

    @Override
    protected void initViewData() {
        titleText.setText(R.string.select_gateway);
        titleRight.setText(R.string.complete);
        titleRight.setTextColor(AppHolder.getColor(R.color.context_color));

    }

    @Override
    protected void initOnClick() {
        titleBackImg.setOnClickListener(view -> finish());

        titleRight.setOnClickListener(view -> {
            Intent intent = new Intent();

            // Only the first checked item is returned. With nothing checked, setResult is never
            // called and the caller gets the default result with no data.
            if (deviceBeanList != null && deviceBeanList.size() > 0){
                for (int i = 0; i < deviceBeanList.size(); i++) {
                    if (deviceBeanList.get(i).isCheck()){
                        intent.putExtra("device_id",deviceBeanList.get(i).getDeviceId());
                        // The caller must match result code 101 and the "device_id" key to read
                        // the choice.
                        setResult(101,intent);
                        break;
                    }
                }
            }
            finish();
        });
    }


    /**
     * 加载网关列表适配器
     * @param list 网关列表
     */
    private void initAdapter(List<MigrationGateWayBean> list){

        selectMigrationGateWayAdapter
                = new SelectMigrationGateWayAdapter(this, bean -> {

                // A tap flips the tapped item and unchecks all the others, so zero or one item is
                // checked. With A checked, tapping B leaves only B checked; tapping B again leaves
                // none.
                for (int i = 0; i < deviceBeanList.size(); i++) {
                    if (deviceBeanList.get(i).getDeviceId().equals(bean.getDeviceId())){
                        deviceBeanList.get(i).setCheck(!deviceBeanList.get(i).isCheck());
                    }else {
                        deviceBeanList.get(i).setCheck(false);
                    }
                }

                // A full refresh is used because one tap can change two rows: the new choice and
                // the previous one.
                selectMigrationGateWayAdapter.notifyDataSetChanged();
        });
                rvGateway.setLayoutManager(new LinearLayoutManager(this));
                rvGateway.setAdapter(selectMigrationGateWayAdapter);
                selectMigrationGateWayAdapter.upDate(list);
    }


}
