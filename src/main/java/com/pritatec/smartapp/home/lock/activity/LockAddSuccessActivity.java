/*
 * Final step of adding a lock: the user names the paired lock, and the lock is registered in the
 * cloud. Intent values (isFirst, mac, devPin, modelType, roomid) fill the request sent by
 * requestAddDevice, and the replies arrive through callbacks registered in initView. A first-time
 * lock that gets a device id back goes on to LockAddGuideActivity. Otherwise a chain runs,
 * onAddDevice to onGetDeviceListFromPlatform to onQueryUserRoom, which saves devices and rooms
 * locally and then posts event 600 to close the flow's screens. Event 600 is also posted when the
 * user abandons the add or the lock already exists (2108).
 */
package com.pritatec.smartapp.home.lock.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.CategoryEntity;
import com.pritatec.milink.https.entity.DeviceMLockObjEntity;
import com.pritatec.milink.https.entity.NetDevObjEntity;
import com.pritatec.milink.https.entity.RoomInfoEntity;
import com.pritatec.milink.https.entity.UserDevInfoEntity;
import com.pritatec.smartapp.home.lock.util.LockHelp;
import com.pritatec.smartapp.main.cache.PublicCache;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.utils.NotifyHandler;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SaveDataUtils;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 智能锁添加成功
 */

