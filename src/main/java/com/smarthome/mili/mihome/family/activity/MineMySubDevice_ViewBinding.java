/*
 * Connects the MineMySubDevice activity to the nine views it needs, matching each view id to its
 * field, and releases them on unbind. The two constructors differ only in the search root: the
 * window's decor view or a view the caller supplies.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class MineMySubDevice_ViewBinding implements Unbinder {
    private MineMySubDevice target;

    public MineMySubDevice_ViewBinding(MineMySubDevice target) {
        // The decor view is the root of the whole window, so this form works only after the
        // activity's layout has been inflated.
        this(target, target.getWindow().getDecorView());
    }

    public MineMySubDevice_ViewBinding(MineMySubDevice target, View source) {
        this.target = target;
        // Each lookup throws at once when a required id is missing from source or has another view
        // type, so the layout must contain all nine ids, including iv_right.
        target.ivMyDeviceBacks = Utils.findRequiredViewAsType(source, R.id.iv_my_device_backs, "field 'ivMyDeviceBacks'", ImageView.class);
        target.tvMyDeviceTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_device_title, "field 'tvMyDeviceTitle'", TextView.class);
        target.ivNoDeviceImg = Utils.findRequiredViewAsType(source, R.id.iv_noDevice_img, "field 'ivNoDeviceImg'", ImageView.class);
        target.tvNoDeviceHint = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint, "field 'tvNoDeviceHint'", TextView.class);
        target.tvNoDeviceHint2 = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint2, "field 'tvNoDeviceHint2'", TextView.class);
        target.llNoDeviceView = Utils.findRequiredViewAsType(source, R.id.ll_noDevice_view, "field 'llNoDeviceView'", LinearLayout.class);
        target.rvMineMyDevicr = Utils.findRequiredViewAsType(source, R.id.rv_mine_myDevicr, "field 'rvMineMyDevicr'", RecyclerView.class);
        target.tvMineMyDevNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_myDevNum, "field 'tvMineMyDevNum'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    }

    @Override
    public void unbind() {
        MineMySubDevice target = this.target;
        // Guards against unbinding twice; a null target means the fields were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Setting the fields to null stops the activity from holding view references after
        // unbinding; any later use of these fields throws NullPointerException.
        target.ivMyDeviceBacks = null;
        target.tvMyDeviceTitle = null;
        target.ivNoDeviceImg = null;
        target.tvNoDeviceHint = null;
        target.tvNoDeviceHint2 = null;
        target.llNoDeviceView = null;
        target.rvMineMyDevicr = null;
        target.tvMineMyDevNum = null;
        target.ivRight = null;
    }
}
