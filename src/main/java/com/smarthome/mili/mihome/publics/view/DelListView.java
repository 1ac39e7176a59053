/*
 * ListView of DragDelItem rows: a horizontal drag slides the touched row to show or hide its delete
 * view, and on release the row settles open when dragged past half of it, otherwise closed.
 * Starting to touch another row closes the one that is open. Vertical drags and taps work as in a
 * normal list.
 */
package com.smarthome.mili.mihome.publics.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

public class DelListView extends ListView {

    private final int touchSlop;
    private float downX;
    private float downY;
    private int startScroll;
    private boolean dragging;
    private DragDelItem touchItem;
    private DragDelItem openItem;

    public DelListView(Context context) {
        this(context, null);
    }

    public DelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                View child = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
                touchItem = child instanceof DragDelItem ? (DragDelItem) child : null;
                if (openItem != null && openItem != touchItem) {
                    openItem.smoothOpen(false);
                    openItem = null;
                }
                startScroll = touchItem == null ? 0 : touchItem.getScrollX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = downX - ev.getX();
                if (!dragging && touchItem != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    touchItem.dragTo(startScroll + (int) dx);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    boolean open = touchItem.getScrollX() > touchItem.getDelWidth() / 2;
                    touchItem.smoothOpen(open);
                    openItem = open ? touchItem : null;
                    dragging = false;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
