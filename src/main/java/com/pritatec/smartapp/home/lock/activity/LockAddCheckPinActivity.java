/*
 * Reads a lock MAC from the QR-code extra and queries the lock over Bluetooth with the current
 * devPin, cycling a three-frame background while it waits. The first attempt uses devPin's initial
 * value. If the lock rejects it with failure 2010 or 3003, the input panel opens so the user can
 * type an 8-character PIN and try again. A lock-info reply whose first decoded value is at most 4
 * forwards mac, devPin, model type, roomid and isFirst to LockAddSuccessActivity. Other failures
 * open LockAddCheckPinFail for request 20000, and its result 10000 triggers another query.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.smartapp.home.lock.util.LockHelp;
import com.pritatec.smartsdk.bleself.BluetoothApiAction;
import com.pritatec.smartsdk.bleself.BluetoothSuperApi;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.utils.helputils.BlueToothCallBackHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both callbacks so that lock-info replies arrive in OnCommTransQryLockInfo and
 * connection failures arrive in connectFail.
 */
public class LockAddCheckPinActivity extends BaseActivity implements
		BlueToothCallBackHelp.QryLockInfo,BlueToothCallBackHelp.ConnectFail {
	@BindView(R.id.iv_lockAddCheck_bg)
	ImageView ivLockAddCheckBg;
	@BindView(R.id.ll_lockAddCheck_loding)
	LinearLayout llLockAddCheckLoding;
	@BindView(R.id.et_lockAddCheck_pin)
	EditText etLockAddCheckPin;
	@BindView(R.id.tv_lockAddCheck_add)
	TextView tvLockAddCheckAdd;
	@BindView(R.id.ll_lockAddCheck_input)
	LinearLayout llLockAddCheckInput;
	@BindView(R.id.title_normalHint)
	TextView titleNormalHint;
	@BindView(R.id.title_backBack)
	ImageView titleBackBack;
	
	/**
	 * Filled in initData from the "code" extra; if it stays empty, a dialog offers only a way
	 * back.
	 */
	private String mac = "";

	@Override
	public void initView(Bundle savedInstanceState) {
		setTitleLayout(R.layout.title_back_title);
		setContentLayout(R.layout.activity_lock_add_check_pin);
		loadView();
		BlueToothCallBackHelp.getInstance(mContext, this).registBlueThQryLockInfo(this);
	}

	@Override
	protected void initData() {
		// connectFail compares devPin with this exact value to tell the automatic first attempt
		// from a PIN the user typed.
		devPin="Bh8YtN0d";//初始化
		
		String qrcode = getIntent().getStringExtra("code");
		mac=StringUtils.getCodeType(qrcode, "mac");
		roomid=getIntent().getStringExtra("roomid");
		// The screen starts in the loading state; connectFail is what switches to the input panel.
		llLockAddCheckLoding.setVisibility(View.VISIBLE);
		llLockAddCheckInput.setVisibility(View.GONE);
		if (StringUtils.isNoString(mac)) {
			showNormalDialogOne(getString(R.string.getCodeFail),getString(R.string.back), new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					dismissNormalDialog();
					finish();
				}
			});
		}
	}

	@Override
	protected void initViewData() {
		titleNormalHint.setText(R.string.lock_addTitle);
		// runnableBg reposts itself every 500 ms, so the animation runs until removeCallbacks
		// stops it.
		mHandler.postDelayed(runnableBg, 500);
		boolean able = BluetoothApiAction.bleActionIsEnable(mContext);
		requestPermission(Manifest.permission.ACCESS_FINE_LOCATION,getString(R.string.permiss_hint_DW_dev));
		// When Bluetooth is off, openBluetooth enables it and queries 3 s later through
		// runnableCheckBlueTh.
		if (able) {
			checkVersionForBluetooth();
		} else {
			openBluetooth();
		}
	}

	@Override
	protected void initOnClick() {
		titleBackBack.setOnClickListener(view -> finish());
		tvLockAddCheckAdd.setOnClickListener(view -> {
			// The PIN must be non-empty and exactly 8 characters, so "1234567" gets the
			// lock_inputPin8 toast and nothing is sent.
			devPin =etLockAddCheckPin.getText().toString();
			if(StringUtils.isNoString(devPin)){
				showToastB(R.string.pleaseInput);
				return;
			}
			if(devPin.length()!=8){
				showToastB(R.string.lock_inputPin8);
				return;
			}
			// After the user supplies a PIN, LockAddSuccessActivity receives "no" instead of
			// "yes".
			isFirst="no";
			// Restarts the animation that connectFail stopped, and returns to the loading state
			// before querying again.
			mHandler.postDelayed(runnableBg, 500);
			llLockAddCheckLoding.setVisibility(View.VISIBLE);
			llLockAddCheckInput.setVisibility(View.GONE);
			checkVersionForBluetooth();
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the self-reposting animation and the delayed Bluetooth check so they don't run
		// after destroy.
		mHandler.removeCallbacks(runnableBg);
		mHandler.removeCallbacks(runnableCheckBlueTh);
	}

	@Override
	protected void onResume() {
		super.onResume();
		BlueToothCallBackHelp.getInstance(mContext, this).registBlueThQryLockInfo(this);
	}
	// 验证门锁版本
	private void checkVersionForBluetooth() {
		LogUtils.d(TAG + "蓝牙验证版本", "mac=" + mac);
		// The reply is asynchronous and comes back in OnCommTransQryLockInfo or connectFail.
		BluetoothSuperApi.requestQryLockInfo(mac, devPin, (byte) 0, true, true);
	}

	@Override
	public void OnCommTransQryLockInfo(byte status, byte arg1, byte arg2, byte arg3, byte arg4, byte arg5, byte arg6) {
		// The callback may arrive off the main thread, so dialog and view work is moved to the UI
		// thread.
		runOnUiThread(() -> {
			LogUtils.d(TAG + "请求--查看锁信息",
					"arg0=" + status + "  arg1=" + arg1 + " arg2=" + arg2 + " arg6=" + arg6 + " arg3=" + arg3 + " arg4="
							+ arg4 + " arg5=" + arg5);
			dismissDoingDialog();
		// Only element 0 of the decoded array is tested: values above 4 show a failure toast and
		// keep this screen, and 0 to 4 continue.
		int[] lockTypeAll = LockHelp.getLockTypeAll(status);
		if(lockTypeAll[0]>4){
			showToastB(R.string.lodingFail);
		}else{
				LogUtils.d(TAG + "蓝牙回调成功", "obj==" + arg6);
				// arg6 是锁的型号
				String modelType = arg6 + "";
				dismissDoingDialog();
				// Every value must be non-null, because ConcurrentHashMap rejects null values, and
				// roomid comes straight from the intent extra.
				ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
				params.put("isFirst", isFirst);
				params.put("mac", mac);
				params.put("devPin", devPin);
				params.put("modelType", modelType);
				params.put("roomid",roomid);
				goToActivity(LockAddSuccessActivity.class, params);
			}
		});
	}
	private String isFirst="yes";
	/**
	 * Message 256 opens the fail screen with request code 20000, which onActivityResult matches.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 256:
				goToActivity(LockAddCheckPinFail.class, 20000);
				break;
			default:
				break;
			}
		}
	};
	private void openBluetooth() {//打开蓝牙 
		BluetoothApiAction.bleActionSetEnable(mContext, true);
		// Gives enabling Bluetooth 3 s before the query is sent.
		mHandler.postDelayed(runnableCheckBlueTh, 3000);
	}
	/**
	 * Counts animation ticks; only num % 3 is used to pick a frame.
	 */
	private int num=0;
	Runnable runnableBg = new Runnable() {

		@Override
		public void run() {// 动画播放时间
			num++;
			setBgForDevType(num);
			mHandler.postDelayed(this, 500);// 每0.5s执行一次runnable.
		}
	};
	// 检查蓝牙
	Runnable runnableCheckBlueTh = new Runnable() {

		@Override
		public void run() {
			checkVersionForBluetooth();
		}
	};
	private String roomid,devPin = "Bh8YtN0d";
	private void setBgForDevType(int num) {
		// For example, num 1 shows lock2, num 2 shows lock3 and num 3 shows lock1; a negative
		// remainder after int overflow falls to the default frame.
		int type = num%3;
		int bg;
		switch (type) {
		case 0:
			bg=R.drawable.bg_add_device_lock1;
			break;
		case 1:
			bg=R.drawable.bg_add_device_lock2;
			break;
		default:
			bg=R.drawable.bg_add_device_lock3;
			break;
		}
		ivLockAddCheckBg.setImageResource(bg);
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result 10000 comes from the "try" button in LockAddCheckPinFail and repeats the query
		// with the same devPin; any other result leaves the screen as it is.
		switch (requestCode) {
		case 20000:
			if (resultCode == 10000) {
				checkVersionForBluetooth();
			}
			break;
		default:
			break;
		}
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(EventMessage messageEvent) {// 接受信息
		super.onEventMainThread(messageEvent);
		switch (messageEvent.getCode()) {
		// LockAddCheckPinIsFirst posts code 600 after a PIN change succeeds, which closes this
		// screen too.
		case 600:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void connectFail(int failCode, byte reason) {
        runOnUiThread(() ->{
		LogUtils.d(TAG + "蓝牙回调失败","i="+failCode+"  失败原因="+reason); 
		dismissDoingDialog();
          if(failCode== 2000){//手机蓝牙不可用，请开启手机蓝牙
			  openBluetooth();
          }else if(failCode == 2010 || failCode ==3003){
        	  // While the input panel is already showing, a failure only shows its error message.
        	  if(llLockAddCheckInput.getVisibility() == View.VISIBLE){
        		  getErrorMessage(failCode);
        		  return;
        	  }
  			  // A rejected initial PIN opens the input panel at once. A rejected user PIN first
  			  // shows error3003 for 2 s with both panels hidden.
  			  if("Bh8YtN0d".equals(devPin)){
  	        		llLockAddCheckLoding.setVisibility(View.GONE);
  	        		llLockAddCheckInput.setVisibility(View.VISIBLE);
  	        		mHandler.removeCallbacks(runnableBg);
  	      			ivLockAddCheckBg.setImageResource(R.drawable.bg_add_device_lock3);
  			   }else{
	        		llLockAddCheckLoding.setVisibility(View.GONE);
	        		llLockAddCheckInput.setVisibility(View.GONE);
   				    showToastC(getString(R.string.error3003));
	        		mHandler.postDelayed(new Runnable() {
	        			
	        			@Override
	        			public void run() {
		        			llLockAddCheckLoding.setVisibility(View.GONE);
		        			llLockAddCheckInput.setVisibility(View.VISIBLE);
		        			mHandler.removeCallbacks(runnableBg);
		        			ivLockAddCheckBg.setImageResource(R.drawable.bg_add_device_lock3);
	        				
	        			}
	        		}, 2000);
  			   }
			
			  
		  }else{
		  	   	// Any other failure shows its message and sends message 256 to open
		  	   	// LockAddCheckPinFail.
		  	   	getErrorMessage(failCode);
		  	   	mHandler.sendEmptyMessage(256);
		   }
        });
	}
}
