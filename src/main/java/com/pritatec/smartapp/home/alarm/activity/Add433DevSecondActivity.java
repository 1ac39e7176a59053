/*
 * Second step of adding a wireless sub-device to a gateway: it lists devices discovered earlier,
 * lets the user pick one and registers it with the server. The candidates come from the static
 * Add433DevWayActivity.deviceObjEntityList. They are mirrored into listMenuMap for the adapter and
 * rebuilt whenever an EventMessage with code 706 marks one entry as triggered. Confirming starts a
 * chain of callbacks: add the sub-device, then fetch the device list, then query rooms. Each step
 * sends the next request only on code 0 and closes the progress dialog otherwise. The last step
 * stores the new sub-device locally, posts events and opens Add433DevNameActivity.
 */
package com.pritatec.smartapp.home.alarm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.CategoryEntity;
import com.pritatec.milink.https.entity.DeviceObjEntity;
import com.pritatec.milink.https.entity.EndPointEntity;
import com.pritatec.milink.https.entity.EndPointObjEntity;
import com.pritatec.milink.https.entity.NetDevObjEntity;
import com.pritatec.milink.https.entity.RoomInfoEntity;
import com.pritatec.milink.https.entity.UserDevInfoEntity;
import com.pritatec.smartapp.home.alarm.adapter.Add433DevSecondListAdapter;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.dao.DaoEndoint;
import com.smarthome.mili.mihome.family.db.dao.DaoSubDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.family.db.entity.ObjNetDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjSubDevice;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.db.SaveDataUtils;
import com.smarthome.mili.mihome.publics.utils.HelpUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Add433DevSecondActivity extends BaseActivity implements HttpCallbackHelp.HttpCallbackAddSubDevice, HttpCallbackHelp.HttpCallbackGetDeviceList, HttpCallbackHelp.HttpCallbackQueryUserRoom {

    @BindView(R.id.title_iti_text)
    TextView titleItiText;
    @BindView(R.id.title_iti_back_img)
    ImageView titleItiBackImg;
    @BindView(R.id.title_iti_img)
    ImageView titleItiImg;
    @BindView(R.id.title_img_layout)
    RelativeLayout titleImgLayout;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.tv_sum_dev)
    TextView tvSumDev;
    @BindView(R.id.recycler_as_add_dev)
    RecyclerView recyclerAsAddDev;
    @BindView(R.id.confirm_add_dev)
    TextView confirmAddDev;
    /**
     * Created in initViewData and null until then, so code that touches it must not run earlier.
     */
    private Add433DevSecondListAdapter  adapter;
    /**
     * Holds one map per candidate, in the same order as objEntityList, so one adapter position
     * indexes both lists. It is cleared and refilled in place, so the adapter keeps the same list
     * reference.
     */
    private List<HashMap<String, Object>> listMenuMap = new ArrayList<>();

    private String nameTitle;
    private String modelId;
    private String fdevfId;

    @BindView(R.id.tv_second_hint)
    TextView tvSecondHint;
    /**
     * The candidate the user picked, or the one marked triggered. Null means nothing is chosen,
     * and confirming is refused. Its devid is later used to find the registered device in the
     * server list.
     */
    private DeviceObjEntity entity;
    /**
     * Gateway record loaded from the local database by fdevfId; it supplies the room id and device
     * id for the add request.
     */
    private ObjNetDevice objNetDevice;
    /**
     * Refers to the list held by Add433DevWayActivity rather than a copy, so positions here match
     * that list.
     */
    private List<DeviceObjEntity> objEntityList;
    /**
     * Position of the triggered candidate from the last 706 event; -1 means none yet.
     */
    private int index = -1;
    /**
     * Set only when the loop actually reaches index, so an index past the end of the list leaves
     * it unchanged.
     */
    private int indexLang = -1;

    /**
     * The extras keys "name", "modelId" and "devfId" must match the keys read in initData.
     */
    public static void open(Activity activity, String nameTitle, String modelId, String fdevfId) {
        Intent intent = new Intent(activity, Add433DevSecondActivity.class);
        intent.putExtra("name", nameTitle);
        intent.putExtra("modelId", modelId);
        intent.putExtra("devfId", fdevfId);
        activity.startActivity(intent);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title_img_white);
        setContentLayout(R.layout.activity_add433_dev_second);
        loadView();
    }

    @Override
    protected void initOnClick() {
    }


    /**
     * Registers this activity for the three server callbacks before any request is sent, then
     * reads the extras and builds the first menu. Index is still -1 here, so initMenuData does not
     * touch adapter, which does not exist yet.
     */
    @Override
    protected void initData() {
        HttpCallbackHelp.getInstance().registHttpCallbackAddSubDevice(this);
        HttpCallbackHelp.getInstance().registHttpCallbackGetDeviceList(this);
        HttpCallbackHelp.getInstance().registHttpCallbackQueryUserRoom(this);

        //拿到对应数据
        nameTitle = getIntent().getStringExtra("name");
        modelId = getIntent().getStringExtra("modelId");
        fdevfId = getIntent().getStringExtra("devfId");
        objNetDevice = SQLiteHelpers.getNetDeviceOne(mContext, fdevfId);

        initMenuData();
    }

    /**
     * Both the adapter and the hint depend on modelId, so initData must already have run. A model
     * id not listed in the switch leaves the hint text as the layout sets it.
     */
    @Override
    protected void initViewData() {
        titleItiText.setText(nameTitle);
        recyclerAsAddDev.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Add433DevSecondListAdapter(listMenuMap);
        // Position indexes objEntityList directly; this is valid because listMenuMap is built with
        // one entry per element, in the same order.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                entity = objEntityList.get(position);
            }
        });
        recyclerAsAddDev.setAdapter(adapter);
        switch (modelId) {
            case "020101":
                tvSecondHint.setText(mContext.getText(R.string.add_dve_hint_second_sos) + "");
                break;
            case "020102":
                tvSecondHint.setText(mContext.getText(R.string.add_dve_hint_second_menci) + "");
                break;
            case "020103":
                tvSecondHint.setText(mContext.getText(R.string.add_dve_hint_second_hongwai) + "");
                break;
            case "020104":
                tvSecondHint.setText(mContext.getText(R.string.add_dve_hint_second_hongwai) + "");
                break;
            case "020105":
                tvSecondHint.setText(mContext.getText(R.string.add_dve_hint_second_hongwai) + "");
                break;
            case "020106":
                tvSecondHint.setText(mContext.getText(R.string.add_dve_hint_second_shuijin) + "");
                break;
            case "020108":
                tvSecondHint.setText(mContext.getText(R.string.add_dve_hint_second_433_ygtcq) + "");
                break;
            case "020117":
                tvSecondHint.setText(mContext.getText(R.string.add_dve_hint_second_433rqtc) + "");
                break;
            case "021107":
                tvSecondHint.setText(mContext.getText(R.string.add_dve_hint_second_zegbeerq) + "");
                break;
            case "021117":
                tvSecondHint.setText(mContext.getText(R.string.add_dve_hint_second_zigbeerq) + "");
                break;
            case "021118":
                tvSecondHint.setText(mContext.getText(R.string.add_dve_hint_second_zigbee_ygtcq) + "");
                break;
        }
    }

    /**
     * Example: with three candidates and index 1, entry 1 is shown with the suffix "(已触发)".
     * indexLang becomes 1, the adapter highlights row 1, and entity is preset to that candidate,
     * so confirm works without a tap. The count label becomes the prefix, then 3, then the suffix.
     */
    private void initMenuData() {
        listMenuMap.clear();
        objEntityList = Add433DevWayActivity.deviceObjEntityList;
        for (int i = 0; i < objEntityList.size(); i++) {
            DeviceObjEntity data = objEntityList.get(i);
            HashMap<String, Object> map = new HashMap<>();
            map.put("modelId", modelId);
            if (i == index) {
                map.put("name", data.getName() + "(已触发)");
                indexLang = i;
                adapter.setIndex(i);
                entity = objEntityList.get(indexLang);
            } else {
                map.put("name", data.getName());
            }
            listMenuMap.add(map);
        }
        tvSumDev.setText(mContext.getText(R.string.add_dve_zunet_faxian).toString() + listMenuMap.size() + mContext.getText(R.string.add_dve_zunet_faxian_end).toString());
    }


    /**
     * The confirm path runs only once a candidate is chosen. It checks for duplicates, gathers the
     * gateway's existing sub-devices and sends the add request.
     */
    @OnClick({R.id.title_iti_back_img, R.id.confirm_add_dev})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_iti_back_img:
                finish();
                break;
            case R.id.confirm_add_dev:
                if (HelpUtils.isQuickClick()) {
                    // 防止连续多次点击
                    return;
                }

                if (entity == null) {
                    showToastBL(mContext.getString(R.string.please_select_dev));

                } else {
                    //遍历--对应网关内部所有已配置子设备中是否存在当前子设备
                    List<DeviceObjEntity> objEntityList = new ArrayList<>();
                    List<ObjSubDevice> list = SQLiteHelpers.getSubDeviceListAllForFid(mContext, fdevfId);

                    boolean isContaining = false;
                    // A MAC match sets isContaining, but the loop still runs to the end because
                    // every stored sub-device is added to the list.
                    for (ObjSubDevice data : list) {
                        EndPointObjEntity endPointEntity = new EndPointObjEntity();
                        if (entity.getMac().equals(data.getMac())) {
                            isContaining = true;
                        }
                        endPointEntity.setFid(data.getDevid());


                        List<EndPointEntity> pointEntityList = new ArrayList<>();
                        List<ObjEndpoint> objEndpointList = SQLiteHelpers.getEndpointListForFid(mContext, data.getDevid());

                        for (ObjEndpoint entityObj : objEndpointList) {
                            pointEntityList.add(DaoEndoint.createEndPointEntity(entityObj));
                        }
                        endPointEntity.setData(pointEntityList);
                        objEntityList.add(DaoSubDevice.creatDeviceObjEntity(data, endPointEntity));
                    }

                    if (!isContaining) {
                        // The dialog stays open across the whole callback chain; only a failure
                        // code or onQueryUserRoom closes it.
                        showDoingDialog(mContext.getText(R.string.doingSubmit).toString(), true);

                        //需要修改对应名字
                        String tempStr;
                        // For these model ids, the candidate's name is replaced with characters 6
                        // to 10 of a string resource before sending; other model ids keep their
                        // discovered name.
                        if ("021118".equals(modelId) || "020108".equals(modelId)) {
                            tempStr = getString(R.string.dev_name_zigbee_ygbj).substring(6, 11);
                            entity.setName(tempStr);
                        } else if ("021107".equals(modelId) || "021117".equals(modelId) || "020117".equals(modelId)) {
                            tempStr = getString(R.string.dev_name_zigbee_rq).substring(6, 11);
                            entity.setName(tempStr);
                        } else if ("021108".equals(modelId)) {
                            tempStr = getString(R.string.dev_name_zigbee_yg).substring(6, 11);
                            entity.setName(tempStr);
                        }
                        //添加至服务器
                        MiLinkSuperApi.requestAddSubDevice(objNetDevice.getRoomid(), objNetDevice.getDevid(), entity, objEntityList);

                    } else {
                        showToastBL(mContext.getString(R.string.already_add_dev_hint));
                    }
                }
                break;
        }
    }

    @Override
    public void onDelUserRoom(int code) {

    }

    /**
     * Code 706 carries the triggered position in getCodeInt. A value of -1 keeps the previous
     * index but still rebuilds the list; then the adapter gets the new highlight and the refilled
     * list.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);

        switch (event.getCode()) {
            case 706:
                if (event.getCodeInt() != -1) {
                    index = event.getCodeInt();
                }
                initMenuData();
                adapter.setIndexLang(indexLang);
                adapter.setNewData(listMenuMap);
                break;
        }

    }

    /**
     * Clears the static flag on Add433DevWayActivity whenever this screen leaves the foreground,
     * not only when it finishes.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Add433DevWayActivity.isOpen = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * First callback of the chain. Code 0 moves on to fetching the full device list; any other
     * code ends the chain and closes the dialog.
     */
    @Override
    public void onAddDevice(int code, String message) {
        LogUtils.e(TAG + "onAddDevice--添加设备组网成功", "arg1 =" + code + "arg2=" + message);
        if (code == 0) {//onGetDeviceListFromPlatform
            //获取设备列表
            MiLinkSuperApi.requestGetDeviceListFromPlatform(0);
        } else {
            dismissDoingDialog();
        }
    }

    /**
     * Device list from the server, kept between the list callback and the room callback, where the
     * new sub-device is looked up; null until the list arrives.
     */
    private List<UserDevInfoEntity> devInfo;
    /**
     * Second callback. On code 0 it saves devices and categories locally, subscribes and asks for
     * rooms; otherwise it closes the dialog.
     */
    @Override
    public void onGetDeviceListFromPlatform(int code, List<UserDevInfoEntity> devInfo, List<CategoryEntity> category) {
        LogUtils.e(TAG + "回调--获取设备列表", "arg1=" + code + "    arg2=" + devInfo);

        if (code == 0) {
            this.devInfo = devInfo;
            SaveDataUtils.saveDeviceData(mContext, devInfo, category, true);
            MiLinkSuperApi.requestSubscribeDevice();
            MiLinkSuperApi.requestQueryUserRoom("");
        } else {
            dismissDoingDialog();
        }
    }

    /**
     * Last callback. It closes the dialog first whatever the code, then on success stores the
     * rooms and finds the added sub-device by entity's devid.
     */
    @Override
    public void onQueryUserRoom(int code, List<RoomInfoEntity> entityList) {
        LogUtils.e(TAG + "回调--用户房屋" + "==" + entityList, "arg1=" + code + "     arg2.size=" + entityList);
        dismissDoingDialog();
        if (code == 0) {
            // A null room list is replaced by an empty one, so saveRoomData always gets a list.
            if (entityList == null) {
                entityList = new ArrayList<>();
            }
            //存储数据，存储至本地数据库
            SaveDataUtils.saveRoomData(mContext, entityList, UserCache.getUserName(), UserCache.getUserRealName());

            //查询，根据getDevid
            if (devInfo == null) {
                ToastUtils.showHintInBottomLong(mContext, "错误提醒_获取的设备数据集合为空");
                return;
            }
            DeviceObjEntity devObj = null;
            NetDevObjEntity devEntity = null;

            // Scans every gateway's sub-devices with no early exit, so if the devid appears more
            // than once the last match wins. devEntity is the gateway that holds it.
            for (UserDevInfoEntity data : devInfo) {
                List<DeviceObjEntity> subDevEntity = data.getSubdev();
                for (DeviceObjEntity subData : subDevEntity) {
                    if (subData.getDevid().equals(entity.getDevid())) {
                        devEntity = data.getDev();
                        devObj = subData;
                    }
                }
            }
            // Either value stays null when the devid is absent; the flow then stops with a toast
            // and leaves this screen open.
            if (devObj == null || devEntity == null) {
                ToastUtils.showHintInBottomLong(mContext, "错误提醒_获取的设备数据集合没有包含当前设备");
                return;
            }
            //添加设备至本地
            ObjSubDevice objDevice = SaveDataUtils.createObjSubDevice(mContext, UserCache.getUserName(), devObj, devEntity);

            // Events 707 and 607 go to EventBus subscribers before the naming screen opens and
            // this one finishes.
            EventBus.getDefault().post(new EventMessage("添加设备成功", 707));
            EventBus.getDefault().post(new EventMessage("房屋刷新网络请求后", 607));

            //停止设备搜索
            MiLinkSuperApi.requestStopDeviceDiscover();

            Add433DevNameActivity.open(mActivity, objDevice);
            this.finish();
        } else {
            // A failure code here ends the chain without touching local data.
            getErrorMessage(code);
        }
    }
}
