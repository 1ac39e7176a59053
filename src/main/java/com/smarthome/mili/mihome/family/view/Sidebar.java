/*
 * Vertical index bar with "#" and the letters A to Z. Touching or dragging along it highlights the
 * letter under the finger and reports the letter and its index in getAlphabets() to the listener,
 * once per change of letter.
 */
package com.smarthome.mili.mihome.family.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class Sidebar extends View {

    public interface OnAlphabetChangeListener {
        void alphabetChangeListener(View v, String letter, int firstCharPosition);
    }

    /**
     * There are 27 entries, with # at 0, and both the touch index and firstCharPosition are
     * positions in this array.
     */
    private static final String[] ALPHABETS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnAlphabetChangeListener listener;
    /**
     * Holds the index of the highlighted letter, or -1 while no finger is down.
     */
    private int selected = -1;

    public Sidebar(Context context) {
        this(context, null);
    }

    public Sidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public String[] getAlphabets() {
        return ALPHABETS;
    }

    public void setOnAlphabetChangeListener(OnAlphabetChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each letter gets an equal slice of the height, so on a 540 px bar with 27 entries each
        // cell is 20 px.
        float cell = (float) getHeight() / ALPHABETS.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < ALPHABETS.length; i++) {
            paint.setColor(i == selected ? 0xFF3FA1ED : 0xFF666666);
            // This baseline centres the glyph in its cell: ascent is negative, so subtracting half
            // of ascent plus descent moves the text down by half its height.
            float y = cell * i + cell / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(ALPHABETS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Releasing or cancelling the touch clears the highlight without calling the listener.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            selected = -1;
            invalidate();
            return true;
        }
        // The finger's y is mapped to a cell, so y 250 on a 540 px bar gives 250 / 540 * 27 =
        // 12.5, cut to 12, which is L.
        int index = (int) (event.getY() / getHeight() * ALPHABETS.length);
        // A drag above or below the view is clamped to # or Z.
        index = Math.max(0, Math.min(ALPHABETS.length - 1, index));
        // The listener fires only on a change of letter, so moving within one cell sends nothing.
        if (index != selected) {
            selected = index;
            invalidate();
            if (listener != null) {
                listener.alphabetChangeListener(this, ALPHABETS[index], index);
            }
        }
        // Every event is consumed, including ACTION_DOWN, so the view keeps receiving the rest of
        // the drag.
        return true;
    }
}
