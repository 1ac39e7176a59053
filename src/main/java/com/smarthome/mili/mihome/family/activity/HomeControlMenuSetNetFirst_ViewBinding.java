/*
 * Fills each @BindView field of HomeControlMenuSetNetFirst by looking up its view id in a view
 * tree, and clears those fields again in unbind. A view that is missing, or of the wrong class,
 * throws, and the quoted field name appears in the error.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class HomeControlMenuSetNetFirst_ViewBinding implements Unbinder {
    private HomeControlMenuSetNetFirst target;

    public HomeControlMenuSetNetFirst_ViewBinding(HomeControlMenuSetNetFirst target) {
        // The single-argument form searches the window's decor view, so the content layout must
        // already be in place before binding.
        this(target, target.getWindow().getDecorView());
    }

    public HomeControlMenuSetNetFirst_ViewBinding(HomeControlMenuSetNetFirst target, View source) {
        // The target is kept only so that unbind can clear its fields.
        this.target = target;

        target.ivAddGwType = Utils.findRequiredViewAsType(source, R.id.iv_addGw_type, "field 'ivAddGwType'", TextView.class);
        target.ivAddGwImgbg = Utils.findRequiredViewAsType(source, R.id.iv_addGw_Imgbg, "field 'ivAddGwImgbg'", ImageView.class);
        target.tvAddGwNext = Utils.findRequiredViewAsType(source, R.id.tv_addGw_next, "field 'tvAddGwNext'", TextView.class);
        target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
        target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
        target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
        target.tvAddDeviceHowSet = Utils.findRequiredViewAsType(source, R.id.tv_addDevice_howSet, "field 'tvAddDeviceHowSet'", TextView.class);
        target.tvAddDeviceHint = Utils.findRequiredViewAsType(source, R.id.tv_addDevice_hint, "field 'tvAddDeviceHint'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeControlMenuSetNetFirst target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAddGwType = null;
        target.ivAddGwImgbg = null;
        target.tvAddGwNext = null;
        target.titleNormalHint = null;
        target.titleBackBack = null;
        target.titleStytleNormal = null;
        target.tvAddDeviceHowSet = null;
        target.tvAddDeviceHint = null;
    }
}
