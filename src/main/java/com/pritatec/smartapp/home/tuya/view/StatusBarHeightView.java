/*
 * Either takes exactly the height of the system status bar or pads its own top by that height,
 * depending on a type attribute. init looks up the platform dimen named status_bar_height and
 * keeps 0 if it is not found. The type comes from index 0 of the StatusBarHeightView styleable and
 * defaults to 0. Type 0 fixes the measured height in onMeasure, while type 1 adds the top padding
 * once in init.
 */
package com.pritatec.smartapp.home.tuya.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.smarthome.mili.mihome.R;

public class StatusBarHeightView extends ConstraintLayout {

    /**
     * 高度
     * */
    private int statusBarHeight;

    /**
     * 种类
     * */
    private int type;

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * defStyleRes is not passed on; only defStyleAttr reaches the superclass.
     */
    public StatusBarHeightView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        int resourceId = getResources().getIdentifier("status_bar_height","dimen","android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.StatusBarHeightView);
            type = typedArray.getInt(R.styleable.StatusBarHeightView_statusBarHeightType,0);
            typedArray.recycle();

        }

        // Only the top padding is replaced; the other three sides keep their current values.
        if (type == 1) {
            setPadding(getPaddingLeft(), statusBarHeight,getPaddingRight(),getPaddingBottom());
        }


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (type == 0) {
            // Type 0 uses the spec's width with the status bar height and skips the superclass
            // measure, so children are not measured in this mode.
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(),widthMeasureSpec),statusBarHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }
}
