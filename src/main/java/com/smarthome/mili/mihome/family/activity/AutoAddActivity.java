/*
 * Edits one home automation, either a new one or an existing one. The automation is a set of
 * trigger conditions (a timer, a scene or device states) plus ordered results, shown in two lists
 * and saved to the server. initData reads the room, index and mode from the intent and loads the
 * room's devices. initViewData builds or copies the AutomationEntity and turns its server entities
 * into display rows. Sub-screens report edits through onActivityResult or EventBus events, and
 * clickItem tells them which row they apply to. Saving flattens the rows back into entities and
 * sends an add or modify request on a worker thread; the HttpCallbackAuto replies close the screen
 * on success.
 */
package com.smarthome.mili.mihome.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.AutomationEntity;
import com.pritatec.milink.https.entity.ConditionsEntity;
import com.pritatec.milink.https.entity.ResultsEntity;
import com.pritatec.milink.thing.enums.ClassId;
import com.pritatec.milink.thing.helper.EndpointHelper;
import com.pritatec.milink.thing.helper.HexValue;
import com.pritatec.smartapp.home.alarm.activity.HomeControlMenuHightSetting_SecuritySelect;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.MyApplication;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.AdapterAutoCondition;
import com.smarthome.mili.mihome.family.adapte.AdapterAutoResul;
import com.smarthome.mili.mihome.family.bean.AutoCondition;
import com.smarthome.mili.mihome.family.bean.AutoResult;
import com.smarthome.mili.mihome.family.bean.EventAutoObj;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.bean.EventSceneAction;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjSubDevice;
import com.smarthome.mili.mihome.family.utils.helputils.AutoHelp;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.HelpUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;
import com.smarthome.mili.mihome.publics.view.MyListView;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the automation HTTP callback, but only the add and modify replies are
 * handled; the delete and query callbacks are empty.
 */
public class AutoAddActivity extends BaseActivity implements HttpCallbackHelp.HttpCallbackAuto{

    @BindView(R.id.title_back_img)
    ImageView iv_back;
    @BindView(R.id.title_right)
    TextView tv_save;
    @BindView(R.id.title_text)
    TextView tv_title;

    @BindView(R.id.add_auto_ll_name)
    LinearLayout ll_name;
    @BindView(R.id.add_auto_ll_condition)
    LinearLayout ll_condition;
    @BindView(R.id.add_auto_ll_result)
    LinearLayout ll_result;

    @BindView(R.id.add_auto_ll_condition1)
    LinearLayout ll_condition1;
    @BindView(R.id.add_auto_ll_result1)
    LinearLayout ll_result1;

    @BindView(R.id.add_auto_lv_condition)
    MyListView lv_condition;
    @BindView(R.id.add_auto_lv_result)
    MyListView lv_result;

    @BindView(R.id.add_auto_tv_name)
    TextView tv_name;

    @BindView(R.id.add_auto_tv_addcondition)
    TextView tv_addcondition;
    @BindView(R.id.add_auto_tv_addresult)
    TextView tv_addresult;

    /**
     * Both adapters hold direct references to mConditions and mAutoResults, so after initViewData
     * those lists are changed in place (clear, add, remove) and never reassigned.
     */
    private AdapterAutoCondition mAdapterCondition;
    private AdapterAutoResul mAdapterAutoResul;

    /**
     * Parsed from a string extra and falls back to 0 on any parse failure; used to load the room's
     * devices and to resolve scene results.
     */
    private long roomId;
    private String mName = "";
    private String type = "";
    /**
     * Position of the row whose editor is open. onActivityResult and the code-533 event both index
     * by it, so it must still point at the same row when they arrive.
     */
    private int clickItem;
    /**
     * Stored on a new automation in add mode; defaults to 1 when the extra is missing or not
     * numeric.
     */
    private int auto_index;
    private long lastClickTime = 0;
    private long nowTime = 0;
    /**
     * The entity being edited. In add mode it is the same instance placed in
     * MyApplication.mAutomationEntity; in set mode it is a Gson copy, so edits leave the shared
     * instance unchanged.
     */
    private AutomationEntity mObjAuto = null;

    /**
     * All condition rows in display order. At save, each row's position becomes its
     * condition_index.
     */
    private List<AutoCondition> mConditions = new ArrayList<>();
    /**
     * Device-state conditions only, kept beside timeCondition and sceneCondition so that
     * mConditions can be rebuilt from the three parts.
     */
    private List<AutoCondition> listDevCondition = new ArrayList<>();
    private AutoCondition timeCondition = null;
    private AutoCondition sceneCondition = null;
    /**
     * Scene condition id passed to the pickers; filled by setIntentC and setIntentR.
     */
    private String selectSceneCondition = "";
    /**
     * Parallel to mAutoResults; only scene results get their id, other slots stay null.
     */
    private String[] selectSceneResult = null;
    /**
     * Result rows. Delay entities (type 13) never get their own row; their value is held as the
     * time of the following row.
     */
    private List<AutoResult> mAutoResults = new ArrayList<>();
    /**
     * The room's devices, loaded once in initData. Every id match for conditions and results scans
     * this list.
     */
    private List<ObjDevice> mDevices = new ArrayList<>();



