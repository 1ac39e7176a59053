/*
 * Shows one room name per RoomBean through BaseQuickAdapter, whose convert runs for each bound
 * row. Taps on the name text are registered as child clicks, so the screen receives them through
 * the base adapter's child click listener.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smarthome.mili.mihome.R;
import com.calverex.smart.home.sdk.bean.RoomBean;

import java.util.List;

public class TySelectRoomAdapter extends BaseQuickAdapter<RoomBean, TySelectRoomAdapter.ViewHolder> {

    /**
     * Static so it can be handed to the super constructor before instance fields exist.
     */
    private static int layout = R.layout.item_ty_select_room;

    public TySelectRoomAdapter(@Nullable List<RoomBean> data) {
        super(layout, data);
    }

    @Override
    protected void convert(ViewHolder holder, RoomBean item) {

        holder.addOnClickListener(R.id.tv_room_name);
        holder.tvRoomName.setText(item.getName());

    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_room_name)
        TextView tvRoomName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
