/*
 * Shows a brand picker as one RecyclerView list, with a grid of hot brands always at adapter
 * position 0 and an alphabetically grouped brand list after it. A type of 1 switches the data to
 * the Stb list; any other type uses the BrandBean list and the hot-brand grid adapter. Because the
 * header takes position 0, each list row uses index position - 1. That index is stored as the
 * row's click tag, so onClick can map a tap back to the right item. The SectionIndexer methods let
 * a letter side bar jump to the first row of a letter, and both list setters sort their data
 * before refreshing.
 */
package com.pritatec.smartapp.home.infrared.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elmevik.infrared.bean.BrandBean;
import com.elmevik.infrared.bean.Stb;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.AdapterHotBrands;
import com.smarthome.mili.mihome.family.view.MyGridView;
import com.smarthome.mili.mihome.publics.utils.UIHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The Comparator<BrandBean> role is used only by setCommonBrandList to order brands by initial.
 * The two listener roles receive grid taps from the hot header and taps on list rows.
 */
public class AdapterInfraredBrands extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer, Comparator<BrandBean>, AdapterView.OnItemClickListener, View.OnClickListener {
    private List<BrandBean> mBrandList;
    private AdapterHotBrands mAdapterHotBrands;
    /**
     * Stays null until setClickItemWidth gets a positive width, and is then applied to every list
     * row's click area.
     */
    private LinearLayout.LayoutParams clickItemLParams;
    private OnItemClickListener mListener;
    /**
     * Only changes the height of the header, not the item count, so the header row keeps position
     * 0 whether it is visible or not.
     */
    private boolean isShowHeader;

    public interface OnItemClickListener {
        void OnBrandItemClick(BrandBean item);

        void OnStbItemClick(Stb stb);
    }

    private List<Stb> mStbList;


    /**
     * A value of 1 means Stb data; every other value means BrandBean data.
     */
    private int type;

    /**
     * 首字母集
     */
    private String[] alphabets;

