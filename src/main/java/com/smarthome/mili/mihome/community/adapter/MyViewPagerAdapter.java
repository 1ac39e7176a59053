/*
 * Feeds a ViewPager with SurfaceViews taken from a list of SurfaceInfoBeam, one page per entry.
 * instantiateItem adds the entry's SurfaceView to the container and returns that view as the page
 * key, and destroyItem removes the same view again.
 */
package com.smarthome.mili.mihome.community.adapter;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.smarthome.mili.mihome.community.beam.SurfaceInfoBeam;

import java.util.ArrayList;
import java.util.List;

public class MyViewPagerAdapter extends PagerAdapter {

    public List<SurfaceInfoBeam> videoList = new ArrayList<>();

    public MyViewPagerAdapter(List<SurfaceInfoBeam> video) {
        this.videoList = video;
    }

    public int getCount() {

        return videoList.size();
    }

    /**
     * Matches because instantiateItem returns the view itself as the page object.
     */
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        SurfaceInfoBeam videoBena = videoList.get(position);
        container.removeView(videoBena.getSurfaceView());
    }

    public Object instantiateItem(ViewGroup container, int position) {
        SurfaceInfoBeam bean = videoList.get(position);
        SurfaceView view = bean.getSurfaceView();
        container.addView(view);
        return view;
    }
}
