/*
 * Builds the "common" screen for the current family: a grid of favourite devices and groups, a
 * horizontal strip of pinned scenes, a pull-down header with shortcuts, and a family-name title
 * that opens a family picker. Favourite IDs stored locally through TyDeviceDao are matched against
 * the current home's cached device and group lists from FamilyManager, while pinned scenes come
 * from SceneManager. EventBus events about devices, homes, scenes and the current home trigger
 * these refreshes, and isStop with isShiftCurrentHome defers a scene refresh until onResume.
 * Tapping a scene fetches its details, shows a progress popup and executes it in the cloud.
 * deviceDpCallback then marks each task done as device reports arrive. The add button opens a QR
 * scanner, and onActivityResult routes the result to a pairing screen based on its type code.
 */
package com.pritatec.smartapp.home.tuya.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritatec.smartapp.home.db.dao.TyDeviceDao;
import com.pritatec.smartapp.home.db.entity.TyDeviceObj;
import com.pritatec.smartapp.home.ezviz.activity.EzvizScanResultActivity;
import com.pritatec.smartapp.home.lock.activity.LockAddFirst;
import com.pritatec.smartapp.home.tuya.activity.TyCreateGroupActivity;
import com.pritatec.smartapp.home.tuya.activity.TyFamilyManagementActivity;
import com.pritatec.smartapp.home.tuya.activity.TyMySubDeviceActivity;
import com.pritatec.smartapp.home.tuya.activity.TyQRDecodeActivity;
import com.pritatec.smartapp.home.tuya.adapter.TyRoomDeviceAdapter;
import com.pritatec.smartapp.home.tuya.adapter.TySceneListAdapter;
import com.pritatec.smartapp.home.tuya.bean.TyDeviceAndGroupBean;
import com.pritatec.smartapp.home.tuya.bean.TySceneTaskBean;
import com.pritatec.smartapp.home.tuya.event.CurrentHomeChangedEvent;
import com.pritatec.smartapp.home.tuya.event.TyDeviceChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TyHomeChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TySceneChangeEvent;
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
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjUser;
import com.smarthome.mili.mihome.family.utils.helputils.MyHelp;
import com.smarthome.mili.mihome.family.view.pullextendview.ExtendListHeader;
import com.smarthome.mili.mihome.family.view.pullextendview.PullExtendLayoutForRecyclerView;
import com.smarthome.mili.mihome.publics.base.BaseFragment;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.object.ConstantClass;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.HelpUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.scene.SceneBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 涂鸦系统常用界面
 */
public class TyMainHomeFragment extends BaseFragment implements TyRoomDeviceAdapter.onItemClickListener {
    @BindView(R.id.ll_main_home_bg)
    ConstraintLayout llMainHomeBg;
    @BindView(R.id.sv_room_right)
    ScrollView svRoomRight;
    @BindView(R.id.recy_ty_myRoom)
    RecyclerView recyTyMyRoom;
    @BindView(R.id.tv_home_myDevice)
    TextView tvHomeMyDevice;
    @BindView(R.id.tv_home_scene)
    TextView tvHomeScene;
    @BindView(R.id.recy_home_scene)
    RecyclerView recyHomeScene;
    @BindView(R.id.my_home_elh)
    ExtendListHeader myHomeElh;
    @BindView(R.id.my_home_pel)
    PullExtendLayoutForRecyclerView myHomePel;
    @BindView(R.id.tv_home_roomName)
    TextView tvHomeRoomName;
    @BindView(R.id.iv_home_add)
    ImageView ivHomeAdd;
    @BindView(R.id.iv_home_news)
    ImageView ivHomeNews;
    @BindView(R.id.iv_home_news_point)
    ImageView ivHomeNewsPoint;
    @BindView(R.id.tv_home_edit)
    TextView tvHomeEdit;

