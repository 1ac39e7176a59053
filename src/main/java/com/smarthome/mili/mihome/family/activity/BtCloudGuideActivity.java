/*
 * Runs a three-page guide stepped through with two buttons. initData sets the title, inflates the
 * pages and one indicator dot per page, then places the pages in the pager. pos counts steps: the
 * down button adds one and begin_setting subtracts one. The value modulo four picks the page, or
 * closes the guide when it falls one past either end. Each move sets the pager page, redraws the
 * dots and relabels both buttons through initBt.
 */
package com.smarthome.mili.mihome.family.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.adapter.BtCloudVpagerAdapter;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.view.MyViewPage;

import java.util.ArrayList;
import java.util.List;

public class BtCloudGuideActivity extends BaseActivity {
    @BindView(R.id.title_iti_back_img)
    ImageView titleItiBackImg;
    @BindView(R.id.title_iti_text)
    TextView titleItiText;
    @BindView(R.id.title_iti_img)
    ImageView titleItiImg;
    @BindView(R.id.title_img_layout)
    RelativeLayout titleImgLayout;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.viewpager)
    MyViewPage viewpager;
    @BindView(R.id.dotLayout)
    LinearLayout dotLayout;
    @BindView(R.id.begin_setting)
    TextView beginSetting;
    @BindView(R.id.down)
    TextView down;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;

    /**
     * The order pages are added here is the order they appear in the pager.
     */
    List<View> viewlist = new ArrayList<>();

    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, BtCloudGuideActivity.class));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title_img_white);
        setContentLayout(R.layout.activity_bt_cloud_guide);
        loadView();

    }


    @Override
    protected void initOnClick() {
    }


    @Override
    protected void initData() {
        titleItiText.setText("绑定蓝牙设备");
        initViewpage();
        initDatas();
    }


    private void initViewpage() {
        // Clears any existing dots before one is added for each page.
        dotLayout.removeAllViews();
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.btcloud_guide_layout1, null);
        View view2 = LayoutInflater.from(mContext).inflate(R.layout.btcloud_guide_layout2, null);
        View view3 = LayoutInflater.from(mContext).inflate(R.layout.btcloud_guide_layout3, null);

        viewlist.add(view1);
        viewlist.add(view2);
        viewlist.add(view3);

        // One indicator dot per guide page
        for (View view : viewlist) {
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // LayoutParams margins are in pixels, giving 8px on each side of a dot.
            layoutParams.leftMargin = 8;
            layoutParams.rightMargin = 8;
            dotLayout.addView(imageView, layoutParams);
            dotList.add(imageView);
        }

    }

    private void initDatas() {
        // Pages change from onViewClicked through setCurrentItem.
        viewpager.setCanScroll(false);
        viewpager.setAdapter(new BtCloudVpagerAdapter(viewlist));
        viewpager.setOnPageChangeListener(new MyPageChangeListener());
        // Draws the dots for the first page before any page selection happens.
        changeDotView(0);
    }

    @Override
    protected void initViewData() {

    }

    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the dots in step with the pager, including page changes made by
            // setCurrentItem.
            changeDotView(position);

        }


    }


    List<View> dotList = new ArrayList<>();
    int index;

    /**
     * Takes the position modulo the dot count; with 3 dots, position 4 maps to dot 1. The matching
     * dot gets one drawable and all the others get the other.
     */
    public void changeDotView(int position) {
        for (int i = 0; i < dotList.size(); i++) {
            if (i == position % dotList.size()) {
                dotList.get(i).setBackgroundResource(R.drawable.dot_blur_grey);

            } else {
                dotList.get(i).setBackgroundResource(R.drawable.dot_btcloud_focus);
            }
        }
    }

    /**
     * Step counter starting at page 0. It is never reset, and index is derived from it on each
     * click.
     */
    private int pos = 0;

    @OnClick({R.id.title_iti_back_img, R.id.begin_setting, R.id.down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_iti_back_img:
                finish();
                break;
            case R.id.begin_setting:
                // Java's % keeps the dividend's sign: on page 0, --pos gives -1 and -1 % 4 is -1,
                // which closes the guide. From page 2, pos 2 becomes 1, giving page 1.
                index = (--pos) % (viewlist.size() + 1);
                // Stepping back before the first page closes the guide
                if (index == -1) {
                    finish();
                    return;
                }
                viewpager.setCurrentItem(index);
                changeDotView(index);
                initBt(index);
                break;
            case R.id.down:
                // viewlist.size() + 1 is 4; from page 2, ++pos gives 3 and 3 % 4 is 3, which is
                // one past the last page, so the guide closes. The checks against -1 and 3 assume
                // exactly three pages.
                index = (++pos) % (viewlist.size() + 1);
                // Stepping past the last page closes the guide
                if (index == 3) {
                    finish();
                    return;
                }
                viewpager.setCurrentItem(index);
                changeDotView(index);
                initBt(index);
                break;
        }
    }

    /**
     * Labels the buttons for the page. On page 0 they read "start configuration" and "next step",
     * in the middle "previous step" and "next step", and on the last page "previous step" and
     * "start configuration".
     */
    private void initBt(int index) {
        switch (index) {
            case 0:
                beginSetting.setText("开始配置");
                down.setText("下一步");
                break;
            case 1:
                beginSetting.setText("上一步");
                down.setText("下一步");
                break;
            case 2:
                beginSetting.setText("上一步");
                down.setText("开始配置");

                break;

        }

    }
}
