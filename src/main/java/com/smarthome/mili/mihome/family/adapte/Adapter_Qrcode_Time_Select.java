/*
 * Shows a list of tag rows, each labelled by its map's "name" entry. At most one row is drawn
 * selected: the one whose adapter position equals selectItem. Calling setSelectItem changes the
 * selection and redraws every row.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Adapter_Qrcode_Time_Select extends BaseQuickAdapter<HashMap<String, Object>, Adapter_Qrcode_Time_Select.ViewHolder> {

    private static int layoutId = R.layout.item_complete_tag;


    /**
     * Refers to the same list passed to the base adapter.
     */
    private List<HashMap<String, Object>> list = new ArrayList<>();
    /**
     * -1 means no row is selected, because no adapter position equals it.
     */
    private int selectItem = -1;

    public Adapter_Qrcode_Time_Select(List<HashMap<String, Object>> list) {
        super(layoutId, list);
        this.list = list;
    }

    @Override
    protected void convert(ViewHolder holder, HashMap<String, Object> item) {

        // The "name" value must be a String, or the cast throws ClassCastException.
        holder.itemTvTag.setText((String) item.get("name"));
        int position = holder.getAdapterPosition();
        // The unselected look is applied first, so a recycled row never keeps the selected look;
        // the branch below then decides the final state.
        holder.itemTvTag.setBackgroundResource(R.drawable.select_shape_tag);
        holder.itemTvTag.setTextColor(AppHolder.getColor(R.color.cababab));
        // The holder's adapter position is compared with selectItem, so the row that is selected
        // follows position and not the item.
        if (selectItem == position) {
            holder.itemTvTag.setSelected(true);
            holder.itemTvTag.setTextColor(AppHolder.getColor(R.color.white));
        } else {
            holder.itemTvTag.setSelected(false);
            holder.itemTvTag.setTextColor(AppHolder.getColor(R.color.cababab));
        }
    }


    /**
     * Its text view is injected by ButterKnife in the constructor, so itemTvTag is usable as soon
     * as the holder exists.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_tv_tag)
        TextView itemTvTag;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setSelectItem(int item) {
        this.selectItem = item;
        // A full refresh is used because both the old and the new selected rows must be redrawn.
        notifyDataSetChanged();
    }


}
