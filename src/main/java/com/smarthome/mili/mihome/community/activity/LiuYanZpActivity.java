/*
 * Shows a swipeable gallery of sample photos passed in by startLiuYanZpActivity, with an "n/total"
 * counter in the title and a download action. The caller's list travels in the intent as a
 * Serializable extra together with a start index. initData reads both and creates one ImageView
 * per entry, and initViewData, which needs that data already read, gives the views to the pager
 * adapter. The adapter loads each entry's key into its view when the page is built. The page
 * listener keeps position in step with the visible page, and position decides both the counter and
 * which key is saved on download.
 */
package com.smarthome.mili.mihome.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritatec.smartapp.main.app.AppFileManager;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.beam.EventOssFileListBeam;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.ImageLoadUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 留样照片
 */

public class LiuYanZpActivity extends BaseActivity {

    @BindView(R.id.title_iti_back_img)
    ImageView titleItiBackImg;
    @BindView(R.id.title_iti_text)
    TextView titleItiText;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.title_iti_img)
    ImageView titleItiImg;
    @BindView(R.id.title_img_layout)
    RelativeLayout titleImgLayout;
    @BindView(R.id.zhuaPai_pager)
    ViewPager zhuaPaiPager;
    /**
     * Holds one ImageView per photo, filled in initData, so its size always equals list's size and
     * index i is pager page i.
     */
    private List<ImageView> imgList;
    /**
     * Written by the adapter each time a page is built, including neighbouring off-screen pages,
     * so it does not track the visible page.
     */
    private ImageView imageView;
    private List<EventOssFileListBeam.EventOssObjectBeam> beamList;
    /**
     * Holds the photos read from the launching intent; the adapter and the download action both
     * index it by page number.
     */
    private List<EventOssFileListBeam.EventOssObjectBeam> list;
    /**
     * Zero-based index of the visible page. It starts from the intent extra and is rewritten by
     * MyPageChangeListener on every page change.
     */
    private int position;

    public static void startLiuYanZpActivity(Activity activity,
            List<EventOssFileListBeam.EventOssObjectBeam> list, int position) {
        Intent intent = new Intent(activity, LiuYanZpActivity.class);
        Bundle bundle = new Bundle();
        // The cast requires the caller's list to be Serializable (an ArrayList is), and its
        // elements must be serializable for the bundle to be written.
        bundle.putSerializable("imgList", (Serializable) list);
        intent.putExtras(bundle);
        // On the reading side, a missing position falls back to 0.
        intent.putExtra("position",position) ;
        activity.startActivity(intent);
    }

    {
        // The instance initializer runs before any lifecycle method, so imgList already exists
        // when initData adds to it.
        beamList = new ArrayList<>();
        imgList = new ArrayList<>();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title_img_white);
        setContentLayout(R.layout.activity_liu_yan_picture);
        loadView();
    }

    @Override
    protected void initData() {
        // If the extra is absent, list is null and the loop below throws NullPointerException.
        list = (List<EventOssFileListBeam.EventOssObjectBeam>) getIntent().getExtras().getSerializable("imgList");
        position = getIntent().getIntExtra("position", 0);
        // Only the number of entries matters here; the images themselves are loaded later by the
        // adapter.
        for (EventOssFileListBeam.EventOssObjectBeam shortBeam : list) {
            imgList.add(new ImageView(mContext));
        }
    }

    @Override
    protected void initViewData() {
        //设置适配器
        zhuaPaiPager.setAdapter(new MyViewPagerAdapter());
        //添加监听
        zhuaPaiPager.addOnPageChangeListener(new MyPageChangeListener());
        // The counter is one-based. For example, position 2 in a list of 5 shows "3/5".
        titleItiText.setText((position + 1)+ "/" + list.size());
        // This is called after the adapter is attached so the pager opens on the photo the caller
        // chose.
        zhuaPaiPager.setCurrentItem(position);
        titleItiImg.setImageResource(R.drawable.ic_download_zp);
    }

    @Override
    protected void initOnClick() {

    }

    /**
     * The back image closes the screen. A tap on the title layout saves the photo at position into
     * the app's picture directory.
     */
    @OnClick({R.id.title_iti_back_img, R.id.title_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_iti_back_img:
                finish();
                break;
            case R.id.title_layout:
                //下载图片
                String absolutePath = AppFileManager.getInstance().getPictureFile().getAbsolutePath();
                ImageLoadUtils.savePlayerImg(mContext,list.get(position).getKey(), 1000000L, absolutePath
                );
                showToastB(R.string.download_ok);
                break;

        }
    }

    /**
     * ViewPager的适配器
     */
    private class MyViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imgList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the ImageView itself, as returned by instantiateItem, so an
            // identity check is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is removed from the container but stays in imgList, so the same ImageView
            // is added back when the page returns.
            container.removeView(imgList.get(position));

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            imageView = imgList.get(position);
            //设置ImageView的scaleType属性
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            //把图片加入到容器中
            container.addView(imageView);
            // The key is loaded again each time a page is built, because destroyItem does not
            // clear the view.
            ImageLoadUtils.loadImageIdCard(mContext,list.get(position).getKey(), imageView);
            return imageView;
        }
    }

    /**
     * ViewPager的监听
     */
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Becomes true when the pager enters settling (state 2) and false when a drag starts
         * (state 1). At idle it tells a settled swipe apart from a drag released without settling.
         */
        boolean isAutoPlay = false;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // This writes the activity's field, not the parameter, so a later download saves the
            // photo now on screen.
            LiuYanZpActivity.this.position = position;
            titleItiText.setText((position + 1) + "/" + list.size());
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case 1:
                    isAutoPlay = false;
                    break;
                case 2:
                    isAutoPlay = true;
                    break;
                // Idle is reached without settling, for example after a drag past the end page,
                // and the pager then wraps to the other end. The smooth scroll started by
                // setCurrentItem passes through settling, which sets the flag, so the next idle
                // does not bounce back. With one photo, both ends are page 0 and nothing moves.
                case 0:
                    // 手动滑到最后一张时跳回第一张，滑到第一张时跳到最后一张
                    if (zhuaPaiPager.getCurrentItem() == zhuaPaiPager.getAdapter().getCount() - 1 && !isAutoPlay) {
                        zhuaPaiPager.setCurrentItem(0);
                    } else if (zhuaPaiPager.getCurrentItem() == 0 && !isAutoPlay) {
                        zhuaPaiPager.setCurrentItem(zhuaPaiPager.getAdapter().getCount() - 1);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
