/*
 * List row that can be slid left to uncover a delete view on its right. The row content takes the
 * full width and the delete view sits just beyond it; sliding is a horizontal scroll of this view
 * between 0 (closed) and the delete view's width (open). DelListView drives the sliding.
 */
package com.smarthome.mili.mihome.publics.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

public class DragDelItem extends ViewGroup {

    private final View contentView;
    private final View delView;
    private final Scroller scroller;

    public DragDelItem(View contentView, View delView) {
        super(contentView.getContext());
        this.contentView = contentView;
        this.delView = delView;
        scroller = new Scroller(getContext());
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(delView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public int getDelWidth() {
        return delView.getMeasuredWidth();
    }

    /**
     * Moves the row to offset x (clamped to 0..delete width) at once.
     */
    public void dragTo(int x) {
        scroller.forceFinished(true);
        scrollTo(Math.max(0, Math.min(getDelWidth(), x)), 0);
    }

    public void smoothOpen(boolean open) {
        int target = open ? getDelWidth() : 0;
        scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        contentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                getChildMeasureSpec(heightMeasureSpec, 0, LayoutParams.WRAP_CONTENT));
        int height = contentView.getMeasuredHeight();
        delView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        contentView.layout(0, 0, width, contentView.getMeasuredHeight());
        delView.layout(width, 0, width + delView.getMeasuredWidth(), contentView.getMeasuredHeight());
    }
}
