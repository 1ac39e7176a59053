/*
 * Drives the home-screen room page: for the selected room it shows a header strip, a horizontal
 * row of scenes, a grid of devices and a grid of Ezviz cameras, plus a side menu for filtering
 * devices by area or by device category. Room state arrives through initPassData or
 * refreshRoomData, and refreshRoomView rebuilds the area and category menus from the local
 * database. Reloads go through the NotifyHandler as messages 256 (scenes), 257 (devices) and 259
 * (room background), so they run on the handler's thread and can be delayed or cancelled. EventBus
 * messages push device status, lock PINs, red-point changes and camera checks into the same lists.
 * Drag-to-reorder edits listAdapt in place and MyAsyncTask then saves the new order to SQLite and
 * the platform.
 */
package com.smarthome.mili.mihome.family.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ez.stream.EZStreamClientManager;
import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.DeviceObjEntity;
import com.pritatec.milink.https.entity.EndPointEntity;
import com.pritatec.milink.https.entity.EzvizAcountEntity;
import com.pritatec.milink.https.entity.NetDevObjEntity;
import com.pritatec.milink.https.entity.PositionAreaEntity;
import com.pritatec.milink.https.entity.PositionDevTypeEntity;
import com.pritatec.milink.https.entity.PositionItemEntity;
import com.pritatec.milink.https.entity.UserDevInfoEntity;
import com.pritatec.milink.thing.entities.EndpointStatus;
import com.pritatec.smartapp.home.ezviz.activity.EzvizCameraFuncActivity;
import com.pritatec.smartapp.home.ezviz.activity.EzvizScanResultActivity;
import com.pritatec.smartapp.home.ezviz.adapter.Adapter_Room_Web_Camera;
import com.pritatec.smartapp.home.lock.activity.LockAddFirst;
import com.pritatec.smartapp.home.lock.viewwrapper.LockViewWrapper;
import com.pritatec.smartapp.home.tuya.activity.TyQRDecodeActivity;
import com.pritatec.smartapp.main.cache.UserCache;
import com.pritatec.smartapp.widget.utils.BuildConfigUtils;
import com.pritatec.smartapp.widget.utils.ResourcesUtils;
import com.pritatec.smartapp.widget.utils.ViewUtils;
import com.pritatec.util.ScreenUtils;
import com.smarthome.mili.mihome.MyApplication;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.activity.SmallAreaActivity;
import com.smarthome.mili.mihome.family.activity.AddDeviceGatewayFirstActivity;
import com.smarthome.mili.mihome.family.activity.FamilyAreaManageActivity;
import com.smarthome.mili.mihome.family.activity.FamilyManagementActivity;
import com.smarthome.mili.mihome.family.activity.MainActivityFamily;
import com.smarthome.mili.mihome.family.activity.NewsDevice;
import com.smarthome.mili.mihome.family.activity.SceneDetial;
import com.smarthome.mili.mihome.family.adapte.Adapter_BLV_HomeMenuAreaType;
import com.smarthome.mili.mihome.family.adapte.Adapter_BLV_HomeMenuDeviceType;
import com.smarthome.mili.mihome.family.adapte.Adapter_BQA_HeadRecyView;
import com.smarthome.mili.mihome.family.adapte.Adapter_BQA_HomeScene;
import com.smarthome.mili.mihome.family.adapte.Adapter_BQA_RoomDev;
import com.smarthome.mili.mihome.family.adapte.recyclerview.CommonAdapter;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.bean.EventRoom;
import com.smarthome.mili.mihome.family.bean.EventSubscribe;
import com.smarthome.mili.mihome.family.bean.MyObjDev;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.bean.ObjSceneDev;
import com.smarthome.mili.mihome.family.db.dao.DaoEzvizDeviceInfo;
import com.smarthome.mili.mihome.family.db.dao.DaoEzvizUser;
import com.smarthome.mili.mihome.family.db.entity.ObjArea;
import com.smarthome.mili.mihome.family.db.entity.ObjCategoryType;
import com.smarthome.mili.mihome.family.db.entity.ObjNetDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjRoom;
import com.smarthome.mili.mihome.family.db.entity.ObjScene;
import com.smarthome.mili.mihome.family.db.entity.ObjUser;
import com.smarthome.mili.mihome.family.object.SortHelpClass_ObjScene;
import com.smarthome.mili.mihome.family.object.SortHelpClass_ObjSceneDev;
import com.smarthome.mili.mihome.family.utils.EzvizSDKUtils;
import com.smarthome.mili.mihome.family.utils.NotifyHandler;
import com.smarthome.mili.mihome.family.utils.SemaphoreUtils;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.family.utils.helputils.MyHelp;
import com.smarthome.mili.mihome.family.view.SlidingMenu;
import com.smarthome.mili.mihome.family.view.pullextendview.ExtendListHeader;
import com.smarthome.mili.mihome.family.view.pullextendview.PullExtendLayoutForRecyclerView;
import com.smarthome.mili.mihome.publics.base.BaseFragment;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.db.SaveDataUtils;
import com.smarthome.mili.mihome.publics.object.CodeUtils;
import com.smarthome.mili.mihome.publics.object.ConstantClass;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.HelpUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.ImageLoadUtils;
import com.smarthome.mili.mihome.publics.utils.JsonUtils;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.NetWorkUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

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
 * 首页房间界面
 */
public class MainRoom extends BaseFragment implements Handler.Callback, HttpCallbackHelp.HttpCallbackEzvizAccountLogin {
    /**
     * Static, so it is shared by every instance; it is set true when a pull-down starts a platform
     * device request and cleared by the delayed task 15 seconds later.
     */
    public static boolean isRefresh;
    @BindView(R.id.rv_home_scene)
    RecyclerView rvHomeScene;
    @BindView(R.id.tv_home_scene)
    TextView tvHomeScene;
    @BindView(R.id.tv_home_myDevice)
    TextView tvHomeMyDevice;
    @BindView(R.id.rv_home_myDevice)
    RecyclerView rvHomeMyDevice;
    @BindView(R.id.ll_main_home_bg)
    LinearLayout llMainHomeBg;
    /**
     * Created in initView with this fragment as its callback, so every sendEmptyMessage ends in
     * handleMessage; onDestroy nulls it, which is why every use is guarded by a null check.
     */
    private NotifyHandler mHandler;
    /**
     * True while this fragment holds the shared refresh permit and its delayed release is pending.
     */
    private boolean holdsRefreshPermit = false;
    private Adapter_BQA_HomeScene adaptScene; //场景适配器
    private Adapter_BQA_RoomDev adaptRoomDev; //房间设备
    private Adapter_BQA_HeadRecyView adaptHead;//头部适配器
    private boolean isShowRedPoint = false;
    @BindView(R.id.tv_web_camera)
    TextView mTvWebCamera;
    @BindView(R.id.rv_room_web_camera)
    RecyclerView mRvRoomWebCamera;
    private Adapter_Room_Web_Camera mAdapterRoomWebCamera;
    private Disposable ezDevDisposable;

    private String TAG = "MainRoom--";
    RecyclerView listHeader;
    @BindView(R.id.ll_home_right)
    LinearLayout llHomeRight;
    private ArrayList<HashMap<String, Object>> listHead = new ArrayList<HashMap<String, Object>>();//头部数据
    private List<ObjDevice> listDevice = Collections.synchronizedList(new ArrayList<ObjDevice>());//设备列表
    private List<ObjSceneDev> listDeal = Collections.synchronizedList(new ArrayList<ObjSceneDev>());//设备分类
    /**
     * Rows the device grid shows, with area header rows mixed in when grouped; synchronized
     * because MyAsyncTask and MyAsyncTask_Refresh read it on worker threads while drag and event
     * handlers change it on the main thread.
     */
    private List<MyObjDev> listAdapt = Collections.synchronizedList(new ArrayList<MyObjDev>());//设备列表数据
    private List<ObjRoom> listRoom = new ArrayList<ObjRoom>();//房间列表
    private List<HashMap<String, Object>> listRoomMap = new ArrayList<HashMap<String, Object>>();//房间列表
    private List<ObjScene> listScene = Collections.synchronizedList(new ArrayList<ObjScene>());//场景列表
    private List<HashMap<String, String>> listPic = new ArrayList<HashMap<String, String>>();//图片列表
    private ObjRoom selectRoom;//选中的房间
    /**
     * -1 until a room is passed in; the edit-area button treats both 0 and -1 as "no room", and a
     * pull-down refresh turns a negative value into 0 before calling the platform.
     */
    private long selectRoomId = -1;//选中的房间id
    private int selectRoomItem = 0;//默认的选中的position
    private int selectAreaItem = 0;//选中的区域的position
    /**
     * Index into listDeviceType of the chosen category, or -1 when the side menu is in area mode.
     */
    private int selectTypeItem = -1;//设备分类的position
    /**
     * 99999999 matches the id of the synthetic first entry that initAreaDataForDB puts at index 0
     * of listAreaType, so this default selects that entry; category mode sets it to -1.
     */
    private long selectAreaId = 99999999;//选中的区域的id
    /**
     * True when the side menu is filtering by area, false when by category; refreshDevForDB only
     * shows the grouped all-devices view when this is true and selectAreaItem is 0.
     */
    private boolean selectArea = true;//判断选中的是区域还是设备分类
    private String selectDeviceType = "";
    /**
     * Lets onResume skip one reload when messages 256/257 have just been sent or scheduled by
     * initData or refreshRoomData; onResume and onStop reset it to false.
     */
    private boolean isFirstInit = true;
    /**
     * While true, long-press drag is enabled on the device grid, pull-to-refresh is off and the
     * adapter shakes its items.
     */
    private boolean isEdit = false;
    private Adapter_BLV_HomeMenuAreaType adaptMenuAreaType;//侧滑区域适配器
    private Adapter_BLV_HomeMenuDeviceType adaptMenuDeviceType;//侧滑分类适配器

