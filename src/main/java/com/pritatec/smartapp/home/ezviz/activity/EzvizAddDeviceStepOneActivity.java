/*
 * First step of adding a camera. The user chooses between setting up the network and saying the
 * camera is already on a cable. "Config net" goes straight to step two. "Connect net" goes to the
 * restart screen, which in turn leads to step two. Both forward the "data" Bundle unchanged, and
 * this screen stays open, so back returns here.
 */
package com.pritatec.smartapp.home.ezviz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.horcrux.svg.R;
import com.smarthome.mili.mihome.family.utils.helputils.MyHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;

public class EzvizAddDeviceStepOneActivity extends BaseActivity {

    @BindView(R.id.tv_tip)
    TextView mTvTip;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(com.smarthome.mili.mihome.R.layout.activity_ezviz_add_device_step_one);
    }

    @Override
    protected void initViewData() {
        ((TextView) findViewById(R.id.tv_title)).setText(com.smarthome.mili.mihome.R.string.ezviz_add_dev_title_one);
        String tipStr = getString(com.smarthome.mili.mihome.R.string.ezviz_add_dev_hint_one);
        // The tip string is styled through MyHelp.getGuideTextStyle with 12, 14 and 1.0f before
        // display.
        mTvTip.setText(MyHelp.getGuideTextStyle(getResources(), tipStr, 12, 14, 1.0f));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOnClick() {

    }

    @OnClick({R.id.iv_left, com.smarthome.mili.mihome.R.id.tv_config_net, com.smarthome.mili.mihome.R.id.tv_connect_net})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left://返回
                finish();
                break;
            case com.smarthome.mili.mihome.R.id.tv_config_net://配置网络
                Intent startIntent = getIntent();
                // As on the other screens, a missing "data" extra makes the tap do nothing.
                if (startIntent.hasExtra("data")) {
                    Bundle data = startIntent.getBundleExtra("data");
                    Intent stepTwoIntent = new Intent(this, EzvizAddDeviceStepTwoActivity.class);
                    stepTwoIntent.putExtra("data", data);
                    // No finish() here, unlike the restart screen, so this step stays in the back
                    // stack.
                    startActivity(stepTwoIntent);
                }
                break;
            case com.smarthome.mili.mihome.R.id.tv_connect_net://已网线接入网络
                Intent it = getIntent();
                if (it.hasExtra("data")) {
                    Bundle data = it.getBundleExtra("data");
                    // The wired path first asks for a restart, and that screen's complete button
                    // then opens step two.
                    Intent intent = new Intent(this, EzvizAddDeviceBootActivity.class);
                    intent.putExtra("data", data);
                    startActivity(intent);
                }
                break;
        }
    }


}
