/*
 * Shows the devices used as actions in one scene of a room, grouped either by device category or
 * by area in an expandable list, and lets the user remove an action, open a device picker or run
 * the scene. initData reads the room and scene ids from the intent, loads the stored scene and
 * asks the server for its actions. onQueryUserSceneAciton maps the returned action ids to local
 * devices, copies each action's value and a derived state into them, and posts a message so
 * refreshData rebuilds both grouped lists on the handler's thread. The static listDev is the one
 * source both groupings are built from: event-bus messages update, add or delete its entries and
 * set isChangeData so onResume regroups later. Deleting an action is split between subMitDelData,
 * which sends the request, and onDelUserSceneAction, which edits listDev once the server answers.
 */
package com.smarthome.mili.mihome.family.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.ActionObjEntity;
import com.pritatec.milink.https.entity.SceneEntity;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.Adapter_BEL_SceneDev;
import com.smarthome.mili.mihome.family.bean.EventObjDev;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.bean.ObjSceneDev;
import com.smarthome.mili.mihome.family.db.entity.ObjScene;
import com.smarthome.mili.mihome.family.object.SortHelpClass_ObjSceneDev;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.family.utils.helputils.SceneHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.db.SaveDataUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SceneDevManager extends BaseActivity implements HttpCallbackHelp.HttpCallbackSceneAction,HttpCallbackHelp.HttpCallbackQueryUserSceneAciton {
    @BindView(R.id.iv_sceneManager_back)
    ImageView ivSceneManagerBack;
    @BindView(R.id.tv_sceneManager_edit)
    TextView  tvSceneManagerEdit;
    @BindView(R.id.tv_sceneManager_dev)
    TextView  tvSceneManagerDev;
    @BindView(R.id.tv_sceneManager_area)
    TextView  tvSceneManagerArea;
    @BindView(R.id.elv_sceneManager_list)
    ExpandableListView elvSceneManagerList;
    @BindView(R.id.tv_sceneManager_add)
    TextView          ivSceneManagerAdd;
    @BindView(R.id.tv_sceneManager_title)
    TextView          tvSceneManagerTitle;
private Adapter_BEL_SceneDev adapt         =null;
    /**
     * Static, so its contents outlive this instance; only entries whose isSelect() is true end up
     * in a group, and onQueryUserSceneAciton replaces the list object itself rather than refilling
     * it.
     */
    public static ArrayList<ObjDevice> listDev = new ArrayList<>();
    private long sceneId      =0;
    private int             subTime = 0;
    private ObjScene        objscene = null;
    private long            roomId   =0;
/**
 * The two groupings of the selected devices in listDev, one group per category or area; they are
 * cleared and refilled in place, never replaced, so references held elsewhere keep seeing current
 * data.
 */
private ArrayList<ObjSceneDev> listSceneDevType=new ArrayList<>();
private ArrayList<ObjSceneDev> listSceneDevArea=new ArrayList<>();
    /**
     * Decides what the add button does: open SceneDevSelect while true, run the scene while false.
     */
    private boolean isEdit   =false;
    /**
     * Set when an event changes listDev; onResume consumes it and regroups once.
     */
    private boolean isChangeData =false;

@Override
public void initView(Bundle savedInstanceState) {
setContentLayout(R.layout.activity_scene_edit);
    loadView();
    // Registers for both callback interfaces before initData sends its query, and again in
    // onResume.
    HttpCallbackHelp.getInstance().registHttpCallbackQueryUserSceneAciton(this);
    HttpCallbackHelp.getInstance().registHttpCallbackSceneAction(this);
    }
    @Override
    protected void initData() {
        // The ids arrive as string extras; a missing or non-numeric extra makes parseLong throw.
        roomId = Long.parseLong(getIntent().getStringExtra("roomId"));
        sceneId = Long.parseLong(getIntent().getStringExtra("sceneId"));
        objscene = SQLiteHelpers.getSceneForRoomIdAndId(mContext, roomId, sceneId);
        SceneEntity scene = SceneHelp.getSceneEntityFromObjScene(objscene);
        // With no stored scene, the ids from the intent are written into the request so the query
        // still names this scene.
        if (objscene==null){
            if (scene==null) scene = new SceneEntity();
            scene.setId(sceneId);
            scene.setRoom_uid(roomId);
        }
        // Closed again in onQueryUserSceneAciton, whatever the result code.
        showDoingDialog(getString(R.string.isLoding));
        LogUtils.d(TAG+"==请求==","获取情景下的动作");
        MiLinkSuperApi.requestQueryUserSceneAciton(scene);
    }

@Override
protected void initViewData() {
       // Starts on the category view, matching the initial selectType of "type".
       tvSceneManagerDev.setSelected(true);
      tvSceneManagerDev.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    // Bound to the category list, which stays empty until refreshData fills it.
    adapt = new Adapter_BEL_SceneDev(SceneDevManager.this,mContext, listSceneDevType);
elvSceneManagerList.setAdapter(adapt);
tvSceneManagerTitle.setText(objscene != null ? ""+objscene.getName() : "");
        }

@Override
protected void initOnClick() {
ivSceneManagerAdd.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
        // Edit mode opens the picker with both ids as strings and request code 128; otherwise the
        // scene is run by its index, and only if it has at least one device.
        if (isEdit) {
            LogUtils.d(TAG+"剩余的设备","==listDev=="+listDev.size());
            goToActivity(SceneDevSelect.class,"sceneId",""+sceneId,"roomId",""+roomId, 128);
        }else {
        if (listDev.size()>0) {
        MiLinkSuperApi.requestSceneControl(objscene.getSceneindex(),roomId);
        }
        }
        }
        });
        ivSceneManagerBack.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
        finish();
        }
        });
        tvSceneManagerDev.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
        tvSceneManagerDev.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvSceneManagerArea.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvSceneManagerArea.setSelected(false);
        tvSceneManagerDev.setSelected(true);
        // Regroups only the category list from listDev, gives it to the adapter, then expands
        // every group because tapping a group cannot expand it.
        selectType = "type";
        refreshDataFortype(selectType);
        adapt.setType(true, listSceneDevType);
