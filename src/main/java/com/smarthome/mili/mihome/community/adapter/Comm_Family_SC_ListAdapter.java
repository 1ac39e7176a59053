/*
 * Shows a two-row list of community services. Row 0 is a three-column grid of entries that can
 * open a door, and row 1 is a three-column grid of entries that can be monitored. setData splits
 * the incoming services into these two lists by capability and then refreshes both rows. Each bind
 * builds a fresh child adapter over the current list and passes its clicks on to the listeners in
 * callback_Ops and callback_Nts. Those listeners are read only when a click arrives, so they may
 * be set before or after data is loaded.
 */
package com.smarthome.mili.mihome.community.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.beam.CommunityUserServiceBeam;
import com.smarthome.mili.mihome.community.utils.DeviceCapabilityHelp;

import java.util.ArrayList;
import java.util.List;

public class Comm_Family_SC_ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int LIST0 = 0;
    public static final int LIST1 = 1;
    /**
     * Holds the door-opening grid's adapter from the latest bind of row 0; that bind replaces
     * anything passed to setAdapter.
     */
    private TongXing_OPS_ListAdapter adapter;
    private Activity mContext;
    /**
     * Both lists are replaced rather than cleared on every setData, so lists taken earlier from
     * getOpenList or getMonitoringList keep their old contents.
     */
    private List<CommunityUserServiceBeam.CommunityUserServiceItemBeam> openList = new ArrayList<>();
    private List<CommunityUserServiceBeam.CommunityUserServiceItemBeam> monitoringList = new ArrayList<>();
    public TongXing_NTS_ListAdapter.OnRecCallbackListener callback_Nts = null;
    public TongXing_OPS_ListAdapter.OnRecCallbackListener callback_Ops = null;

    public Comm_Family_SC_ListAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    public void setNtsOnRecCallbackListener(TongXing_NTS_ListAdapter.OnRecCallbackListener callback) {
        this.callback_Nts = callback;
    }

    public void setOpsOnRecCallbackListener1(TongXing_OPS_ListAdapter.OnRecCallbackListener callback) {
        this.callback_Ops = callback;
    }

    /**
     * 设置数据
     */
    public void setData(List<CommunityUserServiceBeam.CommunityUserServiceItemBeam> serviceList) {
        // The lists must be rebuilt before notifyDataSetChanged, because binding reads openList
        // and monitoringList directly.
        screenDevice(serviceList);
        notifyDataSetChanged();
    }

    /**
     * Walks every capability entry of every service and adds a fresh copy of the service for each
     * matching entry, so a service with two qualifying entries appears twice in the same list.
     */
    private void screenDevice(List<CommunityUserServiceBeam.CommunityUserServiceItemBeam> serviceList) {
        //1.判断出来当前是否能开门
        openList = new ArrayList<>();
        monitoringList = new ArrayList<>();
        for (CommunityUserServiceBeam.CommunityUserServiceItemBeam bean : serviceList) {
            for (CommunityUserServiceBeam.CommunityCollectionEntityBeam itemBean : bean.getBeamList()) {
                // Monitoring is decided apart from door opening, so one entry can put a service in
                // both lists.
                if (DeviceCapabilityHelp.haveYunPower(itemBean.getCapability_type())) {
                    CommunityUserServiceBeam.CommunityUserServiceItemBeam serviceCopy = CommunityUserServiceBeam.CommunityUserServiceItemBeam.createNewObj(bean);
                    serviceCopy.setState(DeviceCapabilityHelp.ONTLAN);
                    monitoringList.add(serviceCopy);
                }
                // The door-opening cases are exclusive and checked in order. Both haveYunOpenPower
                // and haveLanYaOpenPower give state ONTLAN, haveYunOpenPower alone gives ONTLAN,
                // and haveLanYaOpenPower alone gives LANS.
                if (DeviceCapabilityHelp.haveYunOpenPower(itemBean.getCapability_type()) && DeviceCapabilityHelp.haveLanYaOpenPower(itemBean.getCapability_type())) {
                    CommunityUserServiceBeam.CommunityUserServiceItemBeam serviceCopy = CommunityUserServiceBeam.CommunityUserServiceItemBeam.createNewObj(bean);
                    serviceCopy.setState(DeviceCapabilityHelp.ONTLAN);
                    openList.add(serviceCopy);
                } else if (DeviceCapabilityHelp.haveYunOpenPower(itemBean.getCapability_type())) {
                    CommunityUserServiceBeam.CommunityUserServiceItemBeam serviceCopy = CommunityUserServiceBeam.CommunityUserServiceItemBeam.createNewObj(bean);
                    // A copy with network type 2 and intercom type 5 is left out of openList only
                    // in the haveYunOpenPower-only case. continue skips just this entry, after it
                    // may already have been added to monitoringList.
                    if (serviceCopy.getNetwork_type() == 2 && serviceCopy.getIntercom_type() == 5) {
                        continue;
                    }
                    serviceCopy.setState(DeviceCapabilityHelp.ONTLAN);
                    openList.add(serviceCopy);
                } else if (DeviceCapabilityHelp.haveLanYaOpenPower(itemBean.getCapability_type())) {
                    CommunityUserServiceBeam.CommunityUserServiceItemBeam serviceCopy = CommunityUserServiceBeam.CommunityUserServiceItemBeam.createNewObj(bean);
                    serviceCopy.setState(DeviceCapabilityHelp.LANS);
                    openList.add(serviceCopy);
                }
            }
        }
    }

    public List<CommunityUserServiceBeam.CommunityUserServiceItemBeam> getOpenList() {
        return openList;
    }

    public List<CommunityUserServiceBeam.CommunityUserServiceItemBeam> getMonitoringList() {
        return monitoringList;
    }

    public TongXing_OPS_ListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TongXing_OPS_ListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.item_com_family_sc_list_layout, viewGroup, false);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ListViewHolder lvh = (ListViewHolder) viewHolder;
        // Row 0 is always the door-opening section and row 1 the monitoring section, since
        // getItemCount is fixed at 2.
        if (position == LIST0) {
            // An empty list hides only the title; the grid is still attached and simply shows no
            // cells.
            if (openList.isEmpty()) {
                lvh.titleName.setVisibility(View.GONE);
            } else {
                lvh.titleName.setVisibility(View.VISIBLE);
            }
            lvh.titleName.setText(R.string.open_door_server);
            lvh.recyUsedList.setLayoutManager(new GridLayoutManager(mContext, 3));
            // A new child adapter is built on every bind, so scrolling the row back in or calling
            // setData leaves a new instance in the adapter field.
            adapter = new TongXing_OPS_ListAdapter(openList, mContext);
            lvh.recyUsedList.setAdapter(adapter);
            adapter.setOnRecCallbackListener(new TongXing_OPS_ListAdapter.OnRecCallbackListener() {
                @Override
                public void itemOnCallback(int position, CommunityUserServiceBeam.CommunityUserServiceItemBeam beam, TongXing_OPS_ListAdapter.ViewHolder vh) {
                    //开门
                    callback_Ops.itemOnCallback(position, beam, vh);
                }

                @Override
                public void itemOnLongCallback(int position, CommunityUserServiceBeam.CommunityUserServiceItemBeam beam, TongXing_OPS_ListAdapter.ViewHolder vh) {
                    callback_Ops.itemOnLongCallback(position, beam, vh);
                }
            });
        } else {
            if (monitoringList.isEmpty()) {
                lvh.titleName.setVisibility(View.GONE);
            } else {
                lvh.titleName.setVisibility(View.VISIBLE);
            }
            lvh.titleName.setText(R.string.monitoring_server);
            lvh.recyUsedList.setLayoutManager(new GridLayoutManager(mContext, 3));
            // This local adapter shadows the field, so the monitoring grid's adapter is not
            // stored.
            TongXing_NTS_ListAdapter adapter = new TongXing_NTS_ListAdapter(monitoringList, mContext);
            lvh.recyUsedList.setAdapter(adapter);
            adapter.setOnRecCallbackListener(new TongXing_NTS_ListAdapter.OnRecCallbackListener() {
                @Override
                public void itemOnCallback(int position, CommunityUserServiceBeam.CommunityUserServiceItemBeam beam) {
                    callback_Nts.itemOnCallback(position, beam);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Always two rows, even when both lists are empty.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Both view types get the same layout, because onCreateViewHolder ignores viewType.
        if (position == LIST0) {
            return LIST0;
        } else {
            return LIST1;
        }
    }

    class ListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_name)
        TextView titleName;
        @BindView(R.id.recy_used_list)
        RecyclerView recyUsedList;

        public ListViewHolder(View itemView) {
            super(itemView);
            // Fills titleName and recyUsedList through ButterKnife before the holder reaches
            // onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
