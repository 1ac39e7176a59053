/*
 * Lets the user read and change two lock settings, a Bluetooth switch rate and a
 * password-random-display mode, kept in the byte fields rate and mode. initData finds the lock by
 * device id and seeds both fields from a two-byte cache entry, and initViewData shows them in the
 * radio group and the toggle. User clicks only change the fields. The upload button sends them
 * over Bluetooth and the config button reads them back. Replies are posted to the UI thread and,
 * on success, write {rate, mode} back to PublicCache.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.smartapp.home.lock.util.LockHelp;
import com.pritatec.smartapp.main.cache.PublicCache;
import com.pritatec.smartsdk.bleself.BluetoothSuperApi;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.db.entity.ObjLock;
import com.smarthome.mili.mihome.family.utils.helputils.BlueToothCallBackHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

public class LockFunctionSet extends BaseActivity implements BlueToothCallBackHelp.SetLockParam, BlueToothCallBackHelp.ConnectFail {
	@BindView(R.id.iv_lockFunctionSet_back)
	ImageView ivLockFunctionSetBack;
	@BindView(R.id.tv_lockFunctionSet_config)
	TextView tvLockFunctionSetConfig;
	@BindView(R.id.rb_lockFunctionSet_prohibit)
	RadioButton rbLockFunctionSetProhibit;
	@BindView(R.id.rb_lockFunctionSet_enable)
	RadioButton rbLockFunctionSetEnable;
	@BindView(R.id.rb_lockFunctionSet_pwSv)
	RadioButton rbLockFunctionSetPwSv;
	@BindView(R.id.rg_lockFunctionSet_btSwitch)
	RadioGroup rgLockFunctionSetBtSwitch;
	@BindView(R.id.iv_lockFunctionSet_pwdRandom)
	ImageView ivLockFunctionSetPwdRandom;
	@BindView(R.id.ll_lockFunctionSet_pwdRandom)
	LinearLayout llLockFunctionSetPwdRandom;
	@BindView(R.id.tv_lockFunctionSet_up)
	TextView tvLockFunctionSetUp;


	private ObjLock objLock = null;//传过来的锁
	/**
	 * MAC and PIN copied from the stored lock; every Bluetooth request on this screen passes them,
	 * so they stay empty if no lock is found.
	 */
	private String mac="";
	private String pin="";
	private byte rate=0;//蓝牙开关频率
	private byte mode=0;//密码随机显示

	@Override
	public void initView(Bundle bundle) {
		setContentLayout(R.layout.activity_lock_function_set);
		loadView();
	}

	@Override
	protected void initData() {
		String devId=getIntent().getStringExtra("devId");
		objLock = SQLiteHelpers.getObjLockForDevid(mContext,devId);
		if (objLock!=null){
			mac=objLock.getMac();
			pin=objLock.getPin();
		}else {
			showToastB(R.string.initException);
			finish();
		}
		// Only a cache entry of exactly two bytes is used, read as {rate, mode}; otherwise both
		// stay 0, which checks the prohibit option and hides the random-password row.
		byte[] bytes=PublicCache.getLockFunc(devId);
		if (bytes!=null&&bytes.length==2){
			rate=bytes[0];
			mode=bytes[1];
		}
	}

	@Override
	protected void initViewData() {
		// Rate 0 hides the random-password row and any other rate shows it, the same rule the
		// radio group listener applies.
		if (rate==0){
			llLockFunctionSetPwdRandom.setVisibility(View.GONE);
		}else{
			llLockFunctionSetPwdRandom.setVisibility(View.VISIBLE);
		}
		if (mode==1){
			ivLockFunctionSetPwdRandom.setSelected(false);
		}else{
			ivLockFunctionSetPwdRandom.setSelected(true);
		}
		// Only 0, 5 and 10 map to a button; any other cached rate leaves all three unchecked.
		rbLockFunctionSetProhibit.setChecked(rate==0);
		rbLockFunctionSetEnable.setChecked(rate==5);
		rbLockFunctionSetPwSv.setChecked(rate==10);
		// This last call decides the toggle: selected exactly when mode is 1, the convention the
		// click handler also uses.
		ivLockFunctionSetPwdRandom.setSelected(mode==1);
	}

	@Override
	protected void initOnClick() {
		ivLockFunctionSetBack.setOnClickListener(v -> {
			finish();
		});
		tvLockFunctionSetConfig.setOnClickListener(v -> {
			showDoingDialog(getString(R.string.lock_configLoding));
			requestGetLockParam();
		});
		tvLockFunctionSetUp.setOnClickListener(v -> {
			// Sends the current fields, including changes not yet read back; the outcome arrives
			// in OnCommTransSetLockParam.
			requestSetLockParam(rate,mode);
		});
		// Each button maps to a fixed rate of 0, 5 or 10, and the random-password row is shown
		// only for a nonzero rate.
		rgLockFunctionSetBtSwitch.setOnCheckedChangeListener((radioGroup, id) -> {
			switch (id) {
				case R.id.rb_lockFunctionSet_prohibit:
					llLockFunctionSetPwdRandom.setVisibility(View.GONE);
					rate=0;
					break;
				case R.id.rb_lockFunctionSet_enable:
					llLockFunctionSetPwdRandom.setVisibility(View.VISIBLE);
					rate=5;
					break;
				case R.id.rb_lockFunctionSet_pwSv:
					llLockFunctionSetPwdRandom.setVisibility(View.VISIBLE);
					rate=10;
					break;
			}
		});
		ivLockFunctionSetPwdRandom.setOnClickListener(view -> {
			// Flips mode between 0 and 1; any value other than 1, such as one read from the cache,
			// becomes 1.
			if (mode==1){
				mode=0;
				ivLockFunctionSetPwdRandom.setSelected(false);
			}else{
				mode=1;
				ivLockFunctionSetPwdRandom.setSelected(true);
			}
		});
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Registered on every resume so the helper delivers set-lock-param replies to this
		// activity.
		BlueToothCallBackHelp.getInstance(mContext,this).registBlueThSetLockParam(this);
	}
	/**
	 * 功能描述：上传设置参数
	 *
	 */
	private void requestSetLockParam(byte mRate,byte mMode) {
		LogUtils.d(TAG+"请求--批量读取设置参数","mac="+mac+"   rate="+mRate+"    mode="+mMode);
		showDoingDialog(getString(R.string.doingSubmit));
		//蓝牙开关时间
		short time  = (short) ("1".equals(objLock.getLock_password_share())?0xb4:0);
		BluetoothSuperApi.requestSetLockParam(mac, pin, (byte) 0, mRate, time, mMode,
				(byte) 0,true,false);
	}

	@Override
	public void OnCommTransSetLockParam(final byte status) {
		runOnUiThread(() -> {
			dismissDoingDialog();
			// A lock type code of 4 or less counts as success. Only then is the cache rewritten
			// from the rate and mode fields, which match the values sent because the upload click
			// passes those fields.
			if (LockHelp.getLockType(status) <= 4) {
				showToastB(R.string.doingSuccess);
				byte[] bytes={rate,mode};
				PublicCache.setLockFunc(objLock.getDeviceId(),bytes);
			} else {
				showToastB(R.string.setFail);
			}
		});
	}
	/**
	 * 功能描述：获取设置数据
	 *
	 */
	private void requestGetLockParam() {
		LogUtils.d(TAG+"请求--批量读取设置参数","mac="+mac);
		// Reading uses the shorter overload, and OnCommTransGetLockParam applies the returned
		// values and closes the dialog opened by the config click.
		BluetoothSuperApi.requestSetLockParam(mac,pin,(byte) 0,true,true);
	}

	/**
	 * 回调
	 */
	@Override
	public void OnCommTransGetLockParam(final byte status,final byte arg1,final short arg2,final byte arg3,final byte arg4) {
		runOnUiThread(() -> {
			dismissDoingDialog();
			LogUtils.d(TAG+"回调--批量获取设置的应答回调","arg0="+status+"  arg1="+arg1+"  arg2="+arg2+"  arg3="+arg3+"  arg4="+arg4);
			// arg1 becomes the rate and arg3 the mode, and both are cached; status, arg2 and arg4
			// are only logged. Checking a radio button here also fires the group listener, which
			// sets rate again and updates the row's visibility.
			mode=arg3;
			rate=arg1;
			byte[] bytes={arg1,arg3};
			PublicCache.setLockFunc(objLock.getDeviceId(),bytes);
			rbLockFunctionSetProhibit.setChecked(arg1==0);
			rbLockFunctionSetEnable.setChecked(arg1==5);
			rbLockFunctionSetPwSv.setChecked(arg1==10);
			ivLockFunctionSetPwdRandom.setSelected(arg3==1);
			showToastB("获取更新成功");
		});
	}
	/**
	 * 回调
	 *
	 */
	@Override
	public void connectFail(final int failCode, final byte type) {
		runOnUiThread(() -> {
			dismissDoingDialog();
			showToastB(StringUtils.getErrorMessageBlueTh(failCode));
			int[] ints= LockHelp.getLockTypeAll(type);
			LogUtils.d(TAG + "回调--蓝牙回调--失败", "failCode=" + failCode + "type=" + type+" sts="+ints[2]);
			// The third element of the array from getLockTypeAll decides whether an extra hint
			// toast follows the error message.
			if (ints[2]==0){
				showToastC(getString(R.string.lock_SetCardHint1));
			}
		});
	}

}
