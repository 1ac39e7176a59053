/*
 * Shows the sub-devices stored locally under one parent device, with an online/total count, and
 * lets the user add, open or delete them. initData rebuilds the list from SQLite as string maps
 * for the adapter and counts the online entries; it runs on resume, after a 707 event and after a
 * successful delete. Deleting is a chain of server calls: first the scene query, then the
 * automation query, and only when neither finds links, the delete request, whose callback removes
 * the local row. selectDevId and linkedScenes carry state between these callbacks, so the automation
 * step relies on the scene step having run first.
 */
package com.smarthome.mili.mihome.family.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.AutomationEntity;
import com.pritatec.milink.https.entity.SceneEpRelationEntity;
import com.pritatec.smartapp.home.alarm.activity.Add_433_DeviceActivity;
import com.pritatec.smartapp.home.alarm.activity.HomeControlMenuSecurityActivity;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.Adapter_BQA_MineMyDevice;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjSubDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjUser;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.family.utils.helputils.MyHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的子设备列表
 */
public class MineMySubDevice extends BaseActivity implements HttpCallbackHelp.HttpCallbackUpDevice, HttpCallbackHelp.HttpCallbackQueryEndpointRelationScene, HttpCallbackHelp.HttpCallbackQueryEndpointRelationAuto {
    @BindView(R.id.iv_my_device_backs)
    ImageView ivMyDeviceBacks;
    @BindView(R.id.tv_my_device_title)
    TextView tvMyDeviceTitle;
    @BindView(R.id.iv_noDevice_img)
    ImageView ivNoDeviceImg;
    @BindView(R.id.tv_noDevice_hint)
    TextView tvNoDeviceHint;
    @BindView(R.id.tv_noDevice_hint2)
    TextView tvNoDeviceHint2;
    @BindView(R.id.ll_noDevice_view)
    LinearLayout llNoDeviceView;
    @BindView(R.id.rv_mine_myDevicr)
    RecyclerView rvMineMyDevicr;                            //数据展示View
    @BindView(R.id.tv_mine_myDevNum)
    TextView tvMineMyDevNum;                                          //在线数/总数
    @BindView(R.id.iv_right)
    ImageView ivRight;                                              //右侧按钮


