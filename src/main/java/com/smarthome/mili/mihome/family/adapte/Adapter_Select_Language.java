/*
 * Lists language names with a radio button per row, and checks only the row at selectedPosition.
 * Rows are recycled through a ViewHolder kept in each view's tag.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.smarthome.mili.mihome.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Select_Language extends BaseAdapter {

    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater inflater;//获取视图控件
    private List<String> mList = new ArrayList<>();
    /**
     * -1 leaves every radio button unchecked.
     */
    private int selectedPosition=-1;

    public Adapter_Select_Language(Context mContext, List<String> list) {
        inflater=LayoutInflater.from(mContext);
        this.mList = list;
    }

    /**
     * Does not refresh the list, so rows already on screen change only when the caller notifies
     * the adapter or they are redrawn.
     */
    public void setSelectedPosition(int position) {
        selectedPosition=position;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The view is inflated with parent but not attached, so its layout parameters apply, and
        // the holder is stored in the tag for reuse.
        if (convertView==null){
            convertView=inflater.inflate(R.layout.item_dialog_select_list,parent,false);
            holder=new ViewHolder();
            holder.item=convertView.findViewById(R.id.item_dialog_select_list_name);
            holder.check=convertView.findViewById(R.id.item_dialog_select_list_icon);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder) convertView.getTag();
        }
        holder.item.setText(mList.get(position));
        // Both branches set the button, so a recycled row never keeps another row's checked state.
        if (position==selectedPosition){
            holder.check.setChecked(true);
        }else {
            holder.check.setChecked(false);
        }
        return convertView;
    }

    private class ViewHolder{
        TextView item;
        RadioButton check;

    }
}
