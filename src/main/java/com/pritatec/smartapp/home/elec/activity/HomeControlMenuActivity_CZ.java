/*
 * Shows and edits the settings of one socket-type endpoint, loaded from the local database by the
 * "deviceId" and "endpointId" extras. Each row starts a server request through MiLinkSuperApi, and
 * the matching HttpCallbackHelp callback handles the reply. When a reply succeeds, the callback
 * updates the shared fields, the views and the stored ObjEndpoint. initData must fill the fields
 * before initViewData shows them. Deleting the device sends an EventBus message with code 503, and
 * this screen closes when it receives that code.
 */
package com.pritatec.smartapp.home.elec.activity;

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
import com.pritatec.milink.https.entity.StatusEntity;
import com.pritatec.milink.thing.helper.SocketStatus;
import com.pritatec.smartapp.widget.utils.BuildConfigUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.HomeControlMenuSelectArea;
import com.smarthome.mili.mihome.family.activity.InputDeviceName;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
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

/**
 * Every callback below gets an int result code, where 0 means success; any other value goes to
 * getErrorMessage.
 */
public class HomeControlMenuActivity_CZ extends BaseActivity implements HttpCallbackHelp.HttpCallbackSetComm
        , HttpCallbackHelp.HttpCallbackUpDevice
        , HttpCallbackHelp.HttpCallbackUploadArea
        , HttpCallbackHelp.HttpCallbackModifyEndPointName
        , HttpCallbackHelp.HttpCallbackQueryUserDeviceStatus {


    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_stytle_normal)
    RelativeLayout titleStytleNormal;
    @BindView(R.id.tv_control_menu_rename_cz)
    TextView tvControlMenuRenameCz;
    @BindView(R.id.ll_control_menu_rename_cz)
    LinearLayout llControlMenuRenameCz;
    @BindView(R.id.tv_control_menu_place_cz)
    TextView tvControlMenuPlaceCz;
    @BindView(R.id.ll_control_menu_place_cz)
    LinearLayout llControlMenuPlaceCz;
    @BindView(R.id.iv_control_menu_comDev_cz)
    ImageView ivControlMenuComDevCz;
    @BindView(R.id.ll_control_menu_comDev_cz)
    LinearLayout llControlMenuComDevCz;
    @BindView(R.id.tv_control_menu_comDev_cz_hint)
    LinearLayout tvControlMenuComDevCzHint;
    @BindView(R.id.iv_control_menu_modele_cz)
    ImageView ivControlMenuModeleCz;
    @BindView(R.id.ll_control_menu_modele_cz)
    LinearLayout llControlMenuModeleCz;
    @BindView(R.id.tv_control_menu_hight_hintCz)
    TextView tvControlMenuHightHintCz;
    @BindView(R.id.ll_control_menu_system_cz)
    LinearLayout llControlMenuSystemCz;
    @BindView(R.id.tv_control_menu_sys_hintCz)
    TextView tvControlMenuSysHintCz;
    @BindView(R.id.tv_control_menu_remove_cz)
    TextView tvControlMenuRemoveCz;

    /**
     * Both ids come from the launching intent. endpointId keys the database lookup and the memory
     * and rename requests, while deviceId keys the status query and device deletion.
     */
    private String deviceId = "";
    private String endpointId = "";
    /**
     * Local record of the endpoint; the success callbacks write confirmed changes back into it and
     * save it with insertOrUpdateEndpoint.
     */
    private ObjEndpoint objEnd;
    /**
     * areaId is replaced as soon as an area is picked, before the server confirms, so the success
     * callbacks store whatever was last chosen.
     */
    private long areaId, roomId;
    private String name, areaName;
    private int type;

    /**
     * Memory-mode flag, set from the status query and flipped on each tap of the mode row.
     */
    private boolean isOn = false;
    /**
     * Favourite flag; it decides whether a tap on the favourites row sends a delete or an add
     * request.
     */
    private boolean inCom = true;
    /**
     * One request body, built once in initData and reused for both the add and the delete
     * favourite requests.
     */
    private CommonDeviceEntity CommDev = new CommonDeviceEntity();
    private List<CommonDeviceEntity> listCommDev = new ArrayList<>();
    private CommonObjEntity CommObj = new CommonObjEntity();

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_home_control_menu_cz);
        loadView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering on every resume routes the server replies to the callback methods of this
        // activity, also after the rename screen took them over.
        HttpCallbackHelp.getInstance().registHttpCallbackSetComm(this);
        HttpCallbackHelp.getInstance().registHttpCallbackUpDevice(this);
        HttpCallbackHelp.getInstance().registHttpCallbackModifyEndPointName(this);
        HttpCallbackHelp.getInstance().registHttpCallbackQueryUserDeviceStatus(this);
        HttpCallbackHelp.getInstance().registHttpCallbackUploadArea(this);
    }

    @Override
    protected void initData() {
        deviceId = getIntent().getStringExtra("deviceId");
        endpointId = getIntent().getStringExtra("endpointId");
        // If no stored endpoint matches, a toast is shown and every field after this keeps its
        // default value.
        objEnd = SQLiteHelpers.getEndpointOne(mContext, endpointId);
        if (objEnd == null) {
            showToastB(R.string.initException);
            return;
        }
        type = objEnd.getDevtype();
        // The status query is asynchronous; its reply in onQueryUserDeviceStatus sets the
        // memory-mode icon, and it reads type, which is set just above.
        MiLinkSuperApi.requestQueryUserDeviceStatus(deviceId);
        areaId = objEnd.getAreaid();
        roomId = objEnd.getRoomid();
        areaName = objEnd.getAreaname();
        name = objEnd.getName();
        // is_collection is stored as a string and turned back into a flag here; onAddCommon and
        // onDelCommon write it back as the text of boolToint.
        inCom = strTobool(objEnd.getIs_collection());

        // The favourite request holds a one-element device list with this device id, plus the room
        // id, and comm_uid is left null.
        CommDev.setDevice_id(objEnd.getDevid());
        listCommDev.add(CommDev);
        CommObj.setRoom_uid(objEnd.getRoomid());
        CommObj.setDevice(listCommDev);
        CommObj.setComm_uid(null);
    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(getString(R.string.detial));
        tvControlMenuRenameCz.setText(name);
        tvControlMenuPlaceCz.setText(areaName);
        ivControlMenuComDevCz.setSelected(inCom);
        // On builds where isApp4 is true, the favourites row and its hint are hidden, so no add or
        // remove favourite request can be sent from here.
        if (BuildConfigUtils.isApp4()){
            llControlMenuComDevCz.setVisibility(View.GONE);
            tvControlMenuComDevCzHint.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initOnClick() {
        llControlMenuComDevCz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog stays open until onAddCommon or onDelCommon dismisses it.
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
                finish();
            }
        });
        llControlMenuRenameCz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rename screen gets the current name, endpoint and area. Its reply comes back
                // in onActivityResult under request code 1091.
                ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
                params.put("name", name);
                params.put("endpointId", endpointId);
                params.put("areaId", "" + areaId);
                goToActivity(InputDeviceName.class, params, 1091);
            }
        });
        llControlMenuPlaceCz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The area picker gets the room id, and its choice comes back under request code
                // 12191.
                if (objEnd == null) {
                    showToastB(R.string.initException);
                    return;
                }
                goToActivity(HomeControlMenuSelectArea.class, "roomid", "" + objEnd.getRoomid(), 12191);
            }
        });
        tvControlMenuRemoveCz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion asks for confirmation first. The server reply is handled in
                // onDeleteUserDevice.
                showNormalDialog(getString(R.string.deleteHint), getString(R.string.Sure), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogUtils.d("请求删除", "deviceId=" + deviceId);
                        showDoingDialog(getString(R.string.doingDelete));
                        MiLinkSuperApi.requestDeleteUserDevice(deviceId);
                    }
                });

            }
        });
        llControlMenuModeleCz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips before the call. A return of 0 counts as accepted and the icon
                // then follows the new value; any other return restores the flag and shows a
                // failure toast.
                isOn = !isOn;
                int result = MiLinkSuperApi.requestSocketMemory(endpointId, isOn);
                LogUtils.d("启用记忆模式", "a=" + result + "     isOn=" + isOn+"       endpointId="+endpointId);
                if (result != 0) {
                    isOn = !isOn;
                    showToastB(R.string.setFail);
                } else {
                    ivControlMenuModeleCz.setSelected(isOn);
                }
            }
        });
        llControlMenuSystemCz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToActivity(HomeControlMenuSystemSetting_CZ.class,
                        "deviceId", deviceId,
                        "endpointId", endpointId);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair 1091 and 1092 means a rename was confirmed. The new name is shown and kept
        // in the field, but nothing is sent to the server from here.
        if (requestCode == 1091 && resultCode == 1092 && data != null) {
            String newName = data.getStringExtra("upName");
            name = newName;
            tvControlMenuRenameCz.setText(newName);
        } else if (requestCode == 12191 && resultCode == 12192 && data != null) {
            areaName = data.getStringExtra("name");
            String id = data.getStringExtra("id");
            // A non-numeric id ends the handling with a failure toast, before any dialog opens or
            // any request is sent.
            try {
                areaId = Long.parseLong(id);
            } catch (Exception e) {
                showToastB(R.string.setFail);
                return;
            }

            showDoingDialog(getString(R.string.doingSubmit));
            // An area id of 0 takes the endpoint out of its area through a one-item endpoint list.
            // For example, id "0" goes down this branch and id "15" sends the modify request.
            if (areaId == 0) {
                List<String> listSrcEndpointId = new ArrayList<>();
                listSrcEndpointId.add(endpointId);
                MiLinkSuperApi.requestDeleteDeviceRoomArea(listSrcEndpointId);
            } else {
                // The pending name is sent together with the new area. The reply comes back in
                // onModifyEndPointName.
                MiLinkSuperApi.requestModifyEndPointName(endpointId, name, areaId);
            }
            LogUtils.d("选中标签", "endpointId=" + endpointId + "areaId=" + areaId + "objEnd.getName()" + objEnd.getName());
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage message) {
        super.onEventMainThread(message);
        // Code 503 is what onDeleteUserDevice posts, so a successful delete closes this screen
        // along with any other subscriber that closes on that code.
        if (message.getCode() == 503) {
            finish();
        }
    }

    @Override
    public void onUploadAreaPhoto(int arg1) {

    }

    @Override
    public void onDeleteUserDevice(int code) {
        LogUtils.d("删除云端设备", "arg1=" + code);
        // On success the device is removed locally first. Then the dialog closes, and the 503
        // message is broadcast with the device id.
        if (code == 0) {
            DevHelp.deleteDevice(mContext, deviceId);
            dismissDoingDialog();
            EventBus.getDefault().post(new EventMessage(deviceId, 503));
        } else {
            getErrorMessage(code);
            dismissDoingDialog();
        }
    }

    @Override
    public void onModifyUserRoomArea(int arg1) {

    }

    @Override
    public void onUpdateUserRoomAreaEndPoint(int arg1) {

    }

    @Override
    public void onModifyEndPointName(int code) {
        LogUtils.d("修改设备的区域房间返回", "arg1=" + code);
        dismissDoingDialog();
        // Only a success reply shows the pending name and area and saves them into the stored
        // endpoint.
        if (code == 0) {
            tvControlMenuPlaceCz.setText(areaName);
            tvControlMenuRenameCz.setText(name);
            objEnd.setName(name);
            objEnd.setAreaid(areaId);
            objEnd.setAreaname(areaName);
            SQLiteHelpers.insertOrUpdateEndpoint(mContext, objEnd);
        } else {
            getErrorMessage(code);
        }

    }

    @Override
    public void onAddCommon(int code) {
        dismissDoingDialog();
        if (code == 0) {
            // The favourite flag, the icon and the stored is_collection value change only after
            // the server confirms.
            inCom = true;
            ivControlMenuComDevCz.setSelected(true);
            objEnd.setIs_collection(""+boolToint(inCom));
            SQLiteHelpers.insertOrUpdateEndpoint(mContext,objEnd);
        } else {
            getErrorMessage(code);
        }
    }

    @Override
    public void onDelCommon(int code) {
        dismissDoingDialog();
        if (code == 0) {
            inCom = false;
            ivControlMenuComDevCz.setSelected(false);
            objEnd.setIs_collection(""+boolToint(inCom));
            SQLiteHelpers.insertOrUpdateEndpoint(mContext,objEnd);
        } else {
            getErrorMessage(code);
        }
    }

    @Override
    public void onQueryUserDeviceStatus(int code, StatusEntity entity) {
        // A failed query leaves isOn and the icon untouched.
        if (code != 0) {
            getErrorMessage(code);
            return;
        }
        String value = "";
        if (entity != null) {
            value = entity.getValue();
        }
        LogUtils.d(TAG+"记忆模式初始化请求", "arg1=" + code + "   value=" + value + "   type=" + type);
        // Only device type 31 is read as a socket status. When the memory setting is missing from
        // the status, the flag falls back to false.
        if (31 == type) {
            SocketStatus status = new SocketStatus();
            status.setStatus(value);
            if (status.isEnabledMemory( ) != null) {
                isOn = status.isEnabledMemory();
            } else {
                isOn = false;
            }
            ivControlMenuModeleCz.setSelected(isOn);
        }
    }

    @Override
    public void onModifyDevice(int arg1) {

    }

    @Override
    public void onDeleteDevice(int arg1) {

    }

    @Override
    public void onDeleteDeviceRoomArea(int code) {
        LogUtils.d("修改设备的区域房间返回", "arg1=" + code);
        // The 610 message is posted before the result is checked, so it goes out whether the area
        // removal succeeded or failed.
        EventBus.getDefault().post(new EventMessage("添加设备到默认房间", 610));
        dismissDoingDialog();
        if (code == 0) {
            tvControlMenuPlaceCz.setText(areaName);
            tvControlMenuRenameCz.setText(name);

            objEnd.setName(name);
            objEnd.setAreaid(areaId);
            objEnd.setAreaname(areaName);
            SQLiteHelpers.insertOrUpdateEndpoint(mContext, objEnd);
        } else {
            getErrorMessage(code);
        }
    }
}
