/*
 * Shows and edits one device group: its name, room, device count and favourite state, and lets the
 * user dismiss the group. initData loads the group and its room from the group id in the intent.
 * initViewData reads those fields, so initData must run first. Renaming and editing the group's
 * devices both return through onActivityResult on one request code, while room changes arrive as a
 * TyRoomChangeEvent and device changes as a TyDeviceChangeEvent.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.pritatec.smartapp.home.db.dao.TyDeviceDao;
import com.pritatec.smartapp.home.tuya.event.TyDeviceChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TyRoomChangeEvent;
import com.pritatec.smartapp.home.tuya.sdk.DeviceManager;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.widget.utils.BuildConfigUtils;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.InputDeviceName;
import com.smarthome.mili.mihome.family.activity.MainActivityFamily;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.GroupBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TyGroupDeviceSettingActivity extends BaseActivity {
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.img_group_name)
    ImageView imgGroupName;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.const_group_name)
    ConstraintLayout constGroupName;
    @BindView(R.id.tv_group_place)
    TextView tvGroupPlace;
    @BindView(R.id.const_group_place)
    ConstraintLayout constGroupPlace;
    @BindView(R.id.tv_group_device_num)
    TextView tvGroupDeviceNum;
    @BindView(R.id.const_group_device_num)
    ConstraintLayout constGroupDeviceNum;
    @BindView(R.id.const_common_device)
    ConstraintLayout clCommonDevice;
    @BindView(R.id.img_common_device)
    ImageView imgCommonDevice;
    @BindView(R.id.tv_remove_group)
    TextView tvRemoveGroup;
    /**
     * Group id from the intent, -1 when the extra is missing; it keys every lookup, the favourite
     * record and every event this screen posts.
     */
    private long groupId;
    private GroupBean groupBean;
    /**
     * Room the group sits in; it may be null, in which case the place label keeps its layout text
     * and the room picker is given room id -1.
     */
    RoomBean roomBean;
    /**
     * Mirrors whether TyDeviceDao holds a record for this group; the favourite icon's selected
     * state always follows it.
     */
    private boolean isCollection = false;
    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_ty_group_device_setting);
        loadView();
        initWindowBar();
    }

    @Override
    protected void initData() {
        groupId = getIntent().getLongExtra("groupId", -1);
        groupBean = DeviceManager.getmInstance().getGroupBean(groupId);
        roomBean = ThingHomeSdk.getDataInstance().getGroupRoomBean(groupId);
    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(getString(R.string.detial));
        tvGroupName.setText(groupBean.getName());
        tvGroupDeviceNum.setText(groupBean.getDeviceNum() + "");
        // Favourite state is read by the group id as a string, the same key the toggle below saves
        // and deletes.
        isCollection = TyDeviceDao.getInstance().queryOneSyn(String.valueOf(groupId));
        imgCommonDevice.setSelected(isCollection);
        // When the current home reports role 0, the count row, rename arrow, rename row and
        // dismiss button are hidden or disabled, while place and favourite stay usable.
        if (FamilyManager.getInstance().getCurrentHome().getRole() == 0) {
            constGroupDeviceNum.setVisibility(View.GONE);
            imgGroupName.setVisibility(View.GONE);
            constGroupName.setEnabled(false);
            tvRemoveGroup.setVisibility(View.GONE);
        }
        if (roomBean != null) {
            tvGroupPlace.setText(roomBean.getName());
        }
        // Builds for which isApp4 is true hide the favourite row entirely.
        if(BuildConfigUtils.isApp4()){
            clCommonDevice.setVisibility(View.GONE);
        }

    }
    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(v -> {
            finish();
        });
        constGroupName.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, InputDeviceName.class);
            intent.putExtra("name", tvGroupName.getText().toString());
            // The rename request carries devId 0 plus the group id and the isTuya flag; its result
            // comes back to onActivityResult under request code 0x38b.
            intent.putExtra("devId", 0);
            intent.putExtra("isTuya", true);
            intent.putExtra("groupId", groupId);
            intent.putExtra("hint", getString(R.string.input_group_name));
            startActivityForResult(intent, 0x38b);
        });
        imgCommonDevice.setOnClickListener(v -> {
            // Toggles the favourite record: an existing one is deleted, otherwise one is saved
            // with the group's mesh id. A TyDeviceChangeEvent is posted either way, and the icon
            // is updated last so it matches the new state.
            if (isCollection) {
                TyDeviceDao.getInstance().deleteDeviceDataOne(String.valueOf(groupId));
                isCollection = false;
                EventBus.getDefault().post(new TyDeviceChangeEvent("不包含",true));
            } else {
                TyDeviceDao.getInstance().saveDeviceData(String.valueOf(groupId),groupBean.getMeshId());
                isCollection = true;
                EventBus.getDefault().post(new TyDeviceChangeEvent("包含",true));
            }
            imgCommonDevice.setSelected(isCollection);
        });
        constGroupDeviceNum.setOnClickListener(v -> {
            // Device editing reuses request code 0x38b, so onActivityResult tells it apart from a
            // rename by the "group" extra.
            goToActivity(TyCreateGroupActivity.class, "devId", "0", "groupId", String.valueOf(groupId), 0x38b);
        });
        tvRemoveGroup.setOnClickListener(v -> {
            showNormalDialog(getString(R.string.delete_group), getString(R.string.Sure), viewOne -> {
                dismissNormalDialog();
                // This progress dialog is closed by either branch of iResultCallback.
                showDoingDialog(getString(R.string.doingDelete), false);
                DeviceManager.getmInstance().dismissGroup(groupId, iResultCallback);
            });
        });
        tvGroupPlace.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, TySelectRoomActivity.class);
            intent.putExtra("homeId", FamilyManager.getInstance().getCurrentHomeId());
            // The room picker starts without a result; this screen updates its place label only in
            // onTyRoomChange.
            intent.putExtra("roomId", roomBean == null ? -1 : roomBean.getRoomId());
            intent.putExtra("devId", groupId + "");
            intent.putExtra("isGroup", true);
            startActivity(intent);
        });
    }

    /**
     * Handles the outcome of dismissGroup: on failure the user stays here and sees a toast, and a
     * log line is written; on success the screen opens MainActivityFamily at mainPosition and
     * finishes.
     */
    private IResultCallback iResultCallback = new IResultCallback() {

        @Override
        public void onError(String code, String error) {
            DialogUtils.dismissDoingDialog("");
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.delete_group_fail));
            LogUtils.d("删除群组失败--->errorCode={},errorMsg={}", code, error);
        }

        @Override
        public void onSuccess() {
            DialogUtils.dismissDoingDialog("");
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.delete_group_success));
            goToActivity(MainActivityFamily.class, "targetPage", MainActivityFamily.mainPosition + "");
            finish();
        }
    };

    /**
     * Compares the group's product id before and after its devices were edited. If the fresh bean
     * is null or the product id is unchanged, nothing happens. If the id went from one product to
     * another, a one-button dialog reports the panel change, and its button opens
     * MainActivityFamily and finishes. groupBean itself is not replaced here.
     */
    private void showInfoChangeDialog() {
        GroupBean latestGroupBean = DeviceManager.getmInstance().getGroupBean(groupId);
        if (latestGroupBean == null || groupBean.getProductId().equals(latestGroupBean.getProductId())) {
            return;
        }
        DialogUtils.showNormalDialogOne(mContext, getString(R.string.group_panel_change), getString(R.string.dialog_sure), view -> {
            DialogUtils.dismissNormalDialog();
            goToActivity(MainActivityFamily.class, "targetPage", MainActivityFamily.mainPosition + "");
            finish();
        });
    }


    /**
     * Delivered on the main thread; only events reporting isAdd cause the group bean to be re-read
     * and the device count refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTyDeviceChange(TyDeviceChangeEvent event) {
        if (event.isAdd()) {
            groupBean = DeviceManager.getmInstance().getGroupBean(groupId);
            tvGroupDeviceNum.setText(groupBean.getDeviceNum() + "");
        }
    }

    /**
     * Re-reads the group's room from the SDK cache on any room change and shows its name when it
     * has a room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTyRoomChange(TyRoomChangeEvent event) {
        roomBean = ThingHomeSdk.getDataInstance().getGroupRoomBean(groupId);
        if (roomBean != null) {
            tvGroupPlace.setText(roomBean.getName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with code 0x38c and non-null data are handled. A true "group" extra leads
        // to the product check. Anything else is treated as a rename: the new name in "upName" is
        // shown here and posted with the group id.
        if (requestCode == 0x38b && resultCode == 0x38c && data != null) {
            if (data.getBooleanExtra("group", false)) {
                showInfoChangeDialog();
            } else {
                tvGroupName.setText(data.getStringExtra("upName"));
                EventBus.getDefault().post(new TyDeviceChangeEvent(false, false, true, true
                        , String.valueOf(groupId),data.getStringExtra("upName")));
            }
        }
    }


}
