/*
 * Draws the left-hand column of device categories, one row per string in the array, and marks one
 * row as selected. The selected index is shared state. It starts from the constructor, can be set
 * from outside with update, and is also changed by a tap. A tap redraws all rows and then passes
 * the tapped index and the whole array to the listener. The selected row gets a white background,
 * a visible indicator view and the context color for its text.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;

public class TyDeviceTypeLeftAdapter extends RecyclerView.Adapter<TyDeviceTypeLeftAdapter.ViewHolder> {

    private Context mContext;
    private String[] deviceType;
    /**
     * Position of the highlighted category; a value outside 0..length-1 leaves no row highlighted.
     */
    private int selectItem;
    private onItemClickListener onItemClickListener;

    public TyDeviceTypeLeftAdapter(Context context, String[] deviceTypeExp, int selectedPosition, onItemClickListener onItemClickListener) {
        this.mContext = context;
        this.deviceType = deviceTypeExp;
        this.selectItem = selectedPosition;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Moves the highlight and redraws every row; unlike a tap, it does not call the listener.
     */
    public void update(int selectItem) {
        this.selectItem = selectItem;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ty_device_type_left, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (selectItem == position) {
            holder.llMain.setBackgroundColor(AppHolder.getColor(com.horcrux.svg.R.color.white));
            holder.viewItem.setVisibility(View.VISIBLE);
            holder.tvDeviceType.setTextColor(AppHolder.getColor(R.color.context_color));
        } else {
            holder.llMain.setBackgroundColor(AppHolder.getColor(R.color.cf3f3f3));
            // Unselected rows get a grey background and grey text, and the indicator is made
            // INVISIBLE rather than GONE, so it keeps its space in the row.
            holder.viewItem.setVisibility(View.INVISIBLE);
            holder.tvDeviceType.setTextColor(AppHolder.getColor(R.color.c8E8E8E));
        }
        holder.tvDeviceType.setText(deviceType[position]);


        // selectItem is set and a full redraw is requested before the listener is told, so the
        // highlight moves even if the listener does nothing.
        holder.llMain.setOnClickListener(v -> {
            selectItem = position;
            notifyDataSetChanged();
            if (onItemClickListener != null) {
                onItemClickListener.onDeviceTypeClickListener(deviceType, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null array gives zero rows.
        return this.deviceType == null ? 0 : this.deviceType.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_item)
        View viewItem;

        @BindView(R.id.tv_device_type)
        TextView tvDeviceType;

        @BindView(R.id.ll_main)
        LinearLayout llMain;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClickListener {
        void onDeviceTypeClickListener(String[] deviceType, int position);
    }

}