    public AdapterInfraredBrands(int type, String[] alphabets) {
        this.type = type;
        this.alphabets = alphabets;
        // The hot-brand adapter exists only for non-Stb types, so the hot-list calls depend on
        // type not being 1.
        if (type != 1) {
            mAdapterHotBrands = new AdapterHotBrands();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 comes from getItemViewType for position 0 only, and view type 1 is used for
        // every list row.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gv_infrared_hot_brand, parent, false);
            return new HotBrandViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_infrared_device_brand_item, parent, false);
            return new CommonBrandViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HotBrandViewHolder) {
            HotBrandViewHolder hotBrandViewHolder = (HotBrandViewHolder) holder;
            // Checking for a null adapter sets up the grid once per holder, so it is not reset
            // each time the holder is rebound.
            if (hotBrandViewHolder.mGvHotBrands.getAdapter() == null) {
                hotBrandViewHolder.mGvHotBrands.setNumColumns(4);
                hotBrandViewHolder.mGvHotBrands.setAdapter(mAdapterHotBrands);
                hotBrandViewHolder.mGvHotBrands.setOnItemClickListener(this);
            }
            // 是否显示热门品牌
            if (isShowHeader) {
                // A height of 0 hides the grid but leaves the row in place, so the position - 1
                // offset stays valid either way.
                hotBrandViewHolder.mGvHotBrands.setLayoutParams(new AbsListView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, UIHelper.dip2px(175.0F)));
            } else {
                hotBrandViewHolder.mGvHotBrands.setLayoutParams(new AbsListView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0));
            }
        } else if (holder instanceof CommonBrandViewHolder) {
            CommonBrandViewHolder commonBrandViewHolder = (CommonBrandViewHolder) holder;
            // For example, adapter position 3 maps to list index 2.
            int newPosition = position - 1;
            if (type == 1) {
                Stb stb = mStbList.get(newPosition);
                if (stb != null) {
                    commonBrandViewHolder.mTvZhName.setText(stb.getBName());
                    commonBrandViewHolder.mTvEnName.setVisibility(View.INVISIBLE);
                    // The first row always shows its letter title. Because the list is sorted,
                    // later rows show a title only where the first character changes from the
                    // previous item, for example at the first "B" row after the "A" rows.
                    if (newPosition == 0) {
                        commonBrandViewHolder.mTvTitle.setVisibility(View.VISIBLE);
                    } else {
                        if (stb.getFirstAlphabet().charAt(0) != mStbList.get(newPosition - 1).getFirstAlphabet().charAt(0)) {
                            commonBrandViewHolder.mTvTitle.setVisibility(View.VISIBLE);
                        } else {
                            commonBrandViewHolder.mTvTitle.setVisibility(View.GONE);
                        }
                    }
                    // 标题
                    if (stb.getFirstAlphabet().charAt(0) >= 'A' && stb.getFirstAlphabet().charAt(0) <= 'Z') {
                        commonBrandViewHolder.mTvTitle.setText(stb.getFirstAlphabet());
                    } else {
                        commonBrandViewHolder.mTvTitle.setText("#");
                    }
                }
            } else {
                BrandBean item = mBrandList.get(newPosition);
                if (item != null) {
                    // 中文名
                    commonBrandViewHolder.mTvZhName.setText(item.getCname());
                    // 英文名
                    commonBrandViewHolder.mTvEnName.setText(item.getEname());
                    if (newPosition == 0) {
                        commonBrandViewHolder.mTvTitle.setVisibility(View.VISIBLE);
                    } else {
                        if (item.getInitial().charAt(0) != mBrandList.get(newPosition - 1).getInitial().charAt(0)) {
                            commonBrandViewHolder.mTvTitle.setVisibility(View.VISIBLE);
                        } else {
                            commonBrandViewHolder.mTvTitle.setVisibility(View.GONE);
                        }
                    }

                    // 标题
                    if (item.getInitial().charAt(0) >= 'A' && item.getInitial().charAt(0) <= 'Z') {
                        commonBrandViewHolder.mTvTitle.setText(item.getInitial());
                    } else {
                        commonBrandViewHolder.mTvTitle.setText("#");
                    }
                }
            }

            // Stores the list index, not the adapter position, so onClick can index the list
            // directly.
            commonBrandViewHolder.mLlClickItem.setTag(newPosition);
            commonBrandViewHolder.mLlClickItem.setLayoutParams(clickItemLParams);
            commonBrandViewHolder.mLlClickItem.setOnClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 counts the header. An empty or null list still yields 1, so the header is
        // shown alone.
        if (type == 1) {
            if (mStbList != null && !mStbList.isEmpty()) {
                return mStbList.size() + 1;
            } else {
                return 1;
            }
        }

        if (mBrandList != null && !mBrandList.isEmpty()) {
            return mBrandList.size() + 1;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    public void setClickItemWidth(int itemWidth) {
        // A width of zero or less is ignored, and any earlier layout params are kept.
        if (itemWidth > 0) {
            clickItemLParams = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setHotBrandList(List<BrandBean> list) {
        mAdapterHotBrands.setHotBrandList(list);
    }

    public void setCommonBrandList(List<BrandBean> list) {
        if (list != null) {
            mBrandList = list;
            // The list is sorted in place, so the caller's list object is reordered too. Items
            // with equal initials keep their input order, because Collections.sort is stable.
            Collections.sort(mBrandList, this);
            notifyDataSetChanged();
        }
    }

    public void setStbBrandList(List<Stb> list) {
        if (list != null) {
            mStbList = list;
            if (!mStbList.isEmpty()) {
                // The single-argument sort uses Stb's own natural ordering, so Stb must be
                // Comparable.
                Collections.sort(mStbList);
            }

            notifyDataSetChanged();
        }
    }

    public List<Stb> getStbList() {
        return mStbList;
    }

    public void setShowHeader(boolean isShowHeader) {
        this.isShowHeader = isShowHeader;
    }

    // ===============================================================
    //                          SectionIndexer接口方法
    // ===============================================================
    @Override
    public Object[] getSections() {
        // Returns the alphabet array passed to the constructor, so a section index means a
        // position in that array.
        return alphabets;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // The BrandBean list is scanned whenever it has been set; otherwise the Stb list is used.
        int count;
        if (mBrandList == null) {
            count = mStbList == null ? 0 : mStbList.size();
        } else {
            count = mBrandList.size();
        }

        char firstChar = ((String) getSections()[sectionIndex]).charAt(0);
        // "#" jumps to position 0, the hot-brand header.
        if (firstChar == '#') {
            return 0;
        }

        // Uses a linear scan for the first item whose first character equals the letter, and
        // returns i + 1 to skip the header. For example, if the first "C" item is at index 4, the
        // result is 5. If no item starts with that letter, the result is -1.
        for (int i = 0; i < count; i++) {
            if (type == 1) {
                if (firstChar == mStbList.get(i).getFirstAlphabet().charAt(0)) {
                    return i + 1;
                }
            } else {
                if (firstChar == mBrandList.get(i).getInitial().charAt(0)) {
                    return i + 1;
                }
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    @Override
    public int compare(BrandBean o1, BrandBean o2) {
        // Uses String.compareTo, which orders initials by character code, so uppercase letters
        // sort before lowercase ones.
        return o1.getInitial().compareTo(o2.getInitial());
    }

    public int getDeviceType() {
        return type;
    }

    /**
     * 热门品牌列表的监听
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mListener != null) {
            // The grid position indexes the hot-brand list directly, because the grid has no
            // header offset.
            mListener.OnBrandItemClick(mAdapterHotBrands.getHotBrandList().get(position));
        }
    }

    @Override
    public void onClick(View view) {
        if (mListener != null) {
            if (type == 1) {
                // The tag holds the list index set in onBindViewHolder, and type decides which
                // list and which callback are used.
                mListener.OnStbItemClick(mStbList.get((int) view.getTag()));
            } else {
                mListener.OnBrandItemClick(mBrandList.get((int) view.getTag()));
            }
        }
    }

    /**
     * Holds the hot-brand grid, which is configured lazily in onBindViewHolder.
     */
    static class HotBrandViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gv_hot_brands)
        MyGridView mGvHotBrands;

        private HotBrandViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds one list row: its letter title, the Chinese and English names, and the clickable area
     * that carries the index tag.
     */
    static class CommonBrandViewHolder extends RecyclerView.ViewHolder {
        // 标题
        @BindView(com.horcrux.svg.R.id.tv_title)
        TextView mTvTitle;
        // 中文名
        @BindView(R.id.tv_zh_name)
        TextView mTvZhName;
        // 英文名
        @BindView(R.id.tv_en_name)
        TextView mTvEnName;
        // 点击项
        @BindView(R.id.ll_click_item)
        ViewGroup mLlClickItem;

        private CommonBrandViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
