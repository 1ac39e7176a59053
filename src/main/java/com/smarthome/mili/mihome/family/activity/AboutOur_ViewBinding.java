/*
 * Looks up the back image and the version text view under a root view and assigns them into the
 * AboutOur fields. unbind sets those fields back to null.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class AboutOur_ViewBinding implements Unbinder {
    private AboutOur target;

    public AboutOur_ViewBinding(AboutOur target) {
        // Searches the activity's window decor view, so the content layout must already be
        // inflated, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public AboutOur_ViewBinding(AboutOur target, View source) {
        this.target = target;

        target.aboutBack = Utils.findRequiredViewAsType(source, R.id.about_back, "field 'aboutBack'", ImageView.class);
        target.aboutVersion = Utils.findRequiredViewAsType(source, R.id.about_version, "field 'aboutVersion'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutOur target = this.target;
        // target is cleared before the fields are reset, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aboutBack = null;
        target.aboutVersion = null;
    }
}
