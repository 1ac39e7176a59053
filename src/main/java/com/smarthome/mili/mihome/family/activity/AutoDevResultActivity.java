/*
 * Lets the user pick scenes and devices of the room currently selected for the user, for an
 * automation being edited or added, and hands the picks back. initData loads the room's scenes and
 * devices from the local database and drops excluded devices. It then marks the ids passed in the
 * intent as selected and groups the devices by category and by area. initViewData and initOnClick
 * show these either in a scene grid or in an always-expanded device list, switched by three tabs.
 * clickSave turns every selected scene and device into an AutoResult, posts them together on
 * EventBus and finishes with RESULT_OK.
 */
package com.smarthome.mili.mihome.family.activity;

import android.app.Activity;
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
import com.pritatec.milink.https.entity.ResultsEntity;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.MyApplication;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.AdapterAutoDevScene;
import com.smarthome.mili.mihome.family.adapte.AdapterAutoHJDev;
import com.smarthome.mili.mihome.family.bean.AutoResult;
import com.smarthome.mili.mihome.family.bean.EventAutoObj;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.bean.ObjSceneDev;
import com.smarthome.mili.mihome.family.db.entity.ObjScene;
import com.smarthome.mili.mihome.family.db.entity.ObjUser;
import com.smarthome.mili.mihome.family.object.SortHelpClass_ObjSceneDev;
import com.smarthome.mili.mihome.family.utils.helputils.AutoHelp;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述:编辑，添加联动时，查询设备及场景返回结果
 */
