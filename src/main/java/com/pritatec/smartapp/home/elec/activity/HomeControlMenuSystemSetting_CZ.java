/*
 * Shows system settings for a stored host device and runs its firmware upgrade. If the given ID
 * belongs to a sub-device, its parent host is used instead. The flow is: ask the device for its
 * info, use the reported software version to query the cloud for newer firmware, download it and
 * check its MD5, serve it from a local HTTP file server, and on user confirmation ask the device
 * to upgrade. A countdown then polls the device version until it changes or time runs out. The
 * isUp string gates the upgrade click. The download path fills verEnt, softVerUp and mFileServer,
 * which the confirm click uses. isUpSucess switches onGetDevInfo from cloud-query mode into
 * upgrade-verification mode.
 */
package com.pritatec.smartapp.home.elec.activity;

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
import com.pritatec.smartapp.main.app.AppFileManager;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.HomeControlMenuSetNetFirst;
import com.smarthome.mili.mihome.family.activity.HomeControlMenuSystemQrCode;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjNetDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjSubDevice;
import com.smarthome.mili.mihome.family.utils.HttpServerUtils;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.FileUtils;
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
 * Results of every device and cloud request come back through the overridden callbacks below, not
 * through return values. That only happens once initView has registered this activity with the
 * shared HttpCallbackHelp instance.
 */
