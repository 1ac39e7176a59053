/*
 * Shows the progress of a gateway migration: two gateway icons, a three-dot animation, and a
 * status text driven by MQTT messages from the SDK migration manager. initData loads the icons
 * from the family cache, registers the state listener and posts the first tick of a self-repeating
 * 400 ms handler that cycles the dots. Each message's transfer status switches the view between
 * the in-progress group, the success frame and the failure frame. isMigration decides whether back
 * returns result 102 to the caller or uses the default behaviour. onDestroy stops the ticks and
 * unregisters the listener.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.pritatec.smartapp.home.tuya.bean.MigrationInfoBean;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.ImageLoadUtils;
import com.calverex.smart.android.mqtt.MqttMessageBean;
import com.calverex.smart.device.DeviceBusinessDataManager;
import com.calverex.smart.device.migration.IMigratedStateListener;
import com.calverex.smart.sdk.bean.DeviceBean;

/**
 * 显示故障网关迁移状态
 * Migration state of the faulty gateway（MigrationGateWayStateActivity）
 */
public class MigrationGateWayStateActivity extends BaseActivity {
    /**
     * Extra keys filled by getMigrationGateWayStateIntent and read back in initData.
     */
    private static final String NEW_GATEWAY_ID = "new_gateway_id";//新的网关id
    private static final String BAD_GATEWAY_ID = "bad_gateway_id";//故障网关id
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.tv_state)
    TextView tvState;//网关迁移状态
    @BindView(R.id.tv_state_hint)
    TextView tvStateHint;//网关迁移状态提示
    @BindView(R.id.iv_new_gateway)
    ImageView ivNewGateway;//新网关设备图片
    @BindView(R.id.iv_bad_gateway)
    ImageView ivBadGateway;//故障网关设备图片
    @BindView(R.id.view_dot1)
    View viewDot1;
    @BindView(R.id.view_dot2)
    View viewDot2;
    @BindView(R.id.view_dot3)
    View viewDot3;
    @BindView(R.id.fl_success)
    FrameLayout flSuccess;//迁移成功
    @BindView(R.id.fl_fail)
    FrameLayout flFail;//迁移失败
    @BindView(R.id.group_migration)
    Group groupMigration;//迁移中
    /**
     * Main-looper handler that reposts itself on every message, so once started it ticks every 400
     * ms until onDestroy removes its messages.
     */
    private final Handler mHandle = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // timeNum only grows, and refreshDot uses it modulo 3, so the highlight moves dot 2,
            // dot 3, dot 1, and then repeats.
            timeNum = timeNum + 1;
            refreshDot();
            mHandle.sendEmptyMessageDelayed(0, 400);
        }
    };
    /**
     * Tick counter for the dot animation; it starts at 0, and the first tick makes it 1.
     */
    private int timeNum;
    /**
     * True until a FAILED status arrives; FINISH leaves it true. Read in onBackPressed.
     */
    private boolean isMigration = true;//是否显示迁移标题

    /**
     * 跳转入口
     * @param newGatewayId 网关id
     * @param badGatewayId 故障网关id
     */
    public static Intent getMigrationGateWayStateIntent(Context context, String newGatewayId, String badGatewayId) {
        // Returns null only for a null context; callers check for this before starting the screen.
        if(context == null) {
            return null;
        }
        Intent intent = new Intent(context, MigrationGateWayStateActivity.class);
        intent.putExtra(NEW_GATEWAY_ID, newGatewayId);
        intent.putExtra(BAD_GATEWAY_ID, badGatewayId);
        return intent;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_migration_gateway_state);
        loadView();
        initWindowBar();
    }

    @Override
    protected void initData() {
        String newGatewayId = getIntent().getStringExtra(NEW_GATEWAY_ID);
        String badGatewayId = getIntent().getStringExtra(BAD_GATEWAY_ID);
        DeviceBean newGatewayBean = FamilyManager.getInstance().getCacheDeviceBean(newGatewayId);
        DeviceBean badGatewayBean = FamilyManager.getInstance().getCacheDeviceBean(badGatewayId);
        // Both paths start empty and stay empty when the id is not in the cache; the drawable
        // passed to the loader is used as the default image.
        String newGatewayPath = "";
        if (newGatewayBean != null) {
            newGatewayPath = newGatewayBean.getIconUrl();
        }
        String badGatewayPath = "";
        if (badGatewayBean != null) {
            badGatewayPath = badGatewayBean.getIconUrl();
        }
        ImageLoadUtils.loadImageViewBuilder(
                mContext,
                newGatewayPath,
                R.drawable.icon_mydevice_yxwg)
                .into(ivNewGateway);
        // The bad gateway image falls back to the new gateway's icon when its own path is empty,
        // for example when its id isn't cached.
        ImageLoadUtils.loadImageViewBuilder(
                mContext,
                TextUtils.isEmpty(badGatewayPath) ? newGatewayPath : badGatewayPath,
                R.drawable.icon_mydevice_yxwg)
                .into(ivBadGateway);
        // Registered before the animation starts; onDestroy unregisters it.
        DeviceBusinessDataManager.getInstance().getMigrationManager().registerMigratedStateListener(iMigratedStateListener);
        mHandle.sendEmptyMessageDelayed(0, 400);
    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(R.string.replacement_of_faulty_gateway);
    }

    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * 刷新装点的点
     */
    private void refreshDot() {
        // Skips the update once the bound views have been cleared.
        if(viewDot1 == null) {
            return;
        }
        // For example, timeNum 4 gives 4 % 3 = 1, so only the second dot gets the shape without
        // the _20 suffix and the other two get the _20 variant.
        switch (timeNum % 3) {
            case 0:
                viewDot1.setBackground(ContextCompat.getDrawable(MigrationGateWayStateActivity.this, R.drawable.shape_circle_c4c8fec));
                viewDot2.setBackground(ContextCompat.getDrawable(MigrationGateWayStateActivity.this, R.drawable.shape_circle_c4c8fec_20));
                viewDot3.setBackground(ContextCompat.getDrawable(MigrationGateWayStateActivity.this, R.drawable.shape_circle_c4c8fec_20));
                break;
            case 1:
                viewDot1.setBackground(ContextCompat.getDrawable(MigrationGateWayStateActivity.this, R.drawable.shape_circle_c4c8fec_20));
                viewDot2.setBackground(ContextCompat.getDrawable(MigrationGateWayStateActivity.this, R.drawable.shape_circle_c4c8fec));
                viewDot3.setBackground(ContextCompat.getDrawable(MigrationGateWayStateActivity.this, R.drawable.shape_circle_c4c8fec_20));
                break;
            case 2:
                viewDot1.setBackground(ContextCompat.getDrawable(MigrationGateWayStateActivity.this, R.drawable.shape_circle_c4c8fec_20));
                viewDot2.setBackground(ContextCompat.getDrawable(MigrationGateWayStateActivity.this, R.drawable.shape_circle_c4c8fec_20));
                viewDot3.setBackground(ContextCompat.getDrawable(MigrationGateWayStateActivity.this, R.drawable.shape_circle_c4c8fec));
                break;
        }
    }

    /**
     * 监听网关迁移状态更新状态
     */
    private final Gson gson = new Gson();
    /**
     * Every message payload is parsed with the same Gson instance.
     */
    private final IMigratedStateListener iMigratedStateListener = new IMigratedStateListener() {
        @Override
        public void error(String err) {
            LogUtils.d("迁移监听异常--->{}",err);
        }

        @Override
        public void migratedState(MqttMessageBean mqttMessageBean) {
            // The status lives in the nested string under key "data" of the message's data object;
            // a missing object or an empty string drops the message.
            JSONObject data = mqttMessageBean.getData();
            if(data == null || TextUtils.isEmpty(data.getString("data"))) {
                return;
            }
            MigrationInfoBean migrationInfoBean = MigrationInfoBean.parseJson(gson, data.getString("data"));
            if(migrationInfoBean == null) {
                return;
            }
            // Ignores messages once the view fields are null.
            if(tvState == null) {
                return;
            }
            LogUtils.d("迁移状态={}", migrationInfoBean.getTransferStatus());
            // A status that matches no case leaves the screen unchanged.
            switch (migrationInfoBean.getTransferStatus()) {
                // All three of these states show the same local-initialisation text.
                case "DEVICE_CONFIG_INIT":
                case "DEVICE_DATA_INIT":
                case "NONE":
                    groupMigration.setVisibility(View.VISIBLE);
                    flSuccess.setVisibility(View.GONE);
                    flFail.setVisibility(View.GONE);
                    tvState.setText(R.string.migration_state_local_init);
                    tvStateHint.setText(R.string.migration_state_hint);
                    break;
                case "OS_CONFIG_INIT":
                    groupMigration.setVisibility(View.VISIBLE);
                    flSuccess.setVisibility(View.GONE);
                    flFail.setVisibility(View.GONE);
                    tvState.setText(R.string.migration_state_cloud_init);
                    tvStateHint.setText(R.string.migration_state_hint);
                    break;
                case "FAILED":
                    // Clearing isMigration makes back use the default behaviour instead of
                    // returning result 102.
                    isMigration = false;
                    groupMigration.setVisibility(View.GONE);
                    flSuccess.setVisibility(View.GONE);
                    flFail.setVisibility(View.VISIBLE);
                    tvState.setText(R.string.migration_state_fail);
                    // Shows the failure code as the hint, or an empty hint when there is none.
                    tvStateHint.setText(TextUtils.isEmpty(migrationInfoBean.getFailedCode()) ? "" : migrationInfoBean.getFailedCode());
                    break;
                case "FINISH":
                    // Shows the success frame but keeps isMigration true, so back still returns
                    // 102.
                    groupMigration.setVisibility(View.GONE);
                    flSuccess.setVisibility(View.VISIBLE);
                    flFail.setVisibility(View.GONE);
                    tvState.setText(R.string.migration_state_succeed);
                    tvStateHint.setText("");
                    break;
            }

        }
    };

    @Override
    public void onBackPressed() {
        // While isMigration is true, back sets result 102, which the migration screen's
        // onActivityResult treats as a signal to finish. The title back arrow only calls finish.
        if(isMigration) {
            setResult(102);
            finish();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mHandle != null) {
            // Removes all pending ticks, which stops the self-reposting handler.
            mHandle.removeCallbacksAndMessages(null);
        }
        // Called with no argument; it clears the registration made in initData.
        DeviceBusinessDataManager.getInstance().getMigrationManager().unregisterMigratedStateListener();
    }
}
