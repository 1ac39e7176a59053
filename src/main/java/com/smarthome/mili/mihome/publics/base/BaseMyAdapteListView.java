/*
 * ListView adapter base that uses the view-holder pattern. It creates a row view and holder once,
 * stores the holder in the view's tag, and on every call hands the position, holder and item to
 * the subclass's bindData.
 */
package com.smarthome.mili.mihome.publics.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseMyAdapteListView<T, H> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mData;
    protected Activity mActivity;

    public BaseMyAdapteListView(Context context, List<T> mData) {
        this.mData = mData;
        this.mContext = context;
    }

    public BaseMyAdapteListView(Context context, Activity mActivity, List<T> mData) {
        this.mData = mData;
        this.mContext = context;
        this.mActivity = mActivity;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, but getItem still expects a valid index when the list is
        // non-null.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int i) {
        return mData == null ? null : mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        H hold;
        // A recycled view already carries its holder as its tag, so createConvent and createHolder
        // run only for new rows.
        if (view == null)
        {
            view = createConvent(viewGroup);
            hold = createHolder(i, view, viewGroup);
            view.setTag(hold);
        } else
        {
            // Unchecked cast, which relies on every view given to this adapter having been built
            // by this method.
            hold = (H) view.getTag();
        }

        bindData(i, hold, getItem(i));
        return view;
    }

    public abstract H createHolder(int i, View view, ViewGroup viewGroup);

    public abstract View createConvent(ViewGroup viewGroup);

    public abstract void bindData(int i, H hold, T data);

    public void upData(List<T> list) {
        try {
            // Stores the caller's list reference itself, so later changes to that list show up on
            // the next refresh.
            mData = list;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
