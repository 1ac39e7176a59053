/*
 * Asks the user to restart the device before continuing. Back closes the screen. "Complete"
 * forwards the "data" Bundle it was started with to EzvizAddDeviceStepTwoActivity and then closes
 * this screen. The Bundle is passed along unchanged and is not read here.
 */
package com.pritatec.smartapp.home.ezviz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.horcrux.svg.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;

public class EzvizAddDeviceBootActivity extends BaseActivity {
    @BindView(R.id.tv_tip)
    TextView mTvTip;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(com.smarthome.mili.mihome.R.layout.activity_ezviz_add_device_boot);
    }

    @Override
    protected void initViewData() {
        ((TextView) findViewById(R.id.tv_title)).setText(com.smarthome.mili.mihome.R.string.restart_dev);
        mTvTip.setText(com.smarthome.mili.mihome.R.string.restart_dev_hint);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOnClick() {

    }

    /**
     * Both ids route to this one handler, and the switch on the view id decides the action.
     */
    @OnClick({R.id.iv_left, com.smarthome.mili.mihome.R.id.tv_complete})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left://返回
                finish();
                break;
            case com.smarthome.mili.mihome.R.id.tv_complete:
                Intent it = getIntent();
                // Without a "data" extra the tap does nothing and the user stays on this screen,
                // with no message.
                if (it.hasExtra("data")) {
                    Bundle data = it.getBundleExtra("data");
                    Intent intent = new Intent(this, EzvizAddDeviceStepTwoActivity.class);
                    intent.putExtra("data", data);
                    startActivity(intent);
                    // Finishing here means back from step two skips this restart screen.
                    finish();
                }
                break;
        }
    }


}
