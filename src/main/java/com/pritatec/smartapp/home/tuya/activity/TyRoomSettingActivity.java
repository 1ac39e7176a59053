/*
 * Lets a user edit one room of a smart-home family: rename it through InputActivity and choose
 * which of the home's devices and groups belong to it. initData turns the homeId and roomId extras
 * into a HomeBean and a RoomBean and builds the adapter. initViewData then fills the adapter with
 * one TyRoomDeviceBean for each home device or group, and flags the ones the room already holds.
 * Taps toggle that flag through onClickDeviceListener, and the save button sends every flagged
 * entry to FamilyManager.moveDevGroupListFromRoom, whose callback posts a TyRoomChangeEvent and
 * closes the screen. Users whose home role is 0 can neither rename nor save.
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

import com.pritatec.smartapp.home.tuya.adapter.TyRoomSettingAdapter;
import com.pritatec.smartapp.home.tuya.bean.TyRoomDeviceBean;
import com.pritatec.smartapp.home.tuya.event.TyRoomChangeEvent;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.InputActivity;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.DeviceAndGroupInRoomBean;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.interior.enums.BizParentTypeEnum;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the adapter's item listener, so row taps come back to onClickDeviceListener with the
 * tapped bean and its position.
 */
public class TyRoomSettingActivity extends BaseActivity implements TyRoomSettingAdapter.onItemClickListener {

  @BindView(R.id.title_normalHint)
  TextView titleNormalHint;
  @BindView(R.id.title_backBack)
  ImageView titleBackBack;
  @BindView(com.horcrux.svg.R.id.tv_room_name)
  TextView tvRoomName;
  @BindView(R.id.img_room_name)
  ImageView imgRoomName;
  @BindView(R.id.const_room_name)
  ConstraintLayout constRoomName;
  @BindView(R.id.tv_select_device_hint)
  TextView tvSelectDeviceHint;
  @BindView(R.id.iv_noDevice_img)
  ImageView ivNoDeviceImg;
  @BindView(R.id.tv_noDevice_hint)
  TextView tvNoDeviceHint;
  @BindView(R.id.tv_noDevice_hint2)
  TextView tvNoDeviceHint2;
  @BindView(R.id.ll_noDevice_view)
  LinearLayout llNoDeviceView;
  @BindView(R.id.recy_room_device)
  RecyclerView recyRoomDevice;
  @BindView(R.id.tv_save_room)
  TextView tvSaveRoom;


  private long homeId;
  private long roomId;
  private HomeBean homeBean;
  private RoomBean roomBean;

  private TyRoomSettingAdapter tyRoomSettingAdapter;
  /**
   * Backing rows for the list. The same list object is handed to the adapter at construction and
   * on every update, and toggles edit its entries in place.
   */
  private List<TyRoomDeviceBean> tyRoomDeviceBeanList = new ArrayList<>();


  /**
   * Read by modifyResultCallback, which shows this value as the room name once a rename succeeds.
   */
  private String modifyRoomName;


  @Override
  public void initView(Bundle savedInstanceState) {
    setTitleLayout(R.layout.title_back_title);
    setContentLayout(R.layout.activity_ty_room_setting);
    loadView();
    initWindowBar();
  }


  @Override
  protected void initData() {
    // Both ids fall back to -1 when the extra is absent, and the beans below are looked up with
    // whatever value results.
    homeId = getIntent().getLongExtra("homeId", -1);
    roomId = getIntent().getLongExtra("roomId", -1);
    homeBean = FamilyManager.getInstance().getHomeBean(homeId);
    roomBean = ThingHomeSdk.getDataInstance().getRoomBean(roomId);

    initAdapter();
  }



  @Override
  protected void initViewData() {
    titleNormalHint.setText(getString(R.string.modifyArea));
    tvNoDeviceHint.setText(getString(R.string.device_is_empty));
    // Role 0 hides the edit arrow and disables the name row, so such a user cannot open the rename
    // screen. The save button checks the same role on its own.
    if (homeBean.getRole() == 0) {
      imgRoomName.setVisibility(View.GONE);
      constRoomName.setEnabled(false);
    }
    tvRoomName.setText(roomBean.getName());
    // Depends on the adapter that initData created, because initDeviceData ends by calling update
    // on it.
    initDeviceData();
  }