for (int i = 0; i < adapt.getGroupCount(); i++) {
        elvSceneManagerList.expandGroup(i, false);
        }
        }
        });
        tvSceneManagerArea.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
        tvSceneManagerArea.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvSceneManagerDev.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvSceneManagerArea.setSelected(true);
        tvSceneManagerDev.setSelected(false);
        // Same as the category tab but rebuilds and shows the area grouping.
        selectType = "area";
        refreshDataFortype(selectType);
        adapt.setType(false, listSceneDevArea);
for (int i = 0; i < adapt.getGroupCount(); i++) {
        elvSceneManagerList.expandGroup(i, false);
        }
        }
        });
        tvSceneManagerEdit.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {

        // Each tap flips the mode, swaps the two button labels and passes the mode to the adapter.
        isEdit = !isEdit;
        if (isEdit){
            tvSceneManagerEdit.setText(getString(R.string.complete));
            ivSceneManagerAdd.setText(getString(R.string.sceneAddDev));
                        }else {
            tvSceneManagerEdit.setText(getString(R.string.edite));
            ivSceneManagerAdd.setText(getString(R.string.sceneActionDoing));
                        }
        adapt.setEdit(isEdit);
        }
        });
        // Returning true consumes the click, so groups never collapse or expand on tap.
        elvSceneManagerList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
@Override
public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
        return true;
        }
        });
        }

@Override
protected void onResume() {
super.onResume();
    HttpCallbackHelp.getInstance().registHttpCallbackQueryUserSceneAciton(this);
    HttpCallbackHelp.getInstance().registHttpCallbackSceneAction(this);
            // Changes made by events while another screen was shown are regrouped here, once.
            if (isChangeData){
                isChangeData = false;
                refreshData(listDev);
            }
        }

