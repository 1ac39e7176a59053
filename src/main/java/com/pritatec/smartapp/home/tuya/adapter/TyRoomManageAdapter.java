/*
 * Lists rooms for management, each row showing a room name and device count from a string map,
 * with a swipe-out delete action. Rows whose "admin" entry is "2" hide the delete button. Taps on
 * the row content and on the delete button are reported through BaseQuickAdapter's child click
 * listener, not handled here.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.smarthome.mili.mihome.R;

import java.util.HashMap;
import java.util.List;

public class TyRoomManageAdapter extends BaseQuickAdapter<HashMap<String, String>, TyRoomManageAdapter.ViewHolder> {

    private static int layout = R.layout.item_ty_room_manage;

    public TyRoomManageAdapter(List<HashMap<String, String>> ty_room_manage) {
        super(layout, ty_room_manage);
    }


    @Override
    protected void convert(ViewHolder helper, HashMap<String, String> item) {

        helper.itemFamilyManageName.setText(item.get("roomName"));
        helper.itemFamilyManageDeviceNum.setText(item.get("deviceNum"));
        // Resets the swipe layout on every bind, so state from the item a recycled row showed
        // before does not carry over.
        helper.esmlItemMana.resetStatus();
        if ("2".equals(item.get("admin"))) {
            helper.itemManaDelet.setVisibility(View.GONE);
        } else {
            helper.itemManaDelet.setVisibility(View.VISIBLE);
        }
        // Registers both IDs with BaseQuickAdapter, which reports taps on them to its item child
        // click listener together with the row position.
        helper.addOnClickListener(R.id.item_mana_content).addOnClickListener(R.id.item_mana_delet);
    }


    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.item_family_manage_name)
        TextView itemFamilyManageName;
        @BindView(R.id.item_family_manage_deviceNum)
        TextView itemFamilyManageDeviceNum;
        @BindView(R.id.item_mana_content)
        ConstraintLayout itemManaContent;
        @BindView(R.id.item_mana_delet)
        TextView itemManaDelet;
        @BindView(R.id.esml_item_mana)
        EasySwipeMenuLayout esmlItemMana;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
