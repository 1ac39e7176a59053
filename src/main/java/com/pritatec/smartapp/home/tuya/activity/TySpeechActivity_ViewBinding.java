/*
 * Fills TySpeechActivity's @BindView fields by finding each id in a source view and casting it to
 * the field's type; any missing view fails the binding. unbind nulls every field and clears
 * target, so the bindings can be cleared only once.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritatec.smartapp.home.tuya.view.SpeechView;
import com.smarthome.mili.mihome.R;

public class TySpeechActivity_ViewBinding implements Unbinder {
    private TySpeechActivity target;

    public TySpeechActivity_ViewBinding(TySpeechActivity target) {
        // With no view given, lookups search the window's decor view, so the content layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TySpeechActivity_ViewBinding(TySpeechActivity target, View source) {
        this.target = target;

        target.tvMessage1 = Utils.findRequiredViewAsType(source, R.id.tvMessage1, "field 'tvMessage1'", TextView.class);
        target.tvMessage2 = Utils.findRequiredViewAsType(source, R.id.tvMessage2, "field 'tvMessage2'", TextView.class);
        target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
        target.tvOperationHint = Utils.findRequiredViewAsType(source, R.id.tvOperationHint, "field 'tvOperationHint'", TextView.class);
        target.recyOperationHint = Utils.findRequiredViewAsType(source, R.id.recyOperationHint, "field 'recyOperationHint'", RecyclerView.class);
        target.speechView = Utils.findRequiredViewAsType(source, R.id.speechView, "field 'speechView'", SpeechView.class);
        target.tvAddShortcut = Utils.findRequiredViewAsType(source, R.id.tvAddShortcut, "field 'tvAddShortcut'", TextView.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        TySpeechActivity target = this.target;
        // A second unbind finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so any further call fails at the check
        // above.
        this.target = null;

        target.tvMessage1 = null;
        target.tvMessage2 = null;
        target.llMessage = null;
        target.tvOperationHint = null;
        target.recyOperationHint = null;
        target.speechView = null;
        target.tvAddShortcut = null;
        target.imgClose = null;
    }
}
