/*
 * Shows a list of MigrationGateWayBean rows, each with a name, a loaded icon and a checked or
 * unchecked mark, and reports taps to an ItemClickListener. The list is supplied through upDate,
 * which also rebinds every row. Before that call getItemCount is 0, so onBindViewHolder never runs
 * against a null list. The adapter never changes isCheck itself, so a mark only changes when the
 * caller edits the beans and rebinds.
 */
package com.pritatec.smartapp.home.tuya.adapter;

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

import com.pritatec.smartapp.home.tuya.bean.MigrationGateWayBean;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.utils.ImageLoadUtils;

import java.util.List;

public class SelectMigrationGateWayAdapter extends RecyclerView.Adapter<SelectMigrationGateWayAdapter.ViewHolder> {
    private final Context mContext;
    private final ItemClickListener listener;
    /**
     * Held by reference, not copied, and null until upDate is first called.
     */
    private List<MigrationGateWayBean> mDataList;

    public SelectMigrationGateWayAdapter(Context mContext, ItemClickListener listener) {
        this.mContext = mContext;
        this.listener = listener;
    }

    public void upDate(List<MigrationGateWayBean> mDataList) {
        this.mDataList = mDataList;
        // Rebinds every row, so edits to any bean's isCheck are redrawn.
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_migration_gateway, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position is always within 0..size-1 because getItemCount reports this same list's size.
        MigrationGateWayBean migrationGateWayBean = mDataList.get(position);
        holder.tvDeviceName.setText(migrationGateWayBean.getDeviceName());
        ImageLoadUtils.loadImageViewBuilder(mContext, migrationGateWayBean.getDeviceIcon(), R.drawable.icon_mydevice_yxwg)
                .into(holder.ivDevice);
        // Every bind sets one of the two icons, so a recycled row never keeps the previous bean's
        // mark.
        if (migrationGateWayBean.isCheck()) {
            holder.ivSelectIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_socket_check_select));
        } else {
            holder.ivSelectIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_socket_check_normal));
        }
        // The lambda captures this bean, so a tap reports the bean bound at that moment. With a
        // null listener the tap does nothing.
        holder.clMain.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(migrationGateWayBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the view fields, and it must run before
     * onBindViewHolder reads them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_device)
        ImageView ivDevice;
        @BindView(com.horcrux.svg.R.id.tv_device_name)
        TextView tvDeviceName;
        @BindView(R.id.iv_select_icon)
        ImageView ivSelectIcon;
        @BindView(R.id.cl_main)
        ConstraintLayout clMain;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped bean. Changing its selection and calling upDate are left to the
     * implementer.
     */
    public interface ItemClickListener {
        void onItemClick(MigrationGateWayBean bean);
    }
}
