/*
 * Wheel picker: a vertical list of strings with the selected one in the middle between two lines.
 * A drag moves totalScrollY, a fling runs LoopTimerTask, and when the wheel stops MTimer snaps it
 * onto the nearest item, after which the listener gets the selected index. positon is the item
 * shown in the middle at totalScrollY 0; one item is lineSpacing * textHeight pixels high. When
 * not cyclic the wheel stops at the first and last items.
 */
package com.smarthome.mili.mihome.publics.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.smarthome.mili.mihome.family.view.wheeltime.LoopListener;
import com.smarthome.mili.mihome.family.view.wheeltime.LoopRunnable;
import com.smarthome.mili.mihome.family.view.wheeltime.LoopTimerTask;
import com.smarthome.mili.mihome.family.view.wheeltime.MTimer;
import com.smarthome.mili.mihome.family.view.wheeltime.MessageHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class LoopView extends View {

    /**
     * The measured height is five item heights.
     */
    private static final int ITEMS_VISIBLE = 5;

    public LoopListener loopListener;
    public final MessageHandler handler = new MessageHandler(this);
    /**
     * Pixels scrolled away from positon; positive values bring later items into the middle.
     */
    public int totalScrollY;
    public boolean isLoop = true;
    public int positon;
    public float lineSpacing = 2.0f;
    public int textHeight;
    public List<String> arrayList = new ArrayList<>();

    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint otherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final GestureDetector gestureDetector;
    /**
     * At most one fling or snap timer runs; cancelTimer is called before each new one.
     */
    private Timer timer;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectPaint.setColor(0xFF333333);
        selectPaint.setTextAlign(Paint.Align.CENTER);
        otherPaint.setColor(0xFFAFAFAF);
        otherPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFDDDDDD);
        // Sizes the selected text first so textHeight and the item height are set before any
        // measure.
        setTextSize(20);
        setTextSizeNoSelect(15);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops a running fling or snap so the finger catches the wheel where it
                // is.
                cancelTimer();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which moves later items toward
                // the middle.
                totalScrollY += (int) distanceY;
                clampScroll();
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cancelTimer();
                timer = new Timer();
                // Ticks every 10 ms on the Timer's own thread, not the UI thread, starting at
                // once.
                timer.schedule(new LoopTimerTask(LoopView.this, velocityY, timer), 0L, 10L);
                return true;
            }
        });
    }

    public void setListener(LoopListener listener) {
        loopListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    /**
     * The given list is stored as is; null becomes an empty list. Only the scroll is reset, so a
     * positon past the new size wraps or clamps in getSelectItem.
     */
    public void setArrayList(List<String> list) {
        arrayList = list == null ? new ArrayList<>() : list;
        totalScrollY = 0;
        invalidate();
    }

    public void setCurrentItem(int position) {
        cancelTimer();
        // Negatives clamp to 0 but large values are kept; with 10 cyclic items positon 12 shows
        // item 2.
        positon = Math.max(0, position);
        totalScrollY = 0;
        invalidate();
    }

    /**
     * Size in sp of the selected (middle) item; it also sets the item height.
     */
    public void setTextSize(float sp) {
        selectPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        Paint.FontMetrics fm = selectPaint.getFontMetrics();
        // Text height is ascent to descent rounded up; with lineSpacing 2, a height of 27 px gives
        // 54 px items.
        textHeight = (int) Math.ceil(fm.descent - fm.ascent);
        requestLayout();
        invalidate();
    }

    public void setTextSizeNoSelect(float sp) {
        otherPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        invalidate();
    }

    public String getCurrentItemValue() {
        return arrayList.isEmpty() ? "" : arrayList.get(getSelectItem(this));
    }

    /**
     * Index of the item nearest the middle.
     */
    public static int getSelectItem(LoopView view) {
        int size = view.arrayList.size();
        if (size == 0) {
            return 0;
        }
        // totalScrollY / itemHeight is float division rounded to nearest: h 54, scroll 80 gives
        // 1.48 → 1, so positon 3 selects 4. Cyclic mode wraps with a non-negative modulo (-1 of 10
        // → 9); otherwise the index clamps to the ends.
        int index = view.positon + Math.round(view.totalScrollY / view.itemHeight());
        return view.isLoop ? ((index % size) + size) % size : Math.max(0, Math.min(size - 1, index));
    }

    /**
     * Starts snapping the wheel onto the nearest item.
     */
    public static void smoothScroll(LoopView view) {
        view.cancelTimer();
        // Java % keeps the sign, so the offset lies in (-h, h): scroll -80 with h 54 gives -26.
        int offset = (int) (view.totalScrollY % view.itemHeight());
        view.timer = new Timer();
        view.timer.schedule(new MTimer(view, offset, view.timer), 0L, 10L);
    }

    public void onItemSelected() {
        if (loopListener != null) {
            // Notifies 200 ms later, and only when a listener is set.
            postDelayed(new LoopRunnable(this), 200L);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stops parent scroll containers from taking the wheel's vertical drags.
        getParent().requestDisallowInterceptTouchEvent(true);
        // GestureDetector returns false on the ACTION_UP that ends a slow drag or a tap, so those
        // snap here; a fling returns true and is left to its own task.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            smoothScroll(this);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps this within an exact or at-most height from the parent.
        int height = (int) (itemHeight() * ITEMS_VISIBLE);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = arrayList.size();
        if (size == 0) {
            return;
        }
        float h = itemHeight();
        float center = getHeight() / 2f;
        // Two lines one item height apart frame the middle slot.
        canvas.drawLine(0, center - h / 2, getWidth(), center - h / 2, linePaint);
        canvas.drawLine(0, center + h / 2, getWidth(), center + h / 2, linePaint);
        // floor keeps frac in [0, h) for negative scrolls too: scroll -80 with h 54 gives base -2,
        // frac 28.
        int base = (int) Math.floor(totalScrollY / h);
        float frac = totalScrollY - base * h;
        // Enough rows to cover half the height plus one; the loop draws one more below for the row
        // sliding in.
        int half = (int) (getHeight() / h / 2) + 1;
        for (int k = -half; k <= half + 1; k++) {
            int index = positon + base + k;
            if (isLoop) {
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = center + k * h - frac;
            // Only the row whose centre is within half an item of the middle gets the selected
            // style.
            Paint paint = Math.abs(y - center) < h / 2 ? selectPaint : otherPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Shifts the baseline by the ascent/descent midpoint so the text is centred on y.
            canvas.drawText(arrayList.get(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so its thread stops ticking once the view leaves the window.
        cancelTimer();
        super.onDetachedFromWindow();
    }

    private float itemHeight() {
        // At least 1 px so the divisions by item height never divide by zero.
        return Math.max(1f, lineSpacing * textHeight);
    }

    private void clampScroll() {
        if (!isLoop) {
            float h = itemHeight();
            // Not cyclic: scroll stays between the first item and the last, e.g. positon 2 of 5
            // with h 54 allows -108..108.
            totalScrollY = (int) Math.max(-positon * h, Math.min((arrayList.size() - 1 - positon) * h, totalScrollY));
        }
    }

    private void cancelTimer() {
        // Nulling the field makes later calls do nothing until a new timer is scheduled.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
