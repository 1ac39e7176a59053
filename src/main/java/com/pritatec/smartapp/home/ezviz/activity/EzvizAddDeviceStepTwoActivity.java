/*
 * Collects the Wi-Fi name and password for a camera and adds them to the incoming "data" bundle as
 * "ssid" and "pwd". It then opens step three with that bundle. The SSID field is prefilled from
 * the phone's current Wi-Fi. The screen closes whenever there is no network connection, which is
 * checked on creation and again on every resume.
 */
package com.pritatec.smartapp.home.ezviz.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.NetWorkUtils;

public class EzvizAddDeviceStepTwoActivity extends BaseActivity {

    @BindView(R.id.et_ssid)
    EditText mEtSsid;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ezviz_add_device_step_two);

        if (!NetWorkUtils.isNetworkConnected(this)){
            finish();
        }
    }

    @Override
    protected void initOnClick() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.ezviz_add_dev_title_two);
        String[] wifiSsid = NetWorkUtils.getWifiSsid(this);
        // Uses the first entry of getWifiSsid. Step three compares that same entry against the
        // target network on error code 111.
        mEtSsid.setText(wifiSsid[0]);
        ((ImageView) findViewById(R.id.iv_pwd_status)).setSelected(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again because the connection can change while the screen is in the background.
        if (!NetWorkUtils.isNetworkConnected(this)) {
            finish();
        }
    }

    @OnClick({R.id.iv_left, R.id.iv_pwd_status, R.id.tv_next})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_next:
                // Continues only when requestPermission reports READ_PHONE_STATE as granted;
                // otherwise the tap does nothing more.
                if (!requestPermission(Manifest.permission.READ_PHONE_STATE, getString(R.string.ezviz_ap_config_permission_hint))){
                    return;
                }

                Intent intent = getIntent();
                if (intent.hasExtra("data")) {
                    Bundle bundle = intent.getBundleExtra("data");
                    Intent nextIntent = new Intent(this, EzvizAddDeviceStepThreeActivity.class);
                    // The entered values are added to the same bundle this screen received, so
                    // step three gets them alongside the keys the bundle already carries.
                    bundle.putString("ssid", mEtSsid.getText().toString());
                    bundle.putString("pwd", mEtPwd.getText().toString());
                    nextIntent.putExtra("data", bundle);
                    startActivity(nextIntent);
                }
                break;
            case R.id.iv_pwd_status:
                // The selected state tracks visibility: a selected toggle means the password is
                // shown as plain text.
                if (v.isSelected()) {
                    v.setSelected(false);
                    mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    v.setSelected(true);
                    mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Moves the cursor to the end after the switch, and is skipped when the text is
                // empty.
                String pwd = mEtPwd.getText().toString();
                if (!TextUtils.isEmpty(pwd)) {
                    mEtPwd.setSelection(pwd.length());
                }
                break;
        }
    }
}
