/*
 * Binds the three views that HomeDevTypeSelectActivity declares with @BindView. Each view is
 * looked up by id under a root view and cast to its field's type. The one-argument constructor
 * uses the window's decor view as that root. unbind nulls the fields and the stored target, so
 * calling it a second time throws IllegalStateException.
 */
package com.pritatec.smartapp.home.elec.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class HomeDevTypeSelectActivity_ViewBinding implements Unbinder {
    private HomeDevTypeSelectActivity target;

    public HomeDevTypeSelectActivity_ViewBinding(HomeDevTypeSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomeDevTypeSelectActivity_ViewBinding(HomeDevTypeSelectActivity target, View source) {
        this.target = target;

        target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
        target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
        // The RecyclerView id comes from com.horcrux.svg.R, the same class the activity's
        // @BindView uses, so the two must stay in step.
        target.rvDeviceType = Utils.findRequiredViewAsType(source, com.horcrux.svg.R.id.rv_device_type, "field 'rvDeviceType'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeDevTypeSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleNormalHint = null;
        target.titleBackBack = null;
        target.rvDeviceType = null;
    }
}
