/*
 * Lists the areas of one room and lets the user add, rename or delete them. initData reads the
 * roomid extra, loads the room and its cached areas from SQLite, and counts the devices in each
 * area. Add and delete go to the server through MiLinkSuperApi, and the results come back through
 * the HttpCallbackHelp callbacks implemented here. A successful add or rename triggers a full area
 * query, whose callback rebuilds listArea, writes each area back to SQLite and posts an
 * EventMessage with code 519. selectItem links a delete click to its callback, and isRefresh
 * controls whether a query result posts the event.
 */
package com.smarthome.mili.mihome.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.RoomAreaEntity;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.Adapter_BQA_FamilyAreaManage;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjArea;
import com.smarthome.mili.mihome.family.db.entity.ObjRoom;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 家庭网关 ----> 区域  管理界面
 */
public class FamilyAreaManageActivity extends BaseActivity implements HttpCallbackHelp.HttpCallbackAddUserRoomArea,
        HttpCallbackHelp.HttpCallbackQueryUserRoomArea {
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_stytle_normal)
    RelativeLayout titleStytleNormal;
    @BindView(R.id.rv_fam_list)
    RecyclerView rvFamList;
    @BindView(R.id.tv_fam_hintMyRoom)
    TextView tvFamHintMyRoom;
    @BindView(R.id.tv_fam_add)
    TextView tvFamAdd;
    @BindView(R.id.ll_noDevice_view)
    LinearLayout llNoDeviceView;
    @BindView(R.id.tv_noDevice_hint)
    TextView tvNoDeviceHint;
    @BindView(R.id.tv_noDevice_hint2)
    TextView tvNoDeviceHint2;
    @BindView(R.id.iv_noDevice_img)
    ImageView ivNoDeviceImg;

    private Adapter_BQA_FamilyAreaManage adaptFam = null;

    /**
     * Stays 0 until the roomid extra parses as a long.
     */
    private long roomid = 0;
    /**
     * Index into listArea of the row last chosen for rename or delete; onDeleteUserRoomArea
     * removes the row at this index, so it must still point at the same area when the callback
     * arrives.
     */
    private int selectItem = -1;
    private ObjRoom objRoom = null;
    /**
     * Set when an add or rename starts a query; onQueryUserRoomArea posts the 519 event only when
     * it is set, then clears it.
     */
    private boolean isRefresh = false;
    private boolean isFirst = true;

    private List<ObjArea> listArea = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_family_area_manage);
        loadView();
        // Registers for add results; other results such as the delete callback come through the
        // same registered instance.
        HttpCallbackHelp.getInstance().registHttpCallbackAddUserRoomArea(this);
    }

    @Override
    protected void initData() {
        String roomidText = getIntent().getStringExtra("roomid");
        try {
            // A missing or non-numeric extra shows a toast and returns before objRoom and adaptFam
            // are set.
            roomid = Long.parseLong(roomidText);
        } catch (Exception e) {
            showToastB(R.string.doingLoding);
            finish();
            return;
        }
        objRoom = SQLiteHelpers.getRoomOne(mContext, roomid);
        if (null == objRoom) {
            showToastB(R.string.lodingFail);
            finish();
            return;
        }
        listArea = SQLiteHelpers.getAreaForRoom(mContext, roomid);

        for (int i = 0; i < listArea.size(); i++) {
            // Counts the room's devices in each area from the local database, giving each row its
            // device number.
            List<ObjDevice> listDev = SQLiteHelpers.getObjDevice(mContext, roomid, null, listArea.get(i).getAreaid());
            listArea.get(i).setNetDeviceNum(listDev.size());
        }
        adaptFam = new Adapter_BQA_FamilyAreaManage(listArea);
        rvFamList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvFamList.setAdapter(adaptFam);
        if (null == listArea || listArea.size() == 0) {
            llNoDeviceView.setVisibility(View.VISIBLE);
        } else {
            llNoDeviceView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(R.string.roomManage);
        tvNoDeviceHint2.setText(getString(R.string.noAreaHint2));
        tvNoDeviceHint2.setVisibility(View.VISIBLE);
        if (null == objRoom) {
            return;
        }
        // Heading text is "[room name]" followed by the list caption.
        tvFamHintMyRoom.setText("[" + objRoom.getRoomname() + "]" + getString(R.string.myRoomList));
    }

    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(view -> finish());
        if (null == adaptFam) {
            return;
        }
        adaptFam.setOnItemChildClickListener((adapter, view, postion) -> {
            switch (view.getId()) {
                case R.id.item_fam_content://修改区域
                    ConcurrentHashMap<String, String> map = new ConcurrentHashMap<String, String>();
                    map.put("from", "mondify");
                    map.put("roomid", roomid + "");
                    // Passes the area id as text; the rename screen's answer is expected as
                    // resultCode 11124 under request 11092.
                    map.put("areaid", listArea.get(postion).getAreaid() + "");
                    selectItem = postion;
                    goToActivity(FamilyAreaMondify.class, map, 11092);
                    break;
                case R.id.item_fam_delet:// 删除区域
                    // Area id 0 is the default area that onQueryUserRoomArea always places first,
                    // and it is refused here with a notice.
                    if (listArea.get(postion).getAreaid() == 0) {
                        showNormalDialogOne(getString(R.string.hintRoomNoDelete), getString(R.string.iKnow));
                        return;
                    }
                    showNormalDialog(getString(R.string.deleteAreaHint), getString(R.string.Sure), view1 -> {
                        dismissNormalDialog();
                        showDoingDialog(getString(R.string.doingDelete));
                        // Saved before the request so the delete callback knows which row to
                        // remove.
                        selectItem = postion;
                        HttpCallbackHelp.getInstance().registHttpCallbackAddUserRoomArea(this);
                        MiLinkSuperApi.requestDeleteUserRoomArea(listArea.get(selectItem).getAreaid());
                    });
                    break;
            }
        });
        tvFamAdd.setOnClickListener(view -> {
            // Four '&'-separated parts: title, button text, hint, and "1113", which matches the
            // resultCode checked in onActivityResult for request 11131.
            String text = getString(R.string.addArea1) + "&" + getString(R.string.complete) + "&" + getString(R.string.pleaseInputRoomName)
                    + "&1113";
            goToActivity(InputActivityAreaName.class, "data", text, 11131);
        });
    }

    /**
     * 目前只有添加和修改区域名字级界面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == 11092) {
            // A rename result re-queries the server and sets isRefresh so the refreshed list also
            // posts the 519 event.
            if (resultCode == 11124) {//修改结果
                requestQueryUserRoomArea("onActivityResult");
                isRefresh = true;
                isFirst = true;
            }
        } else if (requestCode == 11131) {
            if (resultCode == 1113) {
                if (null != intent) {
                    showDoingDialog(getString(R.string.doingCreate));
                    String areaName = intent.getStringExtra("data");
                    List<RoomAreaEntity> list = new ArrayList<RoomAreaEntity>();
                    String index = intent.getStringExtra("index");
                    // An empty or missing index defaults to "9".
                    if (StringUtils.isNoString(index)) {
                        index = "9";
                    }
                    // The new area is sent with id 0 and empty image fields; only the name and
                    // index come from the input screen.
                    list.add(new RoomAreaEntity(0L, "", areaName, "", index));
                    LogUtils.d(TAG + "请求--获取房间数据", "roomid=" + roomid + "  list=" + list);
                    // Registers again just before the request, so the add result reaches this
                    // instance.
                    HttpCallbackHelp.getInstance().registHttpCallbackAddUserRoomArea(this);
                    MiLinkSuperApi.requestAddUserRoomArea(roomid, list);
                    isFirst = true;
                }
            }
        }

    }

    @Override
    public void onAddUserRoomArea(int code) {
        LogUtils.d(TAG + "回调--添加区域返回", "arg1--" + code);
        // 0 means success and leads to a re-query; any other code closes the progress dialog and
        // shows the error for that code.
        if (code == 0) {
            requestQueryUserRoomArea("onAddUserRoomArea");
            isRefresh = true;
        } else {
            dismissDoingDialog();
            getErrorMessage(code);
        }
    }

    @Override
    public void onDeleteUserRoomArea(int code) {
        dismissDoingDialog();
        LogUtils.d(TAG + "回调--删除区域", "arg1--" + code);
        if (code == 0) {
            // The row is removed from SQLite, listArea and the adapter only after the server
            // confirms; a failed delete leaves all three as they were.
            SQLiteHelpers.deleteArea(mContext, listArea.get(selectItem).getAreaid());
            listArea.remove(selectItem);
            adaptFam.setNewData(listArea);
            if (null == listArea || listArea.size() == 0) {
                llNoDeviceView.setVisibility(View.VISIBLE);
            } else {
                llNoDeviceView.setVisibility(View.GONE);
            }
            // Tells other listeners the room's areas changed.
            EventBus.getDefault().post(new EventMessage("房屋下的区域删除", 519));
        } else {
            getErrorMessage(code);
        }
    }

    @Override
    public void onQueryUserRoomArea(int code, List<RoomAreaEntity> areas) {
        dismissDoingDialog();
        LogUtils.d(TAG + "回调--区域数据", "arg1--" + code + "--arg2=" + areas);
        if (code == 0) {
            if (null != areas) {
                // The default area (id 0) is put at the top of the server list: a reply [A, B]
                // becomes [default, A, B].
                RoomAreaEntity areaDefault = new RoomAreaEntity(0L, "", getString(R.string.areaDefault), "", "");
                areas.add(0, areaDefault);
                // listArea is rebuilt from scratch, and each area is written to SQLite with its
                // local device count, so the cache follows the server list.
                listArea.clear();
                for (int i = 0; i < areas.size(); i++) {
                    RoomAreaEntity areaBean = areas.get(i);
                    List<ObjDevice> listDev = SQLiteHelpers.getObjDevice(mContext, roomid, null, areaBean.getId());
                    // Each area stores the room name, the current user name and its device count.
                    ObjArea areaDaoBean = new ObjArea(areaBean.getId(), areaBean.getImg_url(), areaBean.getArea_name(), areaBean.getArea_index(), areaBean.getImg_index(), "", roomid, objRoom.getRoomname(), UserCache.getUserName(), listDev.size());
                    SQLiteHelpers.insertOrUpdateArea(mContext, areaDaoBean);
                    listArea.add(areaDaoBean);


                    LogUtils.d(TAG + "回调--区域数据", "getImg_url--" + listDev.size() + "id===" + areaBean.getId());
                }
                adaptFam.setNewData(listArea);
                if (null == listArea || listArea.size() == 0) {
                    llNoDeviceView.setVisibility(View.VISIBLE);
                } else {
                    llNoDeviceView.setVisibility(View.GONE);
                }
                // The event is posted once per add or rename; the flag is cleared right after
                // posting.
                if (isRefresh) {
                    EventBus.getDefault().post(new EventMessage("房屋下区域添加/修改", 519));
                    isRefresh = false;
                }
            }
        } else {
            getErrorMessage(code);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirst) {
            requestQueryUserRoomArea("onResume");
        }
        isFirst = false;
    }

    private void requestQueryUserRoomArea(String from) {
        LogUtils.d(TAG + "请求--获取房间区域", "roomid--" + roomid + "  from=" + from);
        // The query callback is registered before every request, so the result reaches this
        // instance.
        HttpCallbackHelp.getInstance().registHttpCallbackQueryUserRoomArea(this);
        MiLinkSuperApi.requestQueryUserRoomArea(roomid);
    }
}
