/*
 * Sets a new 8-character PIN on a lock. After both entries match, it sends a Bluetooth set-PIN
 * request using pinOld. If LockHelp accepts the reply, it saves the PIN to the server and sends
 * lock parameters. On server success, a "home" caller gets a local DB update, event 600 and a
 * finish. Other callers get a device-list refresh, which then requests rooms; the room callback
 * saves the rooms, posts events 607 and 528, and finishes.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.CategoryEntity;
import com.pritatec.milink.https.entity.RoomInfoEntity;
import com.pritatec.milink.https.entity.UserDevInfoEntity;
import com.pritatec.smartapp.home.lock.util.LockHelp;
import com.pritatec.smartapp.main.cache.UserCache;
import com.pritatec.smartsdk.bleself.BluetoothSuperApi;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.utils.helputils.BlueToothCallBackHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.db.SaveDataUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LockAddCheckPinIsFirst extends BaseActivity implements BlueToothCallBackHelp.ConnectFail,
		BlueToothCallBackHelp.SetUersPin,
		HttpCallbackHelp.HttpCallbackGetDeviceList,
		HttpCallbackHelp.HttpCallbackQueryUserRoom,
		HttpCallbackHelp.HttpCallbackModifyUserPrivateDev
{
	@BindView(R.id.et_lockAddCheckFirst_pin1)
	EditText etLockAddCheckFirstPin1;
	@BindView(R.id.et_lockAddCheckFirst_pin2)
	EditText etLockAddCheckFirstPin2;
	@BindView(R.id.tv_lockAddCheckFirst_sure)
	TextView tvLockAddCheckFirstSure;
	@BindView(R.id.title_normalHint)
	TextView titleNormalHint;
	@BindView(R.id.title_backBack)
	ImageView titleBackBack;
	private String name = "";
	private String from = "";
	private String mac = "";
	private String pin = "";
	/**
	 * Replaced by pin once the lock accepts the change, so a second submit from this screen signs
	 * in with the new PIN.
	 */
	private String pinOld = "Bh8YtN0d";
	private long devIdInt;
	private long roomid;
	private boolean isChange =false;

	@Override
	public void initView(Bundle savedInstanceState) {
		setTitleLayout(R.layout.title_back_title);
		setContentLayout(R.layout.activity_lock_add_check_pin_first);
		loadView();
		// 注册接收后台获取设备数据结构回调
		HttpCallbackHelp.getInstance()
				.registHttpCallbackGetDeviceList(this);
		HttpCallbackHelp.getInstance().registHttpCallbackQueryUserRoom(this);
		BlueToothCallBackHelp.getInstance(mContext, this).registBlueThSetUersPin(this);
        HttpCallbackHelp.getInstance().registHttpCallbackModifyUserPrivateDev(this); //注册回调
	}

	@Override
	protected void initData() {
		mac = getIntent().getStringExtra("mac");
		name = getIntent().getStringExtra("name");
		from = getIntent().getStringExtra("from");
		// A missing or non-numeric extra is ignored, which leaves devIdInt and roomid at 0.
		try {
			devIdInt = Long.parseLong(getIntent().getStringExtra("devIdInt"));
		} catch (Exception e) {
		}
		try {
			roomid = Long.parseLong(getIntent().getStringExtra("roomid"));
		} catch (Exception e) {
		}
	}

	@Override
	protected void initViewData() {
		titleNormalHint.setText(R.string.lock_setPinTitle);
	}

	@Override
	protected void initOnClick() {
		titleBackBack.setOnClickListener(view -> finish());
		tvLockAddCheckFirstSure.setOnClickListener(view -> {
			String pin1 = etLockAddCheckFirstPin1.getText().toString();
			String pin2 = etLockAddCheckFirstPin2.getText().toString();
			// Only pin1's length is checked; the equality test after it makes pin2 match.
			if (StringUtils.isNoString(pin1) || StringUtils.isNoString(pin2) || pin1.length() != 8) {
				showToastB(R.string.addDeviceSecond_fplPin);
				return;
			}
			if (!pin1.equals(pin2)) {
				showToastB(R.string.addDeviceSecond_fplInputHint);
				return;
			}
			pin = pin1;
			// The dialog stays open until a Bluetooth or server callback dismisses it.
			showDoingDialog(getString(R.string.doingSubmit));
			requestSetUsersPin();
		});
	}
	
	private void requestServicesModifyUserPrivateServiceItems() {
		showDoingDialog(getString(R.string.doingSubmit));
		LogUtils.d(TAG + "请求--锁信息修改接口请求",
				"    name=" + name + "    devIdInt=" + devIdInt);
		// The server reply arrives in onServicesModifyUserPrivateServiceItems.
		MiLinkSuperApi.requestServicesModifyUserPrivateServiceItems(devIdInt, name, pin,
				"", "", "", "0");
	}

	/**
	 *  用户信息改修回调
	 */
	@Override
	public void onServicesModifyUserPrivateServiceItems(int code) {
		LogUtils.d(TAG + "回调--锁信息修改接口回调", "    arg1=" + code);
		dismissDoingDialog();
		if (code == 0) {
			showToastC(getString(R.string.doingTianJia));
            // Only the "home" path finishes here. Otherwise the screen closes in onQueryUserRoom,
            // after the device and room lists reload.
            if ("home".equals(from)) {
                SQLiteHelpers.updataLockPin(mContext, mac, pin);
                EventBus.getDefault().post(
                        new EventMessage(pin, mac, 600, from));
                finish();
            } else {
                // 更新设备列表数据
                MiLinkSuperApi.requestGetDeviceListFromPlatform(0);
                EventBus.getDefault().post(
                        new EventMessage(pin, mac, 600));
            }
		} else { //请求错误
           getErrorMessage(code);
		}
	}
	
	// 设置密码
	private void requestSetUsersPin() {
		LogUtils.d(TAG + "蓝牙请求--修改pin码", "    name=" + name + "    mac="+mac);
	// Signs in with pinOld and sets pin; the reply arrives in OnCommTransSetUersPin or
	// connectFail.
	BluetoothSuperApi.requestSetUersPin(mac, pinOld,(byte) 0, pin, true, false);
	}


	@Override
	public void OnCommTransSetUersPin(byte status) {//回调
		runOnUiThread(() -> {
			LogUtils.d(TAG + "回调--用户修改私人服务设备","    arg1=" + status);
			// Uses the same threshold as LockAddCheckPinActivity: element 0 at most 4 counts as
			// accepted.
			if(LockHelp.getLockTypeAll(status)[0] <= 4){
				// pinOld is updated before the server call, so a retry after a server error uses
				// the new PIN with the lock.
				pinOld=pin;
				requestServicesModifyUserPrivateServiceItems();
				// 设置门锁参数
				BluetoothSuperApi.requestSetLockParam(mac, pin, (byte) 0, (byte) 0x05, (short) 0, (byte) 0, (byte) 0, true, true);
			}else{
				dismissDoingDialog();
				showToastC(getString(R.string.failDoing));
			}
			// Checked whatever the outcome, so the card hint can appear even after a failure
			// toast.
			if(LockHelp.getLockTypeAll(status)[2] == 0){
				showToastC(getString(R.string.lock_SetCardHint1));
			}
		});
	}

	//连接门锁错误返回
	@Override
	public void connectFail(int failCode, byte type) {
        runOnUiThread(() -> {
			dismissDoingDialog();
		    // Dismisses the dialog so the user can submit again.
		    showToastB(StringUtils.getErrorMessageBlueTh(failCode));
		    LogUtils.d(TAG+"回调--蓝牙回调--失败","failCode="+failCode+"type="+type);
        });
	}

	/**
	 *     获取设备列表  下发平台回调
	 */
	@Override
	public void onGetDeviceListFromPlatform(int code, List<UserDevInfoEntity> devices, List<CategoryEntity> categories) {
		// 请求用户所拥有的房屋信息
		MiLinkSuperApi.requestQueryUserRoom("");
		LogUtils.d(TAG + "回调--获取设备列表", "arg1=" + code + "    arg2="
				+ devices);
		// The room query above is sent whatever code this reply has; on failure this callback only
		// dismisses the dialog.
		if(code ==0){
			// 保存所有设备列表数据
			SaveDataUtils.saveDeviceData(mContext, devices, categories, false);
			//设备订阅
			MiLinkSuperApi.requestSubscribeDevice();
		}else{
			dismissDoingDialog();
		    }
	}

	/**
	 *     查询用户房间也就是房屋信息  回调
	 */
	@Override
	public void onQueryUserRoom(int state, List<RoomInfoEntity> rooms) {
		LogUtils.d(TAG + "回调--用户房屋==", "arg1=" + state + "     arg2.size="
				+ rooms);
		dismissDoingDialog();
		if (state == 0) {
			// A null list becomes an empty one before it is saved.
			if (rooms == null) {
				rooms = new ArrayList<>();
			}
			// 保存房间数据
			SaveDataUtils.saveRoomData(mContext, rooms,
					UserCache.getUserName(), UserCache.getUserRealName());
			// roomid is posted as decimal text, and is "0" when the extra was missing.
			EventBus.getDefault().post(
					new EventMessage("房屋刷新网络请求后",
							607));
			// 房间选择
			EventBus.getDefault().post(
					new EventMessage(roomid + "", 528));
			// Finishes only on success; on an error the message is shown and the screen stays
			// open.
			finish();
		} else { //房间列表请求错误
			getErrorMessage(state);
		}
	}

	@Override
	public void onDelUserRoom(int arg1) {
		
	}

}
