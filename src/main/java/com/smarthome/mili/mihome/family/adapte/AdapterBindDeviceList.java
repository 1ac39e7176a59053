/*
 * Shows bound endpoints, each a string map with type, name and remoteId keys, in a list grouped by
 * numeric type with a header on the first row of each group. setEndPointList sorts the list with
 * this adapter's own compare, by type and then by the first number in the name, and in the same
 * pass fills the remoteId array and per-type counts that callers read through the getters. With no
 * entries the adapter reports a single row of view type 0, bound to a no-device layout. Clicks on
 * a row and on its delete view go through onClick to the registered listener, with the row
 * position as the view tag.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdapterBindDeviceList extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, Comparator<HashMap<String, String>> {

    /**
     * Sorted in place by setEndPointList; it is the caller's list, not a copy.
     */
    private List<HashMap<String, String>> mEndPointList;
    /**
     * Top margin applied only to rows that show a group header.
     */
    private int mTopMargin;
    private OnItemClickListener mItemClickListener;
    /**
     * Key 40 counts entries of type 40 and key 0 counts all others; rebuilt by setEndPointList.
     */
    private HashMap<Integer, Integer> mLimitCountMap = new HashMap<>();
    /**
     * remoteId of each entry in sorted order, so index i matches adapter position i.
     */
    private String[] mLimitRidArray;
    /**
     * One matcher reused by getRemoteControlIndex and reset for each name, so the pattern is
     * compiled once.
     */
    private Matcher mRegexMatcher;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 only arises when the list is null or empty, per getItemViewType.
        if (viewType == 0){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_no_device, parent, false);
            return new NoDeviceViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_infrared_device_item, parent, false);
        return new DeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The no-device holder has nothing to bind.
        if (holder instanceof DeviceViewHolder) {
            DeviceViewHolder viewHolder = (DeviceViewHolder) holder;
            HashMap<String, String> endPoint = mEndPointList.get(position);
            String type = endPoint.get("type");
            boolean isShowTitle = false;
            // Because the list is sorted by type, a type change from the previous row marks the
            // first row of a group; e.g. types 40, 40, 53 give headers at positions 0 and 2.
            if (position == 0 || (position > 0 && position < mEndPointList.size() && !type.equals(mEndPointList.get(position - 1).get("type")))) {
                isShowTitle = true;
            }
            if (isShowTitle) {
                viewHolder.mTvTitle.setVisibility(View.VISIBLE);
                // The margin is set in both branches because holders are recycled and would
                // otherwise keep a previous row's margin.
                ViewGroup.LayoutParams params = viewHolder.mLLParent.getLayoutParams();
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) params).setMargins(0, mTopMargin, 0, 0);
                    viewHolder.mLLParent.setLayoutParams(params);
                }
            } else {
                viewHolder.mTvTitle.setVisibility(View.GONE);
                ViewGroup.LayoutParams params = viewHolder.mLLParent.getLayoutParams();
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) params).setMargins(0, 0, 0, 0);
                    viewHolder.mLLParent.setLayoutParams(params);
                }
            }

            // The type string must parse as an integer; each known type picks a header string and
            // a left drawable for the name text.
            switch (Integer.valueOf(type)) {
                case 40:
                    viewHolder.mTvTitle.setText(viewHolder.mTvTitle.getResources().getString(R.string.DeviceType_AC));
                    Drawable drawable = AppHolder.getDrawable(R.drawable.icon_bind_infrared_air);
                    // setCompoundDrawables uses the drawable's current bounds, so they are set to
                    // its intrinsic size first or the icon would not show.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    viewHolder.mTvDevicePostion.setCompoundDrawables(drawable, null, null, null);
                    break;
                case 53:
                    viewHolder.mTvTitle.setText(viewHolder.mTvTitle.getResources().getString(R.string.DeviceType_fresh));
                    drawable = AppHolder.getDrawable(R.drawable.icon_home_fresh_close);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    viewHolder.mTvDevicePostion.setCompoundDrawables(drawable, null, null, null);
                    break;
                case 54:
                    viewHolder.mTvTitle.setText(viewHolder.mTvTitle.getResources().getString(R.string.DeviceType_underfloor_heating));
                    drawable = AppHolder.getDrawable(R.drawable.icon_home_floor_close);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    viewHolder.mTvDevicePostion.setCompoundDrawables(drawable, null, null, null);
                    break;
                case 41:
                    viewHolder.mTvTitle.setText(viewHolder.mTvTitle.getResources().getString(R.string.DeviceType_TV));
                    drawable = AppHolder.getDrawable(R.drawable.icon_bind_infrared_tv);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    viewHolder.mTvDevicePostion.setCompoundDrawables(drawable, null, null, null);
                    break;
                case 55:
                    viewHolder.mTvTitle.setText(viewHolder.mTvTitle.getResources().getString(R.string.DeviceType_STB));
                    drawable = AppHolder.getDrawable(R.drawable.icon_bind_infrared_stb);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    viewHolder.mTvDevicePostion.setCompoundDrawables(drawable, null, null, null);
                    break;
                case 42:
                    viewHolder.mTvTitle.setText(viewHolder.mTvTitle.getResources().getString(R.string.DeviceType_BOX));
                    drawable = AppHolder.getDrawable(R.drawable.icon_bind_infrared_box);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    viewHolder.mTvDevicePostion.setCompoundDrawables(drawable, null, null, null);
                    break;
                case 60:
                    viewHolder.mTvTitle.setText(viewHolder.mTvTitle.getResources().getString(R.string.DeviceType_remote_control));
                    drawable = AppHolder.getDrawable(R.drawable.icon_home_remote_close);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    viewHolder.mTvDevicePostion.setCompoundDrawables(drawable, null, null, null);
                    break;
                case 50:
                    viewHolder.mTvTitle.setText(viewHolder.mTvTitle.getResources().getString(R.string.DeviceType_FAN));
                    drawable = AppHolder.getDrawable(R.drawable.icon_bind_infrared_fan);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    viewHolder.mTvDevicePostion.setCompoundDrawables(drawable, null, null, null);
                    break;
                case 43:
                    viewHolder.mTvTitle.setText(viewHolder.mTvTitle.getResources().getString(R.string.DeviceType_PA));
                    drawable = AppHolder.getDrawable(R.drawable.icon_bind_infrared_pa);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    viewHolder.mTvDevicePostion.setCompoundDrawables(drawable, null, null, null);
                    break;
                case 44:
                    viewHolder.mTvTitle.setText(viewHolder.mTvTitle.getResources().getString(R.string.DeviceType_PRO));
                    drawable = AppHolder.getDrawable(R.drawable.icon_bind_infrared_pro);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    viewHolder.mTvDevicePostion.setCompoundDrawables(drawable, null, null, null);
                    break;
                default:
                    break;
            }
            String name = endPoint.get("name");
            if (!TextUtils.isEmpty(name)) {
                viewHolder.mTvDevicePostion.setText(name);
            } else {
                viewHolder.mTvDevicePostion.setText("");
            }
            // The adapter is the click listener for both views; the position tag, refreshed on
            // every bind, is how the receiver finds the entry.
            viewHolder.mFlClick.setOnClickListener(this);
            viewHolder.mItemDelete.setOnClickListener(this);

            viewHolder.mFlClick.setTag(position);
            viewHolder.mItemDelete.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list still yields one row so the no-device view can be shown.
        if (mEndPointList == null || mEndPointList.isEmpty()){
            return 1;
        }
        return mEndPointList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mEndPointList == null || mEndPointList.isEmpty()){
            return 0;
        }
        return 1;
    }

    /**
     * Only topMargin is kept; it becomes mTopMargin for header rows.
     */
    public void setDifferentDeviceItemMargin(int infraredDeviceItemHeight, int topMargin, int deviceItemHeight, int statusHeight) {
        mTopMargin = topMargin;
    }

    public void setEndPointList(List<HashMap<String, String>> endPointList) {
        // The previous list object, unless it is the one passed in, is cleared in place, along
        // with the derived counts and array, before the new reference is taken.
        if (mEndPointList != null && !mEndPointList.isEmpty()){
            if (mEndPointList != endPointList) {
                mEndPointList.clear();
            }
            mLimitCountMap.clear();
            mLimitRidArray = null;
        }
        mEndPointList = endPointList;
        // A null or empty list triggers a redraw, which shows the single no-device row.
        if (endPointList == null || endPointList.isEmpty()){
            notifyDataSetChanged();
        }else{
            // Sorting happens before the array and counts are built, so both follow the displayed
            // order.
            Collections.sort(mEndPointList, this);
            mLimitRidArray = new String[mEndPointList.size()];
            int airCount = 0;
            for (int i = 0; i < mEndPointList.size();++i){
                mLimitRidArray[i]=mEndPointList.get(i).get("remoteId");
                if (mEndPointList.get(i).get("type").equals(String.valueOf(40))){
                    airCount = airCount + 1;
                }
            }
            // E.g. five entries with two of type "40" give {40=2, 0=3}.
            mLimitCountMap.put(40, airCount);
            mLimitCountMap.put(0, mEndPointList.size() - airCount);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live map, which the next setEndPointList clears and refills.
     */
    public HashMap<Integer, Integer> getLimitCountMap() {
        return mLimitCountMap;
    }

    public String[] getLimitRidArray() {
        return mLimitRidArray;
    }

    @Override
    public int compare(HashMap<String, String> o1, HashMap<String, String> o2) {
        int o1Type = Integer.parseInt(o1.get("type"));
        int o2Type = Integer.parseInt(o2.get("type"));
        if (o1Type > o2Type){
            return 1;
        } else if (o1Type < o2Type){
            return -1;
        } else {
            o1Type = getRemoteControlIndex(o1.get("name"));
            o2Type = getRemoteControlIndex(o2.get("name"));
            if (o1Type > o2Type){
                return 1;
            } else if (o1Type < o2Type){
                return -1;
            } else {
                return 0;
            }

        }
    }

    /**
     * Returns the first run of one to three digits in the name, or 0 when there is none, so names
     * without digits sort first within their type; a run like "1234" yields 123.
     */
    private int getRemoteControlIndex(String fullName) {
        if (mRegexMatcher == null) {
            mRegexMatcher = Pattern.compile("\\d{1,3}").matcher(fullName);
        } else {
            mRegexMatcher.reset(fullName);
        }
        if (mRegexMatcher.find()){
            return Integer.parseInt(mRegexMatcher.group());
        } else {
            return 0;
        }
    }

    /**
     * Fields are filled by ButterKnife.bind through the matching view-binding class.
     */
    static class DeviceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.esml_item)
        EasySwipeMenuLayout mEsmlItem;

        @BindView(R.id.tv_title)
        TextView mTvTitle;

        @BindView(R.id.tv_device_position)
        TextView mTvDevicePostion;

        @BindView(R.id.fl_click)
        ViewGroup mFlClick;

        @BindView(R.id.ll_parent)
        ViewGroup mLLParent;

        @BindView(R.id.item_automation_delete)
        TextView mItemDelete;

        private DeviceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the no-device layout; nothing is bound to it.
     */
    static class NoDeviceViewHolder extends RecyclerView.ViewHolder{

        NoDeviceViewHolder(View itemView) {
            super(itemView);
        }
    }

    public List<HashMap<String, String>> getEndPointList() {
        return mEndPointList;
    }

    public interface OnItemClickListener{
        void onItemClick(View view);
    }

    @Override
    public void onClick(View v) {
        // Without a listener, clicks are ignored entirely, including the swipe reset.
        if (mItemClickListener != null){
            // For these ids the view sits two levels below the swipe layout, whose menu is closed
            // before the event is forwarded; the cast relies on that nesting.
            if (v.getId() == R.id.item_automation_setting || v.getId() == R.id.item_automation_delete){
                EasySwipeMenuLayout parent = (EasySwipeMenuLayout) v.getParent().getParent();
                parent.resetStatus();
            }
            mItemClickListener.onItemClick(v);
        }
    }

    public void setItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
