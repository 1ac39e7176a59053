/*
 * Binds AutoNameActivity's four annotated view fields to their layout views and nulls them again
 * on unbind. When no root view is given, it uses the window decor view. Every lookup is required,
 * so a missing view fails at binding time.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class AutoNameActivity_ViewBinding implements Unbinder {
    private AutoNameActivity target;

    public AutoNameActivity_ViewBinding(AutoNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AutoNameActivity_ViewBinding(AutoNameActivity target, View source) {
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_auto_name_back, "field 'iv_back'", ImageView.class);
        target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_auto_name_save, "field 'tv_save'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_auto_name_title, "field 'tv_title'", TextView.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_auto_name_input, "field 'et_name'", EditText.class);
    }

    @Override
    public void unbind() {
        AutoNameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind fail at the check above.
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.iv_back = null;
        target.tv_save = null;
        target.tv_title = null;
        target.et_name = null;
    }
}
