/*
 * Shows and edits one device endpoint's detail settings: its name, its area, whether it is in the
 * user's collection, and links to the advanced and system setting screens. initData loads the
 * endpoint from the local database by the "endpointId" extra and fills the fields that
 * initViewData then shows, and initOnClick wires each row to a server request or a sub-screen.
 * Server requests go out through MiLinkSuperApi, and their results come back to the on* callbacks
 * registered in onResume. Those callbacks treat a code of 0 as success and copy the change into
 * objEnd, then save it to the database. A progress dialog is shown before each request and
 * dismissed in the matching callback.
 */
package com.pritatec.smartapp.home.envir.activity;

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
import com.pritatec.smartapp.widget.utils.BuildConfigUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.HomeControlMenuSelectArea;
import com.smarthome.mili.mihome.family.activity.HomeControlMenuSystemSetting;
import com.smarthome.mili.mihome.family.activity.InputDeviceName;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.family.db.entity.ObjSubDevice;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeControlMenuActivity_HJ extends BaseActivity implements HttpCallbackHelp.HttpCallbackSetComm, HttpCallbackHelp.HttpCallbackUpDevice, HttpCallbackHelp.HttpCallbackUploadArea, HttpCallbackHelp.HttpCallbackModifyEndPointName {

    @BindView(R.id.tv_control_menu_rename_hj)
    TextView tvControlMenuRenameHj;
    @BindView(R.id.ll_control_menu_rename_hj)
    LinearLayout llControlMenuRenameHj;
    @BindView(R.id.tv_control_menu_place_hj)
    TextView tvControlMenuPlaceHj;
    @BindView(R.id.ll_control_menu_place_hj)
    LinearLayout llControlMenuPlaceHj;
    @BindView(R.id.iv_control_menu_comDev_hj)
    ImageView ivControlMenuComDevHj;
    @BindView(R.id.ll_control_menu_comDev_hj)
    LinearLayout llControlMenuComDevHj;
    @BindView(R.id.tv_control_menu_comDev_hj)
    TextView tvControlMenuComDevHj;
    @BindView(R.id.ll_control_menu_hight_hj)
    LinearLayout llControlMenuHightHj;
    @BindView(R.id.tv_control_menu_hight_hintHj)
    TextView tvControlMenuHightHintHj;
    @BindView(R.id.ll_control_menu_system_hj)
    LinearLayout llControlMenuSystemHj;
    @BindView(R.id.tv_control_menu_sys_hintHj)
    TextView tvControlMenuSysHintHj;
    @BindView(R.id.tv_control_menu_remove_hj)
    TextView tvControlMenuRemoveHj;
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_stytle_normal)
    RelativeLayout titleStytleNormal;

    /**
     * Both ids come from the launching Intent in initData: deviceId selects the parent sub-device
     * and endpointId selects the endpoint row.
     */
    private String deviceId = "";
    private String endpointId = "";
    /**
     * Holds the name picked on the rename screen. initData sets it to the stored name and
     * onActivityResult replaces it, but it reaches objEnd and the database only when a later area
     * change succeeds.
     */
    private String upName = "DeviceName";
    private String areaPlace = "DeviceArea";
    private String name = "";
    /**
     * Local copy of the endpoint row; every successful callback edits it and writes it back with
     * insertOrUpdateEndpoint.
     */
    private ObjEndpoint objEnd;
    /**
     * Mirrors the endpoint's collection flag. It decides whether a tap sends an add or a remove
     * request, and it changes only when onAddCommon or onDelCommon reports 0.
     */
    private boolean inCom = true;
    /** 云端建立关系对象*/
    private CommonDeviceEntity CommDev = new  CommonDeviceEntity();
    /**云端建立关系对象List<CommonDeviceEntity> */
    private List<CommonDeviceEntity> listCommDev = new ArrayList<>();
    /** 云端建立关系对象*/
    private CommonObjEntity CommObj = new  CommonObjEntity();
    /**房间id*/
    private long roomId;
    /**区域id*/
    private long areaId;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_home_control_menu_hj);
        loadView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers on every resume with the shared HttpCallbackHelp instance so that server
        // results for collection, device, endpoint rename and area requests are delivered to the
        // callbacks below, also after the rename screen took them over.
        HttpCallbackHelp.getInstance().registHttpCallbackSetComm(this);
        HttpCallbackHelp.getInstance().registHttpCallbackUpDevice(this);
        HttpCallbackHelp.getInstance().registHttpCallbackModifyEndPointName(this);
        HttpCallbackHelp.getInstance().registHttpCallbackUploadArea(this);
    }

    @Override
    protected void initData() {
        deviceId = getIntent().getStringExtra("deviceId");
        endpointId = getIntent().getStringExtra("endpointId");
        objEnd = SQLiteHelpers.getEndpointOne(mContext, endpointId);
        // An endpoint missing from the database is replaced by an empty ObjEndpoint, so the reads
        // below and the later callbacks still have an object to work on.
        if (objEnd == null) {
            objEnd = new ObjEndpoint();
        }
        areaId = objEnd.getAreaid();
        roomId = objEnd.getRoomid();
        areaPlace = objEnd.getAreaname();
        name = objEnd.getName();
        inCom = strTobool(objEnd.getIs_collection());
        upName = name;
        // The request body is built once and reused for both add and remove: a one-item device
        // list with the endpoint's device id, its room id and a null comm uid.
        CommDev.setDevice_id(objEnd.getDevid());
        listCommDev.add(CommDev);
        CommObj.setRoom_uid(objEnd.getRoomid());
        CommObj.setDevice(listCommDev);
        CommObj.setComm_uid(null);
    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(getString(R.string.detial));
        tvControlMenuRenameHj.setText(name);
        tvControlMenuPlaceHj.setText(areaPlace);
        ivControlMenuComDevHj.setSelected(inCom);
        // The collection row and its label are hidden entirely when isApp4 is true.
        if (BuildConfigUtils.isApp4()) {
            llControlMenuComDevHj.setVisibility(View.GONE);
            tvControlMenuComDevHj.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initOnClick() {
        llControlMenuComDevHj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDoingDialog(getString(R.string.doingSubmit));
                // The request follows the current flag: a collected endpoint sends a remove,
                // otherwise an add is sent. The icon changes only once the server answer arrives.
                if (inCom) {
                    MiLinkSuperApi.requestProductDelCommon(CommObj);
                } else {
                    MiLinkSuperApi.requestProductAddCommon(CommObj);
                }
                LogUtils.d(TAG+"收藏提交", "CommDev="+CommDev+"=="+"CommObj=="+CommObj);
            }
        });
        titleBackBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        llControlMenuRenameHj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rename screen gets the current stored name, the endpoint id and the area id
                // as a string. It is started with request code 1091 so that its result is matched
                // in onActivityResult.
                ConcurrentHashMap map = new ConcurrentHashMap();
                map.put("name", name);
                map.put("endpointId", endpointId);
                map.put("areaId", areaId + "");
                goToActivity(InputDeviceName.class, map, 1091);
            }
        });
        llControlMenuPlaceHj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToActivity(HomeControlMenuSelectArea.class, "roomid", objEnd.getRoomid() + "", 12191);
            }
        });
        llControlMenuHightHj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToActivity(HomeControlMenuHighSetting_HJ.class, "deviceId", deviceId, "endpointId", endpointId);
            }
        });
        llControlMenuSystemHj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjSubDevice obj = SQLiteHelpers.getSubDeviceOne(mContext, deviceId);
                // A sub-device that exists and whose model id is not "010202" opens
                // HomeControlMenuSystemSetting; a missing sub-device, or that model, opens
                // HomeControlMenuSystemSetting_HJ.
                if (obj != null && !obj.getModelid().equals("010202")) {
                    goToActivity(HomeControlMenuSystemSetting.class, "deviceId", deviceId, "endpointId", endpointId);
                } else {
                    goToActivity(HomeControlMenuSystemSetting_HJ.class, "deviceId", deviceId, "endpointId", endpointId);
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A rename result only updates the label and upName; no request is sent here.
        if (requestCode == 1091 && resultCode == 1092 && data != null) {
            upName = data.getStringExtra("upName");
            tvControlMenuRenameHj.setText(upName);
        } else if (requestCode == 12191 && resultCode == 12192 && data != null) {
            areaPlace = data.getStringExtra("name");
            String idStr = data.getStringExtra("id");
            // A null or non-numeric id makes parseLong throw, so the toast is shown and no request
            // or dialog follows.
            try {
                areaId = Long.parseLong(idStr);
            } catch (Exception e) {
                showToastB(R.string.setFail);
                return;
            }
            showDoingDialog(getString(R.string.doingSubmit));
            // Area id 0 removes the endpoint from its area: id "0" sends
            // requestDeleteDeviceRoomArea with a one-item list holding endpointId. Any other id,
            // such as "42", sends requestModifyEndPointName with the pending upName and area 42.
            if (areaId == 0L) {
                List<String> list = new ArrayList<>();
                list.add(endpointId);
                MiLinkSuperApi.requestDeleteDeviceRoomArea(list);
            } else {
                MiLinkSuperApi.requestModifyEndPointName(endpointId, upName, areaId);
            }
            LogUtils.d("选中标签", "endpointId=" + endpointId + "areaId=" + areaId + "objEnd.getName()" + objEnd.getName());
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        // Code 503 is also posted by onDeleteUserDevice, so a successful device delete closes this
        // screen along with any other subscribers.
        if (event.getCode() == 503) {
            finish();
        }
    }

    /**
     * The empty callbacks satisfy the registered interfaces; this screen does nothing on those
     * results.
     */
    @Override
    public void onUploadAreaPhoto(int arg1) {

    }

    @Override
    public void onUpdateUserRoomAreaEndPoint(int arg1) {

    }

    @Override
    public void onDeleteUserDevice(int code) {
        LogUtils.d("删除云端设备", "arg1=" + code);
        if (code == 0) {
            // On success the device is first removed locally through DevHelp, then an event with
            // code 503 and the device id is posted.
            DevHelp.deleteDevice(mContext, deviceId);
            EventBus.getDefault().post(new EventMessage(deviceId, 503));
            dismissDoingDialog();
        } else {
            getErrorMessage(code);
            dismissDoingDialog();
        }
    }

    @Override
    public void onModifyDevice(int arg1) {

    }

    @Override
    public void onModifyEndPointName(int code) {
        LogUtils.d("修改设备的区域房间返回", "arg1=" + code);
        dismissDoingDialog();
        // On success both labels are refreshed, and the pending name and chosen area are written
        // into objEnd and saved. On failure objEnd and the database stay unchanged and
        // getErrorMessage handles the code.
        if (code == 0) {
            tvControlMenuPlaceHj.setText(areaPlace);
            tvControlMenuRenameHj.setText(upName);
            objEnd.setName(upName);
            objEnd.setAreaid(areaId);
            objEnd.setAreaname(areaPlace);
            SQLiteHelpers.insertOrUpdateEndpoint(mContext, objEnd);
        } else {
            getErrorMessage(code);
        }
    }

    @Override
    public void onDeleteDeviceRoomArea(int code) {
        LogUtils.d("修改设备的区域房间返回--默认区域", "arg1=" + code);
        // The 610 event is posted before the result is checked, so it goes out on failure as well
        // as on success.
        EventBus.getDefault().post(new EventMessage("添加设备到默认房间", 610));
        dismissDoingDialog();
        if (code == 0) {
            tvControlMenuPlaceHj.setText(areaPlace);
            tvControlMenuRenameHj.setText(upName);
            objEnd.setName(upName);
            objEnd.setAreaid(areaId);
            objEnd.setAreaname(areaPlace);
            SQLiteHelpers.insertOrUpdateEndpoint(mContext, objEnd);
        } else {
            getErrorMessage(code);
        }
    }

    @Override
    public void onDeleteDevice(int arg1) {

    }

    @Override
    public void onModifyUserRoomArea(int arg1) {

    }

    @Override
    public void onAddCommon(int code) {
        LogUtils.d("增加收藏", "arg1=" + code);
        dismissDoingDialog();
        if (code == 0) {
            inCom = true;
            ivControlMenuComDevHj.setSelected(true);
            // The flag is stored as a string built from boolToint, the same field initData reads
            // back through strTobool.
            objEnd.setIs_collection(boolToint(inCom)+"");
            SQLiteHelpers.insertOrUpdateEndpoint(mContext, objEnd);
        } else {
            getErrorMessage(code);
        }
    }

    @Override
    public void onDelCommon(int code) {
        LogUtils.d("删除收藏", "arg1=" + code);
        dismissDoingDialog();
        if (code == 0) {
            // Mirrors onAddCommon, with the flag cleared instead of set.
            inCom = false ;
            ivControlMenuComDevHj.setSelected(false);
            objEnd.setIs_collection(boolToint(inCom)+"");
            SQLiteHelpers.insertOrUpdateEndpoint(mContext, objEnd);
        } else {
            getErrorMessage(code);
        }
    }
}
