/*
 * Shows a single-choice dialog list. Each HashMap row supplies its "name" label, and the row whose
 * position equals selectItem has its radio button checked while all others are unchecked. The
 * caller passes the starting selection to the constructor and later moves it with itemSelect,
 * which refreshes the list; setSelectItem only stores the value.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseMyAdapteListView;

import java.util.HashMap;
import java.util.List;

public class Adapter_BLV_DialogSelectListMy extends BaseMyAdapteListView<HashMap<String, Object>, Adapter_BLV_DialogSelectListMy.ViewHolder> {
    private int layoutId = R.layout.item_dialog_select_list;
    /**
     * Position of the checked row; a value outside 0..count-1 leaves every row unchecked.
     */
    private int selectItem;

    public Adapter_BLV_DialogSelectListMy(Context context, List<HashMap<String, Object>> mData, int selectItem) {
        super(context, mData);
        this.selectItem = selectItem;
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
    public void bindData(int position, ViewHolder holder, HashMap<String, Object> item) {
        holder.itemDialogSelectListName.setText((String) item.get("name"));
        // Both branches set the state because row views are reused; without the else a recycled
        // row could keep an old check.
        if (position == selectItem) {
            holder.itemDialogSelectListIcon.setChecked(true);
        } else {
            holder.itemDialogSelectListIcon.setChecked(false);
        }
    }

    public int getSelectItem() {
        return selectItem;
    }

    /**
     * Does not refresh; rows already on screen keep their check until the next rebind.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    /**
     * For example, itemSelect(2) checks row 2 and, through the rebind, unchecks the previously
     * checked row.
     */
    public void itemSelect(int selectItem) {
        this.selectItem = selectItem;
        this.notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.item_dialog_select_list_name)
        TextView itemDialogSelectListName;
        @BindView(R.id.item_dialog_select_list_icon)
        RadioButton itemDialogSelectListIcon;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
