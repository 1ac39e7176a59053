/*
 * Looks up the views of Add433DevWayActivity, assigns them to its fields, and wires the title's
 * help and back views to onViewClicked, then reverses all of it in unbind. The one-argument
 * constructor searches the window's decor view. Each lookup requires the id to exist with the
 * expected type, so a layout without one of these views fails as soon as binding runs. Both click
 * listeners are DebouncingOnClickListener wrappers, which ButterKnife uses to ignore rapid repeat
 * clicks.
 */
package com.pritatec.smartapp.home.alarm.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class Add433DevWayActivity_ViewBinding implements Unbinder {
    private Add433DevWayActivity target;

    /**
     * Holds the title_right view so unbind can detach its click listener.
     */
    private View view7f0a0f0a;
    /**
     * Holds the title_back_img view so unbind can detach its click listener.
     */
    private View view7f0a0eff;

    public Add433DevWayActivity_ViewBinding(Add433DevWayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public Add433DevWayActivity_ViewBinding(final Add433DevWayActivity target, View source) {
        this.target = target;

        View view;
        target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint1, "field 'tvHint1'", TextView.class);
        target.imgDevHint = Utils.findRequiredViewAsType(source, R.id.img_dev_hint, "field 'imgDevHint'", ImageView.class);
        target.imgAddDveLoading = Utils.findRequiredViewAsType(source, R.id.img_addDve_loading, "field 'imgAddDveLoading'", ImageView.class);
        target.tvHintLoading = Utils.findRequiredViewAsType(source, R.id.tv_hint_loading, "field 'tvHintLoading'", TextView.class);
        target.tvDevName = Utils.findRequiredViewAsType(source, R.id.tv_dev_name, "field 'tvDevName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
        target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
        view7f0a0f0a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
        target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
        view7f0a0eff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Add433DevWayActivity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHint1 = null;
        target.imgDevHint = null;
        target.imgAddDveLoading = null;
        target.tvHintLoading = null;
        target.tvDevName = null;
        target.tvTime = null;
        target.titleText = null;
        target.titleRight = null;
        target.titleBackImg = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // call into it after unbind.
        view7f0a0f0a.setOnClickListener(null);
        view7f0a0f0a = null;
        view7f0a0eff.setOnClickListener(null);
        view7f0a0eff = null;
    }
}
