/*
 * Shows a list of strings as single-choice radio rows and keeps which row is selected in a map
 * from position to a checked flag. The map is filled once at construction with only the first row
 * checked. A row click calls the listener with the position and text, then clears every entry,
 * marks the clicked one and redraws all rows, so exactly one row stays checked.
 */
package com.pritatec.smartapp.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smarthome.mili.mihome.R;

import java.util.HashMap;
import java.util.List;

public class QrCodeShareListAdapter extends RecyclerView.Adapter<QrCodeShareListAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void itemClick(int pos, String name);
    }


    private Context mContext;
    private List<String> list;
    private OnItemClickListener onItemClickListener;
    /**
     * Checked state for each adapter position; onBindViewHolder reads it to set each row's
     * RadioButton.
     */
    private HashMap<Integer, Boolean> hashMap;
    public QrCodeShareListAdapter(Context context, List<String> list) {
        mContext = context;
        this.list = list;
        initData();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void initData() {
        hashMap = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            // Example: a three-item list yields {0=true, 1=false, 2=false}, so the first row
            // starts checked.
            if (i == 0) {
                hashMap.put(i, true);
            } else {
                hashMap.put(i, false);
            }
        }
    }
    //check事件处理
    private void setCheck(int position) {
        // Resets every key the map holds, then sets the chosen one; clicking row 2 of three turns
        // {0=true, 1=false, 2=false} into {0=false, 1=false, 2=true}.
        for (int i = 0; i < hashMap.size(); i++) {
            hashMap.put(i, false);
        }
        hashMap.put(position, true);
        // A full refresh is needed because the row that was checked before must also be redrawn
        // unchecked.
        notifyDataSetChanged();
    }

    @Override
    public QrCodeShareListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qrcode_share_select,parent,false);
        return new QrCodeShareListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QrCodeShareListAdapter.ViewHolder holder, int position) {
        boolean check = hashMap.get(position);// 从map集合中取出当前的条目的状态
        holder.rbQrCode_share.setChecked(check);//设置给控件
        holder.rbQrCode_share.setText(list.get(position));
        // The selection only moves while a listener is set, and the listener runs before the map
        // changes.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.itemClick(position, list.get(position));
                setCheck(position);
            }
        });
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rb_qrcode_share)
        RadioButton rbQrCode_share;
        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
