/*
 * Binds SceneMineList's @BindView fields to the views with the matching IDs under a root view,
 * following ButterKnife's Unbinder contract. The one-argument constructor uses the activity
 * window's decor view as that root. Each findRequiredViewAsType call fails if the view is missing
 * or of another type, naming the field in the message. unbind nulls the target and every bound
 * field, and a second call throws IllegalStateException.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smarthome.mili.mihome.R;

public class SceneMineList_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value is how a repeated unbind is
     * detected.
     */
    private SceneMineList target;

    public SceneMineList_ViewBinding(SceneMineList target) {
        this(target, target.getWindow().getDecorView());
    }

    public SceneMineList_ViewBinding(SceneMineList target, View source) {
        this.target = target;

        // Every field here is required, so a layout without one of these IDs fails when binding,
        // not later on first use.
        target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
        target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
        target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
        target.rvSceneList = Utils.findRequiredViewAsType(source, R.id.rv_scene_list, "field 'rvSceneList'", RecyclerView.class);
        target.tvSceneListCreate = Utils.findRequiredViewAsType(source, R.id.tv_scene_list_create, "field 'tvSceneListCreate'", TextView.class);
        target.srlSceneRefresh = Utils.findRequiredViewAsType(source, R.id.srl_scene_refresh, "field 'srlSceneRefresh'", SmartRefreshLayout.class);
        target.ivNoDeviceImg = Utils.findRequiredViewAsType(source, R.id.iv_noDevice_img, "field 'ivNoDeviceImg'", ImageView.class);
        target.tvNoDeviceHint = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint, "field 'tvNoDeviceHint'", TextView.class);
        target.tvNoDeviceHint2 = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint2, "field 'tvNoDeviceHint2'", TextView.class);
        target.llNoDeviceView = Utils.findRequiredViewAsType(source, R.id.ll_noDevice_view, "field 'llNoDeviceView'", LinearLayout.class);
        target.tvSceneTitleHint = Utils.findRequiredViewAsType(source, R.id.tv_scene_titleHint, "field 'tvSceneTitleHint'", TextView.class);
    }

    @Override
    public void unbind() {
        SceneMineList target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind fails at the check above even if it comes
        // during cleanup.
        this.target = null;

        target.titleNormalHint = null;
        target.titleBackBack = null;
        target.titleStytleNormal = null;
        target.rvSceneList = null;
        target.tvSceneListCreate = null;
        target.srlSceneRefresh = null;
        target.ivNoDeviceImg = null;
        target.tvNoDeviceHint = null;
        target.tvNoDeviceHint2 = null;
        target.llNoDeviceView = null;
        target.tvSceneTitleHint = null;
    }
}
