/*
 * ViewPager of the multi-control key gallery; setControlViewpagerSpeed fixes how long a page
 * change scrolls (ms).
 */
package com.pritatec.smartapp.home.tuya.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class GalleryViewPager extends ViewPager {

    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces ViewPager's private mScroller by reflection; if the field is absent or cannot be
     * set, the stack trace is printed and the default scroll speed stays.
     */
    public void setControlViewpagerSpeed(int duration) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, new FixedSpeedScroller(getContext(), duration));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Scroller whose every startScroll takes the fixed duration, whatever duration the caller asks
     * for.
     */
    private static class FixedSpeedScroller extends Scroller {
        private final int duration;

        FixedSpeedScroller(Context context, int duration) {
            // Quintic ease-out f(t) = (t - 1)^5 + 1: f(0) = 0, f(1) = 1 and f(0.5) = 0.96875, so
            // most of the distance is covered early in the scroll.
            super(context, (Interpolator) t -> {
                t -= 1.0f;
                return t * t * t * t * t + 1.0f;
            });
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
