/*
 * Shows the devices of one room so the user can choose which ones belong to a scene, and sends
 * each choice to the server as an add or delete of a scene action. initData loads devices from the
 * local database and drops excluded types. It marks devices already listed in
 * SceneDevManager.listDev as selected, then groups the same ObjDevice objects both by category and
 * by area for the expandable list. Row events from the adapter (EventObjDev) start requests
 * through MiLinkSuperApi. The results come back through the HttpCallbackSceneAction methods, which
 * use pendingDevid to find the affected row. Subscription and message events queue message 257, which
 * copies fresh device values from the database and resubmits selected devices.
 */
package com.smarthome.mili.mihome.family.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.ActionObjEntity;
import com.pritatec.milink.https.entity.SceneEntity;
import com.pritatec.milink.thing.entities.AirCtrlArgs;
import com.pritatec.milink.thing.entities.BgmCtrlArgs;
import com.pritatec.milink.thing.entities.FloorHeatingArgs;
import com.pritatec.milink.thing.entities.FreshAirArgs;
import com.pritatec.milink.thing.enums.IRCode;
import com.pritatec.milink.thing.helper.ElecStatus;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.Adapter_BEL_SceneDevSelect;
import com.smarthome.mili.mihome.family.bean.ActionObjEntityCtrl;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.bean.EventObjDev;
import com.smarthome.mili.mihome.family.bean.EventSceneAction;
import com.smarthome.mili.mihome.family.bean.EventSubscribe;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.bean.ObjSceneDev;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.family.db.entity.ObjScene;
import com.smarthome.mili.mihome.family.object.SortHelpClass_ObjSceneDev;
import com.smarthome.mili.mihome.family.utils.NotifyHandler;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.family.utils.helputils.SceneHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 情景设备选择
 */

public class SceneDevSelect extends BaseActivity implements HttpCallbackHelp.HttpCallbackSceneAction, Handler.Callback {
    /**
     * Scene loaded in initData and turned into the SceneEntity for every add or delete request;
     * when that conversion gives null, requests fall back to an entity holding only sceneId and
     * roomId.
     */
    private ObjScene objscene = null;
    @BindView(R.id.iv_sceneDevSelect_back)
    ImageView ivSceneDevSelectBack;
    @BindView(R.id.tv_sceneDevSelect_area)
    TextView tvSceneDevSelectArea;
    @BindView(R.id.tv_sceneDevSelect_dev)
    TextView tvSceneDevSelectDev;
    @BindView(R.id.elv_sceneDevSelect_list)
    ExpandableListView elvSceneDevSelectList;
    private Adapter_BEL_SceneDevSelect adaptDevice;
    /**
     * Parsed from the "sceneId" string extra in initData; Long.parseLong throws if the extra is
     * missing or not numeric, and the same holds for roomId.
     */
    private long sceneId = 0;
    private long roomId = 0;
    /**
     * Devid of the most recent add or delete request. The result callbacks match it against
     * listDev and then reset it to "", so only one request is tracked at a time: a second request
     * sent before the first callback replaces it.
     */
    private String pendingDevid = "";