    /**
     * Registers the callback after the layout is set. The reply handlers below wrap their work in
     * runOnUiThread because the request runs on a worker thread.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title_txt_white);
        setContentLayout(R.layout.activity_add_auto);
        loadView();

        HttpCallbackHelp.getInstance().registHttpCallbackAuto(this);
    }

    @Override
    protected void initData() {
        // All extras arrive as strings. A missing roomId gives null, parseInt throws and roomId
        // becomes 0. A value beyond int range such as "3000000000" also falls back to 0, even
        // though the field is a long.
        String roomIdStr = getIntent().getStringExtra("roomId");
        String indexStr = getIntent().getStringExtra("index");
        type = getIntent().getStringExtra("type");// 添加：add、修改：set
        try {
            roomId = Integer.parseInt(roomIdStr);
        } catch (Exception e) {
            roomId = 0;
        }
        try {
            auto_index = Integer.parseInt(indexStr);
        } catch (Exception e) {
            auto_index = 1;
        }
        // Loads the device list used by initConditionData, initAutoResult and the selectors, so
        // this must run before initViewData converts any entities.
        mDevices = SQLiteHelpers.getObjDevice(mContext, roomId, "", -1L);


        LogUtils.d(TAG+"方法--初始化","  type="+type+"    auto_index=" +auto_index+"    roomId="+roomId+"==roomIdStr=="+roomIdStr+"==indexStr=="+indexStr);
    }

    @Override
    protected void initViewData() {
        tv_save.setText(getResources().getString(R.string.ml_save));
        // Add mode starts from an empty entity carrying only room and index, and publishes it in
        // the shared slot that set mode reads from.
        if (type.equals("add")) {
            tv_title.setText(getResources().getString(R.string.autoAdd));

            mObjAuto = new AutomationEntity();
            mObjAuto.setRoomId(roomId);
            mObjAuto.setAutomation_index(auto_index);
            MyApplication.mAutomationEntity = mObjAuto;
        } else if (type.equals("set")) {
            tv_title.setText(getResources().getString(R.string.autoEdite));
            // Set mode needs a previously stored entity. The copy means that cancelling the screen
            // leaves the stored automation untouched. The instance created on the next line is
            // replaced at once by the copy.
            if (MyApplication.mAutomationEntity != null){
                mObjAuto = new AutomationEntity();
                mObjAuto = createAutomationEntity(MyApplication.mAutomationEntity);
                mName = mObjAuto.getName();
                tv_name.setText(mName);
            }
        }
        // mObjAuto stays null when type is neither "add" nor "set", or when set mode finds no
        // stored entity; the user can then only leave.
        if (mObjAuto == null) {
            showNormalDialogOne(getString(R.string.lodingFail), getString(R.string.tryBack), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            return;
        }


        // Each converted row is routed by type into timeCondition, sceneCondition or
        // listDevCondition. If several timer conditions exist, the last one wins for
        // timeCondition, while all of them stay in mConditions.
        if (mObjAuto.getConditions() != null) {
            mConditions = initConditionData(mObjAuto.getConditions());

            for (int i = 0; i < mConditions.size(); i++) {
                if (mConditions.get(i).getCondition().getConditionType() == 14) {// 定时
                    timeCondition = mConditions.get(i);
                } else if (mConditions.get(i).getCondition().getConditionType() == 10) {// 情景
                    sceneCondition = mConditions.get(i);
                } else {
                    listDevCondition.add(mConditions.get(i));
                }
            }
        }

        // Turns the server result list into rows, merging each delay entity into the result after
        // it.
        mAutoResults = toAutoResults(mObjAuto.getResultsEntity());

        setVisibility();

        mAdapterCondition = new AdapterAutoCondition(this, mConditions, mOnClickCondition);
        lv_condition.setAdapter(mAdapterCondition);
        mAdapterAutoResul = new AdapterAutoResul(this, mAutoResults, mOnClickResulDel);
        lv_result.setAdapter(mAdapterAutoResul);

    }

    @Override
    protected void initOnClick() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Save flow: a quick-click guard, then a required name, then a progress dialog, then
        // validation, then flattening the rows into mObjAuto and sending the request.
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HelpUtils.isQuickClick()) return;

                if (StringUtils.isNoString(mName)) {
                    showToastB(R.string.hintPleaceCreatAuto);
                    return;
                }

                showDoingDialog(getString(R.string.doingSubmit), 8000);
                // On failure the check has already shown its own dialog, so this branch only
                // removes the progress dialog.
                boolean isRight = checkConditionAndResult();
                if (!isRight) {
                    dismissDoingDialog();
                    return;
                }

                LogUtils.d(TAG + "请求-添加/修改自动化",
                        "getRoomId="+ mObjAuto.getRoomId()+
                                "==index=="+ mObjAuto.getAutomation_index()+
                                "==getName=="+ mObjAuto.getName()+
                                "==getId==" + mObjAuto.getId());

                // The ConditionsEntity objects are the ones held by the rows, so setting the index
                // here also changes the rows. Example: rows [timer, scene, device] get indexes 0,
                // 1 and 2.
                List<ConditionsEntity> conditions = new ArrayList<>();
                for (int i = 0; i < mConditions.size(); i++) {
                    ConditionsEntity condition = mConditions.get(i).getCondition();
                    condition.setCondition_index(i);
                    conditions.add(condition);
                }
                mObjAuto.setConditions(conditions);
                List<ResultsEntity> resultsEntities = new ArrayList<>();
                // Delays are expanded back into separate entities. Example: row A with time "5"
                // and row B with time "0" produce [delay(5), A, B]. A time that fails to parse
                // counts as 0 and inserts nothing.
                for (int i = 0; i < mAutoResults.size(); i++) {
                    String timeStr = mAutoResults.get(i).getTime();
                    // 延时大于0时，在结果前插入一条延时结果
                    if (timeStr != null && timeStr.length() > 0
                            && mAutoResults.get(i).getResultsEntity().getResultType() != 13) {
                        int time = 0;
                        try {
                            time = Integer.parseInt(timeStr);
                        } catch (Exception ex) {
                        }

                        if (time > 0) {
                            resultsEntities.add(AutoHelp.toResultsEntity(timeStr));
                        }
                    }

                    resultsEntities.add(mAutoResults.get(i).getResultsEntity());
                }
                mObjAuto.setResultsEntity(resultsEntities);


                // The request runs off the main thread. The progress dialog stays up until
                // onAddAutoMation or onModfiyAutoMation dismisses it. Any type other than "add"
                // sends a modify request.
                new Thread(() -> {
                    if (type.equals("add")) {
                        MiLinkSuperApi.requestAddAutoMation(mObjAuto);
                    } else {
                        MiLinkSuperApi.requestModfiyAutoMation(mObjAuto);
                    }
                }).start();

            }
        });


        // onActivityResult has no branch for 1005 or 1006; new condition and result rows are only
        // added by the EventAutoObj handler.
        ll_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = setIntentR("result");
                intent.setClass(AutoAddActivity.this, AutoDevResultActivity.class);
                startActivityForResult(intent, 1006);

            }
        });
        ll_condition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = setIntentC("condition");
                intent.setClass(AutoAddActivity.this, AddAutoConditionTypeSelectActivity.class);
                startActivityForResult(intent, 1005);
            }
        });
        // The name comes back under request code 1004, which updates both mName and the entity.
        ll_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                goToActivity(AutoNameActivity.class, "name", mName, 1004);
            }
        });
        // Same launch as the empty-state row, so both entry points pass identical picker extras.
        tv_addcondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = setIntentC("condition");
                intent.setClass(AutoAddActivity.this, AddAutoConditionTypeSelectActivity.class);
                startActivityForResult(intent, 1005);
            }
        });
        tv_addresult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = setIntentR("result");
                intent.setClass(AutoAddActivity.this, AutoDevResultActivity.class);
                startActivityForResult(intent, 1006);

            }
        });
    }

    /**
     * Each row view carries its position as a tag keyed by its own view id. Delete captures that
     * position before the confirmation dialog opens; an action click stores it in clickItem for
     * the callbacks.
     */
    private View.OnClickListener mOnClickCondition = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (HelpUtils.isQuickClick()) return;