    /**
     * Raw rows from the database; listData holds the same rows as string maps, index for index,
     * and that is what the adapter displays.
     */
    List<ObjSubDevice> listDataFromDao = new ArrayList<>();     //设备集合
    List<HashMap<String, String>> listData = new ArrayList<>();     //设备集合
    private Adapter_BQA_MineMyDevice recSubAdapter;
    /**
     * Id of the device chosen for deletion; each callback in the delete chain reads it.
     */
    private String selectDevId;//选中的设备ID和位置
    /**
     * Parent device id from the intent; both the database query and the add screen use it.
     */
    private String fId = "";//子设备所属主设备ID
    private String devType = "";//要添加设备的类型
    private int allNum = 0;
    private int onLineNum = 0;
    private int pos;
    /**
     * Scenes linked to selectDevId, kept from the scene callback until the automation callback
     * builds its hint.
     */
    private List<SceneEpRelationEntity> linkedScenes;//关联的场景

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_mine_my_device);
        loadView();
        // fId and devType come from the intent; initViewData calls equals on devType, so devType
        // must be present.
        fId = getIntent().getStringExtra("fId");
        devType = getIntent().getStringExtra("devType");
        LogUtils.d("子设备列表数据", "fId==" + fId + "   devType=" + devType);
    }

    @Override
    protected void initData() {
        // The scene and automation callbacks must be registered before a delete is confirmed,
        // since the delete chain starts with the scene query.
        HttpCallbackHelp.getInstance().registHttpCallbackQueryEndpointRelationScene(this);
        HttpCallbackHelp.getInstance().registHttpCallbackQueryEndpointRelationAuto(this);
        // Counts and lists are reset first because this method runs again on resume and after each
        // change, and would otherwise add duplicates.
        onLineNum = 0;
        allNum = 0;
        listDataFromDao.clear();
        listData.clear();
        listDataFromDao = SQLiteHelpers.getSubDeviceListAllForFid(mContext, fId);
        String onLine = "";
        for (int i = 0; i < listDataFromDao.size(); i++) {
            HashMap<String, String> hashMap = new HashMap<>();
            // Status is turned into display text, and a device counts as online only when that
            // text equals the onLine string. For example, three rows of which two map to that text
            // give onLineNum 2 and allNum 3.
            onLine = DevHelp.getDeviceStatus((int) listDataFromDao.get(i).getStatus(), mContext);
            hashMap.put("name", listDataFromDao.get(i).getName());
            hashMap.put("id", listDataFromDao.get(i).getDevid());
            hashMap.put("type", "" + listDataFromDao.get(i).getDevtype());
            hashMap.put("modelid", "" + listDataFromDao.get(i).getModelid());
            hashMap.put("install", "" + listDataFromDao.get(i).getInstall_status());
            hashMap.put("sts", onLine);
            if (getString(R.string.onLine).equals(onLine)) {
                onLineNum++;
            }
            allNum++;
            listData.add(hashMap);
        }
        initRecyViewData();
    }

    @Override
    protected void initViewData() {
        tvMyDeviceTitle.setText(getString(R.string.mySubDevice));
        tvMineMyDevNum.setVisibility(View.VISIBLE);
        tvMineMyDevNum.setText(getString(R.string.onLineNum) + onLineNum + "/" + getString(R.string.allNum) + allNum);

        // Only these three parent types show the add button; for any other type the button is made
        // invisible but still takes up its space.
        if (devType.equals("010001") || devType.equals("010002") || devType.equals("010013")) {      //这些类型可添加子设备
            ivRight.setImageResource(R.drawable.add_gray);
        } else {
            ivRight.setVisibility(View.INVISIBLE);
        }
        guide();
    }

    private void guide() {
        // Looks up the current user locally; the guide appears only when that user's flag equals
        // 4.
        ObjUser userObj = SQLiteHelpers.getUserOne(mContext, UserCache.getUserName());
        DialogUtils.dismissGuideDialog();
        Spanned spannedText = Html.fromHtml(getString(R.string.infreradGuideNetDveFour));
        if (userObj.getIsNetDevGuide() == 4) {
            // The styled guide text passes offsets 7 to the end of the message and the factor 1.3
            // to MyHelp.getGuideTextStyle1.
            DialogUtils.showGuideDialog(new WeakReference<>(this), R.layout.guide_add_netdev_layout4,
                    MyHelp.getGuideTextStyle1(getResources(), spannedText, 7, spannedText.length(), 1.3f), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Add_433_DeviceActivity.open(mActivity, fId, devType);
                            // Setting the flag to 0 and saving the user stops the guide from
                            // appearing on later visits.
                            userObj.setIsNetDevGuide(0);
                            SQLiteHelpers.insertUser(mContext, userObj);
                            DialogUtils.dismissGuideDialog();
                        }
                    });
        }
    }

    @Override
    protected void initOnClick() {
        ivMyDeviceBacks.setOnClickListener(new View.OnClickListener() {     //返回
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {     //添加设备
            @Override
            public void onClick(View view) {
                Add_433_DeviceActivity.open(mActivity, fId, devType);
            }
        });
        // recSubAdapter is created only in initRecyViewData, so initData must have run before this
        // listener is set.
        recSubAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {     // 单条item中的点击监听事件
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_automation_content) { //onItem布局点击
                    pos = position;
                    // position indexes listData, which matches the adapter's data because
                    // initRecyViewData hands the adapter that same list.
                    String modelid = listData.get(position).get("modelid");
                    final String devId = listData.get(position).get("id");
                    // The listed model ids skip the endpoint check and open the security control
                    // page, passing the device id under the fId key.
                    switch (modelid) {      //这些型号直接传递当前id到安防控制页
                        case "020101":
                        case "020102":
                        case "020103":
                        case "020104":
                        case "020105":
                        case "020106":
                        case "020107":
                        case "020108":
                        case "020109":
                        case "021117":
                        case "020117":
                        case "021107":
                        case "021118":
                            goToActivity(HomeControlMenuSecurityActivity.class, "fId", devId);
                            return;

                    }

                    // Other models open the end-device list only when the local database has
                    // endpoints whose fid is this device; otherwise the click does nothing.
                    List lisEnd = SQLiteHelpers.getEndpointList(mContext, "fid", devId);
                    LogUtils.d("条目点击Sub", "   lisEnd=" + lisEnd.size() + "   fId=" + devId);
                    if (lisEnd.size() > 0) {
                        goToActivity(MineMyEndDevice.class, "fId", devId);
                    }
                } else if (view.getId() == R.id.item_automation_delete) {  //onItem删除点击
                    selectDevId = listData.get(position).get("id");
                    showNormalDialog(getString(R.string.deleteHint), getString(R.string.Sure), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {       //删除
                            showDoingDialog(getString(R.string.doingDelete));
                            // The id is read again on confirm, from the row position captured by
                            // the click.
                            selectDevId = listData.get(position).get("id");
                            // Deletion starts with the scene lookup; its result arrives in
                            // onQueryEndpointRelationScene.
                            MiLinkSuperApi.requestQueryEndpointRelationScene(selectDevId);
                            LogUtils.d(TAG + "删除条目", "selectId" + selectDevId);
                            dismissNormalDialog();
                        }
                    });
                }
            }
        });
    }

    private void initRecyViewData() { //初始化RecyclerView数据
        // An empty list shows the no-device view and hides both the list and the count.
        if (listData == null || listData.size() == 0) {
            llNoDeviceView.setVisibility(View.VISIBLE);
            rvMineMyDevicr.setVisibility(View.GONE);
            tvMineMyDevNum.setVisibility(View.GONE);

        } else {                            //显示数据
            llNoDeviceView.setVisibility(View.GONE);
            rvMineMyDevicr.setVisibility(View.VISIBLE);
            tvMineMyDevNum.setVisibility(View.VISIBLE);
        }
        // After the first call the adapter is reused and given the rebuilt list; the layout
        // manager and adapter are set up only once.
        if (recSubAdapter != null) {        //更新适配器
            recSubAdapter.setNewData(listData);
        } else {
            rvMineMyDevicr.setLayoutManager(new LinearLayoutManager(this));
            recSubAdapter = new Adapter_BQA_MineMyDevice(listData, "sub");
            rvMineMyDevicr.setAdapter(recSubAdapter);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage message) {
        super.onEventMainThread(message);
        // Only code 707 triggers a reload here; the base class handles other codes.
        if (message.getCode() == 707) {
            initData();
            // The count text is refreshed here because initData updates the list but not this
            // label.
            tvMineMyDevNum.setText(getString(R.string.onLineNum) + onLineNum + "/" + getString(R.string.allNum) + allNum);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume shows devices added on the add screen when the user returns.
        initData();
        tvMineMyDevNum.setText(getString(R.string.onLineNum) + onLineNum + "/" + getString(R.string.allNum) + allNum);
        // The delete result callback is registered on each resume.
        HttpCallbackHelp.getInstance().registHttpCallbackUpDevice(this);
    }

    @Override
    public void onDeleteDevice(int code) {
        LogUtils.d("onDeleteDevice", "onReceiveOnlineState -> arg1 = " + code);
        dismissDoingDialog();
        // 0 means deleted: the local row is removed and the list and count are rebuilt. 10 keeps a
        // progress dialog open with the delete-error text; any other code only closes the dialog.
        if (code == 0) {
            SQLiteHelpers.delSubDevice(mContext, selectDevId);
            initData();
            tvMineMyDevNum.setText(getString(R.string.onLineNum) + onLineNum + "/" + getString(R.string.allNum) + allNum);
        } else if (code == 10) {
            showDoingDialog(mContext.getString(R.string.errer_delete_dev));
        }
    }

    @Override
    public void onDeleteUserDevice(int code) {

    }

    @Override
    public void onModifyDevice(int code) {

    }

    @Override
    public void onQueryEndpointRelationScene(int code, List<SceneEpRelationEntity> scenes) {
        // The scene list is only stored here; the automation query for the same device follows,
        // and its callback decides the outcome.
        linkedScenes = scenes;
        MiLinkSuperApi.requestQueryEndpointRelationAuto(selectDevId);
    }

    @Override
    public void onQueryEndpointRelationAuto(int code, List<AutomationEntity> automations) {
        String dialogHint = "";
        boolean isGotoAct = false;
        // Scene and automation names are each joined as <a,b>: every name is appended with a
        // trailing comma, and the last comma is replaced by >. For two scenes A and B the text is
        // <A,B>, which replaces @ in the hint string.
        if (linkedScenes != null && linkedScenes.size() > 0) {
            String sceneList = "<";
            for (SceneEpRelationEntity item : linkedScenes) {
                sceneList = sceneList + item.getName() + ",";
            }
            sceneList = sceneList.substring(0, sceneList.length() - 1) + ">";
            dialogHint = "1、" + getString(R.string.delete_dve_hint_please1).replace("@", sceneList);
            // A scene link makes the confirm button open the scene list; with only automations
            // linked, it goes to the home automation page instead.
            isGotoAct = true;
            if (automations != null && automations.size() > 0) {
                String autoList = "<";
                for (AutomationEntity item : automations) {
                    autoList = autoList + item.getName() + ",";
                }
                autoList = autoList.substring(0, autoList.length() - 1) + ">";
                // When automations are linked as well, the automation names are appended with the
                // 2、 prefix and the please2 text.
                dialogHint = dialogHint + "\n2、" + getString(R.string.delete_dve_hint_please2).replace("@", autoList);

            }
        } else {
            if (automations != null && automations.size() > 0) {
                String autoList = "<";
                for (AutomationEntity item : automations) {
                    autoList = autoList + item.getName() + ",";
                }
                autoList = autoList.substring(0, autoList.length() - 1) + ">";
                dialogHint = "1、" + getString(R.string.delete_dve_hint_please1).replace("@", autoList);
            } else {
                // With no scenes and no automations, the device is deleted on the server and
                // onDeleteDevice handles the result.
                MiLinkSuperApi.requestDelSubDevice(selectDevId);
                return;
            }
        }
        // Copied to a final local so the click listener can read it.
        final boolean isBack = isGotoAct;
        dismissDoingDialog();
        showNormalDialog(getString(R.string.delete_dve_hint), dialogHint, getString(R.string.ml_cancel),
                R.color.context_color, getString(R.string.Sure), R.color.context_color, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isBack) {
                            goToActivity(SceneMineList.class);
                            dismissNormalDialog();
                        } else {
                            // Posts event 712 for another screen to handle, then closes this one.
                            EventBus.getDefault().post(new EventMessage("跳转到首页自动化", 712));
                            dismissNormalDialog();
                            finish();
                        }
                    }
                });
    }
}
