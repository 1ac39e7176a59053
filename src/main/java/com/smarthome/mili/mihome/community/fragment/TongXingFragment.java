/*
 * Shows one community's access services: the current community name, a list of door, QR and
 * elevator service scenes, and a two-column grid of community cameras. The host pushes the
 * community through setCommunityData, and initRoomMap and initSceneView then read rooms, services
 * and devices from SQLiteHelpers into the adapters. A door opens either through a cloud tunnel
 * request or over Bluetooth. Bluetooth results return to mHandler as messages 513 and 514, which
 * reset the view holder kept in mHolder. A strong accelerometer shake posts START_SHAKE to open a
 * dialog listing openable doors. While the fragment is resumed, an ISDKManager scan runs over
 * mWlDeviceList, and the first match opens WLCallElevatorActivity.
 */
package com.smarthome.mili.mihome.community.fragment;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsatra.dongsdk.DongSDKProxy;
import com.itlong.jiarbleaar.ISDKManager;
import com.itlong.jiarbleaar.SDKCallback;
import com.itlong.jiarbleaar.SDKManagerImpl;
import com.itlong.jiarbleaar.bean.Device;
import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.smartapp.main.cache.UserCache;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.pritatec.smartapp.widget.utils.PermissionUtils;
import com.pritatec.smartsdk.bleself.BluetoothApiAction;
import com.pritatec.smartsdk.bleself.IBluetoothApiCallback;
import com.pritatec.zxing.view.QRDecodeActivity;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.activity.CallElevatorActivity;
import com.smarthome.mili.mihome.community.activity.QrCodeOpenActivity;
import com.smarthome.mili.mihome.community.activity.SharePasswdActivity;
import com.smarthome.mili.mihome.community.activity.VideoCallContextActivity;
import com.smarthome.mili.mihome.community.activity.VideoCallInfoSettingActivity;
import com.smarthome.mili.mihome.community.activity.WLCallElevatorActivity;
import com.smarthome.mili.mihome.community.adapter.CommunityIpcListAdapter;
import com.smarthome.mili.mihome.community.adapter.TongXingSceneListAdapter;
import com.smarthome.mili.mihome.community.adapter.TongXing_OPS_ListAdapter;
import com.smarthome.mili.mihome.community.beam.CommunityUserServiceBeam;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityIpcEntity;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityListEntity;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityRoomEntity;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityServiceEntity;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityToolEntity;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityUserServiceItemEntity;
import com.smarthome.mili.mihome.community.enums.ServiceIdComEnum;
import com.smarthome.mili.mihome.community.utils.DeviceCapabilityHelp;
import com.smarthome.mili.mihome.family.activity.MainActivityFamily;
import com.smarthome.mili.mihome.family.activity.NewsDevice;
import com.smarthome.mili.mihome.family.adapte.Adapter_BQA_HeadRecyView;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjUser;
import com.smarthome.mili.mihome.family.view.pullextendview.ExtendListHeader;
import com.smarthome.mili.mihome.family.view.pullextendview.PullExtendLayoutForRecyclerView;
import com.smarthome.mili.mihome.publics.activity.WebActivity;
import com.smarthome.mili.mihome.publics.base.BaseFragment;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.HelpUtils;
import com.smarthome.mili.mihome.publics.utils.JniUtils;
import com.smarthome.mili.mihome.publics.utils.NetWorkUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.smarthome.yunctrl.sdk.YunCtrlInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class TongXingFragment extends BaseFragment implements SensorEventListener {

    /**
     * Values of Message.what for mHandler. START_SHAKE is sent from the sensor thread, and
     * WL_BLUE_TOOTH asks the handler to run onWlStartScan again.
     */
    private final static int START_SHAKE = 0x301;
    private final static int AGAIN_SHAKE = 0x302;
    private final static int END_SHAKE = 0x303;
    private final static int WL_BLUE_TOOTH = 0x304;
    /**
     * Static, so the flag is shared by every instance; onSensorChanged reacts to shakes only while
     * it is true.
     */
    public static boolean isSensor = true;
    private CommunityIpcListAdapter mAdapterIpcMonitor;
    RecyclerView listHeader;
    private Adapter_BQA_HeadRecyView adaptHead;
    /**
     * Rows for the pull-down header; each map holds a "name" string and an "img" drawable id, and
     * initHeadData fixes their order.
     */
    private ArrayList<HashMap<String, Object>> listHead = new ArrayList<>();
    private TongXingSceneListAdapter tongXingSceneListAdapter;
    private SensorManager mSensorManager;
    private Handler mHandler = null;
    /**
     * View holder of the last tapped item. It is set before an unlock starts so that the 513 and
     * 514 handler cases can stop its animation and countdown.
     */
    private TongXing_OPS_ListAdapter.ViewHolder mHolder;
    /**
     * The open-door dialog. It is non-null while shown and cleared in onBackClick, so a shake or a
     * QR result never stacks a second dialog.
     */
    private BlueTLYOpenDialogFragment fragment;
    private ObjCommunityListEntity objCommunityListEntity;
    /**
     * Rebuilt by initSceneView, one entry per community service. onActivityResult also searches it
     * to match a scanned id.
     */
    private List<CommunityUserServiceBeam> serviceItemEntities = new ArrayList<>();
    /**
     * Items of every service for which ServiceIdComEnum.isQrOpen holds; the share-password entry
     * (type 1) uses this list instead of the filtered rooms.
     */
    private List<ObjCommunityUserServiceItemEntity> devQR_EntityList = new ArrayList<>();
    /**
     * Supplied by the host; the room picker in onViewClicked opens only when it holds at least two
     * entries.
     */
    private List<HashMap<String, Object>> listRoomMap = new ArrayList<>();
    /**
     * Null until initRoomMap runs with a community set; the scene listener and onWlScanSuccess
     * return early while it is null.
     */
    private List<ObjCommunityRoomEntity> roomEntityList;
    private boolean isShowRedPoint;
    private ObjUser objUser;

    private boolean isSupportWLFunction = false;    // 是否支持旺龙蓝牙功能, 默认不支持
    private final List<Device> mWlDeviceList = new ArrayList<>();    // 旺龙要求的mac数据列表
    private ISDKManager mISDKManager;
    /**
     * Static and shared across instances. onWlStartScan and scanCallback check it before scanning
     * or handling a hit, and setCommunityData resets it to false.
     */
    public static boolean isWlScanSucceed = false;    // 旺龙通过扫描检查是否是在5米范围内
    /**
     * Copied from the community in setCommunityData. initWlDeviceData collects no devices while it
     * is empty.
     */
    private String wlProjectUserKey;    // 蓝牙接口调用的key

    @BindView(R.id.iv_room_add)
    ImageView ivRoomAdd;
    @BindView(R.id.tv_room_roomName)
    TextView tvRoomRoomName;
    @BindView(R.id.tv_room_edit)
    TextView tvRoomEdit;

    @BindView(R.id.extend_header)
    ExtendListHeader extendHeader;
    @BindView(R.id.parent)
    PullExtendLayoutForRecyclerView parent;
    @BindView(R.id.recy_tongxing_home_list)
    RecyclerView recyTongxingHomeList;

    @BindView(R.id.iv_room_news_point)
    ImageView ivRoomNewsPoint;
    @BindView(R.id.rl_room_news)
    RelativeLayout rlRoomNews;
    @BindView(R.id.iv_room_news)
    ImageView ivRoomNews;

    @BindView(R.id.tv_ipc_title)
    TextView tvIpcTitle;
    @BindView(R.id.rv_tongxing_ipc_dev_list)
    RecyclerView mRvTongXingIpcDevList;

    /**
     * bind 使用此方法，才能在此fragment 内绑定activity中该fragment 的数据
     *
     * @param listRoomMap
     * @param object
     * @param isInitView
     */
    public void setCommunityData(List<HashMap<String, Object>> listRoomMap, ObjCommunityListEntity object, boolean isInitView) {
        // object must not be null, because getUserKey is called on it at once. When isInitView is
        // false the values are only stored, and initData later reads them through initRoomMap and
        // initSceneView.
        this.listRoomMap = listRoomMap;
        this.objCommunityListEntity = object;
        wlProjectUserKey = objCommunityListEntity.getUserKey();
        // Clearing the flag lets onWlStartScan scan again for the newly selected community.
        isWlScanSucceed = false;    // 每次出发此方法都要重新扫描
        if (isInitView) {
            initRoomMap();
            initSceneView();
        }
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_tong_xing;
    }

    @Override
    protected void initView() {
        recyTongxingHomeList.setLayoutManager(new LinearLayoutManager(mContext));
        tongXingSceneListAdapter = new TongXingSceneListAdapter(getActivity());
        recyTongxingHomeList.setAdapter(tongXingSceneListAdapter);

        // Cameras use a two-column grid. The span lookup below widens only the last cell when the
        // count is odd.
        mAdapterIpcMonitor = new CommunityIpcListAdapter(new int[]{R.layout.adapter_home_web_camera});
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Spans for an example of 3 cameras: the count is odd, so positions 0 and 1 get
                // span 1 and position 2 gets span 2, filling the last row. With 4 cameras every
                // position gets span 1. With no data list the lookup returns 0.
                int mDataListSize;
                if (mAdapterIpcMonitor.getDataList() == null) {
                    mDataListSize = 0;
                    return mDataListSize;
                }
                mDataListSize = mAdapterIpcMonitor.getDataList().size();
                if (mDataListSize % 2 == 0) {
                    return 1;
                }
                if (position == mDataListSize - 1) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        mRvTongXingIpcDevList.setLayoutManager(layoutManager);
        mRvTongXingIpcDevList.setNestedScrollingEnabled(false);
        mRvTongXingIpcDevList.setAdapter(mAdapterIpcMonitor);

        // The handler must exist before any unlock callback or shake message can arrive, so it is
        // created here in initView.
        initHandler();
        initHeadData();
    }

    @Override
    protected void initData() {
        initRoomMap();
        initSceneView();
        refreshIpcListView();
    }

    @Override
    protected void setListener() {
        // The scene adapter reports a tile type, which is mapped to a service id: 0→1001 QR open,
        // 1→1003 share password, 2→1002 call elevator, 3→1004 scan. Any other type keeps 0, so no
        // tool matches and the "service not opened" dialog appears.
        tongXingSceneListAdapter.setCutOnRecCallbackListener((type, position, viewHolder) -> {
            if (roomEntityList == null) return;
            int serviceId = 0;
            switch (type) {
                case 0:
                    serviceId = 1001;
                    break;
                case 1:
                    serviceId = 1003;
                    break;
                case 2:
                    serviceId = 1002;
                    break;
                case 3:
                    serviceId = 1004;
                    break;
            }
            List<ObjCommunityRoomEntity> listRoom = new ArrayList<>();
            // A room qualifies when any of its tools has the chosen service id and service_auth
            // "1". The break stops at the first match, so each room is added at most once.
            for (ObjCommunityRoomEntity objCommunityRoomEntity : roomEntityList) {
                List<ObjCommunityToolEntity> list = SQLiteHelpers.getCommunityToolEntityAll(mContext, "" + objCommunityRoomEntity.getRoom_id());
                for (ObjCommunityToolEntity toolEntity : list) {
                    if (serviceId == toolEntity.getService_id() && toolEntity.getService_auth().equals("1")) {
                        listRoom.add(objCommunityRoomEntity);
                        break;
                    }
                }
            }

            if (listRoom.isEmpty()) {
                DialogUtils.showNormalDialog(mActivity, getString(R.string.weikaitong_servise), getString(R.string.Sure), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.dismissNormalDialog();
                    }
                });
            } else {
                if (type == 0) {
                    QrCodeOpenActivity.startQrCodeOpen(mActivity, objCommunityListEntity.getCommunity_id(),
                            objCommunityListEntity.getCommunity_name(), objCommunityListEntity.getQrcode_security_lv(),
                            objCommunityListEntity.getLift_lv(), listRoom);
                } else if (type == 1) {
                    if (devQR_EntityList.isEmpty()) {
                        ToastUtils.showHintInBottomLong(mContext, getString(R.string.not_open_qrcode_servise));
                    } else {
                        SharePasswdActivity.startSharePasswd(mActivity, devQR_EntityList);
                    }
                } else if (type == 2) {
                    CallElevatorActivity.startCallElevator(mActivity, objCommunityListEntity.getCommunity_id(),
                            objCommunityListEntity.getCommunity_name(), listRoom);
                } else if (type == 3) {
                    // Android 13 (API 33) and later use READ_MEDIA_IMAGES, and older versions use
                    // WRITE_EXTERNAL_STORAGE. Both are requested together with the camera
                    // permission.
                    String[] pers = new String[]{Manifest.permission.CAMERA, Build.VERSION.SDK_INT >= 33 ?
                            Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE};

                    // The scanner starts only when requestPermissionMore returns true. Its request
                    // code 506 is the one onActivityResult handles, and 906 is the permission
                    // request code.
                    if (requestPermissionMore(pers, new String[]{getString(R.string.permiss_hint_XJ_add),
                            getString(R.string.permiss_hint_CC)}, 906)) {
                        startActivityForResult(QRDecodeActivity.getStartIntent(mActivity, false), 506);
                    }
                }
            }
        });

        tongXingSceneListAdapter.setOpsOnRecCallbackListener1(new TongXing_OPS_ListAdapter.OnRecCallbackListener() {
            @Override
            public void itemOnCallback(int i, CommunityUserServiceBeam.CommunityUserServiceItemBeam openBeam, TongXing_OPS_ListAdapter.ViewHolder viewHolder) {
                //云控锁开门控制
                if (HelpUtils.isQuickClick()) return;
                // isOpenFor is true while an earlier unlock is still running, so a second tap only
                // shows a "still opening" toast.
                if (tongXingSceneListAdapter.getAdapter().isOpenFor()) {
                    ToastUtils.showHintInBottomLong(mContext, mContext.getResources().getString(R.string.dev_open_loding));
                    return;
                }
                mHolder = viewHolder;
                // 只是蓝牙开门
                if (DeviceCapabilityHelp.onlyLanYaPower(openBeam.getCapability_type())) {
                    // Items that carry a standard value are the ones initWlDeviceData collects for
                    // the ISDKManager scan, and tapping them does nothing here.
                    if(!TextUtils.isEmpty(openBeam.getStandardValue())) return;
                    openLanYaLock(openBeam, viewHolder);
                } else {
                    // 有网络
                    if (NetWorkUtils.isNetworkConnected(mContext)) {
                        // Network path: an unlock payload is built from the room code and sent
                        // through the DongSDKProxy tunnel, using the device id narrowed to int. No
                        // result is awaited; the progress dialog simply closes after 3000 ms.
                        YunCtrlInterface yunCtrlInterface = new YunCtrlInterface();
                        byte[] unlockData = yunCtrlInterface.getTkqkRemountUnlockData(openBeam.getRoomCode());
                        DongSDKProxy.requestSdkTunnel((int)openBeam.getDd_deviceid(),unlockData);
                        showDoingDialog(getString(R.string.wait_start_open_men), true);
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissDoingDialog();
                                handler.removeCallbacks(this);
                            }
                        }, 3000);
                    } else {
                        // 没有网络,且有蓝牙开门功能,使用蓝牙开门
                        if (DeviceCapabilityHelp.haveLanYaOpenPower(openBeam.getCapability_type())) {
                            openLanYaLock(openBeam, viewHolder);
                        } else {
                            ToastUtils.showHintInBottomLong(mContext, mContext.getResources().getString(R.string.base_toast_1));
                        }
                    }

                }
            }

            @Override
            public void itemOnLongCallback(int i, CommunityUserServiceBeam.CommunityUserServiceItemBeam openBeam, TongXing_OPS_ListAdapter.ViewHolder viewHolder) {
                if(!TextUtils.isEmpty(openBeam.getStandardValue())) return;
                // Long-press reads the service row by the item's fid, so its service id can choose
                // the open capability passed to the settings screen.
                ObjCommunityServiceEntity objCommunityServiceEntity = SQLiteHelpers.getCommunityListAll(mContext,Long.valueOf(openBeam.getFid()));
                VideoCallInfoSettingActivity.open(mActivity, openBeam, objCommunityListEntity.getCommunity_id(),
                    DeviceCapabilityHelp.getOpenCapability(openBeam.getCapability_type(),objCommunityServiceEntity.getService_id()));
            }
        });

        tongXingSceneListAdapter.setNtsOnRecCallbackListener((position, monitoringBeam) -> {
            List<CommunityUserServiceBeam.CommunityUserServiceItemBeam> monitoringList = tongXingSceneListAdapter.getMonitoringList();
            VideoCallContextActivity.startVideoCallContextActivity(objCommunityListEntity.getCommunity_id(), mActivity, monitoringList, position);
        });

        // An online status of 2 opens the camera's video URL in WebActivity; any other status only
        // shows an "offline" toast.
        mAdapterIpcMonitor.setOnItemClickListener((view, objItem, position) -> {
            ObjCommunityIpcEntity objCommunityIpcEntity = ((ObjCommunityIpcEntity) objItem);
            LogUtils.d("TongXing 点击的设备名称 " + objCommunityIpcEntity.getName() + " 设备的在线状态: " + objCommunityIpcEntity.getOnlineStatus() + " 访问直播的H5界面: " + objCommunityIpcEntity.getVideoUrl());
            if (objCommunityIpcEntity.getOnlineStatus() == 2) {
                WebActivity.startIpcMonitor(getActivity(), objCommunityIpcEntity.getVideoUrl());
            } else {
                ToastUtils.showHintInBottomShot(getContext(), getString(R.string.deviceOutLine));
            }
        });
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Scanning follows the resumed state: it starts here and stops in onPause. scanCallback
        // also ignores results unless the state is RESUMED.
        onWlStartScan();

        // 注册传感器,注册监听
        mSensorManager = (SensorManager) mContext.getSystemService(mContext.SENSOR_SERVICE);
        if (null != mSensorManager) {
            Sensor defSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (null != defSensor) {
                mSensorManager.registerListener(this, defSensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        //取消注册
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
        super.onPause();
        onWlStopScan();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Queued messages are dropped and the field nulled. Unlock and scan callbacks check for
        // null and then discard late results.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    private void initRoomMap() {
        // objUser must be loaded before requestIpcDevList, because refreshIpcListView reads the
        // selected community id from it.
        objUser = SQLiteHelpers.getUserOne(mContext, UserCache.getUserName());
        if (objCommunityListEntity != null) {
            tvRoomRoomName.setText(objCommunityListEntity.getCommunity_name());
            roomEntityList = SQLiteHelpers.getCommunityRoomEntityAll(mContext, "" + objCommunityListEntity.getCommunity_id());
        } else {
            tvRoomRoomName.setText(R.string.roomDefault);
        }
        requestIpcDevList();
    }

    /**
     * 控制蓝牙开锁
     *
     * @param openBeam
     */
    private void openLanYaLock(CommunityUserServiceBeam.CommunityUserServiceItemBeam openBeam, TongXing_OPS_ListAdapter.ViewHolder viewHolder) {
        // Repeats the isOpenFor guard because this method is also reached from the offline branch.
        if (!tongXingSceneListAdapter.getAdapter().isOpenFor()) {
            // From Android 12 (API 31) on, connecting needs BLUETOOTH_CONNECT. If it is denied,
            // the permission is requested and the method returns, so the user must tap again after
            // granting it.
            if (android.os.Build.VERSION.SDK_INT >= 31) {
                if (PermissionUtils.isDenied(mContext, Manifest.permission.BLUETOOTH_CONNECT)) {
                    requestPermission(Manifest.permission.BLUETOOTH_CONNECT, getString(R.string.permiss_hint_LY_control));
                    return;
                }
            }
            if (BluetoothApiAction.bleActionIsEnable(mContext)) {
                // The animation starts before the unlock call. The callback posts 513 or 514
                // through mHandler, so the holder is reset on the handler's thread and not on the
                // callback's thread.
                viewHolder.startAnimation();
                BluetoothApiAction.bleActionUnlock(openBeam.getMac(), openBeam.getPin(), mContext, new IBluetoothApiCallback<Object>() {
                    @Override
                    public void onFailure(int i, String s) {
                        if (mHandler == null) return;
                        mHandler.sendEmptyMessage(514);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (mHandler == null) return;
                        mHandler.sendEmptyMessage(513);
                    }
                });
            } else {
                ToastUtils.showHintInBottomLong(mContext, getString(R.string.lanya_not_fun_open));
                // The dialog stays open if enabling the adapter fails; it is dismissed only when
                // bleActionSetEnable returns true.
                showNormalDialog(getString(R.string.lanya_is_open), getString(R.string.home_musicOpen), view -> {
                    boolean enabled = BluetoothApiAction.bleActionSetEnable(mContext, true);
                    if (enabled) {
                        DialogUtils.dismissNormalDialog();
                    }
                });
            }
        }

    }

    /**
     * 初始化 handler
     */
    private void initHandler() {
        // The no-argument Handler binds to the looper of the thread running initView, so messages
        // sent from the sensor thread or SDK callbacks are handled there.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case START_SHAKE:
                        if (HelpUtils.isQuickClick()) return;
                        List<CommunityUserServiceBeam.CommunityUserServiceItemBeam> openList = tongXingSceneListAdapter.getOpenList();
                        // A shake with no dialog open builds one from the adapter's open list.
                        // onBackClick clears the field so the next shake can open a fresh dialog.
                        if (fragment == null) {
                            fragment = new BlueTLYOpenDialogFragment();
                            fragment.setOpenList(mContext, openList);
                            fragment.setOnClickListncer(new BlueTLYOpenDialogFragment.OnClickListncer() {
                                @Override
                                public void onBackClick() {
                                    fragment = null;
                                }
                            });
                            fragment.show(getFragmentManager(), "BTD");
                            if (fragment.isStateSaved()) {
                                fragment.startLySerch();
                            }
                        } else {
                            if (!HelpUtils.isQuickClick()) return;
                            fragment.startLySerch();
                        }
                        break;
                    // Unlock success. The countdown is hidden and reset to 15, isOpenFor is
                    // cleared so new taps are accepted, and the holder's pending runnable is
                    // cancelled so its countdown stops.
                    case 513:
                        mHolder.getTvDaoTime().setVisibility(View.GONE);
                        mHolder.setTime(15);
                        tongXingSceneListAdapter.getAdapter().setOpenFor(false);
                        mHolder.stopAnimation();
                        mHolder.getHandler().removeCallbacks(mHolder.getRunnable());
                        ToastUtils.showHintInBottomLong(mContext, getString(R.string.lanya_yes_open));
                        break;

                    // Unlock failure: the same reset as success, followed by a failure toast.
                    case 514:
                        mHolder.getTvDaoTime().setVisibility(View.GONE);
                        mHolder.setTime(15);
                        tongXingSceneListAdapter.getAdapter().setOpenFor(false);
                        mHolder.stopAnimation();
                        mHolder.getHandler().removeCallbacks(mHolder.getRunnable());
                        ToastUtils.showHintInBottomLong(mContext, getString(R.string.lanya_not_open));
                        break;
                    // Sent after a scan failure, or 2000 ms after Bluetooth is switched on, to
                    // start a new scan.
                    case WL_BLUE_TOOTH:
                        onWlStartScan();
                        break;
                }
            }
        };
    }

    private void initSceneView() {
        // Nothing is built until a community is set. Every list is cleared first, so repeated
        // calls (for example on event 564) rebuild the lists without duplicates.
        if (objCommunityListEntity == null) return;
        serviceItemEntities.clear();
        devQR_EntityList.clear();
        List<ObjCommunityServiceEntity> serviceEntityAll = SQLiteHelpers.getCommunityListAll(mContext, objCommunityListEntity.getCommunity_id());
        // The flag is reset before the loop, so a community without matching devices ends with
        // scanning stopped below.
        isSupportWLFunction = false;
        mWlDeviceList.clear();
        for (ObjCommunityServiceEntity objCommunityServiceEntity : serviceEntityAll) {
            List<ObjCommunityUserServiceItemEntity> fidItemDeviceAll = SQLiteHelpers.getCommunityFidItemDeviceAll(mContext, objCommunityServiceEntity.getId() + "");
            // Must run before the flag is tested after the loop, since this call is what sets
            // isSupportWLFunction and fills mWlDeviceList.
            initWlDeviceData(fidItemDeviceAll);
            serviceItemEntities.add(CommunityUserServiceBeam.createNewObj(objCommunityServiceEntity, fidItemDeviceAll));
            if (ServiceIdComEnum.isQrOpen(objCommunityServiceEntity.getService_id())) {
                devQR_EntityList.addAll(fidItemDeviceAll);
            }
        }
        if(isSupportWLFunction) {
            onWlStartScan();
        } else {
            onWlStopScan();
        }
        LogUtils.d("是否有旺龙设备--->isSupportWLFunction={}", isSupportWLFunction);
        tongXingSceneListAdapter.setData(serviceItemEntities);

    }

    // 装载旺龙的设备数据
    private void initWlDeviceData(List<ObjCommunityUserServiceItemEntity> devices){
        // Each item with a non-empty standard value becomes a Device keyed by its MAC. The value
        // must be a decimal integer, because Integer.parseInt throws NumberFormatException
        // otherwise. For example, an item with standard value "3" adds a Device whose standard
        // value is 3, and the flag becomes true.
        if(TextUtils.isEmpty(wlProjectUserKey)) {
            return;
        }
        if(devices == null || devices.size() <= 0){
            return;
        }
        for(int i=0; i< devices.size(); i++) {
            if(TextUtils.isEmpty(devices.get(i).getStandardValue())){
                continue;
            }
            Device device = new Device();
            device.setDevUnique(devices.get(i).getMac());
            device.setStandardValue(Integer.parseInt(devices.get(i).getStandardValue()));
            mWlDeviceList.add(device);
            isSupportWLFunction = true;
        }
    }

    private void initHeadData() {
        // The rows are added in the order home, news, community, so click position 0 is home and
        // position 1 is news.
        listHead.clear();
        HashMap<String, Object> homeItem = new HashMap<String, Object>();
        homeItem.put("name", getString(R.string.main_home));
        homeItem.put("img", R.drawable.icon_no_device_myhome);

        HashMap<String, Object> communityItem = new HashMap<String, Object>();
        communityItem.put("name", getString(R.string.main_shequ));
        communityItem.put("img", R.drawable.icon_no_device_mycommunity);

        HashMap<String, Object> newsItem = new HashMap<String, Object>();
        newsItem.put("name", getString(R.string.noDevice_news));
        newsItem.put("img", R.drawable.icon_no_device_mynews);
        listHead.add(homeItem);
        listHead.add(newsItem);
        listHead.add(communityItem);

        adaptHead = new Adapter_BQA_HeadRecyView(listHead);
        listHeader = extendHeader.getRecyclerView();
        listHeader.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        listHeader.setAdapter(adaptHead);
        // Every click closes the pull-down first. Position 1 also clears the red-point flag and
        // posts event 532, which onEventMainThread applies to the header. Only positions 0 and 1
        // react.
        adaptHead.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_home_head_bg) {
                parent.closeExtendHeadAndFooter();
                if (position == 0) {
                    Intent intent = new Intent(mContext, MainActivityFamily.class);
                    intent.putExtra("isTuya", true);
                    startActivity(intent);
                } else if (position == 1) {
                    isShowRedPoint = false;
                    EventBus.getDefault().post(new EventMessage("", 532));
                    Intent intent = new Intent(mContext, NewsDevice.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }

            }
        });
    }

    /**
     * 当手机进入其他页面时,关闭手机震动线程
     */
    public void unServise() {
        // Nulling mHandler makes later unlock and scan callbacks drop their results. Each holder's
        // runnable is then cancelled and detached. tongXingSceneListAdapter must already exist, so
        // initView must have run.
        mHandler = null;
        if (tongXingSceneListAdapter.getAdapter() == null) return;
        List<TongXing_OPS_ListAdapter.ViewHolder> list = tongXingSceneListAdapter.getAdapter().getHandOrRunBeamList();
        for (TongXing_OPS_ListAdapter.ViewHolder holder : list) {
            holder.getHandler().removeCallbacks(holder.getRunnable());
            holder.setHandler(null);
            holder.setRunnable(null);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage message) {
        super.onEventMainThread(message);
        // Event codes: 530 shows the header red point, 532 reapplies the stored flag, 564 rebuilds
        // the scenes, and 570 reloads the camera grid.
        if (message.getCode() == 530) {
            isShowRedPoint = true;
            adaptHead.setPointShow(true);
        } else if (message.getCode() == 532) {
            adaptHead.setPointShow(isShowRedPoint);
        } else if (message.getCode() == 564) {
            initSceneView();
        } else if (message.getCode() == 570) {
            refreshIpcListView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //通过requestCode来区分不同的扫描返回
        switch (requestCode) {
            case 506:
                // The scanner reports "-1" as its result string when it found nothing.
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null){
                        String result = data.getStringExtra("result");
                        LogUtils.d("二维码扫描返回结果:", "result=" + result);
                        if (result == null){
                            return;
                        }
                        if (result.equals("-1")) {
                            ToastUtils.showHintInBottomShot(mContext, getString(R.string.deviceNoFind));
                        } else {
                            JniUtils jniUtils = new JniUtils();
                            // JniUtils extracts a device id from the scanned text. An empty id is
                            // reported as "device not found" and handling stops.
                            String scannedId = jniUtils.analysisServerIdFormScanStringValue(result);
                            if (TextUtils.isEmpty(scannedId)) {
                                ToastUtils.showHintInBottomShot(mContext, getString(R.string.deviceNoFind));
                                break;
                            }
                            boolean found = false;
                            // The labelled break leaves both loops at the first item whose id
                            // matches. A match counts as found even when a dialog is already open
                            // and no new one is shown.
                            openSelect:
                            for (CommunityUserServiceBeam openBeam : serviceItemEntities) {
                                CommunityUserServiceBeam.CommunityUserServiceItemBeam beam;
                                for (int i = 0; i < openBeam.getItem().size(); i++) {
                                    beam = openBeam.getItem().get(i);
                                    if (beam.getId() == Long.valueOf(scannedId)) {
                                        if (fragment == null) {
                                            fragment = new BlueTLYOpenDialogFragment();
                                            fragment.setOpenList(mContext, beam);
                                            fragment.setOnClickListncer(new BlueTLYOpenDialogFragment.OnClickListncer() {
                                                @Override
                                                public void onBackClick() {
                                                    fragment = null;
                                                }
                                            });
                                            fragment.show(getFragmentManager(), "BTD");
                                        }
                                        found = true;
                                        break openSelect;
                                    }
                                }
                            }
                            // A scanned id that matches no service item of this community shows
                            // the "no permission" dialog.
                            if (!found) {
                                showNormalDialog(getString(R.string.hint_not_open_permissions), getString(R.string.dialog_sure), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DialogUtils.dismissNormalDialog();
                                    }
                                });
                            }

                        }
                    }
                }
                break;
        }
    }

    @OnClick({2131366595, 2131363794, 2131366589, 2131363796, 2131363797, 2131362912, 2131364646})
    public void onViewClicked(View view) {
        // Only the room-name click is handled. The picker posts event 720 carrying the chosen
        // position and leaves the switch to whoever receives it.
        switch (view.getId()) {
            case R.id.tv_room_roomName:
                if (listRoomMap.size() < 2) return;
                DialogUtils.showListDialog_Com(getActivity(), listRoomMap, tvRoomRoomName, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        EventBus.getDefault().post(new EventMessage(position, 720));
                        DialogUtils.dismissListPopu();
                    }
                });
                break;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Shakes are ignored while the adapter has no openable items.
        if (tongXingSceneListAdapter.getOpenList().isEmpty()) return;
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER && isSensor) {
            /*获取三个方向值*/
            float[] values = event.values;
            float x = values[0];
            float y = values[1];
            float z = values[2];

            // Accelerometer values are in m/s² and include gravity, so a phone at rest reads about
            // 9.8 on one axis and stays under the ±18 threshold. A reading such as x = 19.2
            // triggers.
            if ((x >= 18) || (x <= -18) || (y >= 18) || (y <= -18) || (z >= 18) || (z <= -18)) {
                // Every qualifying event starts a thread, so one shake can send several
                // START_SHAKE messages; the handler applies its isQuickClick check to each of
                // them.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        LogUtils.d("onSensorChanged: 摇动");
                        if (mHandler == null) return;
                        mHandler.obtainMessage(START_SHAKE).sendToTarget();
                    }
                }.start();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private void refreshIpcListView() {
        // objUser must be non-null here, so initRoomMap has to run first. With no cameras the
        // title becomes INVISIBLE, which keeps its layout space.
        List<ObjCommunityIpcEntity> list = SQLiteHelpers.getIpcForCommunity(getContext(), objUser.getSeleteCommunityid());
        if (list.size() > 0) {
            tvIpcTitle.setVisibility(View.VISIBLE);
        } else {
            tvIpcTitle.setVisibility(View.INVISIBLE);
        }
        mAdapterIpcMonitor.setDataAndRereshUI(list);
    }

    private void requestIpcDevList() {
        // The cached list is shown at once. The network request goes out only for a positive
        // community id.
        refreshIpcListView();
        long communityId = objUser.getSeleteCommunityid();
        if (communityId > 0) {
            MiLinkSuperApi.requestServicesGetIpcList(communityId);
        }
    }

    // MARK:*******************蓝牙相关***********************

    private final SDKCallback scanCallback = new SDKCallback() {
        @Override
        public void onSuccess(String json) {
            // A hit counts only while resumed and before any earlier hit. Scanning is stopped
            // first so no further callbacks arrive while the elevator screen opens.
            if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED
                    && !isWlScanSucceed) {
                onWlStopScan();
                onWlScanSuccess(json);
                LogUtils.d("旺龙--->蓝牙搜索成功--->json={}", json);
            }
        }

        @Override
        public void onFailed(String msg) {
            if (getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
                return;
            }
            LogUtils.d("旺龙--->蓝牙搜索失败--->msg={}", msg);
            // Any pending retry is removed before one is sent right away, so at most one
            // WL_BLUE_TOOTH retry is queued. Each failure therefore leads straight into a new
            // scan.
            if(mHandler != null){
                mHandler.removeMessages(WL_BLUE_TOOTH);
                mHandler.sendEmptyMessage(WL_BLUE_TOOTH);
            }
        }
    };

    /**
     * Read once when the fragment is created; it is null on devices without Bluetooth.
     */
    private final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    // 开始蓝牙
    private void onWlStartScan() {
        if (bluetoothAdapter == null) {
            LogUtils.d("该手机/设备不支持蓝牙");
            return;
        }
        if (isWlScanSucceed || !isSupportWLFunction || mWlDeviceList.size() <= 0) {
            return;
        }
        // With Bluetooth off, the user is asked to turn it on. On API 33 and later the system
        // enable screen is opened and the scan runs again on resume. On older versions, if
        // enable() returns true, the scan is retried after 2000 ms, giving the adapter time to
        // come up; this call itself returns without scanning.
        if (!bluetoothAdapter.isEnabled()) {
            showNormalDialog(getString(R.string.permiss_hint_LY_control), getString(R.string.dialog_sure), v -> {
                if (Build.VERSION.SDK_INT >= 31 && PermissionUtils.isDenied(mContext, Manifest.permission.BLUETOOTH_CONNECT)) {
                    DialogUtils.dismissNormalDialog();
                    requestPermission(Manifest.permission.BLUETOOTH_CONNECT, getString(R.string.permiss_hint_LY_control));
                    return;
                }
                if (Build.VERSION.SDK_INT >= 33) {
                    startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                } else if (bluetoothAdapter.enable()) {
                    mHandler.sendEmptyMessageDelayed(WL_BLUE_TOOTH, 2000);
                } else {
                    ToastUtils.showHintInBottomLong(getContext(), getString(R.string.permiss_hint_LY_control_fail));
                }
                DialogUtils.dismissNormalDialog();
            });
            return;
        }
        if (!isWlScanSucceed && isSupportWLFunction && mWlDeviceList.size() > 0) {
            LogUtils.d("旺龙--->进行蓝牙扫描");
            // The SDK manager is created lazily with the application context. stopScan then runs
            // before scan, so only one scan is ever active at a time.
            if (mISDKManager == null && getContext() != null) {
                mISDKManager = new SDKManagerImpl(getContext().getApplicationContext());
            }
            mISDKManager.stopScan();
            mISDKManager.scan(10, 5, mWlDeviceList, scanCallback);
        }
    }

    // 停止蓝牙
    private void onWlStopScan() {
        // Does nothing before the first scan has created the manager. A pending WL_BLUE_TOOTH
        // retry is also cancelled so the scan does not restart on its own.
        if (mISDKManager != null) {
            LogUtils.d("旺龙--->停止蓝牙扫描");
            mISDKManager.stopScan();
            if(mHandler != null){
                mHandler.removeMessages(WL_BLUE_TOOTH);
            }
        }
    }

    private void onWlScanSuccess(String json) {
        try {
            // Uses the same rule as the type 2 tile: only rooms with a tool for service 1002 and
            // service_auth "1" are passed on. With none, the hit is ignored.
            if (roomEntityList == null || roomEntityList.size() <= 0) {
                return;
            }
            List<ObjCommunityRoomEntity> listRoom = new ArrayList<>();
            for (ObjCommunityRoomEntity objCommunityRoomEntity : roomEntityList) {
                List<ObjCommunityToolEntity> list = SQLiteHelpers.getCommunityToolEntityAll(mContext, "" + objCommunityRoomEntity.getRoom_id());
                for (ObjCommunityToolEntity toolEntity : list) {
                    if (1002 == toolEntity.getService_id()
                            && toolEntity.getService_auth().equals("1")) {
                        listRoom.add(objCommunityRoomEntity);
                        break;
                    }
                }
            }
            // 没有权限
            if (listRoom.size() <= 0) {
                return;
            }
            // The SDK result must contain a "devUnique" key. If it is missing, getString throws
            // JSONException, which the catch below only prints.
            JSONObject wlData = new JSONObject(json);
            String devUnique = wlData.getString("devUnique");
            String standardValue = "";
            // The standard value is looked up by matching devUnique against the scanned list. For
            // example, MAC "A" with standard value 3 yields "3". With no match an empty string is
            // passed on.
            if (mWlDeviceList.size() > 0) {
                for (Device device : mWlDeviceList) {
                    if (devUnique.equals(device.getDevUnique())) {
                        standardValue = String.valueOf(device.getStandardValue());
                        break;
                    }
                }
            }
            WLCallElevatorActivity.gotoWLCallElevatorActivity(getContext(), standardValue, devUnique, String.valueOf(objCommunityListEntity.getCommunity_id())
                    , objCommunityListEntity.getCommunity_name(), listRoom, objCommunityListEntity.getUserKey());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // MARK:*******************蓝牙相关***********************

}
