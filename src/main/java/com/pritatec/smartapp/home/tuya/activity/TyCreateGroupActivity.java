/*
 * Lets the user choose which devices belong to a device group, either creating a new group around
 * one device or editing an existing group. initData reads the device or group from the Thing SDK's
 * local data and asks DeviceManager for candidate devices. The result fills the adapter, and the
 * devices that come back checked are kept as the group's starting membership. On save, a new group
 * is named and created first, while an edit compares the checked set with the starting membership
 * to build lists of ids to add and delete. ZigBee and Wi-Fi groups use different SDK calls, and
 * the isAddSucceed and isDelSucceed flags, shared by the asynchronous callbacks, decide when the
 * screen can report success and close.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritatec.smartapp.home.tuya.adapter.TyCreateGroupAdapter;
import com.pritatec.smartapp.home.tuya.bean.TyGroupDeviceBean;
import com.pritatec.smartapp.home.tuya.event.TyDeviceChangeEvent;
import com.pritatec.smartapp.home.tuya.sdk.DeviceManager;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.MainActivityFamily;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.CloudZigbeeGroupCreateBean;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.bean.GroupDeviceBean;
import com.calverex.smart.sdk.bean.ZigbeeGroupCreateResultBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the adapter's click listener, so row taps come back to onClickDeviceListener. That
 * method changes the shared tyAllDeviceBeanList rather than state held inside the adapter.
 */
public class TyCreateGroupActivity extends BaseActivity implements TyCreateGroupAdapter.onItemClickListener {

    @BindView(R.id.title_back_img) ImageView titleBackImg;
    @BindView(R.id.title_text) TextView titleText;
    @BindView(R.id.title_right) TextView titleRight;
    @BindView(R.id.tv_create_group_hint) TextView tvCreateGroupHint;
    @BindView(R.id.recy_group_device) RecyclerView recyGroupDevice;
    @BindView(R.id.ll_noDevice_view) LinearLayout llNoDeviceView;
    private TyCreateGroupAdapter tyCreateGroupAdapter;
    /**
     * Starting membership: every device that came back checked, plus the device whose id came in
     * the intent. An edit save compares the checked set against this list, and iResultCallback
     * replaces it with the current checked set after a partial failure.
     */
    private List<TyGroupDeviceBean> tyGroupDeviceList = new ArrayList<>();
    /**
     * Every candidate device, in display order. Adapter positions index into it, and the failure
     * callbacks flip its entries' checked state to show the group's real membership.
     */
    private List<TyGroupDeviceBean> tyAllDeviceBeanList = new ArrayList<>();
    /**
     * Devices whose add or delete was reported as failed during the current save. It is cleared at
     * the start of each save and shown in the failure popup.
     */
    private List<TyGroupDeviceBean> tyAddOrDelFailedList = new ArrayList<>();
    /**
     * Ids to add in the current save. On create it holds the whole checked set; on edit it holds
     * only checked devices missing from tyGroupDeviceList. ZigBee add failures are matched against
     * it.
     */
    private List<String> tyAddDeviceIdList = new ArrayList<>();
    /**
     * Ids to remove in the current save, meaning starting members that are no longer checked.
     */
    private List<String> tyDelDeviceIdList = new ArrayList<>();

