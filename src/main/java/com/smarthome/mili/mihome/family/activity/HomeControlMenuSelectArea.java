/*
 * Shows the areas of one room as a list, lets the user pick one or create a new one, and returns
 * the pick to the calling screen. initData reads the room id from the intent and fills the list
 * from the local database, and picking a row ends the screen with that area's id and name. Adding
 * goes through a name-input screen: onActivityResult sends the add request, onAddUserRoomArea
 * answers by querying all areas again, and onQueryUserRoomArea rebuilds listArea, stores each area
 * locally and refreshes the adapter. The isRefresh flag links these callbacks so that only a query
 * following a successful add posts the change event.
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
import com.smarthome.mili.mihome.family.adapte.Adapter_BQA_AreaSelect;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjArea;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.family.db.entity.ObjRoom;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择区域列表
 */
public class HomeControlMenuSelectArea extends BaseActivity implements HttpCallbackHelp.HttpCallbackQueryUserRoomArea, HttpCallbackHelp.HttpCallbackAddUserRoomArea {

    /**
     * Request code for the area-name input screen; its reply is acted on only when it comes back
     * with resultC_UPDATE, which is also sent to that screen inside its data string.
     */
    static final int requestC_UPDATE = 11131;
    static final int resultC_UPDATE = 1113;

