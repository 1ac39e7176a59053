/*
 * Shows a static screen about checking device information, opened from the migration screen's
 * check link. It loads no data; it only sets its title and wires the back arrow to finish.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;

public class MigrationGateWayCheckSnActivity extends BaseActivity {
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;

    /**
     * 跳转入口
     */
    public static void gotoMigrationGateWayCheckSnActivity(Context context) {
        // A null context is ignored and nothing is started.
        if(context == null) {
            return;
        }
        Intent intent = new Intent(context, MigrationGateWayCheckSnActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_migration_gateway_check_sn);
        loadView();
        initWindowBar();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(R.string.check_device_info_title);
        // The back arrow is wired here, and initOnClick is left empty.
        titleBackBack.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void initOnClick() {

    }
}
