/*
 * Sets the activity's @BindView fields to views found by id under a source view, and clears them
 * again in unbind. The one-argument constructor searches the window's decor view, so the layouts
 * must already be inflated. unbind can run only once per binding.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class AddDeviceGatewaySecondActivity_ViewBinding implements Unbinder {
	private AddDeviceGatewaySecondActivity target;

	public AddDeviceGatewaySecondActivity_ViewBinding(AddDeviceGatewaySecondActivity target) {
		// Searching the whole window finds views from both the title and the content layouts.
		this(target, target.getWindow().getDecorView());
	}

	public AddDeviceGatewaySecondActivity_ViewBinding(AddDeviceGatewaySecondActivity target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing or the view has another type, and names the
		// field in the message.
		target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
		target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
		target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
		target.ivAddGwSecondWifiBg = Utils.findRequiredViewAsType(source, R.id.iv_addGwSecond_wifiBg, "field 'ivAddGwSecondWifiBg'", ImageView.class);
		target.tvAddGwSecondWifiName = Utils.findRequiredViewAsType(source, R.id.tv_addGwSecond_wifiName, "field 'tvAddGwSecondWifiName'", EditText.class);
		target.ivAddGwSecondWifiSelect = Utils.findRequiredViewAsType(source, R.id.iv_addGwSecond_wifiSelect, "field 'ivAddGwSecondWifiSelect'", ImageView.class);
		target.ivAddGwSecondPwdSts = Utils.findRequiredViewAsType(source, R.id.iv_addGwSecond_pwdSts, "field 'ivAddGwSecondPwdSts'", ImageView.class);
		target.tvAddGwSecondNext = Utils.findRequiredViewAsType(source, R.id.tv_addGwSecond_next, "field 'tvAddGwSecondNext'", TextView.class);
		target.etAddGwSecondWifipwd = Utils.findRequiredViewAsType(source, R.id.et_addGwSecond_wifipwd, "field 'etAddGwSecondWifipwd'", EditText.class);
	}

	@Override
	public void unbind() {
		AddDeviceGatewaySecondActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is cleared before the fields, so a second unbind fails at the check above.
		this.target = null;

		// Nulling each field drops the activity's references to its views after unbinding.
		target.titleNormalHint = null;
		target.titleBackBack = null;
		target.titleStytleNormal = null;
		target.ivAddGwSecondWifiBg = null;
		target.tvAddGwSecondWifiName = null;
		target.ivAddGwSecondWifiSelect = null;
		target.ivAddGwSecondPwdSts = null;
		target.tvAddGwSecondNext = null;
		target.etAddGwSecondWifipwd = null;
	}
}
