/*
 * Runs the home screen: a family switcher, a horizontal strip of runnable scenes, a pull-down
 * header of shortcuts, and a ViewPager with one device page for all devices plus one page per
 * room. Data comes from the FamilyManager, SceneManager and DeviceManager singletons and from
 * ThingHomeSdk. Most refreshes are driven by EventBus events, so posting a TyHomeChangeEvent or
 * TySceneChangeEvent here often loops back into the subscriber methods below. Running a scene
 * fetches its detail, builds a task list for a control popup and executes it; deviceDpCallback
 * then marks tasks as succeeded while devices report data points. SDK listeners for home status
 * and scene updates are moved to each newly current home and removed in onDestroy.
 */
package com.pritatec.smartapp.home.tuya.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.elnoria.dynamicpagerindicatorlibrary.DynamicPagerIndicator;
import com.pritatec.smartapp.home.ezviz.activity.EzvizScanResultActivity;
import com.pritatec.smartapp.home.lock.activity.LockAddFirst;
import com.pritatec.smartapp.home.tuya.activity.TyFamilyManagementActivity;
import com.pritatec.smartapp.home.tuya.activity.TyQRDecodeActivity;
import com.pritatec.smartapp.home.tuya.activity.TySpeechActivity;
import com.pritatec.smartapp.home.tuya.adapter.TySceneListAdapter;
import com.pritatec.smartapp.home.tuya.bean.TySceneTaskBean;
import com.pritatec.smartapp.home.tuya.debug.view.TyDebugDeviceListActivity;
import com.pritatec.smartapp.home.tuya.event.CurrentHomeChangedEvent;
import com.pritatec.smartapp.home.tuya.event.TyDeviceChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TyHomeChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TyRoomChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TySceneChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TyShortcutEvent;
import com.pritatec.smartapp.home.tuya.sdk.DeviceManager;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.home.tuya.sdk.SceneManager;
import com.pritatec.smartapp.home.tuya.view.MyLinearLayoutManager;
import com.pritatec.smartapp.main.cache.UserCache;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.pritatec.util.ScreenUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.activity.SmallAreaActivity;
import com.smarthome.mili.mihome.family.activity.AddDeviceGatewayFirstActivity;
import com.smarthome.mili.mihome.family.activity.NewsDevice;
import com.smarthome.mili.mihome.family.adapte.Adapter_BQA_HeadRecyView;
import com.smarthome.mili.mihome.family.adapte.Adapter_FPA_MainViewPager;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjUser;
import com.smarthome.mili.mihome.family.utils.helputils.MyHelp;
import com.smarthome.mili.mihome.family.view.pullextendview.ExtendListHeader;
import com.smarthome.mili.mihome.family.view.pullextendview.PullExtendLayoutForRecyclerView2;
import com.smarthome.mili.mihome.publics.base.BaseFragment;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.object.ConstantClass;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.HelpUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.api.IThingHomeScene;
import com.calverex.smart.home.sdk.api.IThingHomeStatusListener;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.home.sdk.bean.scene.SceneBean;
import com.calverex.smart.home.sdk.bean.scene.SceneTask;
import com.calverex.smart.home.sdk.callback.IThingGetHomeListCallback;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.scene.business.api.IThingSceneBusinessService;
import com.calverex.smart.sdk.ThingSdk;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.ISmartUpdateListener;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * mContext, mActivity, isFragmentShow and helpers such as goToActivity, showDoingDialog and
 * requestPermissionMore are not declared here, so they come from BaseFragment.
 */
public class TyMainRoomFragment extends BaseFragment {

    /**
     * 首页菜单界面
     */
    private Adapter_BQA_HeadRecyView adaptHead;//recycler头部
    /**
     * Pull-down header whose inner RecyclerView is filled by adaptHead in initHeadView.
     */
    @BindView(R.id.my_home_elh)
    ExtendListHeader myHomeElh;//头部
    @BindView(R.id.my_home_pel)
    PullExtendLayoutForRecyclerView2 myHomePel;//recycler列表
    /**
     * Backing list for the header strip. Each map holds a "name" string and an "img" drawable id.
     * Index 0 is home and index 1 is news, and isCommunityService may append a community entry at
     * index 2; the header click handler depends on these positions.
     */
    private ArrayList<HashMap<String, Object>> listHead = new ArrayList<>();
    /**
     * True only while the AppBarLayout offset is 0, meaning fully expanded. recyclerViewListener
     * combines it with the list being at its top to decide whether pulling may open the header.
     */
    private boolean isLayouTop;//listView是否滚动到顶部

    @BindView(R.id.viewpager_device)
    ViewPager viewpagerDevice;
    @BindView(R.id.appbarLayout)
    AppBarLayout appbarLayout;
    @BindView(R.id.dynamic_pager_indicator1)
    DynamicPagerIndicator dynamic;
    @BindView(R.id.iv_home_add)
    ImageView ivHomeAdd;
    @BindView(R.id.iv_speak)
    ImageView ivSpeak;
    @BindView(R.id.tv_debug)
    TextView tvDebug;
    @BindView(R.id.tv_home_roomName)
    TextView tvHomeRoomName;
    @BindView(R.id.tv_home_scene)
    TextView tvHomeScene;
    @BindView(R.id.recy_home_scene)
    RecyclerView recyHomeScene;

    IThingHomeScene iTuyaHomeScene;


    /**
     * Looked up in onActivityCreated and null before that, which is why onTySceneChange checks it
     * before adding or editing a scene.
     */
    private IThingSceneBusinessService iTuyaSceneBusinessService;

    private SceneBean mSceneBean;
    /**
     * Replaced by the SceneManager list in refreshSceneData, so click positions in the scene strip
     * index into the same list the adapter shows.
     */
    private List<SceneBean> mSceneList = new ArrayList<>();
    private TySceneListAdapter mTySceneAdapter;
    /**
     * Tasks of the scene currently being run. They are shared with the control popup through
     * DialogUtils, and deviceDpCallback sets their success flags as reports arrive.
     */
    private List<TySceneTaskBean> tySceneTaskBeanList = new ArrayList<>();

