/*
 * Shows and edits the detail menu for one networked security device: its name, area, common-device
 * flag and whether an advanced-settings row appears. initData loads the device row from the local
 * database by the "fId" extra, builds the common-device request object, and decides the advanced
 * row's visibility from a cached per-model product JSON file, or asks the server for the product
 * list and downloads that file when it is absent. Click handlers either send a MiLinkSuperApi
 * request or open a child screen; child results and EventBus messages update the area fields and
 * send a modify request. Server replies arrive through the HttpCallbackHelp interfaces, which
 * refresh the views and write objNet back to the database only when the result code is 0.
 */
package com.pritatec.smartapp.home.alarm.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.CommonDeviceEntity;
import com.pritatec.milink.https.entity.CommonObjEntity;
import com.pritatec.milink.https.entity.ProductInfoEntity;
import com.pritatec.milink.https.entity.ProductJsonEntity;
import com.pritatec.milink.thing.product.CapacityInfo;
import com.pritatec.milink.thing.product.ProductInfo;
import com.pritatec.milink.thing.utils.JsonUtils;
import com.pritatec.smartapp.main.app.AppFileManager;
import com.pritatec.smartapp.widget.utils.BuildConfigUtils;
import com.pritatec.util.IOUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.HomeControlMenuSelectArea;
import com.smarthome.mili.mihome.family.activity.HomeControlMenuSystemSetting;
import com.smarthome.mili.mihome.family.activity.InputDeviceName;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjNetDevice;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the HttpCallbackHelp listener interfaces so the singleton can report request results
 * back to this screen; several of the interface methods have no work to do here and stay empty.
 */
public class HomeControlMenuSecurityActivity_Net extends BaseActivity implements HttpCallbackHelp.HttpCallbackSetComm, HttpCallbackHelp.HttpCallbackUpDevice, HttpCallbackHelp.HttpCallbackModifyEndPointName, HttpCallbackHelp.HttpCallbackProductInfo, HttpCallbackHelp.HttpCallbackUploadArea {