public class AutoDevResultActivity extends BaseActivity {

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
    /**
     * Ids passed in by the caller; matching devices and scenes start out selected. Either may be
     * null, which leaves nothing preselected.
     */
    private String[] devs, sceneid;
    /**
     * Devices grouped by category. Each group holds the same ObjDevice objects as listDevice, so a
     * selection flag set through a group is also seen in listDevice.
     */
    private List<ObjSceneDev> listDevType = new ArrayList();
    /**
     * The same devices grouped by area id, built alongside listDevType from the same objects.
     */
    private List<ObjSceneDev> listDevArea = new ArrayList<>();
    private List<ObjScene> listScene = new ArrayList<>();
    /**
     * The room's devices after filtering. clickSave reads device selection only from this list, so
     * every toggle must reach it.
     */
    private List<ObjDevice> listDevice = new ArrayList<>();
    private String userName;
    /**
     * Passed unchanged to the scene adapter.
     */
    private String selectSceneCondition;//选中状态查询
    private AutomationEntity mAutomationEntity = null;
    /**
     * The room selected for the current user; the scene and device queries below are limited to
     * it.
     */
    private long roomId = 0L;
    private ObjUser objUser = null;
    private AdapterAutoDevScene mAdapterScene;
    private AdapterAutoHJDev adaptDevice;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_auto_dev);
        loadView();
    }

    @Override
    protected void initData() {
        // The extras are read first because setScene and setDev use them further down.
        devs = getIntent().getStringArrayExtra("devs");
        sceneid = getIntent().getStringArrayExtra("sceneid");
        selectSceneCondition = getIntent().getStringExtra("selectSceneCondition");

        tvAutoDevTitle.setText(R.string.autoSelectResult);
        userName = UserCache.getUserName();
        objUser = SQLiteHelpers.getUserOne(mContext, userName);
        roomId = objUser.getSeleteRoomid();
        mAutomationEntity = MyApplication.mAutomationEntity;
        listScene = SQLiteHelpers.getSceneForRoomId(mContext, roomId);
        listDevice = SQLiteHelpers.getObjDevice(mContext, roomId, "", -1L);

        //删除类别为8、9、10及devtype为2的设备
        for (int i = 0; i < listDevice.size(); i++) {
            ObjDevice obj = listDevice.get(i);
            String ty = obj.getCategoryType();
            if (ty.equals("8") || ty.equals("9") || ty.equals("10") || obj.getDevtype() == 2) {
                listDevice.remove(i);
                // Removing shifts the next element into index i, so i is stepped back to check it
                // too. Example: for [A(category 8), B(category 8), C], A is removed at i=0, i
                // becomes -1 and then 0 again, so B is checked and removed; without the step back
                // B would be skipped.
                i--;
            }
        }
        LogUtils.d(TAG + "方法---初始化", "sceneid=" + sceneid);
        // Flags are set on the shared objects, so the preselection shows in both the category and
        // the area grouping built next.
        setScene();
        setDev();
        initAreaAndCateData();
        // Groups are sorted only after both are built; SortHelpClass_ObjSceneDev gets 1 for area
        // groups and 2 for category groups.
        Collections.sort(listDevArea, new SortHelpClass_ObjSceneDev(1));
        Collections.sort(listDevType, new SortHelpClass_ObjSceneDev(2));
    }

    @Override
    protected void initViewData() {
        // Expects initData to have filled listScene and listDevType. The device adapter starts in
        // category mode, although the scene grid is what is shown first.
        mAdapterScene = new AdapterAutoDevScene(mContext, listScene);
        mAdapterScene.setSelectSceneCondition(selectSceneCondition);
        adaptDevice = new AdapterAutoHJDev(mContext, listDevType);
        gvAutoDevList.setAdapter(mAdapterScene);
        elvAutoDevList.setAdapter(adaptDevice);
        // Every group is expanded without animation; because the group click handler consumes
        // clicks, the groups stay open.
        for (int i = 0; i < adaptDevice.getGroupCount(); i++) {
            elvAutoDevList.expandGroup(i, false);
        }
        tvAutoDevScene.setSelected(true);
        gvAutoDevList.setVisibility(View.VISIBLE);
        elvAutoDevList.setVisibility(View.GONE);
        tvAutoDevScene.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    protected void initOnClick() {
        ivAutoDevBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvAutoDevSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSave();
            }
        });

        //场景
        tvAutoDevScene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvAutoDevScene.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvAutoDevArea.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvAutoDevDev.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                gvAutoDevList.setVisibility(View.VISIBLE);
                elvAutoDevList.setVisibility(View.GONE);
                tvAutoDevScene.setSelected(true);
                tvAutoDevArea.setSelected(false);
                tvAutoDevDev.setSelected(false);
                // Hands listScene back to the scene adapter on every switch to this tab.
                mAdapterScene.upData(listScene);
            }
        });

        //分区
        tvAutoDevArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvAutoDevScene.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvAutoDevArea.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvAutoDevDev.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvAutoDevScene.setSelected(false);
                tvAutoDevArea.setSelected(true);
                tvAutoDevDev.setSelected(false);

                gvAutoDevList.setVisibility(View.GONE);
                elvAutoDevList.setVisibility(View.VISIBLE);
                // Switches the shared adapter to area groups; isType() then reports false, which
                // onChildClick uses to decide that positions index listDevArea.
                adaptDevice.setType(false, listDevArea);
                // Expansion is applied again after the data swap so that the newly shown groups
                // are also open.
                for (int i = 0; i < adaptDevice.getGroupCount(); i++) {
                    elvAutoDevList.expandGroup(i, false);
                }
            }
        });

        //类别
        tvAutoDevDev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvAutoDevScene.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvAutoDevDev.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvAutoDevArea.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvAutoDevScene.setSelected(false);
                tvAutoDevArea.setSelected(false);
                tvAutoDevDev.setSelected(true);

                gvAutoDevList.setVisibility(View.GONE);
                elvAutoDevList.setVisibility(View.VISIBLE);
                // Switches back to category groups; isType() then reports true, so child positions
                // index listDevType.
                adaptDevice.setType(true, listDevType);
                for (int i = 0; i < adaptDevice.getGroupCount(); i++) {
                    elvAutoDevList.expandGroup(i, false);
                }
            }
        });
        gvAutoDevList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter decides whether the scene at position i can be selected; a false
                // result only shows a toast.
                boolean state = mAdapterScene.setSelectedMore(i);
                if (!state) {
                    showToastB(R.string.haveAdd);
                }
            }
        });
        elvAutoDevList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view,
                                        int groupPosition, int childPosition, long id) {
                ObjDevice obj = null;
                boolean sel = false;
                // groupPosition and childPosition refer to whichever list the adapter currently
                // shows, so this branch must match the last setType call.
                if (adaptDevice.isType()) {
                    obj = listDevType.get(groupPosition).getListDev().get(childPosition);
                    sel = obj.isSelect();
                    listDevType.get(groupPosition).getListDev().get(childPosition).setSelect(!sel);
                } else {
                    obj = listDevArea.get(groupPosition).getListDev().get(childPosition);
                    sel = obj.isSelect();
                    listDevArea.get(groupPosition).getListDev().get(childPosition).setSelect(!sel);
                }

                // Applies the new state to every entry in listDevice with the same devid, since
                // clickSave reads only listDevice. The groups hold those same objects, so the
                // group entry and the list entry end at the same value.
                for (int i = 0; i < listDevice.size(); i++) {
                    if (obj.getDevid().equals(listDevice.get(i).getDevid())) {
                        listDevice.get(i).setSelect(!sel);
                    }
                }

                adaptDevice.notifyDataSetChanged();
                // Returning false leaves the click to the list's default handling.
                return false;
            }
        });
        elvAutoDevList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view,
                                        int groupPosition, long id) {
                // Returning true consumes group clicks, so the groups expanded above cannot be
                // collapsed.
                return true;
            }
        });
    }

    /**
     * Collects the selections into one EventAutoObj with code 202 and posts it, then returns
     * RESULT_OK to the caller. Scene results come from the scene adapter's data and device results
     * from listDevice.
     */
    private void clickSave() {
        List<AutoResult> listResultsDev = new ArrayList<>();
        List<AutoResult> listResultsScene = new ArrayList<>();
        EventAutoObj eventAutoObj = new EventAutoObj();
        eventAutoObj.setCode(202);

        // This local list shadows the field, so scene selection flags are taken from the adapter's
        // data rather than from the field.
        List<ObjScene> listScene = mAdapterScene.getData();
        for (int i = 0; i < listScene.size(); i++) {
            ObjScene obj = listScene.get(i);
            if (obj.isSelect()) {
                ResultsEntity res = AutoHelp.toResultsEntity(obj);
                // Scene results always use "0", -1, "-1", an empty description and no device.
                listResultsScene.add(new AutoResult(res, "0", -1, "-1",
                        "", null));
            }
        }

        for (int i = 0; i < listDevice.size(); i++) {
            ObjDevice obj = listDevice.get(i);
            if (obj.isSelect()) {
                ResultsEntity res = AutoHelp.toResultsEntity(mContext, obj);
                int type = obj.getDevtype();
                AutoResult mAuto = null;
                if (obj.getCategoryType().equals("9")) {
                    mAuto = new AutoResult(res, "0", type, obj.getCategoryType(), getString(R.string.noSet), obj);
                } else {
                    // The description is built by DevHelp.getValueDesc from the device's own value
                    // and the value of the converted ResultsEntity.
                    String descStr = DevHelp.getValueDesc(mContext,
                            obj.getValue(), obj, "10", res.getValue());
                    mAuto = new AutoResult(res, "0", type, obj.getCategoryType(),
                            descStr, obj);
                }

                listResultsDev.add(mAuto);
            }
        }
        eventAutoObj.setListResultsScene(listResultsScene);
        eventAutoObj.setListResultsDev(listResultsDev);
        // Posted before the result is set and the screen finishes; the caller's result Intent
        // carries only the "over" marker, while the lists travel on EventBus.
        EventBus.getDefault().post(eventAutoObj);

        Intent data = new Intent();
        data.putExtra("data", "over");
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * Marks each scene whose id, as a string, equals any entry of sceneid, stopping at the first
     * match. It only sets flags and never clears them. Example: sceneid {"5"} selects the scene
     * with id 5 and leaves every other scene as loaded.
     */
    private void setScene() {
        if (sceneid != null && sceneid.length != 0) {
            for (int i = 0; i < listScene.size(); i++) {
                for (int j = 0; j < sceneid.length; j++) {
                    String sceneId_ = String.valueOf(listScene.get(i).getSceneid());
                    if (sceneId_.equals(sceneid[j])) {
                        listScene.get(i).setSelect(true);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Works like setScene for devices but compares devid strings directly; a null or empty devs
     * leaves every device as loaded.
     */
    private void setDev() {
        if (devs != null && devs.length > 0) {
            for (int i = 0; i < listDevice.size(); i++) {
                for (int j = 0; j < devs.length; j++) {
                    if (listDevice.get(i).getDevid().equals(devs[j])) {
                        listDevice.get(i).setSelect(true);
                        break;
                    }
                }
            }
        }
    }

    //构造区域和类型
    private void initAreaAndCateData() {
        // Builds category groups by linear search: a device joins the first group with its
        // category, otherwise a new group is appended once the last group has been checked.
        // Example: categories 1, 3, 1 give group 1 with the first and third device and group 3
        // with the second.
        for (int i = 0; i < listDevice.size(); i++) {
            ObjDevice dev = listDevice.get(i);
            String type = dev.getCategoryType();

            String name = DevHelp.getCategoryNameForId(mContext, type);

            // The empty case is handled on its own because the inner loop would not run at all and
            // the device would be left out.
            if (listDevType.size() != 0) {
                for (int j = 0; j < listDevType.size(); j++) {
                    if (listDevType.get(j).getDevType().equals(type)) {
                        listDevType.get(j).getListDev().add(dev);
                        break;
                    } else if (j == listDevType.size() - 1) {
                        ObjSceneDev sd = new ObjSceneDev();
                        sd.setDevTypeName(name);
                        sd.setDevType(type);
                        sd.getListDev().add(dev);
                        listDevType.add(sd);
                        break;
                    }
                }

            } else {
                ObjSceneDev sd = new ObjSceneDev();
                sd.setDevTypeName(name);
                sd.setDevType(type);
                sd.getListDev().add(dev);
                listDevType.add(sd);
            }
        }

        // Area groups use the same scheme keyed on the numeric area id; each group takes its area
        // name from the first device seen in it.
        for (int i = 0; i < listDevice.size(); i++) {
            ObjDevice dev = listDevice.get(i);
            long area = dev.getAreaid();
            String name = dev.getAreaname();
            if (listDevArea.size() != 0) {
                for (int j = 0; j < listDevArea.size(); j++) {
                    if (listDevArea.get(j).getAreaId() == (area)) {
                        listDevArea.get(j).getListDev().add(dev);
                        break;
                    } else if (j == listDevArea.size() - 1) {
                        ObjSceneDev sd = new ObjSceneDev();
                        sd.setAreaName(name);
                        sd.setAreaId(area);
                        sd.getListDev().add(dev);
                        listDevArea.add(sd);
                        break;
                    }
                }

            } else {
                ObjSceneDev sd = new ObjSceneDev();
                sd.setAreaName(name);
                sd.setAreaId(area);
                sd.getListDev().add(dev);
                listDevArea.add(sd);
            }
        }
    }
}
