/*
 * Shows a list of SDK DeviceBean objects in a RecyclerView with icon, name and an online label,
 * and forwards taps to a callback. The adapter keeps the caller's list reference and redraws
 * everything when refreshData swaps it. Online state is not read from the list entries but looked
 * up in FamilyManager's device cache at bind time.
 */
package com.pritatec.smartapp.home.tuya.debug.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.utils.ImageLoadUtils;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;

public class TyDebugDeviceListAdapter extends RecyclerView.Adapter<TyDebugDeviceListAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Not copied: the caller's list is held directly, and null is allowed and shows no rows.
     */
    private List<DeviceBean> mDeviceBeanList;
    /**
     * Must be non-null, since both click handlers call it without a check.
     */
    private final onItemClickListener onItemClickListener;

    public TyDebugDeviceListAdapter(Context context, List<DeviceBean> deviceBeanList, onItemClickListener itemClickListener) {
        this.mContext = context;
        this.mDeviceBeanList = deviceBeanList;
        this.onItemClickListener = itemClickListener;
    }

    /**
     * Replaces the list and asks RecyclerView to rebind every row, since no per-item change is
     * reported.
     */
    public void refreshData(List<DeviceBean> deviceBeanList) {
        this.mDeviceBeanList = deviceBeanList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ty_debug_device_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TyDebugDeviceListAdapter.ViewHolder holder, int position) {
        DeviceBean deviceBean = mDeviceBeanList.get(position);
        ImageLoadUtils.loadImageViewBuilder(mContext, deviceBean.getIconUrl(), R.drawable.icon_mydevice_yxwg).into(holder.ivDevice);
        holder.tvDeviceName.setText(deviceBean.getName());
        // Online state comes from the cached bean for this device id rather than from deviceBean
        // itself. A row shows the cache's state as of binding, so a later change appears only
        // after the row is rebound.
        if (FamilyManager.getInstance().getCacheDeviceBean(deviceBean.getDevId()).getIsOnline()) {
            holder.tvDeviceStatus.setText(AppHolder.getString(R.string.onLine));
            holder.tvDeviceStatus.setTextColor(AppHolder.getColor(R.color.a47A9F4));
        } else {
            holder.tvDeviceStatus.setText(AppHolder.getString(R.string.outLine));
            holder.tvDeviceStatus.setTextColor(AppHolder.getColor(R.color.cb1b1b1));
        }
        // Listeners are set again on every bind so that a recycled holder reports the bean at its
        // current position, not the one it showed before.
        holder.constMain.setOnClickListener(view -> onItemClickListener.onDevicePanel(deviceBean));
        holder.tvDeviceInfo.setOnClickListener(view -> onItemClickListener.onDeviceInfo(deviceBean));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return null == mDeviceBeanList ? 0 : mDeviceBeanList.size();
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, so they are usable only once
     * construction finishes.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_device)
        ImageView ivDevice;
        @BindView(com.horcrux.svg.R.id.tv_device_name)
        TextView tvDeviceName;
        @BindView(com.horcrux.svg.R.id.tv_device_status)
        TextView tvDeviceStatus;
        @BindView(R.id.tv_device_local_status)
        TextView tvDeviceLocalStatus;
        @BindView(R.id.tv_device_info)
        TextView tvDeviceInfo;
        @BindView(R.id.cl_main)
        ConstraintLayout constMain;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 设备面板与设备信息跳转
     */
    public interface onItemClickListener {
        void onDevicePanel(DeviceBean deviceBean);

        void onDeviceInfo(DeviceBean deviceBean);
    }

}
