/*
 * Lists TyGroupDeviceBean entries as rows that show a device icon and name, whether the failure
 * was an add or a delete, and an optional room label. The caller hands the list to upDate, which
 * rebinds everything; until then getItemCount returns 0. Each row reads device details from the
 * wrapped DeviceBean, and it reads the failure kind and room from the TyGroupDeviceBean itself.
 * Rows have no click handling.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritatec.smartapp.home.tuya.bean.TyGroupDeviceBean;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.utils.ImageLoadUtils;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;

public class TyAddGroupDeviceFailedAdapter extends RecyclerView.Adapter<TyAddGroupDeviceFailedAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference and null until upDate.
     */
    private List<TyGroupDeviceBean> tyGroupDeviceBeanList;

    public TyAddGroupDeviceFailedAdapter(Context context) {
        this.mContext = context;
    }

    public void upDate(List<TyGroupDeviceBean> tyGroupDeviceBeanList) {
        this.tyGroupDeviceBeanList = tyGroupDeviceBeanList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ty_add_group_device_failed, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getDeviceBean may return null, which is checked below. The wrapper fetched on the next
        // line is read without a check.
        DeviceBean deviceBean = tyGroupDeviceBeanList.get(position).getDeviceBean();
        TyGroupDeviceBean tyGroupDeviceBean = tyGroupDeviceBeanList.get(position);
        // With no DeviceBean, the image shows the default icon and the name is cleared. With a
        // null icon URL the image shows the default icon.
        if (deviceBean != null) {
            if (deviceBean.getIconUrl() != null) {


                ImageLoadUtils.loadImageViewBuilder(mContext, deviceBean.getIconUrl(), R.drawable.icon_mydevice_yxwg)
                        .into(holder.imgDevice);
            } else {
                holder.imgDevice.setImageResource(R.drawable.icon_mydevice_yxwg);
            }
            holder.tvDeviceName.setText(deviceBean.getName());
        } else {
            holder.imgDevice.setImageResource(R.drawable.icon_mydevice_yxwg);
            holder.tvDeviceName.setText("");
        }

        // true selects the add-failed text and false the delete-failed text. Both branches write
        // it, so a recycled row is always overwritten.
        if (tyGroupDeviceBean.isAddOrDel()) {
            holder.tvAddFailed.setText(AppHolder.getString(R.string.add_failed));
        } else {
            holder.tvAddFailed.setText(AppHolder.getString(R.string.delete_fail));

        }
        // TextUtils.isEmpty treats null and "" alike, so either hides the room view with GONE and
        // frees its space. A name such as "Kitchen" shows it.
        if (!TextUtils.isEmpty(tyGroupDeviceBean.getRoomName())) {
            holder.tvDeviceRoom.setVisibility(View.VISIBLE);
            holder.tvDeviceRoom.setText(tyGroupDeviceBean.getRoomName());
        } else {
            holder.tvDeviceRoom.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return tyGroupDeviceBeanList == null ? 0 : tyGroupDeviceBeanList.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these fields before any bind reads them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_device)
        ImageView imgDevice;
        @BindView(com.horcrux.svg.R.id.tv_device_name)
        TextView tvDeviceName;
        @BindView(R.id.tv_device_room)
        TextView tvDeviceRoom;
        @BindView(R.id.tv_add_failed)
        TextView tvAddFailed;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
