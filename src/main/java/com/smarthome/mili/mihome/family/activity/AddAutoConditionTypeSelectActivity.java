/*
 * Lets the user choose whether an automation condition is based on a device or on a time. The
 * scene id, the device list and the current selection are read from the launching intent and
 * passed on unchanged to the device-condition screen. The time option opens the timing screen
 * instead. When either screen returns RESULT_OK, this chooser closes too, so the user goes
 * straight back past it.
 */
package com.smarthome.mili.mihome.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;

/**
 * 选择自动化条件类型
 */

public class AddAutoConditionTypeSelectActivity extends BaseActivity {
    @BindView(R.id.title_back_img)
    ImageView iv_back;
    @BindView(R.id.title_text)
    TextView tv_title;
    @BindView(R.id.title_right)
    TextView tv_save;
    @BindView(R.id.add_auto_condition_ll_dev)
    LinearLayout ll_dev;
    @BindView(R.id.add_auto_condition_ll_time)
    LinearLayout ll_time;

    /**
     * The empty default is overwritten in initData; getStringExtra returns null when the launching
     * intent lacks "sceneid".
     */
    private String sceneid = "";
    /**
     * Either array is null when its extra is missing, and it is forwarded as null.
     */
    private String[] devs;
    private String[] selectSceneResult;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title_txt_white);
        setContentLayout(R.layout.activity_add_auto_condition);
        loadView();
    }

    @Override
    protected void initData() {
        devs = getIntent().getStringArrayExtra("devs");
        sceneid = getIntent().getStringExtra("sceneid");
        selectSceneResult = getIntent().getStringArrayExtra("selectSceneResult");
    }

    @Override
    protected void initViewData() {
        // The right-hand title action is hidden because nothing on this screen is saved.
        tv_save.setVisibility(View.GONE);
        tv_title.setText(getResources().getString(R.string.autoConditionTitle));
    }

    @Override
    protected void initOnClick() {
        iv_back.setOnClickListener(view -> finish());
        //设备
        ll_dev.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("sceneid", sceneid);
            intent.putExtra("selectSceneResult", selectSceneResult);
            intent.putExtra("devs", devs);
            // "condition" tells the device screen which mode it runs in; 1002 is the request code
            // checked in onActivityResult.
            intent.putExtra("type", "condition");
            intent.setClass(AddAutoConditionTypeSelectActivity.this, AutoDevConditionActivity.class);
            startActivityForResult(intent, 1002);
        });

        //时间
        ll_time.setOnClickListener(view -> goToActivity(AutoTimingActivity.class, 1003));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from either child closes this chooser (1002 is the device
        // screen, 1003 is the code given with the timing screen). A cancel leaves it open for
        // another choice.
        if ((requestCode == 1002 || requestCode == 1003) && resultCode == RESULT_OK) {
            finish();
        }
    }
}
