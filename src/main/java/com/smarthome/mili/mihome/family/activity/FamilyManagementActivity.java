/*
 * Shows the user's houses as a list built from the local database, with an area count and a device
 * count per row, and lets the user create or delete a house. Creation goes through a text-input
 * screen whose result starts a server request; deletion is confirmed in a dialog and offered only
 * when the house has no devices. Server results come back through HttpCallbackHelp callbacks,
 * which update the local database and post event 519; the event handler then reloads the list and
 * closes the progress dialog. roomName and deleteRoomId carry the pending request's data from the
 * click to its callback.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.RoomInfoEntity;
import com.pritatec.milink.https.entity.RoomMemberEntity;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.Adapter_BQA_FamilyManage;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjArea;
import com.smarthome.mili.mihome.family.db.entity.ObjRoom;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.db.SaveDataUtils;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房屋管理界面
 */

public class FamilyManagementActivity extends BaseActivity
        implements HttpCallbackHelp.HttpCallbackAddUserRoom, HttpCallbackHelp.HttpCallbackRoomMember
        ,HttpCallbackHelp.HttpCallbackQueryUserRoom
{

    /**
     * Filled from the content layout by the matching binding class and set back to null when that
     * binding is unbound.
     */
    @BindView(R.id.rv_family_mangent_list)
    RecyclerView rvFamilyMangentList;
    @BindView(R.id.tv_family_mangent_create)
    TextView tvFamilyMangentCreate;

    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_stytle_normal)
    RelativeLayout titleStytleNormal;

    /**
     * The empty-state block, shown in place of the list when the user has no houses.
     */
    @BindView(R.id.iv_noDevice_img)
    ImageView ivNoDeviceImg;
    @BindView(R.id.tv_noDevice_hint)
    TextView tvNoDeviceHint;
    @BindView(R.id.ll_noDevice_view)
    LinearLayout llNoDeviceView;
    @BindView(R.id.tv_noDevice_hint2)
    TextView tvNoDeviceHint2;
    /**
     * Shown only while the list holds at least one house.
     */
    @BindView(R.id.tv_family_mangent_hint)
    TextView tvFamilyMangentHint;

    /**
     * One map per house with the string keys name, areaNum, deviceNum and roomid; click handling
     * reads rows from it by adapter position, so it must stay in the same order as the rows shown.
     */
    ArrayList<HashMap<String, String>> listRoom = new ArrayList<>();

    private Adapter_BQA_FamilyManage adapter = null;

    /**
     * Read again in onAddUserRoom to build the local record, so it must still hold the name of the
     * create request that is in progress.
     */
    private String roomName = "";           //创建房屋时的房屋名字
    private String userNickName = "";       //用户名字
    private String userPhone = "";          //用户电话

    private String areaNumUnit = "";              //区域个数单位
    private String deviceNumUnit = "";              //设备个数单位
    /**
     * Zero here means the room id could not be parsed; onDelUserRoom then shows an error and
     * removes nothing locally.
     */
    private long deleteRoomId = 0;          //要删除的房间id，在Adater进行点击删除时进行记录


    /**
     * Stays -1 until a row's child view is clicked; only logged afterwards.
     */
    private int selectItem = -1;//记录选中的item

    /**
     * Registers this screen for the add-room, room-query and room-member results before any
     * request can be sent from it.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_family_mangement);
        loadView();

        HttpCallbackHelp.getInstance().registHttpCallbackAddUserRoom(this);
        HttpCallbackHelp.getInstance().registHttpCallbackQueryUserRoom(this);

        HttpCallbackHelp.getInstance().registHttpCallbackRoomMember(this);

    }

    @Override
    protected void initData() {
        // The unit strings must be loaded before intRoomData, which appends them to every row's
        // counts.
        areaNumUnit = getString(R.string.hintAreaNum);
        deviceNumUnit = getString(R.string.hintDeviceNum);

        // The cached nickname and phone go with a create request and are stored as owner fields on
        // the new local room.
        userNickName = UserCache.getUserNickName();
        userPhone = UserCache.getUserName();
        intRoomData();
    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(R.string.familyManage);
        tvNoDeviceHint2.setText(R.string.nowNoRoom1);
        tvNoDeviceHint2.setVisibility(View.VISIBLE);
        llNoDeviceView.setBackgroundColor(AppHolder.getColor(R.color.white));

    }

    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the input screen with one &-joined string: title, right-button text, hint, and the
        // result code 1107 that onActivityResult expects back.
        tvFamilyMangentCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进行房间创建
                // 添加家庭  data格式 title&rigth&hint&请求码
                String data = getString(R.string.creatFamily)
                        + "&" + getString(R.string.complete)
                        + "&" + getString(R.string.inputFamilyName)
                        + "&" + 1107;
                // Request code 11071 sends the answer to the matching case in onActivityResult.
                goToActivity(InputActivity.class, "data", data, 11071);

            }
        });

        // The adapter must already exist here; it is only created inside intRoomData.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selectItem = position;
                switch (view.getId()) {
                    case R.id.item_mana_content:
                        goToActivity(FamilyManagementDetial.class, "roomid", listRoom.get(selectItem).get("roomid"));
                        break;
                    case R.id.item_mana_delet:
                        // The stored text is the count followed by deviceNumUnit, and the last three
                        // characters are cut off as the unit, so "5" plus a three-character unit
                        // leaves "5"; text that does not parse counts as zero devices.
                        String deviceNum=listRoom.get(selectItem).get("deviceNum");
                        int countEnd=deviceNum.length()-3;
                        String countText=deviceNum.substring(0,countEnd);
                        final String roomid=listRoom.get(selectItem).get("roomid");
                        int deivces=0;
                        try
                        {
                            deivces=Integer.parseInt(countText);
                        }catch (Exception e)
                        {
                            deivces=0;
                        }
                        // A house that still holds devices is not deleted; the user only sees a
                        // one-button notice.
                        if(deivces>0)
                        {
                            DialogUtils.showNormalDialogOne(mContext,getString(R.string.hintDeleteRoomHaveDevice),getString(R.string.Sure));
                        }else {
                            // The server is asked first; the local database changes only when
                            // onDelUserRoom reports success.
                            showNormalDialog(getString(R.string.hintDeleteRoom),getString(R.string.Sure), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dismissNormalDialog();
                                    showDoingDialog(getString(R.string.doingDelete));
                                    try {
                                        // Kept in a field because the result arrives later in
                                        // onDelUserRoom, which needs to know which room to remove.
                                        deleteRoomId = Long.parseLong(roomid);
                                    } catch (Exception e) {
                                        deleteRoomId = 0;
                                    }
                                    HttpCallbackHelp.getInstance().registHttpCallbackQueryUserRoom(FamilyManagementActivity.this);
                                    MiLinkSuperApi.requestDelUserRoom(deleteRoomId);
                                }
                            });
                        }



                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 初始化数据
     */
    private void intRoomData() {
        // Rebuilds every row on each call, running the area and device queries once per house, so
        // the work grows with the number of houses.
        listRoom.clear();
        List<ObjRoom> roomList = SQLiteHelpers.getRoomAllForUser(mContext);

        for (int i = 0; i < roomList.size(); i++) {
            HashMap<String, String> map = new HashMap<>();
            ObjRoom room = roomList.get(i);
            long roomid = room.getRoomid();
            int areaNum = SQLiteHelpers.getAreaForRoom(mContext,roomid).size();
            int deviceNum = SQLiteHelpers.getObjDevice(mContext, roomid,null, -1L).size();
            map.put("name", room.getRoomname());
            String str = "";
            // One area per house is treated as the default and not counted: three areas show as 2
            // followed by areaNumUnit, while zero or one area show the default-area text.
            if (areaNum > 1) {
                areaNum = areaNum - 1;
                str = areaNum + areaNumUnit;
            } else {
                str = getString(R.string.areaDefault);
            }
            map.put("areaNum", str);
            map.put("deviceNum", deviceNum + deviceNumUnit);
            // Stored as text so the row map has a single value type; it is parsed back with
            // Long.parseLong when the house is deleted.
            map.put("roomid", room.getRoomid() + "");
            listRoom.add(map);
        }
        // The first call sets up the layout manager and the adapter; later calls only hand the
        // rebuilt list to the existing adapter.
        if (adapter == null) {
            adapter = new Adapter_BQA_FamilyManage(listRoom);
            rvFamilyMangentList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            rvFamilyMangentList.setAdapter(adapter);
        } else {
            adapter.setNewData(listRoom);
        }
        if (listRoom == null || listRoom.size() == 0) {
            llNoDeviceView.setVisibility(View.VISIBLE);
            tvFamilyMangentHint.setVisibility(View.GONE);
        } else {
            llNoDeviceView.setVisibility(View.GONE);
            tvFamilyMangentHint.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 设置界面返回的数据
     *
     * @param requestCode 是标识
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 11071:
                // A create request starts only for the input screen's 1107 result with a non-null
                // intent; any other result is ignored.
                if (resultCode == 1107) {
                    if (data != null) {
                        roomName = data.getStringExtra("data");
                        showDoingDialog(getString(R.string.doingCreate));
                        // The progress dialog stays up until event 519 or an error callback closes
                        // it.
                        HttpCallbackHelp.getInstance().registHttpCallbackAddUserRoom(this);
                        MiLinkSuperApi.requestAddUserRoom(roomName, "", "", userNickName, userPhone);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        LogUtils.d(TAG + "--通知--", "event.getCode() =" + event.getCode());
        // Code 519 is posted after a local create or delete, so reloading here keeps the list in
        // step with the database.
        switch (event.getCode()) {
            case 519:   //房间数据有更改
                intRoomData();
                dismissDoingDialog();
                break;
        }

    }

    @Override
    public void onAddUserRoom(int code, long roomId) {
        LogUtils.d(TAG+"回调",code+"--"+roomId);
        // On code 0 the new server room id is saved locally together with a default area for that
        // room, and event 519 then refreshes the list and closes the dialog; any other code closes
        // the dialog and shows the matching error.
        if (code == 0) {
            // roomName is the name that onActivityResult sent with this request.
            ObjRoom room=new ObjRoom(roomId,roomName,"","",
                    userNickName,
                    userPhone,"","",0,userPhone);
            SQLiteHelpers.insertOrUpdateRoom(mContext,room);
            ObjArea area= SaveDataUtils.createObjAreaDefaul(mContext,UserCache.getUserName(),room);
            SQLiteHelpers.insertOrUpdateArea(mContext,area);

            //调用更新房屋、房屋调换
            EventBus.getDefault().post(new EventMessage("房屋新建", 519));
        }else {
            dismissDoingDialog();
            getErrorMessage(code);
        }
    }

    @Override
    public void onAddUserRoomMember(int code) {

    }

    @Override
    public void onQueryUserRoomMember(int code, List<RoomMemberEntity> cards) {

    }

    @Override
    public void onDelUserRoom(int code) {
        LogUtils.d(TAG+"回调--删除房屋回调","arg1--"+code+"   deleteRoomId="+deleteRoomId+"   selectItem="+selectItem);
        // Code 0 with a parsed id removes the room locally and posts event 519; code 1 shows a
        // toast, and any other code shows the matching error.
        switch (code)
        {
            case 0:
                    if(deleteRoomId==0)
                    {
                        // A zero id means the room id could not be parsed, so nothing local is
                        // removed.
                        getErrorMessage(code);
                    }else {
                        SQLiteHelpers.deleRoomForId(mContext,deleteRoomId);
                        // When the deleted room was the current one, the first remaining room
                        // becomes current, or -1L when none remain.
                        if(deleteRoomId== UserCache.getRoomId())
                        {
                            //调换房间ID
                            List<ObjRoom> rooms=SQLiteHelpers.getRoomAllForUser(mContext);
                            if(rooms!=null&&rooms.size()>0)
                            {
                                UserCache.setRoomId(rooms.get(0).getRoomid());
                            }else {
                                UserCache.setRoomId(-1L);
                            }
                        }
                        //调用更新房屋、房屋调换
                        EventBus.getDefault().post(new EventMessage(deleteRoomId, "房屋删除", 519));

                    }
                break;
            case 1:
                showToastB(getString(R.string.errorHint1));
                break;
            default:
                getErrorMessage(code);
        }
        // Runs for every outcome; on success event 519 closes the dialog a second time.
        dismissDoingDialog();
    }

    @Override
    public void onDeleteDeviceOwner(int code) {

    }

    @Override
    public void onQueryUserRoom(int code, List<RoomInfoEntity> roomInfo) {

    }
}