  @Override
  protected void initOnClick() {
    titleBackBack.setOnClickListener(view -> finish());
    constRoomName.setOnClickListener(view -> {
      String strName = tvRoomName.getText().toString().trim();
      //【修改房间名称&保存&请输入房间名称&907&默认的name】
      String data = getString(R.string.sceneModifyName) + "&" + getString(R.string.ml_save) + "&" + getString(R.string.pleaseInputRoomName) + "&907&" + strName;

      Intent intent = new Intent(mContext, InputActivity.class);
      intent.putExtra("data", data);
      intent.putExtra("isTuya", true);
      intent.putExtra("homeId", homeId);
      intent.putExtra("roomId", roomId);
      intent.putExtra("modifyType", "room");
      // onActivityResult reads the returned name only when the request code is 908 and the result
      // code is 907, the same 907 that is embedded in the data string.
      startActivityForResult(intent, 908);
    });
    tvSaveRoom.setOnClickListener(view -> {
      // Repeats the role 0 rule here because the save button stays visible to these users.
      if (homeBean.getRole() == 0) {
        ToastUtils.showHintInBottomShot(mContext, getString(R.string.it_must_be_a_family_manager));
        return;
      }
      // Only rows whose room flag is set are collected. An empty selection still goes through and
      // sends an empty list.
      List<TyRoomDeviceBean> checkedDevice = tyRoomSettingAdapter.getCheckedDevice();
      List<DeviceAndGroupInRoomBean> deviceList = new ArrayList<>();
      for (int i = 0; i < checkedDevice.size(); i++) {
        DeviceAndGroupInRoomBean bean = new DeviceAndGroupInRoomBean();
        bean.setId(checkedDevice.get(i).getDevId());
        // initDeviceData gives devices type "1". Every other value, which is "2" for groups, maps
        // to GROUP.
        if ("1".equals(checkedDevice.get(i).getDevType())) {
          bean.setType(BizParentTypeEnum.DEVICE.type);
        } else {
          bean.setType(BizParentTypeEnum.GROUP.type);
        }
        deviceList.add(bean);
      }
      // The progress dialog stays up until moveDeviceCallback dismisses it on success or on error.
      showDoingDialog(getString(R.string.doingLoding));
      FamilyManager.getInstance().moveDevGroupListFromRoom(homeId, roomId, deviceList, moveDeviceCallback);
    });
  }

  private void initAdapter() {
    tyRoomSettingAdapter = new TyRoomSettingAdapter(mContext, this, tyRoomDeviceBeanList);
    recyRoomDevice.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    recyRoomDevice.setAdapter(tyRoomSettingAdapter);
  }

  /**
   * Builds one row for every home device, then one for every home group, each flagged when the
   * room's own list holds the same id. Example: a home with 3 devices and 1 group, whose room
   * holds 2 of those devices, gives 4 rows with 2 flagged.
   */
  private void initDeviceData() {
    List<DeviceBean> deviceList = homeBean.getDeviceList();
    List<GroupBean> groupList = homeBean.getGroupList();
    // The list and the save button show when the home has at least one device or group. Otherwise
    // the empty-state view shows and the hint reads 0.
    if ((deviceList != null && deviceList.size() > 0) || (groupList != null && groupList.size() > 0)) {
      recyRoomDevice.setVisibility(View.VISIBLE);
      tvSaveRoom.setVisibility(View.VISIBLE);
      llNoDeviceView.setVisibility(View.GONE);
      List<DeviceBean> roomDeviceList = roomBean.getDeviceList();
      List<GroupBean> roomGroupList = roomBean.getGroupList();
      if (deviceList != null) {
        for (int i = 0; i < deviceList.size(); i++) {
          TyRoomDeviceBean bean = new TyRoomDeviceBean();
          DeviceBean deviceBean = deviceList.get(i);
          bean.setDevId(deviceBean.getDevId());
          bean.setDevName(deviceBean.getName());
          bean.setDevType("1");
          bean.setRoomDevice(false);
          bean.setIconUrl(deviceBean.getIconUrl());
          // Linear search of the room list for each home device, so the cost grows with the
          // product of the two sizes.
          if (roomDeviceList != null && roomDeviceList.size() > 0) {
            for (int j = 0; j < roomDeviceList.size(); j++) {
              DeviceBean roomDevice = roomDeviceList.get(j);
              if (deviceBean.getDevId().equals(roomDevice.getDevId())) {
                bean.setRoomDevice(true);
                break;
              }
            }
          }
          tyRoomDeviceBeanList.add(bean);
        }
      }
      if (groupList != null) {
        for (int i = 0; i < groupList.size(); i++) {
          GroupBean groupBean = groupList.get(i);
          TyRoomDeviceBean bean = new TyRoomDeviceBean();
          // Group ids are numeric, so they are stored as strings to share the devId field with
          // devices. The save handler sends this string back as the id.
          bean.setDevId(String.valueOf(groupBean.getId()));
          bean.setDevName(groupBean.getName());
          bean.setDevType("2");
          bean.setRoomDevice(false);
          bean.setIconUrl(groupBean.getIconUrl());
          if (roomGroupList != null && roomGroupList.size() > 0) {
            for (int j = 0; j < roomGroupList.size(); j++) {
              GroupBean roomGroup = roomGroupList.get(j);
              if (groupBean.getId() == roomGroup.getId()) {
                bean.setRoomDevice(true);
                break;
              }
            }
          }
          tyRoomDeviceBeanList.add(bean);
        }
      }
      tyRoomSettingAdapter.update(tyRoomDeviceBeanList);
      // The first count comes from the room's own lists, not from the flagged rows. Example: a
      // room holding 2 devices and 1 group shows 3.
      int roomDeviceSize = roomDeviceList == null ? 0 : roomDeviceList.size();
      int roomGroupSize = roomGroupList == null ? 0 : roomGroupList.size();
      tvSelectDeviceHint.setText(String.format(getString(R.string.add_device_to_room), (roomDeviceSize + roomGroupSize)));
    } else {
      recyRoomDevice.setVisibility(View.GONE);
      tvSaveRoom.setVisibility(View.GONE);
      llNoDeviceView.setVisibility(View.VISIBLE);
      tvSelectDeviceHint.setText(String.format(getString(R.string.add_device_to_room), 0));
    }
  }

