/*
 * Fills the same menu row layout as the area menu, but from ObjCategoryType items, showing only
 * the name while the icon stays hidden. The row whose position equals selectItem has icon and
 * label marked selected. itemSelect moves that mark and refreshes the list; setSelectItem stores
 * it without refreshing.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.db.entity.ObjCategoryType;
import com.smarthome.mili.mihome.publics.base.BaseMyAdapteListView;

import java.util.List;

public class Adapter_BLV_HomeMenuDeviceType extends BaseMyAdapteListView<ObjCategoryType, Adapter_BLV_HomeMenuDeviceType.ViewHolder> {
    private int layoutId = R.layout.item_home_menu;
    /**
     * -1 matches no position, so no row starts selected.
     */
    private int selectItem = -1;

    public Adapter_BLV_HomeMenuDeviceType(Context context, List<ObjCategoryType> mData) {
        super(context, mData);
    }

    @Override
    public View createConvent(ViewGroup mContext) {
        return LayoutInflater.from(this.mContext).inflate(layoutId, null);
    }

    @Override
    public ViewHolder createHolder(int position, View convertView, ViewGroup parent) {
        return new ViewHolder(convertView);
    }

    @Override
    public void bindData(int position, ViewHolder holder, ObjCategoryType item) {
        holder.itemHomeMenuName.setText(item.getName());

        // INVISIBLE hides the icon but, unlike GONE, keeps its space in the layout; its selected
        // state is still updated below.
        holder.itemHomeMenuIcon.setVisibility(View.INVISIBLE);
        // Both branches run on every bind so a reused row drops a stale selection, e.g. after
        // itemSelect(1) row 1 is marked and row 0 is cleared.
        if (position == selectItem) {
            holder.itemHomeMenuIcon.setSelected(true);
            holder.itemHomeMenuName.setSelected(true);
        } else {
            holder.itemHomeMenuIcon.setSelected(false);
            holder.itemHomeMenuName.setSelected(false);
        }
    }

    public int getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    public void itemSelect(int selectItem) {
        this.selectItem = selectItem;
        this.notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.item_home_menu_name)
        TextView itemHomeMenuName;
        @BindView(R.id.item_home_menu_icon)
        ImageView itemHomeMenuIcon;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
