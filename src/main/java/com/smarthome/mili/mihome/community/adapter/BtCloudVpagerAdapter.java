/*
 * Supplies a ViewPager with a fixed list of ready-made views. It never inflates anything: it
 * attaches the list's view when the pager asks for a page and detaches that same view when the
 * pager discards it.
 */
package com.smarthome.mili.mihome.community.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BtCloudVpagerAdapter extends PagerAdapter {
    public List<View> videoList = new ArrayList<View>();

    public BtCloudVpagerAdapter(List<View> videoList) {
        this.videoList = videoList;
    }

    @Override
    public int getCount() {
        return videoList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so comparing references is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(videoList.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = videoList.get(position);
        container.addView(view);
        return view;
    }
}
