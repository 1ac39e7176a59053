/*
 * Shows the signed-in user's network devices, read from local SQLite, in an expandable list
 * grouped by model id, with an online/total counter above it. Each time the screen resumes it
 * registers itself for HTTP callbacks, clears and rebuilds the lists, and may show one of three
 * guide overlays depending on the guide flags stored on the user record. Adapter clicks store the
 * chosen device in selectId and selectType and then route by model id to a detail, settings or
 * sub-device screen. Deleting sends a cloud request, and the matching callback later removes the
 * device locally and patches the in-memory lists using those same two fields.
 */
package com.smarthome.mili.mihome.family.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.AutomationEntity;
import com.pritatec.milink.https.entity.SceneEpRelationEntity;
import com.pritatec.smartapp.home.alarm.activity.HomeControlMenuSecurityActivity_Net;
import com.pritatec.smartapp.home.elec.activity.HomeControlMenuActivity_CZ;
import com.pritatec.smartapp.home.elec.activity.HomeControlMenuSystemSetting_CZ;
import com.pritatec.smartapp.home.envir.activity.HomeControlMenuSystemSetting_HJ;
import com.pritatec.smartapp.home.ezviz.activity.EzvizDeviceDetailActivity;
import com.pritatec.smartapp.home.infrared.activity.InfraredDeviceBindActivity;
import com.pritatec.smartapp.home.lock.activity.LockBundBlueToothList;
import com.pritatec.smartapp.home.lock.activity.LockMenuSetDetial;
import com.pritatec.smartapp.main.app.AppFileManager;
import com.pritatec.smartapp.main.cache.PublicCache;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.Adapter_BEL_MyNetDev;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.dao.DaoEzvizDeviceFavor;
import com.smarthome.mili.mihome.family.db.dao.DaoEzvizDeviceInfo;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo;
import com.smarthome.mili.mihome.family.db.entity.ObjNetDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjUser;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.family.utils.helputils.MyHelp;
import com.smarthome.mili.mihome.family.view.GuidePageShade;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.object.CodeUtils;
import com.smarthome.mili.mihome.publics.object.ConstantClass;
import com.smarthome.mili.mihome.publics.utils.ActivityManageUtils;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.FileUtils;
import com.smarthome.mili.mihome.publics.utils.GuideBuilderHelp;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineMyNetDevice extends BaseActivity implements HttpCallbackHelp.HttpCallbackUpDevice, HttpCallbackHelp.HttpCallbackQueryEndpointRelationScene,
        HttpCallbackHelp.HttpCallbackQueryEndpointRelationAuto, HttpCallbackHelp.HttpCallbackEzvizDelDevice {

    /**
     * Created once in initRecyViewData. It keeps references to listFather and listChild, so those
     * two collections are only ever cleared and refilled in place, never reassigned.
     */
    private Adapter_BEL_MyNetDev adapt = null;
    /**
     * Group keys for the expandable list: distinct model ids, in the order they first appear in
     * the sorted listData.
     */
    private List<String> listFather = new ArrayList<String>();
    /**
     * Rows grouped by model id. A type whose last row is deleted keeps an empty list here but is
     * dropped from listFather.
     */
    private HashMap<String, ArrayList<HashMap<String, String>>> listChild = new HashMap<String, ArrayList<HashMap<String, String>>>();
    /**
     * Raw device records from the last getData call. This is reassigned on every load, which is
     * possible because the adapter does not hold it.
     */
    private List<ObjNetDevice> listDataDao = new ArrayList<ObjNetDevice>();

    @BindView(R.id.iv_my_device_net_backs)
    ImageView ivMyDeviceNetBacks;
    @BindView(R.id.tv_my_device_net_title)
    TextView tvMyDeviceNetTitle;
    @BindView(R.id.tv_mine_net_myDevNum)
    TextView tvMineNetMyDevNum;
    @BindView(R.id.elv_mine_net_myDevicr)
    ExpandableListView elvMineNetMyDevicr;
    @BindView(R.id.ll_noDevice_view)
    LinearLayout llNoDeviceView;
    @BindView(R.id.iv_noDevice_img)
    ImageView ivNoDeviceImg;
    @BindView(R.id.tv_noDevice_hint)
    TextView tvNoDeviceHint;
    @BindView(R.id.tv_noDevice_hint2)
    TextView tvNoDeviceHint2;

    /**
     * Flat list of display rows, sorted by type. Each map has the keys name, id, type and sts, and
     * index 0 is the device the guide flows act on.
     */
    ArrayList<HashMap<String, String>> listData = new ArrayList<HashMap<String, String>>();

    /**
     * Counted in getData over every record the loop visits, and decremented in refreshUIData when
     * a row is deleted.
     */
    private int allNum = 0;
    private int onLineNum = 0;

    /**
     * Set by every adapter callback and read later by the asynchronous delete callbacks and
     * gotoSysSetActivity. Those callbacks act on whatever the fields hold when the reply arrives.
     */
    private String selectId = "";
    private String selectType = "";
    private ObjUser userObj;
    /**
     * Infrared-guide overlay. It is created lazily in onResume and released in onStop, so each
     * resume builds a fresh one.
     */
    private GuidePageShade mGuidePage;


    /**
     * The guideModelId extra is read in getData only while the network-device guide flag is 3, to
     * pick which device to hold back and show first.
     */
    public static void open(Activity activity, String guideModelId) {
        Intent intent = new Intent(activity, MineMyNetDevice.class);
        intent.putExtra("guideModelId", guideModelId);
        activity.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_mine_my_device_net);
        loadView();
    }

    @Override
    protected void initData() {
        // initData runs on every onResume. Without these clears, each resume would append a second
        // copy of every row and group.
        listDataDao.clear();
        listChild.clear();
        listFather.clear();
        listData.clear();
        // The user must be loaded before getData, because getData reads its guide flags.
        userObj = SQLiteHelpers.getUserOne(mContext, UserCache.getUserName());
        // The adapter must exist before getData, since getData ends with
        // adapt.notifyDataSetChanged().
        initRecyViewData();
        getData();
        setNoDeviceView();
    }

    @Override
    protected void initViewData() {
        tvMyDeviceNetTitle.setText(getString(R.string.myNetDevice));
        tvNoDeviceHint2.setVisibility(View.VISIBLE);
        tvNoDeviceHint2.setText(getString(R.string.nowNoDevice1));
        tvMineNetMyDevNum.setVisibility(View.VISIBLE);
        // Shows the counters as they stand when this runs. refreshUIData rewrites the text after
        // each delete.
        tvMineNetMyDevNum.setText(getString(R.string.onLineNum) + onLineNum + "/" + getString(R.string.allNum) + allNum);
        LogUtils.d("个推推送服务----" + TAG, "  Ac = " + ActivityManageUtils.getActivityStack());


    }

    @Override
    protected void initOnClick() {
        ivMyDeviceNetBacks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Returning true consumes the group click, so groups can't be collapsed and stay as
        // getData expanded them.
        elvMineNetMyDevicr.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume so delete results and other replies from the HttpCallbackHelp
        // singleton are delivered to this instance.
        HttpCallbackHelp.getInstance().registHttpCallbackUpDevice(this);
        HttpCallbackHelp.getInstance().registHttpCallbackQueryEndpointRelationScene(this);
        HttpCallbackHelp.getInstance().registHttpCallbackQueryEndpointRelationAuto(this);
        HttpCallbackHelp.getInstance().registHttpCallbackEzvizDelDevice(this);
        initData();
        tvMineNetMyDevNum.setText(getString(R.string.onLineNum) + onLineNum + "/" + getString(R.string.allNum) + allNum);

        // While the infrared guide is active, the guide overlay is attached to the automation item
        // view. getData has already moved the infrared device being guided to the top of the list.
        if (getString(R.string.startGuide).equals(PublicCache.getInfraredGuide())) {
            DialogUtils.dismissGuideDialog();
            Spanned spanned = Html.fromHtml(getString(R.string.infreradGuideTipThree));
            if (mGuidePage == null) {
                mGuidePage = new GuidePageShade(this);
            }
            mGuidePage.addView(R.layout.infrared_device_add_guide_3, MyHelp.getGuideTextStyle(this.getResources(), spanned, 7, spanned.length(), 1.3f));
            mGuidePage.bindCommonView(R.id.item_automation_content);
        }

        // guide() dereferences userObj, so it is skipped when no user record was found.
        if (userObj == null) return;
        guide();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The overlay is unbound and dropped when the screen stops, so a later resume does not
        // reuse a detached instance.
        if (mGuidePage != null) {
            mGuidePage.unBindViewAndDissmiss();
            mGuidePage = null;
        }
    }

    private void guide() {
        // Stage 3 of the WX82 guide shows guide view 3. Its click posts event code 531 for the
        // first row, the device that getData placed at index 0.
        if (userObj.getIsGuideWX82() == 3) {
            GuideBuilderHelp.getInstance().setOnClickListner(new GuideBuilderHelp.OnClickListner() {
                @Override
                public void onClick() {
                    LogUtils.d("1111111", listData.toString());
                    if (!listData.isEmpty()) {
                        String id = listData.get(0).get("id");
                        String type = listData.get(0).get("type");
                        EventBus.getDefault().post(new EventMessage(id, type, 1, 531));
                    }
                }
            });
            GuideBuilderHelp.getInstance().showGuideView3(this);
        } else if (userObj.getIsNetDevGuide() == 3 && !listData.isEmpty()) {
            DialogUtils.dismissGuideDialog();
            Spanned spanned = Html.fromHtml(getString(R.string.infreradGuideTipThree_433));
            if ("010001".equals(listData.get(0).get("type"))) {
                spanned = Html.fromHtml(getString(R.string.infreradGuideTipThree_433));
            } else if ("010013".equals(listData.get(0).get("type"))) {
                spanned = Html.fromHtml(getString(R.string.infreradGuideTipThree_x1));
            } else if ("010002".equals(listData.get(0).get("type"))) {
                spanned = Html.fromHtml(getString(R.string.infreradGuideTipThree_zigbee));
            }
            DialogUtils.showGuideDialog(new WeakReference<>(this), R.layout.guide_add_netdev_layout3,
                    MyHelp.getGuideTextStyle1(this.getResources(), spanned, 7, spanned.length(), 1.3f),
                    view -> {

                        // The flag is moved from 3 to 4 and saved before navigating, so this
                        // dialog is not shown again on the next resume.
                        if (listDataDao.isEmpty()) return;

                        ObjUser userOne = SQLiteHelpers.getUserOne(mContext, UserCache.getUserName());
                        userOne.setIsNetDevGuide(4);
                        SQLiteHelpers.insertUser(mContext, userOne);

                        goToActivity(MineMySubDevice.class, "fId", listData.get(0).get("id"),
                                "devType", listData.get(0).get("type"));
                        DialogUtils.dismissGuideDialog();
                    });
        }
    }

    private void initRecyViewData() {
        // On later loads the existing adapter is simply refreshed, because it already holds the
        // same listFather and listChild objects.
        if (adapt != null) {
            adapt.notifyDataSetChanged();
            return;
        }
        elvMineNetMyDevicr.setGroupIndicator(null);
        adapt = new Adapter_BEL_MyNetDev(mContext, listFather, listChild);
        elvMineNetMyDevicr.setAdapter(adapt);
        adapt.setOnClickListner(new Adapter_BEL_MyNetDev.OnClickListner() {
            @Override
            public void onDelete(String id, String acationType) {
                // Stored in fields because the deletion result arrives later in onEzvizDelDevice
                // or onDeleteUserDevice, which read them from there.
                selectType = acationType;
                selectId = id;
                dismissDoingDialog();
                showNormalDialog(getString(R.string.deleteHint), getString(R.string.Sure), (v -> {
                    dismissNormalDialog();
                    showDoingDialog(getString(R.string.doingDelete));
                    // Type 020201 is deleted through the Ezviz request and answered in
                    // onEzvizDelDevice. All other types go through the user-device request and are
                    // answered in onDeleteUserDevice.
                    if ("020201".equals(selectType)) {
                        MiLinkSuperApi.requestEzvizDelDevice(selectId);
                    } else {
                        MiLinkSuperApi.requestDeleteUserDevice(selectId);
                    }
                    LogUtils.d(TAG + "删除条目", "selectId" + selectId);
                }));
            }

            @Override
            public void onListClick(String id, String acationType) {
                selectType = acationType;
                selectId = id;
                // Row taps are routed by model id. Types without a special case open the
                // sub-device list with the parent id as fId.
                if ("022117".equals(selectType)) {
                    goToActivity(HomeControlMenuSecurityActivity_Net.class, "fId", selectId);
                } else if ("010004".equals(selectType)) {
                    goToActivity(LockBundBlueToothList.class, "fId", selectId);
                } else if ("014006".equals(selectType) || "014007".equals(selectType)) { //红外遥控器和红外电视
                    Intent intent = new Intent(mActivity, InfraredDeviceBindActivity.class);
                    intent.putExtra("fid", selectId);
                    intent.putExtra("modelId", selectType);
                    startActivity(intent);
                } else if ("014015".equals(selectType)) {
                    // The control screen receives the device's first endpoint from SQLite, looked
                    // up by fid equal to the selected id.
                    List<ObjEndpoint> endpoints;
                    endpoints = SQLiteHelpers.getEndpointList(mContext, "fid", selectId);
                    Intent intent = new Intent(MineMyNetDevice.this, HomeControlMenuActivity_CZ.class);
                    intent.putExtra("deviceId", selectId);
                    intent.putExtra("endpointId", endpoints.get(0).getDevid());
                    startActivity(intent);
                } else if ("02C301".equals(selectType) || "02C304".equals(selectType) || "02C314".equals(selectType) || "02C334".equals(selectType)) {  //智能锁
                    // These types open the lock detail screen with request code 20002. The same
                    // route is used from gotoSysSetActivity.
                    goToActivity(LockMenuSetDetial.class, "devId", selectId, 20002);
                } else if ("020201".equals(selectType)) {
                    gotoSysSetActivity();
                } else {
                    goToActivity(MineMySubDevice.class, "fId", selectId, "devType", selectType);
                }
            }

            @Override
            public void onSetting(String id, String acationType) {
                selectType = acationType;
                selectId = id;
                gotoSysSetActivity();
            }
        });
    }

    private void setNoDeviceView() {
        if (listData == null || listData.size() == 0) {
            llNoDeviceView.setVisibility(View.VISIBLE);
            elvMineNetMyDevicr.setVisibility(View.GONE);
            tvMineNetMyDevNum.setVisibility(View.GONE);
        } else {
            llNoDeviceView.setVisibility(View.GONE);
            elvMineNetMyDevicr.setVisibility(View.VISIBLE);
            tvMineNetMyDevNum.setVisibility(View.VISIBLE);
        }
    }

    private void getData() {
        onLineNum = 0;
        allNum = 0;
        listDataDao = SQLiteHelpers.getNetDeviceListAll(mContext);
        HashMap<String, String> map = null;
        HashMap<String, String> held = null;
        for (int i = 0; i < listDataDao.size(); i++) {
            map = new HashMap<String, String>();
            // Status is turned into display text, and a device counts as online when that text
            // equals the onLine string.
            String sts = DevHelp.getDeviceStatus((int) listDataDao.get(i).getStatus(), mContext);
            String modelId = listDataDao.get(i).getModelid();
            map.put("name", listDataDao.get(i).getName());
            map.put("id", listDataDao.get(i).getDevid());
            map.put("type", modelId);
            map.put("sts", sts);
            if (getString(R.string.onLine).equals(sts)) {
                onLineNum++;
            }
            allNum++;

            // Each device is counted first and only then checked. If a guide is active and this
            // is the first device matching the guided type, it is held back instead of added to
            // listData, and the loop goes on.
            boolean hold = false;
            if (map.get("type").equals("014006") || map.get("type").equals("014007")) {
                if (getString(R.string.startGuide).equals(PublicCache.getInfraredGuide())) hold = true;
            }

            if (userObj != null && userObj.getIsGuideWX82() == 3) {
                if (map.get("type").equals("020304")) hold = true;
            }
            if (userObj != null && userObj.getIsNetDevGuide() == 3) {
                // Matched against the model id that open() put into the intent.
                String guideModelId = getIntent().getStringExtra("guideModelId");
                if (map.get("type").equals(guideModelId)) hold = true;
            }
            if (hold && held == null) {
                held = map;
                continue;
            }

            listData.add(map);
            //只有引导中停下的设备留在map中，排序后放在首位
            map = null;
        }
        map = held;

        // Rows are ordered by the integer value of their type string, which also orders the groups
        // built below. For example, 010001 becomes 10001 and 014006 becomes 14006, so 010001 sorts
        // first.
        Collections.sort(listData, new Comparator<HashMap<String, String>>() {
            @Override
            public int compare(HashMap<String, String> o1, HashMap<String, String> o2) {
                int num1 = StringUtils.strToInt(o1.get("type"));
                int num2 = StringUtils.strToInt(o2.get("type"));
                if (num1 > num2) {
                    return 1;
                } else if (num1 < num2) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });

        // The held-back device is inserted at index 0 after sorting, so the guide overlays and the
        // guide() click handlers find it first.
        if (map != null && getString(R.string.startGuide).equals(PublicCache.getInfraredGuide())) {
            listData.add(0, map);
        }

        if (userObj != null && (userObj.getIsGuideWX82() == 3 || userObj.getIsNetDevGuide() == 3)) {
            if (map != null) {
                listData.add(0, map);
            }
        }

        // Groups are built from the sorted rows. A type becomes a group the first time it is seen,
        // so group order follows row order, with the guided device's type leading.
        for (HashMap<String, String> mapData : listData) {
            String type = mapData.get("type");
            if (listChild.containsKey(type)) {
                ArrayList<HashMap<String, String>> listItem = listChild.get(type);
                listItem.add(mapData);
            } else {
                ArrayList<HashMap<String, String>> listItem = new ArrayList<HashMap<String, String>>();
                listItem.add(mapData);
                listChild.put(type, listItem);
                listFather.add(type);
            }
        }
        adapt.notifyDataSetChanged();

        // All groups are expanded once after loading. Together with the consuming group-click
        // listener, they stay open.
        for (int i = 0; i < listFather.size(); i++) {
            elvMineNetMyDevicr.expandGroup(i, false);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        // Code 531 only logs here. Code 712 closes this screen.
        if (event.getCode() == 531) {
            LogUtils.d(TAG + "条目点击Net", "selectType" + selectType + "    selectId=" + selectId);
            event.getAcationType();
        } else if (event.getCode() == 712) {
            finish();
        }
    }

    //根据不同设备跳转不同页面
    public void gotoSysSetActivity() {
        Intent intent;
        // Picks the settings screen by model id. Every branch except the lock branch adds the
        // deviceId extra at the end.
        if ("010202".equals(selectType)) {
            intent = new Intent(this, HomeControlMenuSystemSetting_HJ.class);
        } else if ("014015".equals(selectType)) {
            intent = new Intent(this, HomeControlMenuSystemSetting_CZ.class);
        } else if ("010004".equals(selectType)) {
            intent = new Intent(this, BlueToothGatewaySetActivity.class);
        } else if ("02C301".equals(selectType) || "02C304".equals(selectType) || "02C314".equals(selectType) || "02C334".equals(selectType)) {
            // Locks use the request-code route and return early, so no deviceId extra is added.
            goToActivity(LockMenuSetDetial.class, "devId", selectId, 20002);
            return;
        } else if ("020304".equals(selectType)) {

            // Opening this type's settings during stage 3 of the WX82 guide advances the flag to 4
            // and saves it, ending that guide.
            if (userObj.getIsGuideWX82() == 3) {//指导跳转
                userObj.setIsGuideWX82(4);
                SQLiteHelpers.insertUser(mContext, userObj);
            }

            intent = new Intent(this, HomeControlMenuSystemSetting.class);
        } else if ("020201".equals(selectType)) {
            intent = new Intent(this, EzvizDeviceDetailActivity.class);
            // The Ezviz record is loaded for the current user and selected id and converted to
            // EZDeviceInfo. The mirror and defence flags are passed as separate extras.
            DaoEzvizDeviceInfo dao = new DaoEzvizDeviceInfo();
            ObjEzvizDeviceInfo obj = dao.queryOne(UserCache.getUserName(), selectId);
            EZDeviceInfo info = dao.typeChange(obj);
            // The name is overwritten with the one from the network-device list whose devid equals
            // the camera's serial, so the detail screen shows the locally stored name.
            for (int i = 0; i < listDataDao.size(); i++) {
                if (info.getDeviceSerial().equals(listDataDao.get(i).getDevid())) {
                    info.setDeviceName(listDataDao.get(i).getName());
                }
            }
            intent.putExtra("deviceInfo", info);
            intent.putExtra("isSupportMirror", obj.isSupportMirrorCenter());
            intent.putExtra("isSupportDefence", obj.isSupportDefence());
        } else {
            intent = new Intent(this, HomeControlMenuSystemSetting.class);
        }
        intent.putExtra("deviceId", selectId);
        startActivity(intent);
    }

    private void refreshUIData() {
        // Removes the deleted row using selectType as the group key and selectId as the row id. If
        // the group is missing, an empty list is used and nothing is removed.
        ArrayList<HashMap<String, String>> listItems = listChild.get(selectType);
        if (listItems == null) {
            listItems = new ArrayList<HashMap<String, String>>();
        }
        for (int i = 0; i < listItems.size(); i++) {
            HashMap<String, String> listIemMap = listItems.get(i);
            if (selectId.equals(listIemMap.get("id"))) {
                // Counters are decremented only for a matching row. The online counter drops only
                // if that row's status text was the online string.
                allNum--;
                if (getString(R.string.onLine).equals(listIemMap.get("sts"))) {
                    onLineNum--;
                }
                listItems.remove(i);
                listChild.put(selectType, listItems);
                listData.remove(listIemMap);
                break;
            }
        }

        // Drops groups left empty after the removal.
        for (int i = 0; i < listFather.size(); i++) {
            String key = listFather.get(i);
            ArrayList<HashMap<String, String>> groupRows = listChild.get(key);
            if (groupRows.size() == 0) {
                listFather.remove(i);
                // Steps back after removing an item so the next group, which has shifted into
                // index i, is still checked. For example, with [A,B,C] and B empty at i=1, the
                // list becomes [A,C], i goes back to 0 and then up to 1, and C is checked.
                i--;
            }
        }
        adapt.notifyDataSetChanged();
        tvMineNetMyDevNum.setText(getString(R.string.onLineNum) + onLineNum + "/" + getString(R.string.allNum) + allNum);
    }

    @Override
    public void onQueryEndpointRelationScene(int arg0, List<SceneEpRelationEntity> listData) {

    }

    @Override
    public void onQueryEndpointRelationAuto(int arg0, List<AutomationEntity> listData) {

    }

    @Override
    public void onDeleteDevice(int arg0) {

    }

    @Override
    public void onDeleteUserDevice(int code) {
        LogUtils.d("删除云端设备", "arg1=" + code);
        // A result of 0 means success. Any other value is passed to getErrorMessage, and the lists
        // are left unchanged.
        if (code == 0) {
            DevHelp.deleteDevice(mContext, selectId);

            // When no network devices remain locally, the static ConstantClass.AccountType is set
            // to 3.
            if (SQLiteHelpers.getNetDeviceListAll(mContext).size() <= 0) {
                ConstantClass.AccountType = 3;
            }
            // For these two types, files in the infrared directory whose names contain the device
            // id are also deleted.
            if (selectType.equals("014006") || selectType.equals("014007")) {
                //删除该红外设备在本地存储的文件
                FileUtils.deleteFilesInDirWithFilter(AppFileManager.getInstance().getInfraredDir(),
                        (file) -> file.getName().contains(selectId));

            }
            refreshUIData();
        } else {
            getErrorMessage(code);
        }
        setNoDeviceView();
        dismissDoingDialog();
    }

    @Override
    public void onEzvizDelDevice(int result) {
        // On success, the Ezviz info and favourite rows for this user and id are removed, then the
        // device record, then the in-memory row. After that, event code 803 is posted.
        if (result == 0) {
            DaoEzvizDeviceInfo dao = new DaoEzvizDeviceInfo();
            dao.deleteOne(UserCache.getUserName(), selectId);
            DaoEzvizDeviceFavor daoFav = new DaoEzvizDeviceFavor();
            daoFav.deleteOne(UserCache.getUserName(), selectId);
            DevHelp.deleteDevice(mContext, selectId);
            refreshUIData();
            setNoDeviceView();
            EventBus.getDefault().post(new EventMessage("", CodeUtils.UpdateEzvizDeviceData));
            ToastUtils.showHintInBottomShot(getApplication(), "设备删除成功");
        } else {
            ToastUtils.showHintInBottomShot(getApplication(), "设备删除失败");
        }
        dismissDoingDialog();
    }

    @Override
    public void onModifyDevice(int arg0) {

    }
}
