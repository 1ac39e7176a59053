/*
 * Shows a vertical list of text choices, one row per TyStringContentBean, and reports the text of
 * a tapped row back through onItemClickListener. The caller supplies the list and the listener
 * once, in the constructor. The adapter keeps that list reference and reads it on every bind, so
 * changes the caller makes to the list show only after the adapter is notified. Each row uses its
 * own color resource when one is set and a default title color otherwise.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritatec.smartapp.home.tuya.bean.TyStringContentBean;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;

import java.util.List;

public class TyBottomSelectAdapter extends RecyclerView.Adapter<TyBottomSelectAdapter.ViewHolder> {
    private onItemClickListener listener;
    private List<TyStringContentBean> itemList;

    public TyBottomSelectAdapter(List<TyStringContentBean> list, onItemClickListener onItemClickListener) {
        this.itemList = list;
        this.listener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ty_bottom_select, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TyStringContentBean stringContentBean = itemList.get(position);
        holder.tvContent.setText(stringContentBean.getTextContent());
        // A color resource id greater than zero counts as set; zero or a negative value falls back
        // to the default title color.
        if (stringContentBean.getTextColor() > 0) {
            holder.tvContent.setTextColor(AppHolder.getColor(stringContentBean.getTextColor()));
        } else {
            holder.tvContent.setTextColor(AppHolder.getColor(R.color.titleTxt));
        }

        // The listener receives the displayed text rather than the position, so the caller cannot
        // tell apart two rows with equal text.
        holder.tvContent.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickListener(stringContentBean.getTextContent());
            }
        });

        // Only the final row hides cutOffLine, so no divider appears below the end of the list;
        // with 3 items, position 2 hides it.
        if (position == itemList.size() - 1){
            holder.cutOffLine.setVisibility(View.GONE);
        } else {
            holder.cutOffLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return itemList == null ? 0 : itemList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.cut_off_line)
        View cutOffLine ;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClickListener {
        void onClickListener(String text);
    }
}
