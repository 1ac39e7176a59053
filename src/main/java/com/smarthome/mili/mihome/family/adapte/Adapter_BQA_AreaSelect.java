/*
 * Lists areas for the user to pick from, showing each ObjArea's name and a black icon chosen by
 * its image index. Taps on a row's content view go through the adapter's child-click callback. The
 * owner handles the choice there, since this adapter keeps no selection state.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritatec.smartapp.widget.utils.ResourcesUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.db.entity.ObjArea;

import java.util.List;

/**
 * 功能:选择区域
 */
public class Adapter_BQA_AreaSelect extends BaseQuickAdapter<ObjArea,Adapter_BQA_AreaSelect.ViewHolder>{
    static class ViewHolder extends BaseViewHolder{
        @BindView(R.id.item_areaSelect_name)
        TextView itemAreaSelectName;
        @BindView(R.id.item_areaSelect_icon)
        ImageView itemAreaSelectIcon;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private static int layout= R.layout.item_family_area_select;
    public Adapter_BQA_AreaSelect(List<ObjArea> data) {
        super(layout, data);
    }
    @Override
    protected void convert(ViewHolder helper, ObjArea item) {
        helper.itemAreaSelectName.setText(item.getAreaname());
        // 9 is the fallback index used when the stored index is missing or is not a number.
        int imgIndex=9;
        try{
            // For example, "3" gives icon_area_3_black, while null or "abc" throws and leaves 9;
            // any integer that parses is used as it is.
            imgIndex=Integer.parseInt(item.getImg_index());
        }catch (Exception e){
            //解析失败时使用默认图标
        }
        // The drawable is looked up by its resource name each time the row is bound.
        helper.itemAreaSelectIcon.setImageResource(
                ResourcesUtils.getDrawableId(mContext,"icon_area_"+imgIndex+"_black"));
        //点击事件
        helper.addOnClickListener(R.id.item_areaSelect_content);

    }
}
