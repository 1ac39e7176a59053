/*
 * TextView with an adjustable gap between characters, used to spread out a shown password.
 * setSpacing takes the gap in dp; it holds for any text set later.
 */
package com.smarthome.mili.mihome.publics.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ChangeTextViewSpace extends AppCompatTextView {

    private float spacingDp;

    public ChangeTextViewSpace(Context context) {
        super(context);
    }

    public ChangeTextViewSpace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpacing(float dp) {
        spacingDp = dp;
        applySpacing();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        applySpacing();
    }

    private void applySpacing() {
        float px = spacingDp * getResources().getDisplayMetrics().density;
        setLetterSpacing(getTextSize() > 0 ? px / getTextSize() : 0f);
    }
}
