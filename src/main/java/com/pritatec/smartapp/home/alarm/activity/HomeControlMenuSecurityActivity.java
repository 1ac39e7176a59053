/*
 * Shows and edits one sub-device looked up in the local database by the "fId" intent extra: its
 * name, its area, whether it is marked common, and whether an advanced-settings row appears. Each
 * edit is sent as a MiLinkSuperApi request, and the reply comes back through a HttpCallbackHelp
 * callback registered in onResume. That callback updates the views and writes objSub back with
 * SQLiteHelpers.insertOrUpdateSubDevice. Pending values (upName, areaName, areaId, isCollection)
 * sit in fields between request and reply, so a reply commits whatever those fields hold when it
 * arrives. The advanced row depends on a per-model product JSON file, which is read from disk or
 * first located with QueryEnableAdd and downloaded.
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
import com.smarthome.mili.mihome.family.bean.SettingAbilityBeam;
import com.smarthome.mili.mihome.family.db.entity.ObjSubDevice;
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
import java.lang.reflect.Type;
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
 * 安防设备菜单管理
 */
public class HomeControlMenuSecurityActivity extends BaseActivity implements HttpCallbackHelp.HttpCallbackSetComm, HttpCallbackHelp.HttpCallbackUpDevice, HttpCallbackHelp.HttpCallbackModifyEndPointName, HttpCallbackHelp.HttpCallbackProductInfo, HttpCallbackHelp.HttpCallbackUploadArea {


    @BindView(R.id.ll_control_menu_place)
    LinearLayout llControlMenuPlace;//点击进入选择房间

    @BindView(R.id.ll_control_menu_id)
    LinearLayout llControlMenuId;

    @BindView(R.id.ll_control_menu_hight)
    LinearLayout llControlMenuHight;


    @BindView(R.id.ll_control_menu_system)
    LinearLayout llControlMenuSystem;

    @BindView(R.id.ll_control_menu_rename)
    LinearLayout llControlMenuRename;

    @BindView(R.id.ll_control_menu_comDev)
    LinearLayout llControlMenuComDev;

    @BindView(R.id.ll_control_menu_sts)
    LinearLayout llControlMenuSts;

    @BindView(R.id.ll_control_menu_up)
    LinearLayout llControlMenuUp;

    @BindView(R.id.title_backBack)
    ImageView titleBackBack;

    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;

    @BindView(R.id.title_stytle_normal)
    RelativeLayout titleStytleNormal;

    @BindView(R.id.tv_control_menu_rename)
    TextView tvControlMenuRename;
    @BindView(R.id.tv_control_menu_place)
    TextView tvControlMenuPlace;

    @BindView(R.id.tv_control_menu_id)
    TextView tvControlMenuId;

    @BindView(R.id.tv_control_menu_remove)
    TextView tvControlMenuRemove;

    @BindView(R.id.tv_control_menu_comDev_hint)
    TextView tvControlMenuComDevHint;

    @BindView(R.id.tv_control_menu_sts)
    TextView tvControlMenuSts;

    @BindView(R.id.iv_control_menu_comDev)
    ImageView ivControlMenuComDev;

    @BindView(R.id.tv_control_menu_add)
    TextView tvControlMenuAdd;

    @BindView(R.id.tv_control_menu_hightHint)
    TextView tvControlMenuHightHint;

    /**
     * The 517 event handler reads an entry of this list by the event's item index and casts its
     * "id" value to long; opening the area picker clears it first.
     */
    ArrayList<HashMap<String, Object>> listTag = new ArrayList<>();

    /**
     * Never null after initData: when the database has no row for deviceId, a blank ObjSubDevice
     * takes its place and later getters and saves act on that blank object.
     */
    private ObjSubDevice objSub;

    private String deviceId = "";
    /**
     * Starts as the stored name and is replaced by the rename screen's result; it is written to
     * objSub only when an area change or area delete succeeds.
     */
    private String upName = "DeviceName";
    private String areaName = "";
    private String name = "";
    /**
     * The toggle treats exactly "1" as already common and any other value as not common.
     */
    private String isCollection = "0";
    private long areaId;//区域id
    private int devType;//设备类型
    private String modelId;//型号

