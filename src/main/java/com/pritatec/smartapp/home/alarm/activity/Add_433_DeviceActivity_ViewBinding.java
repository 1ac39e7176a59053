/*
 * Looks up the views of Add_433_DeviceActivity, assigns them to its fields, and sends clicks on
 * the title's back image and title image to onViewClicked; unbind reverses this. The one-argument
 * constructor searches the window's decor view. Every lookup requires the id to be present with
 * the expected type, so binding fails immediately if the layout lacks one. Clicks go through
 * DebouncingOnClickListener, which ButterKnife uses to ignore rapid repeat clicks.
 */
package com.pritatec.smartapp.home.alarm.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class Add_433_DeviceActivity_ViewBinding implements Unbinder {
    private Add_433_DeviceActivity target;

    /**
     * Holds the title_iti_back_img view so unbind can remove its listener.
     */
    private View view7f0a0f04;
    /**
     * Holds the title_iti_img view so unbind can remove its listener.
     */
    private View view7f0a0f05;

    public Add_433_DeviceActivity_ViewBinding(Add_433_DeviceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public Add_433_DeviceActivity_ViewBinding(final Add_433_DeviceActivity target, View source) {
        this.target = target;

        View view;
        target.titleItiText = Utils.findRequiredViewAsType(source, R.id.title_iti_text, "field 'titleItiText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_iti_back_img, "field 'titleItiBackImg' and method 'onViewClicked'");
        target.titleItiBackImg = Utils.castView(view, R.id.title_iti_back_img, "field 'titleItiBackImg'", ImageView.class);
        view7f0a0f04 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_iti_img, "field 'titleItiImg' and method 'onViewClicked'");
        target.titleItiImg = Utils.castView(view, R.id.title_iti_img, "field 'titleItiImg'", ImageView.class);
        view7f0a0f05 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleImgLayout = Utils.findRequiredViewAsType(source, R.id.title_img_layout, "field 'titleImgLayout'", RelativeLayout.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
        target.add433DevRecycler = Utils.findRequiredViewAsType(source, R.id.add_433_dev_recycler, "field 'add433DevRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        Add_433_DeviceActivity target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleItiText = null;
        target.titleItiBackImg = null;
        target.titleItiImg = null;
        target.titleImgLayout = null;
        target.titleLayout = null;
        target.add433DevRecycler = null;

        // Detaching the listeners means the views no longer hold references to the activity
        // through them, so no click reaches it after unbind.
        view7f0a0f04.setOnClickListener(null);
        view7f0a0f04 = null;
        view7f0a0f05.setOnClickListener(null);
        view7f0a0f05 = null;
    }
}
