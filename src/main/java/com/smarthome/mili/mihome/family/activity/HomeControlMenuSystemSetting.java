/*
 * Shows the system-settings screen for a parent device and runs its firmware upgrade flow.
 * initData resolves the intent id to the parent device and requests its device info. onGetDevInfo
 * then records the versions and asks the cloud for a newer version. onQueryVersion either marks
 * the upgrade ready at once or downloads the package in MyDownAsyncTask, checks its MD5 and serves
 * it through a local HTTP server. After the user confirms, onUpgrade starts a one-second polling
 * runnable that re-reads device info until the software version changes or the countdown ends. The
 * shared isUp string records each stage and decides what the upgrade row does when tapped.
 */
package com.smarthome.mili.mihome.family.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.VersionEntity;
import com.pritatec.milink.thing.entities.DeviceInfo;
import com.pritatec.smartapp.home.elec.activity.HomeControlMenuSysytemInfo;
import com.pritatec.smartapp.main.app.AppFileManager;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjNetDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjSubDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjUser;
import com.smarthome.mili.mihome.family.utils.HttpServerUtils;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.FileUtils;
import com.smarthome.mili.mihome.publics.utils.GuideBuilderHelp;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives its network results through the three HttpCallbackHelp interfaces, which initView
 * registers.
 */
public class HomeControlMenuSystemSetting extends BaseActivity implements HttpCallbackHelp.HttpCallbackSysSetting, HttpCallbackHelp.HttpCallbackQueryVersion, HttpCallbackHelp.HttpCallbackUpDevice {
	@BindView(R.id.title_stytle_normal)
	RelativeLayout titleStytleNormal;
	@BindView(R.id.title_backBack)
	ImageView titleBackBack;
	@BindView(R.id.title_normalHint)
	TextView titleNormalHint;
	@BindView(R.id.ll_control_sysytem)
	LinearLayout llControlSysytem;
	@BindView(R.id.ll_control_sysytem_timeShow)
	LinearLayout llControlSysytemTimeShow;
	@BindView(R.id.iv_control_sysytem_timeShow)
	ImageView ivControlSysytemTimeShow;
	@BindView(R.id.ll_control_sysytem_ring)
	LinearLayout llControlSysytemRing;
	@BindView(R.id.tv_control_sysytem_ring)
	TextView tvControlSysytemRing;
	@BindView(R.id.tv_control_sysytem_ringHint)
	TextView tvControlSysytemRingHint;
	@BindView(R.id.ll_control_sysytem_net)
	LinearLayout llControlSysytemNet;
	@BindView(R.id.tv_control_sysytem_wlsz)
	TextView tvControlSysytemWlsz;
	@BindView(R.id.ll_control_sysytem_info)
	LinearLayout llControlSysytemInfo;
	@BindView(R.id.tv_control_sysytem_info)
	TextView tvControlSysytemInfo;
	@BindView(R.id.ll_control_sysytem_hj)
	LinearLayout llControlSysytemHj;
	@BindView(R.id.ll_control_sysytem_sub)
	LinearLayout llControlSysytemSub;
	@BindView(R.id.tv_control_sysytem_sub)
	TextView tvControlSysytemSub;
	@BindView(R.id.ll_control_sysytem_up)
	LinearLayout llControlSysytemUp;
	@BindView(R.id.ll_control_sysytem_qrCode)
	LinearLayout llControlSysytemQrCode;
	@BindView(R.id.tv_control_sysytem_up)
	TextView tvControlSysytemUp;
	@BindView(R.id.tv_control_sysytem_reset)
	TextView tvControlSysytemReset;
	@BindView(R.id.tv_control_menu_modele_hint)
	TextView tvControlMenuModeleHint;
	@BindView(R.id.tv_control_menu_remove)
	TextView tvControlMenuRemove;

