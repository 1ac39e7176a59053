/*
 * Hosts four tab fragments in a ViewPager whose pages are kept in step with a bottom RadioGroup in
 * both directions. It loads the community list from SQLite and turns it into name/select maps that
 * mark the current user's chosen community. It passes these, with the chosen entity, to the WuYe
 * and TongXing fragments. EventBus codes 720 and 563 rebuild that data and push it to those
 * fragments again. It also sets static flags on TongXingFragment and ConstantClass, which other
 * code reads.
 */
package com.smarthome.mili.mihome.community.activity;

import android.Manifest;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityListEntity;
import com.smarthome.mili.mihome.community.fragment.AreaMeFragment;
import com.smarthome.mili.mihome.community.fragment.ShengHuoFragment;
import com.smarthome.mili.mihome.community.fragment.TongXingFragment;
import com.smarthome.mili.mihome.community.fragment.WuYeFragment;
import com.smarthome.mili.mihome.family.adapte.Adapter_FPA_MainViewPager;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjUser;
import com.smarthome.mili.mihome.publics.activity.MainActivityBase;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.db.SaveDataUtils;
import com.smarthome.mili.mihome.publics.object.ConstantClass;
import com.smarthome.mili.mihome.publics.utils.StatusBarUtil;
import com.smarthome.mili.mihome.publics.view.MyViewPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmallAreaActivity extends MainActivityBase {
    /**
     * The fragment references are kept after setupViewPager so later events can call
     * setCommunityData and onDestroy can call unServise.
     */
    private WuYeFragment wuYeFragment;
    private ShengHuoFragment shengHuoFragment;
    private TongXingFragment tongXingFragment;
    private AreaMeFragment areaMeFragment;

    @BindView(R.id.small_area_viewPager)
    MyViewPage mSallAreaViewPager;
    @BindView(R.id.main_radio_home)
    RadioButton mainRadioHome;
    @BindView(R.id.main_radio_room)
    RadioButton mainRadioRoom;
    @BindView(R.id.main_radio_automation)
    RadioButton mainRadioAutomation;
    @BindView(R.id.main_radio_mine)
    RadioButton mainRadioMine;
    @BindView(R.id.main_navigation_group)
    RadioGroup mainNavigationGroup;
    private ObjUser objUser;
    private List<String> perStrList = new ArrayList<>();
    /**
     * Index i here matches index i in communityMapList because both come from the same loop; event
     * 720 indexes into this list.
     */
    private List<ObjCommunityListEntity> communityList;
    /**
     * Each map holds a "name" string and a "select" boolean; the list is cleared and refilled in
     * place, so the same object is handed to the fragments on every refresh.
     */
    private List<HashMap<String, Object>> communityMapList = new ArrayList<>();
    private ObjCommunityListEntity selectCommunityObj;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindowBar();
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        // Set true here and false in onDestroy, so it is true while this activity is alive.
        ConstantClass.isAreaExisted = true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentLayout(R.layout.activity_small_area);
        loadView();
        isHavePermiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SaveDataUtils.saveIsActivity(mContext, 1, UserCache.getUserName());
    }

    @Override
    protected void initData() {
        super.initData();
        // Reset before loading; setupViewPager sets it true again when it opens on page 2.
        TongXingFragment.isSensor = false;
        initCommunityData();

    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // With four pages, a limit of 3 on each side keeps every other page alive from any
        // position, for example page 0 retains pages 1 to 3, so fragments are not recreated on tab
        // switches.
        mSallAreaViewPager.setOffscreenPageLimit(3);
        // setupViewPager reads communityMapList and selectCommunityObj, so initCommunityData must
        // have filled them first.
        setupViewPager(mSallAreaViewPager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on setupViewPager having created tongXingFragment; it would throw a
        // NullPointerException otherwise.
        tongXingFragment.unServise();
        ConstantClass.isAreaExisted = false;
    }

    @Override
    protected void initOnClick() {
        super.initOnClick();

        // Page indices 0 to 3 follow the order of the addFragment calls in setupViewPager. Pages 0
        // and 2 get a translucent status bar and pages 1 and 3 a white one. isSensor is true only
        // on page 2.
        mainNavigationGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.main_radio_home:
                    mSallAreaViewPager.setCurrentItem(0);
                    StatusBarUtil.setTranslucentStatus(this);
                    StatusBarUtil.setStatusBarDarkTheme(this, true);
                    TongXingFragment.isSensor = false;
                    break;
                case R.id.main_radio_room:
                    mSallAreaViewPager.setCurrentItem(1);
                    StatusBarUtil.setStatusBarColor(this, AppHolder.getColor(R.color.white));
                    StatusBarUtil.setStatusBarDarkTheme(this, true);
                    TongXingFragment.isSensor = false;
                    break;
                case R.id.main_radio_automation:
                    // Cleared on every selection of this tab, before the page switch.
                    TongXingFragment.isWlScanSucceed = false;
                    mSallAreaViewPager.setCurrentItem(2);
                    StatusBarUtil.setTranslucentStatus(this);
                    StatusBarUtil.setStatusBarDarkTheme(this, true);
                    TongXingFragment.isSensor = true;
                    break;
                case R.id.main_radio_mine:
                    mSallAreaViewPager.setCurrentItem(3);
                    StatusBarUtil.setStatusBarColor(this, AppHolder.getColor(R.color.white));
                    StatusBarUtil.setStatusBarDarkTheme(this, true);
                    TongXingFragment.isSensor = false;
                    break;
            }
        });

        mSallAreaViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checking a button fires the group listener above, which reapplies the status bar
                // style and isSensor for the swiped-to page. Its setCurrentItem targets the page
                // already shown.
                if (position == 0) {
                    mainRadioHome.setChecked(true);
                } else if (position == 1) {
                    mainRadioRoom.setChecked(true);
                } else if (position == 2) {
                    mainRadioAutomation.setChecked(true);
                } else if (position == 3) {
                    mainRadioMine.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        // For code 720, getCodeInt() is a position in communityList; for example, 1 picks the
        // second community. Its id is saved as the user's selection, the data is rebuilt, and both
        // fragments are refreshed with true. A code 561 event carrying the id is then posted.
        if (event.getCode() == 720) {

            // Uses the list from the last load; a position outside its range throws.
            int communityid = communityList.get(event.getCodeInt()).getCommunity_id();
            // Reads a fresh user row rather than the objUser field, then writes the new community
            // id back to the database.
            ObjUser objUser = SQLiteHelpers.getUserOne(mContext, UserCache.getUserName());

            objUser.setSeleteCommunityid(communityid);
            SQLiteHelpers.updateUserCommunity(mContext, objUser);
            // Rebuilding after the update makes the "select" flags follow the newly stored id.
            initCommunityData();
            wuYeFragment.setCommunityData(communityMapList, selectCommunityObj, true);
            tongXingFragment.setCommunityData(communityMapList, selectCommunityObj, true);

            EventBus.getDefault().post(new EventMessage(communityid, 561));
        } else if (event.getCode() == 563) {
            // initCommunityData also reloads the list, so the list is read twice on this path.
            communityList = SQLiteHelpers.getIsCommunityListAll(mContext);
            initCommunityData();
            wuYeFragment.setCommunityData(communityMapList, selectCommunityObj, true);
            tongXingFragment.setCommunityData(communityMapList, selectCommunityObj, true);
        }


    }

    private void isHavePermiss() {
        String permissionHint = getString(R.string.permiss_hint_DW_dev);
        // The string resource is passed with the permission as the hint text for the base class's
        // requestPermission.
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, permissionHint);
    }

    private void initCommunityData() {
        communityList = SQLiteHelpers.getIsCommunityListAll(mContext);
        communityMapList.clear();
        objUser = SQLiteHelpers.getUserOne(mContext, UserCache.getUserName());
        // Example: stored selection id 5 and communities with ids 3 and 5 give maps with select
        // false and then true, and selectCommunityObj becomes the second entity.
        for (ObjCommunityListEntity communityObj : communityList) {
            HashMap<String, Object> mapName = new HashMap<>();
            mapName.put("name", communityObj.getCommunity_name());
            if (objUser.getSeleteCommunityid() == communityObj.getCommunity_id()) {
                selectCommunityObj = communityObj;
                mapName.put("select", true);
            } else {
                mapName.put("select", false);
            }
            communityMapList.add(mapName);
        }

        // Fall back to the first community when none is selected yet
        if (selectCommunityObj == null && communityList.size() > 0) {
            selectCommunityObj = communityList.get(0);
            // Index 0 of the maps matches community 0 because both lists are built in the same
            // order.
            communityMapList.get(0).put("select", true);
        }

    }

    private void setupViewPager(ViewPager viewPager) {
        // The order of the addFragment calls sets the page indices that the radio buttons and
        // onPageSelected rely on.
        Adapter_FPA_MainViewPager adapter = new Adapter_FPA_MainViewPager(getSupportFragmentManager());
        wuYeFragment = new WuYeFragment();
        // false marks the first hand-off; event refreshes pass true.
        wuYeFragment.setCommunityData(communityMapList, selectCommunityObj, false);
        shengHuoFragment = new ShengHuoFragment();
        tongXingFragment = new TongXingFragment();
        tongXingFragment.setCommunityData(communityMapList, selectCommunityObj, false);
        areaMeFragment = new AreaMeFragment();
        adapter.addFragment(wuYeFragment);
        adapter.addFragment(shengHuoFragment);
        adapter.addFragment(tongXingFragment);
        adapter.addFragment(areaMeFragment);
        viewPager.setAdapter(adapter);

        // The screen opens on page 2 with its tab checked and isSensor true, the same state the
        // automation branch of the group listener sets.
        mSallAreaViewPager.setCurrentItem(2);
        TongXingFragment.isSensor = true;
        mainRadioAutomation.setChecked(true);
    }
}
