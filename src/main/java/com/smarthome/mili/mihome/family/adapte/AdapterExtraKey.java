/*
 * Shows a RecyclerView of key labels taken from one of two lists, chosen by mDeviceType: when the
 * type is 40 it uses the string list, otherwise it uses each IrKeyBean's fname. Every row's
 * TextView stores its adapter position as a tag, and the adapter is the click listener for all
 * rows, so onClick reads the tag back and passes the position to the
 * AdapterOperatorsList.OnItemClickListener if one is set. getItemCount and onBindViewHolder pick
 * the list again on every call, so the device type should be set before the matching list is
 * supplied.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elmevik.infrared.bean.IrKeyBean;
import com.smarthome.mili.mihome.R;

import java.util.List;

public class AdapterExtraKey extends RecyclerView.Adapter<AdapterExtraKey.ViewHolder> implements View.OnClickListener {
    /**
     * Used whenever mDeviceType is not 40; stays null until a non-empty list is set, and
     * getItemCount returns 0 in that case.
     */
    private List<IrKeyBean> mIrKeyList;
    private List<String> mIrAcKeyList;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_extra_key_item,
                viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // device type 40 uses the plain AC key names
        if (mDeviceType == 40) {
            // The position indexes the string list directly, which matches getItemCount only while
            // mDeviceType is unchanged since the last notifyDataSetChanged.
            String mIrKeyBean = mIrAcKeyList.get(position);
            viewHolder.mTvExtraKey.setText(mIrKeyBean);
        }else {
            IrKeyBean mIrKeyBean = mIrKeyList.get(position);
            viewHolder.mTvExtraKey.setText(mIrKeyBean.getFname());
        }

        // Rebinding overwrites the tag, so a recycled view always reports the position it was last
        // bound to.
        viewHolder.mTvExtraKey.setTag(position);
        viewHolder.mTvExtraKey.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        if (mDeviceType == 40) {
            return mIrAcKeyList != null ? mIrAcKeyList.size() : 0;
        }else {
            return mIrKeyList != null ? mIrKeyList.size() : 0;
        }
    }

    public void setExtraCommonKeyList(List<IrKeyBean> irKeyList) {
        // A null or empty list is ignored, not cleared, so the rows already shown stay in place.
        if (irKeyList == null || irKeyList.isEmpty()) return;
        mIrKeyList = irKeyList;
        notifyDataSetChanged();
    }

    public List<IrKeyBean> getExtraCommonKeyList() {
        return mIrKeyList;
    }

    public void setExtraAcKeyList(List<String> irAcKeyList) {
        if (irAcKeyList == null || irAcKeyList.isEmpty()) return;
        mIrAcKeyList = irAcKeyList;
        notifyDataSetChanged();
    }

    public List<String> getExtraAcKeyList() {
        return mIrAcKeyList;
    }

    /**
     * Defaults to 0, so the IrKeyBean list is used until setDeviceType is called with 40.
     */
    private int mDeviceType;

    public int getDeviceType() {
        return mDeviceType;
    }

    public void setDeviceType(int deviceType) {
        // No notifyDataSetChanged here: rows already on screen keep the old list until a list
        // setter triggers a refresh.
        mDeviceType = deviceType;
    }

    private AdapterOperatorsList.OnItemClickListener mOnItemClickListener;

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // Unboxes the Integer position that onBindViewHolder stored on this view.
            int position = (int) v.getTag();
            mOnItemClickListener.onItemClick(position);
        }
    }

    public void setOnItemClickListener(AdapterOperatorsList.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_extra_key)
        TextView mTvExtraKey;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills mTvExtraKey from the tv_extra_key view inside the inflated row.
            ButterKnife.bind(this, itemView);
        }
    }
}
