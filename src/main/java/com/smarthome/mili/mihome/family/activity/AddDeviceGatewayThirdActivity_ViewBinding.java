/*
 * Connects the activity's view fields to the inflated layout and releases them again. Each
 * constructor looks up every view by resource ID under the given root and assigns it to the
 * matching field, and unbind nulls them all. The one-argument constructor uses the window's decor
 * view as the root, so the content layout must already be set.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class AddDeviceGatewayThirdActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind sets it to null; that null is also how a second unbind
     * is detected.
     */
    private AddDeviceGatewayThirdActivity target;

    public AddDeviceGatewayThirdActivity_ViewBinding(AddDeviceGatewayThirdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddDeviceGatewayThirdActivity_ViewBinding(AddDeviceGatewayThirdActivity target, View source) {
        this.target = target;

        // A required lookup fails at bind time if the ID is missing or the view has another type,
        // and the quoted field name identifies which binding failed.
        target.ivAddGwThirdWifiBg = Utils.findRequiredViewAsType(source, R.id.iv_addGwThird_wifiBg, "field 'ivAddGwThirdWifiBg'", ImageView.class);
        target.tvAddGwThirdSuccess = Utils.findRequiredViewAsType(source, R.id.tv_addGwThird_success, "field 'tvAddGwThirdSuccess'", TextView.class);
        target.tvAddGwThirdIng = Utils.findRequiredViewAsType(source, R.id.tv_addGwThird_ing, "field 'tvAddGwThirdIng'", TextView.class);
        target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
        target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
        target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
        target.tvAddGwThirdHint = Utils.findRequiredViewAsType(source, R.id.tv_addGwThird_hint, "field 'tvAddGwThirdHint'", TextView.class);
        target.tvAddGwThirdPointHint = Utils.findRequiredViewAsType(source, R.id.tv_addGwThird_pointHint, "field 'tvAddGwThirdPointHint'", TextView.class);
        target.tvAddGwThirdHintSb1 = Utils.findRequiredViewAsType(source, R.id.tv_addGwThird_hintSb1, "field 'tvAddGwThirdHintSb1'", TextView.class);
        target.tvAddGwThirdHintSb2 = Utils.findRequiredViewAsType(source, R.id.tv_addGwThird_hintSb2, "field 'tvAddGwThirdHintSb2'", TextView.class);
        target.tvAddGwThirdHint2 = Utils.findRequiredViewAsType(source, R.id.tv_addGwThird_hint2, "field 'tvAddGwThirdHint2'", TextView.class);
        target.tvAddGwThirdTestShow = Utils.findRequiredViewAsType(source, R.id.tv_addGwThird_testShow, "field 'tvAddGwThirdTestShow'", TextView.class);
    }

    @Override
    public void unbind() {
        AddDeviceGatewayThirdActivity target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, so this binder no longer holds the activity.
        this.target = null;

        // From here on these fields are null, so code that touches them after unbind gets null
        // views.
        target.ivAddGwThirdWifiBg = null;
        target.tvAddGwThirdSuccess = null;
        target.tvAddGwThirdIng = null;
        target.titleNormalHint = null;
        target.titleBackBack = null;
        target.titleStytleNormal = null;
        target.tvAddGwThirdHint = null;
        target.tvAddGwThirdPointHint = null;
        target.tvAddGwThirdHintSb1 = null;
        target.tvAddGwThirdHintSb2 = null;
        target.tvAddGwThirdHint2 = null;
        target.tvAddGwThirdTestShow = null;
    }
}
