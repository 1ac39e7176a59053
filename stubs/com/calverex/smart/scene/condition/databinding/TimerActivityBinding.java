// Stand-in for the scene bundle's generated view binding of the timer page: a toolbar, the repeat cell and a time picker.
package com.calverex.smart.scene.condition.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.calverex.smart.widget.common.toolbar.bean.ToolbarBean;

public class TimerActivityBinding {
    private final LinearLayout root;
    public final Toolbar toolbar;
    public final TextView cellLoop;
    public final TimePicker pickerTime;

    public static class Toolbar extends LinearLayout {
        public final TextView back, title, right;

        public Toolbar(Context context) {
            super(context);
            addView(back = new TextView(context));
            addView(title = new TextView(context));
            addView(right = new TextView(context));
            back.setText("<");
        }

        public Toolbar setTitle(int textRes) {
            title.setText(textRes);
            return this;
        }

        public Toolbar addBackAction(Runnable action) {
            back.setOnClickListener(v -> action.run());
            return this;
        }

        public Toolbar addRightAction(ToolbarBean bean) {
            right.setText(bean.textRes);
            right.setOnClickListener(bean.listener);
            return this;
        }
    }

    private TimerActivityBinding(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(toolbar = new Toolbar(context));
        root.addView(cellLoop = new TextView(context));
        root.addView(pickerTime = new TimePicker(context));
    }

    /**
     * A generated view binding inflates its layout resource here, but this stub uses only the
     * inflater's context and builds the toolbar, repeat cell and time picker in code.
     */
    public static TimerActivityBinding inflate(LayoutInflater inflater) {
        return new TimerActivityBinding(inflater.getContext());
    }

    public LinearLayout getRoot() {
        return root;
    }
}
