/*
 * Connects the fragment's view fields to the inflated layout for ButterKnife. The constructor
 * looks up each required view in source by id, checks its type and assigns it to the matching
 * field, and unbind clears those fields again. The unqualified R here is com.horcrux.svg.R, so
 * llMain and tvTitle come from it, as in the fragment's annotations; the other views use the fully
 * qualified app R.
 */
package com.pritatec.smartapp.home.tuya.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.horcrux.svg.R;
import com.pritatec.smartapp.home.tuya.view.RippleView;

public class TyAutomaticallyAddDeviceFragment_ViewBinding implements Unbinder {
    /**
     * Held only between the constructor and unbind; set to null there to mark the bindings as
     * cleared.
     */
    private TyAutomaticallyAddDeviceFragment target;

    public TyAutomaticallyAddDeviceFragment_ViewBinding(TyAutomaticallyAddDeviceFragment target, View source) {
        this.target = target;

        // A view that is missing or of the wrong type makes findRequiredViewAsType throw, naming
        // the field in the given description.
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.img_back, "field 'imgBack'", ImageView.class);
        target.imgRotate = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.img_rotate, "field 'imgRotate'", ImageView.class);
        target.tvSearchDot = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.tv_search_dot, "field 'tvSearchDot'", TextView.class);
        target.mRippleView = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.rippleView, "field 'mRippleView'", RippleView.class);
        target.tvScanComplete = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.tv_scan_complete, "field 'tvScanComplete'", TextView.class);
        target.rlStartScan = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.rl_startScan, "field 'rlStartScan'", RelativeLayout.class);
        target.tvDistributionHint = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.tv_distribution_hint, "field 'tvDistributionHint'", TextView.class);
        target.tvAgainScan = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.tv_again_scan, "field 'tvAgainScan'", TextView.class);
        target.flSearch = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.fl_search, "field 'flSearch'", FrameLayout.class);
        target.recySearchDevice = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.recy_search_device, "field 'recySearchDevice'", RecyclerView.class);
        target.llSearchComplete = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.ll_search_complete, "field 'llSearchComplete'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TyAutomaticallyAddDeviceFragment target = this.target;
        // A second unbind call fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field keeps the fragment from holding on to views of a destroyed layout.
        target.llMain = null;
        target.tvTitle = null;
        target.imgBack = null;
        target.imgRotate = null;
        target.tvSearchDot = null;
        target.mRippleView = null;
        target.tvScanComplete = null;
        target.rlStartScan = null;
        target.tvDistributionHint = null;
        target.tvAgainScan = null;
        target.flSearch = null;
        target.recySearchDevice = null;
        target.llSearchComplete = null;
    }
}