    @BindView(R.id.ll_control_menu_comDev)
    LinearLayout llControlMenuComDev;
    @BindView(R.id.tv_control_menu_comDev_hint)
    TextView tvControlMenuComDevHint;
    @BindView(R.id.iv_control_menu_comDev)
    ImageView ivControlMenuComDev;
    @BindView(R.id.ll_control_menu_id)
    LinearLayout llControlMenuId;
    @BindView(R.id.ll_control_menu_rename)
    LinearLayout llControlMenuRename;
    @BindView(R.id.tv_control_menu_id)
    TextView tvControlMenuId;
    @BindView(R.id.tv_control_menu_rename)
    TextView tvControlMenuRename;
    @BindView(R.id.ll_control_menu_place)
    LinearLayout llControlMenuPlace;
    @BindView(R.id.tv_control_menu_place)
    TextView tvControlMenuPlace;
    @BindView(R.id.tv_control_menu_remove)
    TextView tvControlMenuRemove;
    @BindView(R.id.ll_control_menu_sts)
    LinearLayout llControlMenuSts;
    @BindView(R.id.tv_control_menu_sts)
    TextView tvControlMenuSts;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_stytle_normal)
    RelativeLayout titleStytleNormal;
    @BindView(R.id.ll_control_menu_hight)
    LinearLayout llControlMenuHight;
    @BindView(R.id.tv_control_menu_hightHint)
    TextView tvControlMenuHightHint;
    @BindView(R.id.ll_control_menu_system)
    LinearLayout llControlMenuSystem;
    @BindView(R.id.ll_control_menu_up)
    LinearLayout llControlMenuUp;
    @BindView(R.id.tv_control_menu_add)
    TextView tvControlMenuAdd;

    /**
     * Rows whose "id" value is read back as a Long in onEventMainThread; cleared each time area
     * selection is opened.
     */
    ArrayList<HashMap<String, Object>> listTag = new ArrayList<HashMap<String, Object>>();//楼层 房间标签数据源
    /**
     * name keeps the name loaded at start and is passed to the rename screen, while upName tracks
     * the newest name, which is written to objNet only after a successful area reply.
     */
    private String deviceId = "", upName = "DeviceName", areaName = "", name = "";//修改EndPoint  区域名 名称
    /**
     * Code from 0 to 3 derived in getJsonFileData from product capacities "30" and "31", and
     * passed to the advanced settings screen as "mode".
     */
    private int setMode = 0;//高级设置权限
    private String modelId;
    private long areaId;//修改EndPoint  区域Id
    /**
     * Holds "1" or "0"; picks whether a tap on the common-device row sends a delete or an add
     * request.
     */
    private String isCollection = "0";//是否添加为常用设备

    /**
     * Request payload built once in initData with this device's id and room uid, then reused for
     * both add and delete common-device calls.
     */
    private CommonDeviceEntity CommDev = new CommonDeviceEntity();
    private List<CommonDeviceEntity> listCommDev = new ArrayList<CommonDeviceEntity>();
    private CommonObjEntity CommObj = new CommonObjEntity();

    /**
     * Product file for this model; whether it exists decides between parsing it directly and
     * fetching it first.
     */
    private File jsonFile;
    /**
     * Never null after initData, since a missing database row is replaced by an empty
     * ObjNetDevice.
     */
    private ObjNetDevice objNet;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_home_control_menu);
        loadView();
        // Registering lets HttpCallbackHelp route the replies of requests sent from this screen to
        // the callback methods below.
        HttpCallbackHelp.getInstance().registHttpCallbackSetComm(this);
        HttpCallbackHelp.getInstance().registHttpCallbackUpDevice(this);
        HttpCallbackHelp.getInstance().registHttpCallbackModifyEndPointName(this);
        HttpCallbackHelp.getInstance().registHttpCallbackUploadArea(this);
    }

    @Override
    protected void initData() {
        deviceId = getIntent().getStringExtra("fId");
        objNet = SQLiteHelpers.getNetDeviceOne(mContext, deviceId);
        // With no matching row, the fields read below come from an empty ObjNetDevice and may be
        // null or zero.
        if (objNet == null) {
            objNet = new ObjNetDevice();
        }
        modelId = StringUtils.setString(objNet.getModelid(), "");
        LogUtils.d(TAG + "接受数据", "   deviceId=" + deviceId);
        areaId = objNet.getAreaid();
        upName = name = objNet.getName();
        isCollection = objNet.getIs_collection();
        areaName = objNet.getAreaname();
        CommDev.setDevice_id(objNet.getDevid());
        listCommDev.add(CommDev);
        CommObj.setRoom_uid(objNet.getRoomid());
        CommObj.setDevice(listCommDev);
        // The advanced row starts hidden and is only shown once getJsonFileData finds a non-zero
        // mode.
        llControlMenuHight.setVisibility(View.GONE);
        tvControlMenuHightHint.setVisibility(View.GONE);
        // jsonFile must be set before initHightSettingView, which tests whether it exists.
        jsonFile = AppFileManager.getInstance().getProductFile(modelId);
        initHightSettingView(modelId);
    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(getString(R.string.detial));
        tvControlMenuRename.setText(name);
        tvControlMenuPlace.setText(areaName);
        ivControlMenuComDev.setSelected(strTobool(isCollection));
        if (BuildConfigUtils.isApp4()) {//APP4隐藏常用
            llControlMenuComDev.setVisibility(View.GONE);
            tvControlMenuComDevHint.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initOnClick() {
        llControlMenuComDev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDoingDialog(getString(R.string.doingSubmit));
                // isCollection only flips in onAddCommon or onDelCommon on success, so a second
                // tap before the reply sends the same request again.
                if (isCollection.equals("1")) {
                    MiLinkSuperApi.requestProductDelCommon(CommObj);
                } else {
                    MiLinkSuperApi.requestProductAddCommon(CommObj);
                }
            }
        });
        titleBackBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llControlMenuRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConcurrentHashMap<String, String> pams = new ConcurrentHashMap<String, String>();
                pams.put("name", name);
                pams.put("endpointId", deviceId);
                pams.put("areaId", "" + areaId);
                // Request code 0x443 is matched in onActivityResult together with result code
                // 0x444.
                goToActivity(InputDeviceName.class, pams, 0x443);
            }
        });
        llControlMenuPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listTag.clear();
                // Request code 0x2f9f; onActivityResult expects result code 0x2fa0 with "id" and
                // "name" extras.
                goToActivity(HomeControlMenuSelectArea.class, "roomid", "" + objNet.getRoomid(), 0x2f9f);
            }
        });
        llControlMenuSts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        llControlMenuHight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConcurrentHashMap<String, String> list = new ConcurrentHashMap<String, String>();
                list.put("deviceId", deviceId);
                // The mode integer travels as a string, e.g. 3 becomes "3".
                list.put("mode", setMode + "");
                goToActivity(HomeControlMenuHightSetting_Security.class, list);
            }
        });
        llControlMenuSystem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConcurrentHashMap<String, String> pam = new ConcurrentHashMap<>();
                pam.put("deviceId", deviceId);
                goToActivity(HomeControlMenuSystemSetting.class, pam);
            }
        });
    }

    private void initHightSettingView(String modelId) {
        // A cached file is parsed right away on the UI thread; otherwise the product list is
        // queried and onQueryEnableAdd starts a download for the matching model.
        if (jsonFile.exists() && jsonFile.isFile()) {
            getJsonFileData(modelId);
        } else {
            // The product-info callback is registered only on this path, since only here is a
            // product list reply needed.
            HttpCallbackHelp.getInstance().registHttpCallbackProductInfo(this);
            MiLinkSuperApi.QueryEnableAdd();
        }
    }

    //下载文件
    private boolean downFile(String modelId, String urlStr) {
        boolean resultDown = false;
        try {
            LogUtils.d("下载的文件", "url=" + urlStr + "    file=" + jsonFile.getPath() + "   modelId=" + modelId);
            String json = download(urlStr);
            LogUtils.d("下载的文件", "json=" + json);
            if (json.length() > 0) {
                IOUtils.write(jsonFile, json);
                resultDown = true;
            }
        } catch (Exception e) {
            LogUtils.d("下载文件异常--downFile", "e=" + e.getMessage());
        }
        return resultDown;
    }

    /**
     * Plain GET with a 3 second connect timeout; each line is trimmed and joined without a
     * separator, so "{ \"a\": 1,\n  \"b\": 2 }" becomes "{ \"a\": 1,\"b\": 2 }", which JSON
     * parsing accepts.
     */
    private String download(String path) {
        String result = "";
        URL url;
        HttpURLConnection conn = null;
        try {
            url = new URL(path);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(3000);
            // Only status 200 yields a body; any other status leaves the result as an empty
            // string.
            if (conn.getResponseCode() == 200) {
                InputStream fis = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(fis));
                try {
                    StringBuilder sb = new StringBuilder();
                    String temp = "";
                    while ((temp = br.readLine()) != null) {
                        sb.append(temp.trim());
                    }
                    result = sb.toString();
                } finally {
                    br.close();
                    fis.close();
                }
            }
        } catch (Exception e) {
            LogUtils.d("下载文件异常--download", "e=" + e.getMessage());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return result;
    }

    private void getJsonFileData(String modelId) {
        try {
            ProductInfo obj = (ProductInfo) JsonUtils.fromJson(IOUtils.read(jsonFile), new TypeToken<ProductInfo>() {
            }.getType());
            // An unparsable file is deleted so that the next opening of this screen downloads it
            // again.
            if (obj == null) {
                jsonFile.delete();
                return;
            }
            CapacityInfo capacityInfo_30 = obj.getCapacityInfo("30");//模板高级设置
            CapacityInfo capacityInfo_31 = obj.getCapacityInfo("31");//网关高级设置
            // A missing capacity counts as visible (1); e.g. "30" with visible 1 and no "31" gives
            // 1 and 1.
            int visible_31 = capacityInfo_31 == null ? 1 : capacityInfo_31.getVisible();
            int visible_30 = capacityInfo_30 == null ? 1 : capacityInfo_30.getVisible();
            // The branches amount to mode = (visible_30 != 0 ? 1 : 0) + (visible_31 != 0 ? 2 : 0);
            // e.g. visible_30 = 0 and visible_31 = 1 gives 2.
            if (visible_30 == 0 && visible_31 == 0) {//隐藏模板和网关
                setMode = 0;
            } else if (visible_30 != 0 && visible_31 == 0) {//隐藏网关
                setMode = 1;
            } else if (visible_30 == 0 && visible_31 != 0) {//隐藏模板
                setMode = 2;
            } else if (visible_30 != 0 && visible_31 != 0) {//不隐藏
                setMode = 3;
            }
            LogUtils.d("下载文件", "setMode=" + setMode);
            // Only mode 0 hides the advanced row; modes 1 to 3 show it and the advanced screen
            // receives the exact mode.
            if (setMode == 0) {
                llControlMenuHight.setVisibility(View.GONE);
                tvControlMenuHightHint.setVisibility(View.GONE);
            } else {
                llControlMenuHight.setVisibility(View.VISIBLE);
                tvControlMenuHightHint.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("下载文件异常--getJsonFileData", "e=" + e.getMessage());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A rename only updates the label and upName here; objNet and the database get the new
        // name when a later area change succeeds.
        if (requestCode == 0x443 && resultCode == 0x444 && data != null) { //修改名称
            upName = data.getStringExtra("upName");
            tvControlMenuRename.setText(upName);
        } else if (requestCode == 0x2f9f && resultCode == 0x2fa0 && data != null) { //返回房间ID
            areaName = data.getStringExtra("name");
            String areaString = data.getStringExtra("id");
            // A non-numeric id shows a failure toast and returns before any request is sent.
            try {
                areaId = Long.parseLong(areaString);
            } catch (Exception e) {
                showToastB(R.string.setFail);
                return;
            }
            showDoingDialog(getString(R.string.doingSubmit));
            // Area id 0 removes the device from its area by deviceId; any other id sends a modify
            // request with the device's devid and newest name.
            if (areaId == 0) {
                List<String> ids = new ArrayList<String>();
                ids.add(deviceId);
                MiLinkSuperApi.requestDeleteDeviceRoomArea(ids);
            } else {
                MiLinkSuperApi.requestModifyEndPointName(objNet.getDevid(), upName, areaId);
            }
            LogUtils.d("选中标签", "endpointId=" + objNet.getDevid() + "areaId=" + areaId + "objEnd.getName()" + objNet.getName());
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage msg) {
        super.onEventMainThread(msg);
        // Event code 517 carries the area name as message and a list position as item; the
        // position indexes listTag, whose "id" must be a Long for the cast to work.
        if (517 == msg.getCode()) {
            areaName = msg.getMessage();
            int position = msg.getItem();
            areaId = (Long) listTag.get(position).get("id");
            showDoingDialog(getString(R.string.doingSubmit));
            // Unlike the onActivityResult path, this request is keyed by deviceId rather than
            // objNet's devid.
            MiLinkSuperApi.requestModifyEndPointName(deviceId, objNet.getName(), areaId);
            LogUtils.d("选中标签", "endpointId=" + deviceId + "areaId=" + areaId + "objEnd.getName()" + objNet.getName());

        }
    }


    @Override
    public void onAddCommon(int code) {
        dismissDoingDialog();
        if (code == 0) {
            isCollection = "1";
            ivControlMenuComDev.setSelected(strTobool(isCollection));
            objNet.setIs_collection(isCollection);
            SQLiteHelpers.insertOrUpdateNetDevice(mContext,objNet);
        } else {
            getErrorMessage(code);
        }
    }

    @Override
    public void onDelCommon(int code) {
        dismissDoingDialog();
        if (code == 0) {
            isCollection = "0";
            ivControlMenuComDev.setSelected(strTobool(isCollection));
            objNet.setIs_collection(isCollection);
            SQLiteHelpers.insertOrUpdateNetDevice(mContext,objNet);
        } else {
            getErrorMessage(code);
        }
    }

    @Override
    public void onDeleteDevice(int code) {
        LogUtils.d("删除云端设备", "arg1=" + code);
        // On success local device data is removed and event 503 with the deviceId is posted so
        // other screens can drop it, then the screen closes; the dialog is dismissed on both
        // branches.
        if (code == 0) {
            DevHelp.deleteDevice(mContext, deviceId);//删除设备及相关数据
            EventBus.getDefault().post(new EventMessage(deviceId, 503));
            dismissDoingDialog();
            finish();
        } else {
            getErrorMessage(code);
            dismissDoingDialog();
        }
    }


    @Override
    public void onModifyEndPointName(int code) {//修改设备的区域房间返回
        LogUtils.d("修改设备的区域房间返回", "arg1=" + code);
        dismissDoingDialog();
        // On success the pending name, area name and area id are copied into objNet and saved,
        // keeping the database in step with what the labels now show.
        if (code == 0) {
            tvControlMenuPlace.setText(areaName);
            tvControlMenuRename.setText(upName);
            objNet.setName(upName);
            objNet.setAreaname(areaName);
            objNet.setAreaid(areaId);
            SQLiteHelpers.insertOrUpdateNetDevice(mContext,objNet);
        } else {
            getErrorMessage(code);
        }
    }

    @Override
    public void onQueryEnableAdd(int code, List<ProductJsonEntity> listEntity) {
        // Every product entry whose modelid matches starts its own download task; a non-zero code
        // or null list reports the error and leaves mode at 0, so the advanced row stays hidden.
        if (code == 0 && listEntity != null) {
            for (int i = 0; i < listEntity.size(); i++) {
                if (modelId.equals(listEntity.get(i).getModelid())) {
                    new MyAsyncTaskDownFile().executeOnExecutor(Executors.newCachedThreadPool(), listEntity.get(i).getAttr_url());
                }
            }
        } else {
            getErrorMessage(code);
            setMode = 0;
        }
    }

    /**
     * Downloads the product file off the UI thread and parses it in onPostExecute on the UI
     * thread, because getJsonFileData changes view visibility.
     */
    private class MyAsyncTaskDownFile extends AsyncTask<String, Integer, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            if (downFile(modelId, params[0])) {
                return true;
            } else {
                return false;
            }
        }
        @Override
        protected void onPostExecute(Boolean downloaded) {
            super.onPostExecute(downloaded);
            LogUtils.d("下载的文件", "结果" + downloaded.toString());
            // After a failed download the mode is reset to 0 and no file is parsed, so the row
            // keeps its hidden state from initData.
            if (downloaded) getJsonFileData(modelId);
            else setMode = 0;
        }
    }

    @Override
    public void onQueryProductInfo(int i, List<ProductInfoEntity> list) {

    }

    @Override
    public void onDeleteDeviceRoomArea(int code) {
        dismissDoingDialog();
        if (code == 0) {
            tvControlMenuPlace.setText(areaName);
            tvControlMenuRename.setText(upName);
            objNet.setName(upName);
            objNet.setAreaname(areaName);
            objNet.setAreaid(areaId);
            SQLiteHelpers.insertOrUpdateNetDevice(mContext,objNet);
        } else {
            getErrorMessage(code);
        }
    }

    @Override
    public void onUploadAreaPhoto(int i) {

    }

    @Override
    public void onModifyUserRoomArea(int i) {

    }

    @Override
    public void onModifyDevice(int i) {

    }

    @Override
    public void onDeleteUserDevice(int i) {
    }

    @Override
    public void onUpdateUserRoomAreaEndPoint(int i) {

    }

}