    @BindView(R.id.tv_sceneDevSelect_edit)
    TextView tvSceneDevSelectEdit;
    /**
     * Group objects here and in listDevArea hold the same ObjDevice instances as listDev, so a
     * change to a device's selection or value shows in both groupings.
     */
    private List<ObjSceneDev> listDevType = new ArrayList<ObjSceneDev>();// 按照设备类型分组
    private List<ObjSceneDev> listDevArea = new ArrayList<ObjSceneDev>();// 按照区域分组
    /**
     * Filtered device list that owns the ObjDevice instances; selection, value and ctrl updates
     * are all made on these objects.
     */
    private List<ObjDevice> listDev = new ArrayList<ObjDevice>();
    private NotifyHandler mHandler;
    /**
     * Last EventSubscribe whose device list was non-empty; handleMessage passes it to
     * isSelectCallBack. Nothing in this class sets it back to null, so a later message 257 from an
     * EventMessage with code 800 re-runs it.
     */
    private EventSubscribe sub = null;
    /**
     * Set after any successful add or delete; the back icon returns result 12801 only when this is
     * true.
     */
    private boolean isRefresh = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_scene_dev_select);
        // The handler is created and given this activity as its callback before loadView, so
        // message 257 is routed to handleMessage.
        mHandler = new NotifyHandler();
        mHandler.setHandlerCallback(this);
        loadView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering on every resume routes the scene action results (onAddUserSceneAction,
        // onDelUserSceneAction) to this instance.
        HttpCallbackHelp.getInstance().registHttpCallbackSceneAction(this);

    }

    @Override
    protected void initData() {
        roomId = Long.parseLong(getIntent().getStringExtra("roomId"));
        sceneId = Long.parseLong(getIntent().getStringExtra("sceneId"));
        listDev = SQLiteHelpers.getObjDevice(mContext, roomId, "",-1);
        objscene = SQLiteHelpers.getSceneForRoomIdAndId(mContext, roomId, sceneId);
        // Removes excluded devices in place. The i-- after a removal makes the loop look again at
        // the index that the next element has just shifted into; for example, if elements 2 and 3
        // are both excluded, removing 2 moves the old element 3 to index 2, and i-- followed by
        // i++ checks index 2 again.
        for (int i = 0; i < listDev.size(); i++) {
            ObjDevice objDevice = listDev.get(i);
            String categoryType = objDevice.getCategoryType();
            int devtype = objDevice.getDevtype();
            if (categoryType.equals("8") || categoryType.equals("9") ||devtype == 31 || devtype == 2 || objDevice.getDeviceTypeNum() == 4) {
                listDev.remove(i);
                i--;
            }
        }
        // Collects the devids already in the scene's device list so that matching rows start
        // selected; contains is a linear scan, so the cost grows with both list sizes.
        List<String> listAll = new ArrayList<String>();
        for (int i = 0; i < SceneDevManager.listDev.size(); i++) {
            ObjDevice objDevice = SceneDevManager.listDev.get(i);
            listAll.add(objDevice.getDevid());
        }
        for (int i = 0; i < listDev.size(); i++) {
            ObjDevice objDevice = listDev.get(i);
            if (listAll.contains(objDevice.getDevid())) {
                listDev.get(i).setSelect(true);
            }
        }
        // Each device goes into both groupings at once, so switching tabs later needs no rebuild.
        for (int i = 0; i < listDev.size(); i++) {
            ObjDevice objDevice = listDev.get(i);
            String categoryType = objDevice.getCategoryType();
            String devTypeName = DevHelp.getCategoryNameForId(mContext, categoryType);
            long areaId = objDevice.getAreaid();
            String areaName = objDevice.getAreaname();
            initDevTypeData(categoryType, devTypeName, objDevice);
            initDevAreaData(areaId, areaName, objDevice);
        }
        // The two groupings are sorted with different SortHelpClass_ObjSceneDev mode arguments, 1
        // for areas and 2 for categories.
        Collections.sort(listDevArea, new SortHelpClass_ObjSceneDev(1));
        Collections.sort(listDevType, new SortHelpClass_ObjSceneDev(2));
    }

    @Override
    protected void initViewData() {
        // The adapter starts on the category grouping, which matches the bold, selected device tab
        // set just below.
        adaptDevice = new Adapter_BEL_SceneDevSelect(mContext, mActivity, listDevType);
        elvSceneDevSelectList.setAdapter(adaptDevice);
        // Every group is expanded at the start; because group clicks are consumed further down,
        // groups stay expanded.
        for (int i = 0; i < adaptDevice.getGroupCount(); i++) {
            elvSceneDevSelectList.expandGroup(i, false);
        }
        tvSceneDevSelectDev.setSelected(true);
        // 设置是否加粗
        tvSceneDevSelectDev.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    }

    @Override
    protected void initOnClick() {
        ivSceneDevSelectBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon reports result 12801 only if an add or delete succeeded; the edit
                // button and the back key always report it.
                if (isRefresh) {
                    setResult(12801);
                }
                finish();
            }
        });
        tvSceneDevSelectArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshViewForSelectType(false);
            }
        });
        tvSceneDevSelectDev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshViewForSelectType(true);
            }
        });
        elvSceneDevSelectList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the group click, so the user cannot collapse a group.
                return true;
            }
        });
        tvSceneDevSelectEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changes the label to "complete", then always returns 12801 and closes the
                // screen.
                tvSceneDevSelectEdit.setText(R.string.complete);
                setResult(12801);
                finish();
            }
        });
    }

    /**
     * 切换按设备类型或按区域分组显示
     */
    private void refreshViewForSelectType(boolean isDevice) {
        // Switches the tab styling and hands the matching grouped list to the adapter. All groups
        // are then expanded again, because the group count can differ between the two groupings.
        if (isDevice) {
            tvSceneDevSelectArea.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvSceneDevSelectArea.setSelected(false);
            tvSceneDevSelectDev.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvSceneDevSelectDev.setSelected(true);
            adaptDevice.setType(true, listDevType);
        } else {
            tvSceneDevSelectArea.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvSceneDevSelectArea.setSelected(true);
            tvSceneDevSelectDev.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvSceneDevSelectDev.setSelected(false);
            adaptDevice.setType(false, listDevArea);
        }
        for (int i = 0; i < adaptDevice.getGroupCount(); i++) {
            elvSceneDevSelectList.expandGroup(i, false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only on the first back-key event (repeat count 0), not on auto-repeats. The method
        // returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            setResult(12801);
            finish();
        }
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 257 reloads the room's devices and copies value and status into listDev wherever
        // the stored value has changed. It then resubmits the selected devices named in the last
        // subscription event.
        switch (msg.what) {
            case 257:
                // This reload is not filtered, but it is only used to look up devices by devid, so
                // excluded devices never enter listDev.
                List<ObjDevice> listNew = SQLiteHelpers.getObjDevice(mContext, roomId, "",-1);// 查询最新的这些设备
                for (int i = 0; i < listDev.size(); i++) {
                    ObjDevice objDevice = listDev.get(i);
                    String id = objDevice.getDevid();
                    String value = objDevice.getValue();
                    for (int j = 0; j < listNew.size(); j++) {
                        ObjDevice objDeviceNew = listNew.get(j);
                        String idNew = objDeviceNew.getDevid();
                        // Stops at the first devid match. refreshData runs once for each changed
                        // device, and each run rebuilds and re-sorts both groupings.
                        if (id.equals(idNew) && !value.equals(objDeviceNew.getValue())) {
                            objDevice.setValue(objDeviceNew.getValue());
                            objDevice.setDeviceSts(objDeviceNew.getDeviceSts());
                            refreshData(listDev);
                            break;
                        }
                    }

                }
                // Runs after the values are updated, so the add requests build their defaults from
                // the fresh values.
                isSelectCallBack(sub);
                break;
        }
        return false;
    }

    /**
     * 删除
     */
    private void subMitDelData(ObjDevice obj) {
        SceneEntity scene = SceneHelp.getSceneEntityFromObjScene(objscene);
        if (scene == null) {
            scene = new SceneEntity();
            scene.setId(sceneId);
            scene.setRoom_uid(roomId);
        }
        ActionObjEntity objEntity = new ActionObjEntity();
        // In both add and delete requests, the entity's devid comes from the device's fid and its
        // id comes from the device's devid.
        objEntity.setDevid(obj.getFid());
        objEntity.setDelay(0);
        objEntity.setId(obj.getDevid());
        objEntity.setValue(obj.getValue());
        objEntity.setKey(obj.getKey());// 设备路
        objEntity.setValtype(obj.getKeyType());// 控制类型
        objEntity.setName(obj.getName());
        // Recorded before the request so that onDelUserSceneAction can find the row to unselect.
        pendingDevid = obj.getDevid();
        // A non-zero return closes the progress dialog and shows the hintChangeNet dialog; with
        // zero, the outcome arrives later in onDelUserSceneAction.
        int code = MiLinkSuperApi.requestDelUserSceneAction(scene, objEntity);
        if (code != 0) {
            dismissDoingDialog();
            showNormalDialogOne(getString(R.string.hintChangeNet), getString(R.string.iKnow));
        }
        LogUtils.d(TAG + "请求--删除情景动作", code + "==sceneId==" + sceneId + "==args==" + scene + "==objEntity==" + objEntity);
    }

    /**
     * 添加
     */
    private void subMitAddData(ObjDevice obj, boolean sts, String type) {
        // The progress dialog is shown before the control parameters are built; the 5000 argument
        // is passed to showDoingDialog.
        showDoingDialog(getString(R.string.doingSubmit), 5000);
        SceneEntity scene = SceneHelp.getSceneEntityFromObjScene(objscene);
        if (scene == null) {
            scene = new SceneEntity();
            scene.setId(sceneId);
            scene.setRoom_uid(roomId);
        }
        ActionObjEntity objEntity = new ActionObjEntity();
        objEntity.setDevid(obj.getFid());
        objEntity.setDelay(0);
        objEntity.setId(obj.getDevid());
        objEntity.setKey(obj.getKey());// 设备路
        objEntity.setName(obj.getName());
        objEntity.setValtype(obj.getKeyType());
        // If no control parameters can be built for this device type, a dontKnowDev dialog is
        // shown and the method returns before pendingDevid is set or any request is sent.
        if (!setObjEntityCtrl(objEntity, obj, sts)) {
            showNormalDialogOne(getString(R.string.dontKnowDev), getString(R.string.iKnow));
            return;
        }
        pendingDevid = obj.getDevid();
        // A non-zero return closes the progress dialog and shows the hintChangeNet dialog; with
        // zero, the outcome arrives later in onAddUserSceneAction.
        int code = MiLinkSuperApi.requestAddUserSceneAction(scene, objEntity);
        if (code != 0) {
            dismissDoingDialog();
            showNormalDialogOne(getString(R.string.hintChangeNet), getString(R.string.iKnow));
        }
        LogUtils.d(TAG + "请求--添加情景动作--", sts + "==n==" + code + "==sceneId==" + sceneId + "==Value==" + obj.getValue() + "==DeviceSts==" + obj.getDeviceSts() + "==args==" + scene + "==objEntity==" + objEntity);
    }

    /**
     * 初始化地址分组的数据
     */
    private void initDevAreaData(long areaId, String areaName, ObjDevice objDevice) {
        // Finds the group with the same area id by linear search. When the loop reaches the last
        // index without a match, it appends a new group; for example, with groups for areas 3 and
        // 5, a device in area 7 fails at i=0, and at i=1 (the last index) a group for area 7 is
        // added. The empty case is handled separately because the loop would not run at all.
        if (listDevArea.size() == 0) {
            ObjSceneDev objSceneDev = new ObjSceneDev();
            objSceneDev.setAreaName(areaName);
            objSceneDev.setAreaId(areaId);
            objSceneDev.getListDev().add(objDevice);
            listDevArea.add(objSceneDev);
        } else {
            for (int i = 0; i < listDevArea.size(); i++) {
                if (listDevArea.get(i).getAreaId() == areaId) {
                    listDevArea.get(i).getListDev().add(objDevice);
                    break;
                } else if (i == listDevArea.size() - 1) {
                    ObjSceneDev objSceneDev = new ObjSceneDev();
                    objSceneDev.setAreaName(areaName);
                    objSceneDev.setAreaId(areaId);
                    objSceneDev.getListDev().add(objDevice);
                    listDevArea.add(objSceneDev);
                    break;
                }

            }
        }
    }

    /**
     * 初始化设备分类的数据
     */
    private void initDevTypeData(String devTypeId, String devTypeName, ObjDevice objDevice) {
        // Same find-or-append logic as initDevAreaData, but groups are matched by equals on the
        // category id string. An existing group's getDevType must not be null, or the comparison
        // throws.
        if (listDevType.size() == 0) {
            ObjSceneDev objSceneDev = new ObjSceneDev();
            objSceneDev.setDevTypeName(devTypeName);
            objSceneDev.setDevType(devTypeId);
            objSceneDev.getListDev().add(objDevice);
            listDevType.add(objSceneDev);
        } else {
            for (int i = 0; i < listDevType.size(); i++) {
                if (listDevType.get(i).getDevType().equals(devTypeId)) {
                    listDevType.get(i).getListDev().add(objDevice);
                    break;
                } else if (i == listDevType.size() - 1) {
                    ObjSceneDev objSceneDev = new ObjSceneDev();
                    objSceneDev.setDevTypeName(devTypeName);
                    objSceneDev.setDevType(devTypeId);
                    objSceneDev.getListDev().add(objDevice);
                    listDevType.add(objSceneDev);
                    break;
                }

            }
        }
    }

    /**
     * 参数设置
     */
    private boolean setObjEntityCtrl(ActionObjEntity objEntity, ObjDevice obj, boolean sts) {
        // A ctrl already stored on the device, set through the EventSceneAction handler, takes
        // priority over defaults. Otherwise, defaults come from initActionObjEntityCtrl. The
        // switch uses the device type as a decimal string, and any type not listed, or an
        // IR-address type with no address, returns false so that no request is sent.
        int devTypeInt = obj.getDevtype();
        String type = "" + devTypeInt;
        ActionObjEntityCtrl ctrl = obj.getCtrl();
        if (ctrl == null) {
            ctrl = initActionObjEntityCtrl(obj, sts);
            if (ctrl == null) {
                return false;
            }
        }
        switch (type) {
            // 红外码控制
            case "8":
            case "41":
            case "42":
            case "43":
            case "44":
            case "50":
            case "55":
            case "60":
                // A negative code leaves the entity without a control, but the method still
                // returns true.
                int mode = ctrl.getInfrared();
                if (mode >= 0) {
                    objEntity.infraredCtrl(mode);
                }
                break;
            // 开关控制
            case "20":
            case "25":
            case "26":
            case "30":
            case "31":
                objEntity.switchCtrl(ctrl.isOn());
                break;
            // 灯光亮度
            case "21":
                int brightness = ctrl.getBrightness();
                if (brightness >= 0) {
                    objEntity.lightCtrl(brightness);
                }
                break;
            // 空调
            case "23":
            case "100":
                objEntity.airCtrl(ctrl.getAir());
                break;
            // 窗帘
            case "24":
                int mode2 = ctrl.getMode();
                if (mode2 >= 0) {
                    objEntity.curtainCtrl(mode2);
                }
                break;
            //通用红外
            case "40": {
                // A ctrl device type of "1" uses the universal-infrared form, which needs no IR
                // address; any other value needs the address looked up by setIraddForDev.
                if ("1".equals(obj.getCtrlDevType())) {
                    objEntity.universalInfraredCtrl(ctrl.getAir());
                } else {
                    // When isNoString reports no IR address, the action is rejected instead of
                    // being sent without a target.
                    if (StringUtils.isNoString(ctrl.getIraddr())) {
                        return false;
                    }
                    objEntity.infraredCtrl(ctrl.getAir(), ctrl.getIraddr());
                }
                break;
            }
            // 背景音乐
            case "45":
            case "105":
                objEntity.bgmCtrl(ctrl.getBgm());
                break;
            // 新风（红外地址）
            case "53":
                if (StringUtils.isNoString(ctrl.getIraddr())) {
                    return false;
                }
                objEntity.infraredCtrl(ctrl.getFresh(), ctrl.getIraddr());
                break;
            // 地暖（红外地址）
            case "54":
                if (StringUtils.isNoString(ctrl.getIraddr())) {
                    return false;
                }
                objEntity.infraredCtrl(ctrl.getFloor(), ctrl.getIraddr());
                break;
            // 新风
            case "101":
                objEntity.freshAirCtrl(ctrl.getFresh());
                break;
            // 地暖
            case "102":
                objEntity.floorHeatingCtrl(ctrl.getFloor());
                break;
            default:
                return false;
        }

        return true;
    }

    // 根据设备类型生成默认的控制参数，sts为true时生成关闭动作
    private ActionObjEntityCtrl initActionObjEntityCtrl(ObjDevice obj, boolean sts) {
        int devTypeInt = obj.getDevtype();
        String type = "" + devTypeInt;
        // The device's current value is parsed as the starting point, so settings other than
        // on/off are carried into the action; if it does not parse, defaults built with false are
        // used instead.
        String value = obj.getValue();
        ActionObjEntityCtrl ctrl = new ActionObjEntityCtrl();
        switch (type) {
            case "8":
            case "60":
                if (sts) {
                    // Types 8 and 60 use IRCode.CustomCode, while type 41 uses IRCode.TvCode.
                    ctrl.setInfrared(IRCode.CustomCode.CLOSE.getCode());
                } else {
                    ctrl.setInfrared(IRCode.CustomCode.OPEN.getCode());
                }
                break;
            // 开关 on:0/1
            case "20":
            case "25":
            case "26":
            case "30":
            case "31":
                if (sts) {
                    ctrl.setOn(false);
                } else {
                    ctrl.setOn(true);
                }
                break;
            // 照明设备 亮度（0-32）
            case "21":
                if (sts) {
                    ctrl.setBrightness(0);
                } else {
                    // If the stored value does not parse as an ElecStatus, the brightness is taken
                    // from parsing "32" instead.
                    ElecStatus es = ElecStatus.parse(value);
                    if (es == null) {
                        es = ElecStatus.parse("32");
                    }
                    ctrl.setBrightness(es.getValue());
                }
                break;
            // 空调
            case "23":
            case "100": {
                AirCtrlArgs args = AirCtrlArgs.parse(value);
                if (args == null) {
                    args = new AirCtrlArgs(false);
                }
                if (sts) {
                    args.setTurnOn(false);
                } else {
                    args.setTurnOn(true);
                }
                ctrl.setAir(args);
                break;
            }
            // 窗帘
            case "24":
                if (sts) {
                    // Curtain mode is 2 when sts is true and 1 otherwise.
                    ctrl.setMode(2);
                } else {
                    ctrl.setMode(1);
                }
                break;
            //通用红外
            case "40": {
                AirCtrlArgs args = AirCtrlArgs.parse(value);
                if (args == null) {
                    args = new AirCtrlArgs(false);
                }
                if (sts) {
                    args.setTurnOn(false);
                } else {
                    args.setTurnOn(true);
                }
                ctrl.setAir(args);
                // Fills in the IR address from the endpoint table. If none is found, iraddr stays
                // unset and setObjEntityCtrl then rejects this type unless the ctrl device type is
                // "1".
                setIraddForDev(ctrl,obj);
                break;
            }
            // 电视
            case "41":
                if (sts) {
                    ctrl.setInfrared(IRCode.TvCode.CLOSE.getCode());
                } else {
                    ctrl.setInfrared(IRCode.TvCode.OPEN.getCode());
                }
                break;
            case "42":
            case "43":
            case "44":
            case "50":
            case "55":
                // These types always get infrared code 1, whatever sts is.
                ctrl.setInfrared(1);
                break;
            // 背景音乐
            case "45":
            case "105": {
                BgmCtrlArgs args;
                // Unlike the other parsers, which return null, this parse is wrapped in a try: any
                // exception falls back to a new BgmCtrlArgs.
                try {
                    args = BgmCtrlArgs.parse(value);
                } catch (Exception e) {
                    args = new BgmCtrlArgs();
                }
                if (sts) {
                    args.turnOff();
                } else {
                    args.turnOn();
                }
                ctrl.setBgm(args);
                break;
            }
            //新风（红外地址）
            case "53": {
                FreshAirArgs args = FreshAirArgs.parse(value);
                if (args == null) {
                    args = new FreshAirArgs(false);
                }
                if (sts) {
                    args.setTurnOn(false);
                } else {
                    args.setTurnOn(true);
                }
                ctrl.setFresh(args);
                // Types 53 and 54 need the IR address; types 101 and 102 build the same arguments
                // without one.
                setIraddForDev(ctrl, obj);

                break;
            }
            //地暖（红外地址）
            case "54": {
                FloorHeatingArgs args = FloorHeatingArgs.parse(value);
                if (args == null) {
                    args = new FloorHeatingArgs(false);
                }
                if (sts) {
                    args.setTurnOn(false);
                } else {
                    args.setTurnOn(true);
                }
                ctrl.setFloor(args);
                setIraddForDev(ctrl, obj);
                break;
            }
            //新风
            case "101":{
                FreshAirArgs args = FreshAirArgs.parse(value);
                if (args == null) {
                    args = new FreshAirArgs(false);
                }
                if (sts) {
                    args.setTurnOn(false);
                } else {
                    args.setTurnOn(true);
                }
                ctrl.setFresh(args);
                break;
            }
            //地暖
            case "102":{
                FloorHeatingArgs args = FloorHeatingArgs.parse(value);
                if (args == null) {
                    args = new FloorHeatingArgs(false);
                }
                if (sts) {
                    args.setTurnOn(false);
                } else {
                    args.setTurnOn(true);
                }
                ctrl.setFloor(args);
                break;
            }
            default:
                // Unknown types return null, which makes setObjEntityCtrl return false.
                return null;
        }
        return ctrl;
    }

    private void setIraddForDev(ActionObjEntityCtrl ctrl, ObjDevice obj) {
        // Looks up the endpoint by the device's fid and copies its value in as the IR address;
        // when there is no endpoint, the ctrl is left unchanged.
        ObjEndpoint endpoint = SQLiteHelpers.getEndpointForIraddres(mContext,obj.getFid());
        if(endpoint != null){
            ctrl.setIraddr( endpoint.getValue());
            LogUtils.d(TAG+"方法--打印","红外地址为"+ctrl.getIraddr());
        }
    }

    /**
     * 刷新数据
     */
    public void refreshData(List<ObjDevice> list) {
        // The lists are cleared and refilled in place rather than replaced, so the same list
        // objects given to the adapter receive the new groups; all groups are expanded again
        // afterwards.
        listDevArea.clear();
        listDevType.clear();
        for (int i = 0; i < list.size(); i++) {
            ObjDevice objDevice = list.get(i);
            String categoryType = objDevice.getCategoryType();
            String devTypeName = DevHelp.getCategoryNameForId(mContext, categoryType);
            long areaId = objDevice.getAreaid();
            String areaName = objDevice.getAreaname();
            initDevTypeData(categoryType, devTypeName, objDevice);
            initDevAreaData(areaId, areaName, objDevice);
        }
        Collections.sort(listDevArea, new SortHelpClass_ObjSceneDev(1));
        Collections.sort(listDevType, new SortHelpClass_ObjSceneDev(2));
        if (adaptDevice != null) {
            adaptDevice.notifyDataSetChanged();
        }
        for (int i = 0; i < adaptDevice.getGroupCount(); i++) {
            elvSceneDevSelectList.expandGroup(i, false);
        }
    }

    /**
     * 订阅回调
     */
    private void isSelectCallBack(EventSubscribe eventSubscribe) {
        // For each selected device that also appears in the subscription list, sends an add
        // request with sts set to the opposite of DevHelp.getDeviceStsForType. Each request
        // overwrites pendingDevid, so when several devices match, only the last one is tracked by the
        // callback.
        if (eventSubscribe == null) {
            return;
        }
        ArrayList<ObjDevice> listC = eventSubscribe.getListId();
        for (int i = 0; i < listDev.size(); i++) {
            ObjDevice obj = listDev.get(i);
            if (obj.isSelect()) {
                for (int n = 0; n < listC.size(); n++) {
                    ObjDevice objC = listC.get(n);
                    if (objC.getDevid().equals(obj.getDevid())) {
                        obj = listDev.get(i);
                        boolean isSts = !DevHelp.getDeviceStsForType(obj);
                        subMitAddData(obj, isSts, "订阅回调");
                    }
                }

            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventSubscribe event) {
        super.onEventMainThread(event);
        LogUtils.d(TAG + "情景动作-订阅", "arg1:= " + event.getArg1() + "--n--" + event.getListId().size());
        // Only non-empty subscription lists are kept. The work is queued as message 257 so that it
        // runs through handleMessage, and nothing is queued once the handler has been destroyed.
        if (event.getListId().size() > 0) {
            if (mHandler != null) {
                sub = event;
                mHandler.sendEmptyMessage(257);
            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventObjDev event) {
        int mCode = event.getCode();
        ObjDevice obj = event.getObj();
        LogUtils.d(TAG + "通知--条目点击", "getItemFather= " + event.getItemFather() + "==code==" + mCode + "--getItemChild--" + event.getItemChild() + "==obj==" + obj + "==isSts==" + event.isSts());
        // Code 901 from a row adds an action using the event's sts, and code 902 deletes one;
        // other codes are ignored.
        if (mCode == 901) {
            subMitAddData(obj, event.isSts(), "条目勾选");
        } else if (mCode == 902) {
            subMitDelData(obj);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventSceneAction event) {
        // Code 533 copies value, status and ctrl onto the first matching device that is selected,
        // then sends an add request with sts false. Because ctrl is now set, setObjEntityCtrl uses
        // it rather than building defaults. A device that is not selected is left unchanged.
        if (event.getCode() == 533) {
            String id = event.getDeviceId();
            String value = event.getValue();
            String deviceSts = event.getDeviceSts();
            ActionObjEntityCtrl ctrl = event.getCtrl();
            LogUtils.d(TAG + "通知--设置情景动作", "value==" + value + "==id==" + id);
            LogUtils.d(TAG + "通知--设置情景动作", "getBrightness==" + ctrl.getBrightness() + "==getFuncCode==" + ctrl.getFuncCode());
            LogUtils.d(TAG + "通知--设置情景动作", "getBgm==" + ctrl.getBgm() + "==getAir==" + ctrl.getAir());
            LogUtils.d(TAG + "通知--设置情景动作", "getFloor==" + ctrl.getFloor() + "==getFresh==" + ctrl.getFresh());
            LogUtils.d(TAG + "通知--设置情景动作", "getInfrared==" + ctrl.getInfrared() + "==getMode==" + ctrl.getMode());
            LogUtils.d(TAG + "通知--设置情景动作", "isOn==" + ctrl.isOn());
            for (int i = 0; i < listDev.size(); i++) {
                if (id.equals(listDev.get(i).getDevid()) && listDev.get(i).isSelect()) {
                    listDev.get(i).setValue(value);
                    listDev.get(i).setDeviceSts(deviceSts);
                    listDev.get(i).setCtrl(ctrl);
                    ObjDevice obj = listDev.get(i);
                    subMitAddData(obj, false, "二级设置");
                    LogUtils.d(TAG + "通知--设置情景动作", value + "********" + listDev.get(i).getName() + listDev.get(i).getDevid());
                    return;
                }
            }

        }

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        // Code 605 only shows a progress dialog. Code 800 queues message 257, and shows the submit
        // dialog first when its message text matches.
        if (event.getCode() == 605) {
            showDoingDialog("", true, 5000);
        } else if (event.getCode() == 800) {
            if ("提交新情景".equals(event.getMessage())) {
                showDoingDialog(getString(R.string.doingSubmit), 5000);
            }
            if (mHandler != null)
                mHandler.sendEmptyMessage(257);
        }
    }

    @Override
    public void onAddUserSceneAction(int code) {
        LogUtils.d(TAG + "回调--添加用户情景动作", "arg1==" + code + "==deleDevid==" + pendingDevid);
        // code 0 means success: the row for pendingDevid is marked selected, and EventObjDev code 615
        // is posted for it. The adapter refresh and the dialogs are queued on mHandler, so they
        // are skipped once the activity is destroyed.
        if (code == 0) {
            isRefresh = true;
            for (int i = 0; i < listDev.size(); i++) {
                ObjDevice obj = listDev.get(i);
                if (obj.getDevid().equals(pendingDevid)) {
                    obj.setSelect(true);
                    EventBus.getDefault().post(new EventObjDev(pendingDevid, obj, 615));
                }
            }
            if (mHandler != null) {
                mHandler.post(() -> {
                    adaptDevice.notifyDataSetChanged();
                    dismissDoingDialog();
                    showToastB(getString(R.string.addActionSuccess));
                });
            }
        } else {
            if (mHandler != null) {
                mHandler.post(() -> {
                    dismissDoingDialog();
                    getErrorMessage(getString(R.string.addActionFail), code);
                });
            }
        }
        // Cleared whatever the outcome, so a late or repeated callback matches no row.
        pendingDevid = "";
    }

    @Override
    public void onDelUserSceneAction(int code) {
        LogUtils.d(TAG + "回调--删除用户情景动作", "arg1==" + code + "==deleDevid==" + pendingDevid);
        if (code == 0) {
            // Mirrors onAddUserSceneAction: on success the row is unselected and EventObjDev code
            // 616 is posted; on failure an error built from code is shown.
            isRefresh = true;
            for (int i = 0; i < listDev.size(); i++) {
                ObjDevice obj = listDev.get(i);
                if (obj.getDevid().equals(pendingDevid)) {
                    obj.setSelect(false);
                    EventBus.getDefault().post(new EventObjDev(pendingDevid, obj, 616));
                }
            }
            if (mHandler != null) {
                mHandler.post(() -> {
                    adaptDevice.notifyDataSetChanged();
                    dismissDoingDialog();
                    showToastB(getString(R.string.delActionSuccess));
                });
            }
        } else {
            if (mHandler != null) {
                mHandler.post(() -> {
                    dismissDoingDialog();
                    getErrorMessage(getString(R.string.delActionFail), code);

                });
            }
        }
        pendingDevid = "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Nulling the handler after destroying it makes the null checks in the event methods
            // and callbacks skip any work that arrives later.
            mHandler.destroy();
            mHandler = null;
        }

    }

    @Override
    public void onClearUserSceneAction(int arg1) {

    }

    @Override
    public void onDeleteUserSceneDevice(int arg1) {

    }
}