    private Adapter_BQA_HeadRecyView adaptHead;
    /**
     * Header shortcut rows, each a map with "name" and "img" keys, rendered by adaptHead. Position
     * 0 is home, 1 is news, and 2 is the community entry, which exists only when
     * isCommunityService appends it.
     */
    private ArrayList<HashMap<String, Object>> listHead = new ArrayList<>();
    private TyRoomDeviceAdapter mAdapterTyRoomDev;
    /**
     * The same list instance is handed to TyRoomDeviceAdapter in initData and refilled in place by
     * refreshDeviceData. Item positions here are also the adapter positions that onTyDeviceChange
     * notifies.
     */
    private List<TyDeviceAndGroupBean> mTyDeviceAndGroupBeans = new ArrayList<>();
    /**
     * Holds only the pinned scenes. The scene click handlers index this list by adapter position,
     * so it must stay in step with what mTySceneAdapter shows.
     */
    private List<SceneBean> mSceneList = new ArrayList<>();
    private TySceneListAdapter mTySceneAdapter;
    private SceneBean mSceneBean;
    /**
     * Tasks shown in the scene control popup. showSceneControlDialog rebuilds this list,
     * deviceDpCallback flips each task's success flag, and localDeviceControl publishes from it.
     */
    private List<TySceneTaskBean> tySceneTaskBeanList = new ArrayList<>();
    /**
     * isStop is true between onStop and onResume. isShiftCurrentHome records that refreshSceneData
     * was skipped during that time, so onResume can run it once.
     */
    private boolean isShiftCurrentHome, isStop;
    /**
     * Id of the home this fragment treats as current. It is read from FamilyManager in
     * initHomeData and overwritten by shiftCurrentFamily before events are posted.
     */
    private long selectHomeId;
    private List<HomeBean> mHomeList = new ArrayList<>();
    /**
     * Rows for the family picker dialog, with keys "name", "roomId" (the home id) and "select". A
     * picker position indexes this list directly.
     */
    private List<HashMap<String, Object>> mHomeMap = new ArrayList<>();
    /**
     * Set to true by refreshDeviceData or refreshSceneData as soon as any favourite device, group
     * or pinned scene is found. initData reads it to pick which tab event to post.
     */
    private boolean isDevice = false;
    private IThingDevice mDevice;
    /**
     * Device instances created by localDeviceControl. They are destroyed there before each new run
     * and in cleanResources.
     */
    private List<IThingDevice> iTuyaDeviceList = new ArrayList<>();
    /**
     * True from onActivityCreated until onDestroyView. refreshUiData ignores calls while it is
     * false.
     */
    private boolean loadLayout = false;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ScreenUtils.fitsSystemWindows(view);
    }

    /**
     * Order matters: initHomeData sets the family title, initHeadView creates adaptHead, and
     * initAdapterData creates mTySceneAdapter. setListener and refreshSceneData dereference both
     * adapters, so they must exist before those run.
     */
    @Override
    protected void initView() {
        initHomeData();
        initHeadView();
        initAdapterData();
    }

    @Override
    protected void initData() {
        ivHomeNews.setVisibility(View.GONE);

        recyTyMyRoom.setNestedScrollingEnabled(false);
        // post defers the block until the list has been laid out, so getWidth returns a real width
        // for the adapter. Until the block runs, mAdapterTyRoomDev is null and refreshDeviceData
        // returns early.
        recyTyMyRoom.post(() -> {
            //列表宽度确定后再创建适配器并刷新列表
            mAdapterTyRoomDev = new TyRoomDeviceAdapter(mTyDeviceAndGroupBeans, TyMainHomeFragment.this, getContext(), recyTyMyRoom.getWidth());
            initRecyclerView();
            recyTyMyRoom.setAdapter(mAdapterTyRoomDev);
            refreshDeviceData();
            //有常用数据时发送常用，否则发送我家
            if (isDevice) {
                EventBus.getDefault().post(new TyHomeChangeEvent("常用", 1));
            } else {
                EventBus.getDefault().post(new TyHomeChangeEvent("我家", 0));
            }
        });

        // This scene refresh runs synchronously. The tab check runs inside the posted block after
        // device matching, so there isDevice reflects both pinned scenes and favourite devices.
        refreshSceneData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadLayout = true;
    }

    @Override
    protected void setListener() {
        ivHomeAdd.setOnClickListener(view -> {
            // On API 33 and above the storage permission requested is READ_MEDIA_IMAGES, otherwise
            // WRITE_EXTERNAL_STORAGE. When requestPermissionMore reports the permissions are not
            // yet available, the click stops here and the user must tap again.
            String androidStorage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
            if (!requestPermissionMore(new String[]{Manifest.permission.CAMERA, androidStorage},
                    new String[]{getString(R.string.permiss_hint_XJ_add), getString(R.string.permiss_hint_CC)}, 902)) {
                return;
            }
            //家庭成员无权扫码添加设备
            if (FamilyManager.getInstance().isHomeMember()) {
                ToastUtils.showHintInBottomShot(mContext, getString(R.string.it_must_be_a_family_manager));
                return;
            } else {
                //防止快速重复点击
                if (!HelpUtils.isQuickClick(1500)) {
                    Intent intent = TyQRDecodeActivity.getStartIntent(mContext, true);
                    // Request code 505 is the one handled in onActivityResult.
                    startActivityForResult(intent, 505);
                }
            }
        });

        tvHomeRoomName.setOnClickListener(view -> {
            String name = tvHomeRoomName.getText().toString();
            // With no homes loaded and the title still showing the default family text, the tap
            // goes to family management instead of opening an empty picker.
            if(mHomeList.size() == 0 && getString(R.string.defaulFamily).equals(name)){
                goToActivity(TyFamilyManagementActivity.class);
                DialogUtils.dismissListPopu();
            }else{
                DialogUtils.showListDialog_Room(getActivity(), mHomeMap, tvHomeRoomName, true, (parent, itemView, position, id) -> {
                    DialogUtils.dismissListPopu();
                    showDoingDialog(getString(R.string.doingLoding), true);
                    // The picker position indexes mHomeMap, whose "roomId" entry holds that home's
                    // id.
                    shiftCurrentFamily((Long) mHomeMap.get(position).get("roomId"));
                });
            }
        });

        adaptHead.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_home_head_bg) {
                myHomePel.closeExtendHeadAndFooter();
                // Position 0, the home shortcut, has no action here. Position 2 only exists when
                // the community entry was added.
                if (position == 1) {
                    Intent intentNews = new Intent(mContext, NewsDevice.class);
                    intentNews.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mActivity.startActivity(intentNews);
                    EventBus.getDefault().post(new EventMessage("", 532));
                } else if (position == 2) {
                    goToActivity(SmallAreaActivity.class);
                }
            }
        });

        ivHomeNews.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, NewsDevice.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        });

        mTySceneAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item_home_scene_bg:
                    showDoingDialog(getString(R.string.doingLoding), true);
                    // The scene detail arrives in iTuyaResultCallback, which opens the control
                    // popup and dismisses the loading dialog started just above.
                    SceneManager.getInstance().getSceneDetail(selectHomeId, mSceneList.get(position).getId(), iTuyaResultCallback);
                    break;
                case R.id.ll_scene_setting:
                    EventBus.getDefault().post(new TySceneChangeEvent(false, true, mSceneList.get(position).getId()));
                    break;

            }
        });

        mTySceneAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_home_scene_bg) {
                // A long press on the scene body posts the same event as the settings icon.
                EventBus.getDefault().post(new TySceneChangeEvent(false, true, mSceneList.get(position).getId()));
            }
            return view.getId() == R.id.item_home_scene_bg;
        });
    }

    /**
     * 切换当前家庭
     */
    private void shiftCurrentFamily(final long homeId) {
        //选择的是当前家庭时，发送刷新事件
        boolean isSameHome = (homeId == selectHomeId);
        selectHomeId = homeId;
        FamilyManager.getInstance().setCurrentHomeId(selectHomeId);
        if (isSameHome) {
            EventBus.getDefault().post(new TyHomeChangeEvent(selectHomeId, true, "刷新"));
        } else {
            EventBus.getDefault().post(new TyHomeChangeEvent(selectHomeId, true));
        }
    }

    /**
     * 初始化家庭数据
     */
    private void initHomeData() {
        // Rebuilds the picker rows from scratch on every call. The row whose id equals the current
        // home gets "select" true and also sets the title text.
        mHomeMap.clear();
        selectHomeId = FamilyManager.getInstance().getCurrentHomeId();
        mHomeList = FamilyManager.getInstance().getHomeList();
        for (int i = 0; i < mHomeList.size(); i++) {
            HomeBean homeBean = mHomeList.get(i);
            HashMap<String, Object> map = new HashMap<>();
            map.put("name", homeBean.getName());
            map.put("roomId", homeBean.getHomeId());
            if (selectHomeId == homeBean.getHomeId()) {
                map.put("select", true);
                //刷新家名称
                if (tvHomeRoomName != null) {
                    tvHomeRoomName.setText(homeBean.getName());
                }
            } else {
                map.put("select", false);
            }
            mHomeMap.add(map);
        }
    }

    private void initHeadView() {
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
        RecyclerView myHeadView = myHomeElh.getRecyclerView();
        myHeadView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        myHeadView.setAdapter(adaptHead);
        isCommunityService();
    }

    //判断是否开通物业服务，刷新数据
    private void isCommunityService() {
        ObjUser objUser = SQLiteHelpers.getUserOne(mContext, UserCache.getUserName());
        // With no stored user row, commType falls back to 0, so the community entry is not shown.
        int commType = objUser != null ? objUser.isCommType() : 0;
        if (commType == 1 && adaptHead != null) {
            HashMap<String, Object> communityItem = new HashMap<>();
            communityItem.put("name", getString(R.string.main_shequ));
            communityItem.put("img", R.drawable.icon_no_device_mycommunity);
            // HashMap equality compares contents, so removing an equal map first keeps repeated
            // calls from duplicating the entry. For example, when event 563 arrives again, [home,
            // news, community] becomes [home, news] and then [home, news, community], so the list
            // stays at three rows.
            listHead.remove(communityItem);
            listHead.add(communityItem);
            adaptHead.setData(listHead.size() - 1, communityItem);
        }
    }

    private void initAdapterData() {
        mTySceneAdapter = new TySceneListAdapter(mSceneList, true);
        // Lays the pinned scenes out as one horizontal row.
        LinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        recyHomeScene.setLayoutManager(linearLayoutManager);

        recyHomeScene.setAdapter(mTySceneAdapter);
    }

    private void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // Worked example: with 3 items, positions 0 and 1 take one span each and position 2 takes
        // both spans, so the last tile fills a full row. With 4 items, every item takes one span.
        // The count is read live from the adapter on each lookup.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A null data list makes every span 0.
                if (mAdapterTyRoomDev.getDataList() == null) return 0;
                int dataCount = mAdapterTyRoomDev.getDataList().size();
                // 偶数个时每项占一格，奇数个时最后一项占两格
                if (dataCount % 2 == 0) {
                    return 1;
                }
                return position == dataCount - 1 ? 2 : 1;
            }
        });
        recyTyMyRoom.setLayoutManager(layoutManager);
    }

    /**
     * 刷新常用界面数据
     */
    public void refreshUiData() {
        //布局未加载时不刷新
        if (!loadLayout) return;
        initHomeData();
        refreshDeviceData();
        refreshSceneData();
    }

    //更新设备数据
    public void refreshDeviceData() {
        //适配器未初始化时直接返回
        if (mAdapterTyRoomDev == null) return;
        long homeId = FamilyManager.getInstance().getCurrentHomeId();
        //当前家庭无效时直接返回
        if (homeId <= 0) return;
        mTyDeviceAndGroupBeans.clear();
        List<TyDeviceObj> tyDeviceAllCommo = TyDeviceDao.getInstance().queryAllSync();
        List<DeviceBean> deviceBeanList = FamilyManager.getInstance().getCacheHomeDeviceList(homeId);
        List<GroupBean> groupBeans = FamilyManager.getInstance().getCacheHomeGroupList(homeId);
        //按本地保存的常用设备，匹配当前家庭的设备和群组
        for (int i = 0; i < tyDeviceAllCommo.size(); i++) {
            for (int j = 0; j < deviceBeanList.size(); j++) {
                if (tyDeviceAllCommo.get(i).getDevid().equals(deviceBeanList.get(j).getDevId())) {
                    isDevice = true;
                    mTyDeviceAndGroupBeans.add(getDeviceList(deviceBeanList.get(j)));
                    break;
                }
            }

            for (int j = 0; j < groupBeans.size(); j++) {
                //本地常用设备的 DevId 为群组id时，作为群组显示
                if (tyDeviceAllCommo.get(i).getDevid().equals(String.valueOf(groupBeans.get(j).getId()))) {
                    isDevice = true;
                    mTyDeviceAndGroupBeans.add(getGroupList(groupBeans.get(j)));
                    break;
                }
            }
        }
        // The adapter receives the same list object it already holds. initRecyclerView is then
        // rerun, which installs a new grid layout manager.
        mAdapterTyRoomDev.setNewData(mTyDeviceAndGroupBeans);
        initRecyclerView();
    }

    //更新场景数据
    private void refreshSceneData() {
        //界面停止时，延后到 onResume 刷新
        if (isStop) {
            isShiftCurrentHome = true;
            return;
        }
        // The list is emptied first, so a failed or null scene fetch leaves no pinned scenes and
        // hides the section.
        mSceneList.clear();
        List<SceneBean> sceneList = SceneManager.getInstance().getSceneList();
        if (sceneList != null) {
            for (int i = 0; i < sceneList.size(); i++) {
                //置顶的场景加入常用列表
                if (sceneList.get(i).isStickyOnTop()) {
                    isDevice = true;
                    mSceneList.add(sceneList.get(i));
                }
            }
        }
        // When nothing is pinned, the adapter is not updated, but both the title and the list are
        // hidden.
        if (mSceneList.size() > 0) {
            tvHomeScene.setVisibility(View.VISIBLE);
            recyHomeScene.setVisibility(View.VISIBLE);
            mTySceneAdapter.setNewData(mSceneList);
        } else {
            tvHomeScene.setVisibility(View.GONE);
            recyHomeScene.setVisibility(View.GONE);
        }
    }

    //设备转常用数据
    private TyDeviceAndGroupBean getDeviceList(DeviceBean deviceBean) {
        // Only device fields are filled in. The group id keeps its default, and
        // onDeviceClickListener relies on getGroupId() > 0 to tell groups apart from devices.
        TyDeviceAndGroupBean tyDeviceAndGroupBean = new TyDeviceAndGroupBean();
        tyDeviceAndGroupBean.setDevId(deviceBean.getDevId());
        tyDeviceAndGroupBean.setName(deviceBean.getName());
        tyDeviceAndGroupBean.setIconUrl(deviceBean.getIconUrl());
        tyDeviceAndGroupBean.setOnline(deviceBean.getIsOnline());
        tyDeviceAndGroupBean.setMeshId(deviceBean.getMeshId());
        return tyDeviceAndGroupBean;
    }

    //群组转常用数据
    private TyDeviceAndGroupBean getGroupList(GroupBean groupBean) {
        TyDeviceAndGroupBean tyDeviceAndGroupBean = new TyDeviceAndGroupBean();
        long id = groupBean.getId();
        tyDeviceAndGroupBean.setIconUrl(groupBean.getIconUrl());
        tyDeviceAndGroupBean.setGroupId(id);
        tyDeviceAndGroupBean.setName(groupBean.getName());
        // A group without a local id or mesh id falls back to its numeric id as a string, which is
        // also the id refreshDeviceData matched against the favourites.
        tyDeviceAndGroupBean.setDevId(groupBean.getLocalId() == null ? String.valueOf(id) : groupBean.getLocalId());
        tyDeviceAndGroupBean.setMeshId(groupBean.getMeshId() == null ? String.valueOf(id) : groupBean.getMeshId());
        List<DeviceBean> groupDeviceList = groupBean.getDeviceBeans();
        // The loop stops at the first online member. Example: members [offline, online, offline]
        // return online after the second member. If none are online, the flag ends as the last
        // non-null member's value, which is offline.
        if (groupDeviceList != null && groupDeviceList.size() > 0) {
            for (DeviceBean deviceBean : groupDeviceList) {
                if (deviceBean != null) {
                    //组内任意一个设备在线，就显示在线
                    tyDeviceAndGroupBean.setOnline(deviceBean.getIsOnline());
                    if (deviceBean.getIsOnline()) return tyDeviceAndGroupBean;
                }
            }
        }
        return tyDeviceAndGroupBean;
    }

    //群组内无设备时，提示管理或解散群组
    private void onDissolutionGroup(long gid) {
        // The first button opens group editing with devId "0" and the group id. The second asks
        // for confirmation, then dismisses the group, and the result goes to iResultCallback.
        showNormalDialog(getString(R.string.group_not_device), getString(R.string.management_group), getString(R.string.dissolution_group), view -> {
            goToActivity(TyCreateGroupActivity.class, "devId", "0", "groupId", String.valueOf(gid));
            DialogUtils.dismissNormalDialog();
        }, view -> {
            DialogUtils.dismissNormalDialog();
            showNormalDialog(getString(R.string.delete_group), getString(R.string.Sure), view1 -> {
                DialogUtils.dismissNormalDialog();
                showDoingDialog(getString(R.string.doingDelete), false);
                DeviceManager.getmInstance().dismissGroup(gid, iResultCallback);
            });
        });
    }


    //点击常用设备或群组
    @Override
    public void onDeviceClickListener(TyDeviceAndGroupBean device) {
        DeviceBean deviceBean = DeviceManager.getmInstance().getDeviceBean(device.getDevId());
        // The first branch requires an empty mesh id and this exact product id, and opens the
        // sub-device list. The device bean is looked up by devId before the group check.
        if (TextUtils.isEmpty(device.getMeshId()) && "3kk0plv8ym4iy74t".equals(deviceBean.getProductId())) {
            goToActivity(TyMySubDeviceActivity.class, "devId", device.getDevId());
        } else if(device.getGroupId()>0){
            GroupBean groupBean = DeviceManager.getmInstance().getGroupBean(device.getGroupId());
            // A group that cannot be found, or that has zero devices, goes to the dissolve prompt
            // instead of the panel.
            if (groupBean != null && groupBean.getDeviceNum() != 0) {
                //按当前家庭管理权限进入群组面板
                HomeBean homeBean = FamilyManager.getInstance().getCurrentHome();
                // The current home's admin flag is passed to the panel.
                DeviceManager.getmInstance().goPanelWithCheckAndTip(getActivity(), device.getGroupId(), homeBean.isAdmin());
            } else {
                //进入解散分组操作界面
                onDissolutionGroup(device.getGroupId());
            }
        } else {
            //进入设备面板控制界面
            DeviceManager.getmInstance().goPanelWithCheckAndTip(getActivity(), deviceBean.getDevId());
        }
    }

    @Override
    public void onDeviceLongClickListener(TyDeviceAndGroupBean device) {

    }

    /**
     * 设备 dp 上报回调，用于更新情景控制弹框中各任务的执行状态
     *
     * @param devId
     * @param dps
     */
    public void deviceDpCallback(String devId, String dps) {
        // Reports are processed only while the scene control popup is open and this fragment is
        // visible. Otherwise the report is only logged.
        if (DialogUtils.isShowPopupSceneControl() && isFragmentShow) {
            try {
                JSONObject jsonObject = new JSONObject(dps);
                for (int j = 0; j < tySceneTaskBeanList.size(); j++) {
                    TySceneTaskBean sceneTaskBean = tySceneTaskBeanList.get(j);
                    //只处理该设备尚未成功的任务
                    if (!devId.equals(sceneTaskBean.getSceneTask().getEntityId()) || sceneTaskBean.isControlSucceed()) {
                        continue;
                    }
                    //上报数据中没有该任务的 dp 时跳过
                    if (TextUtils.isEmpty(jsonObject.optString(sceneTaskBean.getDp()))) {
                        continue;
                    }
                    for (Map.Entry<String, Object> entry : sceneTaskBean.getSceneTask().getExecutorProperty().entrySet()) {
                        String value = "";
                        //动作类型 3 以属性值作为 dp 键
                        if (sceneTaskBean.getActionType() == 3) {
                            value = jsonObject.optString(entry.getValue().toString());
                        } else {
                            value = jsonObject.optString(entry.getKey());
                        }
                        // The target value is the task's dpState for toggles and for action type
                        // 3. Otherwise it is the configured property value.
                        String dpValue = sceneTaskBean.isToggle() || sceneTaskBean.getActionType() == 3 ? String.valueOf(sceneTaskBean.getDpState()) : String.valueOf(entry.getValue());
                        DeviceBean deviceBean = DeviceManager.getmInstance().getDeviceBean(devId);
                        if (sceneTaskBean.getActionType() == 3 && !TextUtils.isEmpty(value)) {
                            //上报值与目标值相差 100 以内视为成功
                            boolean isWithinRange = (Integer.parseInt(value) >= Integer.parseInt(dpValue) - 100 && Integer.parseInt(value) <= Integer.parseInt(dpValue) + 100);
                            if (!TextUtils.isEmpty(value) && isWithinRange && !sceneTaskBean.isControlSucceed() && !sceneTaskBean.isDelay()) {
                                sceneTaskBean.setControlSucceed(true);
                                DialogUtils.updataPopupSceneControl(tySceneTaskBeanList);
                                // A successful match refreshes the popup and returns, so one
                                // report marks at most one task. Delayed tasks are never marked
                                // here.
                                return;
                            }
                        }

                        //调光灯上报值与目标值相差 20 以内视为成功
                        if (deviceBean != null && sceneTaskBean.isDimmingLight() && value.matches("-?\\d+") && dpValue.matches("-?\\d+")) {
                            // Dimmable lights use a narrower window: a target of 300 accepts
                            // reports from 280 to 320.
                            boolean isWithinRange = (Integer.parseInt(value) >= Integer.parseInt(dpValue) - 20 && Integer.parseInt(value) <= Integer.parseInt(dpValue) + 20);
                            if (!TextUtils.isEmpty(value) && isWithinRange && !sceneTaskBean.isControlSucceed() && !sceneTaskBean.isDelay()) {
                                sceneTaskBean.setControlSucceed(true);
                                DialogUtils.updataPopupSceneControl(tySceneTaskBeanList);
                                return;
                            }
                        }
                        // All other tasks need the reported string to equal the target string
                        // exactly.
                        if (!TextUtils.isEmpty(value) && value.equals(dpValue) && !sceneTaskBean.isControlSucceed() && !sceneTaskBean.isDelay()) {
                            sceneTaskBean.setControlSucceed(true);
                            DialogUtils.updataPopupSceneControl(tySceneTaskBeanList);
                            return;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                LogUtils.d("情景设备控制错误--->error={}", e.getMessage());
            }
        } else {
            LogUtils.d("常用界面不可见或未进行情景控制，直接返回");
        }
    }

    //情景执行回调
    private IResultCallback mSceneControlCallback = new IResultCallback() {
        @Override
        public void onError(String code, String error) {
            if (!ConstantClass.LocalNetwork && !"50501".equals(code) && !"50408".equals(code) && !"50504".equals(code) && !"50503".equals(code) && !"50505".equals(code)) {
            }
            LogUtils.d("情景控制失败--->code={},error={}", code, error);
        }

        @Override
        public void onSuccess() {
        }
    };
    //局域网设备控制回调
    private IResultCallback localDeviceControl = new IResultCallback() {
        @Override
        public void onError(String code, String error) {
            LogUtils.d("局域网设备控制失败--->code={},error={}", code, error);
        }

        @Override
        public void onSuccess() {
            LogUtils.d("局域网设备控制成功");
        }
    };

    //解散群组回调
    private IResultCallback iResultCallback = new IResultCallback() {
        @Override
        public void onError(String errorCode, String errorMsg) {
            DialogUtils.dismissDoingDialog("");
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.delete_group_fail));
            LogUtils.d("删除群组失败--->errorCode={},errorMsg={}", errorCode, errorMsg);
        }

        @Override
        public void onSuccess() {
            DialogUtils.dismissDoingDialog("");
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.delete_group_success));
            EventBus.getDefault().post(new TyDeviceChangeEvent(false, true, false, true, ""));
        }
    };
    /**
     * 获取场景详情回调
     */
    private final IThingResultCallback<SceneBean> iTuyaResultCallback = new IThingResultCallback<SceneBean>() {
        @Override
        public void onSuccess(SceneBean bean) {
            showSceneControlDialog(bean);
            DialogUtils.dismissDoingDialog("");
        }

        @Override
        public void onError(String errorCode, String errorMsg) {
            DialogUtils.dismissDoingDialog("");
            LogUtils.d("获取详细的场景数据失败--->errorCode={},errorMsg={}", errorCode, errorMsg);
        }
    };

    /**
     * 弹出情景控制进度框并执行场景；没有可执行的动作时发送场景变更事件
     *
     * @param bean bean
     */
    private void showSceneControlDialog(SceneBean bean) {
        // A scene with no actions is not executed. A scene change event with its id is posted
        // instead.
        if (bean.getActions() == null || bean.getActions().size() <= 0) {
            EventBus.getDefault().post(new TySceneChangeEvent(false, true, bean.getId()));
            return;
        }

        // After this loop, isTimeDelay stays true only if every action is a delay, isDevDel stays
        // true only if every action's device is marked deleted, and isRule becomes true if any
        // executor name contains "rule". The loop breaks early once all three results are settled.
        boolean isTimeDelay = true;
        boolean isRule = false;
        boolean isDevDel = true;
        for (int i = 0; i < bean.getActions().size(); i++) {
            //是否全部为延时动作
            if (isTimeDelay && !"delay".equals(bean.getActions().get(i).getActionExecutor())) {
                isTimeDelay = false;
            }
            //是否包含执行其他场景的动作
            if (!isRule && bean.getActions().get(i).getActionExecutor().contains("rule")) {
                isRule = true;
            }
            //是否全部设备已被删除
            if (!bean.getActions().get(i).isDevDelMark() && isDevDel) {
                isDevDel = false;
            }
            if (isTimeDelay == false && isRule && isDevDel == false) {
                break;
            }
        }
        // A scene made only of delays, or only of deleted devices, is not executed. A change event
        // is posted instead.
        if (isTimeDelay || isDevDel) {
            EventBus.getDefault().post(new TySceneChangeEvent(false, true, bean.getId()));
            return;
        }
        tySceneTaskBeanList.clear();

        // Tasks placed before any delay action get this default of 15000 ms and isDelay false.
        int delayTime = 15 * 1000;
        boolean isDelay = false;
        for (int i = 0; i < bean.getActions().size(); i++) {
            //跳过设备已删除的动作
            if(bean.getActions().get(i).isDevDelMark()) continue;
            if ("delay".equals(bean.getActions().get(i).getActionExecutor())) {
                Map<String, Object> map = bean.getActions().get(i).getExecutorProperty();
                if (map != null) {
                    // Example: a delay of 0 minutes and 10 seconds at index 1 gives 10000 - 150 =
                    // 9850 ms. Every later task gets isDelay true and 9850 ms, until another delay
                    // action replaces the value.
                    delayTime = (Integer.parseInt(String.valueOf(map.get("minutes"))) * 60 + Integer.parseInt(String.valueOf(map.get("seconds")))) * 1000;

                    delayTime = delayTime - (i * 150);
                }
                isDelay = true;
            } else {
                TySceneTaskBean sceneTaskBean = new TySceneTaskBean(bean.getActions().get(i), isDelay, delayTime);
                tySceneTaskBeanList.add(sceneTaskBean);
            }
        }
        String tipContent = String.format(getString(R.string.scene_control_title), bean.getName());
        DialogUtils.showPopupSceneControl(mContext, tipContent, tySceneTaskBeanList, isRule);
        //弹框显示后，通过云端执行场景
        ThingHomeSdk.newSceneInstance(bean.getId()).executeScene(mSceneControlCallback);
    }

    //局域网下逐个发布情景任务的 dp
    private void localDeviceControl() {
        // Device instances from the previous run are destroyed and forgotten before new ones are
        // created.
        if (tySceneTaskBeanList == null) {
            return;
        }
        //先销毁之前创建的设备实例
        for (int j = 0; j < iTuyaDeviceList.size(); j++) {
            if (iTuyaDeviceList.get(j) != null) {
                iTuyaDeviceList.get(j).onDestroy();
            }
        }
        iTuyaDeviceList.clear();
        for (int i = 0; i < tySceneTaskBeanList.size(); i++) {
            TySceneTaskBean tySceneTaskBean = tySceneTaskBeanList.get(i);
            mDevice = ThingHomeSdk.newDeviceInstance(tySceneTaskBeanList.get(i).getDevId());
            iTuyaDeviceList.add(mDevice);
            JSONObject jsonObject = new JSONObject();
            //遇到非 dp 类型的动作时停止
            if ((tySceneTaskBean.getActionType() == 0) && !TextUtils.isEmpty(tySceneTaskBean.getDp())) {
                String dp = tySceneTaskBean.getDp();
                Object dpState = tySceneTaskBean.getDpState();
                try {
                    jsonObject.put(dp, dpState);
                    String dpsJson = String.valueOf(jsonObject);
                    mDevice.publishDps(dpsJson, localDeviceControl);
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

    //设备变化事件：更新在线状态或刷新常用列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTyDeviceChange(TyDeviceChangeEvent event) {
        try {
            // A status change updates only the online flag of the matching row and redraws that
            // row. Add, change or delete events rebuild the favourites list. A common-device event
            // also reloads the pinned scenes.
            if (event.isDeviceStatusChange()) {
                String devId = event.getDevId();
                if (mTyDeviceAndGroupBeans != null && mTyDeviceAndGroupBeans.size() > 0) {
                    for (int i = 0; i < mTyDeviceAndGroupBeans.size(); i++) {
                        if (devId.equals(mTyDeviceAndGroupBeans.get(i).getDevId())) {
                            mTyDeviceAndGroupBeans.get(i).setOnline(event.isOnline());
                            mAdapterTyRoomDev.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            } else if (event.isAdd() || event.isChange() || event.isDelete()) {
                refreshDeviceData();
            } else if (event.isCommonDev()) {
                refreshDeviceData();
                refreshSceneData();
            }
        } catch (Exception e) {
            LogUtils.d("设备状态改变发生异常 err={}", e.getMessage());
        }
    }

    //家庭变化事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTyHomeChange(TyHomeChangeEvent event) {
        //删除的是当前家庭时，重新发送切换事件
        if(event.isDelete() &&event.getHomeid() == selectHomeId){
            EventBus.getDefault().post(new TyHomeChangeEvent(selectHomeId, true));
        }else {
            initHomeData();
        }
    }

    //场景增删改后刷新场景数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTySceneChange(TySceneChangeEvent event) {
        // Other scene events, such as a settings request, do not reload the list.
        if(event.isAdd() || event.isDelete() || event.isChange()){
            refreshSceneData();
        }
    }

    //当前家庭变化时，刷新家庭名称
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentHomeChanged(CurrentHomeChangedEvent event) {
        if(tvHomeRoomName == null) return;
        //SDK 内部切换不刷新
        if (event.isSdkInnerChange()) {
            return;
        }
        if (event.isEmpty()) {
            // The default family text set here is what the title click handler checks to send the
            // user to family management when there are no homes.
            tvHomeRoomName.setText(R.string.defaulFamily);
        } else {
            tvHomeRoomName.setText(event.getHome().getName());
        }
    }

    @Override
    public void onEventMainThread(EventMessage message) {
        super.onEventMainThread(message);
        int code = message.getCode();
        // Code 563 re-checks whether the community shortcut should be shown.
        if (code == 563) {
            //重新加载社区入口
            isCommunityService();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 505) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String result = data.getStringExtra("result");
                String type = StringUtils.getCodeType(result, "type");
                LogUtils.d("二维码扫描返回结果:", "result=" + result + "    type=" + type);
                // An empty type with a "ys7" prefix takes the camera path: the decoded parts are
                // the serial number, verification code and device type, and only the serial is
                // validated before the pairing screen opens.
                if (TextUtils.isEmpty(type) && result.startsWith("ys7")) {
                    if (!hasAddDevice()) return;
                    String[] params = MyHelp.decodeEzvizScanResult(result);
                    //判断萤石摄像头扫描是否是正确格式
                    if (MyHelp.checkEzvizContentValidate(params[0])) {
                        Bundle bundle = new Bundle();// 将序列号、验证码、设备型号放入到bundle中，并传递给配网界面
                        bundle.putString("serialNo", params[0]);
                        bundle.putString("veryCode", params[1]);
                        bundle.putString("deviceType", params[2]);
                        Intent intent = new Intent(mActivity, EzvizScanResultActivity.class);
                        intent.putExtra("data", bundle);
                        mActivity.startActivity(intent);
                    } else {
                        ToastUtils.showHintInBottomShot(mContext, "萤石摄像头序列号错误");
                    }
                } else {
                    ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
                    params.put("code", result);
                    params.put("type", type);
                    // The account check runs inside each known branch, so an unknown type shows
                    // "not found" even for accounts that cannot add devices.
                    switch (type) {
                        //网关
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
                            if (!hasAddDevice()) return;
                            goToActivity(AddDeviceGatewayFirstActivity.class, params);
                            break;
                        //门锁
                        case "02C301":
                            if (!hasAddDevice()) return;
                            goToActivity(LockAddFirst.class, params);
                            break;
                        // These two lock types only show a hint dialog and do not start pairing.
                        case "02C304":
                        case "02C314":
                            if (!hasAddDevice()) return;
                            showNormalDialogOne(getString(R.string.scann_hint), getString(R.string.ml_close));
                            break;
                        default:
                            ToastUtils.showHintInBottomShot(mContext, getString(R.string.deviceNoFind));
                            break;
                    }
                }
            }
        }
    }

    //账号类型为 2 时不能添加设备
    private boolean hasAddDevice() {
        // Returns false and shows a toast when ConstantClass.AccountType is 2. Callers stop the
        // pairing flow in that case.
        if (ConstantClass.AccountType == 2) {
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.can_not_add_miliDevice));
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isStop = false;
        // The tvHomeScene check skips the deferred refresh when views are not bound yet. In that
        // case the flag stays set for a later resume.
        if (isShiftCurrentHome && tvHomeScene != null) {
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
        // From here on, refreshUiData ignores calls until the view is created again.
        loadLayout = false;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cleanResources();
    }

    /**
     * Device instances are destroyed before their list is cleared. The other lists are emptied in
     * place, including the ones the adapters still hold.
     */
    private void cleanResources() {
        //销毁设备实例
        if (iTuyaDeviceList.size() > 0) {
            for (int i = 0; i < iTuyaDeviceList.size(); i++) {
                if (iTuyaDeviceList.get(i) != null) {
                    iTuyaDeviceList.get(i).onDestroy();
                }
            }
            iTuyaDeviceList.clear();
        }
        //清理资源
        if (listHead != null) listHead.clear();
        if (mTyDeviceAndGroupBeans != null) mTyDeviceAndGroupBeans.clear();
        if (mSceneList != null) mSceneList.clear();
        if (tySceneTaskBeanList != null) tySceneTaskBeanList.clear();
        if (mHomeMap != null) mHomeMap.clear();
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_ty_main_home;
    }
}