    private List<HomeBean> mHomeList = new ArrayList<>();
    /**
     * Parallel to mHomeList and rebuilt by initHomeData. Each map has "name", "roomId" (which
     * holds the home id, not a room id) and a "select" flag; the family popup reads it by
     * position.
     */
    private List<HashMap<String, Object>> mHomeMap = new ArrayList<>();
    /**
     * Home id currently marked as selected. shiftCurrentFamily compares against it to tell a
     * repeated pick from a real switch.
     */
    private long selectHomeId;


    private IThingDevice mDevice;
    /**
     * Device handles opened for direct control. Each handle is released with onDestroy before the
     * list is cleared here and in cleanResources.
     */
    private List<IThingDevice> iTuyaDeviceList = new ArrayList<>();
    private Adapter_FPA_MainViewPager viewPagerAdapter;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets the root view account for system bars so the top bar is not drawn under the status
        // bar.
        ScreenUtils.fitsSystemWindows(view);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_ty_mine_room;
    }

    @Override
    protected void initView() {
        // Closes any list popup still open from an earlier view of this screen before the views
        // are filled.
        DialogUtils.dismissListPopu();
        initHomeData();
        initHeadView();
        initAdapterData();
        // Registers with the SDK's own event bus, which is separate from EventBus.getDefault(). It
        // is paired with the unregister call in onDestroy.
        ThingSdk.getEventBus().register(this);
        // The debug entry stays hidden. Its click handler is still attached in setListener, but it
        // cannot be reached while the view is gone.
        if (tvDebug != null) {
            tvDebug.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Scenes are loaded before rooms. Both read from already cached SDK data, not from the
        // network.
        refreshSceneData();
        refreshRoomData();
    }

    //只会调用一次
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        loadLayout = true;
        iTuyaSceneBusinessService = (IThingSceneBusinessService) MicroContext.findServiceByInterface(IThingSceneBusinessService.class.getName());
        EventBus.getDefault().post(new TyHomeChangeEvent(-1, true, "刷新"));
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void setListener() {
        // 扫一扫添加设备
        ivHomeAdd.setOnClickListener(view -> {
            // Asks for the camera plus a storage permission picked by API level: READ_MEDIA_IMAGES
            // from API 33, WRITE_EXTERNAL_STORAGE below that. The two hint strings pair with the
            // permissions in order, and 902 is the request code. The scanner opens only when
            // requestPermissionMore returns true.
            String cameraPermis = Manifest.permission.CAMERA;
            String writePermis = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
            if (requestPermissionMore(new String[]{cameraPermis, writePermis},
                    new String[]{getString(R.string.permiss_hint_XJ_add), getString(R.string.permiss_hint_CC)}, 902)) {
                // Scanning is allowed when there is no current home or when the role is anything
                // but 0. Role 0 gets the "must be a family manager" toast instead.
                if (FamilyManager.getInstance().getCurrentHome() == null || (FamilyManager.getInstance().getCurrentHome() != null && FamilyManager.getInstance().getCurrentHome().getRole() != 0)) {
                    // A 1500 ms quick-click guard keeps a double tap from opening two scanners.
                    // Request code 505 is the one handled in onActivityResult.
                    if (!HelpUtils.isQuickClick(1500)) {
                        startActivityForResult(TyQRDecodeActivity.getStartIntent(mContext, true), 505);
                    }
                } else {
                    ToastUtils.showHintInBottomShot(mContext, getString(R.string.it_must_be_a_family_manager));
                }
            }
        });
        //家庭选择
        tvHomeRoomName.setOnClickListener(view -> {
            String homeName = tvHomeRoomName.getText().toString();
            // With no homes loaded and the label still showing the default family text, there is
            // nothing to pick from, so the user is sent to family management instead of the popup.
            if (mHomeList.size() == 0 && getString(R.string.defaulFamily).equals(homeName)) {
                goToActivity(TyFamilyManagementActivity.class);
                DialogUtils.dismissListPopu();
            } else {
                //家庭列表选择
                DialogUtils.showListDialog_Room(getActivity(), mHomeMap, tvHomeRoomName, true, (popView, view1, position, id) -> {
                    DialogUtils.dismissListPopu();
                    showDoingDialog(getString(R.string.doingLoding), true);
                    shiftCurrentFamily((long) mHomeMap.get(position).get("roomId"));
                });
            }
        });
        //头部的item切换点击
        adaptHead.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.item_home_head_bg) {
                myHomePel.closeExtendHeadAndFooter();//关闭
                if (position == 1) {//my news
                    Intent intent = new Intent(mContext, NewsDevice.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mActivity.startActivity(intent);
                    // Posts EventMessage code 532 right after the news screen is started.
                    EventBus.getDefault().post(new EventMessage("", 532));
                } else if (position == 2) {
                    goToActivity(SmallAreaActivity.class);
                }
            }
        });
        //下拉展开头布局监听
        myHomePel.setOnShowHeadListion(isShowHead -> {
            // Opening the header also expands the app bar and reloads the home list from the SDK;
            // iTuyaGetHomeListCallback turns a success into a refresh event.
            if (isShowHead) {
                //打开
                appbarLayout.setExpanded(true);
                FamilyManager.getInstance().getHomeList(iTuyaGetHomeListCallback);
            }
        });
        //scene
        mTySceneAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            int id = view.getId();
            // Running a scene first fetches its full detail for selectHomeId.
            // sceneBeanDetailResultCallback then shows the control popup and hides the loading
            // dialog.
            if (id == R.id.item_home_scene_bg) {//运行
                showDoingDialog(getString(R.string.doingLoding), true);
                SceneManager.getInstance().getSceneDetail(selectHomeId, mSceneList.get(position).getId(), sceneBeanDetailResultCallback);
            } else if (id == R.id.ll_scene_setting) {//编辑
                // Editing does not open the editor directly. It posts a TySceneChangeEvent with
                // this scene id, and onTySceneChange applies the role and quick-click checks
                // before opening it.
                EventBus.getDefault().post(new TySceneChangeEvent(false, true, mSceneList.get(position).getId()));
            }
        });
        mTySceneAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_home_scene_bg) {//编辑
                EventBus.getDefault().post(new TySceneChangeEvent(false, true, mSceneList.get(position).getId()));
            }
            // A long press on the scene body is consumed, so its release does not also run the
            // scene through the click listener.
            return view.getId() == R.id.item_home_scene_bg;
        });
        //语音
        ivSpeak.setOnClickListener(view -> {
            goToActivity(TySpeechActivity.class);
        });
        //头布局是否完全展开
        appbarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> isLayouTop = (verticalOffset == 0));
        //debug
        tvDebug.setOnClickListener(view -> {
            // The debug device list opens only when a real home id (greater than 0) is current.
            if (FamilyManager.getInstance().getCurrentHomeId() > 0) {
                TyDebugDeviceListActivity.gotoTyDebugDeviceListActivity(getActivity());
            }
        });
    }

    /**
     * 切换家庭
     */
    private void shiftCurrentFamily(long currentHomeId) {
        boolean isSameHome = currentHomeId == selectHomeId;
        selectHomeId = currentHomeId;
        FamilyManager.getInstance().setCurrentHomeId(selectHomeId);
        if (isSameHome) {//相同家庭点击
            EventBus.getDefault().post(new TyHomeChangeEvent(selectHomeId, true, "刷新"));
        } else {
            isChangeHome = true;
            EventBus.getDefault().post(new TyHomeChangeEvent(selectHomeId, true));
        }
    }

    /**
     * init Head data
     */
    private void initHeadView() {
        // Clearing first makes repeated calls rebuild the two base entries instead of appending
        // duplicates.
        listHead.clear();
        HashMap<String, Object> homeItem = new HashMap<>();
        homeItem.put("name", getString(R.string.main_home));
        homeItem.put("img", R.drawable.icon_no_device_myhome);

        HashMap<String, Object> newsItem = new HashMap<>();
        newsItem.put("name", getString(R.string.noDevice_news));
        newsItem.put("img", R.drawable.icon_no_device_mynews);

        listHead.add(homeItem);
        listHead.add(newsItem);

        adaptHead = new Adapter_BQA_HeadRecyView(listHead);
        RecyclerView recyclerView = myHomeElh.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adaptHead);
        // Runs after the adapter exists, because isCommunityService only adds its entry when
        // adaptHead is non-null.
        isCommunityService();
    }

    private void isCommunityService() {
        // Reads the locally stored user record for the cached user name. A missing record counts
        // as commType 0, so no community entry is added.
        ObjUser objUser = SQLiteHelpers.getUserOne(mContext, UserCache.getUserName());
        if ((objUser != null ? objUser.isCommType() : 0) == 1) {
            if (adaptHead != null) {
                HashMap<String, Object> communityItem = new HashMap<>();
                communityItem.put("name", getString(R.string.main_shequ));
                communityItem.put("img", R.drawable.icon_no_device_mycommunity);
                // HashMap equality compares contents, so removing an equal map first keeps
                // repeated 563 events from stacking several community entries.
                listHead.remove(communityItem);
                listHead.add(communityItem);
                adaptHead.setData(listHead.size() - 1, communityItem);
            }
        }
    }

    /**
     * 家庭列表数据
     */
    private void initHomeData() {
        // Rebuilds the popup data from FamilyManager's current state. If no home matches
        // selectHomeId, the label is left as it was. The label is only touched when the view is
        // bound.
        mHomeMap.clear();
        selectHomeId = FamilyManager.getInstance().getCurrentHomeId();// 当前选中家庭id
        mHomeList = FamilyManager.getInstance().getHomeList();//家庭总列表
        for (int i = 0; i < mHomeList.size(); i++) {
            HomeBean homeBean = mHomeList.get(i);
            HashMap<String, Object> map = new HashMap<>();
            map.put("name", homeBean.getName());
            map.put("roomId", homeBean.getHomeId());
            if (selectHomeId == homeBean.getHomeId()) {
                map.put("select", true);//选中状态
                if (tvHomeRoomName != null) {
                    tvHomeRoomName.setText(homeBean.getName());
                }
            } else {
                map.put("select", false);//未选中状态
            }
            mHomeMap.add(map);
        }

    }


    private void initAdapterData() {
        // The adapter starts on the same list object as mSceneList. Later refreshes replace the
        // field and push the new list through setNewData.
        mTySceneAdapter = new TySceneListAdapter(mSceneList, true);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false);
        recyHomeScene.setLayoutManager(linearLayoutManager);
        recyHomeScene.setAdapter(mTySceneAdapter);
    }


    /**
     * Home whose SDK status and scene listeners are currently registered. -1 means none yet, and 0
     * is also never registered or unregistered in onCurrentHomeChanged.
     */
    private long changeHomeId = -1;//用以存储/切换回收  涂鸦家庭id

    /**
     * //元素布局
     */
    public void refreshUiData() {
        // Does nothing until onActivityCreated has set loadLayout, and again after onDestroyView
        // clears it, so views are not touched when absent.
        if (!loadLayout) {//不加载ui布局
            return;
        }
        initHomeData();//家庭信息
        refreshSceneData();//场景列表数据
        refreshRoomData();//设备列表数据
        // Home, scenes and room pages are rebuilt first, then the device pages are told to reload
        // their lists.
        EventBus.getDefault().post(new TyDeviceChangeEvent(true));//通知设备列表刷新
    }

    //场景列表数据
    private void refreshSceneData() {
        // While stopped, the refresh is only recorded in isShiftCurrentHome; onStart replays it
        // once the fragment is visible again.
        if (isStop) {
            isShiftCurrentHome = true;
            return;
        }
        mSceneList = SceneManager.getInstance().getSceneList();
        // An empty list hides both the title and the strip. The adapter is only given new data
        // when there is something to show.
        if (mSceneList.size() > 0) {
            tvHomeScene.setVisibility(View.VISIBLE);
            recyHomeScene.setVisibility(View.VISIBLE);
            mTySceneAdapter.setNewData(mSceneList);
        } else {
            tvHomeScene.setVisibility(View.GONE);
            recyHomeScene.setVisibility(View.GONE);
        }
    }

    //房间分页及设备列表数据
    private void refreshRoomData() {
        // Rooms come from the SDK's home bean first and from FamilyManager's cached current home
        // if that lookup throws. A null bean leaves the list empty, which still produces the
        // all-devices page.
        List<RoomBean> roomList = new ArrayList<>();
        try {
            HomeBean homeBean = ThingHomeSdk.newHomeInstance(FamilyManager.getInstance().getCurrentHomeId()).getHomeBean();
            if (homeBean != null) {
                roomList = homeBean.getRooms();
            }
        } catch (Exception e) {
            if (FamilyManager.getInstance().getCurrentHome() != null) {
                roomList = FamilyManager.getInstance().getCurrentHome().getRooms();
            }
        }
        List<String> titleList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        // Page 0 is always "all devices", built with room id -1. Each room adds a page with its
        // room id. All pages share the same scroll and touch listeners, so any page can drive the
        // pull-down header.
        titleList.add(getString(R.string.all_device));//全部设备
        fragmentList.add(new TyMainRoomDeviceFragment(-1L, recyclerViewListener, touchListener));
        if (roomList != null && roomList.size() > 0) {
            for (int i = 0; i < roomList.size(); i++) {
                titleList.add(roomList.get(i).getName());
                fragmentList.add(new TyMainRoomDeviceFragment(roomList.get(i).getRoomId(), recyclerViewListener, touchListener));
            }
        }
        // Keeps at most three neighbouring pages alive. Example: 2 pages gives a limit of 2, and 6
        // pages gives 3.
        viewpagerDevice.setOffscreenPageLimit(fragmentList.size() <= 3 ? fragmentList.size() : 3);
        // The pager does not save its own view state, so after recreation it starts from the
        // freshly built page list rather than a restored position.
        viewpagerDevice.setSaveEnabled(false);
        // The first call creates the adapter and binds the indicator to the pager. Later calls
        // swap in the new pages and titles and redraw the indicator on the existing adapter.
        if (viewPagerAdapter == null) {
            viewPagerAdapter = new Adapter_FPA_MainViewPager(getChildFragmentManager());
            viewpagerDevice.setAdapter(viewPagerAdapter);
            viewPagerAdapter.updateData(fragmentList, titleList);
            dynamic.setViewPager(viewpagerDevice);
        } else {
            viewPagerAdapter.updateData(fragmentList, titleList);
            dynamic.updateIndicator(true);
        }
        // isChangeHome is set by shiftCurrentFamily on a real switch and consumed here, so the
        // expand-and-reset happens once per switch.
        if (isChangeHome) {//切换家庭后展开头布局并定位到全部设备
            appbarLayout.setExpanded(true);
            viewpagerDevice.setCurrentItem(0, false);
            isChangeHome = false;
        }
    }

    /**
     * A returned sceneBean is added or updated in SceneManager. A scene not yet known and without
     * conditions also schedules the "added to homepage" toast 4000 ms later. With no bean but a
     * recorded deleteSceneId, that scene is deleted; an empty id deletes nothing.
     */
    public void onSceneAndAutoChange(Intent data) {
        if (null == data) {
            return;
        }
        SceneBean sceneBean = (SceneBean) data.getSerializableExtra("sceneBean");
        if (null != sceneBean) {
            if (SceneManager.getInstance().getSceneBean(sceneBean.getId()) == null && (sceneBean.getConditions() == null || sceneBean.getConditions().size() <= 0)) {
                handler.sendEmptyMessageDelayed(0, 1000 * 4);
            }
            SceneManager.getInstance().addOrUpdateSceneOrAuto(sceneBean);
        } else if (!TextUtils.isEmpty(deleteSceneId)) {
            SceneManager.getInstance().deleteSceneAndAuto(deleteSceneId);
        }
    }

    /**
     * 设备dp上报后，更新情景控制弹窗中的执行结果
     */
    public void deviceDpCallback(String devId, String data) {
        // Works only while this screen is shown and the scene-control popup is open. Otherwise
        // reports are ignored.
        boolean isBJSceneControl = DialogUtils.isShowPopupSceneControl();
        if (!isFragmentShow || !isBJSceneControl) {
            LogUtils.d("我家界面不可见或未进行情景控制，直接返回");
            return;
        }
        try {
            // data is a JSON object of reported data points keyed by dp id.
            JSONObject jsonObject = new JSONObject(data);//传来的已经上报的属性字符串
            for (int i = 0; i < tySceneTaskBeanList.size(); i++) {
                TySceneTaskBean taskBean = tySceneTaskBeanList.get(i);
                // Only tasks for the reporting device are checked. A task is skipped once it has
                // succeeded, or when the report has no value under that task's own dp key.
                if (devId.equals(taskBean.getSceneTask().getEntityId())) {//过滤同一设备
                    if (!taskBean.isControlSucceed() && !TextUtils.isEmpty(jsonObject.optString(taskBean.getDp()))) {//如果已经收到该设备上报（控制成功）则不再处理；是否收到属性监听如果是空直接跳过循环
                        Iterator<Map.Entry<String, Object>> it = taskBean.getSceneTask().getExecutorProperty().entrySet().iterator();
                        while (it.hasNext()) {//遍历某一个设备的属性集合
                            Map.Entry<String, Object> entry = it.next();
                            String reportDps = "";
                            String taskDps = "";
                            // For action type 3, the report is looked up under the property's
                            // value. For other types it is looked up under the property's key.
                            if (taskBean.getActionType() == 3) {
                                reportDps = jsonObject.optString(entry.getValue().toString());//上报属性集合的值(功率电量数值)
                            } else {
                                reportDps = jsonObject.optString(entry.getKey());//上报属性集合的值(开关等功能)
                            }
                            // Toggle tasks and type 3 compare against the scene's dpState. Other
                            // tasks compare against the value the scene sets for that property.
                            if (taskBean.isToggle() || taskBean.getActionType() == 3) {  //是开关类型的，按场景设定的开关状态判断
                                taskDps = String.valueOf(taskBean.getDpState());
                            } else {//设备设置属性数据
                                taskDps = String.valueOf(entry.getValue());
                            }
                            DeviceBean deviceBean = DeviceManager.getmInstance().getDeviceBean(devId);
                            // Type 3 succeeds within ±100 of the target. Example: a target of 500
                            // accepts reports from 400 to 600, so 560 passes and 620 does not.
                            if (taskBean.getActionType() == 3 && !TextUtils.isEmpty(reportDps)) {//控制效果反馈-上报的功率值是否在设定值±100内
                                int reportedValue = Integer.parseInt(reportDps);
                                int targetValue = Integer.parseInt(taskDps);
                                boolean isWithinRange = false;
                                if (reportedValue >= targetValue - 100 && reportedValue <= targetValue + 100) {
                                    isWithinRange = true;
                                } else {
                                    isWithinRange = false;
                                }
                                // Delayed tasks are never marked here. The first success refreshes
                                // the popup and returns, so one report marks at most one task.
                                if ((!TextUtils.isEmpty(reportDps)) && isWithinRange && !taskBean.isControlSucceed() && !taskBean.isDelay()) {//如果结果功率值一样，则返回成功
                                    taskBean.setControlSucceed(true);
                                    DialogUtils.updataPopupSceneControl(tySceneTaskBeanList);
                                    return;
                                }
                            }
                            // Dimming lights with a known device bean use a ±20 tolerance.
                            // Example: a target of 50 accepts reports from 30 to 70.
                            if (deviceBean != null && taskBean.isDimmingLight() && !TextUtils.isEmpty(reportDps) && reportDps.matches("-?\\d+") && taskDps.matches("-?\\d+")) {// 判断是否是调光灯
                                int reportedValue = Integer.parseInt(reportDps);
                                int targetValue = Integer.parseInt(taskDps);
                                boolean isWithinRange = false;
                                if (reportedValue >= targetValue - 20 && reportedValue <= targetValue + 20) {
                                    isWithinRange = true;
                                } else {
                                    isWithinRange = false;
                                }
                                if ((!TextUtils.isEmpty(reportDps)) && isWithinRange && !taskBean.isControlSucceed() && !taskBean.isDelay()) {//如果比例值一样，则返回成功
                                    taskBean.setControlSucceed(true);
                                    DialogUtils.updataPopupSceneControl(tySceneTaskBeanList);
                                    return;
                                }
                            }
                            //默认字符判断
                            if ((!TextUtils.isEmpty(reportDps)) && reportDps.equals(taskDps) && !taskBean.isControlSucceed() && !taskBean.isDelay()) {
                                taskBean.setControlSucceed(true);
                                DialogUtils.updataPopupSceneControl(tySceneTaskBeanList);
                                return;
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.d("情景设备控制错误--->error={}", e.getMessage());
        }
    }

    //控制设备场景
    private void localDeviceControl() {
        if (tySceneTaskBeanList == null) return;
        for (int i = 0; i < iTuyaDeviceList.size(); i++) {
            if (iTuyaDeviceList.get(i) != null) {
                iTuyaDeviceList.get(i).onDestroy();
            }
        }
        iTuyaDeviceList.clear();

        for (int i = 0; i < tySceneTaskBeanList.size(); i++) {
            TySceneTaskBean taskBean = tySceneTaskBeanList.get(i);
            mDevice = ThingHomeSdk.newDeviceInstance(tySceneTaskBeanList.get(i).getDevId());
            iTuyaDeviceList.add(mDevice);

            JSONObject jsonObject = new JSONObject();
            if (taskBean.getActionType() == 0 && !TextUtils.isEmpty(taskBean.getDp())) {
                String key = taskBean.getDp();
                Object dpState = taskBean.getDpState();
                try {
                    jsonObject.put(key, dpState);
                    mDevice.publishDps(String.valueOf(jsonObject), localDeviceControl);
                    iTuyaDeviceList.add(mDevice);
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtils.d("局域网设备控制异常错误--->error={}", e.getMessage());
                }
            } else {
                return;
            }
        }
    }

    //执行情景弹窗
    private void showSceneControlDialog(SceneBean sceneBean) {
        if (sceneBean.getActions() != null && sceneBean.getActions().size() > 0) {
            boolean isOnlyDelay = true;
            boolean isOnlyRule = false;
            boolean isAllHaveTags = true;
            for (int j = 0; j < sceneBean.getActions().size(); j++) {
                if (isOnlyDelay && !"delay".equals(sceneBean.getActions().get(j).getActionExecutor())) {//是否只有延迟
                    isOnlyDelay = false;
                }
                if (!isOnlyRule && -1 != sceneBean.getActions().get(j).getActionExecutor().indexOf("rule")) {//是否含有rule
                    isOnlyRule = true;
                }
                if (!sceneBean.getActions().get(j).isDevDelMark() && isAllHaveTags) {//devDelMark
                    isAllHaveTags = false;
                }
                if (!isOnlyDelay && isOnlyRule && !isAllHaveTags) {
                    break;
                }
            }
            // A scene of only delays, or with every action marked, is not run. The editor event is
            // posted instead.
            if (isOnlyDelay || isAllHaveTags) {
                EventBus.getDefault().post(new TySceneChangeEvent(false, true, sceneBean.getId()));
                return;
            }

            tySceneTaskBeanList.clear();
            List<SceneTask> actions = sceneBean.getActions();
            boolean isDelay = false;//是否延迟
            int delayTime = 15 * 1000;//默认15秒
            // Marked actions are skipped. A delay action turns on isDelay and sets delayTime for
            // every task after it. Example: a delay of 1 min 30 s at index 2 gives (60+30)*1000 -
            // 2*150 = 89700 ms. Tasks before any delay keep isDelay false with the default 15000
            // ms.
            for (int i = 0; i < actions.size(); i++) {
                if (actions.get(i).isDevDelMark()) {//跳过标记隐藏或删除的数据
                    continue;
                }
                if ("delay".equals(actions.get(i).getActionExecutor())) {//延迟任务
                    isDelay = true;
                    Map<String, Object> map = actions.get(i).getExecutorProperty();
                    if (map != null) {
                        int minutes = Integer.parseInt(String.valueOf(map.get("minutes")));
                        int seconds = Integer.parseInt(String.valueOf(map.get("seconds")));
                        delayTime = (minutes * 60 + seconds) * 1000 - i * 150;//执行150ms误差
                    }
                } else {//非延迟任务
                    TySceneTaskBean taskBean = new TySceneTaskBean(actions.get(i), isDelay, delayTime);
                    tySceneTaskBeanList.add(taskBean);
                }
            }
            // The popup is shown with the task list before the scene is executed, so reports
            // arriving afterwards find the tasks already listed.
            String sceneControlTitle = String.format(getString(R.string.scene_control_title), sceneBean.getName());
            DialogUtils.showPopupSceneControl(mContext, sceneControlTitle, tySceneTaskBeanList, isOnlyRule);
            ThingHomeSdk.newSceneInstance(sceneBean.getId()).executeScene(mSceneControlCallback);
        } else {
            EventBus.getDefault().post(new TySceneChangeEvent(false, true, sceneBean.getId()));
        }
    }

    /*--------------------------TYEventBus消息---------------------------------------------------------------------------*/

    /**
     * 房间变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTyRoomChange(TyRoomChangeEvent event) {
        // A change that only reorders rooms leaves the pages alone. Any other room change rebuilds
        // every page.
        if (!event.isModifyRoomPosition()) {
            refreshRoomData();
        }
    }

    /**
     * 当前家庭切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentHomeChanged(CurrentHomeChangedEvent event) {
        // Returns early when the views are not bound.
        if (tvHomeRoomName == null) {
            return;
        }
        // A change made inside the SDK goes through shiftCurrentFamily like a manual pick. Other
        // changes update the label and move the listeners.
        if (event.isSdkInnerChange()) {
            shiftCurrentFamily(event.getHomeId());
        } else {
            if (event.isEmpty()) {
                tvHomeRoomName.setText(R.string.defaulFamily);
            } else {
                tvHomeRoomName.setText(event.getHome().getName());
                // Listeners move from the old home to the new one. Example: changeHomeId 100 and
                // event home 200 means home 100 is unregistered, then home 200 is registered. The
                // -1 start and a 0 id are never unregistered.
                if (changeHomeId != -1 && changeHomeId != 0) {
                    ThingHomeSdk.newHomeInstance(changeHomeId).unRegisterHomeStatusListener(iTuyaHomeStatusListener);
                    ThingHomeSdk.getSceneManagerInstance().unRegisterSmartUpdateListener(iSmartUpdateListener);
                }
                changeHomeId = event.getHome().getHomeId();//更新家庭id
                if (changeHomeId != 0) {
                    ThingHomeSdk.newHomeInstance(changeHomeId).registerHomeStatusListener(iTuyaHomeStatusListener);
                    ThingHomeSdk.getSceneManagerInstance().registerSmartUpdateListener(iSmartUpdateListener);//家庭,设备变更
                }
            }
        }
    }

    /**
     * 情景变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTySceneChange(TySceneChangeEvent event) {
        // Nothing happens without the scene service or without a positive current home id.
        long currentHomeId = FamilyManager.getInstance().getCurrentHomeId();
        if (iTuyaSceneBusinessService != null && currentHomeId > 0) {
            SceneBean sceneBean = null;
            if (event.isSdkAdd()) {
                // Add and edit are refused for plain home members. A 1000 ms quick-click guard
                // stops a double tap from opening the SDK editor twice.
                if (FamilyManager.getInstance().isHomeMember()) {
                    ToastUtils.showHintInBottomShot(mContext, getString(R.string.it_must_be_a_family_manager));
                } else if (!HelpUtils.isQuickClick(1000)) {
                    iTuyaSceneBusinessService.addScene(mActivity, currentHomeId, TySceneChangeEvent.getSceneJumpRequest());
                }
            } else if (event.isSdkEdit()) {
                if (FamilyManager.getInstance().isHomeMember()) {
                    ToastUtils.showHintInBottomShot(mContext, getString(R.string.it_must_be_a_family_manager));
                } else if (!HelpUtils.isQuickClick(1000)) {
                    sceneBean = SceneManager.getInstance().getSceneBean(event.getSceneid());
                    // Records the id of the scene being edited before opening the editor.
                    // onSceneAndAutoChange uses it to delete the scene when the editor returns
                    // without a scene bean.
                    deleteSceneId = null == sceneBean ? "" : sceneBean.getId();
                    iTuyaSceneBusinessService.editScene(mActivity, currentHomeId, sceneBean, TySceneChangeEvent.getSceneJumpRequest());
                }
            } else {//修改，删除，添加
                // Events that are neither add nor edit only reload the strip from SceneManager's
                // list.
                if (event.isChange() || event.isDelete() || event.isAdd()) {
                    refreshSceneData();
                }
            }
        }
    }

    /**
     * 家庭的接收刷新、删除、切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTyHomeChange(TyHomeChangeEvent event) {
        // Deleting the home that is currently selected reposts a change event for that id. Every
        // other home event only rebuilds the popup data.
        if (event.isDelete() && event.getHomeid() == selectHomeId) {//如果是当前家庭则切换到默认家庭id
            EventBus.getDefault().post(new TyHomeChangeEvent(selectHomeId, true));
        } else {
            initHomeData();
        }
    }

    /**
     * APP快捷
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onTyShortcut(TyShortcutEvent event) {
        goToActivity(TySpeechActivity.class);
    }

    /**
     * 扫码添加设备的结果处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan from request 505 with data is handled. type is pulled from the
        // scanned text by StringUtils.getCodeType.
        if (requestCode == 505) {
            if (resultCode == Activity.RESULT_OK) {
                if (null != data) {
                    String result = data.getStringExtra("result");
                    String type = StringUtils.getCodeType(result, "type");
                    LogUtils.d("二维码扫描返回结果:", "result=" + result + "    type=" + type);
                    // Text with no type that starts with "ys7" takes the camera path. It is split
                    // into serial number, verify code and device type, and the serial number must
                    // pass validation before EzvizScanResultActivity opens. The method returns
                    // afterwards either way.
                    if (TextUtils.isEmpty(type) && result.startsWith("ys7")) {
                        if (hasAddDevice()) {
                            String[] params = MyHelp.decodeEzvizScanResult(result);
                            if (MyHelp.checkEzvizContentValidate(params[0])) {
                                Bundle bundle = new Bundle();
                                bundle.putString("serialNo", params[0]);
                                bundle.putString("veryCode", params[1]);
                                bundle.putString("deviceType", params[2]);
                                Intent intent = new Intent(mActivity, EzvizScanResultActivity.class);
                                intent.putExtra("data", bundle);
                                mActivity.startActivity(intent);
                            } else {
                                ToastUtils.showHintInBottomShot(mContext, "萤石摄像头序列号错误");
                            }
                        }
                        return;//方法无需往下执行
                    }
                    // The raw scanned text and its type are handed to the next screen.
                    ConcurrentHashMap<String, String> hashMap = new ConcurrentHashMap<>();
                    hashMap.put("code", result);
                    hashMap.put("type", type);
                    // Each listed type opens its setup screen only if hasAddDevice allows it.
                    // Unlisted types show the "device not found" toast.
                    switch (type) {
                        case "010001":
                        case "010002":
                        case "010004":
                        case "010012":
                        case "010013":
                        case "010202":
                        case "014006":
                        case "014007":
                        case "014015":
                        case "020304":
                        case "022117":
                            if (hasAddDevice()) {
                                goToActivity(AddDeviceGatewayFirstActivity.class, hashMap);
                            }
                            break;
                        case "02C301":
                            if (hasAddDevice()) {
                                goToActivity(LockAddFirst.class, hashMap);
                            }
                            break;
                        case "02C304":
                        case "02C314":
                            if (hasAddDevice()) {
                                showNormalDialogOne(getString(R.string.scann_hint), getString(R.string.ml_close));
                            }
                            break;
                        default:
                            ToastUtils.showHintInBottomShot(mContext, getString(R.string.deviceNoFind));
                            break;
                    }
                }
            }
        }
    }

    //当前账户是否能够添加米厘设备
    private boolean hasAddDevice() {
        // Accounts of type 2 get a toast and cannot add these devices. Every other account type
        // can.
        if (ConstantClass.AccountType == 2) {
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.can_not_add_miliDevice));
            return false;
        }
        return true;
    }

    /*--------------------------EventBus消息---------------------------------------------------------------------------*/

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(EventMessage eventMessage) {
        super.onEventMainThread(eventMessage);
        // Code 563 re-checks whether the community entry belongs in the header. Other codes are
        // left to the base class.
        switch (eventMessage.getCode()) {
            case 563://社区服务展示
                isCommunityService();
                break;
        }
    }

    /**
     * -----------------------------数据源如下---------------------------------------------------------------------------
     */
    private boolean loadLayout = false;     //加载布局的标记
    private boolean isChangeHome;           //切换家庭标记（自动展开和定位到全部设备）
    /**
     * Set when a scene refresh was skipped while stopped, and replayed once in onStart.
     */
    private boolean isShiftCurrentHome;     //切换家庭下,后台
    /**
     * True from onStop until the next onStart.
     */
    private boolean isStop;
    /**
     * Set when the editor opens and read when its result comes back in onSceneAndAutoChange.
     */
    private String deleteSceneId;           //编辑中的场景id，用于删除

    /*--------------------------生命周期---------------------------------------------------------------------------*/
    @Override
    public void onStart() {
        super.onStart();
        isStop = false;
        // Replays a scene refresh deferred while the fragment was stopped, then clears the flag so
        // it runs once.
        if (isShiftCurrentHome) {
            refreshSceneData();
            isShiftCurrentHome = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isStop = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, refreshUiData returns early, because the bound views are gone.
        loadLayout = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the SDK event bus registration from initView, removes the home and scene
        // listeners, then releases held resources.
        ThingSdk.getEventBus().unregister(this);
        ThingHomeSdk.newHomeInstance(changeHomeId).unRegisterHomeStatusListener(iTuyaHomeStatusListener);
        ThingHomeSdk.getSceneManagerInstance().unRegisterSmartUpdateListener(iSmartUpdateListener);
        cleanResources();
    }

    protected void onInvisible() {
    }

    /**
     * Releases device handles and empties the shared lists. It also destroys the scene business
     * service, removes any pending delayed toast so it cannot fire after destruction, and drops
     * the pager adapter so a later refresh would build a new one.
     */
    private void cleanResources() {
        if (iTuyaDeviceList.size() > 0) {
            for (int i = 0; i < iTuyaDeviceList.size(); i++) {
                if (iTuyaDeviceList.get(i) != null) {
                    iTuyaDeviceList.get(i).onDestroy();
                }
            }
            iTuyaDeviceList.clear();
        }

        if (null != listHead) {
            listHead.clear();
        }
        if (null != mSceneList) {
            mSceneList.clear();
        }
        if (null != tySceneTaskBeanList) {
            tySceneTaskBeanList.clear();
        }
        if (null != mHomeMap) {
            mHomeMap.clear();
        }
        if (iTuyaSceneBusinessService != null) {
            iTuyaSceneBusinessService.onDestroy();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        viewPagerAdapter = null;
    }
    /*-----------------------涂鸦相关回调--------------------------------------------------------------------------*/

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.scene_add_homepage));
        }
    };
    /**
     * Y of the previous up or cancel event. It is compared against the next one, not against the
     * press point.
     */
    private float recySlideY = 0f;//上次抬起时的Y坐标
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // When the header is open and the finger lifts at or above the previous lift
                    // point, the header closes and the event is consumed. Example: previous 400,
                    // now 300 gives 100, which is at least 0, so it closes.
                    if (recySlideY - event.getY() >= 0 && myHomePel.isShowHead) {//如果打开了二级页面，并且手指往上滑，则关闭二级页面
                        myHomePel.closeExtendHeadAndFooter2();
                        recySlideY = event.getY();
                        return true;
                    }
                    recySlideY = event.getY();
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    //设置进入二级页面属性
    private RecyclerView.OnScrollListener recyclerViewListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // canScrollVertically(-1) is false only when the list is at its top. Pulling is
            // enabled only when that holds and the app bar is fully expanded.
            boolean isRecyclerViewToTop = !recyclerView.canScrollVertically(-1);
            //判断appbarLayout(头布局)是否完全展开,如果完全展开后才能进行下拉展开头布局环节
            myHomePel.setPullRefreshEnabled(isRecyclerViewToTop && isLayouTop);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Scrolling the content upward closes the header and re-enables pulling.
            if (dy > 0) {
                myHomePel.closeExtendHeadAndFooter2();//恢复刷新控件中
                myHomePel.setPullRefreshEnabled(true);
            }
        }
    };

    /**
     * 下拉获取家庭列表回调
     */
    private IThingGetHomeListCallback iTuyaGetHomeListCallback = new IThingGetHomeListCallback() {
        @Override
        public void onSuccess(List<HomeBean> homeBeanList) {
            // Success does not use the returned list. It posts a refresh event so onTyHomeChange
            // rebuilds from FamilyManager.
            EventBus.getDefault().post(new TyHomeChangeEvent(-1, true, "刷新"));
        }

        @Override
        public void onError(String errorCode, String error) {
            LogUtils.d("下拉刷新失败-->errorCode={},error={}", errorCode, error);
        }
    };


    /**
     * 情景列表监听
     */
    private IThingResultCallback<List<SceneBean>> iTuyaResultCallback = new IThingResultCallback<List<SceneBean>>() {
        @Override
        public void onSuccess(List<SceneBean> result) {
            LogUtils.d("获取情景列表成功--->" + result);
        }

        @Override
        public void onError(String errorCode, String errorMessage) {
            LogUtils.d("获取情景列表失败--->errorCode={},errorMessage={}", errorCode, errorMessage);
        }
    };

    /**
     * Result of executeScene in showSceneControlDialog. Per-task results reach the popup through
     * deviceDpCallback, not through this callback.
     */
    private IResultCallback mSceneControlCallback = new IResultCallback() {
        @Override
        public void onError(String code, String error) {
            if (!ConstantClass.LocalNetwork) {
                if ("50501".equals(code)) {
                } else if ("50408".equals(code)) {
                } else if ("50504".equals(code)) {
                } else if ("50503".equals(code)) {
                } else if ("50505".equals(code)) {
                }
            }
            LogUtils.d("情景控制失败--->code={},error={}", code, error);
        }

        @Override
        public void onSuccess() {
            //成功回调不做处理
        }
    };


    /**
     * 局域网设备控制回调
     */
    private IResultCallback localDeviceControl = new IResultCallback() {
        @Override
        public void onError(String code, String error) {
            LogUtils.d("局域网设备控制失败--->code={},error={}", code, error);
        }

        @Override
        public void onSuccess() {
            LogUtils.d("局域网设备控制失败成功");
        }
    };

    /**
     * 家庭设备、群组变更监听
     */
    private IThingHomeStatusListener iTuyaHomeStatusListener = new IThingHomeStatusListener() {
        @Override
        public void onDeviceAdded(String devId) {
            // Adds the SDK's bean for the new device to DeviceManager's list only when no entry
            // with that devId is found, so repeated add callbacks do not duplicate it. Device
            // pages are notified either way.
            DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
            List<DeviceBean> deviceBeanList = DeviceManager.getmInstance().getDeviceBean();
            if (deviceBean != null && deviceBeanList != null) {
                if (deviceBeanList.size() == 0) {
                    deviceBeanList.add(deviceBean);
                } else {
                    DeviceBean addDeviceBean = Observable.fromIterable(deviceBeanList).filter(bean -> bean.getDevId().equals(devId)).blockingFirst(null);
                    if (addDeviceBean == null) {
                        deviceBeanList.add(deviceBean);
                    }
                }
            }
            EventBus.getDefault().post(new TyDeviceChangeEvent(true, ""));
            LogUtils.d("家庭信息变更=====添加设备-->devId={}", devId);
        }

        @Override
        public void onDeviceRemoved(String devId) {
            // The device is removed from DeviceManager before the event goes out, so pages that
            // reload see it gone.
            DeviceManager.getmInstance().deleteDevice(devId);
            EventBus.getDefault().post(new TyDeviceChangeEvent(false, true, false, false, devId));
            LogUtils.d("家庭信息变更=====删除设备-->devId={}", devId);
        }

        @Override
        public void onGroupAdded(long groupId) {
            LogUtils.d("家庭信息变更=====添加群组-->groupId={}", groupId);
        }

        @Override
        public void onGroupRemoved(long groupId) {
            LogUtils.d("家庭信息变更=====删除群组-->groupId={}", groupId);
            // A removed group triggers the same device-list refresh as a removed device, but with
            // an empty device id.
            EventBus.getDefault().post(new TyDeviceChangeEvent(false, true, false, false, ""));
        }

        @Override
        public void onMeshAdded(String meshId) {
            LogUtils.d("家庭信息变更=====MeshAdded-->meshId={}", meshId);
        }
    };


    /**
     * 涂鸦情景添加、编辑、增删、状态回调
     */
    private ISmartUpdateListener iSmartUpdateListener = new ISmartUpdateListener() {
        @Override
        public void onSmartUpdateListener() {//自动化相关监听
            // Any scene or automation change posts a scene refresh event and reloads the scene
            // list from the SDK.
            EventBus.getDefault().post(new TySceneChangeEvent(false, false, true, ""));                    //通知情景列表刷新
            SceneManager.getInstance().getSceneList(false, iTuyaResultCallback);//获取情景列表
        }

        @Override
        public void onCollectionsUpdateListener() {

        }
    };


    /**
     * 涂鸦情景详情回调
     */
    private final IThingResultCallback<SceneBean> sceneBeanDetailResultCallback = new IThingResultCallback<SceneBean>() {
        @Override
        public void onSuccess(SceneBean result) {
            showSceneControlDialog(result);
            DialogUtils.dismissDoingDialog("");
        }

        @Override
        public void onError(String errorCode, String errorMsg) {
            DialogUtils.dismissDoingDialog("");
            LogUtils.d("获取详细的场景数据失败--->errorCode={},errorMsg={}", errorCode, errorMsg);
        }
    };

}