    private List<ObjArea> listAreaType = Collections.synchronizedList(new ArrayList<ObjArea>());//区域的数据
    private List<ObjCategoryType> listDeviceType = Collections.synchronizedList(new ArrayList<ObjCategoryType>());//分类的数据
    private ObjUser objUser = null;
    private String userName = "";
    private String refreshId = "";
    /**
     * Only ever used to tag log lines with what triggered the latest device reload.
     */
    private String handFrom = "";

    /**
     * Holds the room selection that initPassData and refreshRoomData copy into selectRoom,
     * selectRoomId, selectRoomItem, listRoom and listRoomMap.
     */
    private EventRoom eventRoom = null;
    @BindView(R.id.iv_home_news)
    ImageView ivHomeNews;
    @BindView(R.id.iv_home_news_point)
    ImageView ivHomeNewsPoint;
    @BindView(R.id.fl_home_news)
    FrameLayout flHomeNews;
    @BindView(R.id.my_home_elh)
    ExtendListHeader myHomeElh;
    @BindView(R.id.my_home_pel)
    PullExtendLayoutForRecyclerView myHomePel;
    @BindView(R.id.sv_room_right)
    ScrollView svRoomRight;
    @BindView(R.id.iv_home_open)
    TextView ivHomeOpen;
    @BindView(R.id.iv_home_add)
    ImageView ivHomeAdd;
    @BindView(R.id.tv_home_edit)
    TextView tvHomeEdit;

