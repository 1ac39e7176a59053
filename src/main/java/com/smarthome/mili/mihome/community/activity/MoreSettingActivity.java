/*
 * Shows the "more" settings screen. onCreate sets up the window bar, and initView installs a white
 * back-and-text title with the activity_more_setting content. The data, view-data and click hooks
 * are left empty, so the screen adds no behavior of its own.
 */
package com.smarthome.mili.mihome.community.activity;

import android.os.Bundle;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;

/**
 * 更多
 */

public class MoreSettingActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindowBar();

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title_txt_white);
        setContentLayout(R.layout.activity_more_setting);
        loadView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initOnClick() {

    }
}
