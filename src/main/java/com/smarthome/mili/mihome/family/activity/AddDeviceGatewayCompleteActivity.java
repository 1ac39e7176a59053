/*
 * Completes the add-device flow. It shows a success message and lets the user rename the new
 * device, then refreshes local data through a chain of asynchronous callbacks. The title back
 * button, the confirm button and the back key each send one rename request, guarded by
 * isClickRetuen. The rename callback requests the user's rooms, and the room callback requests the
 * device list. The device-list callback saves the devices, subscribes, posts refresh events, runs
 * follow-up guidance chosen by typeId, and finishes. A failure at any step re-enables a rename so
 * the user can try again.
 */
package com.smarthome.mili.mihome.family.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.CategoryEntity;
import com.pritatec.milink.https.entity.NetDevObjEntity;
import com.pritatec.milink.https.entity.RoomInfoEntity;
import com.pritatec.milink.https.entity.UserDevInfoEntity;
import com.pritatec.smartapp.home.lock.activity.LockBundBlueToothActivity;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjUser;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.db.SaveDataUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddDeviceGatewayCompleteActivity extends BaseActivity implements
        HttpCallbackHelp.HttpCallbackUpDevice
        ,HttpCallbackHelp.HttpCallbackGetDeviceList
        ,HttpCallbackHelp.HttpCallbackQueryUserRoom
{
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.tv_addGwComplete_success)
    TextView tvAddGwCompleteSuccess;
    @BindView(R.id.et_addGwComplete_name)
    EditText etAddGwCompleteName;
    @BindView(R.id.tv_addGwComplete_sure)
    TextView tvAddGwCompleteSure;

    /**
     * from chooses gateway or device wording; typeId drives the default name and the guidance;
     * deviceID is the device being renamed; roomidDev travels in the first refresh event.
     */
    private String from = "", typeId = "", deviceID = "", roomidDev = "";
    private List<UserDevInfoEntity> devInfo;
    private ObjUser userObj;
    /**
     * Set back to false when a rename is sent, so repeated taps send only one. Set back to true on
     * any failure in the chain, and after success.
     */
    private boolean isClickRetuen = true;           //是否允许返回

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_add_device_gw_complete);
        loadView();

        // These three registrations are what deliver the rename, room and device-list results that
        // drive the chain.
        HttpCallbackHelp.getInstance().registHttpCallbackUpDevice(this);
        HttpCallbackHelp.getInstance().registHttpCallbackGetDeviceList(this);
        HttpCallbackHelp.getInstance().registHttpCallbackQueryUserRoom(this);
    }

    @Override
    protected void initData() {
        // from is later compared with equals directly, so setString must not return null here.
        from = StringUtils.setString(getIntent().getStringExtra("from"), "");
        typeId = StringUtils.setString(getIntent().getStringExtra("typeId"), "");
        deviceID = StringUtils.setString(getIntent().getStringExtra("deviceID"), "");
        roomidDev = StringUtils.setString(getIntent().getStringExtra("roomid"), "");
        userObj = SQLiteHelpers.getUserOne(mContext, UserCache.getUserName());
        showToastB(R.string.addDeviceSuccess);
    }

    @Override
    protected void initViewData() {
        if (from.equals("fpl"))//网关
        {
            titleNormalHint.setText(getString(R.string.addDeviceFirst_fplTitle));
            tvAddGwCompleteSuccess.setText(getString(R.string.addDeviceSecond_fplSuccess));
        } else {//设备
            titleNormalHint.setText(getString(R.string.lock_add) + getString(DevHelp.getDeviceNameIdFromType(typeId)));
            tvAddGwCompleteSuccess.setText(getString(R.string.addDeviceComplete_success));
        }
        // Fills in the type's default name and places the cursor at its end. For example, a
        // 4-character name gives selection index 4.
        String deviceName = getString(DevHelp.getDeviceNameIdFromType(typeId));
        etAddGwCompleteName.setText(deviceName);
        etAddGwCompleteName.setSelection(deviceName.length());
    }

    @Override
    protected void initOnClick() {
        // Sends the rename with no progress dialog and does not finish here. The screen closes
        // only when the device-list callback succeeds.
        titleBackBack.setOnClickListener(view -> {
            if (isClickRetuen) {
                isClickRetuen = false;
                String name = etAddGwCompleteName.getText().toString();
                MiLinkSuperApi.requestModifyDevice(deviceID, name, "1");
            }
        });
        tvAddGwCompleteSure.setOnClickListener(view -> {
            if (isClickRetuen) {
                isClickRetuen = false;
                String name = etAddGwCompleteName.getText().toString();
                // The dialog timeout is 15 * 1000 = 15000 ms. The dialog is dismissed in
                // onGetDeviceListFromPlatform.
                showDoingDialog(getString(R.string.doingSubmit), false, 15 * 1000);
                MiLinkSuperApi.requestModifyDevice(deviceID, name, "1");
                LogUtils.d(TAG + "修改设备名称", "deviceID=" + deviceID + "==name==" + name);
            }
        });
    }

    //重写返回键方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press (repeat count 0) sends the rename. The default
        // key handling runs in both branches.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (isClickRetuen) {
                isClickRetuen = false;
                String name = etAddGwCompleteName.getText().toString();
                MiLinkSuperApi.requestModifyDevice(deviceID, name, "1");
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    //修改设备名回调
    @Override
    public void onModifyDevice(int code) {//修改设备名称
        // An empty deviceID can never be renamed: the failure toast shows and the chain still
        // stores the new device and closes the screen.
        if (StringUtils.isNoString(deviceID)) {
            showToastB(R.string.fail_updataName);
        } else if (code != 0) {
            // A nonzero code reports the error and re-enables a rename. The chain goes on only
            // when the screen is already closing (system back), so the new device is still stored.
            dismissDoingDialog();
            getErrorMessage(code);
            isClickRetuen = true;
            if (!isFinishing()) {
                return;
            }
        }
        // On zero the room query goes out, and the later callbacks finish the work.
        //查询用户房屋接口
        MiLinkSuperApi.requestQueryUserRoom("");
    }

    //查询用户房屋回调
    @Override
    public void onQueryUserRoom(int code, List<RoomInfoEntity> rooms) {
        //获取设备列表
        MiLinkSuperApi.requestGetDeviceListFromPlatform(0L);
        // The device-list request just above goes out whatever code is, so it is fetched even when
        // the room query failed.
        LogUtils.d(TAG + "回调--用户房屋==" + roomidDev, "arg1=" + code + "     arg2.size=" + rooms);
        //保存到数据库
        if (code == 0) {
            List<RoomInfoEntity> listRoom = new ArrayList<>();
            // A successful query with a null list is saved as an empty list instead of passing
            // null on.
            if (rooms == null) {
                listRoom = new ArrayList<>();
            } else {
                listRoom = rooms;
            }
            SaveDataUtils.saveRoomData(mContext, listRoom, UserCache.getUserName(), UserCache.getUserRealName());
        } else {
            // A failed room query re-enables a rename, but the device-list request has already
            // been sent.
            isClickRetuen = true;
            getErrorMessage(code);
        }
    }

    //获取设备列表回调
    @Override
    public void onGetDeviceListFromPlatform(int code, List<UserDevInfoEntity> devices, List<CategoryEntity> categories) {
        // Closes the dialog opened by the confirm button. On the back paths no dialog was opened.
        dismissDoingDialog();
        LogUtils.d(TAG + "回调--获取设备列表", "arg1=" + code + "    arg2=" + devices);
        if (code == 0) {//成功
            SaveDataUtils.saveDeviceData(mContext, devices, categories, true);
            //订阅设备
            MiLinkSuperApi.requestSubscribeDevice();
            // devInfo has to be assigned before DoingForResult, which searches it for deviceID.
            devInfo = devices;
            /**通知刷新数据*/
            EventBus.getDefault().post(new EventMessage(roomidDev, 528));
            EventBus.getDefault().post(new EventMessage("", 617));
            // Guidance runs before finish, while this activity can still start screens and save
            // the user.
            DoingForResult();
            finish();
            isClickRetuen = true;
        } else {
            isClickRetuen = true;
            getErrorMessage(code);
        }
    }

    //按设备类型处理添加完成后的引导
    private void DoingForResult() {
        // Type "010004" opens the lock binding screen with this device and room. Type "020304" and
        // the three gateway types may set a guide flag on the user instead. Any other type does
        // nothing.
        if ("010004".equals(typeId)) {
            //跳转引导多功能锁用户关联
            goToActivity(LockBundBlueToothActivity.class, "deviceID", deviceID, "roomId", roomidDev);
        } else if ("020304".equals(typeId)) {
            NetDevObjEntity netDevObj = null;
            // Keeps the last entry whose id matches. If none matches, netDevObj stays null and
            // nothing is flagged.
            for (int i = 0; i < devInfo.size(); i++) {
                if (devInfo.get(i).getDev().getDevid().equals(deviceID)) {
                    netDevObj = devInfo.get(i).getDev();
                }
            }
            if (netDevObj != null) {
                // Only network type "2", marked WiFi, sets the guide flag, saves the user and
                // posts event 701.
                if ("2".equals(netDevObj.getNetwork_type())) {//WiFi
                    userObj.setIsGuideWX82(1);
                    SQLiteHelpers.insertUser(mContext, userObj);
                    EventBus.getDefault().post(new EventMessage("", 701));
                }
            }
        } else if ("010001".equals(typeId) || "010002".equals(typeId) || "010013".equals(typeId)) {//网关
            NetDevObjEntity netDevObj = null;
            List<Object> subDevList = new ArrayList<>();
            // Gathers the subdevices of every entry whose id matches, along with the device
            // itself.
            for (int i = 0; i < devInfo.size(); i++) {
                if (devInfo.get(i).getDev().getDevid().equals(deviceID)) {
                    netDevObj = devInfo.get(i).getDev();
                    subDevList.addAll(devInfo.get(i).getSubdev());
                }
            }
            // Needs both restored == 1 and no subdevices. For example, restored 1 with 0
            // subdevices triggers the guide, and restored 1 with 2 subdevices does not.
            if (netDevObj != null && netDevObj.getRestored() == 1 && subDevList.isEmpty()) {//如果是恢复出厂设置，并且没用子设备
                userObj.setIsNetDevGuide(1);
                SQLiteHelpers.insertUser(mContext, userObj);
                EventBus.getDefault().post(new EventMessage(netDevObj.getModelid(), 708));
            }
        }
    }

    /**
     * Left empty because this screen takes no action on deletions.
     */
    @Override
    public void onDelUserRoom(int arg1) {

    }

    @Override
    public void onDeleteDevice(int arg1) {

    }

    @Override
    public void onDeleteUserDevice(int arg1) {

    }
}
