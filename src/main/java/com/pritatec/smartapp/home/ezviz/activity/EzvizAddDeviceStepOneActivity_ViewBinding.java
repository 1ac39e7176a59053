/*
 * Binds EzvizAddDeviceStepOneActivity's views. It fills mTvTip and routes taps on the back,
 * configure-network and connected-network views to the same OnClick, which switches on the view
 * id. Each tap goes through DebouncingOnClickListener, so bursts of taps count once. unbind
 * detaches all three listeners and nulls every reference, and throws if it is called a second
 * time.
 */
package com.pritatec.smartapp.home.ezviz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.horcrux.svg.R;

public class EzvizAddDeviceStepOneActivity_ViewBinding implements Unbinder {
    private EzvizAddDeviceStepOneActivity target;

    private View viewIvLeft;
    private View viewTvConfigNet;
    private View viewTvConnectNet;

    public EzvizAddDeviceStepOneActivity_ViewBinding(EzvizAddDeviceStepOneActivity target) {
        // The decor view is the search root, so the layout must already be set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public EzvizAddDeviceStepOneActivity_ViewBinding(final EzvizAddDeviceStepOneActivity target, View source) {
        this.target = target;

        // A missing tv_tip, or a view that is not a TextView, throws here and names mTvTip.
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        viewIvLeft = Utils.findRequiredView(source, R.id.iv_left, "method 'OnClick'");
        viewIvLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        viewTvConfigNet = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.tv_config_net, "method 'OnClick'");
        // Debouncing keeps a quick double tap from starting step two twice.
        viewTvConfigNet.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        viewTvConnectNet = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.tv_connect_net, "method 'OnClick'");
        // The same handler serves every view, so the id check inside OnClick is what separates the
        // paths.
        viewTvConnectNet.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EzvizAddDeviceStepOneActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference the already cleared
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTip = null;

        // Clearing each listener breaks the link from the view back to the activity held by the
        // closure.
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
        viewTvConfigNet.setOnClickListener(null);
        viewTvConfigNet = null;
        viewTvConnectNet.setOnClickListener(null);
        viewTvConnectNet = null;
    }
}
