/*
 * Lets the user enter the IP and code used to bind a device, with both pre-filled from
 * PublicCache. initData reads the deviceId extra and splits the cached ip&code string into ipStr
 * and yzmStr. initViewData puts those values into the two fields. The bind button sends the edited
 * values through MiLinkSuperApi.requestBindSnj. On a zero result, the pair is written back to
 * PublicCache in the same ip&code form and the screen closes.
 */
package com.smarthome.mili.mihome.family.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.smartapp.main.cache.PublicCache;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

public class HomeControlMenuBoundIndoorUnit extends BaseActivity {

    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_stytle_normal)
    RelativeLayout titleStytleNormal;
    @BindView(R.id.et_bound_indoor_ip)
    EditText etBoundIndoorIp;
    @BindView(R.id.et_bound_indoor_yzm)
    EditText etBoundIndoorYzm;
    @BindView(R.id.tv_bound_indoor_bound)
    TextView tvBoundIndoorBound;

    /**
     * These start as empty strings, so the fields show nothing when no cached pair exists.
     */
    private String ipStr = "";
    private String yzmStr = "";
    private String deviceId = "";

    @Override
    public void initView(Bundle savedInstanceState) {
         setTitleLayout(R.layout.title_back_title);
         setContentLayout(R.layout.activity_control_bound_indoor_unit);
         loadView();
    }

    @Override
    protected void initData() {
        deviceId = getIntent().getStringExtra("deviceId");
        String ipAndCode = PublicCache.getIpAndCode(deviceId);
        if (ipAndCode != null && ipAndCode.length()> 0){
            // Only a value containing '&' is split. For example, "A&B" gives ipStr "A" and yzmStr
            // "B". A value without '&' is ignored, and both fields stay empty.
            if (ipAndCode.contains("&")){
                String[] split = ipAndCode.split("&");
                ipStr = split[0];
                yzmStr = split[1];
            }
        }
    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(R.string.boundIndoorUnit);
        // Shows the values parsed in initData; if nothing was parsed, the empty defaults are
        // shown.
        etBoundIndoorIp.setText(ipStr);
        etBoundIndoorYzm.setText(yzmStr);
    }

    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvBoundIndoorBound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current field text replaces the cached values, so any edits the user made
                // are what get sent and stored.
                ipStr = etBoundIndoorIp.getText().toString();
                yzmStr =etBoundIndoorYzm.getText().toString();
                // If either value fails the StringUtils.isNoString check, a prompt is shown and no
                // bind request is sent.
                if (StringUtils.isNoString(ipStr) || StringUtils.isNoString(yzmStr)){
                    showToastB(R.string.pleaseInputIpOrYzm);
                    return;
                }
                int time = MiLinkSuperApi.requestBindSnj(deviceId, ipStr, yzmStr);
                // A nonzero return counts as failure, and the screen stays open for another try;
                // only 0 counts as success.
                if (time != 0){
                    showToastB(R.string.failDoing);
                }else {
                    // The success toast is posted on the button to run 1000 ms later, not shown
                    // immediately.
                    tvBoundIndoorBound.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showToastB(R.string.device_bind_win);
                            tvBoundIndoorBound.removeCallbacks(this);
                        }
                    },1000);
                    //绑定到内存
                    PublicCache.setIpAndCode(deviceId,ipStr+"&"+yzmStr);
                    // The screen closes right after storing, so the next initData for this
                    // deviceId reads the pair just bound.
                    finish();
                }

            }
        });
    }
}
