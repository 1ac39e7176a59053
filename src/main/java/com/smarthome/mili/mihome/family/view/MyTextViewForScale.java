/*
 * Gives a TextView a press effect while it is enabled, shrinking it to 85% on touch down and
 * restoring it on lift or cancel. Each direction is one ObjectAnimator that drives scaleX and
 * scaleY together, built once by init from every constructor. The handler posts the animation work
 * to the view's queue, and each task ends the opposite animator before starting its own, so the
 * two never run at once.
 */
package com.smarthome.mili.mihome.family.view;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

public class MyTextViewForScale extends TextView {

    /**
     * anim1 goes from 1 to 0.85 and anim2 from 0.85 to 1, each over 200 ms.
     */
    private ObjectAnimator anim1, anim2;

    public MyTextViewForScale(Context context) {
        super(context);
        init();
    }

    public MyTextViewForScale(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyTextViewForScale(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MyTextViewForScale(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        PropertyValuesHolder propertyValuesHolderX1 = PropertyValuesHolder.ofFloat("scaleX", 1f, 0.85f);
        PropertyValuesHolder propertyValuesHolderY1 = PropertyValuesHolder.ofFloat("scaleY", 1f, 0.85f);
        anim1 = ObjectAnimator.ofPropertyValuesHolder(this, propertyValuesHolderX1, propertyValuesHolderY1);
        anim1.setDuration(200);
        anim1.setInterpolator(new DecelerateInterpolator());

        PropertyValuesHolder propertyValuesHolderX2 = PropertyValuesHolder.ofFloat("scaleX", 0.85f, 1f);
        PropertyValuesHolder propertyValuesHolderY2 = PropertyValuesHolder.ofFloat("scaleY", 0.85f, 1f);
        anim2 = ObjectAnimator.ofPropertyValuesHolder(this, propertyValuesHolderX2, propertyValuesHolderY2);
        anim2.setDuration(200);
        anim2.setInterpolator(new DecelerateInterpolator());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A disabled view gets no scale change, but the event still reaches TextView
                // below.
                if (isEnabled()) {
                    // Posted tasks run after this handler returns and in posting order, so a
                    // down's task always runs before the task of its lift.
                    post(() -> {
                        anim2.end();
                        anim1.start();
                    });
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isEnabled()) {
                    post(() -> {
                        // end() snaps anim1 to 0.85: on a quick tap the down's task has only just
                        // started anim1, so the view jumps to 0.85 and then anim2 grows it back to
                        // 1.
                        anim1.end();
                        anim2.start();
                    });
                }
                break;
            // A cancel, such as a parent taking over the gesture, restores the size just like a
            // lift.
            case MotionEvent.ACTION_CANCEL:
                if (isEnabled()) {
                    post(() -> {
                        anim1.end();
                        anim2.start();
                    });
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
