/*
 * Draws the right-hand list of device types for the category chosen on the left. Each entry is a
 * string map. The constructor and updata both copy into deviceList only the maps whose "leftType"
 * value equals the given category, so the adapter shows a filtered subset rather than the caller's
 * list. Each row shows the "rightDevNmae" value and an image that TyDevHelpUtils picks from
 * "productId". A tap passes the filtered list, the tapped map and its position to the listener.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritatec.smartapp.home.tuya.util.TyDevHelpUtils;
import com.smarthome.mili.mihome.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TyDeviceTypeRightAdapter extends RecyclerView.Adapter<TyDeviceTypeRightAdapter.ViewHolder> {
    private Context mContext;//上下文
    /**
     * Owned by the adapter and refilled in place; it is never reassigned, so it is never null.
     */
    private List<HashMap<String, String>> deviceList = new ArrayList<>();//设备类型集
    private onRightItemClickListener onItemClickListener;//监听
    private String leftType;

    public TyDeviceTypeRightAdapter(Context context, List<HashMap<String, String>> addDeviceExps, String leftType, onRightItemClickListener onItemClickListener) {
        this.mContext = context;
        this.deviceList.clear();
        this.onItemClickListener = onItemClickListener;
        // TextUtils.equals treats two nulls as equal, so a null leftType keeps the maps that have
        // no "leftType" key. For example, entries with leftType "light", "plug" and "light" and
        // the argument "light" keep entries 0 and 2. addDeviceExps must not be null.
        for (int i = 0; i < addDeviceExps.size(); i++) {
            if (TextUtils.equals(addDeviceExps.get(i).get("leftType"), leftType)) {
                this.deviceList.add(addDeviceExps.get(i));
            }
        }
        this.leftType = leftType;
    }

    /**
     * Clears and refilters the same list, then redraws; the listener and context stay as the
     * constructor set them.
     */
    public void updata(List<HashMap<String, String>> addDeviceExps, String leftType) {
        this.deviceList.clear();
        for (int i = 0; i < addDeviceExps.size(); i++) {
            if (TextUtils.equals(addDeviceExps.get(i).get("leftType"), leftType)) {
                this.deviceList.add(addDeviceExps.get(i));
            }
        }
        this.leftType = leftType;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ty_device_type_right, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HashMap<String, String> deviceMap = deviceList.get(position);
        // The key is read exactly as "rightDevNmae", so a map built with any other spelling shows
        // no name.
        holder.tvDeviceName.setText(deviceMap.get("rightDevNmae"));
        holder.imgDevice.setImageResource(TyDevHelpUtils.getDevBgImg(deviceMap.get("productId"), mContext));
        holder.llMain.setOnClickListener(v -> {
            // The listener receives deviceList itself, the adapter's filtered list, which the next
            // updata call clears and refills in place.
            onItemClickListener.onDeviceTypeClickListener(deviceList, deviceMap, position);

        });
    }

    @Override
    public int getItemCount() {
        return deviceList == null ? 0 : deviceList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_device)
        ImageView imgDevice;

        //设备名称
        @BindView(R.id.tv_device_name)
        TextView tvDeviceName;


        @BindView(R.id.ll_main)
        LinearLayout llMain;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 点击事件监听
     */
    public interface onRightItemClickListener {
        void onDeviceTypeClickListener(List<HashMap<String, String>> addDeviceExps, HashMap<String, String> addDeviceExp, int clickPosition);
    }


}
