/*
 * Binds nine views of a NewsDevice screen into its fields, including two RecyclerViews and a
 * SmartRefreshLayout, and clears them in unbind. Each view is found by id under a source view and
 * cast to its field type, which fails at once if the layout does not match. No click listeners are
 * attached here, so unbind only has fields to null.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smarthome.mili.mihome.R;

public class NewsDevice_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null state to reject a second call.
     */
    private NewsDevice target;

    public NewsDevice_ViewBinding(NewsDevice target) {
        // The decor view is the search root, so the activity's content view must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public NewsDevice_ViewBinding(NewsDevice target, View source) {
        this.target = target;

        target.ivNoDeviceImg = Utils.findRequiredViewAsType(source, R.id.iv_noDevice_img, "field 'ivNoDeviceImg'", ImageView.class);
        target.tvNoDeviceHint = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint, "field 'tvNoDeviceHint'", TextView.class);
        target.llNoDeviceView = Utils.findRequiredViewAsType(source, R.id.ll_noDevice_view, "field 'llNoDeviceView'", LinearLayout.class);
        target.ivNewDeviceBack = Utils.findRequiredViewAsType(source, R.id.iv_new_device_back, "field 'ivNewDeviceBack'", ImageView.class);
        target.tvNewDeviceTitle = Utils.findRequiredViewAsType(source, R.id.tv_new_device_title, "field 'tvNewDeviceTitle'", TextView.class);
        // The layout must use RecyclerView, or a subclass of it, under this id. Any other type
        // makes the cast throw at bind time.
        target.lvNewDeviceLeft = Utils.findRequiredViewAsType(source, R.id.lv_new_device_left, "field 'lvNewDeviceLeft'", RecyclerView.class);
        target.tvNoDeviceHint2 = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint2, "field 'tvNoDeviceHint2'", TextView.class);
        target.rvNewsDeviceList = Utils.findRequiredViewAsType(source, R.id.rv_news_device_list, "field 'rvNewsDeviceList'", RecyclerView.class);
        // The refresh container has to be a SmartRefreshLayout for the same reason.
        target.srlNewsDeviceRefresh = Utils.findRequiredViewAsType(source, R.id.srl_news_device_refresh, "field 'srlNewsDeviceRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        NewsDevice target = this.target;
        // A repeated unbind throws here instead of nulling fields of an activity that may have
        // been bound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivNoDeviceImg = null;
        target.tvNoDeviceHint = null;
        target.llNoDeviceView = null;
        target.ivNewDeviceBack = null;
        target.tvNewDeviceTitle = null;
        target.lvNewDeviceLeft = null;
        target.tvNoDeviceHint2 = null;
        target.rvNewsDeviceList = null;
        target.srlNewsDeviceRefresh = null;
    }
}
