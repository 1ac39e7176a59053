/*
 * Supplies a BaseAdapter list of brand cells, each showing a BrandBean's cname and ename. getView
 * reuses convert views through a ViewHolder kept in the view's tag. Positions 0 to 3 form the
 * first row, which makes room for a title; only position 0 shows the hot-brands text. The list is
 * null until the first non-empty setHotBrandList call, and getCount reports 0 until then.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elmevik.infrared.bean.BrandBean;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;

import java.util.List;

public class AdapterHotBrands extends BaseAdapter {
    private List<BrandBean> mHotBrandList;

    @Override
    public int getCount() {
        if (mHotBrandList == null) return 0;
        return mHotBrandList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the BrandBean, so a caller that needs the brand must
        // index getHotBrandList.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gv_infrared_hot_brand_item,
                    viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        // the first row of the grid keeps the title space; only the first cell shows it
        if (position >= 0 && position <= 3) {
            if (position == 0) {
                holder.mTvTitle.setText(AppHolder.getString(R.string.hot_brands));
                holder.mTvTitle.setVisibility(View.VISIBLE);
            }else {
                holder.mTvTitle.setVisibility(View.INVISIBLE);
            }
        }else {
            holder.mTvTitle.setVisibility(View.GONE);
        }

        // mHotBrandList is non-null here because getView only runs for position < getCount, which is 0
        // while the list is null.
        holder.mTvZhName.setText(mHotBrandList.get(position).getCname());
        holder.mTvEnName.setText(mHotBrandList.get(position).getEname());

        return view;
    }

    public void setHotBrandList(List<BrandBean> hotBrandList) {
        // A null or empty list is ignored, so the grid cannot be cleared through this setter.
        if (hotBrandList == null || hotBrandList.size() <= 0) return;
        mHotBrandList = hotBrandList;
        notifyDataSetChanged();
    }

    public List<BrandBean> getHotBrandList() {
        return mHotBrandList;
    }


    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_zh_name)
        TextView mTvZhName;
        @BindView(R.id.tv_en_name)
        TextView mTvEnName;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
