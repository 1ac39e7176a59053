/*
 * Scales ViewPager pages by their distance from the center. The centered page is shown at full
 * size, and pages one position or more away shrink linearly to 70%.
 */
package com.pritatec.smartapp.home.tuya.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager Item放大缩小
 */
public class MyViewPagerTransformer implements ViewPager.PageTransformer {

    //大小缩放幅度,暂且设置的是0.7到1之间的缩放
    public static final float MAX_SCALE = 1f;
    public static final float MIN_SCALE = 0.7f;

    /**
     * Apply a property transformation to the given page.
     *
     * @param page     Apply the transformation to this page
     * @param position Position of page relative to the current front-and-center position of the pager. 0 is front and
     *                 center. 1 is one full page position to the right, and -1 is one page position to the left.
     */
    @Override
    public void transformPage(View page, float position) {
        //position表示属性动画滑动的百分比
        if (position < -1) {
            // Clamping keeps pages further off screen at the minimum scale rather than below it.
            position = -1;
        } else if (position > 1) {
            position = 1;
        }

        //position的范围是-1到1
        float tempScale = position < 0 ? 1 + position : 1 - position;

        // Example: position -0.4 gives tempScale 0.6 and a scale of 0.7 + 0.6 × 0.3 = 0.88.
        // Position 0 gives 1, and ±1 gives 0.7.
        float scale = MIN_SCALE + tempScale * (MAX_SCALE - MIN_SCALE);

        page.setScaleX(scale);
        page.setScaleY(scale);
    }

}
