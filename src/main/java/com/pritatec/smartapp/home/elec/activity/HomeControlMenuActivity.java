/*
 * Shows and edits the detail settings of one device endpoint: name, room, favourite flag, system
 * settings and, for infrared learning devices, the learning entry and device type. initData loads
 * the endpoint row from the local database by the endpoint id passed in the intent. initViewData
 * and initOnClick then fill and wire the screen. Edits go out as MiLinkSuperApi requests. Their
 * replies come back through the HttpCallbackHelp interfaces, which are registered in onResume. On
 * success each reply updates the shared objEnd and writes it back with SQLiteHelpers. Sub-screens
 * are reached with request codes and answered in onActivityResult, and EventBus messages close the
 * screen or dismiss the loading dialog.
 */
package com.pritatec.smartapp.home.elec.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.CommonDeviceEntity;
import com.pritatec.milink.https.entity.CommonObjEntity;
import com.pritatec.smartapp.home.elec.activity.study.HomeAirStudyActivity;
import com.pritatec.smartapp.home.elec.activity.study.HomeFloorStudyActivity;
import com.pritatec.smartapp.home.elec.activity.study.HomeFreshAirStudyActivity;
import com.pritatec.smartapp.home.elec.activity.study.HomeRemoteStudyActivity;
import com.pritatec.smartapp.home.elec.activity.study.HomeTVStudyActivity;
import com.pritatec.smartapp.widget.utils.BuildConfigUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.HomeControlMenuSelectArea;
import com.smarthome.mili.mihome.family.activity.HomeControlMenuSystemSetting;
import com.smarthome.mili.mihome.family.activity.InputDeviceName;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.bean.EventSubscribe;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeControlMenuActivity extends BaseActivity
        implements HttpCallbackHelp.HttpCallbackSetComm, HttpCallbackHelp.HttpCallbackUpDevice, HttpCallbackHelp.HttpCallbackUploadArea, HttpCallbackHelp.HttpCallbackModifyEndPointName {

    /**
     * Intent extra keys; ENDPOINT_ID is also the map key handed to the rename screen, and
     * DEVICE_FID the key handed to system settings.
     */
    private static final String ENDPOINT_ID = "endpointId";
    private static final String DEVICE_FID = "deviceId";
    private static final String IS_INFRARED_STUDY = "is_infrared_study";

    /**
     * Shared by callers launching this screen and by the device-type picker started here; a
     * RESULT_OK from the picker is passed up to the caller before this screen finishes.
     */
    public static final int DEVICE_TYPE_REQUEST_CODE = 2000;

    /**
     * Opens the learning screen that matches the endpoint's device type; it stays null for types
     * initInfraredStudyInfo does not handle, so tapping the learning row then does nothing.
     */
    private Runnable irRunnable;

    /**
     * @param endpointId 设备的endpoint
     * @param devType    601 为红外学习设备
     */
    public static void gotoHomeControlMenuActivity(Activity activity, String deviceId ,String endpointId, int devType) {
        // With a null activity nothing is started and the call returns silently.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, HomeControlMenuActivity.class);
        intent.putExtra(DEVICE_FID, deviceId);
        intent.putExtra(ENDPOINT_ID, endpointId);
        // Only devType 601 sets the flag; for example 40 gives false, so the learning rows stay
        // hidden.
        boolean isStudyInfrared = devType == 601;
        intent.putExtra(IS_INFRARED_STUDY, isStudyInfrared);//是否为红外学习设备
        activity.startActivityForResult(intent, DEVICE_TYPE_REQUEST_CODE);
    }

    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_stytle_normal)
    RelativeLayout titleStytleNormal;

    @BindView(R.id.ll_control_menu_rename)
    LinearLayout llControlMenuRename;
    @BindView(R.id.tv_control_menu_rename)
    TextView tvControlMenuRename;
    @BindView(R.id.ll_control_menu_place)
    LinearLayout llControlMenuPlace;
    @BindView(R.id.tv_control_menu_place)
    TextView tvControlMenuPlace;
    @BindView(R.id.ll_control_menu_hight)
    LinearLayout llControlMenuHight;
    @BindView(R.id.tv_control_menu_hightHint)
    TextView tvControlMenuHightHint;
    @BindView(R.id.ll_control_menu_id)
    LinearLayout llControlMenuId;
    @BindView(R.id.tv_control_menu_id)
    TextView tvControlMenuId;
    @BindView(R.id.ll_control_menu_up)
    LinearLayout llControlMenuUp;
    @BindView(R.id.ll_control_menu_sts)
    LinearLayout llControlMenuSts;
    @BindView(R.id.tv_control_menu_sts)
    TextView tvControlMenuSts;
    @BindView(R.id.ll_control_menu_comDev)
    LinearLayout llControlMenuComDev;
    @BindView(R.id.iv_control_menu_comDev)
    ImageView ivControlMenuComDev;
    @BindView(R.id.tv_control_menu_comDev_hint)
    TextView tvControlMenuComDevHint;
    @BindView(R.id.ll_control_menu_system)
    LinearLayout llControlMenuSystem;

    @BindView(R.id.tv_control_menu_add)
    TextView tvControlMenuAdd;
    @BindView(R.id.tv_control_menu_remove)
    TextView tvControlMenuRemove;
    @BindView(R.id.ll_control_study_infrared)
    LinearLayout llControlStudyInfrared;//红外学习
    @BindView(com.horcrux.svg.R.id.tv_device_type)
    TextView tvDeviceType;
    @BindView(R.id.ll_device_type)
    LinearLayout llDeviceType;
    @BindView(R.id.view_device_type)
    View viewDeviceType;

    ArrayList<HashMap<String, Object>> listTag = new ArrayList<>();

    private String deviceId = "";
    private String endpointId = "";
    private long areaId;
    private String areaName = "";
    private String name = "";
    private boolean inCom = true;
    /**
     * CommDev, listCommDev and CommObj form the single-device request body for adding or removing
     * the favourite; initData fills them once.
     */
    private CommonDeviceEntity CommDev = new CommonDeviceEntity();
    private List<CommonDeviceEntity> listCommDev = new ArrayList<>();
    private CommonObjEntity CommObj = new CommonObjEntity();

    private ObjEndpoint objEnd;
    private int type;


    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_home_control_menu);

        loadView();
    }

    @Override
    protected void initData() {

        // Either extra may be absent, which leaves these fields null even though they start as
        // empty strings.
        deviceId = getIntent().getStringExtra(DEVICE_FID);
        endpointId = getIntent().getStringExtra(ENDPOINT_ID);

        objEnd = SQLiteHelpers.getEndpointOne(mContext, endpointId);
        // An endpoint missing from the database is replaced by a blank ObjEndpoint so the getters
        // below and later callbacks never dereference null.
        if (objEnd == null) {
            objEnd = new ObjEndpoint();
        }
        type = objEnd.getDevtype();

        LogUtils.d(TAG + "接受数据", "   deviceId=" + deviceId + "   endpointId=" + endpointId + "  type=" + type);

        areaId = objEnd.getAreaid();
        name = objEnd.getName();
        // inCom mirrors the stored is_collection value and decides whether the favourite click
        // removes or adds.
        inCom = strTobool(objEnd.getIs_collection());

        areaName = objEnd.getAreaname();

        CommDev.setDevice_id(objEnd.getDevid());
        listCommDev.add(CommDev);
        CommObj.setRoom_uid(objEnd.getRoomid());
        CommObj.setDevice(listCommDev);
        // A null comm_uid is sent with every favourite request built from this object.
        CommObj.setComm_uid(null);

    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(getString(R.string.detial));
        tvControlMenuRename.setText(name);
        tvControlMenuPlace.setText(areaName);
        tvControlMenuId.setText(endpointId);

        ivControlMenuComDev.setSelected(inCom);

        // Every branch hides the height row and its hint; case 24 falls into default, so the
        // outcome is the same for any type.
        switch (type) {
            case 20:
            case 21:
                llControlMenuHight.setVisibility(View.GONE);
                tvControlMenuHightHint.setVisibility(View.GONE);
                break;
            case 24:
                llControlMenuHight.setVisibility(View.GONE);
                tvControlMenuHightHint.setVisibility(View.GONE);
            default:
                llControlMenuHight.setVisibility(View.GONE);
                tvControlMenuHightHint.setVisibility(View.GONE);
                break;
        }

        // In the isApp4 build the favourite row and its hint are hidden, so the favourite toggle
        // cannot be reached there.
        if (BuildConfigUtils.isApp4()) {
            llControlMenuComDev.setVisibility(View.GONE);
            tvControlMenuComDevHint.setVisibility(View.GONE);
        }

        if (getIntent().getBooleanExtra(IS_INFRARED_STUDY, false)) {//是红外学习设备
            // The dialog stays up until an EventSubscribe whose first status key is "610" arrives;
            // a non-zero request result means no reply is awaited, so it is dismissed at once.
            showDoingDialog(getString(R.string.doingLoding));
            int result = MiLinkSuperApi.requestInfraredReadAddr(objEnd.getFid());
            com.pritatec.smartapp.widget.utils.LogUtils.d("MiLinkSuperApi.requestInfraredReadAddr：" + result);
            if (result != 0) {
                dismissDoingDialog();
            }

            llControlStudyInfrared.setVisibility(View.VISIBLE);//显示红外学习入口
            viewDeviceType.setVisibility(View.VISIBLE);
            llDeviceType.setVisibility(View.VISIBLE);//显示红外学习设备类型

            // Must run after objEnd is loaded, since it reads the device type to pick the label
            // and irRunnable.
            initInfraredStudyInfo();
        }
    }

    @Override
    protected void initOnClick() {

        llControlMenuComDev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed by onAddCommon or onDelCommon, which also flip inCom; inCom
                // is not changed here, so repeated taps before a reply send the same request
                // again.
                showDoingDialog(getString(R.string.doingSubmit));
                if (inCom) {
                    MiLinkSuperApi.requestProductDelCommon(CommObj);
                } else {
                    MiLinkSuperApi.requestProductAddCommon(CommObj);
                }
            }
        });

        titleBackBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeControlMenuActivity.this.finish();
            }
        });

        llControlMenuRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
                map.put("name", name);
                map.put(ENDPOINT_ID, endpointId);
                map.put("areaId", areaId + "");
                // Request 1091 pairs with result code 1092 and an "upName" extra in
                // onActivityResult.
                goToActivity(InputDeviceName.class, map, 1091);
            }
        });
        llControlMenuPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request 12191 pairs with result code 12192 and "name" and "id" extras in
                // onActivityResult.
                goToActivity(HomeControlMenuSelectArea.class, "roomid", objEnd.getRoomid() + "", 12191);
            }
        });
        llControlMenuHight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        llControlMenuSystem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
                map.put(DEVICE_FID, deviceId);
                goToActivity(HomeControlMenuSystemSetting.class, map);
            }
        });

        //红外学习
        llControlStudyInfrared.setOnClickListener(view -> {
            if (irRunnable != null) {
                irRunnable.run();
            }
        });
        //更改设备类型
        llDeviceType.setOnClickListener(view -> {
            // The picker receives the current type and endpoint id; its RESULT_OK is handled under
            // DEVICE_TYPE_REQUEST_CODE.
            Intent intent = HomeDevTypeSelectActivity.newIntent(HomeControlMenuActivity.this, objEnd.getDevtype(), endpointId);
            startActivityForResult(intent, DEVICE_TYPE_REQUEST_CODE);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering on every resume makes this screen the receiver of the device, favourite,
        // name and area replies while it is in front.
        HttpCallbackHelp.getInstance().registHttpCallbackSetComm(this);
        HttpCallbackHelp.getInstance().registHttpCallbackUpDevice(this);
        HttpCallbackHelp.getInstance().registHttpCallbackModifyEndPointName(this);
        HttpCallbackHelp.getInstance().registHttpCallbackUploadArea(this);
    }

    private void initInfraredStudyInfo() {
        // Only types 40, 41, 53, 54 and 60 get a label and a learning target; any other type
        // leaves the type text unchanged and irRunnable null.
        switch (objEnd.getDevtype()) {
            case 40:
                tvDeviceType.setText(R.string.DeviceType_40);
                irRunnable = () -> HomeAirStudyActivity.gotoHomeAirControlStudy(HomeControlMenuActivity.this, endpointId);
                break;
            case 41:
                tvDeviceType.setText(R.string.DeviceType_41);
                irRunnable = () -> HomeTVStudyActivity.gotoHomeTVStudy(HomeControlMenuActivity.this, endpointId);
                break;
            case 53:
                tvDeviceType.setText(R.string.DeviceType_53);
                irRunnable = () -> HomeFreshAirStudyActivity.gotoHomeFreshAirStudyActivity(HomeControlMenuActivity.this, endpointId);
                break;
            case 54:
                tvDeviceType.setText(R.string.DeviceType_54);
                irRunnable = () -> HomeFloorStudyActivity.gotoHomeFloorStudyActivity(HomeControlMenuActivity.this, endpointId);
                break;
            case 60:
                tvDeviceType.setText(R.string.DeviceType_60);
                irRunnable = () -> HomeRemoteStudyActivity.gotoHomeRemoteControlStudy(HomeControlMenuActivity.this, endpointId);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1091 && resultCode == 1092) {
            if (data != null) {
                name = data.getStringExtra("upName");
                tvControlMenuRename.setText(name);
                // Other subscribers are told about the new name with code 801; the name was
                // already saved by the rename screen, so nothing is sent from here.
                EventBus.getDefault().post(new EventMessage("", 801));
            }
        } else if (requestCode == 12191 && resultCode == 12192) {
            if (data != null) {
                // areaName is overwritten before the id is checked, so it keeps the picked name
                // even when the code below returns early.
                areaName = data.getStringExtra("name");

                String areaIdText = data.getStringExtra("id");
                // The id text must parse as a long; a null or non-numeric id throws and lands in
                // the catch. For example, with areaId 5, "5" returns without a request, "0" takes
                // the default-room branch, and "abc" shows the failure toast.
                try {
                    Long aid = Long.parseLong(areaIdText);
                    if (areaId == aid) {
                        return;
                    }
                    areaId = aid;
                } catch (Exception e) {
                    showToastB(R.string.setFail);
                    return;
                }

                showDoingDialog(getString(R.string.doingSubmit));
                // Area 0 means the default room: the endpoint is removed from its room and the
                // reply arrives in onDeleteDeviceRoomArea. Any other id re-sends the current name
                // with the new area, and the reply arrives in onModifyEndPointName.
                if (areaId == 0) {//还原至默认房间
                    List<String> listSrcEndpointId = new ArrayList<>();
                    listSrcEndpointId.add(endpointId);
                    MiLinkSuperApi.requestDeleteDeviceRoomArea(listSrcEndpointId);
                } else {//修改设备所在房间
                    MiLinkSuperApi.requestModifyEndPointName(endpointId, name, areaId);
                }

                LogUtils.d("选中标签", "endpointId=" + endpointId + "areaId=" + areaId + "objEnd.getName()" + objEnd.getName());
            }
        } else if (requestCode == DEVICE_TYPE_REQUEST_CODE) {//更改设备类型返回
            // Any other result code from the picker leaves this screen open and unchanged.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        // Code 503 is also posted by onDeleteUserDevice, so a deleted device closes this screen
        // along with any other subscriber to that code.
        if (event.getCode() == 503) {
            finish();
        }

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventSubscribe event) {
        super.onEventMainThread(event);
        //收到红外学习信息的回复后关闭加载框
        if (event != null
                && event.getArg1() != null && event.getArg1().size() > 0
                && "610".equals(event.getArg1().get(0).getKey())) {
            dismissDoingDialog();
        }
    }

    @Override
    public void onDeleteUserDevice(final int result) {
        LogUtils.d("删除云端设备", "arg1=" + result);
        // On success the local copy is deleted before code 503 is broadcast, so subscribers never
        // find the device still cached.
        if (result == 0) {

            //删除本地缓存的该设备
            DevHelp.deleteDevice(mContext, deviceId);

            dismissDoingDialog();
            EventBus.getDefault().post(new EventMessage(deviceId, 503));
        } else {
            getErrorMessage(result);
            dismissDoingDialog();
        }
    }

    @Override
    public void onDeleteDeviceRoomArea(final int result) {
        LogUtils.d("修改设备的区域房间返回", "arg1=" + result);
        // The 610 event is posted whatever the result, before success is checked.
        EventBus.getDefault().post(new EventMessage("添加设备到默认房间", 610));
        dismissDoingDialog();
        // On success the cached row takes the pending name, area name and area id, so the list
        // screens read the new room from the database.
        if (result == 0) {
            tvControlMenuPlace.setText(areaName);
            tvControlMenuRename.setText(name);

            objEnd.setName(name);
            objEnd.setAreaname(areaName);
            objEnd.setAreaid(areaId);
            SQLiteHelpers.insertOrUpdateEndpoint(mContext, objEnd);

        } else {
            getErrorMessage(result);
        }

    }


    @Override
    public void onDeleteDevice(int resultCall) {

    }

    @Override
    public void onModifyUserRoomArea(int resultCall) {

    }

    @Override
    public void onModifyDevice(int resultCall) {

    }

    @Override
    public void onUploadAreaPhoto(int resultCall) {

    }

    @Override
    public void onUpdateUserRoomAreaEndPoint(int resultCall) {

    }

    @Override
    public void onModifyEndPointName(int resultCall) {
        LogUtils.d("修改设备的区域房间返回", "arg1=" + resultCall);
        dismissDoingDialog();
        // Same success path as onDeleteDeviceRoomArea without the event: the screen and the
        // database row take the edited name and area together.
        if (resultCall == 0) {
            tvControlMenuPlace.setText(areaName);
            tvControlMenuRename.setText(name);

            objEnd.setName(name);
            objEnd.setAreaname(areaName);
            objEnd.setAreaid(areaId);
            SQLiteHelpers.insertOrUpdateEndpoint(mContext, objEnd);

        } else {
            getErrorMessage(resultCall);
        }
    }

    @Override
    public void onAddCommon(int resultCall) {
        dismissDoingDialog();
        if (resultCall == 0) {
            inCom = true;
            ivControlMenuComDev.setSelected(inCom);
            // is_collection is stored as the string form of boolToint, and initData reads it back
            // with strTobool on the next visit.
            objEnd.setIs_collection(boolToint(inCom) + "");
            SQLiteHelpers.insertOrUpdateEndpoint(mContext, objEnd);
        } else {
            getErrorMessage(resultCall);
        }
    }

    @Override
    public void onDelCommon(int resultCall) {
        dismissDoingDialog();
        if (resultCall == 0) {
            inCom = false;
            ivControlMenuComDev.setSelected(inCom);
            // Mirrors onAddCommon with inCom false, keeping the icon, field and database row in
            // agreement.
            objEnd.setIs_collection(boolToint(inCom) + "");
            SQLiteHelpers.insertOrUpdateEndpoint(mContext, objEnd);
        } else {
            getErrorMessage(resultCall);
        }
    }
}