            switch (v.getId()) {
                case R.id.item_auto_condition_ll_del:
                    final int del = (int) v.getTag(R.id.item_auto_condition_ll_del);

                    showNormalDialog(getString(R.string.autoDelCondition), getString(R.string.Sure), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            removeConditoin(del);
                            DialogUtils.dismissNormalDialog();
                        }
                    });
                    break;
                case R.id.item_auto_condition_ll_action:
                    clickItem = (int) v.getTag(R.id.item_auto_condition_ll_action);
                    conditionActionClick(clickItem);
                    break;
            }

        }
    };

    /**
     * Opens the value editor that fits the condition's device. Rows with no device, such as timer
     * and scene rows or unmatched devices, only show a toast. A device type with no mapping in
     * getFromValueForType opens nothing.
     */
    private void conditionActionClick(int item) {

        ObjDevice devObj = mConditions.get(item).getDevObj();
        if (devObj == null) {
            showToastB(getString(R.string.noDevToAdd));
            return;
        }

        String categoryType = devObj.getCategoryType();

        String from = getFromValueForType(devObj);
        if (from == null) {
            return;
        }
        // For category "9", devtypes 81 and 82 get the numeric picker (request 228) and all others
        // the option selector (222). Category "8" uses 226. Categories not listed here open
        // nothing but are still logged.
        if (categoryType.equals("9")) {
            if (devObj.getDevtype() == 81
                    || devObj.getDevtype() == 82) {

                goToActivity(AutoSelectNumber.class, "from", from, 228);
            } else {
                goToActivity(HomeControlMenuHightSetting_SecuritySelect.class, "from", from,
                        "value", mConditions.get(item).getValue(), 222);
            }
        } else if (categoryType.equals("8")) {
            goToActivity(HomeControlMenuHightSetting_SecuritySelect.class, "from", from,
                    "value", mConditions.get(item).getValue(), 226);
        } else if (categoryType.equals("10")) {
            //  门锁执行条件
            goToActivity(HomeControlMenuHightSetting_SecuritySelect.class, "from", from,
                    "value", mConditions.get(item).getValue(), 229);
        }

        LogUtils.d(TAG + "点击--设置动作", "item=" + item + "==devId==" + devObj.getDevid() + "==from==" + from);
    }

    /**
     * Keeps the split lists in step with mConditions. It removes the first device row with the
     * same condition id, clears the timer or scene field if the row has that type, and only then
     * removes the row itself, because the earlier steps read it. A null id throws inside the try
     * and that entry is skipped.
     */
    private void removeConditoin(int del) {

        for (int i = 0; i < listDevCondition.size(); i++) {
            String indexId = mConditions.get(del).getCondition().getId();

            try {
                if (indexId.equals(listDevCondition.get(i).getCondition().getId())) {
                    listDevCondition.remove(i);
                    break;
                }
            } catch (Exception ex) {
            }
        }
        if (mConditions.get(del).getCondition().getConditionType() == 14) {// 定时
            timeCondition = null;
        } else if (mConditions.get(del).getCondition().getConditionType() == 10) {// 情景
            sceneCondition = null;
        }
        mConditions.remove(del);

        LogUtils.d(TAG + "点击--移除条件", "mConditions.size()=" + mConditions.size() + ",==del=" + del);
        mAdapterCondition.notifyDataSetChanged();
        setVisibility();

    }

    /**
     * Builds display rows from server conditions, attaching the matched device and a readable
     * description. Types other than 14, 10 and 6 are dropped. An empty or null list gives an empty
     * list.
     */
    private List<AutoCondition> initConditionData(List<ConditionsEntity> listConditions) {
        List<AutoCondition> list = new ArrayList<>();
        if (listConditions != null && listConditions.size() != 0) {
            int size = listConditions.size();
            for (int i = 0; i < size; i++) {
                ConditionsEntity entity = listConditions.get(i);
                int conditionType = entity.getConditionType();
                if (conditionType == 14) {// 定时
                    AutoCondition condition = new AutoCondition(entity, entity.getName(), false, null, entity.getValue());
                    list.add(condition);
                } else if (conditionType == 10) {// 情景
                    AutoCondition autoCondition = new AutoCondition(entity, entity.getName(), false, null, entity.getValue());
                    list.add(autoCondition);

                } else if (conditionType == 6) {// 设备

                    ObjDevice objDevice = null;
                    String desc = "";
                    String id = entity.getId();
                    String value = entity.getValue();
                    boolean isHasDev = true;

                    // The sub-device index is the second "_" part of the id, for example "x_7"
                    // gives "7". An id without "_" makes index 1 out of bounds, so the whole id is
                    // used instead.
                    if ("1011".equals(entity.getKey())) {//门锁执行条件
                        String indexId;
                        try {
                            indexId = id.split("_")[1];
                        }catch (Exception ex){
                            indexId = entity.getId();
                        }
                        ObjSubDevice objSubDevice = SQLiteHelpers.getSubDeviceOne(mContext, indexId);
                        // The parent device is found by matching MAC addresses. When a device
                        // matches, the flag passed to AutoCondition is false and the condition
                        // takes the device's name. When none matches, the name is blanked and the
                        // flag stays true.
                        if (objSubDevice != null) {

                            for (int j = 0; j < mDevices.size(); j++) {
                                ObjDevice candidate = mDevices.get(j);
                                if (candidate.getMac().equals(objSubDevice.getMac())) {
                                    objDevice = candidate;
                                    break;
                                }
                            }
                            if (objDevice != null) {
                                isHasDev = false;
                            }
                            if (!isHasDev) {
                                entity.setName(objDevice.getName());
                            } else {
                                entity.setName("");
                            }
                            desc   = DevHelp.getDescFromValueLock(value,getResources());
                            AutoCondition autoCondition = new AutoCondition(entity, desc, isHasDev, objDevice, value);
                            list.add(autoCondition);
                        }else {
                            desc   = DevHelp.getDescFromValueLock(value,getResources());
                            AutoCondition autoCondition = new AutoCondition(entity, desc, false, null, value);
                            list.add(autoCondition);
                        }
                    } else {

                        // The id is split into an index part and a type part, for example "a_5_2"
                        // gives indexId "5" and type "2". With fewer parts, whatever was set
                        // before the exception is kept: "a_5" gives indexId "5" and type "".
                        String indexId = "";
                        String type = "";
                        try {
                            indexId = id.split("_")[1];
                            type = id.split("_")[2];
                        }catch (Exception ex){}

                        for (int j = 0; j < mDevices.size(); j++) {
                            ObjDevice candidate = mDevices.get(j);
                            // A device matches when its devid equals either the whole condition id
                            // or the index part.
                            if (candidate.getDevid().equals(id) || candidate.getDevid().equals(indexId)) {
                                objDevice = candidate;
                                break;
                            }
                        }
                        if (objDevice != null) {
                            int devType = objDevice.getDevtype();
                            String categoryType = objDevice.getCategoryType();
                            // The value is decoded from hex for display. Devtype 81 uses
                            // shortValue, so a decoded 65526 reads as -10, while other types use
                            // intValue. If decoding fails, the raw string is kept.
                            try {
                                BigInteger bigInteger = HexValue.fromHexValue(value);
                                devType = objDevice.getDevtype();
                                if (devType == 81) {
                                    value = "" + bigInteger.shortValue();
                                } else {
                                    value = "" + bigInteger.intValue();
                                }
                            } catch (Exception ex) {
                            }

                            // Category "8" builds its text from the id's type part and renames the
                            // condition after the device. Category "9" uses the compare action.
                            // Other categories keep an empty description with the device still
                            // attached.
                            if (categoryType.equals("8")) {

                                desc = DevHelp.getDescFromValueAF(type, value, devType,getResources());
                                entity.setName(objDevice.getName());// 名称修正
                                isHasDev = true;
                            } else if (categoryType.equals("9")) {

                                desc = DevHelp.getDescFromValueHJ(value, devType,getResources(), entity.getCompareAction());
                                isHasDev = true;
                            }

                        } else {
                            // With no matching device the raw value becomes the description and
                            // the flag is false.
                            desc = entity.getValue();
                            isHasDev = false;
                        }
                        AutoCondition autoCondition = new AutoCondition(entity, desc, isHasDev, objDevice, value);
                        list.add(autoCondition);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Extras for the condition picker. devs holds the ids of non-scene conditions at their own
     * positions, with a null in the scene slot. "sceneid" is the scene condition id, and
     * "selectSceneResult" lists the scene results.
     */
    private Intent setIntentC(String type) {
        String[] devs = new String[mConditions.size()];
        selectSceneResult = new String[mAutoResults.size()];
        selectSceneCondition = "";
        for (int i = 0; i < mConditions.size(); i++) {
            ConditionsEntity condition = mConditions.get(i).getCondition();
            if (condition.getConditionType() == 10) {
                selectSceneCondition = condition.getId();
            } else {
                devs[i] = condition.getId();
            }
        }
        for (int i = 0; i < mAutoResults.size(); i++) {
            if (mAutoResults.get(i).getResultsEntity().getResultType() == 10) {
                selectSceneResult[i] = mAutoResults.get(i).getResultsEntity().getId();
            }
        }

        Intent intent = new Intent();
        intent.putExtra("selectSceneResult", selectSceneResult);
        intent.putExtra("sceneid", selectSceneCondition);
        intent.putExtra("devs", devs);
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * Maps a device type to the "from" key the editors expect. Types 62 and 63 share a key, as do
     * 85 and 90. Any other type, or a null device, returns null, which callers treat as not
     * editable.
     */
    private String getFromValueForType(ObjDevice objDevice) {
        String from = null;
        if (objDevice != null) {
            int type = objDevice.getDevtype();
            switch (type) {
                case 2:
                    from = "ZDH_ZWS";
                    break;

                case 61:
                    from = "ZDH_JJAN";
                    break;

                case 62:
                case 63:
                    from = "ZDH_MJ";
                    break;

                case 64:
                    from = "ZDH_HY";
                    break;

                case 65:
                    from = "ZDH_WS";
                    break;

                case 66:
                    from = "ZDH_SJ";
                    break;

                case 67:
                    from = "ZDH_YG";
                    break;

                case 81:
                    from = "ZDH_WD";
                    break;

                case 82:
                    from = "ZDH_SD";
                    break;

                case 83:
                    from = "ZDH_JQ";
                    break;

                case 84:
                    from = "ZDH_VOC";
                    break;

                case 85:
                    from = "ZDH_PM";
                    break;

                case 87:
                    from = "ZDH_CO2";
                    break;

                case 90:
                    from = "ZDH_PM";
                    break;

            }
        }
        return from;
    }

    /**
     * Same tagging scheme as the condition listener. Exceptions from the action click are
     * swallowed, so a failed lookup does nothing visible.
     */
    private View.OnClickListener mOnClickResulDel = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (HelpUtils.isQuickClick()) return;

            switch (v.getId()) {
                case R.id.item_auto_resul_ll_del:
                    final int del = (int) v.getTag(R.id.item_auto_resul_ll_del);
                    showNormalDialog(getString(R.string.autoDelResult), getString(R.string.Sure), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            removeResult(del);
                            DialogUtils.dismissNormalDialog();
                        }
                    });

                    break;
                case R.id.item_auto_resul_ll_action:
                    clickItem = (int) v.getTag(R.id.item_auto_resul_ll_action);
                    try {
                        resultActionClick(clickItem);
                    } catch (Exception e) {
                    }
                    break;

                case R.id.item_auto_resul_ll_time:
                    clickItem = (int) v.getTag(R.id.item_auto_resul_ll_time);
                    // Opens the delay selector with the row's current time; the choice returns
                    // under request 223.
                    goToActivity(HomeControlMenuHightSetting_SecuritySelect.class, "from", "ZDH_YCSJ",
                            "value", mAutoResults.get(clickItem).getTime(), 223);
                    break;
            }

        }
    };

    /**
     * Looks the device up in the database by the result id rather than in mDevices. It copies the
     * result's stored value onto the device so the editor opens preset. Edits come back as the
     * code-533 EventSceneAction.
     */
    private void resultActionClick(int item) {


        ArrayList<String> ids = new ArrayList<>();
        AutoResult autoResult = mAutoResults.get(item);
        ids.add(autoResult.getResultsEntity().getId());
        List<ObjDevice> objDevices = SQLiteHelpers.getObjDeviceForId(mContext, ids);
        if (objDevices != null && objDevices.size() > 0) {
            ObjDevice objDevice = objDevices.get(0);
            objDevice.setValue(autoResult.getResultsEntity().getValue());
            // Only control type "1" passes this screen's class name as the caller tag; all others
            // pass "Scene".
            if ("1".equals(objDevice.getCtrlDevType())){
                DevHelp.gotoActivityForLongClick(mActivity, objDevice, getClass().getSimpleName());
            }else {
                DevHelp.gotoActivityForLongClick(mActivity, objDevice, "Scene");
            }
        } else {
            showToastB(getString(R.string.noDevToAdd));
        }

    }

    /**
     * A delay is stored on its row, so removing a result also drops its delay.
     */
    private void removeResult(int del) {

        mAutoResults.remove(del);
        LogUtils.d(TAG + "点击--移除结果", "mConditions.size()=" + mConditions.size() + "==del=" + del);
        mAdapterAutoResul.notifyDataSetChanged();
        setVisibility();
    }


    /**
     * Sets devid by type: a scene result resolves its scene index from the database and builds an
     * endpoint id, while delay and device results reuse their id. The scene id must parse as an
     * int. Then delays are folded in. Example: [D5, A, D3, D4, B, D9] gives A with time "5" and B
     * with time "4". D3 is skipped because another delay follows it, and the trailing D9 is
     * dropped. Non-delay results without a preceding delay get time "0".
     */
    private List<AutoResult> toAutoResults(List<ResultsEntity> listResults) {
        List<AutoResult> list = new ArrayList<>();
        if (listResults != null && listResults.size() != 0) {
            int size = listResults.size();
            for (int p = 0; p < size; p++) {
                ResultsEntity entity = listResults.get(p);
                int resultType = entity.getResultType();

                setResultDevid(entity);

                if (resultType != 13) {
                    AutoResult autoResult = initAutoResult(entity, "0");
                    list.add(autoResult);

                } else {
                    // 延时结果并入其后的结果中
                    if ((p + 1) < size) {
                        ResultsEntity nextEntity = listResults.get(p + 1);
                        if (nextEntity.getResultType() == 13) {
                            continue;//跳过
                        }

                        setResultDevid(nextEntity);
                        AutoResult objResult = initAutoResult(nextEntity, entity.getValue());
                        list.add(objResult);
                        // Skips the result that was just merged, because the loop's own increment
                        // moves past the delay.
                        p = p + 1;
                    }
                }
            }
        }

        return list;
    }

    private void setResultDevid(ResultsEntity entity) {
        int resultType = entity.getResultType();
        if (resultType == 10) {
            int id = Integer.parseInt(entity.getId());
            int index = SQLiteHelpers.getSceneForRoomIdAndId(mContext, roomId, id).getSceneindex();
            String devId = EndpointHelper.createId(ClassId.Scene, String.valueOf(index));
            entity.setDevid(devId);
        } else if (resultType == 13) {
            entity.setDevid(entity.getId());
        } else if (resultType == 6) {
            entity.setDevid(entity.getId());
        }
    }

    /**
     * The row starts with an empty description and a devtype of -1. When a device in mDevices has
     * the result id as its devid, the row gets the description, types and device. Categories "1",
     * "2", "3" and "99" also rewrite the entity value from hex to decimal, falling back to the raw
     * value.
     */
    private AutoResult initAutoResult(ResultsEntity entity, String value) {
        AutoResult objResult = new AutoResult(entity, "", -1, "", "", null);
        objResult.setTime(value);
        String id = entity.getId();
        String val = entity.getValue();
        for (int j = 0; j < mDevices.size(); j++) {
            ObjDevice objDevice = mDevices.get(j);
            if (objDevice.getDevid().equals(id)) {
                String from = "16";
                String desc = DevHelp.getValueDesc(mContext, val, objDevice, from, val);
                objResult.setDesc(desc);
                objResult.setDevType(objDevice.getDevtype());
                objResult.setCateType(objDevice.getCategoryType());
                objResult.setDev(objDevice);

                if (objDevice.getCategoryType().equals("1") ||
                        objDevice.getCategoryType().equals("2") ||
                        objDevice.getCategoryType().equals("3") ||
                        objDevice.getCategoryType().equals("99")) {
                    try {
                        BigInteger bigInteger = HexValue.fromHexValue(val);
                        entity.setValue(bigInteger.intValue() + "");
                    } catch (Exception ex) {
                        entity.setValue(val);
                    }
                }

                AutoHelp.setResultsEntityValue(mContext, entity, objDevice, entity.getValue());

                break;
            }

        }
        return objResult;
    }

    /**
     * Mirror of setIntentC for the result picker. Here "sceneid" carries the array of scene result
     * ids, and "selectSceneCondition" carries the scene condition id.
     */
    private Intent setIntentR(String type) {
        String[] devs = new String[mAutoResults.size()];

        selectSceneResult = new String[mAutoResults.size()];
        for (int i = 0; i < mAutoResults.size(); i++) {
            if (mAutoResults.get(i).getResultsEntity().getResultType() == 10) {
                selectSceneResult[i] = mAutoResults.get(i).getResultsEntity().getId();
            } else {
                devs[i] = mAutoResults.get(i).getResultsEntity().getId();
            }
        }

        selectSceneCondition = "";
        for (int i = 0; i < mConditions.size(); i++) {
            ConditionsEntity condition = mConditions.get(i).getCondition();
            if (condition.getConditionType() == 10) {
                selectSceneCondition = condition.getId();
            }
        }


        Intent intent = new Intent();
        intent.putExtra("selectSceneCondition", selectSceneCondition);
        intent.putExtra("sceneid", selectSceneResult);
        intent.putExtra("devs", devs);
        intent.putExtra("type", type);
        return intent;
    }


    /**
     * Shows the empty-state row when a list is empty and the list container otherwise. Every
     * change to list size calls this.
     */
    private void setVisibility() {
        if (mConditions != null && mConditions.size() > 0) {
            ll_condition.setVisibility(View.GONE);
            ll_condition1.setVisibility(View.VISIBLE);
        } else {
            ll_condition.setVisibility(View.VISIBLE);
            ll_condition1.setVisibility(View.GONE);
        }
        if (mAutoResults != null && mAutoResults.size() > 0) {
            ll_result.setVisibility(View.GONE);
            ll_result1.setVisibility(View.VISIBLE);
        } else {
            ll_result.setVisibility(View.VISIBLE);
            ll_result1.setVisibility(View.GONE);
        }
    }

    /**
     * Blocks saving while any device condition or device result still shows the noSet text. It
     * shows a dialog naming the first such item and returns false. Empty lists pass, and rows with
     * any other description, including "", pass as well.
     */
    private boolean checkConditionAndResult() {
        if (mConditions != null && mConditions.size() > 0) {
            for (int i = 0; i < mConditions.size(); i++) {
                String desc = mConditions.get(i).getDesc();
                int conditionType = mConditions.get(i).getCondition().getConditionType();
                if (getString(R.string.noSet).equals(desc) && conditionType == 6) {

                    showNormalDialogOne(getString(R.string.hintConditionNoSet1) + mConditions.get(i).getCondition().getName() + getString(R.string.hintConditionNoSet2), getString(R.string.iKnow));
                    return false;
                }
            }
        }
        if (mAutoResults != null && mAutoResults.size() > 0) {
            for (int i = 0; i < mAutoResults.size(); i++) {
                String desc = mAutoResults.get(i).getDesc();
                int resultType = mAutoResults.get(i).getResultsEntity().getResultType();
                if (getString(R.string.noSet).equals(desc) && resultType == 6) {

                    showNormalDialogOne(getString(R.string.hintConditionNoSet1) + mAutoResults.get(i).getResultsEntity().getName() + getString(R.string.hintConditionNoSet3), getString(R.string.iKnow));
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * A JSON round trip gives a deep copy of every field Gson serializes; transient fields are not
     * carried over. The instance created on the first line is discarded.
     */
    private AutomationEntity createAutomationEntity(AutomationEntity mObjAuto) {
        AutomationEntity automationEntity = new AutomationEntity();
        Gson gson = new Gson();
        String json = gson.toJson(mObjAuto);
        automationEntity = gson.fromJson(json, AutomationEntity.class);
        return automationEntity;
    }

    /**
     * Editor replies arrive as "name:value[:from]" and are split on ":" by position, so the name
     * must not contain a colon. Example: "Open:1:3" gives name "Open", value "1" and from "3".
     * Every branch writes to the row at clickItem.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d(TAG + "回调--跳转回调", "onActivityResult requestCode=" + requestCode + ",resultCode=" + resultCode + "==roomId==" + roomId);
        if (requestCode == 1004) {//自动化名称设置
            if (resultCode == RESULT_OK) {

                if (data != null) {
                    String name = data.getStringExtra("name");
                    mName = name;
                    mObjAuto.setName(mName);
                    tv_name.setText(mName);
                }
            }
        } else if (requestCode == 222 && resultCode == 1210) {// 返回结果回调 条件设置


            String reply = data.getStringExtra("data");
            String[] split = reply.split(":");
            String name = split[0];
            String value = split[1];

            // A row without a device is ignored here, although its text was already chosen in the
            // editor.
            ObjDevice objDevice = mConditions.get(clickItem).getDevObj();
            if (objDevice == null) {
                return;
            }
            mConditions.get(clickItem).setValue(value);
            mConditions.get(clickItem).setDesc(name);
            ConditionsEntity condition = mConditions.get(clickItem).getCondition();
            int keyType = objDevice.getKeyType();
            // Stores the value with compare code 4, the same code the numeric branch uses when its
            // type flag is true.
            AutoHelp.conditionsSetValueHJ(condition, 4, value, keyType);
            mAdapterCondition.notifyDataSetChanged();
        } else if (requestCode == 228 && resultCode == 227) {// 自定义数值回调

            String desc = data.getStringExtra("desc");
            String value = data.getStringExtra("value");
            // The flag defaults to true when the extra is missing, which selects code 4; false
            // selects code 2.
            boolean isGt = data.getBooleanExtra("type", true);
            ObjDevice objDevice = mConditions.get(clickItem).getDevObj();

            mConditions.get(clickItem).setValue(value);
            mConditions.get(clickItem).setDesc(desc);
            ConditionsEntity condition = mConditions.get(clickItem).getCondition();
            int keyType = objDevice.getKeyType();
            if (isGt) {
                AutoHelp.conditionsSetValueHJ(condition, 4, value, keyType);
            } else {
                AutoHelp.conditionsSetValueHJ(condition, 2, value, keyType);
            }
            mAdapterCondition.notifyDataSetChanged();
        } else if (requestCode == 226 && resultCode == 1210) {// 返回条件回调

            String reply = data.getStringExtra("data");
            String[] values = reply.split(":");
            String name = values[0];
            String value = values[1];
            String from = values[2];

            LogUtils.d(TAG + "自动化安防条件修改", "name=" + name + "==value==" + value + "==keyType==" + from);
            ObjDevice objDevice = mConditions.get(clickItem).getDevObj();
            mConditions.get(clickItem).setValue(value);
            mConditions.get(clickItem).setDesc(name);
            ConditionsEntity condition = mConditions.get(clickItem).getCondition();
            // The security variant also needs the "from" key, the device id and the device's type
            // number.
            AutoHelp.conditionsSetValueAF(condition, from, value, objDevice.getDevid(), objDevice.getDeviceTypeNum());
            mAdapterCondition.notifyDataSetChanged();
        } else if (requestCode == 223 && resultCode == 1210) {// 结果时间回调

            String reply = data.getStringExtra("data");
            String[] split = reply.split(":");
            String name = split[0];
            String timeStr = split[1];
            AutoHelp.toResultsEntity(timeStr);
            AutoResult autoResult = mAutoResults.get(clickItem);
            // Only the row's time string changes; the delay entity itself is built at save time.
            autoResult.setTime(timeStr);
            mAdapterAutoResul.notifyDataSetChanged();
        } else if (requestCode == 229 && resultCode == 1210) {// 门锁回调

            String reply = data.getStringExtra("data");
            String[] values = reply.split(":");
            String name = values[0];
            String value = values[1];
            String from = values[2];
            LogUtils.d(TAG + "自动化指纹锁条件修改", "name=" + name + "==value==" + value + "==keyType==" + from);

            // "from" becomes the compare action, or 0 if it does not parse. The value is written
            // straight onto the condition without an AutoHelp call.
            int type = 0;
            try {
                type  =Integer.parseInt(from);
            }catch (Exception ex){}

            mConditions.get(clickItem).setValue(value);
            mConditions.get(clickItem).setDesc(name);
            ConditionsEntity condition = mConditions.get(clickItem).getCondition();

            condition.setValue(value);
            condition.setCompareAction(type);

            mAdapterCondition.notifyDataSetChanged();

        }

    }

    /**
     * Code 533 carries a value chosen in a device editor for the result at clickItem. It updates
     * that result's entity and description; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventSceneAction event) {

        int code = event.getCode();
        if (code == 533) {
            String value = event.getValue();
            int devType = event.getDevType();
            LogUtils.d(TAG + "通知--设置的值", "value==" + value + "==clickItem==" + clickItem);
            AutoHelp.setResultsEntityValue(mContext, mAutoResults.get(clickItem).getResultsEntity(), event);
            String desc = DevHelp.getValueDesc(mContext, event);
            mAutoResults.get(clickItem).setDesc(desc);
            mAdapterAutoResul.notifyDataSetChanged();
        }

    }

    /**
     * Code 201 replaces conditions: type 1 sets the timer, and type 4 replaces the device rows and
     * also the scene when one is sent. mConditions is then rebuilt in place as timer, scene,
     * devices. Code 202 replaces all result rows, scene results first, with the rows exactly as
     * the event supplies them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventAutoObj eventObj) {
        String message = eventObj.getMessage();
        int code = eventObj.getCode();

        if (code == 201) {//自动化条件
            if (eventObj.getType() == 1) {//定时
                this.timeCondition = eventObj.getConditionTime();
            } else if (eventObj.getType() == 4) { // 设备
                if (eventObj.getConditionScene() != null) {
                    this.sceneCondition = eventObj.getConditionScene();
                }

                this.listDevCondition.clear();
                List<AutoCondition> conditionsDevList = eventObj.getConditionsDevList();
                for (int i = 0; i < conditionsDevList.size(); i++) {
                    String indexId = conditionsDevList.get(i).getCondition().getId();
                    for (int j = 0; j < this.listDevCondition.size(); j++) {
                        String listedId = this.listDevCondition.get(j).getCondition().getId();
                        ObjDevice devObj = this.listDevCondition.get(j).getDevObj();
                        String categoryType = devObj.getCategoryType();

                        if (indexId.equals(listedId) && "9".equals(categoryType)) {
                            conditionsDevList.remove(i);
                            i--;
                        }
                    }
                }
                // The device list now holds exactly the picker's rows.
                this.listDevCondition.addAll(conditionsDevList);

            }
            mConditions.clear();

            if (timeCondition != null) {
                mConditions.add(timeCondition);
            }
            if (sceneCondition != null) {
                mConditions.add(sceneCondition);
            }
            if (this.listDevCondition != null && this.listDevCondition.size() > 0) {
                mConditions.addAll(this.listDevCondition);
            }
            setVisibility();
            mAdapterCondition.notifyDataSetChanged();

        } else if (code == 202) {//自动化结果
            mAutoResults.clear();
            mAutoResults.addAll(eventObj.getListResultsScene());
            mAutoResults.addAll(eventObj.getListResultsDev());

            setVisibility();
            mAdapterAutoResul.notifyDataSetChanged();
        }

    }

    /**
     * Success (code 0) posts EventMessage code 535 with the cached room id and closes the screen.
     * Any other code goes to getErrorMessage and the screen stays open. The progress dialog is
     * dismissed either way.
     */
    @Override
    public void onAddAutoMation(int resultCode) {

        runOnUiThread(() -> {
            LogUtils.d(TAG + "回调-添加自动化", "arg1=" + resultCode + "==roomId==" + roomId);
            if (resultCode == 0) {
                EventBus.getDefault().post(new EventMessage(UserCache.getRoomId(), 0, 535));
                finish();
            } else {
                getErrorMessage(resultCode);
            }
            dismissDoingDialog();
        });
    }

    /**
     * Same handling as onAddAutoMation, for the modify request sent in set mode.
     */
    @Override
    public void onModfiyAutoMation(int resultCode) {

        runOnUiThread(() -> {
            LogUtils.d(TAG + "回调-修改自动化", "arg1=" + resultCode + "==roomId==" + roomId);
            if (resultCode == 0) {
                EventBus.getDefault().post(new EventMessage(UserCache.getRoomId(), 0, 535));
                finish();
            } else {
                getErrorMessage(resultCode);
            }
            dismissDoingDialog();
        });
    }

    @Override
    public void onDelAutoMation(int i) {

    }

    @Override
    public void onQueryAutoMation(int i, List<AutomationEntity> list) {

    }
}
