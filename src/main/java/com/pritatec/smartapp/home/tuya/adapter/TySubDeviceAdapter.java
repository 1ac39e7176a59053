/*
 * Lists a device's sub-devices in a RecyclerView and sends row taps and delete taps to a
 * caller-supplied listener. The caller passes a role value at construction, and role 0 hides the
 * delete button on every row. updata swaps in a new list and redraws all rows. Each bind resets
 * the offline styling before applying it, because RecyclerView reuses row views across positions.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.utils.ImageLoadUtils;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;

public class TySubDeviceAdapter extends RecyclerView.Adapter<TySubDeviceAdapter.ViewHolder> {

    /**
     * May be null; both click handlers check for null before calling it.
     */
    private onItemClickListener onItemClickListener;
    private List<DeviceBean> mTySubDeviceList;
    private Context mContext;
    /**
     * Fixed for the adapter's lifetime; only the value 0 changes behaviour, by hiding tvDelete.
     */
    private int mRole;


    public TySubDeviceAdapter(Context context, List<DeviceBean> tySubDeviceList, int role, onItemClickListener listener) {
        this.mContext = context;
        this.mTySubDeviceList = tySubDeviceList;
        this.onItemClickListener = listener;
        this.mRole = role;
    }

    /**
     * Replaces the list reference instead of copying it, then redraws every row; passing null
     * empties the list.
     */
    public void updata(List<DeviceBean> tySubDeviceList) {
        this.mTySubDeviceList = tySubDeviceList;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ty_mine_sub_device, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // role 0 may not delete sub-devices
        if (mRole == 0) {
            // Never set back to visible, which holds only because mRole cannot change after
            // construction.
            holder.tvDelete.setVisibility(View.GONE);

        }
        // Resets the online styling first so a reused row that showed an offline device does not
        // keep the hint colour or the offline label.
        holder.tvOffline.setVisibility(View.GONE);
        holder.tvDeviceName.setTextColor(AppHolder.getColor(R.color.titleTxt));
        DeviceBean bean = mTySubDeviceList.get(position);
        // Loads the device icon from its URL into imgDevice, passing R.drawable.icon_mydevice_yxwg
        // to the loader alongside that URL.
        ImageLoadUtils.loadImageViewBuilder(mContext, bean.getIconUrl(), R.drawable.icon_mydevice_yxwg).into(holder.imgDevice);
        if (!bean.getIsOnline()){
            holder.tvOffline.setVisibility(View.VISIBLE);
            holder.tvDeviceName.setTextColor(AppHolder.getColor(R.color.txt_hint));
        }
        holder.tvDeviceName.setText(bean.getName());
        // The lambda captures the bean and position from this bind, so a tap reports the item as
        // it was when the row was last bound.
        holder.constContent.setOnClickListener(view -> {
            if (onItemClickListener != null) onItemClickListener.onDeviceClickListener(bean, position);
        });
        holder.tvDelete.setOnClickListener(view -> {
            if (onItemClickListener != null) onItemClickListener.onDeleteDeviceListener(bean, position);
        });
    }

    @Override
    public int getItemCount() {
        return mTySubDeviceList == null ? 0 : mTySubDeviceList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_device)
        ImageView imgDevice;
        /**
         * This id comes from com.horcrux.svg.R instead of the app's own R class, and the binding
         * class uses the same reference.
         */
        @BindView(com.horcrux.svg.R.id.tv_device_name)
        TextView tvDeviceName;
        @BindView(R.id.tv_offline)
        TextView tvOffline;
        @BindView(R.id.const_content)
        ConstraintLayout constContent;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Callbacks for the two tappable areas of a row: the row body and the delete button.
     */
    public interface onItemClickListener {

        void onDeviceClickListener(DeviceBean bean, int position);

        void onDeleteDeviceListener(DeviceBean bean, int position);

    }
}
