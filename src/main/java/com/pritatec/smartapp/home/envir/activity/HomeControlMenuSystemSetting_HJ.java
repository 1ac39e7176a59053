/*
 * Shows and edits the system settings of an environment detector. The detector is a network device
 * plus its first sub-device, both loaded from the local SQLite store. The activity registers
 * itself for several HttpCallbackHelp callbacks and drives a firmware update chain: it asks the
 * device for its info, asks the cloud for a newer version, downloads and MD5-checks the file on a
 * background task, serves it from a local HTTP server on port 8080, and then tells the device to
 * fetch it. Once the device accepts, a one-second Handler countdown polls the device info until
 * the software version changes or the countdown runs out. The report period and ring duration are
 * picked on another screen, sent to the device, saved in the sub-device's expand string and
 * reported to the cloud.
 */
package com.pritatec.smartapp.home.envir.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.EnvirFuncCode;
import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.EndPointEntity;
import com.pritatec.milink.https.entity.StatusEntity;
import com.pritatec.milink.https.entity.VersionEntity;
import com.pritatec.milink.thing.entities.DeviceInfo;
import com.pritatec.milink.thing.helper.EnvirStatus;
import com.pritatec.smartapp.home.alarm.activity.HomeControlMenuHightSetting_SecuritySelect;
import com.pritatec.smartapp.home.elec.activity.HomeControlMenuSysytemInfo;
import com.pritatec.smartapp.main.app.AppFileManager;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.HomeControlMenuSetNetFirst;
import com.smarthome.mili.mihome.family.activity.HomeControlMenuSystemQrCode;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjNetDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjSubDevice;
import com.smarthome.mili.mihome.family.utils.HttpServerUtils;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.family.utils.helputils.MyHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.FileUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备的系统设置
 */
