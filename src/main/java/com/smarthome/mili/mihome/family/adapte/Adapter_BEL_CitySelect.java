/*
 * Feeds an expandable list with one group per Provinces entry, labelled with its province, and one
 * child per city string in that entry's cities list. The list passed to the constructor is used
 * directly, so any change to it is visible on the next layout pass. Group and child views are
 * inflated with the stored context and reused through ViewHolderF and ViewHolderC kept in each
 * view's tag. onDestory drops the context, so call it only after the list stops requesting new
 * rows, since inflation depends on mContext.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.Provinces;

import java.util.List;

public class Adapter_BEL_CitySelect extends BaseExpandableListAdapter {
    private int layoutF = R.layout.item_city_select_father;
    private int layoutC = R.layout.item_city_select_child;
    private Context mContext;
    private List<Provinces> data;

    public Adapter_BEL_CitySelect(Context context, List<Provinces> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        // data must be non-null; the constructor stores it without a check.
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose cities list is null reports zero children, so it expands to nothing.
        List<String> list = data.get(groupPosition).getCities();
        if (list != null)
            return list.size();
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        List<String> list = data.get(groupPosition).getCities();
        if (list != null) {
            return list.get(childPosition);
        }
        // Returns null only for a group with no cities list, and the list never asks for a child
        // of such a group because its child count is 0.
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderF holderF;
        if (convertView == null) {
            // Inflating with a null parent means the layout root's own layout params are not
            // applied to the row.
            convertView = LayoutInflater.from(mContext).inflate(layoutF, null);
            holderF = new ViewHolderF(convertView);
            convertView.setTag(holderF);
        } else {
            holderF = (ViewHolderF) convertView.getTag();
        }
        String province = data.get(groupPosition).getProvince();
        holderF.tvCitySelectFatherTxt.setText(province);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderC holderC;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layoutC, null);
            holderC = new ViewHolderC(convertView);
            convertView.setTag(holderC);
        } else {
            holderC = (ViewHolderC) convertView.getTag();
        }
        List<String> cities = data.get(groupPosition).getCities();
        // No null check is needed here because getChildrenCount returns 0 for a null cities list,
        // so this method is never called for such a group.
        holderC.tvCitySelectChildTxt.setText(cities.get(childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    static class ViewHolderF {
        @BindView(R.id.tv_city_select_fatherTxt)
        TextView tvCitySelectFatherTxt;

        ViewHolderF(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderC {
        @BindView(R.id.tv_city_select_childTxt)
        TextView tvCitySelectChildTxt;

        ViewHolderC(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Clears the context reference; any later call that has to inflate a new row cannot use it.
     */
    public void onDestory() {
        if (mContext != null)
            mContext = null;
    }
}
