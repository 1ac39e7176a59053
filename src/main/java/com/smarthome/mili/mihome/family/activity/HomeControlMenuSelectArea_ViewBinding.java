/*
 * Binds the annotated view fields of HomeControlMenuSelectArea to views found in a layout and
 * clears them again. Each field is looked up by its resource id and expected type. unbind nulls
 * every field and detaches the target, so a second call throws.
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

import com.smarthome.mili.mihome.R;

public class HomeControlMenuSelectArea_ViewBinding implements Unbinder {

    private HomeControlMenuSelectArea target;

    /**
     * Uses the activity window's decor view as the search root, so the activity's content must
     * already be set when this runs.
     */
    public HomeControlMenuSelectArea_ViewBinding(HomeControlMenuSelectArea target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomeControlMenuSelectArea_ViewBinding(HomeControlMenuSelectArea target, View source) {
        this.target = target;
        // findRequiredViewAsType fails when a view is absent or of another type, and the quoted
        // field description goes into that error.
        target.rvFamList = Utils.findRequiredViewAsType(source, R.id.rv_fam_list, "field 'rvFamList'", RecyclerView.class);
        target.tvFamAdd = Utils.findRequiredViewAsType(source, R.id.tv_fam_add, "field 'tvFamAdd'", TextView.class);
        target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
        target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
        target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
        target.ivNoDeviceImg = Utils.findRequiredViewAsType(source, R.id.iv_noDevice_img, "field 'ivNoDeviceImg'", ImageView.class);
        target.tvNoDeviceHint = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint, "field 'tvNoDeviceHint'", TextView.class);
        target.tvNoDeviceHint2 = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint2, "field 'tvNoDeviceHint2'", TextView.class);
        target.llNoDeviceView = Utils.findRequiredViewAsType(source, R.id.ll_noDevice_view, "field 'llNoDeviceView'", LinearLayout.class);
        target.tvFamHintMyRoom = Utils.findRequiredViewAsType(source, R.id.tv_fam_hintMyRoom, "field 'tvFamHintMyRoom'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeControlMenuSelectArea target = this.target;
        // target is nulled just below, so a repeated unbind fails at this check instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFamList = null;
        target.tvFamAdd = null;
        target.titleNormalHint = null;
        target.titleBackBack = null;
        target.titleStytleNormal = null;
        target.ivNoDeviceImg = null;
        target.tvNoDeviceHint = null;
        target.tvNoDeviceHint2 = null;
        target.llNoDeviceView = null;
        target.tvFamHintMyRoom = null;
    }
}
