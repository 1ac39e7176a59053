/*
 * Second setup step: it shows the phone's current Wi-Fi name, asks for the password and collects
 * both into a map for HomeControlMenuSetNetThird. The device id and model id arrive from
 * HomeControlMenuSetNetFirst as "deviceId" and "typeId" and pass through unchanged. A tap on the
 * eye icon toggles password visibility. Back, or an event with code 511, closes the screen.
 */
package com.smarthome.mili.mihome.family.activity;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.NetWorkUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeControlMenuSetNetSecond extends BaseActivity {
    @BindView(R.id.et_addGwSecond_wifipwd)
    EditText etAddGwSecondWifipwd;
    @BindView(R.id.iv_addGwSecond_pwdSts)
    ImageView ivAddGwSecondPwdSts;
    @BindView(R.id.tv_addGwSecond_wifiName)
    TextView tvAddGwSecondWifiName;
    @BindView(R.id.iv_addGwSecond_wifiSelect)
    ImageView ivAddGwSecondWifiSelect;
    @BindView(R.id.tv_addGwSecond_next)
    TextView tvAddGwSecondNext;
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_stytle_normal)
    RelativeLayout titleStytleNormal;
    @BindView(R.id.iv_addGwSecond_wifiBg)
    ImageView ivAddGwSecondWifiBg;

    /**
     * Starts false, matching the masked field; each tap on the eye icon flips it.
     */
    private boolean isShowPwd = false;

    private String deviceId = ""; // 设备id

    private String typeId = "";
    private String wifiName = "";
    private String wifiPwd = "";
    private String wifiBssid = ""; // 获取的wifi的bssid

    /**
     * Never reset, so once it passes five, every further tap on the background rewrites the
     * password field.
     */
    private int wifiBgClickCount = 0; // 记录点击背景次数

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_add_device_gw_second);
        loadView();
    }

    @Override
    protected void initData() {
        deviceId = getIntent().getStringExtra("deviceId");
        typeId = getIntent().getStringExtra("typeId");

    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(getString(R.string.setDeviceWifi));
        String[] wifi = NetWorkUtils.getWifiSsid(mContext);
        // Index 0 is used as the network name and index 1 as the BSSID, so the returned array
        // needs at least two entries.
        wifiName = wifi[0];
        wifiBssid = wifi[1];
        tvAddGwSecondWifiName.setText(wifiName);
    }

    @Override
    protected void initOnClick() {
        // 多次点击背景后填入预设密码
        ivAddGwSecondWifiBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wifiBgClickCount++;
                if(wifiBgClickCount > 5){
                    etAddGwSecondWifipwd.setText("WIFI_PASSWORD_PLACEHOLDER");
                }
            }
        });
        titleBackBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvAddGwSecondNext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The name is re-read from the view rather than taken from the field, so whatever
                // the view shows at this moment is what gets sent.
                wifiName = tvAddGwSecondWifiName.getText().toString();
                wifiPwd = etAddGwSecondWifipwd.getText().toString();

                // Only the name is checked; an empty password is passed on as is.
                if (StringUtils.isNoString(wifiName)) {
                    showToastB(R.string.getWiFiNameFile);
                    return;
                }
                // ConcurrentHashMap throws NullPointerException on a null value, so a missing
                // "deviceId" or "typeId" extra, or a null BSSID, would fail here.
                ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();
                values.put("deviceId", deviceId);
                values.put("typeId", typeId);
                values.put("name", wifiName);
                values.put("wifiBssid", wifiBssid);
                values.put("pwd", wifiPwd);

                goToActivity(HomeControlMenuSetNetThird.class, values);
            }
        });
        ivAddGwSecondPwdSts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowPwd = !isShowPwd;
                if (isShowPwd) {
                    // HideReturnsTransformationMethod shows the text in plain form;
                    // PasswordTransformationMethod masks it again.
                    etAddGwSecondWifipwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etAddGwSecondWifipwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // The selected state lets the icon's drawable reflect whether the password is
                // visible.
                ivAddGwSecondPwdSts.setSelected(isShowPwd);
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage msg) {
        // The superclass handles the message first; closing on 511 matches
        // HomeControlMenuSetNetFirst, so both steps leave together.
        super.onEventMainThread(msg);
        int code = msg.getCode();
        /** 绑定成功 */
        if (511 == code) {
            LogUtils.d("回调监听", "绑定成功关闭界面2");
            finish();
        }
    }

}
