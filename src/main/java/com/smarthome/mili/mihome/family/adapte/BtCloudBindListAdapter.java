/*
 * Shows a row for each Integer in the given list, inflating item_cloud_bind_list_layout and
 * binding two text views per row with ButterKnife.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smarthome.mili.mihome.R;

import java.util.ArrayList;
import java.util.List;

public class BtCloudBindListAdapter extends BaseQuickAdapter<Integer, BtCloudBindListAdapter.ViewHolder> {

    /**
     * Public and shared with the base adapter, since the same list instance is passed to super.
     */
    public List<Integer> arrayList = new ArrayList<>();


    public BtCloudBindListAdapter(List<Integer> list) {
        super(R.layout.item_cloud_bind_list_layout,list);
        this.arrayList=list;
    }


    @Override
    protected void convert(ViewHolder holder, Integer device) {

    }

    @Override
    public int getItemCount() {
        // Counts straight from arrayList, so a null list passed to the constructor makes this
        // throw NullPointerException.
        return arrayList.size();
    }


    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class  ViewHolder extends BaseViewHolder {

        @BindView(R.id.tvDevice_name)
        TextView tvDeviceName;
        @BindView(R.id.tvDevice_nmb)
        TextView tvDeviceNmb;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