public class HomeControlMenuSystemSetting_CZ extends BaseActivity implements HttpCallbackHelp.HttpCallbackSysSetting, HttpCallbackHelp.HttpCallbackQueryVersion,HttpCallbackHelp.HttpCallbackUpDevice {
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_stytle_normal)
    RelativeLayout titleStytleNormal;
    @BindView(R.id.iv_control_sysytem_timeShow)
    ImageView ivControlSysytemTimeShow;
    @BindView(R.id.ll_control_sysytem_timeShow)
    LinearLayout llControlSysytemTimeShow;
    @BindView(R.id.ll_control_sysytem_ring)
    LinearLayout llControlSysytemRing;
    @BindView(R.id.ll_control_sysytem_net)
    LinearLayout llControlSysytemNet;
    @BindView(R.id.tv_control_sysytem_info)
    TextView tvControlSysytemInfo;
    @BindView(R.id.ll_control_sysytem_info)
    LinearLayout llControlSysytemInfo;
    @BindView(R.id.ll_control_sysytem_qrCode)
    LinearLayout llControlSysytemQrCode;
    @BindView(R.id.tv_control_sysytem_up)
    TextView tvControlSysytemUp;
    @BindView(R.id.ll_control_sysytem_up)
    LinearLayout llControlSysytemUp;
    @BindView(R.id.tv_control_sysytem_sub)
    TextView tvControlSysytemSub;
    @BindView(R.id.ll_control_sysytem_sub)
    LinearLayout llControlSysytemSub;
    @BindView(R.id.ll_control_sysytem)
    LinearLayout llControlSysytem;
    @BindView(R.id.tv_control_sysytem_wlsz)
    TextView tvControlSysytemWlsz;
    @BindView(R.id.ll_control_sysytem_hj)
    LinearLayout llControlSysytemHj;
    @BindView(R.id.tv_control_sysytem_ring)
    TextView tvControlSysytemRing;
    @BindView(R.id.tv_control_sysytem_ringHint)
    TextView tvControlSysytemRingHint;
    @BindView(R.id.tv_control_sysytem_reset)
    TextView tvControlSysytemReset;
    @BindView(R.id.tv_control_menu_modele_hint)
    TextView tvControlMenuModeleHint;
    @BindView(R.id.tv_control_menu_remove)
    TextView tvControlMenuRemove;
    //设备ID
    private String deviceId;
    //升级状态：doing检查中，no无新固件，down下载中，downFaile下载失败，yes下载完成
    private String isUp="doing";
    //本地数据库设备实体
    private ObjNetDevice objNet=null;
    //更新文件服务
    private HttpServerUtils mFileServer=null;
    //硬件版本
    private String hardVer="";
    //软件版本
    private String softVer = "";
    /**
     * Target firmware version from the cloud. It is set in onQueryVersion and handed to
     * requestUpgrade.
     */
    private String softVerUp="";
    /**
     * softVerOld is the version seen before any upgrade, used as the baseline that proves an
     * upgrade took effect. protocol is the device protocol string shown on the info page.
     */
    private String softVerOld="",protocol="";
    /**
     * Seconds left in the post-upgrade countdown. Starting at 90, the runnable runs 91 times
     * before it finishes the activity.
     */
    private int searchTime=90;
    /**
     * Becomes true once the device accepts the upgrade request. From then on, onGetDevInfo only
     * compares versions and never queries the cloud again.
     */
    private boolean isUpSucess=false;
    //升级实体
    private  VersionEntity verEnt=null;
    /**
     * Besides loading the layouts, this registers three callback interfaces. Without these
     * registrations, the device info, version query and upgrade results would never reach this
     * activity.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_home_control_menu_systemsetting);
        loadView();
        //注册监听
        HttpCallbackHelp.getInstance().registHttpCallbackSysSetting(this);
        //注册监听-云端检查设备是否有新固件
        HttpCallbackHelp.getInstance().registHttpCallbackQueryVersion(this);
        HttpCallbackHelp.getInstance().registHttpCallbackUpDevice(this);
    }
    @Override
    protected void initData() {
        //设备ID
        deviceId=StringUtils.setString(getIntent().getStringExtra("deviceId"),"");
        LogUtils.d(TAG+"系统设置","deviceId="+deviceId);
        // Looks up the ID as a host first. If that fails, it treats the ID as a sub-device and
        // loads that sub-device's parent host through getFid.
        objNet=SQLiteHelpers.getNetDeviceOne(mContext,deviceId);
        if(objNet==null)
        {
            //当如果根据设备ID，查询主机设备为空时，应该认为此设备为子设备
            ObjSubDevice objSub = SQLiteHelpers.getSubDeviceOne(mContext,deviceId);
            if(objSub!=null)
            {
                objNet = SQLiteHelpers.getNetDeviceOne(mContext,objSub.getFid());
            }
        }
        //如果设备空，设备都没有信息，则直接返回重刷
        if(objNet==null)
        {
            showToastB(R.string.initException);
            LogUtils.d(TAG+"系统设置","初始化异常,请返回重试");
            // Returning here skips the device info request, so no version check or upgrade can
            // start.
            return;
        }
        // Replaces the incoming ID with the host's ID, so every later request (info, upgrade,
        // delete, QR page) targets the host even when a sub-device ID was passed in.
        deviceId=objNet.getDevid();
        // The loading dialog closes after 1.5 seconds no matter whether the device info has
        // arrived.
        showDoingDialog(getString(R.string.doingLoding));
        //1.5秒后关闭加载圈
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDoingDialog();
            }
        }, 1500);
        //获取设备信息
        MiLinkSuperApi.requestGetDevInfo(deviceId);
    }
    /**
     * Hides the network row, the hj row and the remove button. Their click handlers stay attached
     * but cannot be reached while these views are gone.
     */
    @Override
    protected void initViewData() {
        llControlSysytemNet.setVisibility(View.GONE);
        titleNormalHint.setText(objNet==null?"":objNet.getName());
        llControlSysytemHj.setVisibility(View.GONE);
        tvControlMenuRemove.setVisibility(View.GONE);
    }
    @Override
    protected void initOnClick() {
        //返回当前页面
        titleBackBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //设置网络
        llControlSysytemNet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToActivity(HomeControlMenuSetNetFirst.class,"deviceId",deviceId);
            }
        });
        llControlSysytemInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks the info page only when all three values are empty. If any one is
                // present, the page opens with empty strings for the rest.
                if(StringUtils.isNoString(hardVer) && StringUtils.isNoString(softVer) && StringUtils.isNoString(protocol))
                {
                    ToastUtils.showHintInContentShort(mContext,getString(R.string.hintNoDevInfo));
                    return;
                }
                ConcurrentHashMap<String,String> map = new ConcurrentHashMap<>();
                map.put("hardVer",hardVer);
                map.put("softVer",softVer);
                map.put("protocol",protocol);
                map.put("title",objNet.getName());
                goToActivity(HomeControlMenuSysytemInfo.class,map);
            }
        });
        //点击进入二维码及分享页面
        llControlSysytemQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToActivity(HomeControlMenuSystemQrCode.class,"deviceId",deviceId);
            }
        });
        //固件升级
        llControlSysytemUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isUp moves from doing to no or down in onQueryVersion, then to yes or downFaile
                // in the download task. The confirm dialog is offered only for yes, which requires
                // a matching MD5.
                if(isUp.equals("doing"))
                {
                    showToastB(getString(R.string.upDoingHint));
                }
                else if(isUp.equals("no"))
                {
                    showToastB(getString(R.string.upNoHint));
                }
                else if(isUp.equals("down"))
                {
                    showToastB(getString(R.string.upDownHint));
                }
                else if(isUp.equals("downFaile"))
                {
                    showToastB(getString(R.string.upDownFaile));
                }
                else if(isUp.equals("yes"))
                {
                    //请求设备升级
                    String upDownYes = getString(R.string.upDownYes);
                    showNormalDialog(upDownYes, getString(R.string.dialog_sure), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(verEnt!=null)
                            {
                                // Passes the local file server's URL so the device fetches the
                                // firmware from this phone. A non-zero return means the request
                                // was not sent. The device's own answer arrives later in
                                // onUpgrade.
                                int i = MiLinkSuperApi.requestUpgrade(deviceId, softVerUp, verEnt.getSoft_type(), mFileServer.getUpdateURL(), verEnt.getMd5(), verEnt.getInnerid() + "", verEnt.getAttr());
                                LogUtils.d(TAG+"升级设备1","deviceId="+deviceId+"==softVerUp=="+softVerUp);
                                LogUtils.d(TAG+"升级设备2","verEnt.getSoft_type()="+verEnt.getSoft_type()+"==mFileServer=="+ mFileServer.getUpdateURL());
                                LogUtils.d(TAG+"升级设备3","verEnt.getMd5()="+verEnt.getMd5()+"==verEnt.getInnerid()=="+verEnt.getInnerid());
                                LogUtils.d(TAG+"升级设备4","verEnt.getAttr()="+verEnt.getAttr());
                                if(i!=0)
                                {
                                    showToastB(R.string.setFail);
                                }
                                else
                                {
                                    // Hides the upgrade marker so the row no longer shows a
                                    // pending update once the request has gone out.
                                    tvControlSysytemUp.setVisibility(View.INVISIBLE);
                                }
                            }
                            // The dialog closes whether or not verEnt was present or the request
                            // succeeded.
                            dismissNormalDialog();
                        }
                    });
                }
            }
        });
        tvControlMenuRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm button only starts the deletion. The result, and closing of the
                // deleting dialog, happen in onDeleteUserDevice.
                showNormalDialog(getString(R.string.deleteHint), getString(R.string.Sure), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.d("请求删除","deviceId="+deviceId);
                        showDoingDialog(getString(R.string.doingDelete));
                        //注册用户删除设备
                        MiLinkSuperApi.requestDeleteUserDevice(deviceId);
                    }
                });
            }
        });
    }
    /**
     * Stopping the file server releases its port. Removing the runnable stops a pending countdown
     * from issuing requests or calling finish after the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mFileServer!=null)
        {
            mFileServer.stop();
        }
        if(runnable!=null)
        {
            mHandler.removeCallbacks(runnable);
        }

    }
    /**获取设备信息*/
    @Override
    public void onGetDevInfo(int code, DeviceInfo deviceInfo) {
        LogUtils.d(TAG+"回调--版本信息","arg1--"+code);
        // Zero means success. Any other code is handed to getErrorMessage, and no version query
        // follows.
        if(code==0)
        {
            //硬件版本
            hardVer = deviceInfo.getHardVer();
            softVer = deviceInfo.getSoftVer();
            // The label change goes through runOnUiThread, since this callback does not assume it
            // runs on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvControlSysytemInfo.setText(getString(R.string.versionTxt)+softVer);
                }
            });
            // During upgrade polling, a version different from the baseline means the device is
            // running the new firmware. An unchanged version just waits for the next poll. Either
            // way, the return keeps the cloud query from running again.
            if(isUpSucess)
            {
                if(!softVer.equals(softVerOld))
                {
                    dismissDoingDialog();
                    mHandler.removeCallbacks(runnable);
                    //版本号已变化，升级成功
                    ToastUtils.showHintInBottomLong(mContext,getString(R.string.hintUpSuccess));
                    finish();
                }
                return;
            }
            protocol = deviceInfo.getProtocol();
            // The first successful info response records the baseline version that upgrade polling
            // compares against.
            softVerOld=softVer;
            // The cloud answer comes back in onQueryVersion.
            MiLinkSuperApi.requestQueryVersion(objNet.getModelid(), softVer, 7, 0);
            LogUtils.d(TAG+"云端检查版本","--objNet.getModelid()--"+objNet.getModelid()+"--softVer--"+softVer);
        }
        else
        {
            getErrorMessage(code);
        }
    }
    /**还原设置*/
    @Override
    public void onRestore(int code) {
        LogUtils.d(TAG+"回调-还原设置","arg1="+code);
        // Only a successful restore goes on to clear the user data on the device.
        if(code==0)
        {
            MiLinkSuperApi.requestProductClearUserData(deviceId);
        }
    }
    /**恢复出厂设置*/
    @Override
    public void onFactory(int code) {
        LogUtils.d(TAG+"回调-恢复出厂设置","arg1="+code);
        if(code==0)
        {
            // On success, removes the device and then clears its user data. The deleting dialog is
            // shown only then; a failure code shows its error.
            MiLinkSuperApi.requestDeleteDevice(deviceId);
            MiLinkSuperApi.requestProductClearUserData(deviceId);
            showDoingDialog(getString(R.string.doingDelete));
        }
        else
        {
            getErrorMessage(code);
        }
    }
    @Override
    public void onUpgrade(int code) {//升级设备
        // Acceptance starts the countdown one second later. Setting isUpSucess makes the info
        // responses from the countdown act as upgrade checks.
        if(code==0)
        {
            //请求成功
            mHandler.postDelayed(runnable, 1000);
            isUpSucess=true;
        }
        else
        {
            getErrorMessage(code);
        }
    }
    //定时器
    Handler mHandler = new Handler();
    /**
     * Each run shows the remaining seconds, decrements, and reposts itself until searchTime drops
     * below zero, then closes the dialog and finishes. The version query fires when the
     * decremented value is a multiple of 6: 84, 78 and so on down to 6 and 0, which is 15 queries.
     * For example, the run showing 90 leaves 89 and sends nothing, while the run showing 1 leaves
     * 0, reposts and sends a query. The final run shows 0, leaves -1, and finishes without a
     * query.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            showDoingDialog(getString(R.string.doingUpGrade)+searchTime);
            searchTime--;
            if(searchTime>=0)
            {
                //每秒刷新一次倒计时
                mHandler.postDelayed(runnable, 1000);
            }
            else
            {
                //关闭加载圈
                dismissDoingDialog();
                finish();
            }
            //每6秒查询一次设备版本
            if(searchTime%6==0&&(searchTime)>=0)
            {
                MiLinkSuperApi.requestGetDevInfo(deviceId);
            }
        }
    };
    @Override
    public void onQueryVersion(int code, VersionEntity verEnt) {
        LogUtils.d(TAG+"回调-查询设备版本","arg1="+code);
        if(code==0)
        {
            // Any non-zero attr is treated as new firmware being available. The marker stays
            // visible while the download runs in the background.
            if(verEnt.getAttr()!=0)
            {
                tvControlSysytemUp.setVisibility(View.VISIBLE);
                isUp="down";
                //有新固件，先下载
                this.verEnt=verEnt;
                softVerUp=verEnt.getVersion();
                // Runs on a newly created cached thread pool, not on AsyncTask's default serial
                // executor.
                new MyDownAsyncTask().executeOnExecutor(Executors.newCachedThreadPool(),verEnt.getDown_url());
            }
            else
            {
                tvControlSysytemUp.setVisibility(View.INVISIBLE);
                isUp="no";
            }
        }
        else
        {
            getErrorMessage(code);
        }
    }

    /**
     * Downloads the firmware into the app's update directory, checks it against the cloud MD5, and
     * returns either "yes" or "downFaile". doInBackground writes isUp from the worker thread.
     * onPostExecute runs on the UI thread and starts the file server only for "yes".
     */
    private class MyDownAsyncTask extends AsyncTask<String, Integer, String> {
        /**文件本地下载名*/
        private String fileName="";
        private File downloadFile;
        @Override
        protected String doInBackground(String... urls) {
            String downLoadUrl = urls[0];
            //空指针判断
            if(StringUtils.isNoString(downLoadUrl))
            {
                isUp="downFaile";
                return "downFaile";
            }
            // The local file name is the last path segment of the URL, so ".../fw_2.bin" is saved
            // as "fw_2.bin".
            String[] downUrl = downLoadUrl.split("/");
            fileName=downUrl[downUrl.length-1];
            LogUtils.d("下载更新文件","文件名="+fileName+"url=="+downLoadUrl);
            File updateDir = AppFileManager.getInstance().getUpdateDir();
            File downloadFile = new File(updateDir, fileName);
            //删除已存在的同名文件
            if (downloadFile.exists() && downloadFile.isFile())
            {
                downloadFile.delete();
            }
            //保存固件的本地路径
            this.downloadFile=downloadFile;
            boolean istrue = FileUtils.download(downLoadUrl, downloadFile);
            if (!istrue)
            {
                isUp="downFaile";
                return "downFaile";
            }
            //校验固件MD5，与云端不一致则视为下载失败
            if (!isMd5Match(downloadFile, verEnt == null ? null : verEnt.getMd5()))
            {
                downloadFile.delete();
                isUp="downFaile";
                return "downFaile";
            }
            isUp="yes";
            return "yes";
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            LogUtils.d("下载更新文件","result="+result+"=="+"fileName=="+fileName);
            if(result.equals("yes"))
            {
                File updateDir = AppFileManager.getInstance().getUpdateDir();
                //开启Http文件服务
                mFileServer = new HttpServerUtils(updateDir.getAbsolutePath(), fileName, 8080, mContext);
                try
                {
                    mFileServer.start();
                    LogUtils.d(TAG+"升级路径","==md5计算出来的=="+FileUtils.getFileMD5(downloadFile));
                    LogUtils.d(TAG+"升级路径","==verEnt.getMd5=="+verEnt.getMd5());
                }
                catch (IOException e)
                {
                    isUp="downFaile";
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns false when the expected value is null or blank, when computing the file MD5 throws,
     * or when that MD5 is null. Otherwise it compares both sides trimmed and case-insensitively,
     * so "AB12" matches " ab12 ".
     */
    private static boolean isMd5Match(File file, Object expected) {
        if (expected == null || StringUtils.isNoString(String.valueOf(expected).trim())) {
            return false;
        }
        Object actual;
        try {
            actual = FileUtils.getFileMD5(file);
        } catch (Exception e) {
            return false;
        }
        return actual != null && String.valueOf(actual).trim().equalsIgnoreCase(String.valueOf(expected).trim());
    }

    @Override
    public void onDeleteDevice(int code) {
        LogUtils.d("删除云端设备","arg1="+code);
        // On success, removes the local records through DevHelp and posts an EventMessage carrying
        // the device ID and code 503 on the default EventBus before closing. On failure, it shows
        // the error and stays open.
        if(code==0)
        {
            DevHelp.deleteDevice(mContext,deviceId);
            EventBus.getDefault().post(new EventMessage(deviceId,503));
            dismissDoingDialog();
            finish();
        }
        else
        {
            getErrorMessage(code);
            dismissDoingDialog();
        }
    }

    @Override
    public void onDeleteUserDevice(int code) {
        LogUtils.d("删除云端设备","arg1="+code);
        if(code==0)
        {
            DevHelp.deleteDevice(mContext,deviceId);
            EventBus.getDefault().post(new EventMessage(deviceId,503));
            dismissDoingDialog();
            finish();
        }
        else
        {
            getErrorMessage(code);
            dismissDoingDialog();
        }
    }

    @Override
    public void onClearUserData(int code) {
        LogUtils.d(TAG+"回调-清空用户数据","var1="+code);
    }

    @Override
    public void onModifyDevice(int arg1) {

    }
}
