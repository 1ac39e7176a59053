/*
 * Edits one area of a room: its name, its icon and which of the room's devices belong to it. On
 * start, a background task copies the area icons into picture files. The area record and the
 * room's devices are then loaded from the local database into a tickable list. Saving compares the
 * ticked device ids with those that were in the area at load time, rewrites the area of each added
 * or removed device locally, and sends the matching requests through MiLinkSuperApi. Replies
 * arrive through HttpCallbackHelp callbacks, which report errors, or set a result code and close
 * the screen.
 */
package com.smarthome.mili.mihome.family.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.smartapp.main.app.AppFileManager;
import com.pritatec.smartapp.widget.utils.ResourcesUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.Adapter_BQA_AreaDevice;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjArea;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.family.db.entity.ObjNetDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjSubDevice;
import com.smarthome.mili.mihome.family.object.SortHelpClass_AreaDev;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.FileUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.ImageUtils;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改区域的类
 */
public class FamilyAreaMondify extends BaseActivity implements HttpCallbackHelp.HttpCallbackUploadArea, HttpCallbackHelp.HttpCallbackAddUserRoomArea {


    @BindView(R.id.ll_area_icon)
    LinearLayout llAreaIcon;
    @BindView(R.id.ll_area_name)
    LinearLayout llAreaName;
    @BindView(R.id.iv_area_icon)
    ImageView ivAreaIcon;
    @BindView(R.id.tv_area_name)
    TextView tvAreaName;
    @BindView(R.id.tv_area_num)
    TextView tvAreaNum;
    @BindView(R.id.tv_area_sure)
    TextView tvAreaSure;
    @BindView(R.id.rv_area_list)
    RecyclerView rvAreaList;
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_stytle_normal)
    RelativeLayout titleStytleNormal;
    @BindView(R.id.ll_area_info)
    LinearLayout llAreaInfo;

    /**
     * Value of the "from" intent extra; only "mondify" is tested, and it selects loading an
     * existing area and the edit title.
     */
    private String from = "";
    private String areaName = "";
    /**
     * Id of the edited area; while it stays 0, the info block and save button are hidden and
     * device taps are ignored.
     */
    private long areaid = 0;
    private long roomid = 0;
    /**
     * Index used to build names such as icon_area_9 and the picture file areaIcon_9.jpg; it is
     * also sent as the area's image index.
     */
    private String areaIconIndex = "9";
    private String imgUrl = "";
    private ObjArea objarea = null;
    /**
     * Set true only after an icon upload succeeds, so the modify reply that follows does not close
     * the screen; the save button sets it false so its reply does.
     */
    private boolean tagIsImg = false;
    /**
     * Number of ticked devices shown in tvAreaNum; it starts at the count already in the area, and
     * each tap moves it by one.
     */
    private int selectNum = 0;
    private Adapter_BQA_AreaDevice adapt = null;
    /**
     * One map per device with keys name, room, deviceId, areaId, select and img; the adapter is
     * built on this same list.
     */
    private List<HashMap<String, Object>> listData = new ArrayList<>();
    private List<String> listIconName = new ArrayList<>();
    /**
     * listNow holds ids ticked at save time and listOld ids in the area at load or the last save;
     * listAdd and listDelete hold their differences.
     */
    private List<String> listNow = new ArrayList<>();
    private List<String> listOld = new ArrayList<>();
    private List<String> listAdd = new ArrayList<>();
    private List<String> listDelete = new ArrayList<>();
    private List<ObjArea> listAreaNameAll = new ArrayList<>();


    @Override
    public void initView(Bundle savedInstanceState) {


        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_family_area_modify);
        loadView();
        // Registers this screen for the upload, modify, device and add-area replies handled below.
        HttpCallbackHelp.getInstance().registHttpCallbackUploadArea(this);
        HttpCallbackHelp.getInstance().registHttpCallbackAddUserRoomArea(this);
    }


    @Override
    protected void initData() {

        // Runs on its own cached pool, so copying icons does not hold up the loading that follows.
        new MyAreaIconAsyncTask().executeOnExecutor(Executors.newCachedThreadPool());

        listAreaNameAll = SQLiteHelpers.getAreaForRoom(mContext, roomid);
        adapt = new Adapter_BQA_AreaDevice(listData);
        rvAreaList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvAreaList.setAdapter(adapt);

        from = getIntent().getStringExtra("from");
        // roomid arrives as a string extra; Long.parseLong throws on a missing or non-numeric
        // value.
        roomid = Long.parseLong(getIntent().getStringExtra("roomid"));
        if (from.equals("mondify")) {

            // A bad areaid or a missing area record stops loading after a toast, before the device
            // list is built.
            try {
                areaid = Long.parseLong(getIntent().getStringExtra("areaid"));
            } catch (Exception e) {
                showToastB(R.string.lodingFail);
                return;
            }
            objarea = SQLiteHelpers.getAreaOne(mContext, areaid);
            if (objarea == null) {
                showToastB(R.string.lodingFail);
                return;
            } else {
                areaName = objarea.getAreaname();
                tvAreaName.setText(areaName);
            }
        }
        // Example: an area whose image index is "3" starts with icon_area_3 shown and sends "3" if
        // saved unchanged.
        if (objarea != null) {
            areaIconIndex = objarea.getImg_index();
        }
        // Runs after the adapter is attached, so setNewData fills the list on screen.
        initDeviceData();
    }

    @Override
    protected void initViewData() {
        //加载
        if (from.equals("mondify")) {
            titleNormalHint.setText(R.string.modifyArea);
            tvAreaSure.setText(R.string.ml_save);
        }
        tvAreaNum.setText(selectNum + "");
        try {
            // Looks up a drawable named icon_area_ plus the index; any failure is swallowed and
            // the layout's default image stays.
            ivAreaIcon.setImageResource(ResourcesUtils.getDrawableId(mContext, "icon_area_" + areaIconIndex));
        } catch (Exception e) {
        }
        // Without an area id the screen only shows devices: the info block and save button are
        // hidden and false is passed to isNoSelect.
        if (areaid == 0) {
            llAreaInfo.setVisibility(View.GONE);
            tvAreaSure.setVisibility(View.GONE);
            adapt.isNoSelect(false);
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
        llAreaName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Packs the title, button text, hint, the code 1112 and the current name into one
                // string joined by &; onActivityResult accepts result 1112 for request 11121.
                String data = getString(R.string.areaName) + "&"//标题
                        + getString(R.string.complete) + "&"//最后一个按钮名称
                        + getString(R.string.pleaseInputRoomName) + "&"//编辑框提示或内容
                        + 1112 + "&"
                        + areaName;
                goToActivity(InputActivityAreaName.class, "data", data, 11121);
            }
        });
        llAreaIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request 11122; onActivityResult accepts result code 11123 with imgIndex and
                // imgName extras.
                goToActivity(AreaIconSelect.class, 11122);
            }
        });
        tvAreaSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A blank name stops the save before any database write or request.
                if (StringUtils.isNoString(areaName)) {
                    showToastB(R.string.pleaseInputRoomName);
                    return;
                }

                // Example: with listOld [a, b] and ticked rows [b, c], listNow becomes [b, c],
                // listAdd [c] and listDelete [a].
                listNow.clear();
                listAdd.clear();
                listDelete.clear();
                for (int i = 0; i < listData.size(); i++) {
                    if ((Boolean) listData.get(i).get("select")) {
                        listNow.add((String) listData.get(i).get("deviceId"));
                    }
                }
                for (int i = 0; i < listNow.size(); i++) {
                    if (!listOld.contains(listNow.get(i))) {
                        listAdd.add(listNow.get(i));
                    }
                }
                for (int i = 0; i < listOld.size(); i++) {
                    if (!listNow.contains(listOld.get(i))) {
                        listDelete.add(listOld.get(i));

                    }
                }

                // The local database is changed before the request goes out, so local rows show
                // the new area without waiting for the reply.
                if (listAdd.size() > 0) {
                    //更新本地数据库
                    upDataAdd();
                    LogUtils.d(TAG + "方法--修改区域信息", "areaid==" + areaid + "==添加设备==" + listAdd);
                    MiLinkSuperApi.requestUpdateUserRoomAreaEndPoint(areaid, listAdd);
                }

                if (listDelete.size() > 0) {
                    //更新本地数据库
                    upDataDelete();
                    LogUtils.d(TAG + "方法--修改区域信息", "删除设备" + listDelete);
                    MiLinkSuperApi.requestDeleteDeviceRoomArea(listDelete);
                }
                listOld.clear();
                listOld.addAll(listNow);

                // Marks the coming modify reply as coming from save, so onModifyUserRoomArea
                // closes the screen on success.
                tagIsImg = false;


                // Sent on every save, even when no device changed, with the current name and icon
                // index and an empty third argument.
                MiLinkSuperApi.requestModifyUserRoomArea(areaid, areaName, "", areaIconIndex);
                LogUtils.d(TAG + "修改区域信息", "--areaid--" + areaid + "--areaName----imgUrl--" + imgUrl + "--areaIconIndex--" + areaIconIndex);


            }
        });
        adapt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no area id, taps change nothing.
                if (areaid == 0) {
                    return;
                }
                // Flips the row's select flag, redraws the list, and moves the count up or down by
                // one.
                boolean isSelect = !(boolean) listData.get(position).get("select");
                listData.get(position).put("select", isSelect);
                adapt.notifyDataSetChanged();
                if (isSelect == true) {
                    selectNum++;
                } else {
                    selectNum--;
                }
                tvAreaNum.setText(selectNum + "");

            }
        });
    }

    private void initDeviceData() {
        // Reads all devices of the room, with null and -1L as the other arguments, and turns each
        // into a row map.
        List<ObjDevice> list = SQLiteHelpers.getObjDevice(mContext, roomid, null, -1L);
        for (int i = 0; i < list.size(); i++) {
            HashMap<String, Object> hData = new HashMap<>();
            ObjDevice dev = list.get(i);
            hData.put("name", "" + dev.getName());
            hData.put("room", "" + dev.getAreaname());
            hData.put("deviceId", "" + dev.getDevid());
            hData.put("areaId", "" + dev.getAreaid());
            // Devices already in this area start ticked, are recorded in listOld, and are counted
            // in selectNum.
            if (dev.getAreaid() == areaid) {
                hData.put("select", true);
                listOld.add(dev.getDevid());
                selectNum++;
            } else {
                hData.put("select", false);
            }
            hData.put("img", DevHelp.getDevIconForTypeAndModelId_Gray("" + dev.getDevtype(), dev.getModelid()));
            listData.add(hData);
        }
        sortData(listData);
        adapt.setNewData(listData);

    }

    /**
     * Reorders the list in place into three groups: unticked devices named like the default area,
     * then the other unticked devices sorted by SortHelpClass_AreaDev, then ticked devices in
     * their original order. Example: rows [X ticked, default unticked, Y unticked] become
     * [default, Y, X].
     */
    private void sortData(List<HashMap<String, Object>> list) {
        List<HashMap<String, Object>> listSortFirst = new ArrayList<>();
        List<HashMap<String, Object>> listSortLast = new ArrayList<>();
        List<HashMap<String, Object>> listSort = new ArrayList<>();
        // Drains the list from the front so each row lands in exactly one group; the list is empty
        // after the loop and is refilled below.
        while (list.size() > 0) {
            if ((boolean) list.get(0).get("select")) {
                listSortLast.add(list.get(0));
            } else {
                if (getString(R.string.areaDefault).equals(list.get(0).get("name"))) {
                    listSortFirst.add(list.get(0));
                } else {
                    listSort.add(list.get(0));
                }

            }
            list.remove(0);
        }
        Collections.sort(listSort, new SortHelpClass_AreaDev());
        list.clear();
        list.addAll(listSortFirst);
        list.addAll(listSort);
        list.addAll(listSortLast);
    }

    /**
     * Looks up each added id as an endpoint, then a sub device, then a net device, and writes this
     * area's id and name onto the first match.
     */
    private void upDataAdd() {
        for (int i = 0; i < listAdd.size(); i++) {
            String devId = listAdd.get(i);
            ObjEndpoint endpoint = SQLiteHelpers.getEndpointOne(mContext, devId);
            if (endpoint == null) {
                ObjSubDevice subDevice = SQLiteHelpers.getSubDeviceOne(mContext, devId);
                if (subDevice == null) {
                    ObjNetDevice netDevice = SQLiteHelpers.getNetDeviceOne(mContext, devId);
                    netDevice.setAreaid(areaid);
                    netDevice.setAreaname(areaName);
                    SQLiteHelpers.insertOrUpdateNetDevice(mContext, netDevice);
                } else {
                    subDevice.setAreaid(areaid);
                    subDevice.setAreaname(areaName);
                    SQLiteHelpers.insertOrUpdateSubDevice(mContext, subDevice);
                }
            } else {
                endpoint.setAreaid(areaid);
                endpoint.setAreaname(areaName);
                SQLiteHelpers.insertOrUpdateEndpoint(mContext, endpoint);
            }
        }

    }

    /**
     * Uses the same three-step lookup as upDataAdd, but moves each removed device to area 0 with
     * the default area's name.
     */
    private void upDataDelete() {
        for (int i = 0; i < listDelete.size(); i++) {
            String devId = listDelete.get(i);
            ObjEndpoint endpoint = SQLiteHelpers.getEndpointOne(mContext, devId);
            if (endpoint == null) {
                ObjSubDevice subDevice = SQLiteHelpers.getSubDeviceOne(mContext, devId);
                if (subDevice == null) {
                    ObjNetDevice netDevice = SQLiteHelpers.getNetDeviceOne(mContext, devId);
                    netDevice.setAreaid(0L);
                    netDevice.setAreaname(getString(R.string.areaDefault));
                    SQLiteHelpers.insertOrUpdateNetDevice(mContext, netDevice);
                } else {
                    subDevice.setAreaid(0L);
                    subDevice.setAreaname(getString(R.string.areaDefault));
                    SQLiteHelpers.insertOrUpdateSubDevice(mContext, subDevice);
                }
            } else {
                endpoint.setAreaid(0L);
                endpoint.setAreaname(getString(R.string.areaDefault));
                SQLiteHelpers.insertOrUpdateEndpoint(mContext, endpoint);
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The new name is kept and shown, but it is sent only when save is pressed.
        if (requestCode == 11121 && resultCode == 1112 && data != null) {//修改区域名称返回
            areaName = data.getStringExtra("data");
            tvAreaName.setText(areaName);
        } else if (requestCode == 11122 && resultCode == 11123 && data != null) {//修改区域图标返回
            // The chosen index is stored and shown at once, and the matching picture file is
            // uploaded. Example: index 4 uploads areaIcon_4.jpg from the picture directory, which
            // the background task wrote earlier.
            areaIconIndex = data.getStringExtra("imgIndex");
            String imgName = data.getStringExtra("imgName");
            ivAreaIcon.setImageResource(ResourcesUtils.getDrawableId(mContext, imgName));
            File pathImg = AppFileManager.getInstance().getPictureDir();
            imgUrl = new File(pathImg, "areaIcon_" + areaIconIndex + ".jpg").getAbsolutePath();
            MiLinkSuperApi.requestUploadAreaPhoto(areaid, imgUrl);
        }
    }

    /**
     * Reply to the photo upload, where 0 means success. The new index is written to the local area
     * record, and a modify request follows with tagIsImg true, so this screen stays open after
     * that reply.
     */
    @Override
    public void onUploadAreaPhoto(int code) {
        if (code == 0) {
            objarea.setImg_index(areaIconIndex);
            SQLiteHelpers.insertOrUpdateArea(mContext, objarea);
            tagIsImg = true;
            MiLinkSuperApi.requestModifyUserRoomArea(areaid, areaName, "", areaIconIndex);
        } else {
            getErrorMessage(code);
        }
        LogUtils.d(TAG + "回调--上传区域图标", "arg1--" + code);

    }

    /**
     * On success, sets result 11124 for the caller, and finishes only when the modify came from
     * save.
     */
    @Override
    public void onModifyUserRoomArea(int code) {


        LogUtils.d(TAG + "回调--修改区域返回", "arg1--" + code);
        if (code != 0) {
            getErrorMessage(code);
        } else {
            dismissDoingDialog();
            setResult(11124);
            if (!tagIsImg) {
                finish();
            }
        }
    }

    @Override
    public void onUpdateUserRoomAreaEndPoint(int code) {

        LogUtils.d(TAG + "回调--修改区域设备", "arg1--" + code);
        if (code != 0) {
            getErrorMessage(code);
        }
    }

    /**
     * Posts event 610 on EventBus whatever the reply code, then reports any error.
     */
    @Override
    public void onDeleteDeviceRoomArea(int code) {

        EventBus.getDefault().post(new EventMessage("添加设备到默认房间", 610));
        if (code != 0) {
            getErrorMessage(code);
        }
    }


    /**
     * Reply for adding an area: success sets result 1113 and closes the screen.
     */
    @Override
    public void onAddUserRoomArea(int code) {
        LogUtils.d(TAG + "回调--添加区域返回", "arg1--" + code);
        if (code != 0) {
            getErrorMessage(code);
        } else {
            dismissDoingDialog();
            setResult(1113);
            finish();
        }
    }

    @Override
    public void onDeleteUserRoomArea(int arg1) {

    }

    /**
     * Copies each icon_area_N_black drawable to areaIcon_N.jpg in the picture directory, skipping
     * files that already exist, so icon uploads find their file. The name list is filled in index
     * order, so position i matches file number i. A failure on one icon is ignored and the loop
     * moves on.
     */
    private class MyAreaIconAsyncTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {
            listIconName.add("icon_area_0_black");
            listIconName.add("icon_area_1_black");
            listIconName.add("icon_area_2_black");
            listIconName.add("icon_area_3_black");
            listIconName.add("icon_area_4_black");
            listIconName.add("icon_area_5_black");
            listIconName.add("icon_area_6_black");
            listIconName.add("icon_area_7_black");
            listIconName.add("icon_area_8_black");
            listIconName.add("icon_area_9_black");
            File pathImg = AppFileManager.getInstance().getPictureDir();
            for (int i = 0; i < listIconName.size(); i++) {
                String imgUrl = new File(pathImg, "areaIcon_" + i + ".jpg").getAbsolutePath();
                try {

                    if (!FileUtils.isFileExists(imgUrl)) {
                        ImageUtils.saveImgIdToSdCard(getResources(), ResourcesUtils.getDrawableId(mContext, listIconName.get(i)), imgUrl);
                    }

                } catch (Exception e) {

                }
            }
            return "";
        }

    }
}
