/*
 * Builds the quick-action header row on the home page from maps holding a "name" text and an "img"
 * drawable id. A red dot appears only on the item whose name equals the noDevice_news string, and
 * only while setPointShow(true) is in effect. Taps on an item's background view go through the
 * child-click callback, and long presses on it are swallowed.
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
import com.smarthome.mili.mihome.R;

import java.util.HashMap;
import java.util.List;

/**
 * 主页--快捷操作头部view
 */
public class Adapter_BQA_HeadRecyView extends BaseQuickAdapter<HashMap<String,Object>,Adapter_BQA_HeadRecyView.ViewHolder>{
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_home_head_img)
        ImageView itemHomeHeadImg;
        @BindView(R.id.item_home_head_text)
        TextView itemHomeHeadText;
        @BindView(R.id.item_home_head_bg)
        LinearLayout itemHomeHeadBg;
        @BindView(R.id.item_home_head_img_point)
        ImageView itemHomeHeadImgPoint;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    private static int layoutId=R.layout.item_header;
    /**
     * This is false at first, so the red dot stays hidden until setPointShow(true) is called.
     */
    private boolean isShowRedPoint =false;
    public Adapter_BQA_HeadRecyView(List<HashMap<String,Object>> data) {
        super(layoutId, data);

    }
    @Override
    protected void convert(Adapter_BQA_HeadRecyView.ViewHolder holder, HashMap<String,Object> item) {
        // "name" must be present and non-null, because toString on a missing value throws.
        String topName=item.get("name").toString();
        holder.itemHomeHeadText.setText(topName);
        // The icon is set as the view background, not as its image source.
        holder.itemHomeHeadImg.setBackgroundResource((Integer)item.get("img"));

        //无设备小红点显示
        if(mContext.getResources().getString(R.string.noDevice_news).equals(topName)&&isShowRedPoint){
            holder.itemHomeHeadImgPoint.setVisibility(View.VISIBLE);
        }else {
            // GONE, unlike INVISIBLE, frees the dot's space when the dot is not shown.
            holder.itemHomeHeadImgPoint.setVisibility(View.GONE);
        }

        //设置监听
        holder.addOnClickListener(R.id.item_home_head_bg);
        //设置长按事件
        holder.itemHomeHeadBg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so no click is delivered after it.
                return true;
            }
        });
    }

    public void setPointShow(boolean isShow){
        isShowRedPoint=isShow;
        // Rebinds every item so the red dot shows or hides at once.
        notifyDataSetChanged();
    }

}