  @Override
  public void onClickDeviceListener(TyRoomDeviceBean devBean, int position) {
    // Flips the flag of the entry at position using the tapped bean's current value, then
    // refreshes the list and recounts the flagged rows. Example: with 2 rows checked, unchecking
    // one makes the hint show 1.
    tyRoomDeviceBeanList.get(position).setRoomDevice(!devBean.isRoomDevice());
    tyRoomSettingAdapter.update(tyRoomDeviceBeanList);
    tvSelectDeviceHint.setText(String.format(getString(R.string.add_device_to_room), tyRoomSettingAdapter.getCheckedDevice().size()));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    //修改房间名称
    if (resultCode == 907 && requestCode == 908) {
      // A null result is ignored. Only the displayed name changes here, and this method sends the
      // returned string nowhere else.
      if (data != null) {
        String strName = data.getStringExtra("data");
        tvRoomName.setText(strName);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onTyRoomChange(TyRoomChangeEvent event) {
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clears and drops the row list after the base-class teardown, so the field is null from here
    // on.
    if (tyRoomDeviceBeanList != null) {
      tyRoomDeviceBeanList.clear();
      tyRoomDeviceBeanList = null;
    }
  }

  /**
   * On success it shows modifyRoomName and posts a TyRoomChangeEvent that carries roomId. On error
   * it shows a toast with the message and logs the code.
   */
  IResultCallback modifyResultCallback = new IResultCallback() {
    @Override
    public void onError(String code, String error) {
      dismissDoingDialog();
      ToastUtils.showHintInBottomShot(mContext, getString(R.string.fail_updataName) + " " + error);
      LogUtils.d("修改房屋名称失败--->code={}, error={}", code, error);
    }

    @Override
    public void onSuccess() {
      tvRoomName.setText(modifyRoomName);
      EventBus.getDefault().post(new TyRoomChangeEvent(false, false, true, roomId));
      ToastUtils.showHintInBottomShot(mContext, getString(R.string.modify_dev_name_success));
      dismissDoingDialog();
    }
  };

  /**
   * Success posts TyRoomChangeEvent(true) so listeners can refresh, then closes the screen.
   * Failure keeps the screen open with the selection intact.
   */
  IResultCallback moveDeviceCallback = new IResultCallback() {
    @Override
    public void onError(String code, String error) {
      dismissDoingDialog();
      ToastUtils.showHintInBottomShot(mContext, getString(R.string.save_failed) + " " + error);
      LogUtils.d("保存设备到房间失败--->code={}, error={}", code, error);
    }

    @Override
    public void onSuccess() {
      EventBus.getDefault().post(new TyRoomChangeEvent(true));
      ToastUtils.showHintInBottomShot(mContext, getString(R.string.save_succeed));
      dismissDoingDialog();
      finish();
    }
  };

  /**
   * Treats both outcomes as a finished save: even on error it posts the change event and closes
   * the screen, and only logs the failure.
   */
  IThingHomeResultCallback iTuyaHomeResultCallback = new IThingHomeResultCallback() {

    @Override
    public void onSuccess(HomeBean homeBean) {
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
      LogUtils.d("保存设备到房屋成功,但是请求家庭详细数据失败--->errorCode={}, errorMsg={}", errorCode, errorMsg);
    }
  };
}
