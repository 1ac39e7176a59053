/*
 * Binds the title hint, back image, success text, name field and confirm button of
 * AddDeviceGatewayCompleteActivity by id under a root view. unbind sets the same five fields back
 * to null.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class AddDeviceGatewayCompleteActivity_ViewBinding implements Unbinder {
    private AddDeviceGatewayCompleteActivity target;

    public AddDeviceGatewayCompleteActivity_ViewBinding(AddDeviceGatewayCompleteActivity target) {
        // The one-argument form searches the activity's window decor view, so the content layout
        // must already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public AddDeviceGatewayCompleteActivity_ViewBinding(AddDeviceGatewayCompleteActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is not of the requested class. The
        // quoted field name appears in the error.
        target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
        target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
        target.tvAddGwCompleteSuccess = Utils.findRequiredViewAsType(source, R.id.tv_addGwComplete_success, "field 'tvAddGwCompleteSuccess'", TextView.class);
        target.etAddGwCompleteName = Utils.findRequiredViewAsType(source, R.id.et_addGwComplete_name, "field 'etAddGwCompleteName'", EditText.class);
        target.tvAddGwCompleteSure = Utils.findRequiredViewAsType(source, R.id.tv_addGwComplete_sure, "field 'tvAddGwCompleteSure'", TextView.class);
    }

    @Override
    public void unbind() {
        AddDeviceGatewayCompleteActivity target = this.target;
        // The target is cleared first, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Resets exactly the five fields assigned in the constructor, so the activity keeps no
        // views after unbind.
        target.titleNormalHint = null;
        target.titleBackBack = null;
        target.tvAddGwCompleteSuccess = null;
        target.etAddGwCompleteName = null;
        target.tvAddGwCompleteSure = null;
    }
}
