/*
 * Connects NetWorkInfoActivity to its views. The constructor finds every annotated view by id,
 * stores it in the matching activity field and gives four clickable views debounced listeners that
 * forward to the activity's onViewClicked. Those four views are also kept in this object's own
 * fields, so unbind can detach their listeners after it has nulled the activity's fields. Binding
 * must happen after the activity's layouts are set, and unbind is allowed only once.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class NetWorkInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. Its null state is how a repeated unbind is
     * detected.
     */
    private NetWorkInfoActivity target;

    /**
     * Kept only so unbind can remove this view's click listener; the next three fields serve the
     * same purpose for their views.
     */
    private View ivNetworkMenuView;
    private View ivWifiMenuView;
    private View upDataView;
    private View titleItiBackImgView;

    public NetWorkInfoActivity_ViewBinding(NetWorkInfoActivity target) {
        // The decor view holds both the title and the content layout, so this call must come after
        // both have been set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener below captures it to forward clicks.
     */
    public NetWorkInfoActivity_ViewBinding(final NetWorkInfoActivity target, View source) {
        this.target = target;

        View view;
        // The view is first fetched untyped so the same reference can be cast into the field and
        // also receive the listener. The description string names both the field and the method in
        // any error.
        view = Utils.findRequiredView(source, R.id.iv_network_menu, "field 'ivNetworkMenu' and method 'onViewClicked'");
        target.ivNetworkMenu = Utils.castView(view, R.id.iv_network_menu, "field 'ivNetworkMenu'", ImageView.class);
        ivNetworkMenuView = view;
        // The debouncing listener ignores a click that follows too closely on one already handled,
        // so one tap on the menu icon toggles the panel only once before doClick forwards it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are only looked up and cast; a missing id or a wrong
        // widget type throws here.
        target.selectDhcp = Utils.findRequiredViewAsType(source, R.id.select_dhcp, "field 'selectDhcp'", RadioButton.class);
        target.selectStatic = Utils.findRequiredViewAsType(source, R.id.select_static, "field 'selectStatic'", RadioButton.class);
        target.edtIpAddress = Utils.findRequiredViewAsType(source, R.id.edt_ip_address, "field 'edtIpAddress'", EditText.class);
        target.edtSubnetMask = Utils.findRequiredViewAsType(source, R.id.edt_subnet_mask, "field 'edtSubnetMask'", EditText.class);
        target.edtGatewayIp = Utils.findRequiredViewAsType(source, R.id.edt_gateway_ip, "field 'edtGatewayIp'", EditText.class);
        target.edtDns = Utils.findRequiredViewAsType(source, R.id.edt_dns, "field 'edtDns'", EditText.class);
        target.ipAdressLayout = Utils.findRequiredViewAsType(source, R.id.ip_adress_layout, "field 'ipAdressLayout'", LinearLayout.class);
        target.connectLayout = Utils.findRequiredViewAsType(source, R.id.connect_layout, "field 'connectLayout'", LinearLayout.class);
        // Same pattern as the network icon: the view is stored, cast into ivWifiMenu and routed to
        // onViewClicked, where the WiFi toggle runs.
        view = Utils.findRequiredView(source, R.id.iv_wifi_menu, "field 'ivWifiMenu' and method 'onViewClicked'");
        target.ivWifiMenu = Utils.castView(view, R.id.iv_wifi_menu, "field 'ivWifiMenu'", ImageView.class);
        ivWifiMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.selectWifiDhcp = Utils.findRequiredViewAsType(source, R.id.select_wifi_dhcp, "field 'selectWifiDhcp'", RadioButton.class);
        target.selectWifiStatic = Utils.findRequiredViewAsType(source, R.id.select_wifi_static, "field 'selectWifiStatic'", RadioButton.class);
        target.edtWifiIpAddress = Utils.findRequiredViewAsType(source, R.id.edt_wifi_ip_address, "field 'edtWifiIpAddress'", EditText.class);
        target.edtWifiSubnetMask = Utils.findRequiredViewAsType(source, R.id.edt_wifi_subnet_mask, "field 'edtWifiSubnetMask'", EditText.class);
        target.edtWifiGatewayIp = Utils.findRequiredViewAsType(source, R.id.edt_wifi_gateway_ip, "field 'edtWifiGatewayIp'", EditText.class);
        target.edtWifiDns = Utils.findRequiredViewAsType(source, R.id.edt_wifi_dns, "field 'edtWifiDns'", EditText.class);
        target.ipWifiAdressLayout = Utils.findRequiredViewAsType(source, R.id.ip_wifi_adress_layout, "field 'ipWifiAdressLayout'", LinearLayout.class);
        target.connectWifiLayout = Utils.findRequiredViewAsType(source, R.id.connect_wifi_layout, "field 'connectWifiLayout'", LinearLayout.class);
        // upData also gets a listener, so its clicks reach the up_data case of onViewClicked.
        view = Utils.findRequiredView(source, R.id.up_data, "field 'upData' and method 'onViewClicked'");
        target.upData = Utils.castView(view, R.id.up_data, "field 'upData'", TextView.class);
        upDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.upDataLayout = Utils.findRequiredViewAsType(source, R.id.up_data_layout, "field 'upDataLayout'", RelativeLayout.class);
        // Only the radio groups are bound here. The activity attaches their checked-change
        // listeners itself in initOnClick, not through this class.
        target.rdNetwork = Utils.findRequiredViewAsType(source, R.id.rd_network, "field 'rdNetwork'", RadioGroup.class);
        target.rdWifi = Utils.findRequiredViewAsType(source, R.id.rd_wifi, "field 'rdWifi'", RadioGroup.class);
        // The binding order differs from the activity's field order. Each lookup is independent of
        // the others, so the order has no effect.
        target.titleItiText = Utils.findRequiredViewAsType(source, R.id.title_iti_text, "field 'titleItiText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_iti_back_img, "field 'titleItiBackImg' and method 'onViewClicked'");
        target.titleItiBackImg = Utils.castView(view, R.id.title_iti_back_img, "field 'titleItiBackImg'", ImageView.class);
        titleItiBackImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleItiImg = Utils.findRequiredViewAsType(source, R.id.title_iti_img, "field 'titleItiImg'", ImageView.class);
        target.titleImgLayout = Utils.findRequiredViewAsType(source, R.id.title_img_layout, "field 'titleImgLayout'", RelativeLayout.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NetWorkInfoActivity target = this.target;
        // Throws on a second call because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to views that may outlive it.
        target.ivNetworkMenu = null;
        target.selectDhcp = null;
        target.selectStatic = null;
        target.edtIpAddress = null;
        target.edtSubnetMask = null;
        target.edtGatewayIp = null;
        target.edtDns = null;
        target.ipAdressLayout = null;
        target.connectLayout = null;
        target.ivWifiMenu = null;
        target.selectWifiDhcp = null;
        target.selectWifiStatic = null;
        target.edtWifiIpAddress = null;
        target.edtWifiSubnetMask = null;
        target.edtWifiGatewayIp = null;
        target.edtWifiDns = null;
        target.ipWifiAdressLayout = null;
        target.connectWifiLayout = null;
        target.upData = null;
        target.upDataLayout = null;
        target.rdNetwork = null;
        target.rdWifi = null;
        target.titleItiText = null;
        target.titleItiBackImg = null;
        target.titleItiImg = null;
        target.titleImgLayout = null;
        target.titleLayout = null;

        // The listeners are removed through this object's own view references, since the activity
        // fields are already null. Removing them stops the views from holding listeners that
        // capture the activity.
        ivNetworkMenuView.setOnClickListener(null);
        ivNetworkMenuView = null;
        ivWifiMenuView.setOnClickListener(null);
        ivWifiMenuView = null;
        upDataView.setOnClickListener(null);
        upDataView = null;
        titleItiBackImgView.setOnClickListener(null);
        titleItiBackImgView = null;
    }
}
