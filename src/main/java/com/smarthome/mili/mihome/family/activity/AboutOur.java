/*
 * Shows an about screen whose version label joins the app version name with the cloud platform
 * version. If the platform lookup fails, the label shows the app version name alone. The back
 * image closes the screen.
 */
package com.smarthome.mili.mihome.family.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.HelpUtils;

public class AboutOur extends BaseActivity {
    @BindView(R.id.about_back)
    ImageView aboutBack;
    @BindView(R.id.about_version)
    TextView aboutVersion;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_about_our);
        loadView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {
        // Any exception from the platform version request falls through to the catch block, so the
        // label never stays blank.
        try {
            //获取云平台的版本号
            String platverInfoVer = MiLinkSuperApi.requestCloudPlatformVer();
            // The two strings are joined with no separator.
            aboutVersion.setText(HelpUtils.getAppVersionName(mContext)+platverInfoVer);
        }catch (Exception e){
            aboutVersion.setText(HelpUtils.getAppVersionName(mContext));
        }
    }

    @Override
    protected void initOnClick() {
        aboutBack.setOnClickListener(view -> finish());
    }
}
