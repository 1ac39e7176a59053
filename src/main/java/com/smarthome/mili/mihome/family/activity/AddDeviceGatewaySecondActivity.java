/*
 * Collects the Wi-Fi name and password for a gateway being added, then passes them to
 * AddDeviceGatewayThirdActivity along with code, typeId and roomid from the incoming intent.
 * initData reads the intent and starts a background ProductDownloadUtils run when typeId is in
 * ConstantClass.PRODUCT_SKU_DATA. It also asks for fine location and reads the current SSID and
 * BSSID, which initViewData then shows. Next is refused until isDownFinish is true. That flag is
 * set at once when no download is needed, or later by event code 510 delivered on the main thread.
 * Event code 810 closes the page.
 */
package com.smarthome.mili.mihome.family.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.object.ConstantClass;
import com.smarthome.mili.mihome.publics.utils.HelpUtils;
import com.smarthome.mili.mihome.publics.utils.NetWorkUtils;
import com.smarthome.mili.mihome.publics.utils.ProductDownloadUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddDeviceGatewaySecondActivity extends BaseActivity {

	@BindView(R.id.title_backBack)
	ImageView titleBackBack;
	@BindView(R.id.title_normalHint)
	TextView titleNormalHint;
	@BindView(R.id.title_stytle_normal)
	RelativeLayout titleStytleNormal;
	@BindView(R.id.iv_addGwSecond_wifiBg)
	ImageView ivAddGwSecondWifiBg;
	@BindView(R.id.tv_addGwSecond_wifiName)
	EditText tvAddGwSecondWifiName;
	@BindView(R.id.iv_addGwSecond_wifiSelect)
	ImageView ivAddGwSecondWifiSelect;
	@BindView(R.id.et_addGwSecond_wifipwd)
	EditText etAddGwSecondWifipwd;
	@BindView(R.id.iv_addGwSecond_pwdSts)
	ImageView ivAddGwSecondPwdSts;
	@BindView(R.id.tv_addGwSecond_next)
	TextView tvAddGwSecondNext;

	/**
	 * Toggled by ivAddGwSecondPwdSts, which also shows it as that image's selected state.
	 */
	private boolean isShowPwd = false;

	private String code = "";
	private String typeId = "";
	private String wifiName = "";
	private String wifiPwd = "";
	private String wifiBssid = "";

	private String roomidDev;

	/**
	 * Counts taps on the Wi-Fi image and is never reset, so the sixth tap and every later one
	 * refill the password field.
	 */
	private int clickCount = 0;

	/**
	 * Written only on the main thread, by initData or by the 510 event; the Next handler checks it
	 * before moving on.
	 */
	private boolean isDownFinish = false;	//文件是否下载完毕

	@Override
	public void initView(Bundle savedInstanceState) {
		setTitleLayout(R.layout.title_back_title);
		setContentLayout(R.layout.activity_add_device_gw_second);
		loadView();
	}

	@Override
	protected void initData() {
		this.code = getIntent().getStringExtra("code");
		this.typeId = getIntent().getStringExtra("typeId");
		//	房间id
		this.roomidDev = getIntent().getStringExtra("roomid");

		//	如果需要下载Json文件，则创建下载文件
		if (HelpUtils.isInclude(ConstantClass.PRODUCT_SKU_DATA, typeId)) {
			createFile();
		} else {
			// No download is needed for this typeId, so Next is allowed straight away.
			isDownFinish = true;
		}

		requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, getString(R.string.permiss_hint_DW_dev));
		// Index 0 is the name and index 1 the BSSID. This read may run before location access is
		// granted, so onRequestPermissionsResult reads both again once it is.
		String[] wifiSsid = NetWorkUtils.getWifiSsid(mContext);
		this.wifiName = wifiSsid[0];
		this.wifiBssid = wifiSsid[1];
	}

	@Override
	protected void initViewData() {
		titleNormalHint.setText(getString(R.string.addDeviceSecond_gwTitle));

		tvAddGwSecondWifiName.setText(this.wifiName);
		// The name is prefilled, so the cursor starts in the password field.
		etAddGwSecondWifipwd.requestFocus();	//	焦点获取
	}

	@Override
	protected void initOnClick() {
		ivAddGwSecondWifiBg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//	隐藏模式
				clickCount++;
				if (clickCount > 5) {
					//	填充密码
					etAddGwSecondWifipwd.setText("YOUR_WIFI_PASSWORD");
				}
			}
		});
		titleBackBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tvAddGwSecondNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//	获取 WiFi 信息
				wifiName = tvAddGwSecondWifiName.getText().toString();
				wifiPwd = etAddGwSecondWifipwd.getText().toString();

				//	判断网络环境
				if (!NetWorkUtils.isWifi(v.getContext())) {
					showToastB(R.string.pleaseUseWIFI);
					return;
				}

				//	判断WiFi 名称
				if (StringUtils.isNoString(wifiName)) {
					showToastB(R.string.getWiFiNameFile);
					return;
				}

				if (!isDownFinish) {
					showToastB(R.string.confiJson);
					return;
				}

				//	下一步
				ConcurrentHashMap<String, String> intentMap = new ConcurrentHashMap<>();
				intentMap.put("code", code);
				intentMap.put("typeId", typeId);
				intentMap.put("name", wifiName);
				intentMap.put("pwd", wifiPwd);
				intentMap.put("roomid", roomidDev);
				//	BSSID 信息
				intentMap.put("wifiBssid", wifiBssid);
				goToActivity(AddDeviceGatewayThirdActivity.class, intentMap);
			}
		});
		ivAddGwSecondPwdSts.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isShowPwd = !isShowPwd;
				if (isShowPwd) {
					etAddGwSecondWifipwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				} else {
					etAddGwSecondWifipwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
				}
				ivAddGwSecondPwdSts.setSelected(isShowPwd);
			}
		});
		ivAddGwSecondWifiSelect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}

	/**
	 * 下载 Json 文件
	 */
	private void createFile() {
		//这里通过子线程完成文件的创建
		ProductDownloadUtils mance = new ProductDownloadUtils(typeId);
		// Runs off the UI thread; isDownFinish turns true only when event 510 arrives.
		new Thread(mance).start();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		//	这里判断用户是否同意了，如果同意了，重新获取wifi名称
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			//	wifi名称
			String[] wifiSsid = NetWorkUtils.getWifiSsid(mContext);
			wifiName = wifiSsid[0];
			wifiBssid = wifiSsid[1];
			// Overwrites anything the user typed in the name field with the freshly read SSID.
			tvAddGwSecondWifiName.setText(wifiName);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	@Override
	public void onEventMainThread(EventMessage event) {
		super.onEventMainThread(event);
		int eWhat = event.getCode();
		LogUtils.d("{} 回调--通知监听: event.code={}", TAG, eWhat);
		// Other codes only reach super and the log line.
		if (810 == eWhat) {
			//	关闭页面
			finish();
		} else if (510 == eWhat) {
			//	命令json 文件生成完成
			isDownFinish = true;
		}
	}
}
