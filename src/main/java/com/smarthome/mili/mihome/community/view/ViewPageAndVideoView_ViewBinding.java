/*
 * Connects the maximize view inside a ViewPageAndVideoView to the view's onViewClicked method
 * through a debouncing click listener. The listener and the stored view reference stay in place
 * until unbind, which removes both.
 */
package com.smarthome.mili.mihome.community.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class ViewPageAndVideoView_ViewBinding implements Unbinder {
    private ViewPageAndVideoView target;
    private View maximize;

    public ViewPageAndVideoView_ViewBinding(ViewPageAndVideoView target) {
        // Uses the target itself as the root view, so R.id.maximize must be one of its own
        // descendants.
        this(target, target);
    }

    public ViewPageAndVideoView_ViewBinding(final ViewPageAndVideoView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.maximize, "method 'onViewClicked'");
        maximize = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind call throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        maximize.setOnClickListener(null);
        maximize = null;
    }
}
