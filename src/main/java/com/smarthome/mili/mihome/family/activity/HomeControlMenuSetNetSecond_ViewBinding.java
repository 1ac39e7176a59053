/*
 * Looks up the nine title-bar and Wi-Fi form views of HomeControlMenuSetNetSecond in an inflated
 * view tree and stores them in that activity's fields, then clears those fields again on unbind.
 * The constructor must run after the activity's content is set, since every lookup is required to
 * succeed.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class HomeControlMenuSetNetSecond_ViewBinding implements Unbinder {
    private HomeControlMenuSetNetSecond target;

    /**
     * Uses the window's decor view as the root, so each id is searched across the whole activity
     * window, title layout included.
     */
    public HomeControlMenuSetNetSecond_ViewBinding(HomeControlMenuSetNetSecond target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws an exception naming the field when the id is absent or the view
     * has a different type, so a layout change that drops one of these ids fails here rather than
     * later.
     */
    public HomeControlMenuSetNetSecond_ViewBinding(HomeControlMenuSetNetSecond target, View source) {
        this.target = target;

        target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
        target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
        target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
        target.ivAddGwSecondWifiBg = Utils.findRequiredViewAsType(source, R.id.iv_addGwSecond_wifiBg, "field 'ivAddGwSecondWifiBg'", ImageView.class);
        target.tvAddGwSecondWifiName = Utils.findRequiredViewAsType(source, R.id.tv_addGwSecond_wifiName, "field 'tvAddGwSecondWifiName'", TextView.class);
        target.ivAddGwSecondWifiSelect = Utils.findRequiredViewAsType(source, R.id.iv_addGwSecond_wifiSelect, "field 'ivAddGwSecondWifiSelect'", ImageView.class);
        target.etAddGwSecondWifipwd = Utils.findRequiredViewAsType(source, R.id.et_addGwSecond_wifipwd, "field 'etAddGwSecondWifipwd'", EditText.class);
        target.ivAddGwSecondPwdSts = Utils.findRequiredViewAsType(source, R.id.iv_addGwSecond_pwdSts, "field 'ivAddGwSecondPwdSts'", ImageView.class);
        target.tvAddGwSecondNext = Utils.findRequiredViewAsType(source, R.id.tv_addGwSecond_next, "field 'tvAddGwSecondNext'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeControlMenuSetNetSecond target = this.target;
        // A second unbind call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleNormalHint = null;
        target.titleBackBack = null;
        target.titleStytleNormal = null;
        target.ivAddGwSecondWifiBg = null;
        target.tvAddGwSecondWifiName = null;
        target.ivAddGwSecondWifiSelect = null;
        target.etAddGwSecondWifipwd = null;
        target.ivAddGwSecondPwdSts = null;
        target.tvAddGwSecondNext = null;
    }
}
