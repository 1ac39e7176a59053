/*
 * Hosts the app's four-tab main screen: a ViewPager of fragments kept in step with a bottom
 * RadioGroup, holding either the MainHome/MainRoom/MainAutomation set or the Ty fragment set, with
 * MainMine always in the fourth slot. Rooms are read from SQLite through SQLiteHelpers and packed
 * into the static EventRoom, which is handed to the fragments whenever an EventMessage reports a
 * room change. For the Thing SDK it registers one listener on every device of the current home and
 * relays data-point, status and name changes to the Ty fragments and EventBus. TyHomeChangeEvent
 * drives reloads of home details, with network requests throttled, and TyAccountTypeChangeEvent
 * swaps the fragment set. Intents, pushes and onboarding guide overlays are routed to tabs or
 * activities.
 */
package com.smarthome.mili.mihome.family.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pritatec.smartapp.home.tuya.activity.TyMySubDeviceActivity;
import com.pritatec.smartapp.home.tuya.activity.TySceneListActivity;
import com.pritatec.smartapp.home.tuya.event.TyAccountTypeChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TyDeviceChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TyHomeChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TyMessageChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TyPushChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TySceneChangeEvent;
import com.pritatec.smartapp.home.tuya.fragment.TyMainAutoMationFragment;
import com.pritatec.smartapp.home.tuya.fragment.TyMainHomeFragment;
import com.pritatec.smartapp.home.tuya.fragment.TyMainRoomFragment;
import com.pritatec.smartapp.home.tuya.push.TyPushDialogActivity;
import com.pritatec.smartapp.home.tuya.sdk.DeviceManager;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.home.tuya.sdk.SceneManager;
import com.pritatec.smartapp.home.tuya.sdk.TuyaApi;
import com.pritatec.smartapp.main.app.ActivityLifecycleObserver;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.main.cache.PublicCache;
import com.pritatec.smartapp.main.cache.UserCache;
import com.pritatec.smartapp.widget.utils.BuildConfigUtils;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.pritatec.util.ScreenUtils;
import com.smarthome.mili.mihome.MyApplication;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.Adapter_FPA_MainViewPager;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.bean.EventRoom;
import com.smarthome.mili.mihome.family.db.entity.ObjRoom;
import com.smarthome.mili.mihome.family.db.entity.ObjUser;
import com.smarthome.mili.mihome.family.fragment.MainAutomation;
import com.smarthome.mili.mihome.family.fragment.MainHome;
import com.smarthome.mili.mihome.family.fragment.MainMine;
import com.smarthome.mili.mihome.family.fragment.MainRoom;
import com.smarthome.mili.mihome.family.utils.helputils.MyHelp;
import com.smarthome.mili.mihome.family.view.GuidePageShade;
import com.smarthome.mili.mihome.publics.activity.MainActivityBase;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.db.SaveDataUtils;
import com.smarthome.mili.mihome.publics.object.ConstantClass;
import com.smarthome.mili.mihome.publics.utils.ActivityManageUtils;
import com.smarthome.mili.mihome.publics.utils.GuideBuilderHelp;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.smarthome.mili.mihome.publics.utils.UIHelper;
import com.smarthome.mili.mihome.publics.view.MyViewPage;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.scene.SceneBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.ipc.camera.panel.ui.doorbell.DoorBellCallingActivity;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivityFamily extends MainActivityBase {

    /**
     * Time of the last network home-detail request in onTyHomeChange. It starts at 0, so the first
     * request always passes the throttle.
     */
    private long requestLastTime = 0;

    /**
     * Minimum gap in milliseconds between two home-detail requests. Example: last request at
     * t=1000, next event at t=1300 gives 300, which is not above 500, so it is skipped; an event
     * at t=1600 gives 600, so it fires and requestLastTime becomes 1600.
     */
    private static final long requestIntervalTime = 500;

    /**
     * Static room snapshot built by initRoomData or by the 534 branch. It is passed to MainHome
     * and MainRoom, so it outlives this activity instance and is what a new instance sees before
     * its own initRoomData runs.
     */
    public static EventRoom eventRoom;
    @BindView(R.id.main_viewPager)
    MyViewPage mainViewPager;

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

    private Adapter_FPA_MainViewPager mAdapter_fpa_mainViewPager;
    private MainHome mainHome;
    private MainRoom mainRoom;
    private MainAutomation mainAutomation;
    private MainMine mainMine;
    private boolean isAuto = false;
    /**
     * Rooms of the current user as returned by SQLiteHelpers.getRoomAllForUser. Indexes here match
     * listRoomMap one to one.
     */
    private List<ObjRoom> listRoom = new ArrayList<>();
    /**
     * One map per room with keys "name", "roomId" and "select". After initRoomData exactly one
     * entry has "select" true whenever the list is not empty.
     */
    private List<HashMap<String, Object>> listRoomMap = new ArrayList<>();
    /**
     * -1 means nothing chosen yet; initRoomData sets it to 0 when the user has no rooms.
     */
    private long selectRoomId = -1l;
    private ObjRoom selectRoom;
    /**
     * Index into listRoom and listRoomMap of the selected room, or -1 when there are no rooms.
     */
    private int selectRoomItem = 0;
    private String userName;
    private GuidePageShade mGuidePage;//引导页
    /**
     * Current tab index, 0 to 3. It is written only by the RadioGroup listener; swipes reach it
     * because onPageSelected checks the matching radio button, which fires that listener.
     */
    public static int mainPosition;

    /**
     * The three Ty fragments are created in setupViewPager but join the adapter only after a
     * switch in onTyAccountTypeChange. Several handlers call them without a null check, so they
     * rely on setupViewPager having run.
     */
    private TyMainRoomFragment mTyMainRoom;
    private TyMainAutoMationFragment mTyAutoMationFragment;
    private TyMainHomeFragment mTyMainHomeFragment;
    /**
     * Device handles created by registerDeviceListener. Each is destroyed before the list is
     * rebuilt and again in onDestroy.
     */
    List<IThingDevice> iTuyaDeviceList = new ArrayList<>();
    IThingDevice mDevice;

    /**
     * True while the adapter holds the Ty fragment set. It makes repeated account-type switches to
     * the same side return early.
     */
    private boolean isTuyaPage = false;
    /**
     * Makes the account-type event from the launch intent fire at most once per instance, even if
     * initViewData runs again.
     */
    private boolean isFirstLoad = true;
    public static ObjUser objUser;
    /**
     * Re-entry guard for the delete branch of onTyDeviceChange.
     */
    private boolean delDevExcute = false;
    private boolean isRefresh;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentLayout(R.layout.activity_main);
        loadView();
        // Set true here and false in onDestroy, so it reflects whether this screen is alive.
        ConstantClass.isHomeExisted = true;
    }

    @Override
    protected void initData() {
        super.initData();
        userName = UserCache.getUserName();
        // objUser is static and may be null when the user row is missing. In that case
        // selectRoomId stays -1 and initRoomData falls back to the first room.
        objUser = SQLiteHelpers.getUserOne(mContext, userName);
        if (objUser != null) {
            selectRoomId = objUser.getSeleteRoomid();
        }
        initRoomData(selectRoomId);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        if (BuildConfigUtils.isApp4()) {
            mainRadioHome.setVisibility(View.GONE);
        }
        // Keeps all three neighbours of any page alive, so all four fragments stay in memory and
        // keep their state across tab switches.
        mainViewPager.setOffscreenPageLimit(3);
        setupViewPager(mainViewPager);
        // Only when the launching intent carries isTuya=true and ConstantClass.AccountType is 2 is
        // the account-type event posted. onTyAccountTypeChange then decides whether to swap to the
        // Ty fragments.
        if (getIntent().getBooleanExtra("isTuya", false) && isFirstLoad) {
            isFirstLoad = false;
            if (ConstantClass.AccountType == 2) {
                EventBus.getDefault().post(new TyAccountTypeChangeEvent(true, ConstantClass.AccountType));
            }
        }
        // The notification permission is requested only on API 33 and later. 906 is the request
        // code passed to requestPermissionMore.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] permissions = new String[]{Manifest.permission.POST_NOTIFICATIONS};
            String[] infos = new String[]{getString(R.string.permiss_hint_notification)};
            requestPermissionMore(permissions, infos, 906);
        }
    }

    @Override
    protected void initOnClick() {
        super.initOnClick();
        // Maps each radio button to its page index and records it in mainPosition. Unknown ids are
        // ignored.
        mainNavigationGroup.setOnCheckedChangeListener((radioGroup, checkId) -> {
            switch (checkId) {
                case R.id.main_radio_home:
                    mainPosition = 0;
                    mainViewPager.setCurrentItem(0);
                    break;
                case R.id.main_radio_room:
                    mainPosition = 1;
                    mainViewPager.setCurrentItem(1);
                    break;
                case R.id.main_radio_automation:
                    mainPosition = 2;
                    mainViewPager.setCurrentItem(2);
                    break;
                case R.id.main_radio_mine:
                    mainPosition = 3;
                    mainViewPager.setCurrentItem(3);
                    break;
                default:
                    break;
            }
        });
        mainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the RadioGroup in step with swipes. Checking a button fires the group
                // listener, which updates mainPosition and calls setCurrentItem for the page
                // already showing.
                if (position == 0) {
                    mainRadioHome.setChecked(true);
                } else if (position == 1) {
                    mainRadioRoom.setChecked(true);
                } else if (position == 2) {
                    mainRadioAutomation.setChecked(true);
                } else if (position == 3) {
                    // Opening the fourth tab with AccountType 2 posts a TyMessageChangeEvent. The
                    // same guide overlay as in deviceNewAddGuide is then anchored to
                    // ll_mine_myDevice when the infrared guide flag matches startGuide.
                    if (ConstantClass.AccountType == 2) {
                        EventBus.getDefault().post(new TyMessageChangeEvent(true, false));
                    }
                    mainRadioMine.setChecked(true);
                    if (getString(R.string.startGuide).equals(PublicCache.getInfraredGuide())) {//没有设备的引导
                        Spanned toptip1 = Html.fromHtml(getString(R.string.infreradGuideTipTwo));
                        if (mGuidePage == null) {
                            mGuidePage = new GuidePageShade(MainActivityFamily.this);
                        }
                        mGuidePage.setClickRegionPadding(0, 0, 0, 0);
                        mGuidePage.addView(R.layout.infrared_device_add_guide_2, MyHelp.getGuideTextStyle(getResources(), toptip1, 7, toptip1.length(), 1.3f));
                        mGuidePage.bindCommonView(R.id.ll_mine_myDevice);
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Full-screen mode is on for pages 2 and 3 and off for 0 and 1, applied only
                    // on API 23 and later.
                    ScreenUtils.setFullScreen(mActivity, position == 2 || position == 3);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is called so the getIntent() calls below read the new intent rather than the
        // one that started the activity.
        setIntent(intent);
        int code = 0;
        String fid = null;
        try {
            String jumpCode = getIntent().getStringExtra("targetPage");
            fid = getIntent().getStringExtra("fid");
            // A missing or non-numeric targetPage makes Integer.valueOf throw. The catch leaves
            // code at 0, so the default branch runs. fid is read before parsing, so it is still
            // available there. Example: targetPage "1" with fid "abc" opens the room tab, then
            // TyMySubDeviceActivity with devId "abc".
            code = Integer.valueOf(jumpCode);
        } catch (Exception e) {
        }
        switch (code) {
            case 1://房屋
                mainRadioRoom.setChecked(true);
                mainViewPager.setCurrentItem(1);
                if (!TextUtils.isEmpty(fid)) {
                    MainActivityFamily.this.goToActivity(TyMySubDeviceActivity.class, "devId", fid);
                }
                break;
            case 2:
                mainRadioAutomation.setChecked(true);
                mainViewPager.setCurrentItem(2);
                break;
            case 3://我的
                mainRadioMine.setChecked(true);
                mainViewPager.setCurrentItem(3);
                break;
            // Code 0 and any unlisted value land here. App4 builds open the room tab, and the
            // device screen too if fid is set; other builds open the home tab.
            default:
                if (BuildConfigUtils.isApp4()) {
                    mainRadioRoom.setChecked(true);
                    mainViewPager.setCurrentItem(1);
                    if (!TextUtils.isEmpty(fid)) {
                        MainActivityFamily.this.goToActivity(TyMySubDeviceActivity.class, "devId", fid);
                    }
                } else {
                    mainRadioHome.setChecked(true);
                    mainViewPager.setCurrentItem(0);
                }
                break;
        }
    }

    /**
     * Builds the adapter with the MainHome/MainRoom/MainAutomation/MainMine set and resets
     * isTuyaPage. It hands both room fragments the static eventRoom as it stands at this moment.
     */
    private void setupViewPager(ViewPager viewPager) {
        mAdapter_fpa_mainViewPager = new Adapter_FPA_MainViewPager(getSupportFragmentManager());

        mainHome = new MainHome();
        mainHome.initPassData(eventRoom);
        mainRoom = new MainRoom();
        mainRoom.initPassData(eventRoom);
        mainAutomation = new MainAutomation();
        mainMine = new MainMine();

        // Created here so the account-type switch and the device callbacks have instances to work
        // with, even though they are not yet in the adapter.
        mTyMainRoom = new TyMainRoomFragment();
        mTyAutoMationFragment = new TyMainAutoMationFragment();
        mTyMainHomeFragment = new TyMainHomeFragment();

        List<Fragment> fragmentList = new ArrayList<>();
        isTuyaPage = false;
        fragmentList.add(mainHome);
        fragmentList.add(mainRoom);
        fragmentList.add(mainAutomation);
        fragmentList.add(mainMine);

        // The adapter is attached before updataFragment fills it, and the starting page is chosen
        // only after both steps.
        viewPager.setAdapter(mAdapter_fpa_mainViewPager);
        mAdapter_fpa_mainViewPager.updataFragment(fragmentList);

        int jumpcode = 0;
        try {
            String jumpCode = getIntent().getStringExtra("targetPage");
            if (TextUtils.isEmpty(jumpCode)) {
                // The starting page comes from the intent's targetPage: empty or unparsable falls
                // back to 1 on App4 builds (the home tab is hidden there) and 0 otherwise. Any
                // other number is used directly as the page index, so "2" opens automation.
                mainViewPager.setCurrentItem(BuildConfigUtils.isApp4() ? 1 : 0);
            } else {
                jumpcode = Integer.valueOf(jumpCode);
                mainViewPager.setCurrentItem(jumpcode);
            }
        } catch (Exception e) {
            mainViewPager.setCurrentItem(BuildConfigUtils.isApp4() ? 1 : 0);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        com.smarthome.mili.mihome.publics.utils.LogUtils.d(TAG + "方法--onStart", "isAuto=" + isAuto + "  getRoomIdCace()" + UserCache.getRoomId());
        // Runs at most once per instance, because isAuto is never reset, and only when a positive
        // room id is cached. After 2000 ms it posts an EventMessage carrying that room id with
        // code 535.
        if (UserCache.getRoomId() > 0 && !isAuto) {
            isAuto = true;
            new Handler().postDelayed(() -> EventBus.getDefault().post(new EventMessage(UserCache.getRoomId(), 0, 535)), 2000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        // The local objUser shadows the static field and is read fresh from SQLite. The guide
        // shows only while getIsGuideWX82() is 1; clicking it sets 2 and saves, so it does not
        // show again, then posts 702 and opens the fourth tab.
        if (event.getCode() == 701) {//显示某些页面的新手引导
            final ObjUser objUser = SQLiteHelpers.getUserOne(mContext, UserCache.getUserName());
            if (objUser != null && objUser.getIsGuideWX82() == 1) {
                GuideBuilderHelp.getInstance().setOnClickListner(new GuideBuilderHelp.OnClickListner() {
                    @Override
                    public void onClick() {
                        objUser.setIsGuideWX82(2);
                        SQLiteHelpers.insertUser(mContext, objUser);
                        EventBus.getDefault().post(new EventMessage("", 702));
                        mainViewPager.setCurrentItem(3);
                    }
                });
                GuideBuilderHelp.getInstance().showGuideView1(mActivity, mainRadioMine);
            }
        } else if (event.getCode() == 708) {//显示某些页面的新手引导
            final ObjUser objUser = SQLiteHelpers.getUserOne(mContext, UserCache.getUserName());
            if (objUser != null && objUser.getIsNetDevGuide() == 1) {
                GuideBuilderHelp.getInstance().setOnClickListner(new GuideBuilderHelp.OnClickListner() {
                    @Override
                    public void onClick() {
                        objUser.setIsNetDevGuide(2);
                        SQLiteHelpers.insertUser(mContext, objUser);
                        EventBus.getDefault().post(new EventMessage(event.getMessage(), 709));
                        mainViewPager.setCurrentItem(3);
                    }
                });
                GuideBuilderHelp.getInstance().showGuideView1(mActivity, mainRadioMine);
            }
        } else if (event.getCode() == 617) {
            mainRadioRoom.setChecked(true);
            mainViewPager.setCurrentItem(1);
        } else if (event.getCode() == 607) {
            com.smarthome.mili.mihome.publics.utils.LogUtils.d(TAG + "通知回调--TZ_607--", "msg==" + event.getMessage());
            try {
                initRoomData(MainActivityFamily.objUser.getSeleteRoomid());
            } catch (Exception e) {
            }
            mainHome.refreshRoom(eventRoom, true, true);
            mainRoom.refreshRoomData(eventRoom, true, true, false);
            mainAutomation.refreshAuto(selectRoomId);
        } else if (event.getCode() == 519) {//通知回调---修改房屋数据或者删除从新获取数据
            com.smarthome.mili.mihome.publics.utils.LogUtils.d(TAG + "通知回调--TZ_519--", "msg=" + event.getMessage());
            // Only when the deleted room is the current one is the selection cleared. initRoomData
            // keeps any non-null selectRoom, so without this reset the deleted room would stay
            // selected instead of falling back to the first room.
            if (event.getCodeLong() == selectRoomId && event.getMessage().equals("房屋删除")) {
                selectRoom = null;
                selectRoomItem = 0;
                selectRoomId = -1l;
            }
            initRoomData(selectRoomId);//从新查询
            mainHome.refreshRoom(eventRoom, false, false);
            mainRoom.refreshRoomData(eventRoom, true, true, false);
            mainAutomation.refreshAuto(selectRoomId);
        } else if (event.getCode() == 534) {//选择房屋
            // Moves the "select" flag from the old index to pos and persists the choice in
            // UserCache and the user row. Any failure, such as a bad pos, is swallowed part-way,
            // and eventRoom is still rebuilt from whatever state was reached.
            int pos = event.getItem();
            try {
                selectRoom = listRoom.get(pos);
                selectRoomId = selectRoom.getRoomid();
                UserCache.setRoomId(selectRoomId);
                if (objUser != null) {
                    objUser.setSeleteRoomid(selectRoomId);
                    SQLiteHelpers.updateUserFamily(mContext, objUser);
                }
                listRoomMap.get(selectRoomItem).put("select", false);
                listRoomMap.get(pos).put("select", true);
                selectRoomItem = pos;
            } catch (Exception e) {
            }
            eventRoom = new EventRoom(listRoom, listRoomMap, selectRoomId, selectRoom, selectRoomItem);
            mainHome.refreshRoom(eventRoom, true, true);
            mainRoom.refreshRoomData(eventRoom, true, true, true);
            mainAutomation.refreshAuto(selectRoomId);
        } else if (event.getCode() == 712) {
            mainViewPager.setCurrentItem(2);
        } else if (event.getCode() == 713) {
            // Restarts the screen: this instance finishes without animation and a fresh
            // MainActivityFamily is started behind an 8-second loading dialog. isRequest and
            // MyApplication.isInitDb are reset so the new instance loads again.
            overridePendingTransition(0, 0);
            finish();
            showDoingDialog(getString(R.string.isLoding), 8000);
            goToActivity(MainActivityFamily.class);
            isRequest = false;
            MyApplication.isInitDb = false;
        }
    }

    /**
     * 初始化房间的数据
     */
    private void initRoomData(long roomId) {
        // The selection fields are not cleared first, so a selectRoom from an earlier call
        // survives when roomId matches nothing, and its id is reused below.
        listRoom.clear();
        listRoomMap.clear();
        listRoom = SQLiteHelpers.getRoomAllForUser(mContext);
        boolean isHaveSelect = false;
        HashMap<String, Object> map;
        for (int i = 0; i < listRoom.size(); i++) {
            ObjRoom room = listRoom.get(i);
            map = new HashMap<>();
            map.put("name", room.getRoomname());
            map.put("roomId", room.getRoomid());
            // Example: room ids [5, 8, 9] with roomId 8 give selectRoomItem 1 and only map 1
            // flagged. With roomId -1 and no earlier selectRoom, map 0 is flagged and room 5
            // becomes selected at item 0.
            if (room.getRoomid() == roomId) {
                selectRoomItem = i;
                selectRoom = listRoom.get(i);
                isHaveSelect = true;
                map.put("select", true);
            } else {
                map.put("select", false);
            }
            listRoomMap.add(map);
        }
        if (listRoomMap.size() > 0 && !isHaveSelect) {
            listRoomMap.get(0).put("select", true);
        }
        if (selectRoom == null) {
            if (listRoom.size() > 0) {
                selectRoom = listRoom.get(0);
                selectRoomId = selectRoom.getRoomid();
                selectRoomItem = 0;
            } else {
                // With no rooms the selection becomes id 0, item -1 and a null room. That state is
                // then written to UserCache and objUser.
                selectRoomId = 0;
                selectRoom = null;
                selectRoomItem = -1;
            }
        } else {
            if (listRoom.size() > 0) {
                selectRoomId = selectRoom.getRoomid();
            } else {
                selectRoomId = 0;
                selectRoom = null;
                selectRoomItem = -1;
            }
        }
        // The result is written to UserCache and to the in-memory objUser only; the database row
        // is not updated here, unlike the 534 branch.
        UserCache.setRoomId(selectRoomId);
        if (objUser != null) {
            objUser.setSeleteRoomid(selectRoomId);
        }
        eventRoom = new EventRoom(listRoom, listRoomMap, selectRoomId, selectRoom, selectRoomItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SaveDataUtils.saveIsActivity(mContext, 0, UserCache.getUserName());
        // Called on every resume because onStop drops the guide overlay, so it is rebuilt each
        // time the screen comes back.
        deviceNewAddGuide();
    }

    /**
     * 添加设备新手引导
     */
    private void deviceNewAddGuide() {
        // Shown only while the infrared guide flag equals the startGuide string. On the fourth tab
        // it points at ll_mine_myDevice with no padding; on any other tab it points at the fourth
        // tab's radio button with 15 dp horizontal padding and the first tip text.
        if (getString(R.string.startGuide).equals(PublicCache.getInfraredGuide())) {//没有设备的引导
            if (mainViewPager.getCurrentItem() == 3) {
                Spanned toptip1 = Html.fromHtml(getString(R.string.infreradGuideTipTwo));
                if (mGuidePage == null) {
                    mGuidePage = new GuidePageShade(this);
                }
                mGuidePage.setClickRegionPadding(0, 0, 0, 0);
                mGuidePage.addView(R.layout.infrared_device_add_guide_2, MyHelp.getGuideTextStyle(getResources(), toptip1, 7, toptip1.length(), 1.3f));
                mGuidePage.bindCommonView(R.id.ll_mine_myDevice);
            } else {
                Spanned toptip1 = Html.fromHtml(getString(R.string.infreradGuideTipOne));
                if (mGuidePage == null) {
                    mGuidePage = new GuidePageShade(this);
                }
                mGuidePage.setClickRegionPadding(UIHelper.dip2px(this, 15), 0, UIHelper.dip2px(this, 15), 0);
                mGuidePage.addView(R.layout.infrared_device_add_guide_1, MyHelp.getGuideTextStyle(getResources(), toptip1, 7, toptip1.length(), 1.3f));
                mGuidePage.bindCommonView(R.id.main_radio_mine);
            }
        }
    }

    /**
     * 萤石——摄像头
     */
    public void updateEzvizWebCameraData(List<EZDeviceInfo> data) {
        // Passes the camera list to mainHome. mainHome exists only after setupViewPager has run.
        mainHome.initWebCameraView(true, data);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mGuidePage != null) {
            // The overlay is unbound and the field nulled, so the next onResume or tab switch
            // builds a new GuidePageShade.
            mGuidePage.unBindViewAndDissmiss();
            mGuidePage = null;
        }
    }

    /**
     * 注册监听 涂鸦设备
     */
    private void registerDeviceListener(HomeBean homeBean) {
        // Every earlier handle gets onDestroy before the list is cleared, so no handle is dropped
        // without it when the home changes.
        for (int i = 0; i < iTuyaDeviceList.size(); i++) {
            if (iTuyaDeviceList.get(i) != null) {
                iTuyaDeviceList.get(i).onDestroy();
            }
        }
        iTuyaDeviceList.clear();
        // 监听设备列表
        if (null != homeBean && null != homeBean.getDeviceList() && homeBean.getDeviceList().size() > 0) {
            // A new device instance is created for each device id in the home, and all of them
            // share iDevListener. mDevice ends up holding the last one. A null home or an empty
            // device list leaves no listeners at all.
            for (int i = 0; i < homeBean.getDeviceList().size(); i++) {
                mDevice = ThingHomeSdk.newDeviceInstance(homeBean.getDeviceList().get(i).getDevId());
                iTuyaDeviceList.add(mDevice);
                mDevice.registerDevListener(iDevListener);
            }
        }
    }

    /**
     * 涂鸦DP数据改变
     */
    IDevListener iDevListener = new IDevListener() {
        @Override
        public void onDpUpdate(String devId, String dpStr) {
            LogUtils.e("涂鸦设备状态回调===devId={},dpStr={}", devId, dpStr);
            //场景界面设备状态数据回调
            Activity activity = ActivityLifecycleObserver.getCurrentActivity();
            if (activity != null) {
                // Scene updates are posted only when the foreground activity's local class name
                // equals the scene list class name. Room and home fragments are updated afterwards
                // regardless.
                if (TySceneListActivity.class.getName().equals(activity.getLocalClassName())) {
                    EventBus.getDefault().post(new TySceneChangeEvent(true, devId, dpStr));
                }
            }
            //房间首页设备状态数据回调
            if (mTyMainRoom == null || mTyMainHomeFragment == null) {
                return;
            }
            mTyMainRoom.deviceDpCallback(devId, dpStr);
            mTyMainHomeFragment.deviceDpCallback(devId, dpStr);
        }

        @Override
        public void onStatusChanged(String devId, boolean online) {
            LogUtils.d("涂鸦设备上下线状态改变--->devId={},online={}", devId, online);
            EventBus.getDefault().post(new TyDeviceChangeEvent(devId, true, online));
        }

        @Override
        public void onNetworkStatusChanged(String devId, boolean status) {
            LogUtils.d("当前网络状态发生改变--->devId={},status={}", devId, status);
        }

        @Override
        public void onDevInfoUpdate(String devId) {
            LogUtils.d("涂鸦设备信息发生改变--->devId={}", devId);
            DeviceBean sdkDevice = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
            DeviceBean managedDevice = DeviceManager.getmInstance().getDeviceBean(devId);
            // Only a name difference between the SDK's cached DeviceBean and DeviceManager's copy
            // is acted on. The name is copied into DeviceManager's bean, then listeners and the
            // home fragment are refreshed; other info changes are only logged.
            if (sdkDevice != null && managedDevice != null) {
                if (!sdkDevice.getName().equals(managedDevice.getName())) {
                    managedDevice.setName(sdkDevice.getName());
                    EventBus.getDefault().post(new TyDeviceChangeEvent(true));
                    mTyMainHomeFragment.refreshDeviceData();
                    LogUtils.d("涂鸦设备名称信息发生改变--->devName={}", sdkDevice.getName());
                }
            }
        }

        @Override
        public void onRemoved(String devId) {

        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTyDeviceChange(TyDeviceChangeEvent event) {
        // Add and delete events both end as a TyHomeChangeEvent handled by onTyHomeChange. "添加"
        // forces a network request there, while "刷新" turns off isRefresh for the scene reload.
        // Change events are ignored, and local deletes refresh the three Ty fragments directly
        // without any request.
        if (event.isAdd()) {//通知添加
            EventBus.getDefault().post(new TyHomeChangeEvent(-1, true, "添加"));
        } else {
            if (event.isChange()) {//通知数据改变不做更新
            } else if (event.isDelete()) {//通知删除
                // Posting from a MAIN-thread subscriber on the main thread delivers synchronously,
                // so a delete event that arrives while this block runs returns early instead of
                // refetching again.
                if (delDevExcute) {
                    return;
                }
                delDevExcute = true;
                FamilyManager.getInstance().getUserAllDeviceList(null);
                EventBus.getDefault().post(new TyHomeChangeEvent(-1, true, "刷新"));
                delDevExcute = false;
            } else if (event.isLocalDelete()) {//本地删除
                mTyMainRoom.refreshUiData();
                mTyMainHomeFragment.refreshUiData();
                mTyAutoMationFragment.refreshAutoData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTyHomeChange(TyHomeChangeEvent event) {
        if (event.isRefresh()) {
            // isRefresh is false only for the "刷新" extension and true for everything else.
            // iTuyaHomeDetailCallback later passes it to getSceneList.
            isRefresh = !"刷新".equals(event.getExtensionField());
            boolean isAddEvent = "添加".equals(event.getExtensionField());
            long tyHomeId = FamilyManager.getInstance().getCurrentHomeId();
            // A negative current home id means no home to load. The fragments are redrawn from
            // what they hold and the scene list is still requested.
            if (tyHomeId < 0) {
                mTyMainRoom.refreshUiData();
                mTyMainHomeFragment.refreshUiData();
                mTyAutoMationFragment.refreshAutoData();
                dismissDoingDialog();
                SceneManager.getInstance().getSceneList(true, iTuyaResultCallback);
                return;
            }
            // In local-network mode the cached home info and local scene cache are used, except
            // for add events, which always fall through to the throttled network request below.
            if (ConstantClass.LocalNetwork && !isAddEvent) {
                FamilyManager.getInstance().getCacheHomeInfo(tyHomeId, true, iTuyaHomeResultCallback);
                SceneManager.getInstance().getLoaclCache();
                return;
            }
            long currentTimeMillis = System.currentTimeMillis();
            // A request inside the 500 ms window is dropped rather than queued, so the UI refresh
            // waits for the reply to the request that did go out.
            if (currentTimeMillis - requestLastTime > requestIntervalTime) {
                requestLastTime = currentTimeMillis;
                FamilyManager.getInstance().getHomeDetail(iTuyaHomeDetailCallback);
            }
        } else {//通知跳转我的底栏第一个设备
            // commonDev 1 opens the first visible tab: room on App4 builds, home otherwise. 0
            // opens the room tab, and other values do nothing.
            if (event.getCommonDev() == 1) {
                if (BuildConfigUtils.isApp4()) {
                    mainRadioRoom.setChecked(true);
                    mainViewPager.setCurrentItem(1);
                } else {
                    mainRadioHome.setChecked(true);
                    mainViewPager.setCurrentItem(0);
                }
            } else if (event.getCommonDev() == 0) {
                mainRadioRoom.setChecked(true);
                mainViewPager.setCurrentItem(1);
            }
        }
    }

    /**
     * Reply handler for the network home-detail request in onTyHomeChange. It reloads scenes,
     * re-registers device listeners on the returned home, then redraws the three Ty fragments and
     * closes the loading dialog.
     */
    IThingHomeResultCallback iTuyaHomeDetailCallback = new IThingHomeResultCallback() {
        @Override
        public void onSuccess(HomeBean bean) {
            LogUtils.d("重新请求数据={}", isRefresh);
            //重新获取数据
            SceneManager.getInstance().getSceneList(isRefresh, iTuyaResultCallback);
            // 触发状态
            registerDeviceListener(bean);
            //显示房间
            mTyMainRoom.refreshUiData();
            //显示设备
            mTyMainHomeFragment.refreshUiData();
            //显示自动化
            mTyAutoMationFragment.refreshAutoData();
            //关闭弹框
            dismissDoingDialog();
        }

        @Override
        public void onError(String errorCode, String errorMsg) {
            // On failure the error is shown, scenes come from the local cache and the fragments
            // are redrawn from existing data, so the dialog is still closed.
            ToastUtils.showHintInBottomLong(mContext, getString(R.string.failed_to_load_data) + "   " + errorMsg);
            LogUtils.d("切换家庭数据请求失败-->errorCode={},errorMsg={} ", errorCode, errorMsg);
            SceneManager.getInstance().getLoaclCache();
            //显示房间
            mTyMainRoom.refreshUiData();
            //显示设备
            mTyMainHomeFragment.refreshUiData();
            //显示自动化
            mTyAutoMationFragment.refreshAutoData();
            //关闭弹框
            dismissDoingDialog();
        }
    };

    /**
     * Reply handler for the cached home info used in local-network mode. On success it only
     * redraws the three Ty fragments and closes the dialog.
     */
    IThingHomeResultCallback iTuyaHomeResultCallback = new IThingHomeResultCallback() {
        @Override
        public void onSuccess(HomeBean bean) {
            //显示房间
            mTyMainRoom.refreshUiData();
            //显示设备
            mTyMainHomeFragment.refreshUiData();
            //显示自动化
            mTyAutoMationFragment.refreshAutoData();
            //关闭弹框
            dismissDoingDialog();
        }

        @Override
        public void onError(String errorCode, String error) {
            LogUtils.d("本地家庭数据获取失败-->errorCode={},error={} ", errorCode, error);
            // Redraws from what is already loaded and closes the dialog, as on success.
            onSuccess(null);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTyAccountTypeChange(TyAccountTypeChangeEvent event) {
        // A login-again event only redraws whichever Ty fragments exist and never swaps the
        // fragment set.
        if (event.isHasLoginAgain()) {//账号互踢
            if (mTyMainRoom != null) {
                mTyMainRoom.refreshUiData();
            }
            if (mTyMainHomeFragment != null) {
                mTyMainHomeFragment.refreshUiData();
            }
            if (mTyAutoMationFragment != null) {
                mTyAutoMationFragment.refreshAutoData();
            }
            LogUtils.d("账号互踢------>");
            return;
        }
        List<Fragment> fragmentList = new ArrayList<>();
        if (event.isTuyaAccountType()) {//切换为涂鸦
            LogUtils.e("涂鸦米立切换----->涂鸦");
            // The switch is idempotent through isTuyaPage. Each switch builds a new adapter on the
            // same fragment manager, and mainMine is reused in the fourth slot of both lists.
            if (isTuyaPage) {
                return;
            }
            // Device listeners are registered on the current home before the Ty fragments become
            // visible.
            registerDeviceListener(FamilyManager.getInstance().getCurrentHome());
            isTuyaPage = true;
            fragmentList.add(mTyMainHomeFragment);
            fragmentList.add(mTyMainRoom);
            fragmentList.add(mTyAutoMationFragment);
            fragmentList.add(mainMine);
            mAdapter_fpa_mainViewPager = new Adapter_FPA_MainViewPager(getSupportFragmentManager());
            mainViewPager.setAdapter(mAdapter_fpa_mainViewPager);
            mAdapter_fpa_mainViewPager.updataFragment(fragmentList);
        } else {//切换为米立
            LogUtils.e("涂鸦米立切换----->米立");
            if (!isTuyaPage) {
                return;
            }
            isTuyaPage = false;
            // Switching back re-sends the current eventRoom to the room fragments, since it may
            // have changed while the Ty set was showing, and then opens the room tab.
            mainHome.initPassData(eventRoom);
            mainRoom.initPassData(eventRoom);
            fragmentList.add(mainHome);
            fragmentList.add(mainRoom);
            fragmentList.add(mainAutomation);
            fragmentList.add(mainMine);
            mAdapter_fpa_mainViewPager = new Adapter_FPA_MainViewPager(getSupportFragmentManager());
            mainViewPager.setAdapter(mAdapter_fpa_mainViewPager);
            mAdapter_fpa_mainViewPager.updataFragment(fragmentList);
            mainViewPager.setCurrentItem(1);
        }
    }

    IThingResultCallback<List<SceneBean>> iTuyaResultCallback = new IThingResultCallback<List<SceneBean>>() {
        /**
         * 获取场景列表成功
         */
        @Override
        public void onSuccess(List<SceneBean> result) {
            LogUtils.d("获取情景列表成功--->result={}" + result);
        }

        /**
         * 获取场景列表失败
         */
        @Override
        public void onError(String errorCode, String errorMessage) {
            LogUtils.d("获取情景列表失败--->errorCode={},errorMessage={}", errorCode, errorMessage);
            // Only these four error codes trigger the fallback to the local scene cache plus a
            // refresh event. Any other error is only logged.
            if ("50408".equals(errorCode)
                    || "50504".equals(errorCode)
                    || "50503".equals(errorCode)
                    || "50505".equals(errorCode)
            ) {
                //获取列表数据
                SceneManager.getInstance().getLoaclCache();
                //通知刷新界面
                EventBus.getDefault().post(new TySceneChangeEvent(false, false, true, ""));
            }
        }
    };

    /**
     * Sticky subscription, so a push posted before this activity registered is still delivered on
     * registration. TuyaApi is initialised with the application context on every delivery.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onTyPushChangeEvent(TyPushChangeEvent event) {
        TuyaApi.init((Application) AppHolder.getContext());
        // Nothing is shown while DialogLoginOutActivity is on the activity stack.
        if (ActivityManageUtils.getAppManager().isStackActivity("DialogLoginOutActivity")) {
            return;
        }
        //可视门铃
        if ("doorbell".equals(event.getType())) {
            // For doorbell pushes the event data is parsed as a URI and its devId query parameter
            // starts DoorBellCallingActivity in a new task. Any parse or start failure is
            // swallowed, and the method returns either way.
            try {
                Uri uri = Uri.parse(event.getData());
                String devId = uri.getQueryParameter("devId");
                Bundle bundle = new Bundle();
                bundle.putString("devId", devId);
                Intent tempIntent = new Intent(mContext, DoorBellCallingActivity.class);
                tempIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                tempIntent.putExtras(bundle);
                mContext.startActivity(tempIntent);
            } catch (Exception e) {
            }
            return;
        }
        // Other push types open TyPushDialogActivity with the event data, but only when
        // MyApplication.tuYaPushData is set.
        if (MyApplication.tuYaPushData != null) {
            goToActivity(TyPushDialogActivity.class, "data", event.getData());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //跳转到场景界面返回
        if (requestCode == TySceneChangeEvent.getSceneJumpRequest() && resultCode == Activity.RESULT_OK) {
            if (mTyMainRoom != null) {
                mTyMainRoom.onSceneAndAutoChange(data);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁设备监听
        if (iTuyaDeviceList != null && iTuyaDeviceList.size() > 0) {
            for (int i = 0; i < iTuyaDeviceList.size(); i++) {
                if (iTuyaDeviceList.get(i) != null) {
                    iTuyaDeviceList.get(i).onDestroy();
                }
            }
        }
        ConstantClass.isHomeExisted = false;
    }
}
