/*
 * Gives a LinearLayout a press effect by scaling the view itself: every constructor calls init to
 * build two animator sets once, and the touch handler starts the shrink to 80% on touch down and
 * the return to full size on lift or cancel, then passes the event on to LinearLayout.
 */
package com.smarthome.mili.mihome.family.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

public class MyLinearLayout extends LinearLayout {

    /**
     * animatorSet1 shrinks and animatorSet2 restores; both drive scaleX and scaleY of this view
     * and are reused for every touch.
     */
    private AnimatorSet animatorSet1, animatorSet2;

    public MyLinearLayout(Context context) {
        super(context);
        init();
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(this, "scaleX", 1f, 0.8f);
        ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(this, "scaleY", 1f, 0.8f);
        animatorSet1 = new AnimatorSet();
        animatorSet1.play(scaleX1).with(scaleY1);
        animatorSet1.setDuration(200);
        animatorSet1.setInterpolator(new DecelerateInterpolator());

        // The explicit start value means the restore always begins at 0.8, so releasing before the
        // shrink finishes first jumps the view to 0.8.
        ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(this, "scaleX", 0.8f, 1f);
        ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(this, "scaleY", 0.8f, 1f);
        animatorSet2 = new AnimatorSet();
        animatorSet2.play(scaleX2).with(scaleY2);
        animatorSet2.setDuration(200);
        animatorSet2.setInterpolator(new AccelerateInterpolator());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                animatorSet1.start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animatorSet2.start();
                break;
        }
        // Whether the lift or cancel that restores the size reaches this view depends on what the
        // superclass returns for the down event.
        return super.onTouchEvent(event);
    }
}
