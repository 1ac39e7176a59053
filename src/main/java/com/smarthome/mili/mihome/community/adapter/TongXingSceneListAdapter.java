/*
 * Builds an outer list of three fixed rows, each holding a title and an inner RecyclerView. Row 0
 * is a horizontal strip of four tool entries, row 1 a three-column grid of door-opening devices
 * and row 2 a three-column grid of monitoring devices. setData sorts every service's devices into
 * the open and monitoring lists by their capability flags, then redraws. onBindViewHolder builds a
 * new inner adapter for each row and forwards that adapter's item events to the callbacks set on
 * this adapter. Those callbacks must be set before the user taps an inner item, because they are
 * called without a null check.
 */
package com.smarthome.mili.mihome.community.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.beam.CommunityUserServiceBeam;
import com.smarthome.mili.mihome.community.utils.DeviceCapabilityHelp;

import java.util.ArrayList;
import java.util.List;

public class TongXingSceneListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Context passed to the inner layout managers and adapters.
     */
    private Activity mContext;


    /**
     * View types for the three fixed rows: getItemViewType maps position 0 to LIST0, 1 to LIST1
     * and anything else to LIST2. All three rows still share one layout.
     */
    public static final int LIST0 = 0;
    public static final int LIST1 = 1;
    public static final int LIST2 = 2;

    /**
     * screenDevice replaces both lists rather than clearing them, so a reference taken earlier
     * from getOpenList or getMonitoringList keeps the old contents.
     */
    private List<CommunityUserServiceBeam.CommunityUserServiceItemBeam> openList = new ArrayList<>();
    private List<CommunityUserServiceBeam.CommunityUserServiceItemBeam> monitoringList = new ArrayList<>();

    /**
     * Inner adapter of the open-door row. It is reassigned on every bind of row 1, so getAdapter
     * returns the latest one, or null before the first bind.
     */
    private TongXing_OPS_ListAdapter adapter;


    /**
     * Targets for events forwarded from the inner adapters; each starts as null.
     */
    public TongXing_NTS_ListAdapter.OnRecCallbackListener callback_Nts = null;
    public TongXing_OPS_ListAdapter.OnRecCallbackListener callback_Ops = null;
    public TongXing_CUT_ListAdapter.OnRecCallbackListener callback_Cut = null;


    public void setCutOnRecCallbackListener(TongXing_CUT_ListAdapter.OnRecCallbackListener callback_Cut) {
        this.callback_Cut = callback_Cut;
    }

    public void setNtsOnRecCallbackListener(TongXing_NTS_ListAdapter.OnRecCallbackListener callback_Nts) {
        this.callback_Nts = callback_Nts;
    }

    public void setOpsOnRecCallbackListener1(TongXing_OPS_ListAdapter.OnRecCallbackListener callback_Ops) {
        this.callback_Ops = callback_Ops;
    }

    public TongXingSceneListAdapter(Activity context) {
        this.mContext = context;

    }

    /**
     * Rebuilds both lists from the service list, then redraws all three rows, which creates their
     * inner adapters anew.
     */
    public void setData(List<CommunityUserServiceBeam> beans) {

        this.screenDevice(beans);
        notifyDataSetChanged();

    }

    // 对网关按住类型进行筛选
    private void screenDevice(List<CommunityUserServiceBeam> beans) {

        // New lists are made on every call, so repeated setData calls never keep entries from
        // earlier data.
        openList = new ArrayList<>();
        monitoringList = new ArrayList<>();

        for (CommunityUserServiceBeam beam : beans) {

            // Each device is tested separately for the monitoring list and the open list, so one
            // device can land in both. For example, a device passing haveYunPower and
            // haveYunOpenPower appears in each list with state ONTLAN.
            for (CommunityUserServiceBeam.CommunityUserServiceItemBeam itemBean : beam.getItem()) {

                // 该设备具有云对讲能力
                if (DeviceCapabilityHelp.haveYunPower(itemBean.getCapability_type())) {

                    CommunityUserServiceBeam.CommunityUserServiceItemBeam bean = CommunityUserServiceBeam.CommunityUserServiceItemBeam.createNewObj(itemBean);
                    bean.setState(DeviceCapabilityHelp.ONTLAN);

                    this.monitoringList.add(bean);
                }


                // 具有云开门能力 和 蓝牙开门能力
                if (DeviceCapabilityHelp.haveYunOpenPower(itemBean.getCapability_type()) && DeviceCapabilityHelp.haveLanYaOpenPower(itemBean.getCapability_type())) {

                    // Devices that pass both open checks are tagged ONTLAN, taking priority over
                    // the LANS tag used when only haveLanYaOpenPower passes.
                    CommunityUserServiceBeam.CommunityUserServiceItemBeam bean = CommunityUserServiceBeam.CommunityUserServiceItemBeam.createNewObj(itemBean);
                    bean.setState(DeviceCapabilityHelp.ONTLAN);
                    this.openList.add(bean);
                }
                // 只具有云开门能力
                else if (DeviceCapabilityHelp.haveYunOpenPower(itemBean.getCapability_type())) {

                    // A device passing only haveYunOpenPower is dropped when its network type is
                    // 0x02 and its intercom type is 0x05 together. Any other combination, such as
                    // 0x02 with 0x04, is kept with state ONTLAN.
                    CommunityUserServiceBeam.CommunityUserServiceItemBeam bean = CommunityUserServiceBeam.CommunityUserServiceItemBeam.createNewObj(itemBean);
                    // 云机器设备不能使用云开门能力
                    if (!(bean.getNetwork_type() == 0x02 && bean.getIntercom_type() == 0x05)) {

                        bean.setState(DeviceCapabilityHelp.ONTLAN);
                        this.openList.add(bean);
                    }
                }
                // 只具有蓝牙开门能力
                else if (DeviceCapabilityHelp.haveLanYaOpenPower(itemBean.getCapability_type())) {

                    // Devices passing only haveLanYaOpenPower get state LANS instead of ONTLAN.
                    CommunityUserServiceBeam.CommunityUserServiceItemBeam bean = CommunityUserServiceBeam.CommunityUserServiceItemBeam.createNewObj(itemBean);
                    bean.setState(DeviceCapabilityHelp.LANS);

                    this.openList.add(bean);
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tongxing_list_layout, parent, false);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ListViewHolder listViewHolder = (ListViewHolder) holder;

        // Row 0 ignores the device lists. Its inner adapter gets four Integer entries, each 1, so
        // it always shows four tool items whatever setData received.
        if (position == 0) {

            listViewHolder.titleName.setText(R.string.commonly_used_tools);
            List<Integer> list = new ArrayList<>();
            list.add(1);
            list.add(1);
            list.add(1);
            list.add(1);

            listViewHolder.recyUsedList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            TongXing_CUT_ListAdapter tongXing_cut_listAdapter = new TongXing_CUT_ListAdapter(list, mContext);
            listViewHolder.recyUsedList.setAdapter(tongXing_cut_listAdapter);


            // Taps are passed straight to callback_Cut with the same position, value and holder.
            tongXing_cut_listAdapter.setOnRecCallbackListener(new TongXing_CUT_ListAdapter.OnRecCallbackListener() {
                @Override
                public void itemOnCallback(int pos, Integer beam, TongXing_CUT_ListAdapter.ViewHolder holder) {

                    callback_Cut.itemOnCallback(pos, beam, holder);
                }

            });


        } else if (position == 1) {

            // An empty list hides the title, but the grid is still attached with no items.
            // Visibility is set both ways because the holder may be rebound.
            if (openList.isEmpty()) {

                listViewHolder.titleName.setVisibility(View.GONE);
            } else {

                listViewHolder.titleName.setVisibility(View.VISIBLE);
            }
            listViewHolder.titleName.setText(R.string.open_door_server);
            listViewHolder.recyUsedList.setLayoutManager(new GridLayoutManager(mContext, 3));
            // A new inner adapter is made on every bind, and the field is updated so getAdapter
            // returns the grid now shown.
            adapter = new TongXing_OPS_ListAdapter(openList, mContext);
            listViewHolder.recyUsedList.setAdapter(adapter);


            // Both short and long taps are forwarded unchanged to callback_Ops.
            adapter.setOnRecCallbackListener(new TongXing_OPS_ListAdapter.OnRecCallbackListener() {
                @Override
                public void itemOnCallback(int pos, CommunityUserServiceBeam.CommunityUserServiceItemBeam beam, TongXing_OPS_ListAdapter.ViewHolder holder) {

                    callback_Ops.itemOnCallback(pos, beam, holder);
                }

                @Override
                public void itemOnLongCallback(int pos, CommunityUserServiceBeam.CommunityUserServiceItemBeam beam, TongXing_OPS_ListAdapter.ViewHolder holder) {

                    callback_Ops.itemOnLongCallback(pos, beam, holder);
                }
            });


        } else {

            // Same hide-when-empty rule as row 1, applied to the monitoring list.
            if (monitoringList.isEmpty()) {

                listViewHolder.titleName.setVisibility(View.GONE);
            } else {

                listViewHolder.titleName.setVisibility(View.VISIBLE);
            }
            listViewHolder.titleName.setText(R.string.monitoring_server);
            listViewHolder.recyUsedList.setLayoutManager(new GridLayoutManager(mContext, 3));
            TongXing_NTS_ListAdapter tongXing_nts_listAdapter = new TongXing_NTS_ListAdapter(monitoringList, mContext);
            listViewHolder.recyUsedList.setAdapter(tongXing_nts_listAdapter);


            // This inner adapter reports only single taps, and they go to callback_Nts.
            tongXing_nts_listAdapter.setOnRecCallbackListener(new TongXing_NTS_ListAdapter.OnRecCallbackListener() {
                @Override
                public void itemOnCallback(int pos, CommunityUserServiceBeam.CommunityUserServiceItemBeam beam) {

                    callback_Nts.itemOnCallback(pos, beam);

                }

            });

        }

    }

    @Override
    public int getItemCount() {

        // Always three rows, even when both device lists are empty; only the titles of rows 1 and
        // 2 are hidden then.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {

        if (position == 0) return LIST0;
        else if (position == 1) return LIST1;
        else
            return LIST2;
    }

    /**
     * Holder for every outer row: a title and the inner RecyclerView, filled by ButterKnife from
     * the inflated layout.
     */
    class ListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_name)
        TextView titleName;
        @BindView(R.id.recy_used_list)
        RecyclerView recyUsedList;

        public ListViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
