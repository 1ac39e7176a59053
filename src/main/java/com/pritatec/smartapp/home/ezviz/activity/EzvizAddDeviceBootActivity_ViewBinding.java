/*
 * Binds EzvizAddDeviceBootActivity's views. It fills mTvTip and sends taps on the back and
 * complete views to the activity's OnClick. It uses DebouncingOnClickListener, which drops repeat
 * taps that arrive too soon after one another. unbind reverses all of this and may run only once.
 */
package com.pritatec.smartapp.home.ezviz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.horcrux.svg.R;

public class EzvizAddDeviceBootActivity_ViewBinding implements Unbinder {
    private EzvizAddDeviceBootActivity target;

    private View viewIvLeft;
    private View viewTvComplete;

    public EzvizAddDeviceBootActivity_ViewBinding(EzvizAddDeviceBootActivity target) {
        // Searches from the window's decor view, so this must run after setContentView has created
        // the layout.
        this(target, target.getWindow().getDecorView());
    }

    public EzvizAddDeviceBootActivity_ViewBinding(final EzvizAddDeviceBootActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and
        // names the field in the error message.
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        viewIvLeft = Utils.findRequiredView(source, R.id.iv_left, "method 'OnClick'");
        // The anonymous listener holds the activity through target until unbind clears it.
        viewIvLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        viewTvComplete = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.tv_complete, "method 'OnClick'");
        viewTvComplete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EzvizAddDeviceBootActivity target = this.target;
        // A second unbind fails here instead of silently clearing views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTip = null;

        // Detaching the listeners drops the view-to-activity references that the closures keep.
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
        viewTvComplete.setOnClickListener(null);
        viewTvComplete = null;
    }
}
