/*
 * Shows a grey lamp background; glisten turns it red and restores the grey after 300 ms.
 */
package com.smarthome.mili.mihome.family.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.smarthome.mili.mihome.R;

public class IndicatorLampView extends View {

    public IndicatorLampView(Context context) {
        super(context);
        init();
    }

    public IndicatorLampView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndicatorLampView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundResource(R.drawable.icon_indicator_lamp_ash);
    }

    public void glisten() {
        setBackgroundResource(R.drawable.icon_indicator_lamp_ash);
        setBackgroundResource(R.drawable.icon_indicator_lamp_red);
        // The reset is posted through the view; each call posts its own, so a call made within 300
        // ms of another is turned back to grey by the earlier call's reset.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setBackgroundResource(R.drawable.icon_indicator_lamp_ash);
            }
        }, 300);
    }
}
