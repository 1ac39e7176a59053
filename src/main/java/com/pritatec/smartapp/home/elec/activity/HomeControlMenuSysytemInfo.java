/*
 * Shows version details for one device. initData reads the strings passed in the launching intent,
 * writes two of them into their rows and hides the row bound as llInfoXyVersion. initViewData puts
 * the chosen title into the title bar, and the back arrow closes the screen.
 */
package com.pritatec.smartapp.home.elec.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

public class HomeControlMenuSysytemInfo extends BaseActivity {

    @BindView(R.id.tv_info_rjVersion)
    TextView tvInfoRjVersion;
    @BindView(R.id.tv_info_yjVersion)
    TextView tvInfoYjVersion;
    @BindView(R.id.tv_info_xyVersion)
    TextView tvInfoXyVersion;
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_stytle_normal)
    RelativeLayout titleStytleNormal;
    @BindView(R.id.ll_info_xyVersion)
    LinearLayout llInfoXyVersion;
    /**
     * These defaults are overwritten in initData by getStringExtra, which returns null for a
     * missing extra; TextView shows null text as empty.
     */
    private String hardVer = "";
    private String softVer = "";
    private String protocol = "";
    private String titleName = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_home_control_menu_info);
        loadView();
    }

    @Override
    protected void initData() {
        hardVer = getIntent().getStringExtra("hardVer");
        softVer = getIntent().getStringExtra("softVer");
        protocol = getIntent().getStringExtra("protocol");
        // The "title" extra is passed to StringUtils.setString together with the deviceInfo string
        // resource as its second argument.
        titleName = StringUtils.setString(getIntent().getStringExtra("title"),getString(R.string.deviceInfo));
        LogUtils.d(TAG + "设备信息请求", "hardVer=" + hardVer + "softVer=" + softVer + "protocol=" + protocol);

        tvInfoYjVersion.setText(hardVer);
        tvInfoRjVersion.setText(softVer);
        // This row is always hidden, so the protocol value read above only reaches the log.
        llInfoXyVersion.setVisibility(View.GONE);

    }

    @Override
    protected void initViewData() {
      // Depends on initData having set titleName first; if this ran before it, the empty default
      // would be shown.
      titleNormalHint.setText(titleName);
    }

    @Override
    protected void initOnClick() {

        titleBackBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


}
