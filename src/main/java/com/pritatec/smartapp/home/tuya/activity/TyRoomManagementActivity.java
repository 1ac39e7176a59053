/*
 * Lists the rooms of one Tuya home and lets the user open, delete or create rooms. initData
 * resolves the home from the "homeId" extra and builds listRoom, one string map per room, which
 * backs TyRoomManageAdapter. Deleting calls FamilyManager.removeRoom; on success a
 * TyRoomChangeEvent is posted, and onTyRoomChange refetches the home from ThingHomeSdk and
 * rebuilds the list. initOnClick uses the adapter that initRoomData creates, so it must run after
 * initData.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritatec.smartapp.home.tuya.adapter.TyRoomManageAdapter;
import com.pritatec.smartapp.home.tuya.event.TyRoomChangeEvent;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TyRoomManagementActivity extends BaseActivity {

    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.tv_room_manage_hint)
    TextView tvRoomManageHint;
    @BindView(R.id.recy_room_manage)
    RecyclerView recyRoomManage;
    @BindView(R.id.iv_noDevice_img)
    ImageView ivNoDeviceImg;
    @BindView(R.id.tv_noDevice_hint)
    TextView tvNoDeviceHint;
    @BindView(R.id.tv_noDevice_hint2)
    TextView tvNoDeviceHint2;
    @BindView(R.id.ll_noDevice_view)
    LinearLayout llNoDeviceView;
    @BindView(R.id.tv_create_room)
    TextView tvCreateRoom;
    @BindView(R.id.consr_content)
    ConstraintLayout consrContent;

    /**
     * Defaults to -1 when the extra is missing. It is passed on to the add, setting and remove
     * calls.
     */
    private Long homeId;
    private HomeBean homeBean;
    // 房间设备列表
    ArrayList<HashMap<String, String>> listRoom = new ArrayList<>();
    private TyRoomManageAdapter tyRoomManageAdapter;
    /**
     * Suffix added to each room's count, loaded in initData before initRoomData runs.
     */
    private String deviceNumHint = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_ty_room_management);
        loadView();
        initWindowBar();
    }

    @Override
    protected void initData() {
        homeId = getIntent().getLongExtra("homeId", -1);
        homeBean = FamilyManager.getInstance().getHomeBean(homeId);
        deviceNumHint = getString(R.string.a_device);

        initRoomData();
    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(getString(R.string.areaManage));
        tvNoDeviceHint2.setText(getString(R.string.noAreaHint2));
        tvNoDeviceHint2.setVisibility(View.VISIBLE);
        // Dereferences homeBean directly, so it relies on getHomeBean having found the home for
        // homeId.
        tvRoomManageHint.setText("[" + homeBean.getName() + "]" + getString(R.string.myRoomList));
    }

    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(v -> finish());
        tvCreateRoom.setOnClickListener(v -> {
            // Role 0 cannot create rooms; only a toast is shown.
            if (homeBean.getRole() == 0) {
                ToastUtils.showHintInBottomShot(mContext, getString(R.string.it_must_be_a_family_manager));
                return;
            }
            Intent intent = new Intent(mActivity, TyAddRoomActivity.class);
            intent.putExtra("homeId", homeId);
            startActivity(intent);
        });

        tyRoomManageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item_mana_delet: {
                    String roomIdString = listRoom.get(position).get("roomId");
                    // A missing or empty id becomes -1. A non-numeric id would throw
                    // NumberFormatException.
                    long roomId = !TextUtils.isEmpty(roomIdString) ? Long.parseLong(roomIdString) : -1;
                    showNormalDialog(getString(R.string.delete_room_hint),
                            getString(R.string.Sure), v -> {
                                dismissNormalDialog();
                                showDoingDialog(getString(R.string.doingDelete));
                                // The dialog shown here is dismissed in iResultCallback on both
                                // success and error.
                                FamilyManager.getInstance().removeRoom(homeId, roomId, iResultCallback);
                            });
                    break;
                }
                case R.id.item_mana_content: {
                    // 跳转到编辑房间
                    String roomIdString = listRoom.get(position).get("roomId");
                    long roomId = !TextUtils.isEmpty(roomIdString) ? Long.parseLong(roomIdString) : -1;
                    Intent intent = new Intent(mContext, TyRoomSettingActivity.class);
                    intent.putExtra("homeId", homeId);
                    intent.putExtra("roomId", roomId);
                    startActivity(intent);
                    break;
                }
                default: {
                    break;
                }
            }
        });
    }

    IResultCallback iResultCallback = new IResultCallback() {
        @Override
        public void onError(String code, String error) {
            LogUtils.d("删除房间失败--->code={}, error={}", code, error);
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.deleFail) + " " + error);
            dismissDoingDialog();
        }

        @Override
        public void onSuccess() {
            // The list is not changed here. The posted event is expected to reach onTyRoomChange,
            // which reloads the rooms from the SDK.
            EventBus.getDefault().post(new TyRoomChangeEvent(false, true, false, -1L));
            dismissDoingDialog();
        }
    };

    /**
     * 初始化房间数据
     */
    private void initRoomData() {
        // The same list instance is reused and refilled, so the adapter created on the first call
        // keeps pointing at it.
        listRoom.clear();
        List<RoomBean> list = homeBean.getRooms();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                HashMap<String, String> roomMap = new HashMap<>();
                roomMap.put("roomName", list.get(i).getName());
                roomMap.put("roomId", String.valueOf(list.get(i).getRoomId()));
                // Every row carries the home's admin flag as "1" for admin and "2" otherwise; it
                // is not per room.
                roomMap.put("admin", homeBean.isAdmin() ? "1" : "2");
                // The count adds devices and groups, with null lists counting as 0. For example, 3
                // devices and 1 group give "4" followed by deviceNumHint.
                roomMap.put("deviceNum", (list.get(i).getDeviceList() == null ? 0 : list.get(i).getDeviceList().size()) +
                        (list.get(i).getGroupList() == null ? 0 : list.get(i).getGroupList().size()) + deviceNumHint);

                listRoom.add(roomMap);
            }
        }
        // The adapter and layout manager are created only on the first call; later calls hand the
        // refilled list to setNewData.
        if (tyRoomManageAdapter == null) {
            tyRoomManageAdapter = new TyRoomManageAdapter(listRoom);
            recyRoomManage.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            recyRoomManage.setAdapter(tyRoomManageAdapter);
        } else {
            tyRoomManageAdapter.setNewData(listRoom);
        }
        // An empty home shows the no-room view on the window background color and hides the list
        // and its header.
        if (listRoom != null && listRoom.size() > 0) {
            llNoDeviceView.setVisibility(View.GONE);
            recyRoomManage.setVisibility(View.VISIBLE);
            tvRoomManageHint.setVisibility(View.VISIBLE);
            consrContent.setBackgroundColor(AppHolder.getColor(R.color.white));
        } else {
            consrContent.setBackgroundColor(AppHolder.getColor(R.color.windowBackground));
            llNoDeviceView.setVisibility(View.VISIBLE);
            recyRoomManage.setVisibility(View.GONE);
            tvRoomManageHint.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTyRoomChange(TyRoomChangeEvent event) {
        // Reloads the home from the SDK rather than FamilyManager, for any room event, then
        // rebuilds the rows.
        homeBean = ThingHomeSdk.newHomeInstance(homeId).getHomeBean();
        initRoomData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The list is set to null after clearing. An event or click arriving after this would hit
        // a null list.
        if (listRoom != null) {
            listRoom.clear();
            listRoom = null;
        }
    }
}
