/*
 * Fills a home menu of areas from ObjArea items. Each row shows the area name and an icon chosen
 * by area id or by the item's image index, and the row at selectItem is drawn selected. The base
 * adapter inflates each row, attaches views through ButterKnife and calls bindData per position.
 * itemSelect moves the highlight and refreshes, while setSelectItem only stores it.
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

import com.pritatec.smartapp.widget.utils.ResourcesUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.db.entity.ObjArea;
import com.smarthome.mili.mihome.publics.base.BaseMyAdapteListView;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import java.util.List;

public class Adapter_BLV_HomeMenuAreaType extends BaseMyAdapteListView<ObjArea, Adapter_BLV_HomeMenuAreaType.ViewHolder> {
    private int layoutId = R.layout.item_home_menu;
    /**
     * -1 matches no position, so nothing is highlighted until a selection is set.
     */
    private int selectItem = -1;

    public Adapter_BLV_HomeMenuAreaType(Context context, List<ObjArea> mData) {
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
    public void bindData(int position, ViewHolder holder, ObjArea item) {
        holder.itemHomeMenuName.setText(item.getAreaname());

        item.getImgUrl();
        String icon_index = item.getImg_index();
        // Area id 99999999 always gets select_icon_area_10 and skips the index lookup.
        if (item.getAreaid() == 99999999L) {
            holder.itemHomeMenuIcon.setImageResource(R.drawable.select_icon_area_10);
        } else {
            // Starts from the select_icon_area_9 drawable so the row has an icon when the index is
            // not used or the lookup fails.
            int i = ResourcesUtils.getDrawableId(mContext, "select_icon_area_9");
            try {
                if (!StringUtils.isNoString(icon_index)) {
                    // The drawable is found by name, e.g. index "3" resolves select_icon_area_3;
                    // the index is used only when StringUtils.isNoString returns false for it.
                    i = ResourcesUtils.getDrawableId(mContext, "select_icon_area_" + icon_index);
                }
            } catch (Exception e) {
                // Any exception while building or resolving the name falls back to
                // select_icon_area_9.
                i = ResourcesUtils.getDrawableId(mContext, "select_icon_area_9");
            }
            holder.itemHomeMenuIcon.setImageResource(i);
        }
        // Icon and label are set in both branches, since recycled rows would otherwise keep a
        // previous row's selection.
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
