/*
 * Shows a first-run guide screen: a full-screen pager of four image pages, a row of four dot
 * indicators and a skip button. setupViewPager fills the pager with one GuidPageFragment per
 * background image, each tagged with its index from 0 to 3. The page-change listener keeps exactly
 * one dot marked as the selected page. Skip opens LoginActivity, records the first run as over in
 * SPUtils, and closes this screen so Back does not return to it.
 */
package com.smarthome.mili.mihome.family.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pritatec.smartapp.main.account.activity.LoginActivity;
import com.pritatec.util.ScreenUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.Adapter_FPA_MainViewPager;
import com.smarthome.mili.mihome.family.fragment.GuidPageFragment;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.SPUtils;

public class GuidePageActivity extends BaseActivity {

    @BindView(R.id.mvp_guid_page)
    ViewPager mvpGuidPage;
    @BindView(R.id.tv_guid_page_skip)
    TextView tvGuidPageSkip;
    @BindView(R.id.tv_guid_page_point0)
    TextView tvGuidPagePoint0;
    @BindView(R.id.tv_guid_page_point1)
    TextView tvGuidPagePoint1;
    @BindView(R.id.tv_guid_page_point2)
    TextView tvGuidPagePoint2;
    @BindView(R.id.tv_guid_page_point3)
    TextView tvGuidPagePoint3;
    @Override
    public void initView(Bundle savedInstanceState) {
        // Full-screen mode is requested only on API level 23 and above; older devices keep the
        // normal window.
        if (Build.VERSION.SDK_INT >= 23) {
            ScreenUtils.setFullScreen(this, true);
        }
        setContentLayout(R.layout.activity_guide_page);
        loadView();
    }

    @Override
    protected void initViewData() {
        LogUtils.d("进入引导页面","*************");
        setupViewPager(mvpGuidPage);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOnClick() {
        tvGuidPageSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login screen is started before the first-run flag is written as false and
                // this activity finishes. In this class, this is the only place the flag is
                // changed.
                goToActivity(LoginActivity.class);
                SPUtils.setSpIsfirst(false);
                finish();
            }
        });
        mvpGuidPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // All four dots are reset to the unselected drawable before one is marked, so the
                // previously selected dot never stays highlighted. For example, moving from page 1
                // to page 2 resets dot 1 and then marks dot 2.
                tvGuidPagePoint0.setBackgroundResource(R.drawable.shape_b3b3b3_3dp);
                tvGuidPagePoint1.setBackgroundResource(R.drawable.shape_b3b3b3_3dp);
                tvGuidPagePoint2.setBackgroundResource(R.drawable.shape_b3b3b3_3dp);
                tvGuidPagePoint3.setBackgroundResource(R.drawable.shape_b3b3b3_3dp);
                // A position outside 0 to 3 matches no case and would leave every dot unselected.
                // With exactly four pages added in setupViewPager, no other position occurs.
                switch (position){
                    case 0:
                        tvGuidPagePoint0.setBackgroundResource(R.drawable.shape_3fa1ed_3dp);
                        break;
                    case 1:
                        tvGuidPagePoint1.setBackgroundResource(R.drawable.shape_3fa1ed_3dp);
                        break;
                    case 2:
                        tvGuidPagePoint2.setBackgroundResource(R.drawable.shape_3fa1ed_3dp);
                        break;
                    case 3:
                        tvGuidPagePoint3.setBackgroundResource(R.drawable.shape_3fa1ed_3dp);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
    /**
     * Pages appear in the order of the addFragment calls, and onPageSelected assumes index n shows
     * bg_guid_page(n+1). Adding or removing a page needs a matching dot view and switch case.
     */
    private void setupViewPager(ViewPager mViewPager) {
        Adapter_FPA_MainViewPager adapter = new Adapter_FPA_MainViewPager(getSupportFragmentManager());
        GuidPageFragment p0 = new GuidPageFragment(R.drawable.bg_guid_page1,0);
        GuidPageFragment p1 = new GuidPageFragment(R.drawable.bg_guid_page2,1);
        GuidPageFragment p2 = new GuidPageFragment(R.drawable.bg_guid_page3,2);
        GuidPageFragment p3 = new GuidPageFragment(R.drawable.bg_guid_page4,3);
        adapter.addFragment(p0);
        adapter.addFragment(p1);
        adapter.addFragment(p2);
        adapter.addFragment(p3);
        // The adapter is set on the parameter while setCurrentItem uses the field. initViewData
        // passes the field itself, so both calls act on the same pager.
        mViewPager.setAdapter(adapter);
        mvpGuidPage.setCurrentItem(0);
    }
}
