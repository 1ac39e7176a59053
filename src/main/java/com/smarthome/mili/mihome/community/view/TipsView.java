/*
 * Guide marker: a filled dot with rings that keep spreading out from it to draw the eye. The rings
 * move once startAnimation() is called and stop when the view is detached; a tap on the view is
 * passed to the OnCallback.
 */
package com.smarthome.mili.mihome.community.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class TipsView extends View {

    public interface OnCallback {
        void onClick();
    }

    /**
     * The ring phases are spaced 1/RINGS of a cycle apart, so with 3 rings a new one starts every
     * 500 ms of the 1500 ms loop.
     */
    private static final int RINGS = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float progress;
    private OnCallback onCallback;

    public TipsView(Context context) {
        this(context, null);
    }

    public TipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (onCallback != null) {
                onCallback.onClick();
            }
        });
    }

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }

    /**
     * Any running animator is cancelled first, so repeated calls never drive two loops. The loop
     * repeats forever until the view is detached.
     */
    public void startAnimation() {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            // progress runs from 0 to 1 each cycle and is read only by onDraw.
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The outer radius is half the smaller side, and the dot is a quarter of that. On a
        // 200x120 view: max 60, dot 15.
        float max = Math.min(cx, cy);
        float dot = max / 4;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < RINGS; i++) {
            // Each ring's phase wraps into 0..1. At progress 0.5 the three rings sit at 0.5, 0.833
            // and 0.167. Each ring grows from the dot's radius to max while its alpha falls from
            // 160 to 0.
            float p = (progress + (float) i / RINGS) % 1f;
            paint.setColor(0xFFFFFFFF);
            paint.setAlpha((int) (160 * (1 - p)));
            canvas.drawCircle(cx, cy, dot + (max - dot) * p, paint);
        }
        // setColor with an opaque value also resets the alpha left over from the last ring, so the
        // dot is drawn fully opaque.
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, cy, dot, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops updates that would redraw a detached view. After reattaching, the rings
        // stay still until startAnimation is called again.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }
}