public class LockAddSuccessActivity extends BaseActivity implements HttpCallbackHelp.HttpCallbackAddSubDevice
       , HttpCallbackHelp.HttpCallbackGetDeviceList , HttpCallbackHelp.HttpCallbackQueryUserRoom, Handler.Callback {

    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.et_lockAddSuccess_name)
    EditText etLockAddSuccessName;
    @BindView(R.id.tv_lockAddSuccess_sure)
    TextView tvLockAddSuccessSure;

    private String isFirst="no";
    private String mac="";
    private String devPin="DEFAULT_DEV_PIN";
    private String modelType="";
    private long roomid;
    private String name = "";
    private NotifyHandler mHandler;
    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_lock_add_success);
        // Built with this activity as Handler.Callback, so sent messages land in handleMessage;
        // onDestroy releases it.
        mHandler = new NotifyHandler(this);
        loadView();
        HttpCallbackHelp.getInstance().registHttpCallbackGetDeviceList(this);
        HttpCallbackHelp.getInstance().registHttpCallbackQueryUserRoom(this);
        HttpCallbackHelp.getInstance().registHttpCallbackAddSubDevice(this);
    }

    @Override
    protected void initData() {
        if (StringUtils.isNoString(PublicCache.getBuyHint())){
            DialogUtils.showLockHint(mContext);
        }
        isFirst=getIntent().getStringExtra("isFirst");
        mac=getIntent().getStringExtra("mac");
        devPin=getIntent().getStringExtra("devPin");
        modelType=getIntent().getStringExtra("modelType");
        try {
            // A missing or non-numeric extra throws, the exception is swallowed, and roomid stays
            // 0; e.g. "abc" gives 0.
            roomid = Long.parseLong(getIntent().getStringExtra("roomid"));
        }catch (Exception e){}
        LogUtils.d(TAG + "蓝牙回调成功","    isFirst=" + isFirst+"    mac="+mac+"    modelType="+modelType);
    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(R.string.lock_addTitle);
        // The default name comes from the model type through LockHelp, and the user may edit it
        // before confirming.
        name =getString(LockHelp.getLockNameFromType(modelType));
        etLockAddSuccessName.setText(name);
    }

    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener((v) -> {
            showNormalDialog(getString(R.string.lock_addCleanHint), getString(R.string.Sure), (api) -> {
                finish();
                EventBus.getDefault().post(new EventMessage("", 600));
            });
        });
        tvLockAddSuccessSure.setOnClickListener((v) -> {
            name = etLockAddSuccessName.getText().toString();
            if (StringUtils.isNoString(name)) {
                showToastB(R.string.pleaseInput);
                return;
            }
            // The progress dialog stays open until a terminal callback dismisses it: onAddDevice's
            // guide or error path, or onQueryUserRoom.
            showDoingDialog(getString(R.string.lock_doingAdd), 15000);
            UserDevInfoEntity requestBody = new UserDevInfoEntity();
            NetDevObjEntity objEntity = new NetDevObjEntity();
            objEntity.setModelid("02C304");
            objEntity.setMac(mac);
            objEntity.setDsk(devPin);
            objEntity.setDevtype(2);
            // devid is left empty here; the deviceID returned in onAddDevice is what later travels on
            // as devIdInt.
            objEntity.setDevid("");
            objEntity.setName(name);
            DeviceMLockObjEntity ml_param = new DeviceMLockObjEntity();
            ml_param.setModel_type(modelType);
            objEntity.setMl_param(ml_param);
            requestBody.setDev(objEntity);
            // The cached selected room takes precedence; the intent room is used only when the
            // cache holds 0, e.g. cache 0 and intent "42" gives 42.
            long roomIdSelect=UserCache.getRoomId();
            if (roomIdSelect==0){
                roomIdSelect = roomid;
            }
            MiLinkSuperApi.requestAddDevice(roomIdSelect, requestBody,null);
            LogUtils.d(TAG + "请求--用户注册私人服务设备", "arg2=" + requestBody+"=="+"roomIdSelect="+roomIdSelect);
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        // -1 (the lock was already added) disables the confirm button for good; 0 shows a progress
        // toast while the refresh chain runs.
        switch (msg.what) {
            case -1:
                tvLockAddSuccessSure.setClickable(false);
                tvLockAddSuccessSure.setOnClickListener(null);
                showToastCL(getString(R.string.lockDevHaveAdd));
                break;
            case 0:
                showToastC(getString(R.string.doingTianJia));
                break;
        }
        return false;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        if (event.getCode() == 600) {
            finish();
        }
    }

    @Override
    public void onAddDevice(int state, String deviceID) {
        LogUtils.d(TAG + "回调--添加设备到云端", "arg1=" + state+"  arg2="+deviceID);
        if (state == 0) {
            // In this branch the dialog is dismissed here, because the refresh chain that would
            // dismiss it later is skipped.
            if (isFirst.equals("yes")&&deviceID!=null) {
                ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
                map.put("name", name);
                map.put("mac", mac);
                map.put("roomid", roomid + "");
                map.put("devIdInt", deviceID);
                dismissDoingDialog();
                goToActivity(LockAddGuideActivity.class, map);
                return;
            }
            // Starts the refresh chain; the dialog stays up until onQueryUserRoom.
            MiLinkSuperApi.requestGetDeviceListFromPlatform(0);
            if (mHandler != null) {
                mHandler.sendEmptyMessage(0);
            }
        } else if (2108 == state) {
            // After the already-added message, event 600 is posted 2 seconds later, closing this
            // screen and the rest of the flow.
            if (mHandler != null) {
                mHandler.sendEmptyMessage(-1);
                mHandler.postDelayed(() -> {
                    EventBus.getDefault().post(new EventMessage("", 600));
                }, 2000);
            }
        } else {
            dismissDoingDialog();
            getErrorMessage(state);
        }
    }

    @Override
    public void onDelUserRoom(int arg1) {

    }

    @Override
    public void onGetDeviceListFromPlatform(int state, List<UserDevInfoEntity> userdevinfoList, List<CategoryEntity> categoryList) {
        // The room query is sent whatever the list result is, so the chain always reaches
        // onQueryUserRoom, which closes the dialog.
        MiLinkSuperApi.requestQueryUserRoom("");
        LogUtils.d(TAG + "回调--获取设备列表", "arg1=" + state+"    arg2="+userdevinfoList);
        if (state == 0) {
            SaveDataUtils.saveDeviceData(mContext, userdevinfoList, categoryList, false);
            MiLinkSuperApi.requestSubscribeDevice();
            // Code 617 tells other screens the device data was saved.
            EventBus.getDefault().post(new EventMessage("", 617));
        }
    }

    @Override
    public void onQueryUserRoom(int state, List<RoomInfoEntity> rooms) {
        LogUtils.d(TAG + "回调--用户房屋==","arg1="+state+"     arg2.size="+rooms);
        if (state == 0) {
            if (rooms == null) {
                // A null list becomes empty, so saveRoomData always receives a list.
                rooms = new ArrayList<>();
            }
            SaveDataUtils.saveRoomData(mContext, rooms, UserCache.getUserName(), UserCache.getUserRealName());
            EventBus.getDefault().post(new EventMessage("房屋刷新网络请求后", 607));
            EventBus.getDefault().post(new EventMessage(roomid+"", 528));
            dismissDoingDialog();
            // This 600 carries devPin and mac, and it also closes this activity through
            // onEventMainThread.
            EventBus.getDefault().post(new EventMessage(devPin, mac, 600));
        } else {
            getErrorMessage(state);
            dismissDoingDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.destroy();
            // Nulling the handler makes the null checks in onAddDevice skip sends after
            // destruction.
            mHandler = null;
        }
    }
}
