/*
 * Shows a list of picture entries, each a map whose "name" and "time" values fill two text views
 * in the item_home_pic row. BaseQuickAdapter inflates the row and calls convert once for each
 * visible item, and the nested holder gets its view fields through ButterKnife.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smarthome.mili.mihome.R;

import java.util.HashMap;
import java.util.List;

public class Adapter_BQA_HomePic extends BaseQuickAdapter<HashMap<String, String>, Adapter_BQA_HomePic.ViewHolder> {

    private static int layoutId = R.layout.item_home_pic;

    public Adapter_BQA_HomePic(List<HashMap<String, String>> picList) {
        super(layoutId, picList);
    }

    /**
     * A missing key gives null from the map, and TextView.setText shows null as empty text; the
     * image view is bound but nothing is set on it here.
     */
    @Override
    protected void convert(ViewHolder holder, HashMap<String, String> objPicDev) {

        holder.itemHomePicName.setText(objPicDev.get("name"));

        holder.itemHomePicTime.setText(objPicDev.get("time"));

    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.item_home_pic_img)
        ImageView itemHomePicImg;
        @BindView(R.id.item_home_pic_name)
        TextView itemHomePicName;
        @BindView(R.id.item_home_pic_time)
        TextView itemHomePicTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