    /**
     * Request body for adding or removing the device as common; initData builds it once from the
     * stored device id and room id, and every toggle reuses it.
     */
    private CommonDeviceEntity CommDev = new CommonDeviceEntity();
    private List<CommonDeviceEntity> listCommDev = new ArrayList<>();
    private CommonObjEntity CommObj = new CommonObjEntity();

    /**
     * Its existence as a regular file decides between parsing it at once and querying the server
     * to download it.
     */
    private File jsonFile;//产品json文件
    /**
     * Handed to the advanced settings screen; getJsonFileData builds it, and a failed query or
     * download replaces it with an all-false instance.
     */
    private SettingAbilityBeam settingAbilityBeam;//能力配置

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_home_control_menu);
        loadView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering on every resume lets the replies to every request sent from this screen
        // reach it, also after the rename screen took them over; the product-info callback is
        // registered only when the JSON file must be fetched.
        HttpCallbackHelp.getInstance().registHttpCallbackSetComm(this);
        HttpCallbackHelp.getInstance().registHttpCallbackUpDevice(this);
        HttpCallbackHelp.getInstance().registHttpCallbackModifyEndPointName(this);
        HttpCallbackHelp.getInstance().registHttpCallbackUploadArea(this);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // deviceId has to be read before the database lookup, and modelId has to be set before the
        // product file is resolved, because onQueryEnableAdd later compares server entries against
        // it.
        deviceId = getIntent().getStringExtra("fId");//获取设备id
        objSub = SQLiteHelpers.getSubDeviceOne(mContext, deviceId);
        if (objSub == null) {
            objSub = new ObjSubDevice();
        }
        devType = objSub.getDevtype();
        modelId = StringUtils.setString(objSub.getModelid(), "");
        LogUtils.d(TAG + "接受数据", "   deviceId=" + deviceId);
        areaId = objSub.getAreaid();
        name = objSub.getName();
        upName = objSub.getName();
        isCollection = objSub.getIs_collection();
        areaName = objSub.getAreaname();
        // The favourite request uses the stored device id from objSub, not the intent's deviceId.
        CommDev.setDevice_id(objSub.getDevid());
        listCommDev.add(CommDev);
        CommObj.setRoom_uid(objSub.getRoomid());
        CommObj.setDevice(listCommDev);
        // Hidden by default; only getJsonFileData makes the row visible, after it has built
        // settingAbilityBeam.
        llControlMenuHight.setVisibility(View.GONE);
        tvControlMenuHightHint.setVisibility(View.GONE);

        jsonFile = AppFileManager.getInstance().getProductFile(modelId);
        initHightSettingView(modelId);//初始化高级设置
    }

    /**
     * 赋予初始值
     */
    @Override
    protected void initViewData() {
        titleNormalHint.setText(getString(R.string.detial));
        tvControlMenuRename.setText(name);
        tvControlMenuPlace.setText(areaName);
        ivControlMenuComDev.setSelected(strTobool(isCollection));
        // On builds where isApp4 is true, the favourite row and its hint are not offered.
        if (BuildConfigUtils.isApp4()) {
            llControlMenuComDev.setVisibility(View.GONE);
            tvControlMenuComDevHint.setVisibility(View.GONE);
        }
    }

    /**
     * 按钮点击事件
     */
    @Override
    protected void initOnClick() {
        llControlMenuComDev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays up until onAddCommon or onDelCommon dismisses it. A current
                // value of "1" sends the delete request, and anything else sends the add request.
                showDoingDialog(HomeControlMenuSecurityActivity.this.getString(R.string.doingSubmit));
                if (isCollection.equals("1")) {
                    MiLinkSuperApi.requestProductDelCommon(CommObj);
                } else {
                    MiLinkSuperApi.requestProductAddCommon(CommObj);
                }
            }
        });
        titleBackBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        llControlMenuRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request 1091 opens the rename screen; onActivityResult accepts its reply only
                // with result 1092 and an "upName" extra.
                ConcurrentHashMap<String, String> maps = new ConcurrentHashMap<>();
                maps.put("name", name);
                maps.put("endpointId", deviceId);
                maps.put("areaId", areaId + "");
                goToActivity(InputDeviceName.class, maps, 1091);
            }
        });
        llControlMenuPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listTag.clear();
                // Request 12191; onActivityResult expects result 12192 with "name" and "id"
                // extras.
                goToActivity(HomeControlMenuSelectArea.class, "roomid", objSub.getRoomid() + "", 12191);
            }
        });
        llControlMenuHight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes whatever settingAbilityBeam holds when clicked; the row becomes visible
                // only after getJsonFileData has assigned it.
                HomeControlMenuHightSetting_Security.open(mActivity, settingAbilityBeam,deviceId);
            }
        });
        llControlMenuSystem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConcurrentHashMap<String, String> maps = new ConcurrentHashMap<>();
                maps.put("deviceId", deviceId);
                goToActivity(HomeControlMenuSystemSetting.class, maps);

            }
        });
    }


    //初始化高级设置
    private void initHightSettingView(String modelId) {
        // A cached file is parsed straight away. Otherwise the flow continues in onQueryEnableAdd,
        // then MyAsyncTaskDownFile, then getJsonFileData.
        if (jsonFile.exists() && jsonFile.isFile()) {
            getJsonFileData(modelId);
        } else {
            HttpCallbackHelp.getInstance().registHttpCallbackProductInfo(this);
            MiLinkSuperApi.QueryEnableAdd();
        }
    }

    //下载文件
    private boolean downFile(String modelId, String url) {
        // Called from doInBackground, so it runs off the main thread. It returns true once the
        // write finishes, and an empty download or any exception from the download or the write
        // gives false.
        boolean resultDown = false;
        try {
            LogUtils.d("下载的文件", "url=" + url + "    file=" + jsonFile.getPath() + "   modelId=" + modelId);
            String json = download(url);
            LogUtils.d("下载的文件", "json=" + json);
            if (json.isEmpty()) {
                return false;
            }
            IOUtils.write(jsonFile, json);
            resultDown = true;
        } catch (Exception e) {
            LogUtils.d("下载文件异常--downFile", "e=" + e.getMessage());
            resultDown = false;
        }
        return resultDown;
    }

    //下载文件
    private String download(String urlPath) {
        // Sends a GET with a 3-second connect timeout and reads the body only on HTTP 200. Each
        // line is trimmed and joined without newlines, so "  {\"a\":" and " 1}" become
        // "{\"a\":1}". Any other status or any exception returns "".
        StringBuilder sbf = new StringBuilder();
        HttpURLConnection conn = null;
        BufferedReader reader = null;
        try {
            URL url = new URL(urlPath);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(3000);
            if (conn.getResponseCode() == 200) {
                InputStream is = conn.getInputStream();
                reader = new BufferedReader(new InputStreamReader(is));
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sbf.append(line.trim());
                }
                reader.close();
                is.close();
                return sbf.toString();
            }
        } catch (Exception e) {
            LogUtils.d("下载文件异常--download", "e=" + e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return "";
    }

    //获取json数据
    private void getJsonFileData(String modelId) {
        try {
            // When parsing yields null, the file is deleted, so the next visit finds no file and
            // downloads it again through initHightSettingView.
            String json = IOUtils.read(jsonFile);
            Type type = new TypeToken<ProductInfo>() {
            }.getType();
            ProductInfo productInfo = (ProductInfo) JsonUtils.fromJson(json, type);
            if (productInfo == null) {
                jsonFile.delete();
                return;
            }
            // Looks up four capacity entries by the codes "30", "31", "25" and "29"; each lookup
            // may return null.
            CapacityInfo cInfoMode = productInfo.getCapacityInfo("30");
            CapacityInfo cInfoTime = productInfo.getCapacityInfo("31");
            CapacityInfo cInfoEle = productInfo.getCapacityInfo("25");
            CapacityInfo cInfoNoise = productInfo.getCapacityInfo("29");


            // Every flag starts false and is set true only by the checks below. Mode and time
            // count as present when their entry is missing or its visible value is not 0; ele and
            // noise count only when their entry exists.
            settingAbilityBeam = new SettingAbilityBeam(false, false, false, false);
            // 模式和时长能力缺省时视为可见
            boolean cInfoMode_boolean = (cInfoMode == null || cInfoMode.getVisible() != 0);
            boolean cInfoTime_boolean = (cInfoTime == null || cInfoTime.getVisible() != 0);
            boolean cInfoEle_boolean = (cInfoEle != null);
            boolean cInfoNoise_boolean = (cInfoNoise != null);

            if (cInfoMode_boolean) settingAbilityBeam.setCInfoMode(true);
            if (cInfoTime_boolean) settingAbilityBeam.setCInfoTime(true);
            if (cInfoEle_boolean) settingAbilityBeam.setCInfoEle(true);
            if (cInfoNoise_boolean) settingAbilityBeam.setCInfoNoise(true);

            // Ele does not affect the row. For example, with no "30" entry, mode is true and the
            // row is shown. With "30" and "31" both at visible 0 and no "29", all three checked
            // flags are false and the row stays hidden.
            if (settingAbilityBeam.isCInfoMode() || settingAbilityBeam.isCInfoTime() || settingAbilityBeam.isCInfoNoise()) {
                llControlMenuHight.setVisibility(View.VISIBLE);
                tvControlMenuHightHint.setVisibility(View.VISIBLE);
            } else {
                llControlMenuHight.setVisibility(View.GONE);
                tvControlMenuHightHint.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("下载文件异常--getJsonFileData", "e=" + e.getMessage());
        }
    }

    /**
     * 页面返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A rename result only changes the label and upName here; the database receives the new
        // name in onModifyEndPointName or onDeleteDeviceRoomArea when either succeeds.
        if (requestCode == 1091 && resultCode == 1092 && data != null) {
            upName = data.getStringExtra("upName");
            tvControlMenuRename.setText(upName);
        } else if (requestCode == 12191 && resultCode == 12192 && data != null) {
            areaName = data.getStringExtra("name");
            String id = data.getStringExtra("id");
            // An id that cannot be parsed shows a failure toast, and no request is sent.
            try {
                areaId = Long.parseLong(id);
            } catch (Exception e) {
                showToastB(R.string.setFail);
                return;
            }
            //areaId=0表示删除区域房间，否则为修改区域房间
            showDoingDialog(getString(R.string.doingSubmit));
            // Area 0 sends a delete of the device's room area for deviceId. Any other area sends a
            // modify with the stored device id, the pending upName and the new areaId.
            if (areaId == 0) {
                List<String> list = new ArrayList<>();
                list.add(deviceId);
                MiLinkSuperApi.requestDeleteDeviceRoomArea(list);
            } else {
                MiLinkSuperApi.requestModifyEndPointName(objSub.getDevid(), upName, areaId);
            }
            LogUtils.d("选中标签", "endpointId=" + objSub.getDevid() + "areaId=" + areaId + "objEnd.getName()" + objSub.getName());
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        // For code 517, the event message becomes the area name. The event item indexes listTag,
        // whose "id" becomes areaId, and a modify request goes out with deviceId.
        switch (event.getCode()) {
            case 517://区域房间返回id
                areaName = event.getMessage();
                int position = event.getItem();
                areaId = (long) listTag.get(position).get("id");
                showDoingDialog(getString(R.string.doingSubmit));
                MiLinkSuperApi.requestModifyEndPointName(deviceId, objSub.getName(), areaId);
                LogUtils.d("选中标签", "endpointId=" + deviceId + "areaId=" + areaId + "objEnd.getName()" + objSub.getName());
                break;
        }
    }

    /**
     * 添加常用设备失败,成功
     */
    @Override
    public void onAddCommon(int code) {
        // A code of 0 means success: isCollection becomes "1", the icon is refreshed and the row
        // is persisted. Any other code goes to getErrorMessage, and the flag is left as it was.
        dismissDoingDialog();
        if (code == 0) {
            isCollection = "1";
            ivControlMenuComDev.setSelected(strTobool(isCollection));
            objSub.setIs_collection(isCollection);
            SQLiteHelpers.insertOrUpdateSubDevice(mContext,objSub);
        } else {
            getErrorMessage(code);
        }
    }

    /**
     * 删除常用设备失败,成功
     */
    @Override
    public void onDelCommon(int code) {
        // Mirrors onAddCommon: on code 0 the flag returns to "0" and is saved.
        dismissDoingDialog();
        if (code == 0) {
            isCollection = "0";
            ivControlMenuComDev.setSelected(strTobool(isCollection));
            objSub.setIs_collection(isCollection);
            SQLiteHelpers.insertOrUpdateSubDevice(mContext,objSub);
        } else {
            getErrorMessage(code);
        }
    }

    @Override
    public void onDeleteDevice(int code) {
        LogUtils.d("删除云端设备", "arg1=" + code);
        // On success the device is removed locally through DevHelp, an EventMessage carrying
        // deviceId and code 503 is posted to EventBus subscribers, and the screen closes.
        if (code == 0) {
            DevHelp.deleteDevice(mContext,deviceId);
            EventBus.getDefault().post(new EventMessage(deviceId, 503));

            dismissDoingDialog();
            finish();
        } else {
            getErrorMessage(code);
            dismissDoingDialog();
        }
    }

    @Override
    public void onModifyDevice(int arg1) {

    }

    @Override
    public void onDeleteUserDevice(int arg1) {

    }

    @Override
    public void onModifyUserRoomArea(int arg1) {

    }

    @Override
    public void onModifyEndPointName(int code) {
        LogUtils.d("修改设备的区域房间返回", "arg1=" + code);
        dismissDoingDialog();
        // Success commits the pending upName, areaName and areaId to the labels, then to objSub
        // and the database; failure leaves the view and objSub unchanged.
        if (code == 0) {
            tvControlMenuPlace.setText(areaName);
            tvControlMenuRename.setText(upName);
            objSub.setName(upName);
            objSub.setAreaname(areaName);
            objSub.setAreaid(areaId);
            SQLiteHelpers.insertOrUpdateSubDevice(mContext,objSub);
        } else {
            getErrorMessage(code);
        }
    }

    @Override
    public void onUpdateUserRoomAreaEndPoint(int arg1) {

    }

    @Override
    public void onQueryProductInfo(int arg1, List<ProductInfoEntity> arg2) {

    }

    @Override
    public void onQueryEnableAdd(int code, List<ProductJsonEntity> listEntity) {
        // Each returned entry whose modelid equals modelId starts a download of its attr_url on a
        // new cached thread pool. With no match nothing starts and the advanced row stays hidden.
        if (code == 0 && listEntity != null) {
            for (int i = 0; i < listEntity.size(); i++) {
                if (modelId.equals(listEntity.get(i).getModelid())) {
                    new MyAsyncTaskDownFile().executeOnExecutor(Executors.newCachedThreadPool(), listEntity.get(i).getAttr_url());
                }
            }
        } else {
            getErrorMessage(code);
            settingAbilityBeam = new SettingAbilityBeam(false, false, false, false);
        }
    }

    @Override
    public void onUploadAreaPhoto(int arg1) {

    }

    @Override
    public void onDeleteDeviceRoomArea(int code) {
        dismissDoingDialog();
        // Same commit as onModifyEndPointName; after a delete request, areaId here is 0.
        if (code == 0) {
            tvControlMenuPlace.setText(areaName);
            tvControlMenuRename.setText(upName);
            //手动更新
            objSub.setName(upName);
            objSub.setAreaname(areaName);
            objSub.setAreaid(areaId);
            SQLiteHelpers.insertOrUpdateSubDevice(mContext,objSub);
        } else {
            getErrorMessage(code);
        }
    }

    /**
     * The download runs in doInBackground. onPostExecute runs on the main thread, which is why
     * getJsonFileData, which changes view visibility, is called there.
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
            if (downloaded) {
                getJsonFileData(modelId);
            } else {
                // A failed download leaves every ability false, so the advanced row is not shown.
                settingAbilityBeam = new SettingAbilityBeam(false, false, false, false);
            }
        }
    }


}
