/*
 * Binds the nine views of HomeControlMenuSetNetThird (the wave image, the progress and result
 * texts, and the title bar) into that activity's fields, and clears them on unbind.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class HomeControlMenuSetNetThird_ViewBinding implements Unbinder {
    private HomeControlMenuSetNetThird target;

    public HomeControlMenuSetNetThird_ViewBinding(HomeControlMenuSetNetThird target) {
        // With no explicit root given, the lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of another type makes this constructor
     * throw, with the quoted field name in the message. All nine ids must therefore be present in
     * the title and content layouts the activity sets.
     */
    public HomeControlMenuSetNetThird_ViewBinding(HomeControlMenuSetNetThird target, View source) {
        this.target = target;

        target.ivAddGwThirdWifiBg = Utils.findRequiredViewAsType(source, R.id.iv_addGwThird_wifiBg, "field 'ivAddGwThirdWifiBg'", ImageView.class);
        target.tvAddGwThirdTestShow = Utils.findRequiredViewAsType(source, R.id.tv_addGwThird_testShow, "field 'tvAddGwThirdTestShow'", TextView.class);
        target.tvAddGwThirdHint = Utils.findRequiredViewAsType(source, R.id.tv_addGwThird_hint, "field 'tvAddGwThirdHint'", TextView.class);
        target.tvAddGwThirdHint2 = Utils.findRequiredViewAsType(source, R.id.tv_addGwThird_hint2, "field 'tvAddGwThirdHint2'", TextView.class);
        target.tvAddGwThirdSuccess = Utils.findRequiredViewAsType(source, R.id.tv_addGwThird_success, "field 'tvAddGwThirdSuccess'", TextView.class);
        target.tvAddGwThirdIng = Utils.findRequiredViewAsType(source, R.id.tv_addGwThird_ing, "field 'tvAddGwThirdIng'", TextView.class);
        target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
        target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
        target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HomeControlMenuSetNetThird target = this.target;
        // target is cleared before the fields, so a repeated unbind is caught here and throws
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the activity's references to the bound views.
        target.ivAddGwThirdWifiBg = null;
        target.tvAddGwThirdTestShow = null;
        target.tvAddGwThirdHint = null;
        target.tvAddGwThirdHint2 = null;
        target.tvAddGwThirdSuccess = null;
        target.tvAddGwThirdIng = null;
        target.titleNormalHint = null;
        target.titleBackBack = null;
        target.titleStytleNormal = null;
    }
}
