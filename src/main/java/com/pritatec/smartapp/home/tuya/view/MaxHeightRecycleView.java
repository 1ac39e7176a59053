/*
 * A RecyclerView whose height is capped by android:maxHeight from the layout. It wraps its content
 * up to that height and scrolls once the content is taller.
 */
package com.pritatec.smartapp.home.tuya.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.smarthome.mili.mihome.R;

public class MaxHeightRecycleView extends RecyclerView {
    /**
     * Zero means no cap, which is the value when only the Context constructor is used.
     */
    private int mMaxHeight;
    public MaxHeightRecycleView(@NonNull Context context) {
        super(context);
    }

    public MaxHeightRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MaxHeightRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // match_parent or wrap_content give negative values here, which leave the view uncapped.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);

        mMaxHeight = ta.getLayoutDimension(R.styleable.MaxHeightRecyclerView_android_maxHeight, mMaxHeight);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec = heightMeasureSpec;
        // With a 400 px cap and an UNSPECIFIED height from a scrolling parent, the spec becomes
        // AT_MOST 400, so the view no longer grows to fit every item. The parent's own size and
        // mode are discarded whenever a cap is set.
        if (mMaxHeight > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightSpec);

    }
}