/**
 * Adds obj to the group whose devType matches, or appends a new group. The loop stops at the first
 * match; on reaching the last index without one, it appends and stops. Example: groups [light,
 * curtain] and devType socket fail at j=0 and j=1, and j=1 is the last index, so a third group is
 * added. An empty list skips the loop and creates the first group directly.
 */
private void initDevTypeData(String devType, String devTypeName, ObjDevice obj) {
if (listSceneDevType.size() != 0) {
                        loop:
for (int j = 0; j < listSceneDevType.size(); j++) {
if (listSceneDevType.get(j).getDevType().equals(devType)) {
        listSceneDevType.get(j).getListDev().add(obj);
        break loop;
        } else if (j == listSceneDevType.size() - 1) {
                    ObjSceneDev objscene = new ObjSceneDev();
                                    objscene.setDevTypeName(devTypeName);
                                    objscene.setDevType(devType);
                                    objscene.getListDev().add(obj);
        listSceneDevType.add(objscene);
        break loop;
                                }
                            }
                        } else {
                    ObjSceneDev objscene = new ObjSceneDev();
                        objscene.setDevTypeName(devTypeName);
                        objscene.setDevType(devType);
                        objscene.getListDev().add(obj);
        listSceneDevType.add(objscene);
                        }
                    }

/**
 * Same grouping as initDevTypeData but keyed by area id, compared as a primitive long, with the
 * area name stored on a new group.
 */
