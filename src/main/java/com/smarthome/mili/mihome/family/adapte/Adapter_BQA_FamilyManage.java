/*
 * Lists families in swipe rows, each built from a string map whose "name", "areaNum" and
 * "deviceNum" values are shown as they are. A tap on the row content and a tap on the delete view
 * both go through the adapter's child-click callback. The swipe state is reset on every bind, so
 * recycled rows start closed.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.smarthome.mili.mihome.R;

import java.util.HashMap;
import java.util.List;

/**
 * 功能:家庭管理---列表适配器
 */
public class Adapter_BQA_FamilyManage extends BaseQuickAdapter<HashMap<String, String>,Adapter_BQA_FamilyManage.ViewHolder> {
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_family_manage_name)
        TextView itemFamilyManageName;
        @BindView(R.id.item_family_manage_areaNum)
        TextView itemFamilyManageAreaNum;
        @BindView(R.id.item_family_manage_deviceNum)
        TextView itemFamilyManageDeviceNum;
        @BindView(R.id.item_mana_delet)
        TextView itemManaDelet;
        @BindView(R.id.item_mana_content)
        LinearLayout itemManaContent;
        @BindView(R.id.item_mana_right)
        LinearLayout itemManaRight;
        @BindView(R.id.esml_item_mana)
        EasySwipeMenuLayout esmlItemMana;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private static int layout= R.layout.item_family_manage;
    public Adapter_BQA_FamilyManage(List<HashMap<String, String>> data) {
        super(layout, data);
    }

    @Override
    protected void convert(ViewHolder helper, HashMap<String, String> item) {
        // The map must already hold display text, since nothing here formats it. A missing key
        // gives null, and TextView shows null as empty text.
        helper.itemFamilyManageAreaNum.setText(item.get("areaNum"));
        helper.itemFamilyManageName.setText(item.get("name"));
        helper.itemFamilyManageDeviceNum.setText(item.get("deviceNum"));

        //重置状态
        helper.esmlItemMana.resetStatus();

        //设置监听
        helper.addOnClickListener(R.id.item_mana_content)
                .addOnClickListener(R.id.item_mana_delet);
    }

}
