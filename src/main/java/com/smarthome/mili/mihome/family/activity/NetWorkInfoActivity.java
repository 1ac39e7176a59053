/*
 * Shows a screen for setting up a wired and a WiFi network connection, each with a DHCP or static
 * choice and address fields. Picking static in a radio group shows that connection's address
 * fields, and picking DHCP hides them. The two menu icons open and close their connection panels,
 * while isNetWork and isWiFi track which panel is open and stop the other from opening. Views
 * arrive through the annotated fields, and the binding class wires onViewClicked as the click
 * handler, while initOnClick adds the radio-group listeners itself.
 */
package com.smarthome.mili.mihome.family.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;

public class NetWorkInfoActivity extends BaseActivity {
    @BindView(R.id.iv_network_menu)
    ImageView ivNetworkMenu;
    @BindView(R.id.select_dhcp)
    RadioButton selectDhcp;
    @BindView(R.id.select_static)
    RadioButton selectStatic;
    @BindView(R.id.edt_ip_address)
    EditText edtIpAddress;
    @BindView(R.id.edt_subnet_mask)
    EditText edtSubnetMask;
    @BindView(R.id.edt_gateway_ip)
    EditText edtGatewayIp;
    @BindView(R.id.edt_dns)
    EditText edtDns;
    @BindView(R.id.ip_adress_layout)
    LinearLayout ipAdressLayout;
    @BindView(R.id.connect_layout)
    LinearLayout connectLayout;

    @BindView(R.id.iv_wifi_menu)
    ImageView ivWifiMenu;
    @BindView(R.id.select_wifi_dhcp)
    RadioButton selectWifiDhcp;
    @BindView(R.id.select_wifi_static)
    RadioButton selectWifiStatic;
    @BindView(R.id.edt_wifi_ip_address)
    EditText edtWifiIpAddress;
    @BindView(R.id.edt_wifi_subnet_mask)
    EditText edtWifiSubnetMask;
    @BindView(R.id.edt_wifi_gateway_ip)
    EditText edtWifiGatewayIp;
    @BindView(R.id.edt_wifi_dns)
    EditText edtWifiDns;
    @BindView(R.id.ip_wifi_adress_layout)
    LinearLayout ipWifiAdressLayout;
    @BindView(R.id.connect_wifi_layout)
    LinearLayout connectWifiLayout;
    @BindView(R.id.up_data)
    TextView upData;
    @BindView(R.id.up_data_layout)
    RelativeLayout upDataLayout;

    @BindView(R.id.title_iti_back_img)
    ImageView titleItiBackImg;
    @BindView(R.id.title_iti_text)
    TextView titleItiText;
    @BindView(R.id.title_iti_img)
    ImageView titleItiImg;
    @BindView(R.id.title_img_layout)
    RelativeLayout titleImgLayout;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.rd_network)
    RadioGroup rdNetwork;
    @BindView(R.id.rd_wifi)
    RadioGroup rdWifi;
    /**
     * True while the wired panel is open. The WiFi toggle reads it so that both panels are never
     * open at once.
     */
    private boolean isNetWork = false;
    /**
     * Mirrors isNetWork for the WiFi panel. Both flags start false, so either panel can be opened
     * first.
     */
    private boolean isWiFi = false;

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void open(Activity context) {
        Intent intent = new Intent(context, NetWorkInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Every id bound through the annotated fields has to appear in one of these two layouts,
        // because binding fails on the first id it cannot find.
        setTitleLayout(R.layout.title_back_title_img_white);
        setContentLayout(R.layout.activity_net_work_info);
        loadView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {
        titleItiText.setText(getString(R.string.network_info));
    }

    @Override
    protected void initOnClick() {
        // Only the two known ids are handled. Any other checked id, including -1 when the group is
        // cleared, leaves the address layout as it was.
        rdNetwork.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.select_dhcp:
                        ipAdressLayout.setVisibility(View.GONE);
                        break;
                    case R.id.select_static:
                        ipAdressLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // Same rule for the WiFi group: static shows ipWifiAdressLayout, DHCP hides it, and any
        // other id changes nothing.
        rdWifi.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.select_wifi_dhcp:
                        ipWifiAdressLayout.setVisibility(View.GONE);
                        break;
                    case R.id.select_wifi_static:
                        ipWifiAdressLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.iv_wifi_menu, R.id.iv_network_menu, R.id.title_iti_back_img, R.id.up_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_wifi_menu:
                // Opening WiFi is refused while the wired panel is open, with a toast instead. The
                // check reads only the other flag, so if both flags ever became true, neither
                // panel could be closed.
                if (isNetWork) {
                    showToastB("以太网WiFi不能同时打开");
                    return;
                }
                // Flips the flag and keeps the icon's selected state and the panel's visibility in
                // step with it. Going from closed to open selects the icon and shows
                // connectWifiLayout; going from open to closed reverses both.
                if (isWiFi) {
                    isWiFi = false;
                    ivWifiMenu.setSelected(isWiFi);
                    connectWifiLayout.setVisibility(View.GONE);
                } else {
                    isWiFi = true;
                    ivWifiMenu.setSelected(isWiFi);
                    connectWifiLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_network_menu:
                // Mirrors the WiFi case: the wired panel cannot open while WiFi is open, and
                // otherwise isNetWork, the icon's selected state and connectLayout flip together.
                if (isWiFi) {
                    showToastB("以太网WiFi不能同时打开");
                    return;
                }
                if (isNetWork) {
                    isNetWork = false;
                    ivNetworkMenu.setSelected(isNetWork);
                    connectLayout.setVisibility(View.GONE);
                } else {
                    isNetWork = true;
                    ivNetworkMenu.setSelected(isNetWork);
                    connectLayout.setVisibility(View.VISIBLE);
                }
                break;
            // The back arrow in the title bar closes the screen without keeping any entered
            // values.
            case R.id.title_iti_back_img:
                finish();
                break;
            case R.id.up_data:
                break;
        }
    }
}
