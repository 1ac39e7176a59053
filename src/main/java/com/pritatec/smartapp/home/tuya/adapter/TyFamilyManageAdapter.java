/*
 * Lists families as swipeable rows through BaseQuickAdapter, each row a string map whose "name"
 * value is shown. On every bind, the swipe menu is reset to closed and the delete text is hidden.
 * Taps on the content area and on the delete item are registered as child clicks, which reach
 * whatever child-click listener the caller sets on the base adapter.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.smarthome.mili.mihome.R;

import java.util.HashMap;
import java.util.List;

public class TyFamilyManageAdapter extends BaseQuickAdapter<HashMap<String, String>, TyFamilyManageAdapter.ViewHolder> {
    private static int layout = R.layout.item_ty_family_manage;

    public TyFamilyManageAdapter(List<HashMap<String, String>> dataList) {
        super(layout, dataList);
    }

    @Override
    protected void convert(ViewHolder helper, HashMap<String, String> item) {
        helper.itemFamilyManageName.setText(item.get("name"));
        // Resetting here stops a reused row from appearing already swiped open.
        helper.esmlItemMana.resetStatus();

        // The delete text is hidden on every row, although its click is still registered below.
        helper.itemManaDelet.setVisibility(View.GONE);

        helper.addOnClickListener(R.id.item_mana_content).addOnClickListener(R.id.item_mana_delet);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.esml_item_mana)
        EasySwipeMenuLayout esmlItemMana;

        @BindView(R.id.item_mana_delet)
        TextView itemManaDelet;

        @BindView(R.id.item_family_manage_name)
        TextView itemFamilyManageName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
