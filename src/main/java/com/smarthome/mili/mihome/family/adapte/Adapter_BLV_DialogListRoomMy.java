/*
 * Backs a dialog's room list. Each row is a HashMap whose "name" fills the label and whose
 * "select" Boolean drives the selected state of both icon and label. The base adapter calls
 * createConvent to inflate a row, createHolder to attach its views through ButterKnife, and then
 * bindData for each position. isView decides whether the last row keeps its divider.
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

public class Adapter_BLV_DialogListRoomMy extends BaseMyAdapteListView<HashMap<String, Object>, Adapter_BLV_DialogListRoomMy.ViewHolder> {
    private int layout = R.layout.item_list_dialog_room;
    /**
     * When true every row shows its divider; when false only the last row hides it.
     */
    private boolean isView = true;

    public boolean isView() {
        return isView;
    }

    public void setView(boolean view) {
        isView = view;
    }

    public Adapter_BLV_DialogListRoomMy(Context context, List mData) {
        super(context, mData);
    }

    @Override
    public View createConvent(ViewGroup mContext) {
        // this.mContext is the base adapter's context; the ViewGroup parameter is also named
        // mContext but is not used.
        return LayoutInflater.from(this.mContext).inflate(layout, null);
    }

    @Override
    public ViewHolder createHolder(int position, View convertView, ViewGroup parent) {
        return new ViewHolder(convertView);
    }

    @Override
    public void bindData(int position, ViewHolder holder, HashMap<String, Object> item) {

        holder.itemDialogListRoomImg.setImageResource(R.drawable.select_img_item_home_room);
        holder.itemDialogListRoomName.setText((String) item.get("name"));

        // The map must hold a non-null Boolean under "select", since the cast result is unboxed
        // into setSelected.
        holder.itemDialogListRoomImg.setSelected((Boolean) item.get("select"));
        holder.itemDialogListRoomName.setSelected((Boolean) item.get("select"));

        // For example, with three rows and isView false, rows 0 and 1 show the line and row 2
        // (getCount() - 1) hides it.
        if (isView || position != getCount() - 1) {
            holder.viewLine.setVisibility(View.VISIBLE);
        } else {
            holder.viewLine.setVisibility(View.GONE);
        }
    }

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