public class HomeControlMenuSystemSetting_HJ extends BaseActivity implements HttpCallbackHelp.HttpCallbackQueryUserDeviceStatus,
        HttpCallbackHelp.HttpCallbackSysSetting, HttpCallbackHelp.HttpCallbackReportUserDeviceValueSuper,HttpCallbackHelp.HttpCallbackQueryVersion,HttpCallbackHelp.HttpCallbackUpDevice {
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.tv_control_menu_modele_hint)
    TextView tvControlMenuModeleHint;
    @BindView(R.id.tv_control_menu_remove)
    TextView tvControlMenuRemove;
    @BindView(R.id.title_stytle_normal)
    RelativeLayout titleStytleNormal;
    @BindView(R.id.ll_control_sysytem_hj)
    LinearLayout llControlSysytemHj;
    @BindView(R.id.iv_control_sysytem_timeShow)
    ImageView ivControlSysytemTimeShow;
    @BindView(R.id.ll_control_sysytem_timeShow)
    LinearLayout llControlSysytemTimeShow;
    @BindView(R.id.tv_control_sysytem_sub)
    TextView tvControlSysytemSub;
    @BindView(R.id.ll_control_sysytem_sub)
    LinearLayout llControlSysytemSub;
    @BindView(R.id.tv_control_sysytem_ring)
    TextView tvControlSysytemRing;
    @BindView(R.id.ll_control_sysytem_ring)
    LinearLayout llControlSysytemRing;
    @BindView(R.id.tv_control_sysytem_wlsz)
    TextView tvControlSysytemWlsz;
    @BindView(R.id.ll_control_sysytem_net)
    LinearLayout llControlSysytemNet;
    @BindView(R.id.tv_control_sysytem_info)
    TextView tvControlSysytemInfo;
    @BindView(R.id.ll_control_sysytem_info)
    LinearLayout llControlSysytemInfo;
    @BindView(R.id.tv_control_sysytem_ringHint)
    TextView tvControlSysytemRingHint;
    @BindView(R.id.tv_control_sysytem_reset)
    TextView tvControlSysytemReset;
    @BindView(R.id.ll_control_sysytem)
    LinearLayout llControlSysytem;
    @BindView(R.id.tv_control_sysytem_up)
    TextView tvControlSysytemUp;
    @BindView(R.id.ll_control_sysytem_up)
    LinearLayout llControlSysytemUp;
    @BindView(R.id.ll_control_sysytem_qrCode)
    LinearLayout llControlSysytemQrCode;


    /**
     * The network device. After initData it is always the parent device, even when the intent
     * carried a sub-device id.
     */
    private ObjNetDevice objNet = null;
    /**
     * The sub-device whose expand string holds the isRealTime, ringTime and subTime values. It is
     * either the device named by the intent or the first sub-device under the network device.
     */
    private ObjSubDevice objSub;
    /**
     * Starts as the intent's id, but initData replaces it with the network device's id. Every
     * later device, upgrade and delete call uses that network device id.
     */
    private String deviceId;
    private String deviceIdSub;
    /**
     * Read from and written back to the sub-device's expand string; it is only stored locally and
     * never sent to the device.
     */
    private boolean isRealTime = false;

    private ArrayList<HashMap<String, Object>> listSource_Sub = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listSource_Ring = new ArrayList<>();

    /**
     * Created only in onPostExecute after a download whose MD5 matched; its getUpdateURL is the
     * address handed to the device in requestUpgrade.
     */
    private HttpServerUtils mFileServer = null;
    /**
     * hardVer and softVer come from onGetDevInfo. protocol is only set on the first, pre-upgrade
     * info reply.
     */
    private String hardVer = "";
    private String softVer = "";
    /**
     * The cloud version being installed, taken from the VersionEntity that reported an update.
     */
    private String softVerUp = "";
    private String protocol = "";
    private String isUp = "doing";//doing 检测中；no 不需要更新；down 下载中；downFaile 下载失败；yes 已下载可升级
    //升级等待总时长90秒
    private int searchTime = 90;
    /**
     * Once true, onGetDevInfo stops querying the cloud and instead compares each reported version
     * with softVerOld to detect completion.
     */
    private boolean isUpSucess = false;//启动升级成功标示
    /**
     * Software version captured before any upgrade; a reply with a different softVer counts as a
     * finished upgrade.
     */
    private String softVerOld = "";
    /**
     * Cloud version result. It must be set before the download task runs, because the MD5 check
     * and the upgrade call both read it.
     */
    private VersionEntity verEnt=null;
    private int subTime=30*60;//单位秒
    /**
     * Default of 10 seconds, kept when the expand string has no parsable ringTime.
     */
    private int ringTime=10;//单位秒

    @Override
    public void initView(Bundle savedInstanceState) {
        //title
        setTitleLayout(R.layout.title_back_title);
        //content
        setContentLayout(R.layout.activity_home_control_menu_systemsetting);
        // Views are loaded before registering, because the callbacks registered below write into
        // these views.
        loadView();
        HttpCallbackHelp.getInstance().registHttpCallbackQueryUserDeviceStatus(this);
        HttpCallbackHelp.getInstance().registHttpCallbackSysSetting(this);
        HttpCallbackHelp.getInstance().registHttpCallbackReportUserDeviceValueSuper(this);
        HttpCallbackHelp.getInstance().registHttpCallbackQueryVersion(this);
        HttpCallbackHelp.getInstance().registHttpCallbackUpDevice(this);
    }

    @Override
    protected void initData() {
        // A missing extra becomes an empty string, so the database lookups never receive null.
        deviceId = StringUtils.setString(getIntent().getStringExtra("deviceId"), "");
        // The id is tried first as a network device. If that fails, it is tried as a sub-device,
        // whose getFid then leads to the parent network device.
        objNet = SQLiteHelpers.getNetDeviceOne(mContext, deviceId);
        if (objNet == null) {
            objSub = SQLiteHelpers.getSubDeviceOne(mContext, deviceId);
            if (objSub == null) {
                showToastB(R.string.initException);
                return;
            }
            objNet = SQLiteHelpers.getNetDeviceOne(mContext, objSub.getFid());
        } else {
            // For a network device id, the first sub-device in the returned list is the one whose
            // settings this screen edits.
            List<ObjSubDevice> subDeviceList = SQLiteHelpers.getSubDeviceListAllForFid(mContext, deviceId);
            if (subDeviceList != null && subDeviceList.size() > 0)
                objSub = subDeviceList.get(0);
            if (objSub == null) {
                showToastB(R.string.initException);
                finish();
                return;
            }
        }
        deviceIdSub=objSub.getDevid();
        String expandStr = objSub.getExpand();
        // If the lookup yields null, equals throws and the catch leaves isRealTime false; only the
        // exact text "true" turns it on.
        String isRealTimeStr = MyHelp.getExpandVoalue(expandStr, "isRealTime");
        try {
            isRealTime = isRealTimeStr.equals("true");
        } catch (Exception e) {
            isRealTime = false;
        }
        // From here on deviceId names the network device, even if the intent passed a sub-device
        // id.
        deviceId = objNet.getDevid();
        showDoingDialog(getString(R.string.doingLoding));
        // The loading dialog is dismissed after 1500 ms whether or not the device has answered
        // yet.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDoingDialog();
            }
        },2000-500);
        // The reply arrives in onGetDevInfo, which starts the version check; the return code ret is
        // only logged.
        int ret = MiLinkSuperApi.requestGetDevInfo(deviceId);
        LogUtils.d(TAG + "获取设备信息", "deviceId=" + deviceId + "--n--" + ret);
    }

    @Override
    protected void initViewData() {
        if (objSub == null)
            return;
        llControlSysytemNet.setVisibility(View.GONE);
        llControlSysytemRing.setVisibility(View.GONE);
        tvControlSysytemRingHint.setVisibility(View.GONE);
        tvControlMenuRemove.setVisibility(View.GONE);
        // The section bound to llControlSysytemHj stays visible only for model id "010202".
        if (!"010202".equals(objNet.getModelid()))
            llControlSysytemHj.setVisibility(View.GONE);
        ivControlSysytemTimeShow.setSelected(isRealTime);
        titleNormalHint.setText(objNet.getName());

        // A missing or non-numeric value makes parseInt throw, which keeps the default and leaves
        // the label unchanged. Seconds are shown in the largest whole unit with integer division:
        // 5400 gives 1 hour, 1800 gives 30 minutes, 45 gives 45 seconds.
        String subTimeStr = MyHelp.getExpandVoalue(objSub.getExpand(), "ringTime");
        try {
            ringTime = Integer.parseInt(subTimeStr);
            if (ringTime >= 3600) {
                int ringTimeValue  = ringTime / 60 / 60;
                tvControlSysytemRing.setText(ringTimeValue + getString(R.string.hours));
            } else if (ringTime >= 60) {
                int ringTimeValue  = ringTime / 60;
                tvControlSysytemRing.setText(ringTimeValue + getString(R.string.minutes));
            } else {
                tvControlSysytemRing.setText(ringTime + getString(R.string.second));
            }
        } catch (Exception e) {
        }

        // Same parsing and unit choice as ringTime, with a default of 1800 seconds, shown as 30
        // minutes.
        String subTimeStr2 = MyHelp.getExpandVoalue(objSub.getExpand(), "subTime");
        try {
            subTime = Integer.parseInt(subTimeStr2);
            if (subTime >= 3600) {
                int ringTimeValue  = subTime / 60 / 60;
                tvControlSysytemSub.setText(ringTimeValue + getString(R.string.hours));
            } else if (subTime >= 60) {
                int ringTimeValue  = subTime / 60;
                tvControlSysytemSub.setText(ringTimeValue + getString(R.string.minutes));
            } else {
                tvControlSysytemSub.setText(subTime + getString(R.string.second));
            }
        } catch (Exception e) {
        }

        // The status reply in onQueryUserDeviceStatus overwrites both times and labels with the
        // device's live values.
        MiLinkSuperApi.requestQueryUserDeviceStatus(objSub.getDevid());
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
            public void onClick(View v) {
                goToActivity(HomeControlMenuSetNetFirst.class, "deviceId", deviceId);
            }
        });
        llControlSysytemInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The info screen opens once at least one of the three version fields has been
                // filled by onGetDevInfo.
                if (StringUtils.isNoString(hardVer) && StringUtils.isNoString(softVer) && StringUtils.isNoString(protocol)) {
                    ToastUtils.showHintInContentShort(mContext, getString(R.string.hintNoDevInfo));
                    return;
                }
                ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
                map.put("hardVer", hardVer);
                map.put("softVer", softVer);
                map.put("protocol", protocol);
                map.put("title", objNet.getName());
                goToActivity(HomeControlMenuSysytemInfo.class, map);
            }
        });
        llControlSysytemQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToActivity(HomeControlMenuSystemQrCode.class, "deviceId", deviceId);
            }
        });
        llControlSysytemUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each branch only shows a hint, except "yes", which is reached after the download
                // task verified the file.
                if (isUp.equals("doing")) {
                    String messageStr = getString(R.string.upDoingHint);
                    showToastB(messageStr);

                } else if (isUp.equals("no")) {
                    String messageStr = getString(R.string.upNoHint);
                    showToastB(messageStr);

                } else if (isUp.equals("down")) {
                    String messageStr = getString(R.string.upDownHint);
                    showToastB(messageStr);

                } else if (isUp.equals("downFaile")) {
                    String messageStr = getString(R.string.upDownFaile);
                    showToastB(messageStr);

                } else if (isUp.equals("yes")) {
                    String messageStr = getString(R.string.upDownYes);
                    showNormalDialog(messageStr, getString(R.string.dialog_sure), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(verEnt!=null){
                                try {
                                    // The device is told to fetch the file from the local HTTP
                                    // server, with the cloud's soft type, MD5, inner id as text,
                                    // and attr.
                                    int ret = MiLinkSuperApi.requestUpgrade(deviceId, softVerUp, verEnt.getSoft_type(), mFileServer.getUpdateURL(), verEnt.getMd5(),  "" + verEnt.getInnerid(),verEnt.getAttr());
                                    LogUtils.d(TAG + "升级设备"+"1", "deviceId=" + deviceId+"=="+"softVerUp=="+softVerUp);
                                    LogUtils.d(TAG + "升级设备"+"2", "verEnt.getSoft_type()=" + verEnt.getSoft_type()+"=="+"mFileServer=="+mFileServer.getUpdateURL());
                                    LogUtils.d(TAG + "升级设备"+"3", "verEnt.getMd5()=" + verEnt.getMd5()+"=="+"verEnt.getInnerid()=="+verEnt.getInnerid());
                                    LogUtils.d(TAG + "升级设备"+"4", "verEnt.getAttr()=" + verEnt.getAttr());
                                    // A non-zero return means the request was refused. On zero,
                                    // the update marker is hidden and progress continues in
                                    // onUpgrade.
                                    if (ret != 0) {
                                        showToastB(R.string.setFail);
                                    } else {
                                        tvControlSysytemUp.setVisibility(View.INVISIBLE);
                                    }
                                } catch (Exception e) {
                                    LogUtils.d(TAG + "异常捕获", "ex=" + e.getMessage());
                                }
                            }
                            // The dialog closes on every path, including when verEnt is null and
                            // nothing is sent.
                            dismissNormalDialog();
                        }
                    });

                }

            }
        });

        ivControlSysytemTimeShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle is flipped, shown, merged into the expand string and stored locally
                // in one step.
                isRealTime = !isRealTime;
                ivControlSysytemTimeShow.setSelected(isRealTime);
                //保存至本地
                objSub.setExpand(MyHelp.setExpandVoalue(objSub.getExpand(), "isRealTime", isRealTime + ""));
                SQLiteHelpers.insertOrUpdateSubDevice(mContext, objSub);

            }
        });
        llControlSysytemSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request codes 1220 and 1221 select the branch in onActivityResult. The current
                // value is passed as a seconds string so the picker can preselect it.
                goToActivity(HomeControlMenuHightSetting_SecuritySelect.class, "from", "ZQSB", "value", "" + subTime, 1220);
            }
        });
        llControlSysytemRing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToActivity(HomeControlMenuHightSetting_SecuritySelect.class, "from", "XLTM", "value", "" + ringTime, 1221);
            }
        });
        tvControlMenuRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNormalDialog(getString(R.string.deleteHint), getString(R.string.Sure), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.d(TAG + "请求删除", "deviceId=" + deviceId);
                        showDoingDialog(getString(R.string.doingDelete));
                        MiLinkSuperApi.requestDeleteUserDevice(deviceId);
                    }
                });
            }
        });
    }

    /**
     * Builds the cloud report body for one setting. "300" maps to id "2_<devid>_201" with key 201,
     * and "361" maps to id "2_<devid>_202" with key 202. Any other keytype leaves only value, name
     * and devtype set.
     */
    private EndPointEntity getEndPointEntity(String keytype,String postValue) {
        EndPointEntity endpointEntity = new EndPointEntity();
        endpointEntity.setValue(postValue);
        endpointEntity.setName(objSub.getName());
        endpointEntity.setDevtype(objSub.getDevtype());
        if(keytype.equals("300")){
            endpointEntity.setId("2_"+objSub.getDevid()+"_201");
            endpointEntity.setKey("201");
            endpointEntity.setKeytype(300);
        }else if(keytype.equals("361")){
            endpointEntity.setId("2_"+objSub.getDevid()+"_202");
            endpointEntity.setKey("202");
            endpointEntity.setKeytype(361);
        }
        return endpointEntity;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running upgrade countdown so it cannot post dialogs or finish() after the
        // activity is gone.
        if (runnable != null)
            mHandler.removeCallbacks(runnable);
        if (mFileServer != null)
            mFileServer.stop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker returns "label:seconds" under result code 1210. For example, "30
        // minutes:1800" shows the label and sends 1800.
        if (requestCode == 1220 && resultCode == 1210 && data != null) {
            String devName = data.getStringExtra("data").split(":")[0];
            int timeValue = Integer.parseInt(data.getStringExtra("data").split(":")[1]);
            // The device is set first. Only on a zero return are the label, the local expand
            // string and the cloud value updated, so none of them runs ahead of the device.
            int ret = MiLinkSuperApi.requestSetEnvirDetector(EnvirFuncCode.REPORT_PERIODIC, objSub.getDevid(), timeValue);
            if (ret != 0) {
                showToastB(R.string.setFail);
            } else {
                tvControlSysytemSub.setText(devName);
                String expandStr = MyHelp.setExpandVoalue(objSub.getExpand(), "subTime", "" + timeValue);
                objSub.setExpand(expandStr);
                LogUtils.d("修改上报周期", "expand=" + expandStr);
                SQLiteHelpers.insertOrUpdateSubDevice(mContext, objSub);
                EndPointEntity body=getEndPointEntity("300",""+timeValue);
                MiLinkSuperApi.requestReportUserDeviceValue(objSub.getDevid(), body);
            }

        } else if (requestCode == 1221 && resultCode == 1210 && data != null) {
            String devName = data.getStringExtra("data").split(":")[0];
            int timeValue = Integer.parseInt(data.getStringExtra("data").split(":")[1]);
            int ret = MiLinkSuperApi.requestSetEnvirDetector(EnvirFuncCode.REPORT_PERIODIC, objSub.getDevid(), timeValue);
            if (ret != 0) {
                showToastB(R.string.setFail);
            } else {
                tvControlSysytemRing.setText(devName);
                String expandStr = MyHelp.setExpandVoalue(objSub.getExpand(), "ringTime", "" + timeValue);
                objSub.setExpand(expandStr);
                LogUtils.d(TAG + "修改报警响铃设置", "expand=" + expandStr);
                SQLiteHelpers.insertOrUpdateSubDevice(mContext, objSub);
                EndPointEntity body=getEndPointEntity("361",""+timeValue);
                MiLinkSuperApi.requestReportUserDeviceValue(objSub.getDevid(), body);
            }

        }

    }

    @Override
    public void onQueryUserDeviceStatus(int code, StatusEntity endPointEntity) {
        LogUtils.d(TAG + "回调--设备状态返回", "arg1--" + code + "--arg2--" + endPointEntity);
        if (code == 0 && endPointEntity != null){
            String jsonValue = endPointEntity.getValue();
            if (!StringUtils.isNoString(jsonValue)) {
                EnvirStatus entity = new EnvirStatus();
                entity.setStatus(jsonValue);
                subTime=entity.getPeriodic();
                ringTime=entity.getRingDuration();
                LogUtils.d(TAG + "回调--设备状态返回", "subTime--" + subTime + "--ringTime--" + ringTime);
                // Same unit choice as in initViewData, for example 7200 seconds shows 2 hours.
                if (ringTime >= 3600) {
                    int ringTimeValue  = ringTime / 60 / 60;
                    tvControlSysytemRing.setText(ringTimeValue + getString(R.string.hours));
                } else if (ringTime >= 60) {
                    int ringTimeValue  = ringTime / 60;
                    tvControlSysytemRing.setText(ringTimeValue + getString(R.string.minutes));
                } else {
                    tvControlSysytemRing.setText(ringTime + getString(R.string.second));
                }

                if (subTime >= 3600) {
                    int ringTimeValue  = subTime / 60 / 60;
                    tvControlSysytemSub.setText(ringTimeValue + getString(R.string.hours));
                } else if (subTime >= 60) {
                    int ringTimeValue  = subTime / 60;
                    tvControlSysytemSub.setText(ringTimeValue + getString(R.string.minutes));
                } else {
                    tvControlSysytemSub.setText(subTime + getString(R.string.second));
                }


            }
        }

    }

    @Override
    public void onQueryVersion(int code, VersionEntity endPointEntity) {
        if (code == 0) {
            LogUtils.d(TAG + "云端检查版本--回调", "--arg1--" + code +"--getDown_url--" +endPointEntity.getDown_url());
            LogUtils.d(TAG + "云端检查版本--回调", "--getVersion--" + endPointEntity.getVersion() + "--getSoft_type--" + endPointEntity.getSoft_type());
            LogUtils.d(TAG + "云端检查版本--回调", "--getSize--" + endPointEntity.getSize() + "--getAttr--" + endPointEntity.getAttr());
            //有新版本
            if (endPointEntity.getAttr() != 0) {
                tvControlSysytemUp.setVisibility(View.VISIBLE);
                isUp = "down";
                // Stored before the task starts, because the background MD5 check reads verEnt.
                verEnt=endPointEntity;
                softVerUp=endPointEntity.getVersion();
                new MyDownAsyncTask().executeOnExecutor(Executors.newCachedThreadPool(), endPointEntity.getDown_url());
            } else {
                tvControlSysytemUp.setVisibility(View.INVISIBLE);
                isUp = "no";
            }
        } else {
            getErrorMessage(code);
        }
    }

    @Override
    public void onDeleteDevice(int code) {
        LogUtils.d(TAG + "删除云端设备", "arg1=" + code);
        if (code == 0) {
            dismissDoingDialog();
            //针对界面内数据库操作
            DevHelp.deleteDevice(mContext, deviceId);
            EventBus.getDefault().post(new EventMessage(deviceId, 503));
            finish();
        } else {
            getErrorMessage(code);
            dismissDoingDialog();
        }
    }

    @Override
    public void onUpgrade(int code) {
        if(code == 0) {
            mHandler.postDelayed(runnable, 1000);
            isUpSucess=true;
        }else {
            getErrorMessage(code);
        }
    }

    @Override
    public void onModifyDevice(int arg1) {

    }

    @Override
    public void onGetDevInfo(int code, DeviceInfo deviceInfo) {
        LogUtils.d(TAG + "回调--版本信息", "arg1--" + code);
        if (code == 0) {
            hardVer = deviceInfo.getHardVer();
            softVer = deviceInfo.getSoftVer();
            runOnUiThread(new Runnable() {//run方法内部实现刷新UI的操作
                @Override
                public void run() {
                    tvControlSysytemInfo.setText(getString(R.string.versionTxt) + softVer);
                }
            });
            if(isUpSucess){
                // Any change counts as success, including a version different from softVerUp; the
                // same version keeps the countdown running.
                if(!softVer.equals(softVerOld)){
                    dismissDoingDialog();
                    mHandler.removeCallbacks(runnable);
                    ToastUtils.showHintInBottomLong(mContext, getString(R.string.hintUpSuccess));
                    finish();
                }
            }else {
                protocol = deviceInfo.getProtocol();
                softVerOld=softVer;
                // Queries the cloud by the network device's model id and current software version,
                // and the result goes to onQueryVersion.
                MiLinkSuperApi.requestQueryVersion(objNet.getModelid(), softVer, 7, 0);
                LogUtils.d(TAG + "云端检查版本", "--objNet.getModelid()--" + objNet.getModelid() + "--hardVer--" + hardVer + "--softVer--" + softVer + "--protocol--" + protocol);
            }
        }else{
            getErrorMessage(code);
        }
    }

    @Override
    public void onReportUserDeviceValueSuper(int code) {
        LogUtils.d(TAG + "回调-上报云端返回", "arg1=" + code);
    }

    @Override
    public void onRestore(int code) {
        LogUtils.d(TAG + "回调-还原设置", "arg1=" + code);
        if (code == 0) {
            MiLinkSuperApi.requestProductClearUserData(deviceId);
        }
    }

    @Override
    public void onFactory(int code) {
        LogUtils.d(TAG + "回调-恢复出厂设置", "arg1=" + code);
        if (code == 0) {
            showDoingDialog(getString(R.string.doingDelete));
            //从云端移除设备列表
            MiLinkSuperApi.requestDeleteDevice(deviceId);
            MiLinkSuperApi.requestProductClearUserData(deviceId);
        }else {
            getErrorMessage(code);
        }
    }

    @Override
    public void onClearUserData(int code) {
        LogUtils.d(TAG + "回调-清空用户数据", "var1=" + code);
    }

    @Override
    public void onDeleteUserDevice(int var1) {

    }

    /**
     * Downloads and verifies the update file off the UI thread. The returned "yes" or "downFaile"
     * mirrors what is written to isUp, and onPostExecute on the UI thread starts the file server
     * only for "yes".
     */
    private class MyDownAsyncTask extends AsyncTask<String, Integer, String> {
        /**
         * The last path segment of the download URL; onPostExecute uses it to tell the server
         * which file to serve.
         */
        private String fileName="";
        private File downloadFile;

        @Override
        protected String doInBackground(String... params) {
            String downURL = params[0];
            if(StringUtils.isNoString(downURL)){
                isUp="downFaile";
                return "downFaile";
            }
            // The file name is the text after the last slash, so ".../fw/a.bin" is saved as
            // "a.bin" in the update directory.
            String[] split = downURL.split("/");
            fileName=split[split.length-1];
            LogUtils.d(TAG+"下载更新文件", "文件名=" + fileName);
            File updateDir = AppFileManager.getInstance().getUpdateDir();
            File DownLoadFile = new File(updateDir, fileName);
            //若存在则删除
            if (DownLoadFile.exists()&&DownLoadFile.isFile())
                DownLoadFile.delete();
            downloadFile=DownLoadFile;
            //开始下载到目录，返回是否下载好了
            if (!FileUtils.download(downURL, DownLoadFile)) {
                isUp="downFaile";
                return "downFaile";
            }
            //校验文件md5
            if (!matchesExpectedMd5(DownLoadFile)) {
                LogUtils.d(TAG+"下载更新文件", "md5不一致");
                if (DownLoadFile.exists() && DownLoadFile.isFile())
                    DownLoadFile.delete();
                isUp="downFaile";
                return "downFaile";
            }
            isUp="yes";
            return "yes";
        }

        /**
         * The comparison ignores case and surrounding spaces. It is false when verEnt is null,
         * when either digest is null, or when computing the digest throws.
         */
        private boolean matchesExpectedMd5(File file) {
            VersionEntity entity = verEnt;
            if (entity == null)
                return false;
            try {
                Object expected = entity.getMd5();
                Object actual = FileUtils.getFileMD5(file);
                return expected != null && actual != null
                        && actual.toString().trim().equalsIgnoreCase(expected.toString().trim());
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            LogUtils.d(TAG+"下载更新文件", "result=" + result);
            // Only a verified file is served, from the update directory on the fixed port 8080.
            if (result.equals("yes")) {
                File updateDir = AppFileManager.getInstance().getUpdateDir();
                mFileServer = new HttpServerUtils(updateDir.getAbsolutePath(), fileName, 8080, mContext);
                try {
                    mFileServer.start();
                    LogUtils.d(TAG + "升级路径", "==md5计算出来的=="+FileUtils.getFileMD5(downloadFile));
                    LogUtils.d(TAG + "升级路径", "==verEnt=="+verEnt.getMd5());
                } catch (IOException e) {
                    isUp = "downFaile";
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Shared by the 1500 ms dialog dismissal in initData and the upgrade countdown; onDestroy
     * removes only the countdown.
     */
    Handler mHandler = new Handler();
    /**
     * Each tick shows the remaining seconds, decrements, and reschedules itself one second later
     * while searchTime is still at least 0. Starting at 90, the dialog counts 90 down to 0 and the
     * screen finishes on the next tick, about 91 seconds in.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            showDoingDialog(getString(R.string.doingUpGrade)+searchTime );
            searchTime--;
            if(searchTime >= 0) {
                mHandler.postDelayed(runnable, 1000);
            } else {
                dismissDoingDialog();
                mHandler.removeCallbacks(runnable);
                finish();
            }
            //6秒询问一次
            if (searchTime % 6 == 0 && searchTime>=0)
                MiLinkSuperApi.requestGetDevInfo(deviceId);

        }
    };

}
