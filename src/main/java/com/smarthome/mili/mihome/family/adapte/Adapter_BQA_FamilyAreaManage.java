/*
 * Lists a family's areas in swipe rows, each showing the name, the device count and an icon, with
 * a delete action behind the swipe. convert fills the row, clamps the icon index, resets the swipe
 * state and registers both the content view and the delete view for child clicks. The owner's
 * handler tells the two taps apart by view id.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.pritatec.smartapp.widget.utils.ResourcesUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.db.entity.ObjArea;

import java.util.List;

/**
 * 功能:家庭详情区域管理列表----Adapter
 */
public class Adapter_BQA_FamilyAreaManage extends BaseQuickAdapter<ObjArea, Adapter_BQA_FamilyAreaManage.ViewHolder> {
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_fam_icon)
        ImageView itemFamIcon;
        @BindView(R.id.item_fam_name)
        TextView itemFamName;
        @BindView(R.id.item_fam_num)
        TextView itemFamNum;
        @BindView(R.id.item_fam_delet)
        TextView itemFamDelet;
        @BindView(R.id.item_fam_content)
        LinearLayout itemFamContent;
        @BindView(R.id.item_fam_right)
        LinearLayout itemFamRight;
        @BindView(R.id.esml_item_fam)
        EasySwipeMenuLayout esmlItemFam;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private static int layout = R.layout.item_family_area_manage;

    public Adapter_BQA_FamilyAreaManage(List<ObjArea> data) {
        super(layout, data);
    }

    @Override
    protected void convert(ViewHolder helper, ObjArea item) {

        helper.itemFamName.setText(item.getAreaname());
        // The count is joined with a localised hint, so a count of 3 shows as "3" followed by the
        // hint text.
        helper.itemFamNum.setText(item.getNetDeviceNum() + mContext.getString(R.string.hintDeviceNum));
        // 9 is both the fallback index when parsing fails and the highest index used.
        int imgIndex = 9;
        try {
            imgIndex = Integer.parseInt(item.getImg_index());
            // Any index above 9 becomes 9, so "12" gives icon_area_9_black. A null or non-numeric
            // value also leaves 9, while negative numbers are kept as parsed.
            if (imgIndex > 9)
                imgIndex = 9;
        } catch (Exception e) {
            //解析失败时使用默认图标
        }
        helper.itemFamIcon.setImageResource(
                ResourcesUtils.getDrawableId(mContext,"icon_area_"+imgIndex+"_black"));

        //重置状态
        helper.esmlItemFam.resetStatus();

        //设置监听
        helper.addOnClickListener(R.id.item_fam_content).addOnClickListener(R.id.item_fam_delet);

    }

}
