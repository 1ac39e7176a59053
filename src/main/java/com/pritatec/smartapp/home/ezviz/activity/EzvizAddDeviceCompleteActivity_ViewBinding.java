/*
 * Binds EzvizAddDeviceCompleteActivity's views. It fills mEtDeviceName and sends taps on the back
 * and confirm views to OnClick through DebouncingOnClickListener, which ignores taps repeated too
 * quickly. The one-argument constructor binds against the activity's whole window. unbind clears
 * every reference and may be called only once.
 */
package com.pritatec.smartapp.home.ezviz.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class EzvizAddDeviceCompleteActivity_ViewBinding implements Unbinder {
    private EzvizAddDeviceCompleteActivity target;

    private View viewIvLeft;
    private View viewTvConfirm;

    public EzvizAddDeviceCompleteActivity_ViewBinding(EzvizAddDeviceCompleteActivity target) {
        // Needs the content view to be set already, because the views are looked up under the
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    public EzvizAddDeviceCompleteActivity_ViewBinding(final EzvizAddDeviceCompleteActivity target, View source) {
        this.target = target;

        // Throws if et_device_name is missing or is not an EditText, naming mEtDeviceName in the
        // message.
        target.mEtDeviceName = Utils.findRequiredViewAsType(source, R.id.et_device_name, "field 'mEtDeviceName'", EditText.class);
        viewIvLeft = Utils.findRequiredView(source, com.horcrux.svg.R.id.iv_left, "method 'OnClick'");
        // Taps within the debounce window are dropped, which keeps a double tap on confirm from
        // firing two requests.
        viewIvLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        viewTvConfirm = Utils.findRequiredView(source, com.horcrux.svg.R.id.tv_confirm, "method 'OnClick'");
        viewTvConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EzvizAddDeviceCompleteActivity target = this.target;
        // Calling unbind again throws rather than touching cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtDeviceName = null;

        // Removing the listeners releases the closures, which capture the activity.
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
    }
}
