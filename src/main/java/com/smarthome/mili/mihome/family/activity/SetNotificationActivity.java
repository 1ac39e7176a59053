/*
 * Shows two switches that record, per logged-in account, whether cloud intercom and home alarm
 * notifications are on. initData reads the account from UserCache and sets each switch from
 * SPUtils. initOnClick writes every later toggle straight back for that same account, with no
 * separate save step.
 */
package com.smarthome.mili.mihome.family.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.SPUtils;

/**
 * 设置提示推送界面
 */
public class SetNotificationActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.sw_cloud_intercom)
    SwitchCompat swCloudIntercom;
    @BindView(R.id.sw_home_alarm)
    SwitchCompat swHomeAlarm;


    //记录使用当前登录的账号
    private String account;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_set_notification);
        loadView();
    }

    @Override
    protected void initData() {
        //获取当前账号
        account = UserCache.getUserName();

        //从Sp中读取该账号是否已打开提示消息的推送
        boolean openCloudIntercomMsg = SPUtils.getCloudIntercomStatus(account);
        boolean openHomeAlertMsg = SPUtils.getHomeAlarmStatus(account);

        // If the change listeners were attached before these calls, they would fire here and write
        // the just-read values back to storage.
        swCloudIntercom.setChecked(openCloudIntercomMsg);
        swHomeAlarm.setChecked(openHomeAlertMsg);
    }

    @Override
    protected void initViewData() {
    }

    @Override
    protected void initOnClick() {
        ivBack.setOnClickListener(v -> {
            onBackPressed();
        });

        swCloudIntercom.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Uses the account captured in initData, so toggles are always stored under the user
            // who was logged in when the screen opened.
            SPUtils.setCloudIntercomStatus(account, isChecked);
        });
        swHomeAlarm.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SPUtils.setHomeAlarmStatus(account, isChecked);
        });
    }
}
