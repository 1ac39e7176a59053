/*
 * Scrolls a RecyclerView so that a chosen adapter position ends up at the top edge. A target
 * already on screen is moved by a pixel offset. A target below the screen takes two passes: a
 * smooth scroll brings it into view, and once scrolling settles the listener calls
 * smoothMoveToPosition again to line it up.
 */
package com.smarthome.mili.mihome.family.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {

    /**
     * Set when a target below the screen still needs its second pass; mToPosition holds that
     * target.
     */
    private boolean mShouldScroll;
    private int mToPosition;

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    {
        // The listener is registered for every instance, whether created in code or inflated
        // from XML.
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mShouldScroll && newState == SCROLL_STATE_IDLE) {
                    // Cleared before the call; the call sets it again only if the target is still
                    // below the screen.
                    mShouldScroll = false;
                    smoothMoveToPosition(mToPosition);
                }

            }
        });
    }

    public void smoothMoveToPosition(int to) {
        int firstVisiblePosition = getChildLayoutPosition(getChildAt(0));
        int lastVisibleItemPosition = getChildLayoutPosition(getChildAt(getChildCount() - 1));
        if (to < firstVisiblePosition) {
            smoothScrollToPosition(to);
        } else if (to <= lastVisibleItemPosition) {
            // Takes children as consecutive positions: with positions 10 to 15 on screen and a
            // target of 13, child 3 is the target, and scrolling by its top brings it to the top
            // edge.
            int childIndex = to - firstVisiblePosition;
            if (childIndex >= 0 && childIndex < getChildCount()) {
                View child = getChildAt(childIndex);
                int scrollHeight = child.getTop();
                smoothScrollBy(0, scrollHeight);
            }
        } else {
            smoothScrollToPosition(to);
            mToPosition = to;
            mShouldScroll = true;
        }
    }

}
