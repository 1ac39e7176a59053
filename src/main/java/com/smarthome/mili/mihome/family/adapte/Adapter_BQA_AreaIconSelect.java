/*
 * Shows a list of area icons, each row built from a map with a "name" string and an "img" drawable
 * id, and highlights at most one row. The owner passes a layout position to selectItem. convert
 * then sets the selected flag on that row's icon only, and the icon's selected-state drawable
 * decides how it looks.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smarthome.mili.mihome.R;

import java.util.HashMap;
import java.util.List;

/**
 * 功能:区域图标列表----Adapter
 */
public class Adapter_BQA_AreaIconSelect extends BaseQuickAdapter<HashMap<String,Object>,Adapter_BQA_AreaIconSelect.ViewHolder> {
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_area_icon)
        ImageView itemAreaIcon;
        @BindView(R.id.tiem_area_name)
        TextView tiemAreaName;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private static int layout = R.layout.item_area_icon_select;
    /**
     * -1 matches no layout position, so no icon is highlighted until selectItem is called.
     */
    private  int itemNum=-1;

    public Adapter_BQA_AreaIconSelect(List<HashMap<String, Object>> data) {
        super(layout, data);
    }

    @Override
    protected void convert(Adapter_BQA_AreaIconSelect.ViewHolder holder, HashMap<String, Object> map) {
        holder.tiemAreaName.setText((String)map.get("name"));
        // "img" must hold an Integer, because a missing value fails when it is unboxed.
        holder.itemAreaIcon.setImageResource((Integer)map.get("img"));
        //选中之后的展示
        if(holder.getLayoutPosition()==itemNum){
            holder.itemAreaIcon.setSelected(true);
        }else {
            holder.itemAreaIcon.setSelected(false);
        }
    }

    public void selectItem(int num){
        itemNum=num;
        // Rebinds every row, so the row that was selected before is cleared as well as the new one
        // being marked.
        notifyDataSetChanged();
    }
}
