/*
 * Shows and edits the multi-control group linked to one data point of one device. initData asks
 * the SDK for the current link info, and iTuyaDataCallback hands the result to refreshMultiDevice.
 * That method rebuilds two parallel lists: groupDetail, which the adapter displays, and
 * mGroupDetailBeanList, which is sent back on every save. Adding (through the select activity's
 * result), deleting (through the adapter's delete callback) and renaming (through an input dialog)
 * all send a MultiControlBean through saveDeviceMultiControl to iTuyaResultCallback. After a
 * rename that callback only updates the title; otherwise it queries again so the list is redrawn.
 * The switch enables or disables the group by groupId through booleanResultCallback.
 */
package com.pritatec.smartapp.home.tuya.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritatec.smartapp.home.tuya.activity.TyMultiDeviceSelectActivity;
import com.pritatec.smartapp.home.tuya.adapter.TyMultiDeviceAdapter;
import com.pritatec.smartapp.home.tuya.sdk.DeviceManager;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseFragment;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.android.device.api.IThingDeviceMultiControl;
import com.calverex.smart.android.device.bean.MultiControlBean;
import com.calverex.smart.android.device.bean.MultiControlLinkBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 多控设备列表界面
 */
public class TyMultiControlDeviceFragment extends BaseFragment implements TyMultiDeviceAdapter.onItemClickListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_multiName)
    TextView tvMultiName;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.tv_not_multi_hint)
    TextView tvNotMultiHint;
    @BindView(R.id.recy_multi)
    RecyclerView recyMulti;
    @BindView(R.id.switch_multi)
    Switch switchMulti;
    /**
     * A group name of 16 or more characters is rejected before any request is made.
     */
    private final int TEXT_MAX_LENGTH = 15;//文本最大长度
    private String groupName;//dp 默认的组名
    private String devId;
    private String dpId;
    private String dpName;
    private TyMultiDeviceAdapter tyMultiDeviceAdapter;
    /**
     * The rows the adapter shows; refreshMultiDevice replaces this with the server's list, or with
     * a one-entry placeholder when there is no group.
     */
    private List<MultiControlLinkBean.MultiGroupBean.GroupDetailBean> groupDetail = new ArrayList<>();
    private IThingDeviceMultiControl multiControl;
    /**
     * While this is -1 no group exists, so saveDeviceMulti builds a new group with name and type
     * and sends no id.
     */
    private int groupId = -1;//多控组 id,默认开始值为 -1
    //需要更新的多控组列表
    private List<MultiControlBean.GroupDetailBean> mGroupDetailBeanList = new ArrayList<>();
    /**
     * The request list as it was before the last add or delete; iTuyaResultCallback puts it back
     * when that save fails.
     */
    private List<MultiControlBean.GroupDetailBean> lastGroupDetailBeanList = new ArrayList<>();
    /**
     * Set just before a rename request so that iTuyaResultCallback shows modifiedName instead of
     * querying again.
     */
    private boolean isModifiedName = false;
    private String modifiedName;
    /**
     * On success the list is rebuilt and the progress dialog closed; on failure the error is only
     * logged.
     */
    private IThingDataCallback<MultiControlLinkBean> iTuyaDataCallback = new IThingDataCallback<MultiControlLinkBean>() {
        //查询成功
        @Override
        public void onSuccess(MultiControlLinkBean result) {
            refreshMultiDevice(result);
            dismissDoingDialog();
        }

        //查询失败
        @Override
        public void onError(String errCode, String errMessage) {
            LogUtils.d("查询设备下某个 dp 关联信息失败--->errCode={},errMessage={}", errCode, errMessage);
        }
    };

    /**
     * @param devId     设备id
     * @param dpId      dp id
     * @param dpName    dp name
     * @param groupName dp 默认的组名称
     */
    public TyMultiControlDeviceFragment(String devId, String dpId, String dpName, String groupName) {
        // The values are kept for initData and the save paths, and in the arguments for a page the
        // system recreates; dpId is parsed with Integer.parseInt there, so it must hold a decimal
        // number or a NumberFormatException is thrown.
        this.devId = devId;
        this.dpId = dpId;
        this.dpName = dpName;
        this.groupName = groupName;
        Bundle args = new Bundle();
        args.putString("devId", devId);
        args.putString("dpId", dpId);
        args.putString("dpName", dpName);
        args.putString("groupName", groupName);
        setArguments(args);
    }

    /**
     * The system recreates the page with this constructor; the four values then come from the
     * arguments it restores.
     */
    public TyMultiControlDeviceFragment() {
    }


    @Override
    protected void setListener() {
        imgAdd.setOnClickListener(v -> {
            // The group is capped at four rows, the current device included, so a fifth add is
            // refused with a toast.
            if (tyMultiDeviceAdapter.getItemCount() >= 4) {
                ToastUtils.showHintInBottomShot(mContext, getString(R.string.multi_group_4));
                return;
            }
            // The device ids come from the request list rather than the adapter, so they are empty
            // while no group exists; the result comes back through onActivityResult under request
            // code 907.
            ArrayList<String> selectGroupDetail = new ArrayList<>();
            for (int i = 0; i < mGroupDetailBeanList.size(); i++) {
                selectGroupDetail.add(mGroupDetailBeanList.get(i).getDevId());
            }
            Intent intent = new Intent(mContext, TyMultiDeviceSelectActivity.class);
            intent.putExtra("devId", devId);
            intent.putStringArrayListExtra("list", selectGroupDetail);
            startActivityForResult(intent, 907);
        });

        //监听开关
        switchMulti.setOnCheckedChangeListener(this);
        //多控组名修改
        tvMultiName.setOnClickListener(v -> {
            // Fewer than two rows means only the current device is shown and no group exists yet,
            // so there is nothing to rename.
            if (tyMultiDeviceAdapter.getItemCount() < 2) {
                ToastUtils.showHintInBottomShot(mContext, getString(R.string.ml_add_link));
                return;
            }
            DialogUtils.showInputDialog(mContext, getString(R.string.sceneModifyName), "", getString(R.string.input_multi_name), tvMultiName.getText().toString(), 0, getString(R.string.dialog_clean), getString(R.string.queRen), cancelView -> {
                DialogUtils.dismissInputDialog();
            }, confirmView -> {
                // The confirm view carries the entered text as its tag. The checks run in this
                // order: empty, longer than TEXT_MAX_LENGTH, unchanged; each one ends without a
                // request.
                String name = (String) confirmView.getTag();
                DialogUtils.dismissInputDialog();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showHintInBottomShot(mContext, getString(R.string.addDeviceFour_device_name));
                    return;
                }
                if (name.length() > TEXT_MAX_LENGTH) {//长度限制
                    ToastUtils.showHintInBottomShot(mContext, getString(R.string.input_text_length_max15));
                    return;
                }
                if (name.equals(tvMultiName.getText().toString())) {//和原来组名一样
                    return;
                }
                showDoingDialog(getString(R.string.doingLoding), true, 5000);
                // The flag and the name are stored before the request, because the success
                // callback reads them to tell a rename apart from a membership change.
                isModifiedName = true;
                modifiedName = name;
                //请求组名修改
                MultiControlBean multiControlBean = new MultiControlBean();
                // The whole current member list is sent again with the new name and group type 1,
                // the same type used when a group is created.
                multiControlBean.setId(groupId);
                multiControlBean.setGroupType(1);
                multiControlBean.setGroupName(name);
                multiControlBean.setGroupDetail(mGroupDetailBeanList);
                DeviceManager.getmInstance().saveDeviceMultiControl(multiControl, multiControlBean, iTuyaResultCallback);
            });
        });
    }

    private void initRecyclerView() {
        // This must run before the first query, since refreshMultiDevice and all click handlers
        // read the adapter's item count.
        tyMultiDeviceAdapter = new TyMultiDeviceAdapter(mContext, this);
        recyMulti.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyMulti.setAdapter(tyMultiDeviceAdapter);
    }

    /**
     * 获取最新的多控组列表
     */
    private void refreshMultiDevice(MultiControlLinkBean bean) {
        // The empty hint is always hidden; with no group the list still shows the current device
        // alone.
        tvNotMultiHint.setVisibility(View.GONE);
        recyMulti.setVisibility(View.VISIBLE);
        // With no group the displayed list becomes just the current device (row id 0, default dp
        // name), groupId returns to -1, the switch is turned off and the default group name is
        // shown.
        if (bean == null || bean.getMultiGroup() == null) {
            if (groupDetail != null) {
                groupDetail.clear();
                //当前设备加第一位,设备名要和设备名保持一致
                groupDetail.add(getGroupDetail(devId, Integer.parseInt(dpId), 0, dpName));
            }
            groupId = -1;
            //设置默认值
            switchMulti.setChecked(false);
            tvMultiName.setText(groupName);
        } else {
            //多控组 groupId
            groupId = bean.getMultiGroup().getId();
            //多控组是否启用
            switchMulti.setChecked(bean.getMultiGroup().isEnabled());
            //多控组名称
            tvMultiName.setText(bean.getMultiGroup().getGroupName());
            //多控组详情
            groupDetail = bean.getMultiGroup().getGroupDetail();
            //实时更新多控组详情
            mGroupDetailBeanList.clear();
            // Each server member becomes an enabled request entry, so later adds and deletes edit
            // the server's state; for example, three members give three entries.
            for (int i = 0; i < groupDetail.size(); i++) {
                MultiControlBean.GroupDetailBean groupDetailBean = new MultiControlBean.GroupDetailBean();
                groupDetailBean.setDevId(groupDetail.get(i).getDevId());
                groupDetailBean.setDpId(groupDetail.get(i).getDpId());
                groupDetailBean.setEnable(true);
                mGroupDetailBeanList.add(groupDetailBean);
            }
        }
        //将当前设备放在第一位
        sort();
        // The adapter's item count then serves as the group size for the limits of 4, fewer than 2
        // and exactly 2.
        tyMultiDeviceAdapter.update(groupDetail);
    }

    /**
     * 将当前设备放在第一位
     */
    private void sort() {
        // Only the first row whose devId matches is moved to index 0, and the others keep their
        // order; for example, [B, A, C] with devId A becomes [A, B, C].
        if (groupDetail == null) {
            return;
        }
        if (groupDetail.size() <= 0) {
            return;
        }
        for (int i = 0; i < groupDetail.size(); i++) {
            if (devId.equals(groupDetail.get(i).getDevId())) {
                MultiControlLinkBean.MultiGroupBean.GroupDetailBean detailBean = groupDetail.get(i);
                groupDetail.remove(i);
                groupDetail.add(0, detailBean);
                return;
            }
        }
    }

    /**
     * Builds a display row; used only for the placeholder of the current device when no group
     * exists.
     */
    private MultiControlLinkBean.MultiGroupBean.GroupDetailBean getGroupDetail(String devId, int dpId, int id, String dpName) {
        MultiControlLinkBean.MultiGroupBean.GroupDetailBean groupDetailBean = new MultiControlLinkBean.MultiGroupBean.GroupDetailBean();
        groupDetailBean.setDevId(devId);
        groupDetailBean.setDpName(dpName);
        groupDetailBean.setDpId(dpId);
        groupDetailBean.setId(id);
        return groupDetailBean;
    }

    private MultiControlBean.GroupDetailBean groupDetailBean(String devId, int dpId) {
        // Request entries are always created enabled.
        MultiControlBean.GroupDetailBean groupDetailBean = new MultiControlBean.GroupDetailBean();
        groupDetailBean.setDevId(devId);
        groupDetailBean.setDpId(dpId);
        groupDetailBean.setEnable(true);
        return groupDetailBean;
    }

    /**
     * @param isAdd 是添加还是删除
     * @param devId 操作设备的 devId
     * @param dpId  操作设备的 dpId
     */
    private void saveDeviceMulti(boolean isAdd, String devId, int dpId) {
        // Example add with no group: the request list gets [current device, new device] and is
        // sent with the title's name and type 1. With a group, only the new device is appended and
        // groupId identifies the group.
        MultiControlBean multiControlBean = new MultiControlBean();
        lastGroupDetailBeanList = new ArrayList<>(mGroupDetailBeanList);
        if (isAdd) {
            if (groupId == -1) {
                //当前设备
                mGroupDetailBeanList.add(groupDetailBean(this.devId, Integer.parseInt(this.dpId)));
                //新添加的设备
                mGroupDetailBeanList.add(groupDetailBean(devId, dpId));
                multiControlBean.setGroupDetail(mGroupDetailBeanList);
                multiControlBean.setGroupName(tvMultiName.getText().toString());
                multiControlBean.setGroupType(1);
            } else {
                mGroupDetailBeanList.add(groupDetailBean(devId, dpId));
                multiControlBean.setGroupDetail(mGroupDetailBeanList);
                multiControlBean.setId(groupId);
            }
        } else {
            // Two rows means the current device plus the one being deleted, so the group is sent
            // with null detail and the local list is emptied.
            if (tyMultiDeviceAdapter.getItemCount() == 2) {//删除的是最后一个多控关联的设备
                multiControlBean.setGroupDetail(null);
                multiControlBean.setId(groupId);
                mGroupDetailBeanList.clear();
            } else {
                //删除指定设备
                for (int i = 0; i < mGroupDetailBeanList.size(); i++) {
                    if (devId.equals(mGroupDetailBeanList.get(i).getDevId())) {
                        mGroupDetailBeanList.remove(i);
                        break;
                    }
                }
                multiControlBean.setGroupDetail(mGroupDetailBeanList);
                multiControlBean.setId(groupId);
            }
        }
        // Adds and deletes both finish in iTuyaResultCallback, which then queries again to redraw
        // the list.
        DeviceManager.getmInstance().saveDeviceMultiControl(multiControl, multiControlBean, iTuyaResultCallback);
    }


    /**
     * On success the server's id and detail list replace the local ones, so the first add's reply
     * supplies the real groupId in place of -1.
     */
    private IThingResultCallback<MultiControlBean> iTuyaResultCallback = new IThingResultCallback<MultiControlBean>() {
        @Override
        public void onSuccess(MultiControlBean result) {
            //多控组更新成功回调
            if (result != null) {
                groupId = result.getId();
                if (result.getGroupDetail() != null) {
                    mGroupDetailBeanList = result.getGroupDetail();
                }
            }
            if (isModifiedName) {//修改组名
                isModifiedName = false;
                tvMultiName.setText(modifiedName);
                dismissDoingDialog();
            } else {//设备关联
                // After an add or delete, the progress dialog is closed by iTuyaDataCallback once
                // the new link info arrives.
                DeviceManager.getmInstance().queryLinkInfoByDp(multiControl, devId, dpId, iTuyaDataCallback);
            }
        }

        @Override
        public void onError(String errorCode, String errorMessage) {
            // On failure an add or delete puts the request list back as it was, the rename flag is
            // cleared, the dialog is closed and the SDK's message is shown after the generic
            // failure text.
            if (!isModifiedName) {
                mGroupDetailBeanList = lastGroupDetailBeanList;
            }
            isModifiedName = false;
            dismissDoingDialog();
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.fail_doing) + "  " + errorMessage);
            LogUtils.d("多控组数据更新失败--->errorCode={},errorMessage={}", errorCode, errorMessage);
        }
    };

    @Override
    protected void initView() {
        if (getArguments() != null) {
            devId = getArguments().getString("devId");
            dpId = getArguments().getString("dpId");
            dpName = getArguments().getString("dpName");
            groupName = getArguments().getString("groupName");
        }
    }


    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_multi_control_device;
    }

    @Override
    protected void initData() {
        // The default name is shown until the query returns.
        tvMultiName.setText(groupName);
        //列表适配器初始化
        initRecyclerView();
        // multiControl must be set here before any DeviceManager call, because every later request
        // passes it.
        multiControl = ThingHomeSdk.getDeviceMultiControlInstance();//初始化多控相关对象
        DeviceManager.getmInstance().queryLinkInfoByDp(multiControl, devId, dpId, iTuyaDataCallback);
    }

    /**
     * The Boolean result is ignored; the toast follows the switch's current state.
     */
    private IThingResultCallback<Boolean> booleanResultCallback = new IThingResultCallback<Boolean>() {
        @Override
        public void onSuccess(Boolean result) {
            if (switchMulti.isChecked()) {
                ToastUtils.showHintInBottomShot(mContext, getString(R.string.has_been_open));
            } else {
                ToastUtils.showHintInBottomShot(mContext, getString(R.string.closed));
            }
            dismissDoingDialog();
        }

        @Override
        public void onError(String errorCode, String errorMessage) {
            dismissDoingDialog();
            // Flipping the switch back does not send another request, because onCheckedChanged
            // ignores changes made without a press.
            switchMulti.setChecked(!switchMulti.isChecked());
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.fail_doing) + "  " + errorMessage);
            LogUtils.d("启用禁用多控组失败--->errorCode={},errorMessage={}", errorCode, errorMessage);
        }
    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // setChecked calls from refreshMultiDevice and from the error revert also fire this
        // listener; only changes made by the user's press go on.
        if (!buttonView.isPressed()) {
            return;
        }
        // Without a group there is no id to enable, so the switch is forced back off.
        if (tyMultiDeviceAdapter.getItemCount() < 2) {
            switchMulti.setChecked(false);
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.ml_add_link));
            return;
        }
        showDoingDialog(getString(R.string.doingLoding), true, 5000);
        if (isChecked) {
            //启用多控组
            DeviceManager.getmInstance().enableMultiControl(multiControl, groupId, booleanResultCallback);
        } else {
            //禁用多控组
            DeviceManager.getmInstance().disableMultiControl(multiControl, groupId, booleanResultCallback);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 907 with result 908 and non-null data is handled; the chosen devId and dpId
        // (0 if absent) are saved as an addition.
        if (requestCode == 907 && resultCode == 908 && data != null) {
            showDoingDialog(getString(R.string.doingLoding), true, 5000);
            String selectedDevId = data.getStringExtra("devId");
            String devName = data.getStringExtra("devName");
            int selectedDpId = data.getIntExtra("dpId", 0);
            int id = data.getIntExtra("id", 0);
            saveDeviceMulti(true, selectedDevId, selectedDpId);
        }
    }

    @Override
    public void onDeleteDeviceListener(MultiControlLinkBean.MultiGroupBean.GroupDetailBean groupDetailBean) {
        // The delete is sent only after the user confirms, and then uses that row's devId and
        // dpId.
        showNormalDialog(getString(R.string.deleteHint), getString(R.string.dialog_sure), view -> {
            DialogUtils.dismissNormalDialog();
            showDoingDialog(getString(R.string.doingLoding), true, 5000);
            saveDeviceMulti(false, groupDetailBean.getDevId(), groupDetailBean.getDpId());
        });
    }

    @Override
    protected void onInvisible() {

    }
}
