/*
 * Lists devices that can be put into a group, one row per TyGroupDeviceBean, and lets the user
 * tick the ones that are online. upDate replaces the whole list. onBindViewHolder draws the icon,
 * the name, the home name, and either a selection box or an offline label. Taps on online rows go
 * to the listener with the bean and its position; the adapter itself never changes a bean's
 * checked flag. getCheckedDeviceId and getCheckedDevice then read the same list and return only
 * beans that are both checked and online.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritatec.smartapp.home.tuya.bean.TyGroupDeviceBean;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.utils.ImageLoadUtils;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class TyCreateGroupAdapter extends RecyclerView.Adapter<TyCreateGroupAdapter.ViewHolder> {
    /**
     * Receives taps on online rows; when it is null, taps are ignored.
     */
    private onItemClickListener onItemClickListener;
    private Context mContext;

    private List<TyGroupDeviceBean> tyGroupDeviceBeanList;

    public TyCreateGroupAdapter(Context context, onItemClickListener onItemClickListener) {
        this.mContext = context;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the caller's list reference rather than a copy and redraws every row; passing null
     * empties the view.
     */
    public void upDate(List<TyGroupDeviceBean> tyGroupDeviceBeanList) {
        this.tyGroupDeviceBeanList = tyGroupDeviceBeanList;
        notifyDataSetChanged();
    }

    /**
     * Builds a new list of device ids for rows that are both checked and online, so a checked
     * device that has gone offline is left out. With rows A (checked, online), B (checked,
     * offline) and C (unchecked, online), the result holds only A's id. Null or empty data gives
     * an empty list, never null.
     */
    public List<String> getCheckedDeviceId() {
        List<String> stringList = new ArrayList<>();
        if (tyGroupDeviceBeanList != null && tyGroupDeviceBeanList.size() > 0) {
            for (int i = 0; i < tyGroupDeviceBeanList.size(); i++) {
                // 检查离线设备
                if (tyGroupDeviceBeanList.get(i).isChecked() && tyGroupDeviceBeanList.get(i).isOnline()) {
                    stringList.add(tyGroupDeviceBeanList.get(i).getDeviceBean().getDevId());
                }
            }
        }

        return stringList;
    }

    /**
     * Applies the same filter as getCheckedDeviceId but returns the beans themselves, in list
     * order.
     */
    public List<TyGroupDeviceBean> getCheckedDevice() {
        List<TyGroupDeviceBean> tyGroupList = new ArrayList<>();
        if (tyGroupDeviceBeanList != null && tyGroupDeviceBeanList.size() > 0) {
            for (int i = 0; i < tyGroupDeviceBeanList.size(); i++) {
                // 检查离线设备
                if (tyGroupDeviceBeanList.get(i).isChecked() && tyGroupDeviceBeanList.get(i).isOnline()) {
                    tyGroupList.add(tyGroupDeviceBeanList.get(i));
                }
            }
        }

        return tyGroupList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ty_create_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null DeviceBean skips the icon and name, but the home label and online state are still
        // drawn.
        DeviceBean deviceBean = tyGroupDeviceBeanList.get(position).getDeviceBean();

        TyGroupDeviceBean tyGroupDeviceBean = tyGroupDeviceBeanList.get(position);
        if (deviceBean != null) {
            // Without an icon URL, the default device drawable is set directly; with a URL, that
            // same drawable is passed to the image loader along with it.
            if (deviceBean.getIconUrl() != null) {
                ImageLoadUtils.loadImageViewBuilder(mContext, deviceBean.getIconUrl(), R.drawable.icon_mydevice_yxwg).into(holder.imgDevice);
            } else {
                holder.imgDevice.setImageDrawable(AppHolder.getDrawable(R.drawable.icon_mydevice_yxwg));
            }
            holder.tvDeviceName.setText(deviceBean.getName());
        }
        // Every row shows the current home's name, not a per-device room; an empty name hides the
        // label.
        String homeName = FamilyManager.getInstance().getCurrentHome().getName();
        if (!TextUtils.isEmpty(homeName)) {
            holder.tvDeviceRoom.setVisibility(View.VISIBLE);
            holder.tvDeviceRoom.setText(homeName);
        } else {
            holder.tvDeviceRoom.setVisibility(View.GONE);
        }
        // 如果设备在线，就显示选择框， 否则就在线就显示离线局域
        if (tyGroupDeviceBean.isOnline()) {
            holder.imgSelectIcon.setSelected(tyGroupDeviceBean.isChecked());
            holder.tvOffline.setVisibility(View.GONE);
            holder.imgSelectIcon.setVisibility(View.VISIBLE);
        } else {
            holder.tvOffline.setVisibility(View.VISIBLE);
            holder.imgSelectIcon.setVisibility(View.GONE);
            holder.imgSelectIcon.setSelected(false);
        }

        // The online check runs at tap time on the bean captured at bind, so tapping an offline
        // row does nothing.
        holder.llContent.setOnClickListener(v -> {
            if (tyGroupDeviceBean.isOnline()) { // 如果设备在线
                if (onItemClickListener != null) {
                    onItemClickListener.onClickDeviceListener(tyGroupDeviceBean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Shows zero rows until upDate has supplied a list.
        return tyGroupDeviceBeanList == null ? 0 : tyGroupDeviceBeanList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_device)
        ImageView imgDevice;

        @BindView(R.id.tv_device_name)
        TextView tvDeviceName;

        @BindView(R.id.tv_device_room)
        TextView tvDeviceRoom;

        @BindView(R.id.tv_offline)
        TextView tvOffline;

        @BindView(R.id.img_select_icon)
        ImageView imgSelectIcon;

        @BindView(R.id.ll_content)
        ConstraintLayout llContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClickListener {
        void onClickDeviceListener(TyGroupDeviceBean deviceBean, int position);
    }


}
