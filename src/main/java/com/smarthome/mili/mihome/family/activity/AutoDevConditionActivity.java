/*
 * Lets the user choose the trigger conditions of an automation: a scene from the user's selected
 * room and any of that room's devices of category types "8", "9" and "10". initData reads the
 * intent extras and the database into listScene and listDevice, then groups those same device
 * objects by category and by area. initViewData builds the scene grid and the expandable device
 * list and restores earlier choices, and three tabs switch which view and which grouping is shown.
 * The groups hold the same ObjDevice instances as listDevice, so a selection flag set in either
 * place is seen in both. clickSave turns the chosen scene and devices into AutoCondition objects,
 * posts them on EventBus and closes with RESULT_OK.
 */
package com.smarthome.mili.mihome.family.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.https.entity.AutomationEntity;
import com.pritatec.milink.https.entity.ConditionsEntity;
import com.pritatec.smartapp.home.lock.util.LockHelp;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.MyApplication;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.AdapterAutoDevScene;
import com.smarthome.mili.mihome.family.adapte.AdapterAutoHJDev;
import com.smarthome.mili.mihome.family.bean.AutoCondition;
import com.smarthome.mili.mihome.family.bean.EventAutoObj;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.bean.ObjSceneDev;
import com.smarthome.mili.mihome.family.db.entity.ObjScene;
import com.smarthome.mili.mihome.family.db.entity.ObjUser;
import com.smarthome.mili.mihome.family.utils.helputils.AutoHelp;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AutoDevConditionActivity extends BaseActivity {
    @BindView(R.id.tv_auto_dev_title)
    TextView tvAutoDevTitle;
    @BindView(R.id.iv_auto_dev_back)
    ImageView ivAutoDevBack;
    @BindView(R.id.tv_auto_dev_save)
    TextView tvAutoDevSave;
    @BindView(R.id.tv_auto_dev_scene)
    TextView tvAutoDevScene;
    @BindView(R.id.tv_auto_dev_dev)
    TextView tvAutoDevDev;
    @BindView(R.id.tv_auto_dev_area)
    TextView tvAutoDevArea;
    @BindView(R.id.gv_auto_dev_list)
    GridView gvAutoDevList;
    @BindView(R.id.elv_auto_dev_list)
    ExpandableListView elvAutoDevList;
    private AdapterAutoHJDev adaptDevice;
    private AdapterAutoDevScene mAdapterScene;
    /**
     * Devices grouped by category id, one ObjSceneDev per distinct getCategoryType value in order
     * of first appearance, filled by initAreaAndCateData.
     */
    private List<ObjSceneDev> listDevType = new ArrayList<>();
    /**
     * The same device objects grouped by getAreaid, in order of first appearance.
     */
    private List<ObjSceneDev> listDevArea = new ArrayList<>();

    private List<ObjScene> listScene = new ArrayList<>();
    /**
     * Flat list of candidate devices; clickSave reads the selection only from here, which works
     * because the grouped lists share these objects.
     */
    private List<ObjDevice> listDevice = new ArrayList<>();

    private String userName;
    private AutomationEntity mAutomationEntity = null;
    private long roomId = 0;

    private ObjUser objUser = null;

    private List<AutoCondition> conditionsDev = new ArrayList<>();

    /**
     * Intent extras: the scene id to preselect, the array handed to the scene adapter, and the
     * device ids to preselect; any of them may be null.
     */
    private String sceneid = "";
    private String[] selectId;
    private String[] selectSceneResult;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_auto_dev);
        loadView();
    }

    @Override
    protected void initData() {
        sceneid = getIntent().getStringExtra("sceneid");
        selectSceneResult = getIntent().getStringArrayExtra("selectSceneResult");
        selectId = getIntent().getStringArrayExtra("devs");
        tvAutoDevTitle.setText(R.string.autoSelectCondition);
        userName = UserCache.getUserName();
        objUser = SQLiteHelpers.getUserOne(mContext, userName);
        // Scenes and devices are limited to the room stored on the current user's row.
        roomId = objUser.getSeleteRoomid();
        mAutomationEntity = MyApplication.mAutomationEntity;
        listScene = SQLiteHelpers.getSceneForRoomId(mContext, roomId);
        listDevice.clear();
        // Devices of category types "8" and "9" are taken without any further check.
        listDevice.addAll(SQLiteHelpers.getObjDevice(mContext, roomId, "8", -1L));
        listDevice.addAll(SQLiteHelpers.getObjDevice(mContext, roomId, "9", -1L));
        // Category "10" devices are kept only when LockHelp gives an id for their MAC that
        // StringUtils.isNoString does not reject, so other locks never appear or become
        // conditions.
        List<ObjDevice> listLock = SQLiteHelpers.getObjDevice(mContext, roomId, "10", -1L);
        for (int i = 0; i < listLock.size(); i++) {
            ObjDevice lock = listLock.get(i);
            String macFrom = lock.getMac();
            String devId = LockHelp.getDevIdForMac(mContext, macFrom);
            if (!StringUtils.isNoString(devId)) {
                listDevice.add(lock);
            }
        }
        LogUtils.d(TAG + "方法--初始化", "sceneid=" + sceneid);
        // Grouping must run after listDevice is complete, because the groups only ever receive
        // devices present at this point.
        initAreaAndCateData();
    }

    @Override
    protected void initViewData() {
        //设置默认显示场景
        gvAutoDevList.setVisibility(View.VISIBLE);
        // The scene tab starts active, with the grid shown and the expandable list hidden.
        tvAutoDevScene.setSelected(true);
        elvAutoDevList.setVisibility(View.GONE);
        tvAutoDevScene.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mAdapterScene = new AdapterAutoDevScene(mContext, listScene);
        mAdapterScene.setSelectSceneResult(selectSceneResult);
        // setScene needs mAdapterScene, so it follows its construction; setDevSelect sets flags
        // before adaptDevice is built, so the groups first render with them.
        setScene();
        setDevSelect();
        // Starts in category mode with listDevType, although the device list stays hidden until a
        // device or area tab is tapped.
        adaptDevice = new AdapterAutoHJDev(mContext, listDevType);
        gvAutoDevList.setAdapter(mAdapterScene);
        elvAutoDevList.setAdapter(adaptDevice);
        // Expands every group without animation; group clicks are consumed below, so the groups
        // stay open.
        for (int i = 0; i < adaptDevice.getGroupCount(); i++) {
            elvAutoDevList.expandGroup(i, false);
        }

    }

    /**
     * For each id in selectId, marks the first device in listDevice whose getDevid equals it;
     * unmatched ids are ignored, and a null or empty array changes nothing. Example: ids {"a","b"}
     * with devices a and c select only a.
     */
    private void setDevSelect() {

        if (selectId != null) {
            if (selectId.length > 0) {
                for (int i = 0; i < selectId.length; i++) {
                    for (int j = 0; j < listDevice.size(); j++) {
                        if (listDevice.get(j).getDevid().equals(selectId[i])) {
                            listDevice.get(j).setSelect(true);
                            break;
                        }
                    }
                }
            }
        }

    }

    @Override
    protected void initOnClick() {
        ivAutoDevBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvAutoDevSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSave();
            }
        });
        tvAutoDevScene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvAutoDevScene.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvAutoDevArea.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvAutoDevDev.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                gvAutoDevList.setVisibility(View.VISIBLE);
                elvAutoDevList.setVisibility(View.GONE);
                tvAutoDevScene.setSelected(true);
                tvAutoDevArea.setSelected(false);
                tvAutoDevDev.setSelected(false);
                // Refreshes the grid with the same listScene.
                mAdapterScene.upData(listScene);
            }
        });
        tvAutoDevArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvAutoDevScene.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvAutoDevArea.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvAutoDevDev.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvAutoDevScene.setSelected(false);
                tvAutoDevArea.setSelected(true);
                tvAutoDevDev.setSelected(false);
                gvAutoDevList.setVisibility(View.GONE);
                elvAutoDevList.setVisibility(View.VISIBLE);
                // setType(false, ...) shows listDevArea; the child-click handler relies on
                // isType() to index that same list, so the two must stay in step.
                adaptDevice.setType(false, listDevArea);
                for (int i = 0; i < adaptDevice.getGroupCount(); i++) {
                    elvAutoDevList.expandGroup(i, false);
                }
            }
        });
        tvAutoDevDev.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                tvAutoDevScene.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvAutoDevDev.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvAutoDevArea.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvAutoDevScene.setSelected(false);
                tvAutoDevArea.setSelected(false);
                tvAutoDevDev.setSelected(true);


                gvAutoDevList.setVisibility(View.GONE);
                elvAutoDevList.setVisibility(View.VISIBLE);
                // setType(true, ...) shows the category grouping, and every group is expanded
                // again after the switch.
                adaptDevice.setType(true, listDevType);
                for (int i = 0; i < adaptDevice.getGroupCount(); i++) {
                    elvAutoDevList.expandGroup(i, false);
                }

            }
        });
        gvAutoDevList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // setSelected returns false when the adapter refuses the tapped scene, and the
                // user then sees the haveAdd message.
                if (!mAdapterScene.setSelected(i)) {
                    showToastB(R.string.haveAdd);
                }

            }
        });
        elvAutoDevList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                boolean isSelect = false;
                ObjDevice objDevice = null;
                // groupPosition and childPosition index whichever grouping the adapter shows, so
                // the branch must follow adaptDevice.isType().
                if (adaptDevice.isType()) {
                    //分类
                    objDevice = listDevType.get(groupPosition).getListDev().get(childPosition);
                    isSelect = objDevice.isSelect();
                    listDevType.get(groupPosition).getListDev().get(childPosition).setSelect(!isSelect);
                } else {
                    objDevice = listDevArea.get(groupPosition).getListDev().get(childPosition);
                    isSelect = objDevice.isSelect();
                    listDevArea.get(groupPosition).getListDev().get(childPosition).setSelect(!isSelect);
                }

                // The toggle above already changed the shared object in listDevice; this loop also
                // gives the new flag to every other entry with the same devid, keeping duplicates
                // in step.
                for (int i = 0; i < listDevice.size(); i++) {
                    if (objDevice.getDevid().equals(listDevice.get(i).getDevid())) {
                        listDevice.get(i).setSelect(!isSelect);
                    }
                }


                adaptDevice.notifyDataSetChanged();
                // Returning false leaves the click unconsumed.
                return false;
            }

        });
        elvAutoDevList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning true consumes every group click, so the groups expanded earlier can
                // never be collapsed.
                return true;
            }
        });
    }

    private void clickSave() {
        List<AutoCondition> conditionsDev = new ArrayList<>();
        // Null when no scene is chosen; the event then carries no scene condition.
        ObjScene objScene = mAdapterScene.getSelectedObjScene();
        EventAutoObj event = new EventAutoObj();
        event.setCode(201);
        // 条件是场景
        if (objScene != null) {
            ConditionsEntity conditionsEntity = AutoHelp.toConditionsEntity(objScene);
            // The scene condition has the scene description as its label, false and null in the
            // device slots, and the scene index as a string as its value.
            AutoCondition autoCondition = new AutoCondition(conditionsEntity, objScene.getDesc(), false, null, objScene.getSceneindex() + "");
            event.setConditionScene(autoCondition);
        }
        // 添加关联的条件设备
        // 找出所有的设备
        for (int i = 0; i < listDevice.size(); i++) {
            ObjDevice obj = listDevice.get(i);
            if (obj.isSelect()) {
                ConditionsEntity conditionsEntity = null;
                // Only indexes 0 and 1 of the result are read: index 0 becomes the condition's
                // label and index 1 the default value passed to the converters below.
                String[] listDevDefYS = AutoHelp.getDefaulValue(null, obj, mContext);
                String deflutValue = listDevDefYS[1];
                // Which converter runs depends only on the category string; a selected device of
                // any other category leaves conditionsEntity null.
                if (obj.getCategoryType().equals("9")) {
                    // 是环境传感器设备
                    conditionsEntity = AutoHelp.toConditionsEntityHJ(obj, deflutValue);

                } else if (obj.getCategoryType().equals("8")) {
                    // 是安防类设备
                    conditionsEntity = AutoHelp.toConditionsEntityAF(obj, deflutValue);
                } else if (obj.getCategoryType().equals("10")) {
                    //门锁
                    conditionsEntity = AutoHelp.toConditionsEntityLock(mContext, obj, deflutValue, 0);

                }
                // Devices whose converter gave null are left out of the event.
                if (conditionsEntity != null) {
                    AutoCondition autoCondition = new AutoCondition(conditionsEntity, listDevDefYS[0], true, obj, deflutValue);
                    conditionsDev.add(autoCondition);
                }

            }
        }

        event.setType(4);
        event.setConditionsDevList(conditionsDev);
        // Subscribers receive the event before the activity closes; the caller also gets RESULT_OK
        // with the extra "data" set to "over".
        EventBus.getDefault().post(event);
        Intent data = new Intent();
        data.putExtra("data", "over");
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Preselects the first scene whose getSceneid, turned into a string with String.valueOf,
     * equals sceneid; a null or empty sceneid selects nothing. Example: sceneid "12" matches a
     * scene whose id is 12.
     */
    private void setScene() {
        if (sceneid != null) {
            if (!sceneid.equals("")) {
                for (int i = 0; i < listScene.size(); i++) {
                    if (String.valueOf(listScene.get(i).getSceneid()).equals(sceneid)) {
                        mAdapterScene.setSelected(i);
                        break;
                    }
                }
            }
        }

    }

    /**
     * Groups listDevice twice, using a linear search for each device: a device joins the first
     * group with the same category id, and later the same area id, or a new group appended at the
     * end. Example: devices a, b and c with categories "9", "8" and "9" give group "9" holding a
     * and c, and group "8" holding b.
     */
    private void initAreaAndCateData() {
        // 按分类和区域对设备分组
        for (int i = 0; i < listDevice.size(); i++) {
            ObjDevice obj = listDevice.get(i);
            String categoryId = obj.getCategoryType();
            // The name is looked up for every device but only used when a new group is created.
            String categoryName = DevHelp.getCategoryNameForId(mContext, categoryId);
            if (listDevType.size() != 0) {
                for (int j = 0; j < listDevType.size(); j++) {
                    if (listDevType.get(j).getDevType().equals(categoryId)) {
                        listDevType.get(j).getListDev().add(obj);
                        break;
                    } else {
                        // A group is appended only after every existing group has failed to match;
                        // the break matters because the loop would otherwise reach the new group,
                        // match it and add the device twice.
                        if (j == listDevType.size() - 1) {
                            //都没有匹配到 这增加一个种类
                            ObjSceneDev sceneDev = new ObjSceneDev();
                            sceneDev.setDevTypeName(categoryName);
                            sceneDev.setDevType(categoryId);
                            sceneDev.getListDev().add(obj);
                            listDevType.add(sceneDev);
                            break;
                        }
                    }
                }
            } else {
                ObjSceneDev sceneDev = new ObjSceneDev();
                sceneDev.setDevTypeName(categoryName);
                sceneDev.setDevType(categoryId);
                sceneDev.getListDev().add(obj);
                listDevType.add(sceneDev);
            }
        }
        for (int i = 0; i < listDevice.size(); i++) {
            ObjDevice obj = listDevice.get(i);
            long areaId = obj.getAreaid();
            // Each area group takes its name from the first device seen with that area id.
            String areaName = obj.getAreaname();
            if (listDevArea.size() != 0) {
                for (int j = 0; j < listDevArea.size(); j++) {
                    // Areas match only on id, so two ids that share a name stay in separate
                    // groups.
                    if (listDevArea.get(j).getAreaId() == areaId) {
                        listDevArea.get(j).getListDev().add(obj);
                        break;

                    } else {
                        if (j == listDevArea.size() - 1) {
                            //都没有匹配到 这增加一个区域
                            ObjSceneDev sceneDev = new ObjSceneDev();
                            sceneDev.setAreaName(areaName);
                            sceneDev.setAreaId(areaId);
                            sceneDev.getListDev().add(obj);
                            listDevArea.add(sceneDev);
                            break;

                        }
                    }
                }

            } else {
                ObjSceneDev sceneDev = new ObjSceneDev();
                sceneDev.setAreaName(areaName);
                sceneDev.setAreaId(areaId);
                sceneDev.getListDev().add(obj);
                listDevArea.add(sceneDev);


            }
        }
    }
}
