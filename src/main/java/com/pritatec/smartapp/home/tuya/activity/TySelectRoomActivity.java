/*
 * Lets the user move one device or group into a room of the current home. Intent extras give the
 * home, the current room, the item id and whether it is a group, and the room list comes from
 * FamilyManager's current home, shown in a RecyclerView or in an empty-state view when there are
 * no rooms. Tapping a room name asks FamilyManager to move the item, then reloads the home detail,
 * posts a TyRoomChangeEvent and closes. A create-room button opens TyAddRoomActivity, and any
 * TyRoomChangeEvent delivered here reloads the list.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritatec.smartapp.home.tuya.adapter.TySelectRoomAdapter;
import com.pritatec.smartapp.home.tuya.event.TyRoomChangeEvent;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TySelectRoomActivity extends BaseActivity {

    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.recy_select_room)
    RecyclerView recySelectRoom;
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
    @BindView(R.id.const_content)
    ConstraintLayout constContent;

    private TySelectRoomAdapter tySelectRoomAdapter;
    /**
     * Rooms shown in the list, null until initRoomListData runs; the click handler indexes it by
     * adapter position, so it must hold the same data as the adapter.
     */
    private List<RoomBean> roomBeanList;
    /**
     * Room the item is in now, or -1 when the extra is absent; picking that same room makes no SDK
     * call.
     */
    private long roomId;
    /**
     * Home whose detail is reloaded after a move and which is handed on to room creation; -1 if
     * the extra is missing.
     */
    private long homeId = -1L;
    /**
     * Device id, or for a group a decimal group id that Long.parseLong turns into a long and that
     * throws NumberFormatException on non-numeric text.
     */
    private String devId;
    private boolean isGroup;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_ty_select_room);
        loadView();
        initWindowBar();
    }

    @Override
    protected void initData() {
        homeId = getIntent().getLongExtra("homeId", -1L);
        roomId = getIntent().getLongExtra("roomId", -1L);
        devId = getIntent().getStringExtra("devId");
        isGroup = getIntent().getBooleanExtra("isGroup", false);

    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(getString(R.string.selectArea));
        tvNoDeviceHint2.setText(getString(R.string.noAreaHint2));
        tvNoDeviceHint2.setVisibility(View.VISIBLE);
        // initAdapter has to run first, because initRoomListData calls setNewData on the adapter;
        // the adapter is built with the still-null list and gets its rows only through setNewData.
        initAdapter();
        initRoomListData();
    }

    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(v -> finish());
        tvCreateRoom.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, TyAddRoomActivity.class);
            intent.putExtra("homeId", homeId);
            startActivity(intent);
        });
        tySelectRoomAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_room_name) {
                // Choosing the current room just closes the screen.
                if (roomId == roomBeanList.get(position).getRoomId()) {
                    finish();
                    return;
                }
                // The dialog stays up until one of the callbacks below dismisses it.
                showDoingDialog(getString(R.string.doingLoding));
                if (!isGroup) {
                    FamilyManager.getInstance().addDeviceToRoom(roomBeanList.get(position).getRoomId(), devId, iResultCallback);
                } else {
                    // 添加分组至房间
                    FamilyManager.getInstance().addGroupToRoom(roomBeanList.get(position).getRoomId(), Long.parseLong(devId), iResultCallback);
                }
            }
        });
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        tySelectRoomAdapter = new TySelectRoomAdapter(roomBeanList);
        recySelectRoom.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recySelectRoom.setAdapter(tySelectRoomAdapter);
    }

    /**
     * 初始化房间数据
     */
    private void initRoomListData() {
        // Rooms come from the cached current home, not from the homeId extra.
        roomBeanList = FamilyManager.getInstance().getCurrentHome().getRooms();
        if (roomBeanList != null && roomBeanList.size() > 0) {
            llNoDeviceView.setVisibility(View.GONE);
            recySelectRoom.setVisibility(View.VISIBLE);
            constContent.setBackgroundColor(AppHolder.getColor(com.horcrux.svg.R.color.white));
            tySelectRoomAdapter.setNewData(roomBeanList);
        } else {
            llNoDeviceView.setVisibility(View.VISIBLE);
            recySelectRoom.setVisibility(View.GONE);
            constContent.setBackgroundColor(AppHolder.getColor(R.color.windowBackground));
        }
    }


    /**
     * On success a home detail fetch follows, so the dialog stays open until that returns; on
     * error the dialog closes, the error text is shown and the screen stays open for another
     * choice.
     */
    IResultCallback iResultCallback = new IResultCallback() {
        @Override
        public void onSuccess() {
            FamilyManager.getInstance().getHomeDetail(homeId, iTuyaHomeResultCallback);
        }

        @Override
        public void onError(String code, String error) {
            dismissDoingDialog();
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.add_failed) + "  " + error);
            LogUtils.d("将设备添加到房屋失败--->code={}, error={}", code, error);
        }
    };

    /**
     * Both outcomes post TyRoomChangeEvent(true) and close the screen, because the move itself
     * already worked; only the success path shows the saved toast.
     */
    IThingHomeResultCallback iTuyaHomeResultCallback = new IThingHomeResultCallback() {
        @Override
        public void onSuccess(HomeBean bean) {
            EventBus.getDefault().post(new TyRoomChangeEvent(true));
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.save_succeed));
            dismissDoingDialog();
            finish();
        }

        @Override
        public void onError(String errorCode, String errorMsg) {
            EventBus.getDefault().post(new TyRoomChangeEvent(true));
            dismissDoingDialog();
            finish();
            LogUtils.d("修改设备所属的房间位置失败--->errorCode={}, errorMsg={}", errorCode, errorMsg);
        }
    };


    /**
     * Runs on the main thread and rebuilds the list from the current home, so rooms that appear
     * there show up without reopening the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTyRoomChange(TyRoomChangeEvent event) {
        initRoomListData();
    }


}
