/*
 * A ListView whose height is capped by android:maxHeight from the layout. When a positive cap is
 * set, measuring uses AT_MOST that cap, so the list grows with its items up to the cap and scrolls
 * beyond it.
 */
package com.pritatec.smartapp.home.tuya.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ListView;

import com.smarthome.mili.mihome.R;

public class MaxHeightListView extends ListView {
    /**
     * Stays 0, meaning no cap, when the view is built in code with only a Context, since init is
     * not called then.
     */
    private int mMaxHeight;

    public MaxHeightListView(Context context) {
        super(context);
    }

    public MaxHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MaxHeightListView(Context context, AttributeSet attrs, int defStyAttr) {
        super(context, attrs, defStyAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // Reads android:maxHeight through the MaxHeightRecyclerView styleable. match_parent and
        // wrap_content come back as negative values and leave the list uncapped.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);

        mMaxHeight = ta.getLayoutDimension(R.styleable.MaxHeightRecyclerView_android_maxHeight, mMaxHeight);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec = heightMeasureSpec;
        // Example: with a 300 px cap and a parent spec of EXACTLY 500, the list measures at most
        // 300. The parent's spec is replaced entirely whenever a cap is set.
        if (mMaxHeight > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightSpec);

    }
}
