/*
 * Shows a list of device types as rows of text in a RecyclerView and reports which type the user
 * taps. The caller supplies the list and a callback. Each bind puts the type's description on the
 * row's text view and attaches a click handler that hands that row's bean back.
 */
package com.pritatec.smartapp.home.elec.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritatec.smartapp.home.elec.activity.bean.DevTypeBean;
import com.smarthome.mili.mihome.R;

import java.util.List;

public class HomeDevTypeSelectAdapter extends RecyclerView.Adapter<HomeDevTypeSelectAdapter.ViewHolder> {

    /**
     * Holds the list passed in rather than a copy, so edits by the caller appear once the adapter
     * is notified; a null list shows no rows.
     */
    private final List<DevTypeBean> mDataList;
    private final onItemClickLister lister;

    public HomeDevTypeSelectAdapter(List<DevTypeBean> devTypeList, onItemClickLister onItemClickLister) {
        mDataList = devTypeList;
        lister = onItemClickLister;
    }

    @Override
    public HomeDevTypeSelectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_type_select, parent, false);
        return new HomeDevTypeSelectAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final DevTypeBean devTypeBean = mDataList.get(position);
        holder.tvDevTypeDesc.setText(devTypeBean.getDevTypeDesc());
        // Only the text view is clickable, not the whole row. With a null callback, taps do
        // nothing.
        holder.tvDevTypeDesc.setOnClickListener(view -> {
            if (lister != null) {
                lister.onClick(devTypeBean);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_device_type_desc)TextView tvDevTypeDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClickLister {
        void onClick(DevTypeBean devTypeBean);
    }
}
