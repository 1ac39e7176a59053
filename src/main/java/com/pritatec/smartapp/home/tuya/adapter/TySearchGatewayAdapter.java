/*
 * Lists gateways found during a search, each a string map read by the keys iconUrl and name. Every
 * row has a connect text view whose click sends the row's map and position to the listener. Rows
 * after the first hide the header view. updata swaps the whole list and redraws.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.utils.ImageLoadUtils;

import java.util.HashMap;
import java.util.List;

public class TySearchGatewayAdapter extends RecyclerView.Adapter<TySearchGatewayAdapter.ViewHolder> {

    private Context mContext;
    private List<HashMap<String, String>> mMapList;
    private onItemClickListener onItemClickListener;

    public TySearchGatewayAdapter(Context context, List<HashMap<String, String>> mMapList, onItemClickListener onItemClickListener) {
        this.mContext = context;
        this.mMapList = mMapList;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list reference and rebinds every row; a null list yields zero rows.
     */
    public void updata(List<HashMap<String, String>> mMapList) {
        this.mMapList = mMapList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TySearchGatewayAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ty_search_gateway, parent, false);
        return new TySearchGatewayAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TySearchGatewayAdapter.ViewHolder holder, int position) {

        // Rows other than the first set the header view to GONE.
        if (position != 0) {
            holder.ViewHead.setVisibility(View.GONE);
        } else {
            holder.ViewHead.setVisibility(View.VISIBLE);
        }

        HashMap<String, String> map = mMapList.get(position);
        // icon_mydevice_yxwg is passed as the loader's fallback image for the icon URL read from
        // the map.
        ImageLoadUtils.loadImageViewBuilder(mContext, map.get("iconUrl"), R.drawable.icon_mydevice_yxwg).into(holder.imgDeviceType);
        holder.tvDeviceName.setText(map.get("name"));
        // Only the connect view gets a listener here, so taps elsewhere on the row are not
        // forwarded.
        holder.tvDeviceConnect.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onDeviceClickListener(map, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMapList == null ? 0 : mMapList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_device_type)
        ImageView imgDeviceType;
        @BindView(R.id.tv_device_name)
        TextView tvDeviceName;
        @BindView(R.id.tv_device_state)
        TextView tvDeviceState;
        @BindView(R.id.tv_device_connect)
        TextView tvDeviceConnect;
        @BindView(R.id.view_head)
        View ViewHead;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClickListener {
        void onDeviceClickListener(HashMap<String, String> map, int position);
    }
}
