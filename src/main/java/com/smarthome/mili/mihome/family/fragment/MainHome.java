/*
 * Runs the home tab, which shows one room's scenes, its favourite devices, the community door and
 * monitoring services, and the favourite web cameras, all read from the local database through
 * SQLiteHelpers and the EZ camera DAOs. Room state arrives from outside through initPassData or
 * refreshRoom. Reloads go through NotifyHandler messages into handleMessage, so delayed and
 * repeated refreshes all run on one path. EventBus events, Bluetooth unlock callbacks and
 * lifecycle calls post those same messages. Edit mode lets the user drag devices into a new order,
 * and leaving edit mode sends that order to the server and to the local tables on a background
 * task.
 */
package com.smarthome.mili.mihome.family.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.Unbinder;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.melsatra.dongsdk.DongSDKProxy;
import com.ez.stream.EZStreamClientManager;
import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.PositionCommonEntity;
import com.pritatec.milink.https.entity.PositionItemEntity;
import com.pritatec.milink.thing.entities.EndpointStatus;
import com.pritatec.smartapp.home.ezviz.activity.EzvizCameraFuncActivity;
import com.pritatec.smartapp.home.ezviz.activity.EzvizScanResultActivity;
import com.pritatec.smartapp.home.ezviz.adapter.Adapter_Room_Web_Camera;
import com.pritatec.smartapp.home.lock.activity.LockAddFirst;
import com.pritatec.smartapp.home.lock.viewwrapper.LockViewWrapper;
import com.pritatec.smartapp.home.tuya.activity.TyQRDecodeActivity;
import com.pritatec.smartapp.main.cache.UserCache;
import com.pritatec.smartapp.widget.utils.PermissionUtils;
import com.pritatec.smartapp.widget.utils.ResourcesUtils;
import com.pritatec.smartsdk.bleself.BluetoothApiAction;
import com.pritatec.smartsdk.bleself.IBluetoothApiCallback;
import com.pritatec.util.ScreenUtils;
import com.smarthome.mili.mihome.MyApplication;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.activity.SmallAreaActivity;
import com.smarthome.mili.mihome.community.activity.VideoCallContextActivity;
import com.smarthome.mili.mihome.community.activity.VideoCallInfoSettingActivity;
import com.smarthome.mili.mihome.community.adapter.Comm_Family_SC_ListAdapter;
import com.smarthome.mili.mihome.community.adapter.TongXing_NTS_ListAdapter;
import com.smarthome.mili.mihome.community.adapter.TongXing_OPS_ListAdapter;
import com.smarthome.mili.mihome.community.beam.CommunityUserServiceBeam;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityServiceEntity;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityUserServiceItemEntity;
import com.smarthome.mili.mihome.community.utils.DeviceCapabilityHelp;
import com.smarthome.mili.mihome.family.activity.AddDeviceGatewayFirstActivity;
import com.smarthome.mili.mihome.family.activity.FamilyManagementActivity;
import com.smarthome.mili.mihome.family.activity.NewsDevice;
import com.smarthome.mili.mihome.family.activity.SceneDetial;
import com.smarthome.mili.mihome.family.adapte.Adapter_BQA_HeadRecyView;
import com.smarthome.mili.mihome.family.adapte.Adapter_BQA_HomePic;
import com.smarthome.mili.mihome.family.adapte.Adapter_BQA_HomeScene;
import com.smarthome.mili.mihome.family.adapte.Adapter_BQA_RoomDev;
import com.smarthome.mili.mihome.family.adapte.recyclerview.CommonAdapter;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.bean.EventRoom;
import com.smarthome.mili.mihome.family.bean.EventSubscribe;
import com.smarthome.mili.mihome.family.bean.MyObjDev;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.db.dao.DaoEzvizDeviceFavor;
import com.smarthome.mili.mihome.family.db.dao.DaoEzvizDeviceInfo;
import com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceFavor;
import com.smarthome.mili.mihome.family.db.entity.ObjRoom;
import com.smarthome.mili.mihome.family.db.entity.ObjScene;
import com.smarthome.mili.mihome.family.object.SortHelpClass_ObjScene;
import com.smarthome.mili.mihome.family.utils.EzvizSDKUtils;
import com.smarthome.mili.mihome.family.utils.NotifyHandler;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.family.utils.helputils.MyHelp;
import com.smarthome.mili.mihome.family.view.pullextendview.ExtendListHeader;
import com.smarthome.mili.mihome.family.view.pullextendview.PullExtendLayoutForRecyclerView;
import com.smarthome.mili.mihome.publics.base.BaseFragment;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.object.CodeUtils;
import com.smarthome.mili.mihome.publics.object.ConstantClass;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.HelpUtils;
import com.smarthome.mili.mihome.publics.utils.ImageLoadUtils;
import com.smarthome.mili.mihome.publics.utils.JsonUtils;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.NetWorkUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.smarthome.yunctrl.sdk.YunCtrlInterface;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * @Package com.smarthome.mili.mihome.family.fragment
 * @Description: home页面
 */
public class MainHome extends BaseFragment implements Handler.Callback {


    /**
     * Pull-to-extend container around the page. Pull refresh is switched off while edit mode is
     * on, so a drag gesture is not taken as a pull.
     */
    @BindView(R.id.parent)
    PullExtendLayoutForRecyclerView parent;
    @BindView(R.id.extend_header)
    ExtendListHeader extendHeader;
    Unbinder unbinder;