    @BindView(R.id.rv_fam_list)
    RecyclerView rvFamList;
    @BindView(R.id.tv_fam_add)
    TextView tvFamAdd;
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_stytle_normal)
    RelativeLayout titleStytleNormal;
    @BindView(R.id.iv_noDevice_img)
    ImageView ivNoDeviceImg;
    @BindView(R.id.tv_noDevice_hint)
    TextView tvNoDeviceHint;
    @BindView(R.id.tv_noDevice_hint2)
    TextView tvNoDeviceHint2;
    @BindView(R.id.ll_noDevice_view)
    LinearLayout llNoDeviceView;
    @BindView(R.id.tv_fam_hintMyRoom)
    TextView tvFamHintMyRoom;

    private Adapter_BQA_AreaSelect adaptFam = null;
    /**
     * Parsed from the "roomid" extra; stays 0 when parsing fails.
     */
    private long roomid = 0;
    private ObjRoom objRoom = null;
    /**
     * Set only after a successful add, so the next query result posts one EventBus message, and
     * then cleared.
     */
    private boolean isRefresh = false;
    /**
     * Shared with the adapter after initData; item clicks index into it, so it must match what the
     * adapter shows.
     */
    private List<ObjArea> listArea = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_family_area_manage);
        loadView();
        // Registers this screen for the query and add callbacks, which is how server replies reach
        // onQueryUserRoomArea and onAddUserRoomArea.
        HttpCallbackHelp.getInstance().registHttpCallbackQueryUserRoomArea(this);
        HttpCallbackHelp.getInstance().registHttpCallbackAddUserRoomArea(this);

    }

    @Override
    protected void initData() {
        String roomidExtra = getIntent().getStringExtra("roomid");
        // A missing or non-numeric extra makes parseLong throw; the screen then shows a toast and
        // returns without loading areas or building the adapter.
        try {
            roomid = Long.parseLong(roomidExtra);
        } catch (Exception e) {
            showToastB(R.string.doingLoding);
            return;
        }
        objRoom = SQLiteHelpers.getRoomOne(mContext, roomid);
        listArea = SQLiteHelpers.getAreaForRoom(mContext, roomid);
        adaptFam = new Adapter_BQA_AreaSelect(listArea);
        rvFamList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvFamList.setAdapter(adaptFam);
        // The empty-state view shows only when the room has no stored areas.
        if (listArea == null || listArea.size() == 0) {
            llNoDeviceView.setVisibility(View.VISIBLE);
        } else {
            llNoDeviceView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(R.string.selectArea);
        tvNoDeviceHint2.setText(getString(R.string.noAreaHint2));
        tvNoDeviceHint2.setVisibility(View.VISIBLE);
        tvFamHintMyRoom.setVisibility(View.GONE);

    }

    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(view -> finish());
        if (adaptFam == null) {
            return;
        }

        adaptFam.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item_areaSelect_content:
                    Intent intent = new Intent();
                    // The id is sent as a string, so area 7 becomes "7".
                    intent.putExtra("id", "" + listArea.get(position).getAreaid());
                    intent.putExtra("name", listArea.get(position).getAreaname());
                    setResult(12192, intent);
                    finish();
                    break;
            }
        });
        tvFamAdd.setOnClickListener(view -> {
            // The input screen gets one "&"-joined string: title, button text, hint, and the
            // result code 1113 that onActivityResult later checks for.
            goToActivity(InputActivityAreaName.class, "data",
                    getString(R.string.addArea1) + "&" + getString(R.string.complete) + "&" + getString(R.string.pleaseInputRoomName) + "&" + resultC_UPDATE,
                    requestC_UPDATE);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestC_UPDATE && resultCode == resultC_UPDATE) {
            if (data != null) {
                String name = data.getStringExtra("data");
                String index = data.getStringExtra("index");
                // A blank or missing index falls back to "9".
                if (StringUtils.isNoString(index)) {
                    index = "9";
                }
                List<RoomAreaEntity> list = new ArrayList<>();
                // The new area is sent with id 0 and empty image fields; the list is later filled
                // from the server's query reply, not from this object.
                list.add(new RoomAreaEntity(0L, "", name, "", index));
                MiLinkSuperApi.requestAddUserRoomArea(roomid, list);
                // The progress dialog stays open until onAddUserRoomArea reports a failure or the
                // follow-up query returns.
                showDoingDialog(getString(R.string.doingCreate));
            }
        }
    }

    @Override
    public void onQueryUserRoomArea(int code, List<RoomAreaEntity> areas) {
        LogUtils.d(TAG + "回调--添加区域返回", "arg1--" + code);
        LogUtils.d(TAG + "回调--区域数据", "arg1--" + code + "--arg2=" + areas);
        dismissDoingDialog();
        if (code == 0) {
            // A null or empty reply leaves the current list untouched, with only the dialog
            // dismissed.
            if (areas == null || areas.size() <= 0) {
                return;
            }
            // A default entry with id 0 is put first, so a reply of three areas becomes four rows.
            areas.add(0, new RoomAreaEntity(0L, "", getString(R.string.areaDefault), "", ""));
            listArea.clear();
            for (int i = 0; i < areas.size(); i++) {
                RoomAreaEntity entity = areas.get(i);
                // Each area's device count comes from the local endpoints stored for this room and
                // area id, and the area is saved back locally before it is listed.
                List<ObjEndpoint> listE = SQLiteHelpers.getEndpointListForRoomIdAndAreaId(mContext, roomid, entity.getId());
                ObjArea obj = new ObjArea(entity.getId(), entity.getImg_url(), entity.getArea_name(),
                        entity.getArea_index(), entity.getImg_index(), "", Long.valueOf(roomid), objRoom.getRoomname(), UserCache.getUserName(), listE.size());
                SQLiteHelpers.insertOrUpdateArea(mContext, obj);
                listArea.add(obj);
                LogUtils.d(TAG + "回调--区域数据", "getImg_url--" + entity.getImg_url());
            }
            adaptFam.setNewData(listArea);
            if (listArea == null || listArea.size() == 0) {
                llNoDeviceView.setVisibility(View.VISIBLE);
            } else {
                llNoDeviceView.setVisibility(View.GONE);
            }
            // Only a query triggered by a successful add gets here with isRefresh true, so other
            // screens are told about the new area once.
            if (isRefresh) {
                EventBus.getDefault().post(new EventMessage("房屋添加区域", 519));
                isRefresh = false;
            }

        } else {
            getErrorMessage(code);
        }
    }

    @Override
    public void onAddUserRoomArea(int code) {
        if (code == 0) {
            //添加成功，再调一次区域
            isRefresh = true;
            // On success the whole area list is fetched again rather than the new area being added
            // locally; isRefresh marks that query.
            MiLinkSuperApi.requestQueryUserRoomArea(roomid);
        } else {
            dismissDoingDialog();
            getErrorMessage(code);
        }
    }

    @Override
    public void onDeleteUserRoomArea(int arg1) {
    }

}
