/*
 * Shows background images in a list with two markers on top. A text label appears on the row whose
 * position equals the number passed to the constructor, and a check icon appears on the row chosen
 * through selectItem. Each map must hold an Integer drawable id under "imgId". Both markers are
 * worked out again from the layout position on every bind, so recycled rows never keep stale
 * markers.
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
 * 功能:家庭详情----背景图列表
 */
public class Adapter_BQA_FamilyBgSelect extends BaseQuickAdapter<HashMap<String, Object>, Adapter_BQA_FamilyBgSelect.ViewHolder> {
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_fmd_selectTxt)
        TextView itemFmdSelectTxt;
        @BindView(R.id.item_fmd_selecBg)
        ImageView itemFmdSelecBg;
        @BindView(R.id.item_fmd_selectIcon)
        ImageView itemFmdSelectIcon;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private static int layout = R.layout.item_family_manage_detial_bg;
    /**
     * This is fixed at construction and is the position whose top-left label is shown.
     */
    private int items;
    /**
     * -1 matches no position, so no check icon shows until selectItem is called.
     */
    private int selectItem = -1;

    public Adapter_BQA_FamilyBgSelect(List<HashMap<String, Object>> data, int num) {
        super(layout, data);
        items = num;
    }

    @Override
    protected void convert(ViewHolder holder, HashMap<String, Object> item) {
        // The image is set as the view background, not as its source drawable.
        holder.itemFmdSelecBg.setBackgroundResource((Integer) item.get("imgId"));
        // Both markers compare against the layout position, so they follow where a row currently
        // sits in the list.
        final int pos = holder.getLayoutPosition();
        //左上角文字显示
        if (pos == items)
            holder.itemFmdSelectTxt.setVisibility(View.VISIBLE);
        else
            holder.itemFmdSelectTxt.setVisibility(View.INVISIBLE);

        //右上角选中的显示
        if (pos == selectItem) {
            // For example, after selectItem(2) only the row at position 2 shows the icon, and
            // every other row hides it.
            holder.itemFmdSelectIcon.setVisibility(View.VISIBLE);
        } else {
            holder.itemFmdSelectIcon.setVisibility(View.INVISIBLE);
        }
    }


    public void selectItem(int num) {
        selectItem = num;
        // Rebinds every row, so the icon leaves the row that was checked before and appears on the
        // new one.
        notifyDataSetChanged();

    }
}
