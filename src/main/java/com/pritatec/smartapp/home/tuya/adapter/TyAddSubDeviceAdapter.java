/*
 * Shows a list of DeviceBean rows with icon and name, a header view above the first row only, and
 * an edit button. The edit button reports its device and position to an onItemClickListener. The
 * list may be given at construction and replaced through updata, which rebinds everything. A null
 * list yields zero rows.
 */
package com.pritatec.smartapp.home.tuya.adapter;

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

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.utils.ImageLoadUtils;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;

public class TyAddSubDeviceAdapter extends RecyclerView.Adapter<TyAddSubDeviceAdapter.ViewHolder> {

    private Context mContext;
    /**
     * May be null from the constructor, in which case getItemCount returns 0.
     */
    private List<DeviceBean> mDeviceBeanList;
    private onItemClickListener onItemClickListener;

    public TyAddSubDeviceAdapter(Context context, List<DeviceBean> deviceBeans, TyAddSubDeviceAdapter.onItemClickListener onItemClickListener) {
        this.mContext = context;
        this.mDeviceBeanList = deviceBeans;
        this.onItemClickListener = onItemClickListener;
    }

    public void updata(List<DeviceBean> deviceBeans) {
        // Replaces the reference and rebinds all rows. This also refreshes the position that each
        // edit listener captured.
        this.mDeviceBeanList = deviceBeans;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ty_add_sub_device, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the first item shows the header
        if (position != 0) {
            // Visibility is set in both branches, so a row recycled from position 0 loses its
            // header when bound elsewhere.
            holder.viewHead.setVisibility(View.GONE);
        } else {
            holder.viewHead.setVisibility(View.VISIBLE);
        }
        DeviceBean bean = mDeviceBeanList.get(position);
        ImageLoadUtils.loadImageViewBuilder(mContext, bean.getIconUrl(), R.drawable.icon_mydevice_yxwg)
                .into(holder.imgDevice);
        holder.tvDeviceName.setText(bean.getName());
        // The lambda captures bean and position at bind time. For example, the third row reports
        // index 2 until a rebind gives it another item.
        holder.imgEdit.setOnClickListener(v -> onItemClickListener.onDeviceClickListener(bean, position));
    }

    @Override
    public int getItemCount() {
        return mDeviceBeanList == null ? 0 : mDeviceBeanList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_device)
        ImageView imgDevice;
        @BindView(R.id.img_edit)
        ImageView imgEdit;
        @BindView(com.horcrux.svg.R.id.tv_device_name)
        TextView tvDeviceName;
        @BindView(R.id.const_main)
        ConstraintLayout constMain;
        @BindView(R.id.view_head)
        View viewHead;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the device behind the tapped edit button and its adapter position.
     */
    public interface onItemClickListener {
        void onDeviceClickListener(DeviceBean deviceBean, int position);
    }

}
