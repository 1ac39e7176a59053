/*
 * Shows the devices and groups of one room, or of the whole current home, as a two-column grid,
 * and keeps that grid in step with device and room events. Once the list view has been laid out,
 * initData builds the adapter with the view's measured width. Then initDeviceData fills the shared
 * item list from the home SDK or the family cache, turning each device and each group into one
 * flat item. Tapping an item opens a device or group panel, or, for an empty group, offers to
 * manage or dissolve it. Event handlers either patch one item's online flag in place or rebuild
 * the whole list.
 */
package com.pritatec.smartapp.home.tuya.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritatec.smartapp.home.tuya.activity.TyCreateGroupActivity;
import com.pritatec.smartapp.home.tuya.adapter.TyRoomDeviceAdapter;
import com.pritatec.smartapp.home.tuya.bean.TyDeviceAndGroupBean;
import com.pritatec.smartapp.home.tuya.event.TyDeviceChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TyRoomChangeEvent;
import com.pritatec.smartapp.home.tuya.sdk.DeviceManager;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseFragment;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the adapter's click listener; in the shared list all device entries come first, followed
 * by all group entries, each in the order the source returned them.
 */
public class TyMainRoomDeviceFragment extends BaseFragment implements TyRoomDeviceAdapter.onItemClickListener {
    @BindView(R.id.recy_room_device)
    RecyclerView recyRoomDevice;
    private TyRoomDeviceAdapter mAdapterTyRoomDev;
    /**
     * A value of -1 selects every device and group of the current home instead of one room.
     */
    private long roomId;
    private List<DeviceBean> deviceBeanList=new ArrayList<>();
    private List<GroupBean> groupBeanList=new ArrayList<>();
    private RecyclerView.OnScrollListener mScrollListener;
    private View.OnTouchListener touchListener;
    /**
     * Cleared and refilled in place on every rebuild and then passed to setNewData;
     * onTyDeviceChange uses its indexes when calling notifyItemChanged.
     */
    private List<TyDeviceAndGroupBean> mTyDeviceAndGroupBeans=new ArrayList<>();
    /**
     * Shared result callback for dissolving a group: in both cases it closes the progress dialog
     * opened in onDissolutionGroup and shows a toast, and on failure it also logs the SDK's error
     * code and message.
     */
    private IResultCallback iResultCallback = new IResultCallback() {
        @Override
        public void onError(String code, String error) {
            DialogUtils.dismissDoingDialog("");
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.delete_group_fail));
            LogUtils.d("删除群组失败--->errorCode={},errorMsg={}",code,error);
        }

        @Override
        public void onSuccess() {
            DialogUtils.dismissDoingDialog("");
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.delete_group_success));
        }
    };

    /**
     * Leaves roomId at 0 and the scroll and touch listeners null; only the three-argument
     * constructor sets them.
     */
    public TyMainRoomDeviceFragment() {
    }

    /**
     * spaceId becomes the room filter; the two listeners are attached to the grid in initData so
     * the host can react to scrolling and touches.
     */
    public TyMainRoomDeviceFragment(long spaceId, RecyclerView.OnScrollListener onRecyclerViewScroll, View.OnTouchListener touchListener) {
        this.roomId=spaceId;
        this.mScrollListener=onRecyclerViewScroll;
        this.touchListener=touchListener;
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_ty_room_device;
    }
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        if (mScrollListener != null) {
            recyRoomDevice.addOnScrollListener(mScrollListener);
        }
        recyRoomDevice.setOnTouchListener(touchListener);
        // Posting defers the adapter build until the RecyclerView has been laid out, so getWidth
        // returns its real width rather than 0; the data load has to run after the adapter exists,
        // because initDeviceData returns early without one.
        recyRoomDevice.post(() -> {
            initAdapter();
            initDeviceData();
        });
    }

    private void initAdapter() {
        if (recyRoomDevice == null) {
            return;
        }
        // The measured width is handed to the adapter for sizing its cells, and this fragment is
        // passed as the click listener.
        mAdapterTyRoomDev = new TyRoomDeviceAdapter(mTyDeviceAndGroupBeans,this,getContext(), recyRoomDevice.getWidth());
        initRecyclerView();
        recyRoomDevice.setAdapter(mAdapterTyRoomDev);
    }

    private void initRecyclerView() {
        if (recyRoomDevice == null) {
            return;
        }
        // Two columns; the lookup below makes a lone last item fill a whole row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        //根据每个item在gridLayoutManager中占的大小；
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup () {
            // With an even item count every cell takes one column; with an odd count only the last
            // item takes both columns, so 5 items give rows [0,1], [2,3] and [4 across]. The size
            // is read on every call, so the lookup always follows the current list.
            @Override
            public int getSpanSize(int position) {
                if (mAdapterTyRoomDev.getDataList()==null){
                    return 0;
                }
                int size = mAdapterTyRoomDev.getDataList().size();
                if (size%2==0){
                    return 1;
                }
                return (position != size- 1) ? 1 : 2;
            }
        });
        recyRoomDevice.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onInvisible() {

    }

    private void initDeviceData() {
        if (mAdapterTyRoomDev == null) {
            return;
        }
        if (deviceBeanList != null) {
            deviceBeanList.clear();
        }
        if (groupBeanList != null) {
            groupBeanList.clear();
        }
        long homeId = FamilyManager.getInstance().getCurrentHomeId();
        // -1 loads the cached home-wide device and group lists for the current home id.
        if (roomId==-1) {
            if (deviceBeanList != null) {
                deviceBeanList.addAll(FamilyManager.getInstance().getCacheHomeDeviceList(homeId));
            }
            if (groupBeanList != null) {
                groupBeanList.addAll(FamilyManager.getInstance().getCacheHomeGroupList(homeId));
            }
        } else {
            RoomBean roomBean;
            // Reads the room live from the SDK's data instance, and on any exception falls back to
            // the family cache for the same home and room; if the room is null, both lists stay
            // empty and the grid shows nothing.
            try {
                roomBean = ThingHomeSdk.getDataInstance().getRoomBean(roomId);
            } catch (Exception e) {
                LogUtils.d("获取房屋信息异常--->msg={}",e.getMessage());
                //异常时从缓存中获取该区域信息
                roomBean = FamilyManager.getInstance().getRoomBean(homeId, roomId);
            }
            if (roomBean!=null) {
                if (roomBean.getDeviceList() != null && groupBeanList != null) {
                    deviceBeanList.addAll(roomBean.getDeviceList());
                }
                if (roomBean.getGroupList() != null) {
                    if (groupBeanList != null) {
                        groupBeanList.addAll(roomBean.getGroupList());
                    }
                }
            }
        }
        // The list is rebuilt from scratch every time, so repeated events never duplicate entries.
        mTyDeviceAndGroupBeans.clear();
        if (deviceBeanList != null) {
            for (DeviceBean deviceBean : deviceBeanList) {
                TyDeviceAndGroupBean tyDeviceAndGroupBean = getDeviceList(deviceBean);
                mTyDeviceAndGroupBeans.add(tyDeviceAndGroupBean);
            }
        }
        if (groupBeanList != null) {
            for (GroupBean groupBean : groupBeanList) {
                TyDeviceAndGroupBean tyDeviceAndGroupBean = getGroupList(groupBean);
                mTyDeviceAndGroupBeans.add(tyDeviceAndGroupBean);
            }
        }
        mAdapterTyRoomDev.setNewData(mTyDeviceAndGroupBeans);
        // The layout manager is set only when the grid has none; its span lookup reads the
        // adapter's current list.
        if (recyRoomDevice != null && recyRoomDevice.getLayoutManager() == null) {
            initRecyclerView();
        }
    }

    /**
     * Copies the id, name, icon, online flag and mesh id; no group id is set on device items.
     */
    private TyDeviceAndGroupBean getDeviceList(DeviceBean deviceBean) {
        TyDeviceAndGroupBean tyDeviceAndGroupBean = new TyDeviceAndGroupBean();
        tyDeviceAndGroupBean.setDevId(deviceBean.getDevId());
        tyDeviceAndGroupBean.setName(deviceBean.getName());
        tyDeviceAndGroupBean.setIconUrl(deviceBean.getIconUrl());
        tyDeviceAndGroupBean.setOnline(deviceBean.getIsOnline());
        tyDeviceAndGroupBean.setMeshId(deviceBean.getMeshId());
        return tyDeviceAndGroupBean;
    }
    /**
     * localId and meshId each fall back to the numeric group id as a string when they are null, so
     * a group item's devId is never null. The loop stops at the first online member, so the group
     * shows as online if any member is online. Otherwise the last non-null member's false value
     * stands, and with no members setOnline is never called.
     */
    private TyDeviceAndGroupBean getGroupList(GroupBean groupBean) {
        TyDeviceAndGroupBean tyDeviceAndGroupBean = new TyDeviceAndGroupBean();
        long id = groupBean.getId();
        tyDeviceAndGroupBean.setIconUrl(groupBean.getIconUrl());
        tyDeviceAndGroupBean.setGroupId( id);
        tyDeviceAndGroupBean.setName(groupBean.getName());
        tyDeviceAndGroupBean.setDevId(groupBean.getLocalId() == null ? String.valueOf(id) : groupBean.getLocalId());
        tyDeviceAndGroupBean.setMeshId(groupBean.getMeshId() == null ? String.valueOf(id) : groupBean.getMeshId());
        List<DeviceBean> deviceBeans = groupBean.getDeviceBeans();
        boolean isOnline = false;
        if (deviceBeans != null && deviceBeans.size() > 0) {
            for (DeviceBean deviceBean : deviceBeans) {
                if (deviceBean != null) {
                    isOnline = deviceBean.getIsOnline();
                    tyDeviceAndGroupBean.setOnline(isOnline);
                    if (isOnline) {
                        break;
                    }
                }
            }
        }
        return tyDeviceAndGroupBean;
    }
    /**
     * 解散群组
     *
     * @param groupId
     */
    private void onDissolutionGroup(long groupId) {
        // The first action opens TyCreateGroupActivity with devId "0" and this group id; the
        // second asks for confirmation before calling dismissGroup. Both actions are refused with
        // a toast when the current user is only a home member.
        showNormalDialog(getString(R.string.group_not_device), getString(R.string.management_group), getString(R.string.dissolution_group), v -> {
            DialogUtils.dismissNormalDialog();
            if (FamilyManager.getInstance().isHomeMember()) {
                ToastUtils.showHintInBottomShot(mContext,getString(R.string.it_must_be_a_family_manager));
            } else {
                goToActivity(TyCreateGroupActivity.class,"devId","0","groupId",String.valueOf(groupId));
            }
        }, v -> {
            DialogUtils.dismissNormalDialog();
            if (FamilyManager.getInstance().isHomeMember()) {
                ToastUtils.showHintInBottomShot(mContext,getString(R.string.it_must_be_a_family_manager));
            } else {
                showNormalDialog(getString(R.string.delete_group), getString(R.string.Sure), vv -> {
                    DialogUtils.dismissNormalDialog();
                    // This progress dialog is closed by iResultCallback, whether the call succeeds
                    // or fails.
                    showDoingDialog(getString(R.string.doingDelete),false);
                    DeviceManager.getmInstance().dismissGroup(groupId, iResultCallback);
                });
            }
        });
    }

    @Override
    public void onDeviceClickListener(TyDeviceAndGroupBean deviceBean) {
        // A positive group id marks a group entry. A group that DeviceManager doesn't know, or
        // that has zero devices, gets the manage-or-dissolve dialog; any other group opens its
        // panel with the current home's admin flag.
        if (deviceBean.getGroupId() > 0) {
            GroupBean groupBean = DeviceManager.getmInstance().getGroupBean(deviceBean.getGroupId());
            if (groupBean == null || groupBean.getDeviceNum() == 0) {
                onDissolutionGroup(deviceBean.getGroupId());
            } else {
                HomeBean homeBean = FamilyManager.getInstance().getCurrentHome();
                DeviceManager.getmInstance().goPanelWithCheckAndTip(getActivity(),deviceBean.getGroupId(),homeBean.isAdmin());
            }
        } else {
            // Device entries open their panel by devId.
            DeviceManager.getmInstance().goPanelWithCheckAndTip(getActivity(),deviceBean.getDevId());
        }
    }
    @Override
    public void onDeviceLongClickListener(TyDeviceAndGroupBean tyDeviceAndGroupBean) {
        //房屋这里没写
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTyDeviceChange(TyDeviceChangeEvent event) {
        try {
            // A status change updates only the first item whose devId matches and redraws just
            // that row, and does nothing if no item matches. Add, change, delete and refresh
            // events rebuild the whole list, and any exception is logged and kept inside this
            // handler.
            if(event.isDeviceStatusChange()){
                String devId = event.getDevId();
                if (mTyDeviceAndGroupBeans !=null && mTyDeviceAndGroupBeans.size()>0){
                    for (int i = 0; i < mTyDeviceAndGroupBeans.size(); i++) {
                        if (devId.equals(mTyDeviceAndGroupBeans.get(i).getDevId())){
                            mTyDeviceAndGroupBeans.get(i).setOnline(event.isOnline());
                            mAdapterTyRoomDev.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }else{
                if (event.isAdd()||event.isChange()||event.isDelete() || event.isRefreshDev()){
                    initDeviceData();
                }
            }
        } catch (Exception e) {
            LogUtils.d("设备状态改变发生异常 err={}",e.getMessage());
        }
    }

    /**
     * Only a room-position change triggers a rebuild; other room events are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTyRoomChange(TyRoomChangeEvent event) {
        //房屋去全维护列表数据
        if (event.isModifyRoomPosition()){
            initDeviceData();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all three lists along with the view; the next initDeviceData refills them from
        // the source.
        if (deviceBeanList != null) {
            deviceBeanList.clear();
        }
        if (groupBeanList != null) {
            groupBeanList.clear();
        }
        if (mTyDeviceAndGroupBeans != null) {
            mTyDeviceAndGroupBeans.clear();
        }
    }
}
