/*
 * Builds rows for a selection dialog from maps that carry "name" and "select" entries. The base
 * class calls createConvent to inflate a row, createHolder to wrap it, and bindData to fill it. A
 * selected row shows the marker image and a selected name, and an unselected row hides the marker.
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
import com.smarthome.mili.mihome.publics.base.BaseMyAdapteListView;

import java.util.HashMap;
import java.util.List;

/**
 * 设置页面提示框的加载
 * 用于展示一个列表，供选择使用
 * 封装自BaseMyAdapteListView
 */
public class Adapter_SQ_DialogListRoon extends BaseMyAdapteListView<HashMap<String, Object>, Adapter_SQ_DialogListRoon.ViewHolder> {

    private int layout = R.layout.item_list_dialog_menu;

    public Adapter_SQ_DialogListRoon(Context context, List<HashMap<String, Object>> mlist) {
        super(context, mlist);
    }

    @Override
    public View createConvent(ViewGroup parent) {
        // Inflated with a null parent, so the new view is not attached to any parent here.
        return LayoutInflater.from(mContext).inflate(layout, null);
    }

    @Override
    public ViewHolder createHolder(int position, View convertView, ViewGroup parent) {
        return new ViewHolder(convertView);
    }

    @Override
    public void bindData(int position, ViewHolder holder, HashMap<String, Object> item) {
        holder.itemDialogListRoomName.setText((String) item.get("name"));
        // The "select" value must be a non-null Boolean, or the unboxing throws
        // NullPointerException.
        if ((boolean) item.get("select"))
            holder.itemDialogListRoomImg.setVisibility(View.VISIBLE);
        else
            holder.itemDialogListRoomImg.setVisibility(View.INVISIBLE);
        // The selected state of the name drives any state-dependent styling its layout defines.
        holder.itemDialogListRoomName.setSelected((boolean) item.get("select"));
    }

    /**
     * ButterKnife binds all three views in the constructor, including the separator line, which
     * bindData does not touch.
     */
    static class ViewHolder {
        @BindView(R.id.item_dialog_list_room_img)
        ImageView itemDialogListRoomImg;
        @BindView(R.id.item_dialog_list_room_name)
        TextView itemDialogListRoomName;
        @BindView(R.id.view_line)
        View viewLine;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
