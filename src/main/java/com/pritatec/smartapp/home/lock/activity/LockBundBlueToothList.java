/*
 * Shows the locks bound under one gateway, whose id arrives in the "fId" extra, and lets the user
 * add or delete them. Each onResume registers this screen for the query and delete callbacks and
 * asks the server for the gateway's sub-devices. onQueryUserDevInfo then rebuilds listLock from
 * the reply, preferring a name stored locally for the same MAC. A delete starts from an EventBus
 * message with code 611 that carries a row index; after the user confirms, the index is kept in
 * selectitem so onDeleteDevice can remove that same row and its local records. The add button is
 * shown only while fewer than two locks are listed.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.DeviceObjEntity;
import com.pritatec.milink.https.entity.UserDevInfoEntity;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.Adapter_BLV_LockBundBT;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjLock;
import com.smarthome.mili.mihome.family.db.entity.ObjNetDevice;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 蓝牙网关下已添加绑定的指纹锁列表
 */
public class LockBundBlueToothList extends BaseActivity implements HttpCallbackHelp.HttpCallbackQueryUserDevInfo, HttpCallbackHelp.HttpCallbackDelSubDevice {

    /** 蓝牙网关id */
    private String deviceId = "";
    /**
     * Local record of the gateway, loaded in initData; its room id is passed to the add screen and
     * its devid keys the local delete.
     */
    private ObjNetDevice objNet;

    private Adapter_BLV_LockBundBT adapterLockBundBT = null;
    /**
     * Backing list handed to the adapter; it is rebuilt on every query reply and shrinks by one
     * row on each successful delete.
     */
    private ArrayList<ObjLock> listLock = new ArrayList<ObjLock>();

    /**
     * Row index of the lock whose delete is pending; it is set when the user confirms and read by
     * onDeleteDevice, and stays -1 until the first confirm.
     */
    private int selectitem = -1;