    /**
     * Created in initView and destroyed and nulled in onDestroy. Every post to it is guarded by a
     * null check, so callbacks that arrive after destroy are dropped.
     */
    private NotifyHandler mHandler;
    private String TAG = "Home--";
    /**
     * Raw collected-device rows for the selected room. initDeviceData replaces this list on every
     * reload.
     */
    private List<ObjDevice> listDevice = new ArrayList<>();
    /**
     * Display models for the device grid. adaptDevice is given this same list, the drag callback
     * reorders it in place, and MyHomeAsyncTask_Drag copies it when created and reads the copy on
     * a worker thread.
     */
    private List<MyObjDev> listAdapt = Collections.synchronizedList(new ArrayList<>());
    private List<HashMap<String, String>> listPic = new ArrayList<>();//房间背景图片 好像没有用
    /**
     * Scenes of the selected room, sorted with SortHelpClass_ObjScene. The scene click listeners
     * use the adapter position as an index here, so this list must hold the same data that
     * adaptScene shows.
     */
    private List<ObjScene> listScene = new ArrayList<>();
    /**
     * Entries for the pull-down header, each a map with "name" and "img" keys. Position 1 opens
     * messages and position 2 opens the community page.
     */
    private ArrayList<HashMap<String, Object>> listHead = new ArrayList<>();
    private Adapter_BQA_RoomDev adaptDevice;
    private Adapter_BQA_HomeScene adaptScene;
    private Adapter_BQA_HomePic adaptPic;//房间背景图片 好像没有用
    private Adapter_BQA_HeadRecyView adaptHead;
    RecyclerView listHeader;
    /**
     * Turns on drag flags, item shaking and the "complete" label. It also disables pull refresh.
     */
    private boolean isEdit = false;
    @BindView(R.id.iv_room_news_point)
    ImageView ivRoomNewsPoint;
    @BindView(R.id.iv_room_news)
    ImageView ivRoomNews;
    @BindView(R.id.rl_room_news)
    RelativeLayout rlRoomNews;

    /**
     * Both refresh flags start true and are set to false once handleMessage has run a reload.
     * onResume re-posts a reload only when its flag is false, so the first resume does not repeat
     * the load that initData already did.
     */
    private boolean isRefreshScene = true;
    private boolean isRefreshDev = true;
    @BindView(R.id.rv_room_mySceneAdd)
    ImageView rvRoomMySceneAdd;
    @BindView(R.id.tv_room_myScene)
    TextView tvRoomMyScene;
    @BindView(R.id.rv_room_myDevice)
    RecyclerView rvRoomMyDevice;
    @BindView(R.id.rv_room_myScene)
    RecyclerView rvRoomMyScene;

    /**
     * Room id used in the scene, device and position queries and in scene control. It stays -1
     * until room data is passed in.
     */
    private long selectRoomId = -1;
    private int selectRoomItem = 0;
    private List<ObjRoom> listRoom = new ArrayList<>();
    /**
     * Rows for the room picker dialog. When this list is null or empty, tapping the room name
     * opens family management instead of the picker.
     */
    private List<HashMap<String, Object>> listRoomMap = new ArrayList<>();

    @BindView(R.id.tv_room_roomName)
    TextView tvRoomName;
    @BindView(R.id.iv_room_add)
    ImageView ivRoomAdd;
    @BindView(R.id.iv_room_no_device_add)
    LinearLayout ivRoomNoDeviceAdd;
    /**
     * Can be null. The background branch of handleMessage reads it inside a try block, and
     * refreshRoom falls back to the room cached in UserCache.
     */
    private ObjRoom selectRoom;
    @BindView(R.id.tv_room_edit)
    TextView ivRoomEdit;
    //社区服务
    @BindView(R.id.rv_comm_list)
    RecyclerView rvCommList;
    /**
     * Whether the message dot should show. It is set by event 530 and cleared whenever the message
     * page is opened.
     */
    private boolean isShowRedPoint = false;
    private EventRoom eventRoom = null;

    /**
     * Holder of the door item that was tapped last. It is stored before an unlock starts, so that
     * the 513 and 514 branches can stop that row's animation and countdown.
     */
    private TongXing_OPS_ListAdapter.ViewHolder mHolder;
    private Comm_Family_SC_ListAdapter commListAdapter;
    @BindView(R.id.rv_home_sceneScro)
    HorizontalScrollView rvHomeSceneScro;
    @BindView(R.id.ll_home_bg)
    LinearLayout llHomeBg;
    @BindView(R.id.ll_have_data_view)
    LinearLayout llHaveDataView;

    //添加萤石摄像头
    @BindView(R.id.rv_home_web_camera)
    RecyclerView mRvHomeWebCamera;
    @BindView(R.id.tv_web_camera)
    TextView mTvWebCamera;
    /**
     * Created lazily on the first initWebCameraView call and reused after that. Later calls only
     * swap its data.
     */
    private Adapter_Room_Web_Camera mAdapterHomeWebCamera;

