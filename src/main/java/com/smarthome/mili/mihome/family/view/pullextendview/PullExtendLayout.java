/*
 * Page with a hidden header above its content: the first child is the header, the last the
 * content, which fills the whole layout. While the content is scrolled to its top, pulling down
 * drags the header into view; on release it opens fully when pulled past a third of its height,
 * otherwise it closes again. Pushing up on an open header closes it. The listener hears each
 * change between shown and hidden. Pulling can be switched off, and closeExtendHeadAndFooter
 * closes it from code.
 */
package com.smarthome.mili.mihome.family.view.pullextendview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

public class PullExtendLayout extends ViewGroup {

    public interface OnShowHeadListion {
        void isShowHeadListion(boolean isShowHead);
    }

    /**
     * Runs the 250 ms snap after a release or a close call; computeScroll advances it frame by
     * frame.
     */
    private final Scroller scroller;
    private final int touchSlop;
    private OnShowHeadListion listion;
    private boolean pullEnabled = true;
    /**
     * The state settle last chose, set at the start of its animation rather than when it ends.
     */
    private boolean headShown;
    private boolean laidOut;
    private boolean dragging;
    private float downY;
    private float lastY;

    public PullExtendLayout(Context context) {
        this(context, null);
    }

    public PullExtendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnShowHeadListion(OnShowHeadListion listion) {
        this.listion = listion;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullEnabled = enabled;
    }

    public void closeExtendHeadAndFooter() {
        settle(false);
    }

    /**
     * Whether the content is at its top, so a pull down should move the header instead.
     */
    protected boolean isContentAtTop() {
        return getChildCount() == 0 || !getChildAt(getChildCount() - 1).canScrollVertically(-1);
    }

    /**
     * A header exists only with two or more children; with one child that child is the content,
     * the height here is 0 and pulling never starts.
     */
    private int headerHeight() {
        return getChildCount() > 1 ? getChildAt(0).getMeasuredHeight() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean content = i == getChildCount() - 1;
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    content ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                            : MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        }
        setMeasuredDimension(width, resolveSize(getChildCount() == 0 ? 0 : height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are stacked top to bottom, so with a 300 px header scrollY 300 shows the
        // content at the top edge and scrollY 0 shows the whole header above it.
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, top, r - l, top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
        // Snaps to the rest position on the first layout, and later only while hidden and idle, so
        // a relayout during a drag or an animation does not make it jump.
        if (!laidOut || (!headShown && !dragging && scroller.isFinished())) {
            scrollTo(0, headShown ? 0 : headerHeight());
            laidOut = true;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                // A new touch stops a running snap so the finger continues from the current
                // offset.
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if ((headShown && dy < -touchSlop)
                        || (!headShown && pullEnabled && dy > touchSlop && isContentAtTop() && headerHeight() > 0)) {
                    // Restarting from here keeps the first move in onTouchEvent from jumping by
                    // the slop already travelled.
                    lastY = ev.getY();
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving down makes dy negative and lowers scrollY, revealing the header;
                // the 0.6 damping turns a 100 px move into 60 px, clamped to 0..headerHeight.
                int dy = (int) ((lastY - ev.getY()) * 0.6f);
                lastY = ev.getY();
                scrollTo(0, Math.max(0, Math.min(headerHeight(), getScrollY() + dy)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                int shown = headerHeight() - getScrollY();
                // Hidden: it opens when more than a third shows, so with a 300 px header 120 px
                // visible opens it. Shown: it stays open only while more than 200 px show, so it
                // closes once pushed up by over a third.
                settle(headShown ? shown > headerHeight() * 2 / 3 : shown > headerHeight() / 3);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void settle(boolean show) {
        int target = show ? 0 : headerHeight();
        scroller.startScroll(0, getScrollY(), 0, target - getScrollY(), 250);
        invalidate();
        // The listener hears only real changes, so closing an already closed header still runs the
        // snap but does not notify.
        if (show != headShown) {
            headShown = show;
            if (listion != null) {
                listion.isShowHeadListion(show);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Each frame applies the current value and asks for another until the scroller
            // finishes.
            scrollTo(0, scroller.getCurrY());
            postInvalidate();
        }
    }
}