    @BindView(R.id.iv_lock_bund_back)
    ImageView ivLockBundBack;
    @BindView(R.id.iv_lock_bund_add)
    ImageView ivLockBundAdd;
    @BindView(R.id.lv_lock_bund_list)
    ListView lvLockBundList;
    @BindView(R.id.iv_noDevice_img)
    ImageView ivNoDeviceImg;
    @BindView(R.id.tv_noDevice_hint)
    TextView tvNoDeviceHint;
    @BindView(R.id.tv_noDevice_hint2)
    TextView tvNoDeviceHint2;
    @BindView(R.id.ll_noDevice_view)
    LinearLayout llNoDeviceView;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_lock_bund_bluetoth_list);
        loadView();
    }

    @Override
    protected void initData() {
        // This id, not the local record, is what the server query is sent with.
        deviceId = getIntent().getStringExtra("fId");
        objNet = SQLiteHelpers.getNetDeviceOne(mContext, deviceId);
        if (objNet == null) {
            showToastB(R.string.initException);
        }
    }

    @Override
    protected void initViewData() {
        // The adapter is given listLock itself, so later setNewData calls hand the same list back;
        // the "del" argument goes to the adapter as is.
        adapterLockBundBT = new Adapter_BLV_LockBundBT(mContext, listLock, "del");
        lvLockBundList.setAdapter(adapterLockBundBT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Kept hidden until the query reply shows how many locks there are, so a stale button
        // state isn't shown while the reply is pending.
        ivLockBundAdd.setVisibility(View.INVISIBLE);
        // 注册消息回调
        HttpCallbackHelp.getInstance().registHttpCallbackQueryUserDevInfo(this);
        // 注册消息回调
        HttpCallbackHelp.getInstance().registHttpCallbackDelSubDevice(this);
        LogUtils.d(TAG + "请求--蓝牙网关下绑定的子设备", "deviceID=" + deviceId);
        // The list is queried again on every resume, so coming back from the add screen shows a
        // newly bound lock; the reply lands in onQueryUserDevInfo.
        MiLinkSuperApi.requestQueryUserDevInfo(deviceId);
    }

    @Override
    protected void initOnClick() {
        // 返回
        ivLockBundBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // 绑定添加
        ivLockBundAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the gateway id and its room id, as text, to the binding screen.
                if (objNet == null) {
                    showToastB(R.string.initException);
                    return;
                }
                goToActivity(LockBundBlueToothActivity.class, "deviceID", deviceId, "roomId", objNet.getRoomid() + "");
            }
        });

        /**
         * 点击指纹锁绑定列表项
         */
        lvLockBundList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /*
    EventBus消息
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        // The base class sees the event first; this screen then acts only on code 611.
        super.onEventMainThread(event);
        // 绑定列表删除
        if (event.getCode() == 611) {
            showNormalDialog(getString(R.string.deleteHint), getString(R.string.dialog_sure), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissNormalDialog();
                    showDoingDialog(getString(R.string.doingDelete));
                    // The row index comes from the event's int payload and is read only once the
                    // user confirms; onDeleteDevice uses it to find the same row.
                    selectitem = event.getCodeInt();
                    // Deletes by the row's deviceId, which the query reply filled from the
                    // sub-device's devid.
                    MiLinkSuperApi.requestDelSubDevice(listLock.get(selectitem).getDeviceId());
                }
            });
        }
    }

    /*
    回调部分
     */

    /**
     * 请求查询蓝牙网关下的绑定
     */
    @Override
    public void onQueryUserDevInfo(int state, UserDevInfoEntity userdevinfo) {
        LogUtils.d(TAG + "回调--查询蓝牙网关下绑定的子设备:", "arg1=" + state + "    arg2=" + userdevinfo);
        // Only a zero result with a body rebuilds the list; any other result shows the message for
        // that code and leaves the list as it was.
        if (state == 0 && userdevinfo != null) {
            // Cleared first, so the query repeated on each resume replaces the rows instead of
            // appending to them.
            listLock.clear();
            List<DeviceObjEntity> subdev = userdevinfo.getSubdev();
            for (int i = 0; i < subdev.size(); i++) {
                DeviceObjEntity deviceObjEntity = subdev.get(i);
                String mac = deviceObjEntity.getMac();
                String name = deviceObjEntity.getName();
                // 通过mac查询设置的别名
                ObjLock lock = SQLiteHelpers.getObjLockForMac(mContext,mac);
                // A lock already stored locally under this MAC keeps its saved name. For example,
                // a server name of Lock with a local record named Front door shows Front door.
                if (lock!=null){
                    name = lock.getDevName();
                }
                // A new object is built in both cases, so the local record is read only for its
                // name and is never put into the list.
                lock = new ObjLock();
                lock.setDevName(name);
                // The user name and the device id both take the sub-device's devid.
                lock.setUserName(deviceObjEntity.getDevid());
                lock.setMac(mac);
                lock.setDeviceId(deviceObjEntity.getDevid());
                listLock.add(lock);
            }
            adapterLockBundBT.setNewData(listLock);
            // 列表item小于2，显示添加按钮。锁列表 无数据 显示无设备视图
            if (listLock.size() < 2) {
                ivLockBundAdd.setVisibility(View.VISIBLE);
            }else{
                ivLockBundAdd.setVisibility(View.INVISIBLE);
            }
            if (listLock.size() == 0) {
                llNoDeviceView.setVisibility(View.VISIBLE);
            } else {
                llNoDeviceView.setVisibility(View.GONE);
            }
        } else {
            getErrorMessage(state);
        }
        // Runs on both branches, so a progress dialog does not stay up after a failed reply.
        dismissDoingDialog();
    }

    /**
     * 删除绑定到蓝牙网关的指纹锁设备
     */
    @Override
    public void onDeleteDevice(int state) {
        LogUtils.d(TAG + "回调--删除绑定到蓝牙网关的指纹锁设备:", "arg1=" + state);
        if (state == 0) {
            // 根据devid删除指纹锁数据库
            if (objNet != null) {
                SQLiteHelpers.deleteAllSubForFidAndDevid(mContext,objNet.getDevid(),listLock.get(selectitem).getDeviceId());
            }
            // Removes by the index saved at confirm time; the list must be unchanged since then
            // for the index to match the deleted lock.
            listLock.remove(selectitem);
            adapterLockBundBT.setNewData(listLock);
            // 列表item小于2，显示添加按钮。锁列表 无数据 显示无设备视图
            if (listLock.size() < 2) {
                ivLockBundAdd.setVisibility(View.VISIBLE);
            }else{
                ivLockBundAdd.setVisibility(View.INVISIBLE);
            }
            if (listLock.size() == 0) {
                llNoDeviceView.setVisibility(View.VISIBLE);
            } else {
                llNoDeviceView.setVisibility(View.GONE);
            }
        } else {
            getErrorMessage(state);
        }
        dismissDoingDialog();
    }
}
