/*
 * Generic RecyclerView adapter base that inflates one of several row layouts per view type, passes
 * each holder to the subclass's fillData, and can report item clicks and long clicks. The adapter
 * itself is the click and long-click listener for every row. onBindViewHolder stores the row's
 * position in the item view's tag, and onClick and onLongClick read it back to fetch the data item
 * and pass it to the registered listener. ViewHolder caches findViewById results per id.
 */
package com.smarthome.mili.mihome.family.adapte.recyclerview;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 通用适配器
 */

public abstract class CommonAdapter<T> extends RecyclerView.Adapter<CommonAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    private List<T> mDataList;
    private int[] mLayoutIds;
    private OnItemClickListener<T> mItemClickListener;
    private OnItemLongClickListener<T> mItemLongClickListener;

    public CommonAdapter(int[] layoutIds) {
        mLayoutIds = layoutIds;
    }

    public CommonAdapter(List<T> dataList, int[] layoutIds) {
        mDataList = dataList;
        mLayoutIds = layoutIds;
    }

    public void setDataAndRereshUI(List<T> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType indexes mLayoutIds directly, so every type returned by getItemViewType must be
        // a valid index; with the default type 0 this is always mLayoutIds[0].
        View itemView = LayoutInflater.from(parent.getContext()).inflate(mLayoutIds[viewType], parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        fillData(holder, position, getItemViewType(position));
        // onClick and onLongClick cast this tag back to int, so it is set on every bind, including
        // when a holder is reused for a different position.
        holder.getItemView().setTag(position);
        // Listeners are attached only at bind time, so a listener set after rows are shown reaches
        // those rows only once they are bound again.
        if (mItemClickListener != null) holder.getItemView().setOnClickListener(this);
        if (mItemLongClickListener != null) holder.getItemView().setOnLongClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            int position = (int) v.getTag();
            mItemClickListener.onItemClick(v, mDataList.get(position), position);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mItemLongClickListener != null) {
            int position = (int) v.getTag();
            mItemLongClickListener.onItemLongClick(v, mDataList.get(position), position);
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }


    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public abstract void fillData(ViewHolder holder, int position, int viewType);

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private View mItemView;
        private final SparseArray<View> mItemViews;


        public ViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            mItemViews = new SparseArray<>();
        }

        public <T extends View> T getView(int viewId) {
            View itemView = mItemViews.get(viewId);
            if (itemView == null) {
                itemView = mItemView.findViewById(viewId);
                mItemViews.put(viewId, itemView);
            }
            return (T) itemView;
        }

        public View getItemView() {
            return mItemView;
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T data, int position);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(View view, T data, int position);
    }

    public void setOnItemClickListener(OnItemClickListener<T> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> itemLongClickListener) {
        mItemLongClickListener = itemLongClickListener;
    }
}
