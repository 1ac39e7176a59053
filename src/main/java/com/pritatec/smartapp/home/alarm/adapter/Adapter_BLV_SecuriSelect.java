/*
 * List adapter showing each map's "name" text beside an image whose selected state marks a chosen
 * row. A row is marked when its position equals selectItem or its map has "isSelect" set to true.
 * The map flags can therefore mark several rows while selectItem marks at most one. setSelectItem
 * and itemSelect both change selectItem and redraw the whole list.
 */
package com.pritatec.smartapp.home.alarm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseMyAdapteListView;

import java.util.ArrayList;
import java.util.HashMap;

public class Adapter_BLV_SecuriSelect  extends BaseMyAdapteListView<HashMap<String, Object>, Adapter_BLV_SecuriSelect.ViewHolder> {

    private int layoutId = R.layout.item_list_one_text_select;
    private String from = "";
    /**
     * Row highlighted by position, starting from the constructor's index; a value outside the list
     * range highlights no row by position.
     */
    private int selectItem ;

    public Adapter_BLV_SecuriSelect(Context mContext, ArrayList<HashMap<String,Object>> listData , int index) {
        super(mContext, listData);
        this.selectItem = index ;
    }

    @Override
    public View createConvent(ViewGroup parent) {
        // Inflated with no parent, so the layout root's own layout parameters are not applied.
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    @Override
    public ViewHolder createHolder(int position, View convertView, ViewGroup parent) {
        return new ViewHolder(convertView);
    }

    @Override
    public void bindData(int position, ViewHolder holder, HashMap<String, Object> data) {
        // The "name" value must be a String, or the cast throws ClassCastException.
        holder.tvItemOneTxt.setText((String)data.get("name"));

        if (position == selectItem) {
            holder.ivItemOneImg.setSelected(true);
        }else {
            holder.ivItemOneImg.setSelected(false);
        }
        // Checked after the position test, so a true flag can only add a mark; for example, with
        // selectItem 2 and row 4 flagged, rows 2 and 4 both show selected.
        Boolean select = (Boolean) data.get("isSelect");
        if (select != null && select ) {
            holder.ivItemOneImg.setSelected(true);
        }
    }


    static class ViewHolder {



        @BindView(R.id.tv_item_one_txt)
        TextView tvItemOneTxt;
        @BindView(R.id.iv_item_one_img)
        ImageView ivItemOneImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


    public int getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
        notifyDataSetChanged();
    }
    public void itemSelect (int index) {
        this.selectItem = index ;
        notifyDataSetChanged();
    }

}