    private String devId;
    /**
     * A value of -1 selects create mode. After a group is created, this field holds the new
     * group's id, so the ZigBee add and any later save target that group.
     */
    private long groupId;
    private String productId;
    private String meshId;
    private String devName;
    /**
     * Chooses between the ZigBee and Wi-Fi SDK calls for loading, creating, adding and deleting.
     */
    private boolean hasZigBee;
    /**
     * Set once in initData. It decides whether a completed save returns to the main family screen
     * or sends a result back to the caller.
     */
    private boolean isCreatGroup;
    private DeviceBean deviceBean;
    private GroupBean groupBean;
    /**
     * Both flags must be true before a save counts as complete. A flag is set false while its
     * request is outstanding and set true by the callback that confirms it. Both start true, so a
     * side with no work never blocks completion.
     */
    private boolean isAddSucceed = true;
    private boolean isDelSucceed = true;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title_txt_white);
        setContentLayout(R.layout.activity_ty_create_group);
        loadView();
        initWindowBar();
    }

    @Override
    protected void initData() {
       // The adapter must exist before the load callback runs, because that callback calls upDate
       // on it.
       titleRight.setTextColor(AppHolder.getColor(R.color.context_color));
       initAdapter();
        devId = getIntent().getStringExtra("devId");
        String groupIdStr = getIntent().getStringExtra("groupId");
        if (groupIdStr != null) {
            groupId = Long.parseLong(groupIdStr);
        }
        // Create mode builds the group around the launching device, so product, mesh, name and
        // protocol come from that device's cached bean. If the bean is missing, these fields stay
        // null or false and the Wi-Fi path is used.
        if (groupId == -1) {
            isCreatGroup = true;
            deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
            if (null != deviceBean) {
                productId = deviceBean.getProductId();
                meshId = deviceBean.getMeshId();
                devName = deviceBean.getName();
                hasZigBee = deviceBean.getProductBean().hasZigBee();
            }
        } else {
            isCreatGroup = false;
            // Edit mode takes the same values from the cached group bean. Here the ZigBee case is
            // chosen by the group's type field rather than by a product capability.
            groupBean = ThingHomeSdk.getDataInstance().getGroupBean(groupId);
            if (null != groupBean) {
                productId = groupBean.getProductId();
                meshId = groupBean.getMeshId();
                devName = groupBean.getName();
                hasZigBee = groupBean.getType() == 2;
            }
        }
        showDoingDialog(getString(R.string.doingLoding), true, 5000);
        // Both queries return candidates as GroupDeviceBean objects, each with its own checked
        // flag. getTyGroupDeviceBean uses that flag to seed the starting membership.
        if (hasZigBee) {
            //获取可创建ZigBee群组的设备列表
            DeviceManager.getmInstance().queryZigbeeDeviceListToAddGroup(groupId, productId, meshId, iTuYaResultCallback);
        } else {
            //获取可创建Wi-Fi群组的设备列表
            DeviceManager.getmInstance().queryWifiDeviceListToAddGroup(groupId, productId, iTuYaResultCallback);
        }
    }

    @Override
    protected void initViewData() {
        titleText.setText(getString(R.string.choose_dvi));
    }

    @Override
    protected void initOnClick() {
        titleBackImg.setOnClickListener(v -> finish());
        titleRight.setOnClickListener(v -> {
            // A save with nothing checked is refused before any list is changed.
            if (tyCreateGroupAdapter.getCheckedDevice().size() <= 0) {
                ToastUtils.showHintInBottomShot(mContext, getString(R.string.select_least_one_device));
                return;
            }
            // Per-save state is reset so that results from an earlier attempt do not mix into this
            // one.
            if (null != tyAddOrDelFailedList) {
                tyAddOrDelFailedList.clear();
            }
            tyAddDeviceIdList.clear();
            tyDelDeviceIdList.clear();
            // Only the first save of a new group takes this path. The create callbacks overwrite
            // groupId, so a retry after a partial failure is handled as an edit of the new group.
            if (groupId == -1) {
                //创建新的群组
                isAddSucceed = false;
                isDelSucceed = true;
                tyAddDeviceIdList = tyCreateGroupAdapter.getCheckedDeviceId();
                onCreateNewGroup();
            } else {
                // First pass: a starting member that is no longer checked goes to the delete list.
                // For example, starting members {A, B} with checked {B, C} give delete [A].
                for (int i = 0; i < tyGroupDeviceList.size(); i++) {
                    TyGroupDeviceBean groupDeviceBean = tyGroupDeviceList.get(i);
                    boolean isNotExist = true;
                    for (int j = 0; j < tyCreateGroupAdapter.getCheckedDevice().size(); j++) {
                        TyGroupDeviceBean checkedDeviceBean = tyCreateGroupAdapter.getCheckedDevice().get(j);
                        if (groupDeviceBean.getDeviceBean().getDevId().equals(checkedDeviceBean.getDeviceBean().getDevId())) {
                            isNotExist = false;
                            break;
                        }
                    }
                    if (isNotExist) {
                        //删除的设备
                        tyDelDeviceIdList.add(groupDeviceBean.getDeviceBean().getDevId());
                    }
                }

                // Second pass: a checked device that was not a starting member goes to the add
                // list. The same example gives add [C], and B, which is in both sets, is left
                // alone.
                for (int i = 0; i < tyCreateGroupAdapter.getCheckedDevice().size(); i++) {
                    TyGroupDeviceBean checkedDeviceBean = tyCreateGroupAdapter.getCheckedDevice().get(i);
                    boolean isNotExist = true;
                    for (int j = 0; j < tyGroupDeviceList.size(); j++) {
                        TyGroupDeviceBean groupDeviceBean = tyGroupDeviceList.get(j);
                        if (checkedDeviceBean.getDeviceBean().getDevId().equals(groupDeviceBean.getDeviceBean().getDevId())) {
                            isNotExist = false;
                            break;
                        }
                    }
                    if (isNotExist) {
                        // 需要新增的设备
                        tyAddDeviceIdList.add(checkedDeviceBean.getDeviceBean().getDevId());
                    }
                }

                // A side with an empty list counts as already succeeded, so only the needed
                // requests are sent and waited for.
                isDelSucceed = tyDelDeviceIdList.size() <= 0;
                if (!isDelSucceed) {
                    onDeleteGroupDeviceList();
                }
                isAddSucceed = tyAddDeviceIdList.size() <= 0;
                // A Wi-Fi delete already writes the whole checked list, so no add follows it.
                if (!isAddSucceed && (hasZigBee || isDelSucceed)) {
                    // When both requests are needed, the add is posted 600 ms after the delete is
                    // sent instead of right away. Nothing else orders the two requests; neither
                    // waits for the other's callback.
                    if (!isDelSucceed) {
                        new Handler().postDelayed(this::onAddGroupDeviceList, 600);
                    } else {
                        onAddGroupDeviceList();
                    }
                }
                // This dialog covers the asynchronous requests, and their callbacks dismiss it.
                showDoingDialog(getString(R.string.doingLoding), true, 20000);
                // Both flags are true here only when the checked set equals the starting
                // membership. In that case no request was sent, so the screen closes at once.
                if (isAddSucceed && isDelSucceed) {
                    if (isCreatGroup) {
                        ToastUtils.showHintInBottomShot(mContext, getString(R.string.save_succeed));
                        goToActivity(MainActivityFamily.class,"targetPage",MainActivityFamily.mainPosition +"");
                        finish();
                    } else {
                        ToastUtils.showHintInBottomShot(mContext, getString(R.string.save_succeed));
                        Intent intent = new Intent();
                        intent.putExtra("group", true);
                        intent.putExtra("groupId", groupId);
                        // Result code 908, with the group flag and id, is sent back to the
                        // launching screen. iResultCallback returns the same result after a
                        // completed edit.
                        mActivity.setResult(908, intent);
                        finish();
                    }
                    dismissDoingDialog();
                }
            }
        });
    }

    /**
     * Sets up a vertical list, and the adapter receives this activity as its click listener.
     */
    private void initAdapter() {
        tyCreateGroupAdapter = new TyCreateGroupAdapter(this, this);
        recyGroupDevice.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL, false));
        recyGroupDevice.setAdapter(tyCreateGroupAdapter);
    }

    /**
     * Turns the SDK candidates into TyGroupDeviceBean rows. It clears the full list first but only
     * appends to tyGroupDeviceList, so it expects to run once per screen.
     */
    private void getTyGroupDeviceBean(List<GroupDeviceBean> groupDeviceBeans) {
        if (null != tyAllDeviceBeanList) {
            tyAllDeviceBeanList.clear();
        }
        // A null or empty result shows the no-device view instead of the list.
        if (groupDeviceBeans == null || groupDeviceBeans.size() <= 0) {
            llNoDeviceView.setVisibility(View.VISIBLE);
            recyGroupDevice.setVisibility(View.GONE);
        } else {
            llNoDeviceView.setVisibility(View.GONE);
            recyGroupDevice.setVisibility(View.VISIBLE);
            for (int i = 0; i < groupDeviceBeans.size(); i++) {
                GroupDeviceBean groupDeviceBean = groupDeviceBeans.get(i);
                DeviceBean deviceBean = groupDeviceBean.getDeviceBean();
                TyGroupDeviceBean tyGroupDeviceBean = new TyGroupDeviceBean();
                tyGroupDeviceBean.setChecked(groupDeviceBean.isChecked());
                if (null != deviceBean) {
                    // The room name falls back to an empty string when the device has no room.
                    RoomBean roomBean = ThingHomeSdk.getDataInstance().getDeviceRoomBean(deviceBean.getDevId());
                    tyGroupDeviceBean.setRoomName(roomBean == null ? "" : roomBean.getName());
                    //如果是当前设备则默认选中
                    if (devId.equals(deviceBean.getDevId())) {
                        tyGroupDeviceBean.setChecked(true);
                    }
                }
                tyGroupDeviceBean.setDeviceBean(deviceBean);
                tyGroupDeviceBean.setOnline(groupDeviceBean.isOnline());
                tyGroupDeviceBean.setProductId(groupDeviceBean.getProductId());
                // Rows that are checked at load time form the starting membership that edit saves
                // compare against.
                if (tyGroupDeviceBean.isChecked()) {
                    tyGroupDeviceList.add(tyGroupDeviceBean);
                }
                tyAllDeviceBeanList.add(tyGroupDeviceBean);
            }
            tyCreateGroupAdapter.upDate(tyAllDeviceBeanList);
        }
    }

    /**
     * 获取可创建群组的设备数据回调
     */
    IThingResultCallback<List<GroupDeviceBean>> iTuYaResultCallback = new IThingResultCallback<List<GroupDeviceBean>>() {
        @Override
        public void onSuccess(List<GroupDeviceBean> groupDeviceBeans) {
            // The rows are built before the loading dialog is dismissed.
            getTyGroupDeviceBean(groupDeviceBeans);
            dismissDoingDialog();
        }

        @Override
        public void onError(String errorCode, String errorMessage) {
            // A failed load is shown the same way as an empty one, plus a toast with the SDK
            // message.
            llNoDeviceView.setVisibility(View.VISIBLE);
            recyGroupDevice.setVisibility(View.GONE);
            dismissDoingDialog();
            ToastUtils.showHintInBottomShot(mContext, errorMessage);
            LogUtils.d("获取可创建群组的设备列表失败--->errorCode={},errorMessage={}", errorCode, errorMessage);
        }
    };

    /**
     * 创建wifi群组
     */
    IThingResultCallback<Long> iTuYaCreateWifiGroupCallback = new IThingResultCallback<Long>() {
        @Override
        public void onSuccess(Long newGroupId) {
            // Wi-Fi creation already received the checked ids, so both sides count as done. The
            // follow-up list update then lands in iResultCallback, which in create mode goes to
            // the main screen.
            isAddSucceed = true;
            isDelSucceed = true;
            groupId = newGroupId;
            // Posts a change event so other screens know device or group data has changed.
            EventBus.getDefault().post(new TyDeviceChangeEvent(true, false, false, false, ""));
            DeviceManager.getmInstance().updateWifiGroupDeviceList(groupId, tyCreateGroupAdapter.getCheckedDeviceId(), iResultCallback);
        }

        @Override
        public void onError(String errorCode, String errorMessage) {
            dismissDoingDialog();
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.create_group_fail) + "  " + errorMessage);
            LogUtils.d("创建WiFi群组失败--->errorCode={},errorMessage={}", errorCode, errorMessage);
        }
    };

    /**
     * 创建ZigBee群组并新增设备到新建的ZigBee群组中
     */
    IThingResultCallback<CloudZigbeeGroupCreateBean> iTuYaCreateZigBeeGroupCallback = new IThingResultCallback<CloudZigbeeGroupCreateBean>() {
        @Override
        public void onSuccess(CloudZigbeeGroupCreateBean cloudZigbeeGroupCreateBean) {
            EventBus.getDefault().post(new TyDeviceChangeEvent(true, false, false, false, ""));
            // The new group's bean is read from the SDK cache because addDeviceToGroup needs its
            // mesh id and local id. The group starts empty, and the checked devices are added in a
            // second step that reports to iTuYaUpdateZigBeeGroupCallback.
            groupBean = ThingHomeSdk.getDataInstance().getGroupBean(cloudZigbeeGroupCreateBean.getGroupId());
            groupId = cloudZigbeeGroupCreateBean.getGroupId();
            DeviceManager.getmInstance().addDeviceToGroup(groupBean.getId(),
                    groupBean.getMeshId(), tyCreateGroupAdapter.getCheckedDeviceId(), groupBean.getLocalId(), iTuYaUpdateZigBeeGroupCallback);
        }

        @Override
        public void onError(String errorCode, String errorMessage) {
            dismissDoingDialog();
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.create_group_fail) + "  " + errorMessage);
            LogUtils.d("创建一个ZigBee群组失败--->errorCode={},errorMessage={}", errorCode, errorMessage);
        }
    };

    /**
     * 新增设备到ZigBee群组的回调
     */
    IThingResultCallback<ZigbeeGroupCreateResultBean> iTuYaUpdateZigBeeGroupCallback = new IThingResultCallback<ZigbeeGroupCreateResultBean>() {
        @Override
        public void onSuccess(ZigbeeGroupCreateResultBean zigbeeGroupCreateResultBean) {
            // Collects the failed ids that were part of this save's add list. In create mode that
            // list holds every checked device.
            List<String> list = new ArrayList<>();
            if (zigbeeGroupCreateResultBean.getFailure() != null && zigbeeGroupCreateResultBean.getFailure().size() > 0) {
                for (int i = 0; i < zigbeeGroupCreateResultBean.getFailure().size(); i++) {
                    for (int j = 0; tyAddDeviceIdList != null && j < tyAddDeviceIdList.size(); j++) {
                        if (zigbeeGroupCreateResultBean.getFailure().get(i).equals(tyAddDeviceIdList.get(j))) {
                            list.add(zigbeeGroupCreateResultBean.getFailure().get(i));
                            break;
                        }
                    }
                }
                // Each failed device is marked as an add failure, unchecked and queued for the
                // popup, so the list shows which devices are not in the group. For example, adding
                // [C, D] with failure [D] leaves D unchecked and flagged, while C goes on to the
                // group update below.
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < tyAllDeviceBeanList.size(); j++) {
                        if (list.get(i).equals(tyAllDeviceBeanList.get(j).getDeviceBean().getDevId())) {
                            tyAllDeviceBeanList.get(j).setAddOrDel(true);
                            tyAllDeviceBeanList.get(j).setChecked(false);
                            tyAddOrDelFailedList.add(tyAllDeviceBeanList.get(j));
                        }
                    }
                }
                tyCreateGroupAdapter.upDate(tyAllDeviceBeanList);
                DialogUtils.showPopupAddGroupFailed(mContext, tyAddOrDelFailedList);
                DialogUtils.updataPopupAddGroupFailed(tyAddOrDelFailedList);
                dismissDoingDialog();
                LogUtils.d("有部分的设备未成功添加到群组中--->map={}", zigbeeGroupCreateResultBean.getErrorCode());
            } else {
                // isAddSucceed becomes true only when no device failed. After a partial failure it
                // stays false, so iResultCallback keeps the screen open.
                isAddSucceed = true;
            }
            // Only the ids that succeeded are written to the group's device list.
            if (zigbeeGroupCreateResultBean.getSuccess() != null && zigbeeGroupCreateResultBean.getSuccess().size() > 0) {
                DeviceManager.getmInstance().updateZigbeeGroupDeviceList(groupId, zigbeeGroupCreateResultBean.getSuccess(), iResultCallback);
            }
        }

        @Override
        public void onError(String errorCode, String errorMessage) {
            // When the whole add fails, every device that was to be added is unchecked, which
            // returns the view to what the group actually holds.
            for (int i = 0; tyAddDeviceIdList != null && i < tyAddDeviceIdList.size(); i++) {
                for (int j = 0; j < tyAllDeviceBeanList.size(); j++) {
                    if (tyAddDeviceIdList.get(i).equals(tyAllDeviceBeanList.get(j).getDeviceBean().getDevId())) {
                        tyAllDeviceBeanList.get(j).setChecked(false);
                        break;
                    }
                }
            }
            tyCreateGroupAdapter.upDate(tyAllDeviceBeanList);
            dismissDoingDialog();
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.add_dev_failed) + " " + errorMessage);
            LogUtils.d("新增设备到ZigBee群组失败--->errorCode={},errorMessage={}", errorCode, errorMessage);
        }
    };

    /**
     * 从ZigBee群组中删除设备的回调
     */
    IThingResultCallback<ZigbeeGroupCreateResultBean> iTuYaDeleteResultCallback = new IThingResultCallback<ZigbeeGroupCreateResultBean>() {
        @Override
        public void onSuccess(ZigbeeGroupCreateResultBean zigbeeGroupCreateResultBean) {
            // Devices that failed to leave the group are checked again and flagged as delete
            // failures, since they are still members.
            if (zigbeeGroupCreateResultBean.getFailure() != null && zigbeeGroupCreateResultBean.getFailure().size() > 0) {
                for (int i = 0; i < zigbeeGroupCreateResultBean.getFailure().size(); i++) {
                    for (int j = 0; j < tyAllDeviceBeanList.size(); j++) {
                        if (zigbeeGroupCreateResultBean.getFailure().get(i).equals(tyAllDeviceBeanList.get(j).getDeviceBean().getDevId())) {
                            tyAllDeviceBeanList.get(j).setAddOrDel(false);
                            tyAllDeviceBeanList.get(j).setChecked(true);
                            tyAddOrDelFailedList.add(tyAllDeviceBeanList.get(j));
                            break;
                        }
                    }
                }
                tyCreateGroupAdapter.upDate(tyAllDeviceBeanList);
                DialogUtils.showPopupAddGroupFailed(mContext, tyAddOrDelFailedList);
                DialogUtils.updataPopupAddGroupFailed(tyAddOrDelFailedList);
                dismissDoingDialog();
                LogUtils.d("有部分的设备未成功从群组中删除--->map={}", zigbeeGroupCreateResultBean.getErrorCode());
            } else {
                isDelSucceed = true;
            }
            // Unlike the add callback, this update sends the full checked set. After the step
            // above, that set includes the devices that could not be removed.
            if (zigbeeGroupCreateResultBean.getSuccess() != null && zigbeeGroupCreateResultBean.getSuccess().size() > 0) {
                DeviceManager.getmInstance().updateZigbeeGroupDeviceList(groupId, tyCreateGroupAdapter.getCheckedDeviceId(), iResultCallback);
            }
        }

        @Override
        public void onError(String errCode, String errMsg) {
            // When the whole delete fails, every device that was to be removed is checked again.
            for (int i = 0; tyDelDeviceIdList != null && i < tyDelDeviceIdList.size(); i++) {
                for (int j = 0; j < tyAllDeviceBeanList.size(); j++) {
                    if (tyDelDeviceIdList.get(i).equals(tyAllDeviceBeanList.get(j).getDeviceBean().getDevId())) {
                        tyAllDeviceBeanList.get(j).setChecked(true);
                        break;
                    }
                }
            }
            tyCreateGroupAdapter.upDate(tyAllDeviceBeanList);
            dismissDoingDialog();
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.device_delete_failed) + " " + errMsg);
            LogUtils.d("从群组中删除设备失败--->errCode={}, errMsg={}", errCode, errMsg);
        }
    };

    /**
     * Common end of every save chain. Completion needs both flags to be true. When only one side
     * is done, the change event is still posted, and the checked set becomes the new starting
     * membership so that the next save only covers what is still outstanding.
     */
    IResultCallback iResultCallback = new IResultCallback() {
        @Override
        public void onSuccess() {
            // A Wi-Fi update writes the whole device list, so it confirms both sides at once.
            if (!hasZigBee) {
                isAddSucceed = true;
                isDelSucceed = true;
            }
            if (isAddSucceed || isDelSucceed) {
                EventBus.getDefault().post(new TyDeviceChangeEvent(true, false, false, false, ""));
            }
            // In create mode, success returns to the main family screen at its saved position. In
            // edit mode, the result goes back to the caller instead.
            if (isCreatGroup && isAddSucceed && isDelSucceed) {
                ToastUtils.showHintInBottomShot(mContext, getString(R.string.save_succeed));
                goToActivity(MainActivityFamily.class,"targetPage",MainActivityFamily.mainPosition +"");
                finish();
            } else if (isAddSucceed && isDelSucceed) {
                ToastUtils.showHintInBottomShot(mContext, getString(R.string.save_succeed));
                Intent intent = new Intent();
                intent.putExtra("group", true);
                intent.putExtra("groupId", groupId);
                mActivity.setResult(908, intent);
                finish();
            } else {
                tyGroupDeviceList = tyCreateGroupAdapter.getCheckedDevice();
            }
            dismissDoingDialog();
        }

        @Override
        public void onError(String errorCode, String errorMessage) {
            // A failed group-list update ends the save with a toast, and both flags are left as
            // they were.
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.device_operation_fail) + "  " + errorMessage);
            LogUtils.d("新增设备到群组失败--->errorCode={},errorMessage={}", errorCode, errorMessage);
            dismissDoingDialog();
        }
    };

    /**
     * 创建新群组
     */
    private void onCreateNewGroup() {
        // Asks for a group name, with a default of the device name followed by the group label.
        // The confirm handler reads the entered text from the clicked view's tag.
        DialogUtils.showInputDialog(
                mContext,
                getString(R.string.create_group),
                "",
                getString(R.string.create_group),
                devName + "  " + getString(R.string.group),
                InputType.TYPE_NULL,
                getString(R.string.dialog_clean),
                getString(R.string.queRen),
                // 清除
                v -> DialogUtils.dismissInputDialog(),
                // 确认
                v -> {
                    String groupName = (String) v.getTag();
                    DialogUtils.dismissInputDialog();
                    if (TextUtils.isEmpty(groupName)) {
                        ToastUtils.showHintInBottomShot(mContext, getString(R.string.name_not_empty));
                    } else {
                        showDoingDialog(getString(R.string.doingLoding), true, 6000);
                        // ZigBee creation takes no device ids, so its devices are added in the
                        // creation callback. Wi-Fi creation passes the checked ids up front.
                        if (hasZigBee) {
                            //创建ZigBee群组
                            DeviceManager.getmInstance().createZigbeeGroup(productId, meshId, groupName, iTuYaCreateZigBeeGroupCallback);
                        } else {
                            //创建WiFi群组
                            DeviceManager.getmInstance().createNewGroup(productId, groupName, tyCreateGroupAdapter.getCheckedDeviceId(), iTuYaCreateWifiGroupCallback);
                        }
                    }
                }
        );
    }

    /**
     * 新增群组设备
     */
    private void onAddGroupDeviceList() {
        // ZigBee adds are incremental and report failures per device. The Wi-Fi path instead
        // replaces the group's whole device list with the checked ids, which covers adds and
        // deletes in one call.
        if (hasZigBee) {
            //新增设备到ZigBee群组中
            DeviceManager.getmInstance().addDeviceToGroup(groupId, meshId, tyCreateGroupAdapter.getCheckedDeviceId(), groupBean.getLocalId(), iTuYaUpdateZigBeeGroupCallback);
        } else {
            //更新Wi-Fi群组的设备列表
            DeviceManager.getmInstance().updateWifiGroupDeviceList(groupId, tyCreateGroupAdapter.getCheckedDeviceId(), iResultCallback);
        }
    }

    /**
     * 删除群组设备列表
     */
    private void onDeleteGroupDeviceList() {
        // For ZigBee, only the removed ids are sent. For Wi-Fi, the same full-list update as in
        // onAddGroupDeviceList is sent, so when both lists are non-empty the Wi-Fi list is written
        // once, here.
        if (hasZigBee) {
            DeviceManager.getmInstance().delDeviceToGroup(groupId, meshId, tyDelDeviceIdList, groupBean.getLocalId(), iTuYaDeleteResultCallback);
        } else {
            //更新Wi-Fi群组的设备列表
            DeviceManager.getmInstance().updateWifiGroupDeviceList(groupId, tyCreateGroupAdapter.getCheckedDeviceId(), iResultCallback);
        }
    }

    /**
     * 点击事件的回调
     *
     * @param groupDeviceBean 群组的设备Bean类
     * @param position        选中的位置
     */
    @Override
    public void onClickDeviceListener(TyGroupDeviceBean groupDeviceBean, int position) {
        // Rows for offline devices cannot be toggled.
        if (!groupDeviceBean.isOnline()) {
            return;
        }
        // The position is used as an index into tyAllDeviceBeanList. It matches the adapter's rows
        // because every upDate call in this class passes that same list.
        tyAllDeviceBeanList.get(position).setChecked(!groupDeviceBean.isChecked());
        tyCreateGroupAdapter.upDate(tyAllDeviceBeanList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The lists are cleared on teardown, and three of them are also set to null.
        if (null != tyAllDeviceBeanList) {
            tyAllDeviceBeanList.clear();
        }
        if (null != tyAddOrDelFailedList) {
            tyAddOrDelFailedList.clear();
        }
        if (null != tyGroupDeviceList) {
            tyGroupDeviceList.clear();
            tyGroupDeviceList = null;
        }
        if (null != tyAddDeviceIdList) {
            tyAddDeviceIdList.clear();
            tyAddDeviceIdList = null;
        }
        if (null != tyDelDeviceIdList) {
            tyDelDeviceIdList.clear();
            tyDelDeviceIdList = null;
        }
    }
}