	/**
	 * Starts as the intent extra, but initData replaces it with the parent device's id, so every
	 * later request targets the parent.
	 */
	private String deviceId;
	private String type;
	/**
	 * Upgrade stage: "doing" at first, then "getInfo", "no", "down", "downFaile" or "yes"; the
	 * upgrade row click branches on it.
	 */
	private String isUp ="doing";
	private ObjNetDevice objNet = null;
	private HttpServerUtils mFileServer = null;
	private String hardVer = "";
	private String softVer = "";
	/**
	 * The software version from the first device-info reply; later replies are compared with it to
	 * detect a finished upgrade.
	 */
	private String softVerOld = "";
	/**
	 * The version the cloud offers, passed to requestUpgrade for models that use the local file
	 * server.
	 */
	private String softVerUp = "";
	private String protocol = "";
	/**
	 * Countdown for upgrade polling, in one-second ticks.
	 */
	private int searchTime = 90;
	/**
	 * Set by a successful onUpgrade; it switches onGetDevInfo from version-query mode to
	 * completion-check mode.
	 */
	private boolean isUpSucess = false;//用于判断是否是升级
	private VersionEntity verEnt = null;
	/**
	 * Number of sub devices whose fid is the parent id; initViewData uses it to hide the reset
	 * entry.
	 */
	private int subNum = 60;
	/**
	 * //////////////////////////////////////基类必须实现的方法/////////////////////////////////////////////////////
	 */
	@Override
	public void initView(Bundle savedInstanceState) {

		setTitleLayout(R.layout.title_back_title);
		setContentLayout(R.layout.activity_home_control_menu_systemsetting);
		loadView();
		// Registering here, after the views are bound, means callbacks that touch views find them
		// ready.
		HttpCallbackHelp.getInstance().registHttpCallbackSysSetting(this);
		HttpCallbackHelp.getInstance().registHttpCallbackQueryVersion(this);
		HttpCallbackHelp.getInstance().registHttpCallbackUpDevice(this);
	}
	/**
	 * Serves both the 1.5 s dialog dismissal and the repeating upgrade poll; onDestroy removes
	 * only the poll runnable.
	 */
	Handler mHandler = new Handler();
	@Override
	protected void initData() {
		deviceId = StringUtils.setString(getIntent().getStringExtra("deviceId"), "");
		LogUtils.d(TAG+"系统设置", "deviceId="+deviceId);
		// The id may belong to a parent or a sub device: it is first looked up as a net device,
		// then as a sub device whose getFid leads to the parent.
		objNet = SQLiteHelpers.getNetDeviceOne(mContext, deviceId);
		if(objNet==null)
		{
			ObjSubDevice objSub = SQLiteHelpers.getSubDeviceOne(mContext,deviceId );
			if(objSub!=null)
			{
				objNet = SQLiteHelpers.getNetDeviceOne(mContext, objSub.getFid());
			}
		}
		// If neither lookup finds a parent device, the screen closes before any request is sent.
		if(objNet == null)
		{
			showToastB(R.string.initException);
			LogUtils.d(TAG+"系统设置", "初始化异常,请返回重试");
			finish();
			return;
		}
		deviceId = objNet.getDevid();
		subNum = SQLiteHelpers.getSubDeviceListAllForFid(mContext, deviceId).size();
		showDoingDialog(getString(R.string.doingLoding));

		// The loading dialog closes after 1500 ms whether or not device info has arrived.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				dismissDoingDialog();
			}
		}, 1500);

		// The reply arrives in onGetDevInfo, which starts the version-check chain.
		MiLinkSuperApi.requestGetDevInfo(deviceId);
		LogUtils.d(TAG+"系统设置", "主设备deviceId="+deviceId);
	}

	@Override
	protected void initViewData() {
		if (objNet == null) {
			return;
		}
		titleNormalHint.setText(""+objNet.getName());
		llControlSysytemHj.setVisibility(View.GONE);
		tvControlMenuRemove.setVisibility(View.GONE);
		type  =  objNet.getModelid();
		int install_status = objNet.getInstall_status();
		// For "020304" the network row becomes the indoor-unit binding entry and is shown only
		// when network_type is "2". The reset entry is hidden only when sub devices exist and
		// install_status is 1: with 3 sub devices and status 1 it is hidden, with 0 sub devices it
		// is shown.
		if("020304".equals(type))
		{
			tvControlSysytemWlsz.setText(R.string.boundIndoorUnit);
			llControlSysytemNet.setVisibility(View.VISIBLE);
			String network_type  = objNet.getNetwork_type();
			if("2".equals(network_type))
			{
				llControlSysytemNet.setVisibility(View.VISIBLE);
			}
			else
			{
				llControlSysytemNet.setVisibility(View.GONE);
			}
			llControlSysytemUp.setVisibility(View.VISIBLE);
			if(subNum>0&&install_status==1)
			{
				tvControlSysytemReset.setVisibility(View.GONE);
			}
			else
			{
				tvControlSysytemReset.setVisibility(View.VISIBLE);
			}
		}
		else if("022117".equals(type))
		{
			// For "022117" the network row is hidden; other models keep the layout's default
			// visibility.
			llControlSysytemNet.setVisibility(View.GONE);
		}

	}
	@Override
	protected void initOnClick() {

		titleBackBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		llControlSysytemNet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The same row opens a different screen depending on the model id read in
				// initViewData.
				if("020304".equals(type))
				{
					goToActivity(HomeControlMenuBoundIndoorUnit.class,"deviceId",deviceId);
				}
				else {
					goToActivity(HomeControlMenuSetNetFirst.class,"deviceId",deviceId);
				}
			}
		});
		llControlSysytemInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the info screen unless StringUtils.isNoString is true for all three
				// version fields, which happens when no device info has been stored.
				if(StringUtils.isNoString(hardVer)&&StringUtils.isNoString(softVer)&&StringUtils.isNoString(protocol))
				{
					ToastUtils.showHintInContentShort(mContext,getString(R.string.hintNoDevInfo));
					return;
				}
				ConcurrentHashMap<String,String>map = new ConcurrentHashMap<>();
				map.put("hardVer",hardVer);
				map.put("softVer",softVer);
				map.put("protocol",protocol);
				map.put("title",objNet.getName());
				goToActivity(HomeControlMenuSysytemInfo.class,map);
			}
		});
		llControlSysytemQrCode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				goToActivity(HomeControlMenuSystemQrCode.class,"deviceId",deviceId);
			}
		});
		llControlSysytemUp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each stage gives its own toast; in "getInfo" with a non-empty softVer no branch
				// matches and the tap does nothing.
				if(isUp.equals("doing")) {
					showToastB(getString(R.string.upDoingHint));
				}else
				if(isUp.equals("getInfo")&&StringUtils.isNoString(softVer)) {
					showToastB(getString(R.string.hintNoDevInfo));
				}else
				if(isUp.equals("no")) {
					showToastB(getString(R.string.upNoHint));
				}else
				if(isUp.equals("down")) {
					showToastB(getString(R.string.upDownHint));
					}else
				if(isUp.equals("downFaile")) {
					showToastB(getString(R.string.upDownFaile));
				}else
				if(isUp.equals("yes")) {
					// Only the "yes" stage offers the confirmation dialog that actually sends the
					// upgrade.
					showNormalDialog(getString(R.string.upDownYes), getString(R.string.dialog_sure), new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// These three models upgrade straight from verEnt. The others send the
							// version, soft type, MD5, inner id and attr with the URL of
							// mFileServer, which onPostExecute starts after a verified download. A
							// non-zero return shows a failure toast; zero hides the update marker,
							// and progress is then reported by onUpgrade.
							if(("022117".equals(type)||"014006".equals(type)||"014007".equals(type))&&verEnt!=null)
							{
								int code = MiLinkSuperApi.requestUpgrade(deviceId,verEnt);
								if (code != 0)
									showToastB(R.string.setFail);
								else
									tvControlSysytemUp.setVisibility(View.INVISIBLE);
							} else {
								if(verEnt!=null) {
									int code = MiLinkSuperApi.requestUpgrade(deviceId, softVerUp,
											verEnt.getSoft_type(), mFileServer.getUpdateURL(),
											verEnt.getMd5(), verEnt.getInnerid() + "",
											verEnt.getAttr());
									LogUtils.d(TAG+"升级设备1","deviceId="+deviceId+"==softVerUp=="+softVerUp);
									LogUtils.d(TAG+"升级设备2","verEnt.getSoft_type()="+verEnt.getSoft_type()+"==mFileServer=="+mFileServer.getUpdateURL());
									LogUtils.d(TAG+"升级设备3","verEnt.getMd5()="+verEnt.getMd5()+"==verEnt.getInnerid()=="+verEnt.getInnerid());
									LogUtils.d(TAG+"升级设备4","verEnt.getAttr()="+verEnt.getAttr());
									if (code != 0)
										showToastB(R.string.setFail);
									else
										tvControlSysytemUp.setVisibility(View.INVISIBLE);
								}
							}dismissNormalDialog();
						}
					});
				}
			}
		});
		tvControlSysytemReset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// onFactory handles the answer.
				showNormalDialog(getString(R.string.restore_factory_hint), getString(R.string.Sure), new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						MiLinkSuperApi.requestFactory(deviceId);
					}
				});
			}
		});
		tvControlMenuRemove.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The doing dialog stays up until a callback dismisses it.
				showNormalDialog(getString(R.string.deleteHint), getString(R.string.Sure), new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						LogUtils.d("请求删除","deviceId="+deviceId);
						showDoingDialog(getString(R.string.doingDelete));
						MiLinkSuperApi.requestDeleteUserDevice(deviceId);
					}
				});
			}
		});
	}


	@Override
	protected void onResume() {
		super.onResume();
		final ObjUser userObj = SQLiteHelpers.getUserOne(mContext, UserCache.getUserName());
		// Guide stage 4 shows the guide over the network row. Tapping it for "020304" opens the
		// binding screen and saves stage 5, so the guide is not shown again.
		if (userObj.getIsGuideWX82() == 4) {
			GuideBuilderHelp.getInstance().setOnClickListner(new GuideBuilderHelp.OnClickListner() {
				@Override
				public void onClick() {
					//进入配置页面
					if("020304".equals(type))
					{
						goToActivity(HomeControlMenuBoundIndoorUnit.class,"deviceId",deviceId);
						userObj.setIsGuideWX82(5);
						SQLiteHelpers.insertUser(mContext,userObj);
					}
				}
			});
			GuideBuilderHelp.getInstance().showGuideView4(mActivity, llControlSysytemNet);

		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the local file server if it was started, and drops pending poll ticks so they do
		// not run after the screen is gone.
		if (null != mFileServer) {
			mFileServer.stop();
		}
		if(runnable!=null) {
			mHandler.removeCallbacks(runnable);
		}
	}

	/**
	 * 说明：查询云端版本 回调
	 */
	@Override
	public void onQueryVersion(int code, VersionEntity verEnt) {
		// Zero means success; any other code goes to getErrorMessage.
		if (code == 0) {
			LogUtils.d(TAG + "回调--查询是否需要更新", "云端版本更新:" + (verEnt != null ? verEnt.getAttr() : "") + "   arg2=" + verEnt);
			// A null entity or attr 0 means nothing to upgrade. Otherwise the stage becomes "down"
			// while the package is fetched; the three models that upgrade from verEnt skip the
			// download and go straight to "yes".
			if (verEnt == null||verEnt.getAttr()==0) {
				tvControlSysytemUp.setVisibility(View.INVISIBLE);
				isUp = "no";
			} else {
				tvControlSysytemUp.setVisibility(View.VISIBLE);
				isUp = "down";
				this.verEnt = verEnt;
				softVerUp = verEnt.getVersion();
				if("022117".equals(type)||"014006".equals(type)||"014007".equals(type))
				{
					isUp = "yes";
				}
				else
				{
					// Each call runs on a new cached pool; MyDownAsyncTask writes the final stage
					// into isUp.
					new MyDownAsyncTask().executeOnExecutor(Executors.newCachedThreadPool(), verEnt.getDown_url());
				}
			}
		} else {
			getErrorMessage(code);
		}
	}

	/**
	 * 说明：云端删除设备 回调
	 */
	@Override
	public void onDeleteDevice(int code) {
		LogUtils.d("删除云端设备", "arg1="+code);
		 if(code == 0)
		 {
			 // On success the local records are removed through DevHelp and an EventMessage with
			 // code 503 is posted for other screens before this one closes.
			 DevHelp.deleteDevice(mContext,deviceId);
			 EventBus.getDefault().post(new EventMessage(deviceId, 503));
			 dismissDoingDialog();
			 finish();
		 }
		else
		 {
			getErrorMessage(code);
			dismissDoingDialog();
		 }
	}



	/**
	 * 说明：云端重新获取设备信息  回调
	 * 设备信息 回调
	 * @param code
	 * @param deviceInfo
	 */
	@Override
	public void onGetDevInfo(int code, DeviceInfo deviceInfo) {
		LogUtils.d(TAG + "回调--版本信息", "arg1--" + code+"=="+"deviceId=="+deviceId);
		// Runs in two modes chosen by isUpSucess; deviceInfo is read only when code is zero.
		if (code == 0) {
			hardVer = deviceInfo.getHardVer();
			softVer = deviceInfo.getSoftVer();
			// The version label is updated through runOnUiThread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					tvControlSysytemInfo.setText(getString(R.string.versionTxt)+softVer);
				}
			});
			//需要判断是否升级
			if(isUpSucess)
			{

				// The upgrade counts as finished once the reported version differs from the
				// baseline: a baseline "1.0.2" with a reply of "1.0.3" stops polling, shows
				// success and closes; a reply of "1.0.2" leaves polling running.
				if(!softVer.equals(softVerOld))
				{
					dismissDoingDialog();
					mHandler.removeCallbacks(runnable);
					ToastUtils.showHintInBottomLong(mContext,getString(R.string.hintUpSuccess));
					finish();
				}
			}
			else
			{
				// First mode: store protocol and the baseline version, then query the cloud with
				// arguments that depend on the model; the reply goes to onQueryVersion.
				protocol = deviceInfo.getProtocol();
				softVerOld= softVer;
				String modelType = objNet.getModelid();
				isUp = "getInfo";
				if("010013".equals(modelType))
				{
					MiLinkSuperApi.requestQueryVersion(modelType,softVer,6,0);
				} else if("022117".equals(modelType)||"014006".equals(modelType)||"014007".equals(modelType))
				{
					MiLinkSuperApi.requestQueryVersion(modelType,softVer,7,2);
				} else
				{
					MiLinkSuperApi.requestQueryVersion(modelType,softVer,7,0);
				}
				LogUtils.d(TAG + "云端检查版本", "--objNet.getModelid()--" + objNet.getModelid() + "--softVer--" + softVer);
			}

		} else {
			getErrorMessage(code);
		}
	}


	/**
	 * 恢复出厂设置（清空 用户数据）
	 * @param code
	 */
	@Override
	public void onRestore(int code) {
		LogUtils.d(TAG + "回调-还原设置", "arg1=" + code);
		// A successful restore triggers a clear of user data, whose result is only logged in
		// onClearUserData.
		if(code == 0)
		{
			//清空 用户数据
			MiLinkSuperApi.requestProductClearUserData(deviceId);
		}

	}

	/**
	 *
	 * 说明：恢复出厂设置 回调
	 * @param code
	 */
	@Override
	public void onFactory(int code ) {

		// On success the device is deleted in the cloud, and onDeleteDevice later dismisses the
		// dialog, and user data is cleared.
		if(code == 0)
		{
			showDoingDialog(getString(R.string.doingDelete));
			//删除云端设备
			 MiLinkSuperApi.requestDeleteDevice(deviceId);
			//清空 用户数据
			MiLinkSuperApi.requestProductClearUserData(deviceId);
		}
		else
		{
			getErrorMessage(code);
		}
		LogUtils.d(TAG + "回调-恢复出厂设置", "arg1=" + code+"==m==");

	}
	/**
	 * 请求远程升级 回调
	 * @param code
	 */
	@Override
	public void onUpgrade(int code) {
		// The first poll tick runs 1 s later, and isUpSucess makes the following device-info
		// replies compare versions.
		if (code == 0) {
			mHandler.postDelayed(runnable, 1000);//循环检查
			isUpSucess = true;
		} else {
			getErrorMessage(code);
		}
	}
	/**
	 * Each tick shows the remaining count, decrements it and reschedules while it is still 0 or
	 * more; otherwise it closes the screen. When the decremented value is a multiple of 6 (84, 78,
	 * … 0) it requests device info, so from 90 there are 15 requests over about 91 ticks.
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			showDoingDialog(getString(R.string.doingUpGrade)+searchTime);
			searchTime--;
			if(searchTime>=0)
			{
				mHandler.postDelayed(runnable,1000);//循环检查
			}
			else
			{
				dismissDoingDialog();
				finish();
			}
			if(searchTime%6==0&&searchTime>=0)
			{
				MiLinkSuperApi.requestGetDevInfo(deviceId);
			}
		}
	};

	/**
	 * 说明：清空用户数据 回调
	 * @param code
	 */
	@Override
	public void onClearUserData(int code) {
		LogUtils.d(TAG + "回调-清空用户数据", "arg1=" + code);
	}
	/**
	 * Both callbacks are required by the interfaces and take no action here.
	 */
	@Override
	public void onDeleteUserDevice(int arg1) {
	}
	@Override
	public void onModifyDevice(int i) {
	}
	/**
	 * Downloads the upgrade package into the update directory and keeps it only if its MD5 matches
	 * verEnt. It returns "yes" or "downFaile" and also writes that value into isUp.
	 */
	private class MyDownAsyncTask extends AsyncTask<String, Integer, String> {
		private String fileName = "";
		private File downloadFile;
		@Override
		protected String doInBackground(String... params) {
			String url = params[0];
			if (StringUtils.isNoString(url)) {
				isUp = "downFaile";
				return "downFaile";
			}
			// The file name is the last path segment, so "a/b/pkg.bin" gives "pkg.bin".
			String[] arry = url.split("/");
			fileName = arry[arry.length - 1];
			LogUtils.d("下载更新文件", "文件名=" + fileName);
			File path = AppFileManager.getInstance().getUpdateDir();
			File targetFile = new File(path, fileName);
			// Removes an older copy so the download starts from an empty file.
			if (targetFile.exists() && targetFile.isFile()) {
				targetFile.delete();
			}
			// Kept so onPostExecute can log the MD5 of the downloaded file.
			downloadFile =targetFile;
			if (!FileUtils.download(url, targetFile)) {
				isUp = "downFaile";
				return "downFaile";
			} else if (!isExpectedMd5(targetFile)) {
				LogUtils.d("下载更新文件", "md5 mismatch=" + fileName);
				targetFile.delete();
				isUp = "downFaile";
				return "downFaile";
			} else {
				isUp = "yes";
				return "yes";
			}
		}

		/**
		 * Returns false when verEnt is null, the expected value is empty, the hashes differ or
		 * hashing throws. The comparison trims and ignores case, so "ABC123" matches "abc123 ".
		 */
		private boolean isExpectedMd5(File file) {
			if (verEnt == null) {
				return false;
			}
			try {
				String expected = String.valueOf(verEnt.getMd5()).trim();
				String actual = String.valueOf(FileUtils.getFileMD5(file)).trim();
				return !StringUtils.isNoString(expected) && expected.equalsIgnoreCase(actual);
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			LogUtils.d("下载更新文件", "result=" + result);
			// A verified package is served from the update directory on port 8080. If start
			// throws, the error is printed, isUp becomes "downFaile" and mFileServer stays
			// assigned.
			if (result.equals("yes")) {
				File path = AppFileManager.getInstance().getUpdateDir();
				mFileServer = new HttpServerUtils(path.getAbsolutePath(), fileName, 8080, mContext);
				try {
					mFileServer.start();
					LogUtils.d(TAG + "升级路径", "==md5计算出来的==" + FileUtils.getFileMD5(downloadFile));
					LogUtils.d(TAG + "升级路径", "==verEnt.getMd5==" + verEnt.getMd5());
				} catch (IOException e) {
					isUp = "downFaile";
					e.printStackTrace();
				}
			}
		}

	}
}
