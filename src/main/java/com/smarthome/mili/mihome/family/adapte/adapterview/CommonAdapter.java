/*
 * Generic ListView adapter base that holds a data list and an array of row layouts, and leaves the
 * binding of each row to subclasses through fillData. getView asks the static ViewHolder for a
 * holder, then fillData fills it, and the holder's row view is returned. On first use the holder
 * inflates a new row and stores itself in that row's tag; when ListView passes back a recycled
 * convertView, the stored holder is pulled out of the tag instead. Each holder caches findViewById
 * results per view id, so rebinding a recycled row skips the tree search.
 */
package com.smarthome.mili.mihome.family.adapte.adapterview;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用适配器
 */

public abstract class CommonAdapter<T> extends BaseAdapter {
    /**
     * Null until a list is supplied; getCount then reports 0, but getItem needs a list to have
     * been set.
     */
    private List<T> mDataList;
    private int[] mLayoutIds;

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

    @Override
    public int getViewTypeCount() {
        // Without a layout array the BaseAdapter default type count applies; otherwise there is
        // one view type per layout id.
        return mLayoutIds == null ? super.getViewTypeCount() : mLayoutIds.length;
    }

    @Override
    public int getItemViewType(int position) {
        // BaseAdapter returns 0 here, so unless a subclass overrides this, every row inflates
        // mLayoutIds[0]; an override must return values below mLayoutIds.length.
        return super.getItemViewType(position);
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.getViewHolder(convertView, parent, mLayoutIds[getItemViewType(position)]);
        fillData(viewHolder, position);
        return viewHolder.getItemView();
    }

    public abstract void fillData(ViewHolder holder, int position);

    public static class ViewHolder {

        private View mConvertView;

        private final SparseArray<View> mItemViews = new SparseArray<>();

        public static ViewHolder getViewHolder(View convertView, ViewGroup parent, int layoutId) {
            if (convertView == null) {
                return new ViewHolder(parent, layoutId);
            } else {
                // A recycled view is taken to come from this adapter, so its tag holds a
                // ViewHolder; layoutId is not used here because ListView only hands back views of
                // the same type.
                return (ViewHolder) convertView.getTag();
            }
        }

        private ViewHolder(ViewGroup parent, int layoutId) {
            mConvertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            mConvertView.setTag(this);
        }

        public <T extends View> T getView(int viewId) {
            View itemView = mItemViews.get(viewId);
            if (itemView == null) {
                // Looked up once per id and then served from mItemViews for the life of this row.
                itemView = mConvertView.findViewById(viewId);
                mItemViews.put(viewId, itemView);
            }
            return (T) itemView;
        }

        public View getItemView() {
            return mConvertView;
        }
    }
}
