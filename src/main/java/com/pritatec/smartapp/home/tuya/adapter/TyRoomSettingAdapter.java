/*
 * Shows a selectable list of devices for a room, where each row has an icon, a name and a
 * selection marker driven by the bean's isRoomDevice flag. The adapter keeps a reference to the
 * caller's list instead of a copy. Changing isRoomDevice on a bean elsewhere and then calling
 * update, or otherwise notifying the adapter, redraws the marker, and getCheckedDevice reads the
 * same flags back. Row taps go to the listener with the bean and its position. The adapter never
 * changes the selection itself.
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

import com.pritatec.smartapp.home.tuya.bean.TyRoomDeviceBean;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class TyRoomSettingAdapter extends RecyclerView.Adapter<TyRoomSettingAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference: update replaces it wholesale, and getCheckedDevice filters it without
     * copying the beans.
     */
    private List<TyRoomDeviceBean> tyRoomDeviceBeans;//设备列表
    private onItemClickListener onItemClickListener;


    public TyRoomSettingAdapter(Context context, onItemClickListener onItemClickListener, List<TyRoomDeviceBean> tyRoomDeviceBeans) {
        this.mContext = context;
        this.onItemClickListener = onItemClickListener;
        this.tyRoomDeviceBeans = tyRoomDeviceBeans;
    }


    /**
     * Swaps the backing list and redraws every row; a null list is tolerated by getItemCount,
     * which then reports zero rows.
     */
    public void update(List<TyRoomDeviceBean> tyRoomDeviceBeans) {
        this.tyRoomDeviceBeans = tyRoomDeviceBeans;
        notifyDataSetChanged();
    }

    /**
     * Collects beans whose isRoomDevice is true, in list order; for three beans flagged true,
     * false, true it returns the first and third in a new list.
     */
    public List<TyRoomDeviceBean> getCheckedDevice() {
        List<TyRoomDeviceBean> dataList = new ArrayList<>();
        for (int i = 0; i < tyRoomDeviceBeans.size(); i++) {
            if (tyRoomDeviceBeans.get(i).isRoomDevice()) {
                dataList.add(tyRoomDeviceBeans.get(i));
            }
        }
        return dataList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ty_room_setting, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        TyRoomDeviceBean itemBean = tyRoomDeviceBeans.get(position);
        // An empty or null icon URL skips the loader and shows the fallback drawable directly; the
        // same drawable is also the loader's fallback image.
        if (!TextUtils.isEmpty(itemBean.getIconUrl())) {
            ImageLoadUtils.loadImageViewBuilder(mContext, itemBean.getIconUrl(), R.drawable.icon_mydevice_yxwg).into(holder.imgDevice);
        } else {
            holder.imgDevice.setImageDrawable(AppHolder.getDrawable(R.drawable.icon_mydevice_yxwg));//未知类型设备
        }
        holder.tvDeviceName.setText(itemBean.getDevName());
        // The marker's selected state mirrors the bean flag, so rebinding after a flag change
        // keeps the marker in sync.
        holder.imgSelectIcon.setSelected(itemBean.isRoomDevice());
        holder.constContent.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClickDeviceListener(itemBean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tyRoomDeviceBeans == null ? 0 : tyRoomDeviceBeans.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_device)
        ImageView imgDevice;
        @BindView(R.id.tv_device_name)
        TextView tvDeviceName;
        @BindView(R.id.img_select_icon)
        ImageView imgSelectIcon;
        @BindView(R.id.const_content)
        ConstraintLayout constContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClickListener {
        void onClickDeviceListener(TyRoomDeviceBean itemBean, int position);
    }
}
