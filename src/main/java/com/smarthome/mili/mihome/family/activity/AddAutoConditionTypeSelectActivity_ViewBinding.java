/*
 * Binds the back image, title, right-hand text and the device and time option rows of
 * AddAutoConditionTypeSelectActivity by id under a root view. unbind later sets the same five
 * fields to null so the activity keeps no view references.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class AddAutoConditionTypeSelectActivity_ViewBinding implements Unbinder {
    private AddAutoConditionTypeSelectActivity target;

    public AddAutoConditionTypeSelectActivity_ViewBinding(AddAutoConditionTypeSelectActivity target) {
        // The one-argument form searches the activity's window decor view, so the content layout
        // must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public AddAutoConditionTypeSelectActivity_ViewBinding(AddAutoConditionTypeSelectActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class. The
        // quoted field name appears in that error message.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'tv_title'", TextView.class);
        target.tv_save = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'tv_save'", TextView.class);
        target.ll_dev = Utils.findRequiredViewAsType(source, R.id.add_auto_condition_ll_dev, "field 'll_dev'", LinearLayout.class);
        target.ll_time = Utils.findRequiredViewAsType(source, R.id.add_auto_condition_ll_time, "field 'll_time'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AddAutoConditionTypeSelectActivity target = this.target;
        // The target is cleared first, so calling unbind twice throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All five fields are reset, matching the five assigned in the constructor.
        target.iv_back = null;
        target.tv_title = null;
        target.tv_save = null;
        target.ll_dev = null;
        target.ll_time = null;
    }
}