    /**
     * All UI refresh work for this page runs here on the handler's thread. Returning true marks
     * each message as consumed.
     */
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case 257://刷新设备
                // The flag stays true while the reload runs and turns false afterwards. That false
                // value is what lets onResume post the next reload.
                isRefreshDev = true;
                initDeviceData();
                isRefreshDev = false;
                break;
            case 256://刷新情景
                isRefreshScene = true;
                initMySceneData(selectRoomId);
                isRefreshScene = false;
                break;
            case 259://房间背景
                // Picks the background. An empty photo URL gives bg_home_0. A non-zero index gives
                // the bundled drawable of that name, so index 3 resolves "bg_home_3". An index of
                // 0 loads the URL itself, with bg_home_0 as the fallback. The catch also covers a
                // null selectRoom.
                try {
                    String roomImgUrl = selectRoom.getPhotourl();
                    if (StringUtils.isNoString(roomImgUrl)) {
                        llHomeBg.setBackgroundResource(R.drawable.bg_home_0);
                    } else {
                        if (selectRoom.getPhotourIndex() != 0) {
                            String drawableName = "bg_home_" + selectRoom.getPhotourIndex();
                            int drawableId = ResourcesUtils.getDrawableId(mContext, drawableName);
                            llHomeBg.setBackgroundResource(drawableId);
                        } else {
                            ImageLoadUtils.loadViewToBackground(mContext, roomImgUrl, llHomeBg, R.drawable.bg_home_0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 513://蓝牙开锁成功
                // Resets the countdown to 15 and clears the adapter's open-in-progress flag, so
                // the next tap is accepted. It also removes the row's pending runnable so that the
                // countdown stops.
                mHolder.getTvDaoTime().setVisibility(View.GONE);
                mHolder.setTime(15);
                commListAdapter.getAdapter().setOpenFor(false);
                mHolder.stopAnimation();
                mHolder.getHandler().removeCallbacks(mHolder.getRunnable());
                ToastUtils.showHintInBottomLong(mContext, getString(R.string.lanya_yes_open));
                break;
            case 514://蓝牙开锁失败
                mHolder.getTvDaoTime().setVisibility(View.GONE);
                mHolder.setTime(15);
                commListAdapter.getAdapter().setOpenFor(false);
                mHolder.stopAnimation();
                mHolder.getHandler().removeCallbacks(mHolder.getRunnable());
                ToastUtils.showHintInBottomLong(mContext, getString(R.string.lanya_not_open));
                break;
        }
        return true;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ScreenUtils.fitsSystemWindows(view);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_home;
    }

    /**
     * @param event
     * @Description: 传递数据
     */
    public void initPassData(EventRoom event) {
        EventRoom eventRoomJson = JsonUtils.fromJsonToBean(JsonUtils.fromBeanToJson(event), EventRoom.class);
        eventRoom = eventRoomJson;
        if (eventRoom == null) {
            return;
        }
        selectRoom = eventRoom.getSelectRoom();
        selectRoomId = eventRoom.getSelectRoomId();
        selectRoomItem = eventRoom.getSelectRoomItem();
        listRoom = eventRoom.getListRoom();
        listRoomMap = eventRoom.getListRoomMap();
    }

    /**
     * Order matters here. initHeadData must create listHead and adaptHead before
     * isCommunityService adds to them. commListAdapter must exist before initCommListener sets
     * listeners on it and before any initDeviceData call pushes community items into it.
     */
    @Override
    protected void initView() {
        mHandler = new NotifyHandler(this);
        rvRoomMyDevice.setNestedScrollingEnabled(false);//禁止滑动
        rvRoomMyScene.setNestedScrollingEnabled(false);

        initHeadData();
        initSceneView();
        initDeviceView();
        recyclerViewStartDrag();
        isCommunityService();
        // Passing a null list makes the method read the cameras from the local DAO, with no fresh
        // server result.
        initWebCameraView(false, null);

        //社区服务
        rvCommList.setLayoutManager(new LinearLayoutManager(mContext));
        commListAdapter = new Comm_Family_SC_ListAdapter(mActivity);
        rvCommList.setAdapter(commListAdapter);
        initCommListener();
    }

    /**
     * 社区服务 监听方法
     */
    private void initCommListener() {
        commListAdapter.setOpsOnRecCallbackListener1(new TongXing_OPS_ListAdapter.OnRecCallbackListener() {
            @Override
            public void itemOnCallback(int position, CommunityUserServiceBeam.CommunityUserServiceItemBeam communityBeam, TongXing_OPS_ListAdapter.ViewHolder holder) {
                if (HelpUtils.isQuickClick()) {
                    return;
                }
                if (commListAdapter.getAdapter().isOpenFor()) {
                    //正在运行，勿重复操作
                    ToastUtils.showHintInBottomLong(mContext,
                            mContext.getResources().getString(R.string.dev_open_loding));
                    return;
                }
                // Kept before either unlock path starts. The Bluetooth result branches of
                // handleMessage act on this holder.
                mHolder = holder;
                if (DeviceCapabilityHelp.onlyLanYaPower(communityBeam.getCapability_type())) {
                    openLanYaLock(communityBeam, holder);
                } else {
                    if (NetWorkUtils.isNetworkConnected(mContext)) {
                        YunCtrlInterface yunInterface = new YunCtrlInterface();

                        // The request bytes are built from the room code. The device id is
                        // narrowed to int for the tunnel call.
                        byte[] reqBuffer = yunInterface.getTkqkRemountUnlockData(communityBeam.getRoomCode());

                        DongSDKProxy.requestSdkTunnel((int) communityBeam.getDd_deviceid(), reqBuffer);
                        showDoingDialog(getString(R.string.wait_start_open_men), true);
                        Handler handler = new Handler();
                        // The progress dialog is closed by a 3-second timer. Nothing in this
                        // method waits for the tunnel's reply.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissDoingDialog();
                                handler.removeCallbacks(this);
                            }
                        }, 3000);

                    } else {
                        if (DeviceCapabilityHelp.haveLanYaOpenPower(communityBeam.getCapability_type())) {
                            openLanYaLock(communityBeam, holder);
                        } else {
                            ToastUtils.showHintInBottomLong(mContext,
                                    mContext.getResources().getString(R.string.base_toast_1));
                        }
                    }
                }

            }

            @Override
            public void itemOnLongCallback(int position, CommunityUserServiceBeam.CommunityUserServiceItemBeam bean, TongXing_OPS_ListAdapter.ViewHolder holder) {
                //长按进入设置页面
                ObjCommunityServiceEntity communityListAll = SQLiteHelpers.getCommunityListAll(mContext, Long.valueOf(bean.getFid()));
                VideoCallInfoSettingActivity.open(mActivity,
                        bean, Integer.valueOf(communityListAll.getFid()), DeviceCapabilityHelp.getOpenCapability(bean.getCapability_type(), communityListAll.getService_id()));
            }
        });
        commListAdapter.setNtsOnRecCallbackListener(new TongXing_NTS_ListAdapter.OnRecCallbackListener() {
            @Override
            public void itemOnCallback(int position, CommunityUserServiceBeam.CommunityUserServiceItemBeam ntsBean) {
                // The video call page gets the whole monitoring list plus the tapped position, so
                // it can start on that item.
                List<CommunityUserServiceBeam.CommunityUserServiceItemBeam> monitoringList =
                        commListAdapter.getMonitoringList();
                ObjCommunityServiceEntity communityListAll = SQLiteHelpers.getCommunityListAll(mContext, Long.valueOf(ntsBean.getFid()));
                int fid = Integer.valueOf(communityListAll.getFid());
                VideoCallContextActivity.startVideoCallContextActivity(fid, mActivity, monitoringList, position);
            }
        });
    }

    /**
     * Shows the room name, or the default family label when there is no room. It then posts the
     * background message and loads scenes and devices directly, without going through the handler.
     */
    @Override
    protected void initData() {
        if (selectRoom != null) {
            tvRoomName.setText("" + selectRoom.getRoomname());
        } else {
            tvRoomName.setText(R.string.defaulFamily);
        }
        if (mHandler != null) {
            mHandler.sendEmptyMessage(259);
        }
        initMySceneData(selectRoomId);
        initDeviceData();
    }

    /**
     * Leaving the page always resets edit mode: the label, pull refresh, the hidden scene-add
     * button and item shaking.
     */
    @Override
    public void onPause() {
        super.onPause();
        //退出时保证非编辑状态
        if (isEdit) {
            new MyHomeAsyncTask_Drag().executeOnExecutor(Executors.newCachedThreadPool(), new String[0]);
        }
        isEdit = false;
        ivRoomEdit.setText(R.string.edite);
        parent.setPullRefreshEnabled(true);
        rvRoomMySceneAdd.setVisibility(View.GONE);
        adaptDevice.setIsShake(isEdit);
    }

    @Override
    protected void setListener() {
        ivRoomNoDeviceAdd.setOnClickListener(v -> {
            // From API 33 on, image read permission replaces external storage write. The scanner
            // opens only when requestPermissionMore returns true. Request code 505 is the one that
            // onActivityResult handles.
            String storagePermission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
            if (requestPermissionMore(new String[]{Manifest.permission.CAMERA, storagePermission},
                    new String[]{getString(R.string.permiss_hint_XJ_add), getString(R.string.permiss_hint_CC)}, 904)) {
                Intent intent = TyQRDecodeActivity.getStartIntent(mContext, true);
                startActivityForResult(intent, 505);
            }
        });
        ivRoomAdd.setOnClickListener(view -> {
            String storagePermission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
            if (requestPermissionMore(new String[]{Manifest.permission.CAMERA, storagePermission},
                    new String[]{getString(R.string.permiss_hint_XJ_add), getString(R.string.permiss_hint_CC)}, 903)) {
                // This button also ignores repeat taps within 1500 ms, which the empty-room add
                // button does not do.
                if (!HelpUtils.isQuickClick(1500)) {
                    Intent intent = TyQRDecodeActivity.getStartIntent(mContext, true);
                    startActivityForResult(intent, 505);
                }
            }
        });
        // Entering edit mode turns off pull refresh and closes the header. Leaving it turns pull
        // refresh back on, hides the scene-add button and starts MyHomeAsyncTask_Drag, which saves
        // the order left by any drags.
        ivRoomEdit.setOnClickListener(view -> {
            if (isEdit) {
                isEdit = false;
                ivRoomEdit.setText(R.string.edite);
                parent.setPullRefreshEnabled(true);
                rvRoomMySceneAdd.setVisibility(View.GONE);
            } else {
                isEdit = true;
                parent.setPullRefreshEnabled(false);
                parent.closeExtendHeadAndFooter();
                ivRoomEdit.setText(R.string.complete);
            }
            adaptDevice.setIsShake(isEdit);
            if (!isEdit) {
                new MyHomeAsyncTask_Drag().executeOnExecutor(Executors.newCachedThreadPool(), new String[0]);
            }
        });
        adaptScene.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_home_scene_bg) {

                int sceneindex = listScene.get(position).getSceneindex();
                LogUtils.d(TAG + "控制--情景控制", "index==" + sceneindex + "==selectRoomId==" + selectRoomId);
                // A non-zero return from requestSceneControl counts as failure and shows a toast.
                // Only a zero return plays the fade animation.
                if (MiLinkSuperApi.requestSceneControl(sceneindex, selectRoomId) != 0) {
                    ToastUtils.showHintInBottomShot(mContext, getString(R.string.failDoing));
                } else {
                    //情景点击动画
                    adaptScene.sceneBarFadeOutAnimation(view);
                }
            }
        });
        // A long press opens scene detail for that scene and this room. Returning true consumes
        // the press, so a click does not follow it.
        adaptScene.setOnItemChildLongClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_home_scene_bg) {
                goToActivity(SceneDetial.class, "id", "" + listScene.get(position).getSceneid(), "roomid", "" + selectRoomId);
            }
            return true;
        });
        tvRoomName.setOnClickListener(view -> {
            // With no room list, or while the label still shows the default family name, the tap
            // goes to family management.
            if (listRoomMap == null || listRoomMap.size() == 0
                    || tvRoomName.getText().toString().equals(getString(R.string.defaulFamily))) {
                //直接跳转家庭管理页面
                startActivity(new Intent(mContext, FamilyManagementActivity.class));
                DialogUtils.dismissListPopu();
                return;
            }
            DialogUtils.showListDialog_Room(getActivity(), listRoomMap, tvRoomName, false, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                    DialogUtils.dismissListPopu();
                    // The picked room's id, its index and code 534 are posted to other
                    // subscribers. This fragment's own event handler has no branch for 534.
                    EventBus.getDefault().post(new EventMessage(listRoom.get(position).getRoomid().longValue(), position, 534));
                }
            });

        });
        // Position 0 only closes the header. Position 1 clears the dot flag and posts 532, which
        // this fragment's handler receives to hide the dot.
        adaptHead.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_home_head_bg) {
                parent.closeExtendHeadAndFooter();
                if (position == 1) {//消息
                    isShowRedPoint = false;
                    Intent intent = new Intent(mContext, NewsDevice.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                    EventBus.getDefault().post(new EventMessage("", 532));
                } else if (position == 2) {//社区
                    goToActivity(SmallAreaActivity.class);
                }
            }
        });
        rvRoomMySceneAdd.setOnClickListener(view -> {
            // Scene id "0" opens scene detail to create a new scene in the selected room.
            goToActivity(SceneDetial.class, "id", 0 + "", "roomid", "" + selectRoomId);
        });
        parent.setOnShowHeadListion(new PullExtendLayoutForRecyclerView.OnShowHeadListion() {
            @Override
            public void isShowHeadListion(boolean isShowHead) {
                if (isShowHead) {
                    // Every time the header becomes visible, code 803 is broadcast.
                    EventBus.getDefault().post(new EventMessage("", CodeUtils.UpdateEzvizDeviceData));
                }
            }
        });
        // Does the same as header position 1: clears the dot flag, posts 532 and opens the message
        // list.
        rlRoomNews.setOnClickListener(view -> {
            isShowRedPoint = false;
            EventBus.getDefault().post(new EventMessage("", 532));
            Intent intent = new Intent(mContext, NewsDevice.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        });
    }


    @Override
    protected void onInvisible() {


    }


    /**
     * @param eventRoom :房间数据自传过来
     * @param isRefreshScene :是否更新房间情景
     * @param isRefreshDev :是否更新房间设备
     * @Description: 更新房间数据
     */
    public void refreshRoom(EventRoom eventRoom, boolean isRefreshScene, boolean isRefreshDev) {
        if (eventRoom == null) {
            return;
        }
        try {
            this.eventRoom = eventRoom;

            selectRoom = eventRoom.getSelectRoom();
            selectRoomId = eventRoom.getSelectRoomId();
            selectRoomItem = eventRoom.getSelectRoomItem();
            listRoom = eventRoom.getListRoom();
            listRoomMap = eventRoom.getListRoomMap();

            if (selectRoom != null) {
                tvRoomName.setText(selectRoom.getRoomname());
            } else {
                //房间为空
                if (UserCache.getRoomId() > 0) {
                    selectRoom = SQLiteHelpers.getRoomOne(mContext, UserCache.getRoomId());
                    tvRoomName.setText("" + selectRoom.getRoomname());
                } else {
                    tvRoomName.setText(R.string.defaulFamily);
                }
            }
            if (mHandler != null) {
                mHandler.sendEmptyMessage(259);
            }
            if (isRefreshScene) {
                if (mHandler != null) {
                    // Scene and device reloads are queued 4000 ms later. The name and background
                    // update right away through message 259.
                    mHandler.sendEmptyMessageDelayed(256, 4000);
                }
            }
            if (isRefreshDev) {
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(257, 4000);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Handles the scan result from request 505 and opens the add page that matches the code's
     * type.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This check runs before the request code is looked at, so for that account type every
        // activity result only shows the toast.
        if (ConstantClass.AccountType == 2) {
            ToastUtils.showHintInBottomLong(mContext, getString(R.string.can_not_add_miliDevice));
            return;
        }
        if (requestCode == 505 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            String result = data.getStringExtra("result");
            String type = StringUtils.getCodeType(result, "type");
            LogUtils.d("二维码扫描返回结果:", "result=" + result + "    type=" + type);
            // A code with no type that starts with "ys7" is split into serial, verify code and
            // device type, which are elements 0, 1 and 2. It opens the camera result page only
            // when the serial passes validation.
            if (TextUtils.isEmpty(type) && result.startsWith("ys7")) {
                String[] arr = MyHelp.decodeEzvizScanResult(result);
                boolean isValid = MyHelp.checkEzvizContentValidate(arr[0]);
                if (isValid) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putString("serialNo", arr[0]);
                    bundle.putString("veryCode", arr[1]);
                    bundle.putString("deviceType", arr[2]);
                    Intent intent = new Intent(mActivity, EzvizScanResultActivity.class);
                    intent.putExtra("data", bundle);
                    mActivity.startActivity(intent);
                } else {
                    ToastUtils.showHintInBottomShot(mContext, "萤石摄像头序列号错误");
                }
                return;
            }
            // The raw code and its type go to the add pages as a map with the keys "code" and
            // "type".
            ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
            map.put("code", result);
            map.put("type", type);
            // The gateway and sub-device types all share one path. One type opens the lock setup.
            // The two types marked W100-A only show a hint dialog, and any other type shows a
            // device-not-found toast.
            switch (type) {
                case "010001"://网关
                case "010002"://网关
                case "010004"://网关
                case "010013"://网关
                case "010012"://网关
                case "010202"://网关-莹石
                case "014015"://网关-
                    //子设备
                case "014006":
                case "014007":
                case "020304":
                case "022117":
                    //跳转App主导添加页面,携带网关配网信息
                    goToActivity(AddDeviceGatewayFirstActivity.class, map);
                    break;
                case "02C301":
                    //跳转智能锁添加页面
                    goToActivity(LockAddFirst.class, map);
                    break;
                case "02C314"://W100-A
                case "02C304"://W100-A
                    showNormalDialogOne(getString(R.string.scann_hint), getString(R.string.ml_close));
                    break;
                default:
                    //未知设备
                    ToastUtils.showHintInBottomShot(mContext, getString(R.string.deviceNoFind));
                    break;
            }
        }
    }

    /**
     * 初始化头布局
     */
    private void initHeadData() {
        listHead.clear();
        HashMap<String, Object> item1 = new HashMap<>();
        item1.put("name", getString(R.string.main_home));
        item1.put("img", R.drawable.icon_no_device_myhome);

        HashMap<String, Object> item2 = new HashMap<>();
        item2.put("name", getString(R.string.noDevice_news));
        item2.put("img", R.drawable.icon_no_device_mynews);

        listHead.add(item1);
        listHead.add(item2);
        adaptHead = new Adapter_BQA_HeadRecyView(listHead);
        listHeader = extendHeader.getRecyclerView();
        listHeader.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        listHeader.setAdapter(adaptHead);

    }

    /**
     *
     * @Description: 社区服务
     */
    public void isCommunityService() {
        if (SQLiteHelpers.getUserOne(mContext, UserCache.getUserName()).isCommType() == 1) {
            HashMap<String, Object> item3 = new HashMap<>();
            item3.put("name", getString(R.string.main_shequ));
            item3.put("img", R.drawable.icon_no_device_mycommunity);
            listHead.remove(item3);
            listHead.add(item3);
            // Only the new last entry is passed to the adapter, at index listHead.size() - 1.
            adaptHead.setData(listHead.size() - 1, item3);
        }
    }

    /**
     * 设备 我的风格适配器
     */
    private void initDeviceView() {
        // Three-column grid bound to listAdapt. The private pool keeps up to 10 recycled views of
        // view type 0.
        adaptDevice = new Adapter_BQA_RoomDev(listAdapt, mActivity);
        rvRoomMyDevice.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        //RecyclerView 增加多布局缓存池,不然会卡顿
        pool.setMaxRecycledViews(0, 10);
        rvRoomMyDevice.setRecycledViewPool(pool);
        ((SimpleItemAnimator) rvRoomMyDevice.getItemAnimator()).setSupportsChangeAnimations(false);//防止设备更新数据时闪烁
        rvRoomMyDevice.getItemAnimator().setChangeDuration(0);
        rvRoomMyDevice.setAdapter(adaptDevice);
    }

    /**
     * 情景 我的风格适配器
     */
    private void initSceneView() {
        //情景排序
        Collections.sort(listScene, new SortHelpClass_ObjScene());

        adaptScene = new Adapter_BQA_HomeScene(listScene);
        rvRoomMyScene.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvRoomMyScene.setAdapter(adaptScene);
    }

    /**
     * @param roomId :房间id
     * @Description: 情景
     */
    private void initMySceneData(long roomId) {
        // Replaces the list object. setNewData then hands the new list to the adapter, so the
        // click listeners and the adapter keep reading the same data.
        listScene = SQLiteHelpers.getSceneForRoomIdAndComm(mContext, roomId);

        if (listScene.size() > 0) {
            rvRoomMyScene.setVisibility(View.VISIBLE);
            tvRoomMyScene.setVisibility(View.VISIBLE);
        } else {
            rvRoomMyScene.setVisibility(View.GONE);
            tvRoomMyScene.setVisibility(View.GONE);
        }
        //情景排序
        Collections.sort(listScene, new SortHelpClass_ObjScene());
        if (adaptScene != null) {
            adaptScene.setNewData(listScene);
        } else {
            adaptScene = new Adapter_BQA_HomeScene(listScene);
            rvRoomMyScene.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            rvRoomMyScene.setAdapter(adaptScene);
        }
    }

    /**
     * @Description: 设备
     */
    private void initDeviceData() {
        // Loads the collected devices of the selected room.
        listDevice = SQLiteHelpers.getObjDeviceIsColl(mContext, selectRoomId, boolToint(true) + "");

        // When no devices are found, code 617 is posted only once per process, because
        // MyApplication.isInitDb is checked and set first.
        if (listDevice == null || listDevice.size() == 0) {
            listDevice = new ArrayList<>();
            if (!MyApplication.isInitDb) {
                MyApplication.isInitDb = true;
                EventBus.getDefault().post(new EventMessage("", 617));
            }
        }
        // Each reload clears and refills the same list instead of making a new one, so the adapter
        // and the drag callback keep their shared reference.
        listAdapt.clear();
        for (int i = 0; i < listDevice.size(); i++) {
            MyObjDev myObjDev = DevHelp.getMyObjDev(listDevice.get(i));
            listAdapt.add(myObjDev);
        }
        LogUtils.d(TAG + "通知回调-mHandler-0x101--", "listAdapt=" + listAdapt.size());
        if (adaptDevice == null) {
            initDeviceView();
        } else {
            adaptDevice.setNewData(listAdapt);
        }
        //社区服务 获取设备
        List<ObjCommunityUserServiceItemEntity> obList = SQLiteHelpers.getCommunityItemDeviceAll(mContext);
        List<CommunityUserServiceBeam.CommunityUserServiceItemBeam> list = new ArrayList<>();
        for (ObjCommunityUserServiceItemEntity o : obList) {

            CommunityUserServiceBeam.CommunityUserServiceItemBeam item = CommunityUserServiceBeam.CommunityUserServiceItemBeam.createNewObj1(o,
                    SQLiteHelpers.getComCollectionitemEntityAll(mContext, Long.valueOf(o.getId())));
            list.add(item);
        }
        LogUtils.d(TAG + "更新社区设备信息", "arg1==" + list.toString());
        if (!list.isEmpty()) {
            commListAdapter.setData(list);

        }
    }

    /**
     * Shows only the cameras whose serial matches a stored favourite. For example, devices A, B
     * and C with favourites B and C give B and C. A null list first marks every stored device
     * offline in the DAO and then reads them back.
     */
    public void initWebCameraView(boolean isRequestPic, List<EZDeviceInfo> ezDeviceInfoList) {
        if (ezDeviceInfoList == null) {
            DaoEzvizDeviceInfo mDeviceInfo = new DaoEzvizDeviceInfo();
            mDeviceInfo.updateAllDeviceOutLine(UserCache.getUserName());
            ezDeviceInfoList = mDeviceInfo.queryAll(UserCache.getUserName());
        }
        DaoEzvizDeviceFavor daoDeviceFavor = new DaoEzvizDeviceFavor();
        List<ObjEzvizDeviceFavor> ezDeviceFavorList = daoDeviceFavor.queryAll(UserCache.getUserName());
        //获取已收藏的摄像头
        List<EZDeviceInfo> favorDeviceInfoList = Stream.ofNullable(ezDeviceInfoList).filter(ezDeviceInfo -> Stream.ofNullable(ezDeviceFavorList).anyMatch(ezDeviceFavor -> ezDeviceInfo.getDeviceSerial().equals(ezDeviceFavor.getDeviceSerial()))).collect(Collectors.toList());
        // A null view means the bind has not happened yet. The favourites are worked out, but
        // nothing is shown.
        if (mTvWebCamera == null) {
            return;
        }
        if (favorDeviceInfoList == null || favorDeviceInfoList.isEmpty()) {
            mTvWebCamera.setVisibility(View.GONE);
        } else {//有收藏的摄像头
            // The camera SDK is started only once favourites exist, and only once, since the flag
            // is set right after.
            if (!EzvizSDKUtils.isSDKInit()) {
                EzvizSDKUtils.initSdk(mActivity.getApplication());
                EzvizSDKUtils.setIsSDKInit(true);
            }
            mTvWebCamera.setVisibility(View.VISIBLE);
        }
        //我的摄像头
        if (mAdapterHomeWebCamera == null) {
            mAdapterHomeWebCamera = new Adapter_Room_Web_Camera(new int[]{R.layout.adapter_home_web_camera});
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            // With an even count every cell takes one span. With an odd count the last cell takes
            // both spans, so for 3 cameras positions 0 and 1 share a row and position 2 fills a
            // full row. A null list gives 0.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (mAdapterHomeWebCamera.getDataList() == null) {
                        return 0;
                    }
                    int size = mAdapterHomeWebCamera.getDataList().size();
                    if (size % 2 == 0) {
                        return 1;
                    } else {
                        if (position == size - 1) {//判断是当前是否是尾巴的总size
                            return 2;//占两个位置，填充平分 Span
                        }
                    }
                    return 1;
                }
            });
            mRvHomeWebCamera.setLayoutManager(gridLayoutManager);
            mRvHomeWebCamera.setAdapter(mAdapterHomeWebCamera);
            mAdapterHomeWebCamera.setOnItemClickListener(new CommonAdapter.OnItemClickListener<EZDeviceInfo>() {
                @Override
                public void onItemClick(View view, EZDeviceInfo ezDeviceInfo, int index) {
                    // Play needs the network and a device status of 1. Only a device with exactly
                    // one camera entry is opened, and a device with more cameras does nothing on a
                    // tap.
                    if (!NetWorkUtils.isNetworkConnected(getActivity())) {
                        ToastUtils.showHintInBottomShot(view.getContext(), "网络未连接");
                    } else {
                        //设备不在线
                        if (ezDeviceInfo.getStatus() != 1) {
                            ToastUtils.showHintInBottomShot(view.getContext(), "设备不在线");
                        } else {
                            //有可用channel
                            if (ezDeviceInfo.getCameraNum() > 0 && ezDeviceInfo.getCameraInfoList() != null && ezDeviceInfo.getCameraInfoList().size() > 0) {
                                //存在一个摄像头
                                if (ezDeviceInfo.getCameraNum() == 1 && ezDeviceInfo.getCameraInfoList() != null && ezDeviceInfo.getCameraInfoList().size() == 1) {
                                    LogUtils.d("摄像头列表存在一个摄像头");
                                    EZCameraInfo cameraInfo = null;
                                    if (ezDeviceInfo.getCameraNum() > 0 && ezDeviceInfo.getCameraInfoList() != null && ezDeviceInfo.getCameraInfoList().size() > 0) {
                                        cameraInfo = ezDeviceInfo.getCameraInfoList().get(0);
                                    }
                                    if (cameraInfo == null) {
                                        return;
                                    }
                                    //先清除tokens
                                    int errorCode = EZStreamClientManager.create(view.getContext()).clearTokens();
                                    if (errorCode == 0) {
                                        LogUtils.d("清除Tokens: 成功");
                                    } else {
                                        LogUtils.d("清除Tokens: 失败");
                                    }
                                    //播放视频
                                    Intent intent = new Intent(view.getContext(), EzvizCameraFuncActivity.class);
                                    intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", ezDeviceInfo);
                                    intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo);
                                    view.getContext().startActivity(intent);
                                }
                            } else {
                                LogUtils.d("摄像头列表为空");
                            }
                        }
                    }
                }
            });
        }
        if (isRequestPic) {
            mAdapterHomeWebCamera.setIsRequestPic(true);
        }
        mAdapterHomeWebCamera.setDataAndRereshUI(favorDeviceInfoList);
    }

    /**
     * @Description: RecyclerView长按拖动
     */
    private void recyclerViewStartDrag() {
        // Dragging on the device grid works only in edit mode. Grids allow all four directions,
        // other layouts only up and down, and swiping is never allowed.
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                int dragFlags;
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                } else {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                }
                if (isEdit) {//编辑状态
                    return makeMovementFlags(dragFlags, 0);
                }
                return makeMovementFlags(0, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Moves the item with neighbour swaps so the items in between shift by one. Moving
                // from 1 to 4 swaps (1,2), (2,3) and (3,4), so the item ends at 4 and the old
                // items 2 to 4 move up to 1 to 3.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(listAdapt, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(listAdapt, i, i - 1);
                    }
                }
                adaptDevice.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                // Outside the idle state a holder is present, so it is only read here. When the
                // state is idle, the holder passed in can be null.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {//拖拽状态
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                //拖拽结束恢复背景色
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
                // A full rebind after the drop redraws every cell after the item moves.
                adaptDevice.notifyDataSetChanged();
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(rvRoomMyDevice);
    }

    @Override
    protected void refreshView() {
        super.refreshView();
    }

    @Override
    public void onStop() {
        // Only pending device reloads are dropped on stop. Queued scene reloads and background
        // updates still run.
        super.onStop();
        if (mHandler != null) {
            mHandler.removeMessages(257);
        }
    }

    /**
     * Re-posts scene and device reloads, but only after the handler has run each one at least
     * once, as tracked by the refresh flags.
     */
    @Override
    public void onResume() {
        super.onResume();

        LogUtils.d(TAG + "方法--onResume", "isRefreshScene=" + isRefreshScene + "    isRefreshDev=" + isRefreshDev);
        if (!isRefreshScene) {
            if (mHandler != null) {
                mHandler.sendEmptyMessage(256);
            }
        }
        if (!isRefreshDev) {
            if (mHandler != null) {
                mHandler.sendEmptyMessage(257);
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void onEventMainThread(EventSubscribe event) {
        // An explicit device refresh reloads right away and skips the endpoint checks below.
        // Otherwise a non-empty id list queues a reload through the handler.
        if (event.isRefreshDev()) {
            initDeviceData();
            return;
        }
        if (event.getListId().size() > 0) {
            if (mHandler != null) {
                mHandler.sendEmptyMessage(257);
            }
        }

        // Lock status updates are handled only while this fragment is resumed. When it is not,
        // they are ignored.
        if (isResumed()) {
            for (EndpointStatus arg : event.getArg1()) {
                LockViewWrapper.handleLockStatus(mContext, arg);
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        String data = StringUtils.setString(event.getMessage(), "");
        // 527 reloads scenes and 704 reloads devices, both through the handler. 530 and 532 show
        // or hide the message dot. 563 rechecks the community entry.
        if (event.getCode() == 527) {
            if (mHandler != null) {
                mHandler.sendEmptyMessage(256);
            }
        } else if (event.getCode() == 530) {
            isShowRedPoint = true;
            ivRoomNewsPoint.setVisibility(View.VISIBLE);
            adaptHead.setPointShow(isShowRedPoint);
        } else if (event.getCode() == 532) {
            ivRoomNewsPoint.setVisibility(View.GONE);
            adaptHead.setPointShow(isShowRedPoint);
        } else if (event.getCode() == 563) {
            isCommunityService();
        } else if (event.getCode() == 704) {
            if (mHandler != null) {
                mHandler.sendEmptyMessage(257);
            }
        } else if (event.getCode() == 600
                && !StringUtils.isNoString(data) && !StringUtils.isNoString(event.getExpand())) {//绑定上传pin码
            LogUtils.d(TAG + "通知回调--TZ_600--", "pin=" + data + "==mac" + event.getExpand());
            for (int i = 0; i < listAdapt.size(); i++) {
                ObjDevice objDev = listAdapt.get(i).getObjDev();
                if (objDev != null && event.getExpand().equals(objDev.getLockMac())) {
                    objDev.setLockPin(data);
                    adaptDevice.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     *
     * @Description: 拖动布置界面回调-更新位置
     */
    private class MyHomeAsyncTask_Drag extends AsyncTask<String, Integer, String> {
        private final List<MyObjDev> items = new ArrayList<>(listAdapt);

        @Override
        protected String doInBackground(String... params) {
            PositionCommonEntity commEntity = new PositionCommonEntity();
            commEntity.setPosition_type(1);//位置类型
            commEntity.setRoom_uid(selectRoomId);
            List<PositionItemEntity> list = new ArrayList<>();
            // Runs on a worker thread and reads the copy of listAdapt taken when the task was
            // created. The index i becomes the stored position, so an item shown third gets
            // position_index 2.
            for (int i = 0; i < items.size(); i++) {
                ObjDevice objDev = items.get(i).getObjDev();
                String id = objDev.getDevid();
                PositionItemEntity itemCommEntity = new PositionItemEntity();
                itemCommEntity.setItem_id(id);
                itemCommEntity.setPosition_index(i);
                list.add(itemCommEntity);
                switch (objDev.getDeviceTypeNum()) {
                    case 1:
                    case 4:
                        SQLiteHelpers.updateNetCommPosition(mContext, id, i);
                        break;
                    case 2:
                        SQLiteHelpers.updateSubtCommPosition(mContext, id, i);
                        break;
                    case 3:
                        SQLiteHelpers.updateEndCommPosition(mContext, id, i);
                        break;
                }
            }
            commEntity.setItem(list);
            MiLinkSuperApi.requestProductSetDevPositionCommon(commEntity);
            return "";
        }
    }

    /**
     * Does nothing while an unlock is already running. On API 31 and above a denied
     * BLUETOOTH_CONNECT permission is requested and the method returns, so the user has to tap
     * again.
     */
    public void openLanYaLock(CommunityUserServiceBeam.CommunityUserServiceItemBeam communityBeam, TongXing_OPS_ListAdapter.ViewHolder holder) {
        if (!commListAdapter.getAdapter().isOpenFor()) {
            if (Build.VERSION.SDK_INT >= 31) {
                if (PermissionUtils.isDenied(mContext, Manifest.permission.BLUETOOTH_CONNECT)) {
                    requestPermission(Manifest.permission.BLUETOOTH_CONNECT, getString(R.string.permiss_hint_LY_control));
                    return;
                }
            }
            boolean bleActionIsEnable = BluetoothApiAction.bleActionIsEnable(mContext);
            if (bleActionIsEnable) {
                // The row animation starts before the request. The result comes back through
                // handler messages 514 and 513, so the UI changes happen in handleMessage.
                holder.startAnimation();
                BluetoothApiAction.bleActionUnlock(communityBeam.getMac(), communityBeam.getPin(), mContext, new IBluetoothApiCallback<Object>() {
                    @Override
                    public void onFailure(int i, String s) {
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(514);
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(513);
                        }
                    }
                });
            } else {
                // With Bluetooth off, a toast and a dialog offer to turn it on. The dialog closes
                // only when bleActionSetEnable returns true.
                ToastUtils.showHintInBottomLong(mContext, getString(R.string.lanya_not_fun_open));
                showNormalDialog(getString(R.string.lanya_is_open), getString(R.string.home_musicOpen), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean enabled = BluetoothApiAction.bleActionSetEnable(mContext, true);
                        if (enabled) {
                            DialogUtils.dismissNormalDialog();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        // Destroys the handler and nulls it. Bluetooth callbacks that arrive later see null and
        // post nothing.
        super.onDestroy();
        if (mHandler != null) {
            mHandler.destroy();
            mHandler = null;
        }
    }
}
