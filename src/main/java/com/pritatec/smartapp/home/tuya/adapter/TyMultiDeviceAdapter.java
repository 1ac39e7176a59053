/*
 * Lists the devices in a multi-control link group, one row per GroupDetailBean, and lets the user
 * ask to remove any row except the first. The list starts empty and is replaced through update.
 * For each row, onBindViewHolder looks up the device and its room in
 * ThingHomeSdk.getDataInstance() by device id, so the icon, room and device name come from that
 * data, while the switch name comes from the group detail itself. Delete taps go to the listener
 * given to the constructor.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.utils.ImageLoadUtils;
import com.calverex.smart.android.device.bean.MultiControlLinkBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 多控联动设备列表Adapter
 */
public class TyMultiDeviceAdapter extends RecyclerView.Adapter<TyMultiDeviceAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Starts as an empty ArrayList, so the adapter shows zero rows before the first update. update
     * may later set null, which getItemCount also treats as zero.
     */
    private List<MultiControlLinkBean.MultiGroupBean.GroupDetailBean> groupDetailBeans = new ArrayList<>();

    private onItemClickListener onItemClickListener;

    public interface onItemClickListener {
        void onDeleteDeviceListener(MultiControlLinkBean.MultiGroupBean.GroupDetailBean groupDetailBean);
    }

    public TyMultiDeviceAdapter(Context mContext,onItemClickListener onItemClickListener){
        this.mContext = mContext;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list reference and redraws every row through notifyDataSetChanged.
     */
    public void update(List<MultiControlLinkBean.MultiGroupBean.GroupDetailBean> groupDetailBeans){
        this.groupDetailBeans = groupDetailBeans;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, @SuppressLint("RecyclerView") int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multi_device, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Position 0 gets the cf8f8f8 background and no delete button. Every other row gets a
        // white background and a visible delete button. Both branches set both properties because
        // holders are recycled between positions.
        if (position == 0) {
            holder.ConstContent.setBackgroundColor(ContextCompat.getColor(mContext,R.color.cf8f8f8));
            holder.tvDelete.setVisibility(View.GONE);
        }else {
            holder.ConstContent.setBackgroundColor(ContextCompat.getColor(mContext,com.horcrux.svg.R.color.white));
            holder.tvDelete.setVisibility(View.VISIBLE);
        }
        MultiControlLinkBean.MultiGroupBean.GroupDetailBean groupDetailBean = groupDetailBeans.get(position);
        // Device and room are fetched from the SDK data instance by devId. Either one is null when
        // no entry exists for that id.
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(groupDetailBean.getDevId());
        // ImageLoadUtils loads the icon only for a non-null, non-empty URL, with
        // icon_mydevice_yxwg as the placeholder. Otherwise that same drawable is set directly.
        if (deviceBean != null && deviceBean.getIconUrl() != null && !deviceBean.getIconUrl().isEmpty()){
            ImageLoadUtils.loadImageViewBuilder(mContext,deviceBean.getIconUrl(),R.drawable.icon_mydevice_yxwg)
                    .into(holder.imgDevice);
        }else {
            holder.imgDevice.setImageResource(R.drawable.icon_mydevice_yxwg);
        }

        RoomBean roomBean = ThingHomeSdk.getDataInstance().getDeviceRoomBean(groupDetailBean.getDevId());
        // A missing room hides the room text with GONE. The VISIBLE branch brings it back on
        // recycled rows.
        if (roomBean == null){
            holder.tvDeviceRoom.setVisibility(View.GONE);
        }else {
            holder.tvDeviceRoom.setVisibility(View.VISIBLE);
            holder.tvDeviceRoom.setText(roomBean.getName());
        }
        holder.tvDeviceName.setText(deviceBean != null ? deviceBean.getName() : "");
        holder.tvSwitchName.setText(groupDetailBean.getDpName());

        // The listener is set again on each bind and captures this row's groupDetailBean, which is
        // what onDeleteDeviceListener receives. On row 0 the button is GONE, so the first entry
        // cannot be sent for deletion.
        holder.tvDelete.setOnClickListener(v -> {
            if (onItemClickListener != null){
                onItemClickListener.onDeleteDeviceListener(groupDetailBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give zero rows, so onBindViewHolder is never called with no
        // list.
        return groupDetailBeans == null ? 0 : groupDetailBeans.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_device)
        ImageView imgDevice;

        @BindView(com.horcrux.svg.R.id.tv_device_name)
        TextView tvDeviceName;

        @BindView(R.id.tv_device_room)
        TextView tvDeviceRoom;

        @BindView(R.id.tv_switchName)
        TextView tvSwitchName;

        @BindView(R.id.tv_delete)
        TextView tvDelete;

        @BindView(R.id.const_content)
        ConstraintLayout ConstContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


}
