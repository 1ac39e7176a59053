// Stand-in for DynamicPagerIndicator (not served): a scrollable row of tabs titled from the pager adapter, a line under
// the selected tab, tab clicks select pages and page changes select tabs.
package com.elnoria.dynamicpagerindicatorlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tabs are plain TextViews rebuilt from the adapter's page titles when updateIndicator(true) runs.
 * The selected tab is black, the others gray, and it is scrolled to the centre. A fixed blue bar,
 * inset 12dp from the tab edges, is drawn under the current page on each dispatchDraw. No custom
 * styling attributes are read.
 */
public class DynamicPagerIndicator extends HorizontalScrollView {
    private final LinearLayout strip;
    private final Paint paint = new Paint();
    private final float density;
    private ViewPager viewPager;

    public DynamicPagerIndicator(Context context) {
        this(context, null);
    }

    public DynamicPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        paint.setColor(Color.parseColor("#3FA1ED"));
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        updateIndicator(true);
    }

    public void updateIndicator(boolean updateTabs) {
        if (updateTabs && viewPager != null) {
            strip.removeAllViews();
            PagerAdapter adapter = viewPager.getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            int pad = (int) (12 * density);
            for (int i = 0; i < count; i++) {
                final int page = i;
                TextView tab = new TextView(getContext());
                tab.setText(adapter.getPageTitle(i));
                tab.setGravity(Gravity.CENTER);
                tab.setPadding(pad, 0, pad, 0);
                tab.setOnClickListener(v -> viewPager.setCurrentItem(page));
                strip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }
        select(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            tab.setTextColor(i == position ? Color.BLACK : Color.GRAY);
        }
        View tab = strip.getChildAt(position);
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = viewPager == null ? null : strip.getChildAt(viewPager.getCurrentItem());
        if (tab == null) return;
        float inset = 12 * density;
        canvas.drawRect(strip.getLeft() + tab.getLeft() + inset, getHeight() - 3 * density,
                strip.getLeft() + tab.getRight() - inset, getHeight(), paint);
    }
}
