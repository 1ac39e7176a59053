/*
 * Changes a lock's PIN after the user types an eight-character value twice. If a sub device id is
 * found for the MAC, the change goes through MiLinkSuperApi and its outcome arrives as an EventBus
 * status. Otherwise it is sent over Bluetooth with the current PIN, and the outcome arrives in
 * OnCommTransSetUersPin. Either success leads to the server update in
 * requestServicesModifyUserPrivateServiceItems. Its callback saves the PIN locally, may return it
 * to the caller, and closes the screen.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.thing.entities.EndpointStatus;
import com.pritatec.smartapp.home.lock.util.LockHelp;
import com.pritatec.smartsdk.bleself.BluetoothSuperApi;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventSubscribe;
import com.smarthome.mili.mihome.family.db.entity.ObjLock;
import com.smarthome.mili.mihome.family.utils.helputils.BlueToothCallBackHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LockHighSetModifyPIN extends BaseActivity implements BlueToothCallBackHelp.SetUersPin, BlueToothCallBackHelp.ConnectFail,HttpCallbackHelp.HttpCallbackModifyUserPrivateDev {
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
	@BindView(R.id.tv_lockAddCheckFirst_hint)
	TextView tvLockAddCheckFirstHint;
	@BindView(R.id.iv_lockAddCheckFirst_icon)
	ImageView ivLockAddCheckFirstIcon;

	//初始值
	private String from="";
	private String mac="";//锁的mac地址
	private String pin="";//蓝牙锁pin码
	private String pinOne="";//蓝牙锁第一页输入的pin码
	/**
	 * Sub device id looked up from the MAC when the user confirms; empty selects the Bluetooth
	 * path, and it also filters incoming EventBus statuses.
	 */
	private String devIdSub="";

	private ObjLock objLock=null;//传过来的锁

	@Override
	public void initView(Bundle savedInstanceState) {
		setTitleLayout(R.layout.title_back_title);
		setContentLayout(R.layout.activity_lock_add_check_pin_first);
		loadView();
	}

	@Override
	protected void initData() {
		from=StringUtils.setString(getIntent().getStringExtra("from"),"");
		mac=StringUtils.setString(getIntent().getStringExtra("mac"),"");
		// When no pin extra is given, a fixed default string is used as the current PIN for the
		// Bluetooth request.
		pin=StringUtils.setString(getIntent().getStringExtra("pin"),"Bh8YtN0d");
		objLock= SQLiteHelpers.getObjLockForMac(mContext,mac);
		if (objLock==null){
			showToastCL(getString(R.string.initException));
		}
	}

	@Override
	protected void initViewData() {
		titleNormalHint.setText(R.string.lock_setPinTitle);
		tvLockAddCheckFirstHint.setVisibility(View.INVISIBLE);
		ivLockAddCheckFirstIcon.setImageResource(R.drawable.bg_add_device_lock3);
	}

	@Override
	protected void initOnClick() {
		titleBackBack.setOnClickListener(v -> {
			finish();
		});
		tvLockAddCheckFirstSure.setOnClickListener(v -> {
			 pinOne=etLockAddCheckFirstPin1.getText().toString();
			String pinTwo=etLockAddCheckFirstPin2.getText().toString();
			// Both fields must be non-empty and the first exactly 8 characters long; the equality
			// check below then makes the second 8 characters as well.
			if (StringUtils.isNoString(pinOne)||StringUtils.isNoString(pinTwo)||pinOne.length()!=8){
				showToastB(R.string.addDeviceSecond_fplPin);
				return;
			}
			if (!pinOne.equals(pinTwo)){
				showToastB(R.string.addDeviceSecond_fplInputHint);
				return;
			}
			devIdSub = LockHelp.getDevIdForMac(mContext,mac);
			showDoingDialog(getString(R.string.doingSubmit),8000);
			LogUtils.d(TAG + "请求--修改设备pin码", "    devId=" + devIdSub + "=="+"mac=="+mac);
			if (StringUtils.isNoString(devIdSub)){
				requestSetUersPin(pinOne);
			}else {
				// A nonzero return is treated as an immediate failure; zero means the outcome will
				// come later through onEventMainThread.
				if (MiLinkSuperApi.requestBleSetPIN(devIdSub,pinOne)!=0){
					showToastB(R.string.setFail);
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		BlueToothCallBackHelp.getInstance(mContext,this).registBlueThSetUersPin(this);
		HttpCallbackHelp.getInstance().registHttpCallbackModifyUserPrivateDev(this);
	}

	/**
	 * 功能描述：修改锁私密信息
	 */
	private void requestServicesModifyUserPrivateServiceItems() {
		showDoingDialog(getString(R.string.doingSubmit));
		LogUtils.d(TAG + "请求--锁信息修改接口请求", "    name=" + objLock);
		try {
			// Long.parseLong throws for a non-numeric device id, and the catch absorbs that and
			// any other exception, so no server request is made in that case.
			MiLinkSuperApi.requestServicesModifyUserPrivateServiceItems( Long.parseLong(objLock.getDeviceId()),objLock.getDevName(),pinOne,"","","","0");
		} catch (Exception e) {
			dismissDoingDialog();
			showToastB(getString(R.string.setFail));
		}
	}

	/**
	 * 锁信息修改接口回调
	 */
	@Override
	public void onServicesModifyUserPrivateServiceItems(final int state) {
		LogUtils.d(TAG + "回调--锁信息修改接口回调", "    arg1=" + state);
		dismissDoingDialog();
		// Code 0 means the server accepted the change. The new PIN is stored by MAC, and result
		// code 10007 carries it back only when no from extra was passed.
		if (state == 0) {
			showToastC(getString(R.string.doingSuccess));
			SQLiteHelpers.updataLockPin(mContext,mac,pinOne);
			if ("".equals(from)){
				Intent intent = new Intent();
				intent.putExtra("data", pinOne);
				setResult(10007, intent);
			}
			finish();
		} else {
			getErrorMessage(state);
		}
	}

	/**
	 * 功能描述：通过蓝牙修改锁PIN码
	 */
	private void requestSetUersPin(String newPin) {
		BluetoothSuperApi.requestSetUersPin(mac, pin, (byte) 0, newPin,true,true);
	}

	/**
	 * 回调
	 */
	@Override
	public void OnCommTransSetUersPin(final byte status) {
		runOnUiThread(() -> {
			dismissDoingDialog();
			// Index 0 of the decoded type at 4 or below means success. pin is updated so later
			// Bluetooth requests on this screen use the new value. The index 2 hint is checked
			// whether or not the change succeeded.
			if (LockHelp.getLockTypeAll(status)[0]<= 4) {
				LogUtils.d(TAG + "回调--修改设备pin码", "    修改PIN码成功");
				pin = pinOne;
				requestServicesModifyUserPrivateServiceItems();
			}else{
				showToastB(getString(R.string.setFail));
			}
			if (LockHelp.getLockTypeAll(status)[2]==0){
				showToastC(getString(R.string.lock_SetCardHint1));
			}
		});
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(EventSubscribe event) {
		super.onEventMainThread(event);
		// A status whose key type is not 1001 is skipped, and statuses after it in the same event
		// are still examined.
		for (EndpointStatus status : event.getArg1()) {
			String id = status.getId();
			String value = status.getValue();
			String key = status.getKey();
			int keyType = status.getKeyType();
			String[] ids = id.split("_");
			if (keyType != 1001) {
				continue;
			}
			// Only ids with at least three underscore-separated parts whose second part equals
			// devIdSub are handled; for example, a_42_b matches when devIdSub is 42.
			if (ids.length>2&&devIdSub.equals(ids[1])){
				int[]result= LockHelp.getLockResultForSubscribe(key,keyType,value);
				// A first result of 1001 marks a PIN-set answer. A second result of 0 is success,
				// 1 is failure, and any other value is shown after the failure text.
				if (result[0]==1001){
					dismissDoingDialog();
					if (result[1]==1){
						showToastCL(getString(R.string.setFail));
					}else if (result[1]==0){
						LogUtils.d(TAG + "回调--修改设备pin码", "    修改PIN码成功");
						SQLiteHelpers.updataLockPin(mContext,mac,pinOne);
						requestServicesModifyUserPrivateServiceItems();
					}else{
						showToastCL(getString(R.string.setFail)+":"+result[1]);
					}
				}
				LogUtils.d("锁订阅==" + devIdSub, "==key==" + key + "==keyType==" + keyType + "==value==" + value);
				LogUtils.d("锁订阅==" + devIdSub, "==result0==" + result[0] + "==result1==" + result[1]);
			}
		}
	}
	/**
	 * 回调
	 */
	@Override
	public void connectFail(final int failCode, final byte type) {
		// Bluetooth failures close the progress dialog and show the message mapped from the
		// failure code.
		runOnUiThread(() -> {
			dismissDoingDialog();
			showToastB(StringUtils.getErrorMessageBlueTh(failCode));
			LogUtils.d(TAG + "回调--蓝牙回调--失败", "failCode=" + failCode + "type=" + type);
		});
	}
}