    @BindView(R.id.tv_home_roomName)
    TextView tvHomeRoomName;
    @BindView(R.id.lv_home_list_deviceType)
    ListView lvHomeListDeviceType;
    @BindView(R.id.lv_home_list_areaType)
    ListView lvHomeListAreaType;
    @BindView(R.id.ll_home_menuLeft)
    LinearLayout llHomeMenuLeft;
    @BindView(R.id.tv_home_close)
    TextView tvHomeClose;
    @BindView(R.id.myv_home_sm)
    SlidingMenu myvHomeSm;
    @BindView(R.id.tv_home_areaType)
    TextView tvHomeAreaType;
    @BindView(R.id.tv_home_deviceType)
    TextView tvHomeDeviceType;
    @BindView(R.id.vi_home_areaType)
    View viHomeAreaType;
    @BindView(R.id.tv_home_edite)
    TextView tvHomeEditeMenu;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ScreenUtils.fitsSystemWindows(view);
    }

    /**
     * The JSON round trip gives this fragment its own EventRoom, so later changes to listRoom or
     * listRoomMap here do not reach the caller's object; if parsing returns null the previous room
     * fields stay as they were, but the user fields are still refreshed from MainActivityFamily.
     */
    public void initPassData(EventRoom room) {
        //深拷贝传递过来的对象
        String json = JsonUtils.fromBeanToJson(room);
        eventRoom = JsonUtils.fromJsonToBean(json, EventRoom.class);
        if (eventRoom != null) {
            selectRoom = eventRoom.getSelectRoom();
            selectRoomId = eventRoom.getSelectRoomId();
            selectRoomItem = eventRoom.getSelectRoomItem();
            listRoom = eventRoom.getListRoom();
            listRoomMap = eventRoom.getListRoomMap();
        }
        objUser = MainActivityFamily.objUser;
        if (objUser != null) {
            userName = objUser.getUsername();
        }
    }

    /**
     * Restores the saved filter (category id and area id) from MainActivityFamily.objUser, so that
     * object must be set before the view is built. initHeadView must run before
     * isCommunityService, which adds to adaptHead, and the scene and device adapters must exist
     * before setListener registers click handlers on them. The camera grid starts from cached
     * camera data (isOnline false).
     */
    @Override
    protected void initView() {
        mHandler = new NotifyHandler(this);
        rvHomeScene.setNestedScrollingEnabled(false);
        selectDeviceType = MainActivityFamily.objUser.getSeleteDevicetype();
        selectAreaId = MainActivityFamily.objUser.getSeleteAreaid();
        initHeadView();
        initMySceneView();
        initMyDeviceView();
        recyclerViewStartDrag();
        initMyAreaView();
        initMyDeviceTypeView();
        isCommunityService();
        initWebCameraView(false, null);
    }

    /**
     * An empty saved category means the side menu opens on the area tab; otherwise the category
     * tab is shown and selectArea becomes false, which makes refreshDevForDB use the filtered flat
     * list.
     */
    @Override
    protected void initData() {
        if (StringUtils.isNoString(selectDeviceType)) {
            tvHomeAreaType.setSelected(true);
            tvHomeDeviceType.setSelected(false);
            lvHomeListDeviceType.setVisibility(View.GONE);
            lvHomeListAreaType.setVisibility(View.VISIBLE);
            selectArea = true;
        } else {
            tvHomeAreaType.setSelected(false);
            tvHomeDeviceType.setSelected(true);
            lvHomeListDeviceType.setVisibility(View.VISIBLE);
            lvHomeListAreaType.setVisibility(View.GONE);
            selectArea = false;
        }
        refreshRoomView();
        handFrom = "initData";
        // Loads scenes and devices right away and posts 803, whose handler in this class runs
        // checkWebCameraStatus to log in to Ezviz and refresh the camera grid.
        if (mHandler != null) {
            mHandler.sendEmptyMessage(256);
            mHandler.sendEmptyMessage(257);
            EventBus.getDefault().post(new EventMessage("", CodeUtils.UpdateEzvizDeviceData));
        }
    }

    /**
     * 点击事件
     */
    @Override
    protected void setListener() {
        //侧滑菜单区域分类
        tvHomeAreaType.setOnClickListener((view) -> {
            // The two tab buttons only switch which menu list is visible and set selectArea; the
            // device grid is not reloaded until an item in the visible list is tapped.
            tvHomeAreaType.setSelected(true);
            tvHomeDeviceType.setSelected(false);
            lvHomeListDeviceType.setVisibility(View.GONE);
            lvHomeListAreaType.setVisibility(View.VISIBLE);
            viHomeAreaType.setVisibility(View.GONE);
            selectArea = true;
        });
        //侧滑菜单设备分类
        tvHomeDeviceType.setOnClickListener((view) -> {
            tvHomeAreaType.setSelected(false);
            tvHomeDeviceType.setSelected(true);
            lvHomeListDeviceType.setVisibility(View.VISIBLE);
            lvHomeListAreaType.setVisibility(View.GONE);
            viHomeAreaType.setVisibility(View.VISIBLE);
            selectArea = false;
        });
        //打开侧滑菜单
        ivHomeOpen.setOnClickListener((view) -> {
            // Closing any pulled-out header keeps it from staying open behind the menu; the close
            // button below undoes the same steps in reverse.
            llHomeMenuLeft.setVisibility(View.VISIBLE);
            myvHomeSm.openMenu();
            ivHomeOpen.setVisibility(View.INVISIBLE);
            myHomePel.closeExtendHeadAndFooter();
        });
        //侧滑关闭按钮
        tvHomeClose.setOnClickListener((view) -> {
            myvHomeSm.closeMenu();
            ivHomeOpen.setVisibility(View.VISIBLE);
            myHomePel.closeExtendHeadAndFooter();
            llHomeMenuLeft.setVisibility(View.GONE);
        });
        //扫一扫相机权限和存储权限
        ivHomeAdd.setOnClickListener((view) -> {
            String[] permiss = new String[2];
            permiss[0] = Manifest.permission.CAMERA;
            // From API 33 image reads need READ_MEDIA_IMAGES, so that is requested instead of
            // WRITE_EXTERNAL_STORAGE; the hints array lines up with the permissions by index.
            permiss[1] = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
            String[] permissHint = new String[2];
            permissHint[0] = getString(R.string.permiss_hint_XJ_add);
            permissHint[1] = getString(R.string.permiss_hint_CC);
            // requestPermissionMore is called with request code 902 and both permissions; when it
            // returns false the scanner is not opened.
            if (requestPermissionMore(permiss, permissHint, 902)) {
                //两个权限都允许了，才执行后续操作
            } else {
                return;
            }
            // A second tap within 1500 ms is ignored so the scanner is not launched twice; the
            // result comes back to onActivityResult with request code 505.
            if (HelpUtils.isQuickClick(1500)) {
                return;
            }
            startActivityForResult(TyQRDecodeActivity.getStartIntent(mContext, true), 505);
        });
        //编辑区域
        tvHomeEditeMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 and -1 both mean no room is selected, so areas cannot be managed until a room
                // has been created.
                if (selectRoomId == 0 || selectRoomId == -1) {
                    ToastUtils.showHintInBottomShot(mContext, getString(R.string.pleaseCreatRoom));
                    return;
                }
                goToActivity(FamilyAreaManageActivity.class, "roomid", "" + selectRoomId);
            }
        });
        //选择房间
        tvHomeRoomName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String roomN = tvHomeRoomName.getText().toString();
                // With no rooms, or when the label still shows the default-family text, there is
                // nothing to pick, so the family management screen opens instead of the room list.
                if (listRoomMap == null || listRoomMap.size() == 0 || getString(R.string.defaulFamily).equals(roomN)) {
                    //直接跳转
                    Intent intent = new Intent(mContext, FamilyManagementActivity.class);
                    startActivity(intent);
                    DialogUtils.dismissListPopu();
                } else {
                    DialogUtils.showListDialog_Room(getActivity(), listRoomMap, tvHomeRoomName, false, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Picking a room closes the side menu and posts 534 with that room's
                            // id and list position; this fragment does not reload here but waits
                            // for the new room to arrive through refreshRoomData.
                            DialogUtils.dismissListPopu();
                            myvHomeSm.closeMenu();//关闭侧滑菜单
                            llHomeMenuLeft.setVisibility(View.GONE);
                            ivHomeOpen.setVisibility(View.VISIBLE);
                            //通知刷新数据
                            EventBus.getDefault().post(new EventMessage(listRoom.get(position).getRoomid(), position, 534));
                        }
                    });
                }
            }
        });
        //区域菜单条目点击事件
        lvHomeListAreaType.setOnItemClickListener((parent, view, position, id) -> {
            // Area mode clears the category selection on both adapters and saves the new area id
            // and an empty category to the user row, so initView restores the same filter next
            // time.
            adaptMenuAreaType.itemSelect(position);//更改选中状态
            selectAreaId = listAreaType.get(position).getAreaid();//记录区域ID
            selectAreaItem = position;//选中的区域
            selectDeviceType = "";
            myvHomeSm.openMenu();
            adaptMenuDeviceType.itemSelect(-1);
            if (objUser != null) {
                objUser.setSeleteAreaid(selectAreaId);
                objUser.setSeleteDevicetype(selectDeviceType);
                SQLiteHelpers.updateUserFamily(mContext, objUser);
            }
            selectArea = true;
            ivHomeOpen.setText(listAreaType.get(position).getAreaname());//显示区域的名字
            // Index 0 is the synthetic all-devices area, which refreshDevForDB shows grouped with
            // the edit button hidden, so an open edit session is ended here; the order is not
            // submitted on this path.
            if (position == 0) {
                if (isEdit) {
                    isEdit = false;
                    tvHomeEdit.setText(R.string.edite);
                    myHomePel.setPullRefreshEnabled(true);
                    adaptRoomDev.setIsShake(isEdit);
                }
            }
            handFrom = "左侧菜单区域条目点击";
            if (mHandler != null) {
                mHandler.sendEmptyMessage(257);
            }
        });
        //分类菜单条目点击事件
        lvHomeListDeviceType.setOnItemClickListener((parent, view, position, id) -> {
            adaptMenuDeviceType.itemSelect(position);//更改选中状态
            // Category mode is marked by selectAreaId -1 plus a non-empty selectDeviceType;
            // MyAsyncTask and refreshDevForDB both decide their branch from this pair.
            selectAreaId = -1;
            selectDeviceType = listDeviceType.get(position).getId();
            myvHomeSm.openMenu();
            adaptMenuAreaType.itemSelect(-1);
            if (objUser != null) {
                objUser.setSeleteAreaid(selectAreaId);
                objUser.setSeleteDevicetype(selectDeviceType);
                SQLiteHelpers.updateUserFamily(mContext, objUser);
            }
            ivHomeOpen.setText(listDeviceType.get(position).getName());//显示名字
            selectArea = false;
            handFrom = "左侧菜单分类条目点击";
            if (mHandler != null) {
                mHandler.sendEmptyMessage(257);
            }
        });

        //控制场景
        adaptScene.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the scene bar child reacts. An index that is out of range after listScene
                // was replaced leaves objScene null, so the tap does nothing.
                if (view.getId() == R.id.item_home_scene_bg) {
                    ObjScene objScene = null;
                    try {
                        objScene = listScene.get(position);
                    } catch (IndexOutOfBoundsException e) {
                    }
                    if (objScene != null) {
                        int result = MiLinkSuperApi.requestSceneControl(objScene.getSceneindex(), selectRoomId);
                        LogUtils.d(TAG + "控制--情景控制", "index==" + objScene.getSceneindex() + "==selectRoomId==" + selectRoomId);
                        // requestSceneControl returning 0 is treated as success and plays the bar
                        // fade-out; any other value shows the failure toast.
                        if (result != 0) {
                            ToastUtils.showHintInBottomShot(mContext, getString(R.string.failDoing));
                        } else {
                            //情景控制成功后播放场景条动画
                            adaptScene.sceneBarFadeOutAnimation(view);
                        }
                    }
                }
            }
        });

        //完善场景
        adaptScene.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press opens the scene detail screen for that scene and the current room;
                // returning true stops the event from also counting as a plain click.
                if (view.getId() == R.id.item_home_scene_bg) {
                    //跳转完善场景设备页面
                    goToActivity(SceneDetial.class, "id", "" + listScene.get(position).getSceneid(), "roomid", "" + selectRoomId);
                }
                return true;
            }
        });

        //编辑设备
        tvHomeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering edit mode turns off pull-to-refresh and closes the header so a drag
                // cannot also start a refresh; leaving edit mode turns it back on.
                if (isEdit) {
                    isEdit = false;
                    tvHomeEdit.setText(R.string.edite);
                    myHomePel.setPullRefreshEnabled(true);
                } else {
                    isEdit = true;
                    myHomePel.setPullRefreshEnabled(false);
                    myHomePel.closeExtendHeadAndFooter();
                    tvHomeEdit.setText(R.string.complete);
                }
                adaptRoomDev.setIsShake(isEdit);
                LogUtils.d("拖拽编辑点击", "isEdit=" + isEdit);

                //编辑完成后提交排序
                if (!isEdit) {
                    // Leaving edit mode saves the current listAdapt order on a worker thread of a
                    // new cached pool; entering edit mode saves nothing.
                    MyAsyncTask task = new MyAsyncTask();
                    task.executeOnExecutor(Executors.newCachedThreadPool());
                }
            }
        });

        //监听场景滚动状态
        rvHomeScene.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // setTop(true) tells the sliding menu the scene row is scrolled fully left, so a
                // horizontal swipe may open the menu; while the row is scrolled away from the
                // start the menu is told not to take the swipe.
                int action = e.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        if (rvHomeScene.computeHorizontalScrollOffset() == 0) {
                            //滑到顶部了
                            myvHomeSm.setTop(true);
                        } else {
                            //未在顶部
                            myvHomeSm.setTop(false);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        myvHomeSm.setTop(true);
                        break;
                }
                // Returning false never steals the touch, so the scene row still scrolls normally.
                return false;
            }
        });

        //通知
        flHomeNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing isShowRedPoint before posting 532 means the 532 handler hides the dot
                // in both the header view and the head adapter.
                isShowRedPoint = false;
                Intent intent = new Intent(mContext, NewsDevice.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                EventBus.getDefault().post(new EventMessage("", 532));
            }
        });

        //头部点击事件
        adaptHead.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // In the head strip, position 1 is the news entry built by initHeadView and
                // position 2 is the community entry that isCommunityService may append; position 0
                // does nothing.
                if (view.getId() == R.id.item_home_head_bg) {
                    myHomePel.closeExtendHeadAndFooter();
                    if (position == 1) {
                        isShowRedPoint = false;
                        Intent intent = new Intent(mContext, NewsDevice.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mActivity.startActivity(intent);
                        EventBus.getDefault().post(new EventMessage("", 532));
                    } else if (position == 2) {
                        goToActivity(SmallAreaActivity.class);
                    }
                }
            }
        });

        //侧滑布局，点击其他区域关闭侧滑菜单
        llHomeRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the content side while the menu is open closes it and restores the open
                // button, matching the close button except that the header is left as is.
                myvHomeSm.closeMenu();
                ivHomeOpen.setVisibility(View.VISIBLE);
                llHomeMenuLeft.setVisibility(View.GONE);
            }
        });

        //侧滑菜单开关监听
        myvHomeSm.setOnOpenChangeListion(new SlidingMenu.isOpenChangeListion() {
            @Override
            public void onChangeListion(boolean isOpen) {
                // Keeps the open button and the left panel in step with the menu whenever the
                // sliding menu opens or closes by a gesture.
                myvHomeSm.setFocusable(true);
                myvHomeSm.setFocusableInTouchMode(true);
                LogUtils.d(TAG + "监听--侧滑菜单", "isOpen==" + isOpen);
                if (isOpen) {
                    myvHomeSm.openMenu();
                    ivHomeOpen.setVisibility(View.INVISIBLE);
                    llHomeMenuLeft.setVisibility(View.VISIBLE);
                } else {
                    myvHomeSm.closeMenu();
                    ivHomeOpen.setVisibility(View.VISIBLE);
                    llHomeMenuLeft.setVisibility(View.GONE);
                }
            }
        });

        //监听是否显示头部
        myHomePel.setOnShowHeadListion(new PullExtendLayoutForRecyclerView.OnShowHeadListion() {
            @Override
            public void isShowHeadListion(boolean isShow) {
                // The shared semaphore allows one platform device request at a time: the permit is
                // held until the delayed task 15 seconds later gives it back, so further pulls in
                // that window skip the request.
                if (isShow && SemaphoreUtils.getInstance().tryAcquire()) {
                    LogUtils.d(TAG + "执行--是否显示头部", "isShow==" + isShow + "  selectRoomId=" + selectRoomId);
                    isRefresh = true;
                    // A negative id (no room yet) is sent to the platform as 0.
                    if (selectRoomId < 0) {
                        selectRoomId = 0;
                    }
                    MiLinkSuperApi.requestGetDeviceListFromPlatform(selectRoomId);
                    if (mHandler != null) {
                        // The timer, not the platform reply, ends the refresh window; the reply is
                        // expected to come back as event 560 or as an EventSubscribe.
                        holdsRefreshPermit = true;
                        mHandler.postDelayed(() -> {
                            holdsRefreshPermit = false;
                            isRefresh = false;
                            SemaphoreUtils.getInstance().release();
                        }, 15 * 1000);
                    }
                }
                // Every header reveal, throttled or not, also rechecks the web cameras through
                // 803.
                if (isShow){
                    EventBus.getDefault().post(new EventMessage("", CodeUtils.UpdateEzvizDeviceData));
                }
            }
        });
    }

    /**
     * getLocalVisibleRect returns true when some part of the view is on screen, and that result is
     * returned as is; the screen-sized rect passed in is overwritten by the call.
     */
    public boolean isShow(View view) {
        //获取屏幕的宽和高
        Point point = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(point);
        int mScreenWidth = point.x;
        int mScreenHeight = point.y;

        Rect mRect = new Rect(0, 0, mScreenWidth, mScreenHeight);
        int[] location = new int[2];
        //获取在当前窗口内的绝对坐标
        view.getLocationInWindow(location);
        if (view.getLocalVisibleRect(mRect)) {
            //当前View至少有一部分可见
            return true;
        } else {
            //View完全不可见
            return false;
        }
    }

    //初始化头部
    private void initHeadView() {
        // Clearing first keeps the strip at exactly two entries (home, news) when the view is
        // rebuilt; isCommunityService may append a third.
        listHead.clear();
        HashMap<String, Object> mapHead = new HashMap<String, Object>();
        mapHead.put("name", getString(R.string.main_home));
        mapHead.put("img", R.drawable.icon_no_device_myhome);
        HashMap<String, Object> mapNews = new HashMap<String, Object>();
        mapNews.put("name", getString(R.string.noDevice_news));
        mapNews.put("img", R.drawable.icon_no_device_mynews);
        listHead.add(mapHead);
        listHead.add(mapNews);
        adaptHead = new Adapter_BQA_HeadRecyView(listHead);
        listHeader = myHomeElh.getRecyclerView();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//默认是垂直的
        listHeader.setLayoutManager(mLayoutManager);
        listHeader.setAdapter(adaptHead);
    }

    //设备列表
    private void initMyDeviceView() {
        // Three columns; the adapter holds the listAdapt reference, and refreshDevForDB later
        // hands it the same list again through setNewData.
        adaptRoomDev = new Adapter_BQA_RoomDev(listAdapt, mActivity);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvHomeMyDevice.setLayoutManager(mLayoutManager);
        rvHomeMyDevice.setNestedScrollingEnabled(false);
        // A private pool keeping up to 10 spare views of view type 0, so this grid does not share
        // recycled views with other lists.
        rvHomeMyDevice.setRecycledViewPool((new RecyclerView.RecycledViewPool()));
        rvHomeMyDevice.getRecycledViewPool().setMaxRecycledViews(0, 10);
        // Change animations are off so notifyItemChanged after status updates or drags swaps
        // content without a cross-fade flicker.
        SimpleItemAnimator animator = (SimpleItemAnimator) rvHomeMyDevice.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        rvHomeMyDevice.setAdapter(adaptRoomDev);
    }

    /**
     * 初始化场景
     */
    private void initMySceneView() {
        // listScene is still empty on first build; initMySceneData sorts and sets real data later.
        Collections.sort(listScene, new SortHelpClass_ObjScene());
        adaptScene = new Adapter_BQA_HomeScene(listScene);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//默认是垂直的
        rvHomeScene.setLayoutManager(mLayoutManager);
        rvHomeScene.setAdapter(adaptScene);
    }

    private void initMyAreaView() {
        // The first call creates the adapter on listAreaType; later calls reuse it, restore the
        // selected row and push the current list.
        if (adaptMenuAreaType == null) {
            adaptMenuAreaType = new Adapter_BLV_HomeMenuAreaType(getActivity(), listAreaType);
            lvHomeListAreaType.setAdapter(adaptMenuAreaType);
        } else {
            adaptMenuAreaType.setSelectItem(selectAreaItem);
            adaptMenuAreaType.upData(listAreaType);
        }
    }

    private void initMyDeviceTypeView() {
        // Same create-or-refresh pattern as the area menu, restoring selectTypeItem.
        if (adaptMenuDeviceType == null) {
            adaptMenuDeviceType = new Adapter_BLV_HomeMenuDeviceType(getActivity(), listDeviceType);
            lvHomeListDeviceType.setAdapter(adaptMenuDeviceType);
        } else {
            adaptMenuDeviceType.setSelectItem(selectTypeItem);
            adaptMenuDeviceType.upData(listDeviceType);
        }
    }

    /**
     * 是否开启社区便民服务
     */
    public void isCommunityService() {
        // Community service is shown only when the user's commType is 1; with no user it counts as
        // 0.
        int commType = objUser != null ? objUser.isCommType() : 0;
        if (commType == 1) {
            if (adaptHead != null) {
                HashMap<String, Object> mapCommunity = new HashMap<String, Object>();
                mapCommunity.put("name", getString(R.string.main_shequ));
                mapCommunity.put("img", R.drawable.icon_no_device_mycommunity);
                // HashMap equality compares contents, so this removes an earlier community entry
                // with the same name and image before adding it again at the end, keeping only one
                // copy.
                listHead.remove(mapCommunity);
                listHead.add(mapCommunity);
                adaptHead.setData(listHead.size() - 1, mapCommunity);
            }
        }
    }

    //更新场景数据
    private void initMySceneData(long roomId) {
        // listScene is replaced with a fresh query each time, so the adapter gets the new list
        // through setNewData; the row and its title are hidden when the room has no scenes.
        listScene = SQLiteHelpers.getSceneForRoomId(mContext, roomId);
        if (listScene.size() > 0) {
            rvHomeScene.setVisibility(View.VISIBLE);
            tvHomeScene.setVisibility(View.VISIBLE);
        } else {
            rvHomeScene.setVisibility(View.GONE);
            tvHomeScene.setVisibility(View.GONE);
        }
        // Sorting happens only when the adapter exists, so during early setup the fresh list stays
        // unsorted until the next reload.
        if (adaptScene != null) {
            Collections.sort(listScene, new SortHelpClass_ObjScene());
            adaptScene.setNewData(listScene);
        }
    }

    /**
     * 切换某个房间更新场景、设备、房间
     *
     * @param eventRooms 需刷新的房间
     * @param isRS       是否刷新场景
     * @param isRD       是否刷新设备
     * @param isRR       是否重置区域和分类的选择
     */
    public void refreshRoomData(EventRoom eventRooms, boolean isRS, boolean isRD, boolean isRR) {
        // A null event is ignored. Any exception in the body is swallowed, so a partial update can
        // leave some fields already changed.
        if (eventRooms == null) {
            return;
        }
        try {
            objUser = MainActivityFamily.objUser;
            eventRoom = eventRooms;
            selectRoom = eventRoom.getSelectRoom();
            selectRoomId = eventRoom.getSelectRoomId();
            selectRoomItem = eventRoom.getSelectRoomItem();
            listRoom = eventRoom.getListRoom();
            listRoomMap = eventRoom.getListRoomMap();
            // Resetting to 99999999 / 0 / "" / -1 brings the menu back to the synthetic
            // all-devices area with no category.
            if (isRR) {
                selectAreaId = 99999999;
                selectAreaItem = 0;
                selectDeviceType = "";
                selectTypeItem = -1;
            }
            refreshRoomView();
            // Reloads are delayed 2000 ms and isFirstInit is set so the onResume that often
            // follows a room switch does not send a second, immediate reload.
            if (isRS) {
                isFirstInit = true;
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(256, 2000);
                }
            }
            if (isRD) {
                isFirstInit = true;
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(257, 2000);
                }
            }
            // Posts 803 so checkWebCameraStatus runs for the new room.
            EventBus.getDefault().post(new EventMessage("", CodeUtils.UpdateEzvizDeviceData));
        } catch (Exception ex) {
        }
    }

    /**
     * 刷新房间数据--区域
     */
    public void refreshRoomView() {
        //刷新UI
        if (selectRoom != null) {
            tvHomeRoomName.setText("" + selectRoom.getRoomname());
        } else {
            tvHomeRoomName.setText(R.string.defaulFamily);
        }
        //设置房间的背景
        if (mHandler != null) {
            // Message 259 sets the room background from selectRoom inside handleMessage.
            mHandler.sendEmptyMessage(259);
        }
        //区域、分类
        initAreaDataForDB("initRoomData--RefreshRoomView");
        // Must run after initAreaDataForDB: it reads listAreaType and may override selectAreaItem,
        // selectArea and the open button text set there.
        initDeviceTypeDataForDB();
    }

    /**
     * 刷新区域数据
     */
    private void initAreaDataForDB(String from) {
        // The database list is replaced, then a synthetic first entry is added, so index 0 is
        // never a real database area.
        listAreaType = SQLiteHelpers.getAreaForRoom(mContext, selectRoomId);
        //设备数
        int sizeNum = SQLiteHelpers.getObjDeviceForCache(mContext, selectRoomId, "", 0L).size();
        long roomId = 0;
        String roomName = getString(R.string.defaulRoom);
        if (listAreaType != null && listAreaType.size() != 0) {
            roomId = listAreaType.get(0).getRoomid();
            roomName = listAreaType.get(0).getRoomName();
        }
        // The synthetic entry uses id 99999999 and borrows the room id and name from the first
        // real area, falling back to 0 and the default-room text when the room has no areas.
        ObjArea mineArea = new ObjArea(99999999L, "", getString(R.string.area_mine), "99999999", "9", "", roomId,
                roomName, userName, 1);
        listAreaType.add(0, mineArea);
        //没有设备时移除第二项
        if (listAreaType.size() >= 2 && sizeNum == 0) {
            // With no devices in the room, the entry at index 1 (the first real area) is removed.
            // Example: areas [A, B] with 0 devices become [mine, A, B] and then [mine, B].
            listAreaType.remove(1);
        }
        // Finds the row whose id equals selectAreaId; with no match selectAreaItem becomes -1.
        // Example: [mine(99999999), A(5), B(7)] and selectAreaId 7 give
        // selectAreaItem 2.
        selectAreaItem = -1;
        for (int i = 0; i < listAreaType.size(); i++) {
            if (listAreaType.get(i).getAreaid() == selectAreaId) {
                selectAreaItem = i;
                break;
            }
        }
        //菜单区域
        if (adaptMenuAreaType != null) {
            // The area row is marked selected only in area mode; in category mode the area adapter
            // keeps its cleared selection.
            if (selectDeviceType.equals("")) {
                adaptMenuAreaType.setSelectItem(selectAreaItem);//初始化为选中
            }
            adaptMenuAreaType.upData(listAreaType);
        }
        LogUtils.d(TAG + "方法--initAreaDataForDB", "sizeNum=" + sizeNum + "    selectRoomId=" + selectRoomId + "   from=" + from);
        LogUtils.d(TAG + "方法--initAreaDataForDB", "selectAreaItem==" + selectAreaItem + "==listAreaType==" + listAreaType);
    }

    /***
     * 初始化分类数据
     */
    private void initDeviceTypeDataForDB() {
        listDeviceType = SQLiteHelpers.getCategoryTypeForRoomid(mContext, selectRoomId);
        //查找选中的分类
        for (int i = 0; i < listDeviceType.size(); i++) {
            // There is no break, so the last matching category wins; any match also sets
            // selectAreaItem to -1, which the fallback below treats as "area not chosen".
            if (listDeviceType.get(i).getId().equals(selectDeviceType)) {
                selectTypeItem = i;
                selectAreaItem = -1;
            }
        }
        //设备分类
        if (adaptMenuDeviceType != null) {
            adaptMenuDeviceType.setSelectItem(selectTypeItem);
            adaptMenuDeviceType.upData(listDeviceType);
        }
        LogUtils.d("默认选中的设备的分类", listDeviceType.size() + "==selectDeviceType==" + selectDeviceType + "==selectTypeItem==" + selectTypeItem);
        LogUtils.d("默认选中的设备的区域", listAreaType.size() + "==selectAreaId==" + selectAreaId + "==selectAreaItem==" + selectAreaItem);
        // In area mode a selectAreaItem of -1 is reset to the synthetic first entry and the device
        // grid is hidden until the next device reload; the open button then shows the chosen
        // area's name.
        if (StringUtils.isNoString(selectDeviceType) && listAreaType.size() > 0) {
            if (selectAreaItem < 0) {
                selectAreaItem = 0;
                selectAreaId = 99999999;
                rvHomeMyDevice.setVisibility(View.GONE);
                tvHomeMyDevice.setVisibility(View.GONE);
            }
            selectArea = true;
            ivHomeOpen.setText(listAreaType.get(selectAreaItem).getAreaname());
        } else if (selectAreaId < 0 && listDeviceType.size() > 0) {
            // In category mode with no match, the first category is used for the button label,
            // although selectDeviceType is left unchanged.
            if (selectTypeItem < 0) {
                selectTypeItem = 0;
            }
            selectArea = false;
            ivHomeOpen.setText(listDeviceType.get(selectTypeItem).getName());
        }
    }

    @Override
    protected void refreshView() {
        // Each time the base class refreshes the page, the side menu is closed and the open button
        // shown again.
        super.refreshView();
        if (myvHomeSm != null) {
            myvHomeSm.closeMenu();
            ivHomeOpen.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d(TAG + "方法--执行", "onResume=  isFirstInit=" + isFirstInit);
        // Skipped on the first resume after setup or a room switch, because those already sent or
        // scheduled 256/257; later resumes reload devices and scenes right away.
        if (!isFirstInit) {
            handFrom = "onResume";
            if (mHandler != null) {
                mHandler.sendEmptyMessage(257);
                mHandler.sendEmptyMessage(256);
            }
        }
        isFirstInit = false;
    }

    @Override
    public void onStop() {
        // Drops pending scene and device reloads, including the 2-second delayed ones from
        // refreshRoomData, so they do not run while stopped; onResume then reloads because
        // isFirstInit is false.
        super.onStop();
        isFirstInit = false;
        if (mHandler != null) {
            mHandler.removeMessages(257);
            mHandler.removeMessages(256);
        }
    }

    @Override
    public void onPause() {
        // Leaving the page ends edit mode and stops the shake; an open edit session saves the new
        // order as the edit button does.
        super.onPause();
        if (isEdit) {
            new MyAsyncTask().executeOnExecutor(Executors.newCachedThreadPool());
        }
        isEdit = false;
        tvHomeEdit.setText(R.string.edite);
        myHomePel.setPullRefreshEnabled(true);
        //动画停止
        adaptRoomDev.setIsShake(isEdit);
    }

    @Override
    public void onDestroy() {
        // Destroying the handler stops queued reloads and the delayed semaphore release, so a
        // permit still held is given back here, and disposing the Rx subscription keeps the camera
        // result from touching views after destroy.
        super.onDestroy();
        if (mHandler != null) {
            mHandler.destroy();
            mHandler = null;
        }
        if (holdsRefreshPermit) {
            holdsRefreshPermit = false;
            isRefresh = false;
            SemaphoreUtils.getInstance().release();
        }
        if (ezDevDisposable != null && !ezDevDisposable.isDisposed()) {
            ezDevDisposable.dispose();
            ezDevDisposable = null;
        }
    }

    /**
     * 拖拽排序
     */
    private void recyclerViewStartDrag() {
        // Drag works in all four directions but only while isEdit is true; swipe is turned off, so
        // onSwiped never needs to do anything.
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {

            @Override
            public boolean isLongPressDragEnabled() {
                //长按是否可以拖动
                return MainRoom.this.isEdit;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                //滑动不去删除条目
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Drag flags allow all four directions for the grid; swipe flags are 0.
                int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT
                        | ItemTouchHelper.DOWN;
                int swipeFlags = 0;

                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                //交换数据并通知移动
                int oldPosition = viewHolder.getAdapterPosition();
                int newPosition = target.getAdapterPosition();
                // Remove-then-insert shifts the rows between the two positions. Example: [a, b, c,
                // d] moving 0 to 2 gives [b, c, a, d], and notifyItemMoved animates the same
                // change.
                MyObjDev objDev = listAdapt.remove(oldPosition);
                listAdapt.add(newPosition, objDev);
                adaptRoomDev.notifyItemMoved(oldPosition, newPosition);
                return true;
            }


            @Override
            public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
                super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
                //判断是否需要滚动（主要是拖动出当前屏幕的时候，去上下滚动）
                if (ViewUtils.isCover(viewHolder.itemView)) {
                    // The device grid scrolls inside svRoomRight, so when the dragged item is
                    // covered the outer ScrollView is moved one item height, down if y is past the
                    // current scroll position and up otherwise.
                    if (y > svRoomRight.getScrollY()) {//这是下滑
                        svRoomRight.smoothScrollBy(0, viewHolder.itemView.getMeasuredHeight());
                    } else {//这是上滑
                        svRoomRight.smoothScrollBy(0, -viewHolder.itemView.getMeasuredHeight());
                    }
                }
            }


            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // While dragging, the shake animation is cleared and the item drawn at 80%
                // opacity; clearView restores full opacity.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    //拖拽时半透明显示item
                    viewHolder.itemView.clearAnimation();
                    viewHolder.itemView.setAlpha(0.8f);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }


            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // The dropped item is redrawn so it picks up its new position and shake state.
                viewHolder.itemView.setAlpha(1);
                adaptRoomDev.notifyItemChanged(viewHolder.getAdapterPosition());//刷新拖动结束的条目
            }


            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

        };

        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(rvHomeMyDevice);
    }


    /**
     * Saves the order of listAdapt to the local database and the platform on a worker thread. Each
     * row's index becomes its position; for example the third device gets position_index 2.
     */
    class MyAsyncTask extends AsyncTask<String, Integer, String> {
        private final List<MyObjDev> rows = new ArrayList<>(listAdapt);

        @Override
        protected String doInBackground(String... strings) {
            LogUtils.d("提交分类排序--", "selectAreaId=" + selectAreaId + "==selectDeviceType==" + selectDeviceType);
            // Area mode (an area id and no category) sends position_type 3 with the area id;
            // category mode (area id -1 and a category) sends position_type 4 with the category.
            if (selectAreaId >= 0 && selectDeviceType.equals("")) {
                PositionAreaEntity ent = new PositionAreaEntity();
                ent.setArea_id(selectAreaId);
                ent.setPosition_type(3);
                ent.setRoom_uid(selectRoomId);
                List<PositionItemEntity> items = new ArrayList<>();
                for (int i = 0; i < rows.size(); i++) {
                    PositionItemEntity positionItemEntity = new PositionItemEntity();
                    ObjDevice objDev = rows.get(i).getObjDev();
                    String id = objDev.getDevid();
                    positionItemEntity.setItem_id(id);
                    positionItemEntity.setPosition_index(i);
                    items.add(positionItemEntity);
                    // The local table updated depends on getDeviceTypeNum: 1 and 4 use the net
                    // table, 2 the sub table, 3 the end table; other values skip the local update
                    // but are still sent to the platform.
                    switch (objDev.getDeviceTypeNum()) {
                        case 1:
                        case 4:
                            SQLiteHelpers.updateNetAreaPosition(mContext, id, i);
                            break;
                        case 2:
                            SQLiteHelpers.updateSubtAreaPosition(mContext, id, i);
                            break;
                        case 3:
                            SQLiteHelpers.updateEndAreaPosition(mContext, id, i);
                            break;
                    }
                }
                ent.setItem(items);
                int res = MiLinkSuperApi.requestProductSetPositionArea(ent);
                LogUtils.d("提交分类排序--区域" + res, "ent=" + ent + "==getPosition_type==" + ent.getPosition_type() + "==getItem==" + ent.getItem());
            } else if (selectAreaId < 0 && !StringUtils.isNoString(selectDeviceType)) {
                // Category-mode mirror of the area branch, except that type 4 devices get no local
                // update here.
                PositionDevTypeEntity ent = new PositionDevTypeEntity();
                try {
                    // A category id that is not an integer leaves device_type unset on the entity;
                    // the request is still sent.
                    ent.setDevice_type(Integer.valueOf(selectDeviceType));
                } catch (Exception e) {
                }
                // Any other mix of selectAreaId and selectDeviceType matches neither branch, and
                // nothing is saved.
                ent.setPosition_type(4);
                ent.setRoom_uid(selectRoomId);
                List<PositionItemEntity> items = new ArrayList<>();
                for (int i = 0; i < rows.size(); i++) {
                    PositionItemEntity positionItemEntity = new PositionItemEntity();
                    ObjDevice objDev = rows.get(i).getObjDev();
                    String id = objDev.getDevid();
                    positionItemEntity.setItem_id(id);
                    positionItemEntity.setPosition_index(i);
                    items.add(positionItemEntity);
                    switch (objDev.getDeviceTypeNum()) {
                        case 1:
                            SQLiteHelpers.updateNetCategoryPosition(mContext, id, i);
                            break;
                        case 2:
                            SQLiteHelpers.updateSubCategoryPosition(mContext, id, i);
                            break;
                        case 3:
                            SQLiteHelpers.updateEndCategoryPosition(mContext, id, i);
                            break;
                    }
                }
                ent.setItem(items);
                int res = MiLinkSuperApi.requestProductSetPositionDevType(ent);
                LogUtils.d("提交分类排序--分类" + res, "ent=" + ent + "==getPosition_type==" + ent.getPosition_type() + "==getItem==" + ent.getItem());
            }
            return "";
        }

        @Override//这个方法运行在ui线程中，在doInBackground执行完毕后自动调用
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }

    /**
     * 初始化设备列表数据
     */
    private void initMyDevData(boolean isArea, List<ObjDevice> lisAd) {
        // listAdapt is cleared and refilled in place rather than replaced, so the adapter and drag
        // callback, which hold this same list, see the new rows.
        listAdapt.clear();
        LogUtils.d(TAG + "设备刷新---4-----" + handFrom, "listDeal=" + listDeal.size() + "listDevice=" + lisAd.size());
        // Grouped mode first buckets devices by area into listDeal, sorts the buckets with
        // SortHelpClass_ObjSceneDev(1), then writes one header row (area name) followed by that
        // area's devices.
        if (isArea) { //按区域展示
            listDeal.clear();
            for (int i = 0; i < lisAd.size(); i++) {
                ObjDevice dev = lisAd.get(i);
                initDevAreaData(dev.getAreaid(), dev.getAreaname(), dev);
            }
            Collections.sort(listDeal, new SortHelpClass_ObjSceneDev(1));
            for (int i = 0; i < listDeal.size(); i++) {
                ObjSceneDev objSceneDev = listDeal.get(i);
                listAdapt.add(new MyObjDev(true, objSceneDev.getAreaName()));
                for (int j = 0; j < objSceneDev.getListDev().size(); j++) {
                    listAdapt.add(DevHelp.getMyObjDev(objSceneDev.getListDev().get(j)));
                }
            }
        } else {
            // Flat mode keeps the database order of the filtered list with no header rows.
            for (int i = 0; i < lisAd.size(); i++) {
                listAdapt.add(DevHelp.getMyObjDev(lisAd.get(i)));
            }
        }
    }

    /**
     * 设备的区域名称和区域ID处理
     */
    private void initDevAreaData(long areaId, String areaName, ObjDevice device) {
        // Puts a device into the bucket with the same area id, or appends a new bucket when none
        // matches; buckets keep first-seen order. Example: devices in areas 5, 7, 5 give buckets
        // [5: d1, d3] and [7: d2].
        if (listDeal.size() != 0) {
            for (int i = 0; i < listDeal.size(); i++) {
                if (listDeal.get(i).getAreaId() == areaId) {
                    listDeal.get(i).getListDev().add(device);
                    return;
                } else {
                    // The new bucket is created only after the last bucket has been checked, so an
                    // area id already present is never added twice.
                    if (i == listDeal.size() - 1) {
                        ObjSceneDev objScene = new ObjSceneDev();
                        objScene.setAreaName(areaName);
                        objScene.setAreaId(areaId);
                        objScene.getListDev().add(device);
                        listDeal.add(objScene);
                        return;
                    }
                }
            }
        } else {
            ObjSceneDev objScene = new ObjSceneDev();
            objScene.setAreaName(areaName);
            objScene.setAreaId(areaId);
            objScene.getListDev().add(device);
            listDeal.add(objScene);
        }
    }


    /**
     * Flattens the cached platform device tree into one list of maps with deviceId, value, type
     * and deviceSts: each net device gets type "1", its endpoints and sub-device channel endpoints
     * type "3", and sub-devices type "2".
     */
    private List<HashMap<String, String>> getListRefresh(List<UserDevInfoEntity> lisDev) {
        List<HashMap<String, String>> listInfo = new ArrayList<>();
        for (int i = 0; i < lisDev.size(); i++) {
            NetDevObjEntity entity = lisDev.get(i).getDev();
            String devid = entity.getDevid();
            String value = entity.getValue();
            // Status text is worked out by SaveDataUtils from the raw value, model, status and
            // device type, the same as for the stored rows.
            String deviceSts = SaveDataUtils.getDeviceStsNetSecurity(mContext, devid, entity.getModelid(), value, "", entity.getStatus(), entity.getDevtype());
            HashMap<String, String> map = new HashMap<>();
            map.put("deviceId", devid);
            map.put("value", value);
            map.put("type", "1");
            map.put("deviceSts", deviceSts);
            listInfo.add(map);
            // Endpoint values pass through getValueEnd together with the parent's value, so an
            // endpoint's value can depend on its net device.
            List<EndPointEntity> endList = lisDev.get(i).getEndpointlist().getData();
            for (int k = 0; k < endList.size(); k++) {
                EndPointEntity endEntity = endList.get(k);
                String devid2 = endList.get(k).getId();
                String value2 = SaveDataUtils.getValueEnd(endList.get(k).getDevtype(), value, endList.get(k).getValue());
                String deviceSts2 = SaveDataUtils.getDeviceStsEnd(endEntity.getDevtype(), value2, devid2, 1L);
                HashMap<String, String> map2 = new HashMap<>();
                map2.put("deviceId", devid2);
                map2.put("value", value2);
                map2.put("type", "3");
                map2.put("deviceSts", deviceSts2);
                listInfo.add(map2);
            }
            List<DeviceObjEntity> subList = lisDev.get(i).getSubdev();
            for (int j = 0; j < subList.size(); j++) {
                DeviceObjEntity devEn = subList.get(j);
                String modelId = devEn.getModelid();
                String value3 = devEn.getValue();
                String devid3 = devEn.getDevid();
                int devType = devEn.getDevtype();
                long status = devEn.getStatus();
                HashMap<String, String> map3 = new HashMap<>();
                map3.put("deviceId", devid3);
                map3.put("value", value3);
                map3.put("type", "2");
                String deviceSts3 = "";
                // Model 010202 sub-devices take their status from getExpandValueSubEnv; every
                // other sub-device uses getDeviceStsSubSecurity.
                if ("010202".equals(modelId)) {
                    deviceSts3 = SaveDataUtils.getExpandValueSubEnv(mContext, modelId, value3, devid3);
                } else {
                    deviceSts3 = SaveDataUtils.getDeviceStsSubSecurity(mContext, devType, value3, devid3, "", status);
                }
                map3.put("deviceSts", deviceSts3);
                listInfo.add(map3);
                List<EndPointEntity> subendList = subList.get(j).getChannel().getData();
                // Sub-device channel lists are null-checked here; the net device's endpoint list
                // is used without that check.
                if (subendList != null) {
                    for (int z = 0; z < subendList.size(); z++) {
                        EndPointEntity endEn = subendList.get(z);
                        String devid4 = endEn.getId();
                        String value4 = endEn.getValue();
                        String deviceSts5 = SaveDataUtils.getDeviceStsEnd(endEn.getDevtype(), value4, devid4, 1L);
                        HashMap<String, String> map4 = new HashMap<>();
                        map4.put("deviceId", devid4);
                        map4.put("value", value4);
                        map4.put("type", "3");
                        map4.put("deviceSts", deviceSts5);
                        listInfo.add(map4);
                    }
                }
            }
        }
        return listInfo;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Runs on the NotifyHandler, so every branch here may touch views; returning true marks
        // the message as handled.
        int what = msg.what;
        switch (what) {
            case 256:
                //更新场景
                initMySceneData(selectRoomId);
                break;
            case 257://刷新设备
                refreshDevForDB();
                break;
            case 259:
                //设置房间的背景
                int defId = R.drawable.bg_home_0;
                // The fallback background is bg_home_0, or bg_home_1 when
                // BuildConfigUtils.isApp4() is true.
                if (BuildConfigUtils.isApp4()) {
                    defId = R.drawable.bg_home_1;
                }
                // Any exception here, including a null selectRoom, is logged and the current
                // background stays.
                try {
                    String url = selectRoom.getPhotourl();
                    if (StringUtils.isNoString(url)) {
                        llMainHomeBg.setBackgroundResource(defId);
                    } else {
                        // A non-zero photo index picks a bundled drawable by name, e.g. index 3
                        // gives "bg_home_3"; index 0 loads the photo URL with the fallback as
                        // placeholder.
                        if (selectRoom.getPhotourIndex() != 0) {
                            String bg = "bg_home_" + selectRoom.getPhotourIndex();
                            llMainHomeBg.setBackgroundResource(ResourcesUtils.getDrawableId(mContext, bg));
                        } else {
                            ImageLoadUtils.loadViewToBackground(mContext, url, llMainHomeBg, defId);
                        }
                    }
                } catch (Exception ex) {
                    LogUtils.d(TAG + "设置房屋背景--异常", "ex==" + ex.getMessage());
                }
                break;
        }
        return true;
    }

    private void refreshDevForDB() {
        //更新设备
        if (selectAreaItem == 0 && selectArea) {
            // The all-devices view (area row 0 in area mode) loads every device in the room with
            // -1 as area, groups by area, and hides the edit button, since headers would break
            // reordering.
            listDevice = SQLiteHelpers.getObjDevice(mContext, selectRoomId, "", -1L);
            tvHomeEdit.setVisibility(View.GONE);
            initMyDevData(true, listDevice);
        } else {
            // Any other filter loads only the chosen category or area as a flat list, with the
            // edit button shown so it can be reordered.
            listDevice = SQLiteHelpers.getObjDevice(mContext, selectRoomId, selectDeviceType, selectAreaId);
            tvHomeEdit.setVisibility(View.VISIBLE);
            initMyDevData(false, listDevice);
        }
        // The grid and its title are hidden when there is nothing to show, header rows included.
        if (listAdapt == null || listAdapt.size() == 0) {
            rvHomeMyDevice.setVisibility(View.GONE);
            tvHomeMyDevice.setVisibility(View.GONE);
        } else {
            rvHomeMyDevice.setVisibility(View.VISIBLE);
            tvHomeMyDevice.setVisibility(View.VISIBLE);
        }
        // The adapter is normally built in initView; the else path rebuilds it if a reload arrives
        // before that.
        if (adaptRoomDev != null) {
            adaptRoomDev.setNewData(listAdapt);
        } else {
            initMyDeviceView();
        }
        LogUtils.d(TAG + "设备刷新---3-----" + handFrom, "listDeal=" + listDeal.size() + "listDevice=" + listDevice.size());
    }

    @Override
    protected void onInvisible() {
        //界面隐藏,这里什么都不做
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_room;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        // Code 528 compares the message with the current room id as text; when a different room is
        // named, it looks that room up and, one second later, shows a guide dialog with its name
        // next to the current room's name.
        super.onEventMainThread(event);
        int code = event.getCode();
        String msg = StringUtils.setString(event.getMessage(), "");
        if (code == 528) { // 房间切换提示
            // Parsing or lookup errors are only logged; with no matching room the delayed task
            // shows nothing.
            if (!("" + selectRoomId).equals(msg)) {
                try {
                    Long aid = Long.parseLong(msg);
                    ObjRoom modelobj = SQLiteHelpers.getRoomOne(mContext, aid);
                    LogUtils.d(TAG + "通知回调--TZ_528--", "msg=" + msg + "   selectRoomId==" + selectRoomId + "==mIsVisible=" + mIsVisible);
                    LogUtils.d(TAG + "通知回调--TZ_528--", "obj=" + modelobj);
                    if (mHandler != null) {
                        mHandler.postDelayed(() -> {
                            if (modelobj != null) {
                                DialogUtils.showDialogRoomGuide(getActivity(), modelobj.getRoomname(), selectRoom.getRoomname());
                            }
                        }, 1000);
                    }
                } catch (Exception ex) {
                    LogUtils.d(TAG + "通知回调--TZ_528--异常", "ex=" + ex.getMessage());
                }
            }
        } else {
            // 530 turns the red dot on in both the news icon and the head adapter; 532 hides the
            // icon dot and passes the current flag, which the news clicks have already set to
            // false.
            if (code == 530) { //用于展示小红点提醒
                LogUtils.d(TAG + "通知回调--TZ_530--", "msg=" + msg);
                isShowRedPoint = true;
                ivHomeNewsPoint.setVisibility(View.VISIBLE);
                adaptHead.setPointShow(isShowRedPoint);
            } else if (code == 532) { //用于清空小红点提醒
                LogUtils.d(TAG + "通知回调--TZ_532--", "msg=" + msg);
                ivHomeNewsPoint.setVisibility(View.GONE);
                adaptHead.setPointShow(isShowRedPoint);
            } else if (code == 560) {//下拉刷新设备状态
                // 560 refreshes device status from MyApplication.myDeviceList on a worker thread;
                // MyAsyncTask_Refresh posts a device reload only when a value really changed.
                try {
                    MyAsyncTask_Refresh task = new MyAsyncTask_Refresh();
                    task.executeOnExecutor(Executors.newCachedThreadPool());
                } catch (Exception ex) {
                }
            } else if (code == 563) {
                // 563 reloads the user row by name, keeping the old user if none is found, then
                // checks again whether the community entry should be shown.
                ObjUser storedUser = SQLiteHelpers.getUserOne(mContext, userName);
                if (storedUser != null) {
                    objUser = storedUser;
                }
                isCommunityService();
            } else if (code == 565) {
                // 565 reloads devices right away and sets isFirstInit so the next onResume does
                // not reload again.
                isFirstInit = true;
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(257);
                }
            } else if (code == 610) {
                ObjArea objArea;
                // 610 makes sure the room's default area sits at index 1: it is appended when only
                // the synthetic entry exists, or inserted at index 1 when that slot holds an area
                // whose id is not 0.
                if (listAreaType.size() <= 1) {//没有默认区域
                    objArea = SQLiteHelpers.getDefaulAreaOne(mContext, selectRoomId);
                    listAreaType.add(objArea);

                } else {//默认区域不在第二个位置
                    if (listAreaType.get(1).getAreaid() != 0) {
                        objArea = SQLiteHelpers.getDefaulAreaOne(mContext, selectRoomId);
                        listAreaType.add(1, objArea);
                        adaptMenuAreaType.notifyDataSetChanged();
                    }
                }
            } else if (code == 600) { //锁修改PIN码
                String modul = event.getFrom();
                String mac = event.getExpand();
                // A PIN update is skipped only when it comes from outside "home" and carries no
                // MAC; otherwise every listed device whose lock MAC matches gets the new PIN and
                // its row redrawn.
                if (!"home".equals(modul) && StringUtils.isNoString(mac)) {
                    return;
                }
                LogUtils.d(TAG + "通知回调--TZ_600--修改PIN码", "pin=" + msg + "==mac" + event.getExpand());
                for (int i = 0; i < listAdapt.size(); i++) {
                    ObjDevice obj = listAdapt.get(i).getObjDev();
                    if (obj == null) {
                        continue;
                    }
                    if (mac.equals(obj.getLockMac())) {
                        obj.setLockPin(msg);
                        adaptRoomDev.notifyItemChanged(i);
                    }
                }
            } else if (code == CodeUtils.UpdateEzvizDeviceData) {
                // UpdateEzvizDeviceData is the shared trigger for the Ezviz login and camera refresh.
                checkWebCameraStatus();
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventSubscribe event) {
        // A full-refresh event reloads the grid from the database; otherwise only rows whose
        // device id matches a pushed device are replaced and redrawn, without a requery.
        if (event.isRefreshDev()) {
            refreshDevForDB();
        } else {
            ArrayList<ObjDevice> listId = event.getListId();
            LogUtils.d("MainRoom-订阅", "size:= " + listId.size());
            if (listId.size() > 0) {
                for (int i = 0; i < listId.size(); i++) {
                    ObjDevice device = listId.get(i);
                    for (int j = 0; j < listAdapt.size(); j++) {
                        MyObjDev dev = listAdapt.get(j);
                        // Header rows carry no device, so they are skipped before comparing ids.
                        if (!dev.isHeader) {
                            if (dev.getObjDev().getDevid().equals(device.getDevid())) {
                                dev.setObjDev(device);
                                listAdapt.set(j, dev);
                                adaptRoomDev.notifyItemChanged(j);
                            }
                        }
                    }
                }
            }
            // Lock status updates are handed to LockViewWrapper only while this fragment is
            // resumed.
            if (isResumed()) {
                for (EndpointStatus status : event.getArg1()) {
                    LockViewWrapper.handleLockStatus(mContext, status);
                }
            }
        }
    }

    /**
     * Compares cached platform values with the shown devices on a worker thread, updating the
     * device objects and the database; the UI is redrawn in onPostExecute through message 257 only
     * when something changed.
     */
    class MyAsyncTask_Refresh extends AsyncTask<String, Integer, Boolean> {
        @Override
        protected Boolean doInBackground(String... strings) {
            // The rows are copied once before the loop, so changes to listAdapt while this runs
            // do not affect this pass.
            List<UserDevInfoEntity> myDeviceList = MyApplication.myDeviceList;
            List<HashMap<String, String>> listRefresh2 = getListRefresh(myDeviceList);
            List<MyObjDev> rows = new ArrayList<>(listAdapt);
            int size = rows.size();
            boolean isChange = false;
            for (int i = 0; i < size; i++) {
                MyObjDev dev = rows.get(i);
                if (dev.isHeader) {
                    continue;
                }
                // Headers and devices whose ctrl device type is "1" are left out of the
                // comparison.
                if ("1".equals(dev.getObjDev().getCtrlDevType())) {
                    continue;
                }
                ObjDevice curDev = rows.get(i).getObjDev();
                String curDevId = StringUtils.setString(curDev.getDevid(), "");
                String curDevValue = StringUtils.setString(curDev.getValue(), "");
                for (int j = 0; j < listRefresh2.size(); j++) {
                    String mOdevId = listRefresh2.get(j).get("deviceId");
                    String mOdevValue = listRefresh2.get(j).get("value");
                    if (curDevId.equals(mOdevId)) {
                        // Only a changed value counts; an empty incoming value does not overwrite
                        // the stored value, but the status text and database row are still updated
                        // and the change is counted.
                        if (!curDevValue.equals(mOdevValue)) {
                            if (!StringUtils.isNoString(mOdevValue)) {
                                curDev.setValue(mOdevValue);
                            }
                            String mOdevType = listRefresh2.get(j).get("type");
                            String deviceSts = listRefresh2.get(j).get("deviceSts");
                            curDev.setDeviceSts(deviceSts);
                            SQLiteHelpers.upDataObjDeviceForId(mContext, mOdevId, mOdevValue, deviceSts);
                            isChange = true;
                        }
                    }
                }
            }
            return isChange;
        }

        @Override//这个方法运行在ui线程中，在doInBackground执行完毕后自动调用
        protected void onPostExecute(Boolean isChange) {
            super.onPostExecute(isChange);
            LogUtils.d(TAG + "下拉刷新设备状态--状态改变", "isChange=" + isChange);
            // A reload happens only when at least one device changed, which avoids redrawing the
            // grid after every pull-down.
            if (isChange) {
                handFrom = "刷新界面数据处理";
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(257);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful scanner results from request 505 are handled; account type 2 may not add
        // devices and only gets a toast.
        if (requestCode == 505) {
            if (resultCode == Activity.RESULT_OK && null != data) {
                if (ConstantClass.AccountType == 2) {
                    ToastUtils.showHintInBottomLong(mContext, getString(R.string.can_not_add_miliDevice));
                    return;
                }
                String result = data.getStringExtra("result");
                String type = StringUtils.getCodeType(result, "type");
                LogUtils.d("二维码扫描返回结果:", "result=" + result + "    type=" + type);
                // A result with no type field that starts with "ys7" goes to the Ezviz path: the
                // decoded fields at indexes 0, 1 and 2 are passed on as serial number, verify code
                // and device type once the serial passes validation.
                if (TextUtils.isEmpty(type) && result.startsWith("ys7")) {
                    String[] codes = MyHelp.decodeEzvizScanResult(result);
                    if (MyHelp.checkEzvizContentValidate(codes[0])) {
                        Bundle bundle = new Bundle();
                        bundle.putString("serialNo", codes[0]);
                        bundle.putString("veryCode", codes[1]);
                        bundle.putString("deviceType", codes[2]);
                        Intent intent = new Intent(mActivity, EzvizScanResultActivity.class);
                        intent.putExtra("data", bundle);
                        mActivity.startActivity(intent);
                    } else
                        ToastUtils.showHintInBottomShot(mContext, "萤石摄像头序列号错误");
                    return;
                }
                // The scanned code and its type are passed to the next screen as extras through
                // goToActivity.
                ConcurrentHashMap<String, String> mp = new ConcurrentHashMap<String, String>();
                mp.put("code", result);
                mp.put("type", type);
                // The listed gateway types share one add flow, 02C301 opens the lock add flow,
                // 02C314 and 02C304 only show a hint dialog, and any other type shows a not-found
                // toast.
                switch (type) {
                    case "014006":
                    case "014007":
                    case "014015":
                    case "010202":
                    case "010004":
                    case "010002":
                    case "010001":
                    case "022117":
                    case "020304":
                    case "010012":
                    case "010013":
                        goToActivity(AddDeviceGatewayFirstActivity.class, mp);  //网关设备
                        break;
                    case "02C301":
                        goToActivity(LockAddFirst.class, mp);
                        break;
                    case "02C314":
                    case "02C304":
                        showNormalDialogOne(getString(R.string.scann_hint), getString(R.string.ml_close));
                        break;
                    default:
                        ToastUtils.showHintInBottomShot(mContext, getString(R.string.deviceNoFind));
                        break;
                }
            }
        }
    }

    @Override
    public void onEzvizAccountLogin(int state, EzvizAcountEntity entity) {
        // State 0 is success: the account is saved, the SDK is set up once, the token is set and
        // the device list is fetched; any other state hides the camera section if the fragment is
        // still attached.
        if (state == 0) {
            new DaoEzvizUser().insertOrUpdate(UserCache.getUserName(), entity);
            if (!EzvizSDKUtils.isSDKInit()) {
                EzvizSDKUtils.initSdk(mActivity.getApplication());
                EzvizSDKUtils.setIsSDKInit(true);
            }
            EzvizSDKUtils.setAccessToken(entity.getYs_token());
            requestEzvizDeviceList();
        } else {
            if (isAdded()) {
                LogUtils.d(TAG, "onEzvizAccountLogin 萤石登录失败: " + state);
                mTvWebCamera.setVisibility(View.GONE);
                mRvRoomWebCamera.setVisibility(View.GONE);
            }
        }
    }

    private void checkWebCameraStatus() {
        // The login is started only when EzvizScanResultActivity.requestCallback is false; the
        // result comes back through onEzvizAccountLogin once this fragment is registered.
        if (!EzvizScanResultActivity.requestCallback) {
            HttpCallbackHelp.getInstance().registHttpCallbackEzvizAccountLogin(this);
            MiLinkSuperApi.requestEzvizAccountLogin(userName);
        }
    }

    private void initWebCameraView(boolean isOnline, List<EZDeviceInfo> ezDeviceInfos) {
        // With no fresh list (initial build), every cached camera is first marked offline in the
        // local table and the cached list is read back, so cameras are shown offline until
        // requestEzvizDeviceList passes real data.
        if (null == ezDeviceInfos) {
            DaoEzvizDeviceInfo mDaoEzvizDeviceInfo = new DaoEzvizDeviceInfo();
            //先把设备都置为离线
            mDaoEzvizDeviceInfo.updateAllDeviceOutLine(UserCache.getUserName());
            ezDeviceInfos = mDaoEzvizDeviceInfo.queryAll(UserCache.getUserName());
        }

        // Room devices with model 020201 are matched to Ezviz cameras by serial equal to device
        // id, and a match takes the room device's name.
        List<ObjNetDevice> mListNetDevices = SQLiteHelpers.getNetDevForRoomIdAndModelId(mContext, selectRoomId, "020201");

        for (int i = 0; i < ezDeviceInfos.size(); i++) {
            for (int j = 0; j < mListNetDevices.size(); j++) {
                if (ezDeviceInfos.get(i).getDeviceSerial().equals(mListNetDevices.get(j).getDevid())) {
                    ezDeviceInfos.get(i).setDeviceName(mListNetDevices.get(j).getName());
                }
            }
        }

        // Only cameras whose serial matches a device in this room are kept; with none, the list is
        // empty and the section is hidden below.
        List<EZDeviceInfo> resultWebCameras = Stream.ofNullable(ezDeviceInfos).filter(ezDeviceInfo ->
                Stream.ofNullable(mListNetDevices)
                        .anyMatch(objNetDevice -> ezDeviceInfo.getDeviceSerial().equals(objNetDevice.getDevid())))
                .toList();

        // For account type 2 the section keeps its current state and the adapter is neither
        // created nor updated.
        if (ConstantClass.AccountType == 2) {
            return;
        }

        // The Ezviz SDK is set up here only when there is at least one camera to show.
        if (null == resultWebCameras || resultWebCameras.isEmpty()) {
            mTvWebCamera.setVisibility(View.GONE);
            mRvRoomWebCamera.setVisibility(View.GONE);
        } else {
            if (!EzvizSDKUtils.isSDKInit()) {
                EzvizSDKUtils.initSdk(mActivity.getApplication());
                EzvizSDKUtils.setIsSDKInit(true);
            }
            mTvWebCamera.setVisibility(View.VISIBLE);
            mRvRoomWebCamera.setVisibility(View.VISIBLE);
        }

        // The adapter, layout and click handler are made once; later calls only change data and
        // the picture-request flag.
        if (null == mAdapterRoomWebCamera) {
            mAdapterRoomWebCamera = new Adapter_Room_Web_Camera<>(new int[]{R.layout.adapter_home_web_camera});
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    // Two columns; with an odd count the last camera spans both. Example: 3
                    // cameras give spans 1, 1, 2; 4 cameras give all 1.
                    if (mAdapterRoomWebCamera.getDataList() == null)
                        return 0;
                    int allPosition = mAdapterRoomWebCamera.getDataList().size();
                    //奇数个时最后一个占满一行
                    if (allPosition % 2 == 0)
                        return 1;
                    else if (position == allPosition - 1)
                        return 2;
                    else return 1;
                }
            });
            mRvRoomWebCamera.setLayoutManager(gridLayoutManager);
            mRvRoomWebCamera.setAdapter(mAdapterRoomWebCamera);

            mAdapterRoomWebCamera.setOnItemClickListener(new CommonAdapter.OnItemClickListener<EZDeviceInfo>() {
                @Override
                public void onItemClick(View view, EZDeviceInfo item, int position) {
                    // A tap needs a network connection and a camera status of 1; either failure
                    // shows a toast and stops.
                    if (!NetWorkUtils.isNetworkConnected(getActivity())) {
                        ToastUtils.showHintInBottomShot(view.getContext(), "网络未连接");
                        return;
                    }

                    if (item.getStatus() != 1) {
                        ToastUtils.showHintInBottomShot(view.getContext(), "设备不在线");
                        return;
                    }

                    if (item != null && item.getCameraNum() > 0 && item.getCameraInfoList() != null && item.getCameraInfoList().size() > 0) {
                        // Only a device with exactly one camera opens the camera screen; devices
                        // with several cameras do nothing here.
                        if (item.getCameraNum() == 1
                                && item.getCameraInfoList() != null && item.getCameraInfoList().size() == 1) {
                            LogUtils.d("摄像头列表存在一个摄像头");
                            EZCameraInfo cameraInfo = null;
                            if (item.getCameraNum() > 0 && item.getCameraInfoList() != null
                                    && item.getCameraInfoList().size() > 0) {
                                cameraInfo = item.getCameraInfoList().get(0);
                            }
                            // A missing first camera entry stops the tap before anything is
                            // cleared or opened.
                            if (cameraInfo == null) {
                                return;
                            }
                            //清除token
                            int ret = EZStreamClientManager.create(view.getContext()).clearTokens();
                            // clearTokens returning 0 is logged as success; the camera screen
                            // opens either way, with the device and camera info as extras.
                            if (ret == 0) {
                                LogUtils.d("清除Tokens: 成功");
                            } else {
                                LogUtils.d("清除Tokens: 失败");
                            }
                            Intent intent = new Intent(view.getContext(), EzvizCameraFuncActivity.class);
                            intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", item);
                            intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo);
                            view.getContext().startActivity(intent);
                        }
                    } else {
                        LogUtils.d("摄像头列表为空");
                    }
                }
            });
        }
        // Picture loading is requested only when the list came from a live query, not from the
        // offline cache.
        if (isOnline) {
            mAdapterRoomWebCamera.setIsRequestPic(true);
        } else {
            mAdapterRoomWebCamera.setIsRequestPic(false);
        }
        // Besides refreshing its own grid, the final room camera list is passed to
        // MainActivityFamily.
        mAdapterRoomWebCamera.setDataAndRereshUI(resultWebCameras);
        ((MainActivityFamily) mActivity).updateEzvizWebCameraData(resultWebCameras);
    }

    /**
     * Fetches the device list from the Ezviz SDK on an io thread (page index 0, page size 10),
     * replaces this user's cached cameras with it, then rebuilds the camera grid on the main
     * thread.
     */
    private void requestEzvizDeviceList() {
        //获取萤石SDK设备列表
        ezDevDisposable = Observable.create(
                (ObservableOnSubscribe<List<EZDeviceInfo>>) emitter -> {
                    try {
                        List<EZDeviceInfo> deviceInfos = EZOpenSDK.getInstance().getDeviceList(0, 10);
                        DaoEzvizDeviceInfo mDaoEzvizDeviceInfo = new DaoEzvizDeviceInfo();
                        // The cache is cleared and refilled inside the same try, so an SDK error
                        // before this leaves the old cache as it was.
                        mDaoEzvizDeviceInfo.deleteAll(userName);
                        mDaoEzvizDeviceInfo.insertAll(userName, deviceInfos);
                        emitter.onNext(deviceInfos);
                    } catch (BaseException e) {
                        emitter.onError(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ezDeviceInfos -> {
                            // Results arriving after the fragment is detached are dropped, since
                            // initWebCameraView touches views and the activity.
                            if (ezDeviceInfos == null || !isAdded()) {
                                return;
                            }
                            initWebCameraView(true, ezDeviceInfos);
                        },
                        throwable -> {
                            // Any SDK error reaching onError only shows the abnormal-request
                            // toast; the grid keeps what it last showed.
                            ToastUtils.showHintInBottomShot(mContext, getString(R.string.request_ezviz_abnormal));
                        }
                );
    }
}
