/*
 * Lists multi-control device candidates in a RecyclerView and lets the user pick one. The caller
 * passes the list of already chosen device IDs at construction and the candidates later through
 * update. Each bind shades a row grey when its device ID is in that list, and taps reach the
 * listener only from rows that are not shaded. The ID list is held by reference, so changes the
 * caller makes to it show on the next rebind.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.utils.ImageLoadUtils;
import com.calverex.smart.android.device.bean.MultiControlDevInfoBean;

import java.util.ArrayList;
import java.util.List;

public class TyMultiDeviceSelectAdapter extends RecyclerView.Adapter<TyMultiDeviceSelectAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Starts empty so getItemCount returns 0 before the first update; update may replace it with
     * null, which getItemCount also treats as empty.
     */
    private List<MultiControlDevInfoBean> devInfoBeanList = new ArrayList<>();

    private onItemClickListener listener;

    /**
     * Shared with the caller, not copied; read on every bind and every click to decide the shading
     * and whether a tap is forwarded.
     */
    private ArrayList<String> devIdList;

    public TyMultiDeviceSelectAdapter(Context mContext, onItemClickListener listener, ArrayList<String> devIdList) {
        this.mContext = mContext;
        this.listener = listener;
        this.devIdList = devIdList;
    }

    /**
     * Swaps the whole list and redraws every row with no diffing, so every position is read again
     * from the new list.
     */
    public void update(List<MultiControlDevInfoBean> devInfoBeanList) {
        this.devInfoBeanList = devInfoBeanList;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multi_device_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MultiControlDevInfoBean bean = devInfoBeanList.get(position);
        // Rows with a non-empty icon URL load it with the default device icon as placeholder; all
        // other rows get that icon as background.
        if (bean.getIconUrl() != null && !TextUtils.isEmpty(bean.getIconUrl())) {
            ImageLoadUtils.loadImageViewBuilder(mContext, bean.getIconUrl(), R.drawable.icon_mydevice_yxwg).into(holder.imgDevice);
        } else {
            holder.imgDevice.setImageDrawable(null);
            holder.imgDevice.setBackgroundResource(R.drawable.icon_mydevice_yxwg);
        }

        //选中
        if (devIdList.contains(bean.getDevId())) {
            holder.constMain.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cf8f8f8));
            //未选中背景
        } else {
            holder.constMain.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }


        holder.tvDeviceName.setText(bean.getName());
        holder.constMain.setOnClickListener(view -> {
            if (listener != null) {
                // Checked at click time rather than bind time, so an ID added to the shared list
                // after binding still blocks the tap.
                if (!devIdList.contains(bean.getDevId())) {
                    listener.onDeviceListener(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return devInfoBeanList == null ? 0 : devInfoBeanList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_device)
        ImageView imgDevice;
        @BindView(R.id.tv_device_name)
        TextView tvDeviceName;
        @BindView(R.id.const_main)
        ConstraintLayout constMain;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface onItemClickListener {
        void onDeviceListener(MultiControlDevInfoBean bean);
    }
}