private void initDevAreaData(long areaId, String areaName, ObjDevice obj) {
if (listSceneDevArea.size() != 0) {
                        loop:
for (int k = 0; k < listSceneDevArea.size(); k++) {
if (listSceneDevArea.get(k).getAreaId() == areaId) {
        listSceneDevArea.get(k).getListDev().add(obj);
        break loop;
        } else if (k == listSceneDevArea.size() - 1) {
                    ObjSceneDev group = new ObjSceneDev();
                                group.setAreaName(areaName);
                                group.setAreaId(areaId);
                                group.getListDev().add(obj);
        listSceneDevArea.add(group);
        break loop;
                        }
                            }
                        } else {
                ObjSceneDev group = new ObjSceneDev();
                    group.setAreaName(areaName);
                    group.setAreaId(areaId);
                    group.getListDev().add(obj);
        listSceneDevArea.add(group);
                    }
}

    /**
     * Last tab the user chose; refreshData reads it only when it must create the adapter.
     */
    private String           selectType = "type";

    /**
     * Rebuilds just one grouping from the selected devices in listDev, then sorts it, using
     * comparator argument 2 for categories and 1 for areas; a value other than "type" or "area"
     * clears and sorts nothing.
     */
    private void refreshDataFortype(String selectType) {
        if (selectType.equals("type")) {
            listSceneDevType.clear();
        } else if (selectType.equals("area")) {
            listSceneDevArea.clear();
        }
        for (int i = 0; i < listDev.size(); i++) {
            ObjDevice obj = listDev.get(i);
            boolean isSelect = obj.isSelect();
            if (isSelect) {
                String devType = obj.getCategoryType();
                String devTypeName = DevHelp.getCategoryNameForId(mContext,devType);
                long areaId = obj.getAreaid();
                String areaname = obj.getAreaname();
                if (selectType.equals("type")) {
                    initDevTypeData(devType, devTypeName, obj);
                } else if (selectType.equals("area")) {
                    initDevAreaData(areaId, areaname, obj);
                }
            }
        }
        if (selectType.equals("type")) {
            Collections.sort(listSceneDevType, new SortHelpClass_ObjSceneDev(2));
        } else if (selectType.equals("area")) {
            Collections.sort(listSceneDevArea, new SortHelpClass_ObjSceneDev(1));
        }
    }

    /**
     * Rebuilds both groupings in one pass over list, sorts them, creates and binds the adapter on
     * first use with the list for selectType, or else only notifies it, and finally expands all
     * groups.
     */
    public void refreshData(ArrayList<ObjDevice> list) {
listSceneDevArea.clear();
        listSceneDevType.clear();
        for (int i = 0; i < list.size(); i++) {
            ObjDevice obj = list.get(i);
            boolean isSelect = obj.isSelect();
            if (isSelect) {
                String devType = obj.getCategoryType();
                String devTypeName = DevHelp.getCategoryNameForId(mContext,devType);
                long areaId = obj.getAreaid();
                String areaname = obj.getAreaname();
                initDevTypeData(devType, devTypeName, obj);
                initDevAreaData(areaId, areaname, obj);
            }
        }
            Collections.sort(listSceneDevArea, new SortHelpClass_ObjSceneDev(1));
            Collections.sort(listSceneDevType, new SortHelpClass_ObjSceneDev(2));
            if (adapt==null) {
                if (selectType.equals("type"))
                    adapt = new Adapter_BEL_SceneDev(SceneDevManager.this,mContext, listSceneDevType);
                else
                    adapt = new Adapter_BEL_SceneDev(SceneDevManager.this,mContext, listSceneDevArea);
            elvSceneManagerList.setAdapter(adapt);
            }else {
            // The lists were refilled in place, so notifying is enough; the adapter is not handed
            // a new list here.
            adapt.notifyDataSetChanged();
            }
            for (int i = 0; i < adapt.getGroupCount(); i++) {
                elvSceneManagerList.expandGroup(i,false);
            }
    }
    /**
     * Lets the network callback hand the rebuild to the thread that created this activity; message
     * 256 is the only one acted on.
     */
    private Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 256) {
                refreshData(listDev);
            }
        }
    };

    /**
     * Handles three event codes; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventObjDev msg) {
        int code =msg.getCode();
        switch (code){
            case 903://item条目的点击事件
                    // The event and device id are kept so onDelUserSceneAction knows which device
                    // to drop and whether to refresh.
                    eventObjDev = msg;
                    ObjDevice obj = msg.getObj();
deleDevid = obj.getDevid();
        showDoingDialog(getString(R.string.doingSubmit), 8000);
        LogUtils.d(TAG + "条目点击-回调", "getItemFather= " + msg.getItemFather() + "==code==" + code
        + "--getItemChild--" + msg.getItemChild() + "==obj==" + obj + "==isSts==" + msg.isSts());
        subMitDelData(obj);
        break;
        // Updates value and state of the device with the matching id, or appends the event's
        // device if none matches; the grouped lists are rebuilt in onResume.
        case 615:
        String devidUp = msg.getMessage();
        ObjDevice objUp = msg.getObj();
        isChangeData = true;
        boolean isChange =false;
                for (int i = 0; i < listDev.size(); i++) {
                    ObjDevice objDev = listDev.get(i);
                    if (objDev.getDevid().equals(devidUp)) {
                        isChange = true;
                        objDev.setValue(objUp.getValue());
                        objDev.setDeviceSts(objUp.getDeviceSts());
                        break;
                    }
                }
        if (!isChange){
            listDev.add(objUp);
        }
                    break;
                case 616:
                    // Removes the device with the matching id from listDev and marks the data for
                    // regrouping in onResume.
                    String devidDel =msg.getMessage();
                        for (int del = 0; del < listDev.size(); del++){
                            if (listDev.get(del).getDevid().equals(devidDel)){
                                listDev.remove(del);
isChangeData = true;
                            }
                        }

                    break;
            }
        }

    @Override
    public void onQueryUserSceneAciton(int code,List<ActionObjEntity> actions) {
        LogUtils.d(TAG+"回调--请求用户情景动作","arg1=="+code+"==arg2=="+actions);
        dismissDoingDialog();
        if (code==0){
          if (actions !=null){
            ArrayList<String> listid =new ArrayList<>();
            listDev.clear();
        for (int i=0;i<actions.size();i++){
            listid.add(actions.get(i).getId());
            }
            if (listid.size()==0){
    return;
            }
            // Local devices for those ids replace listDev as a new list object.
            ArrayList<ObjDevice>devList = SQLiteHelpers.getObjDeviceForId(mContext, listid);
        listDev = devList;
        for (int i=0;i<listDev.size();i++){
            ObjDevice objdev = listDev.get(i);
            String devid =objdev.getDevid();
            // Every device of the scene is marked selected so the grouping keeps it; its value
            // comes from the action with the same id, and its state is derived from device type,
            // that value, id and current status.
            objdev.setSelect(true);
for (int j=0;j<actions.size();j++){
if (devid.equals(actions.get(j).getId())){
            String value = actions.get(j).getValue();
                objdev.setValue(value);
                objdev.setDeviceSts(SaveDataUtils.getDeviceStsEnd(objdev.getDevtype(),value,devid,objdev.getStatus()));
            }
            }
        }
    // Posted rather than called so the adapter and list view are touched on the handler's thread.
    mHandle.sendEmptyMessage(256);
        }
        }
    }

    @Override
    public void onAddUserSceneAction(int arg1) {
    }

    @Override
    public void onDelUserSceneAction(int code) {
        LogUtils.d(TAG+"回调--删除用户情景动作","arg1=="+code);
        if (code == 0) {
                        for (int i = 0; i < listDev.size(); i++) {
                            ObjDevice objd = listDev.get(i);
                            if (objd.getDevid().equals(deleDevid)) {
                                listDev.remove(i);
                                i--;
                            }
                        }
            if (eventObjDev != null) {
                refreshData(listDev);
                        }
                        dismissDoingDialog();
                    }else {
            dismissDoingDialog();
                        // Errors are shown through runOnUiThread.
                        runOnUiThread(() -> getErrorMessage(code));
                    }
                        // Pending-delete state is reset on both success and failure, so a late
                        // second answer finds no device to remove.
                        deleDevid ="";
                    eventObjDev =null;

    }

    @Override
    public void onClearUserSceneAction(int arg1) {
    }

    @Override
    public void onDeleteUserSceneDevice(int arg1) {
    }

    /**
     * Pending delete, set when an item event arrives and cleared in onDelUserSceneAction.
     */
    private EventObjDev      eventObjDev = null;
    private String deleDevid = "";

    /**
     * Builds the scene entity, falling back to the intent ids, and an action entity from the
     * device, with devid taken from getFid() and id from getDevid(). A nonzero return from the
     * request closes the dialog and shows a hint; otherwise the dialog stays open until
     * onDelUserSceneAction answers.
     */
    private void subMitDelData(ObjDevice obj) {
            SceneEntity scene = SceneHelp.getSceneEntityFromObjScene(objscene);
if (scene==null){
        scene = new SceneEntity();
        scene.setId(sceneId);
        scene.setRoom_uid(roomId);
}
        ActionObjEntity action = new ActionObjEntity();
                    action.setDevid(obj.getFid());
                    action.setDelay(0);
                    action.setId(obj.getDevid());
                    action.setValue(obj.getValue());
                    action.setKey(obj.getKey());
                    action.setValtype(obj.getKeyType());
                    action.setName(obj.getName());
                    int code = MiLinkSuperApi.requestDelUserSceneAction(scene,action);
            if (code!=0) {
                dismissDoingDialog();
                showNormalDialogOne(getString(R.string.hintChangeNet), getString(R.string.iKnow));
            }
            LogUtils.d(TAG+"请求--删除情景动作","sceneId=="+sceneId+"==args=="+scene+"==args1=="+action);
        }

}
