/*
 * Binds the eight views of the MineMyNetDevice screen to its fields and clears them again. The
 * one-argument constructor uses the activity window's decor view as the search root. The
 * two-argument one looks up each view by id under the given root and casts it to the field's type.
 * unbind may run only once, and afterwards the activity's view fields are null.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class MineMyNetDevice_ViewBinding implements Unbinder {
    private MineMyNetDevice target;

    public MineMyNetDevice_ViewBinding(MineMyNetDevice target) {
        // Searching from the decor view covers the whole activity layout, so the content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MineMyNetDevice_ViewBinding(MineMyNetDevice target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not of the requested
        // class; the quoted field name goes into that error message.
        target.ivMyDeviceNetBacks = Utils.findRequiredViewAsType(source, R.id.iv_my_device_net_backs, "field 'ivMyDeviceNetBacks'", ImageView.class);
        target.tvMyDeviceNetTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_device_net_title, "field 'tvMyDeviceNetTitle'", TextView.class);
        target.ivNoDeviceImg = Utils.findRequiredViewAsType(source, R.id.iv_noDevice_img, "field 'ivNoDeviceImg'", ImageView.class);
        target.tvNoDeviceHint = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint, "field 'tvNoDeviceHint'", TextView.class);
        target.tvNoDeviceHint2 = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint2, "field 'tvNoDeviceHint2'", TextView.class);
        target.llNoDeviceView = Utils.findRequiredViewAsType(source, R.id.ll_noDevice_view, "field 'llNoDeviceView'", LinearLayout.class);
        target.tvMineNetMyDevNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_net_myDevNum, "field 'tvMineNetMyDevNum'", TextView.class);
        target.elvMineNetMyDevicr = Utils.findRequiredViewAsType(source, R.id.elv_mine_net_myDevicr, "field 'elvMineNetMyDevicr'", ExpandableListView.class);
    }

    @Override
    public void unbind() {
        MineMyNetDevice target = this.target;
        // A second unbind call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMyDeviceNetBacks = null;
        target.tvMyDeviceNetTitle = null;
        target.ivNoDeviceImg = null;
        target.tvNoDeviceHint = null;
        target.tvNoDeviceHint2 = null;
        target.llNoDeviceView = null;
        target.tvMineNetMyDevNum = null;
        target.elvMineNetMyDevicr = null;
    }
}
