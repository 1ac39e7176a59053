/*
 * Shows tags taken from maps whose "name" entry holds the label. A single selected tag is drawn in
 * white in its selected state, and every other tag is drawn in gray. The choice is stored as a
 * position and changed through setSelectItem, which redraws every row.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smarthome.mili.mihome.R;

import java.util.HashMap;
import java.util.List;

public class Adapter_BQA_AddDeviceCompleTag extends BaseQuickAdapter<HashMap<String,Object>,Adapter_BQA_AddDeviceCompleTag.ViewHolder> {
    private static int layoutId = R.layout.item_complete_tag;
    /**
     * -1 selects no tag.
     */
    private int selectItem = -1;


    public Adapter_BQA_AddDeviceCompleTag(List<HashMap<String, Object>> data) {
        super(layoutId, data);
     }

    @Override
    protected void convert(ViewHolder helper, HashMap<String, Object> item) {
        // The value must be a String or null; any other type under "name" throws
        // ClassCastException.
        final String name = (String) item.get("name");
        helper.itemTvTag.setText(name);




        // The position is read from the holder at bind time, so selectItem must hold the same kind
        // of position.
        final int position = helper.getAdapterPosition();
      // Background and color are reset on every bind so a recycled row does not keep the look of
      // the previous tag.
      helper.itemTvTag.setBackgroundResource(R.drawable.select_shape_tag);
      helper.itemTvTag.setTextColor(ContextCompat.getColor(mContext,R.color.cababab));
        if (selectItem == position) {
            helper.itemTvTag.setSelected(true);
            helper.itemTvTag.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        } else {
            helper.itemTvTag.setSelected(false);
          helper.itemTvTag.setTextColor(ContextCompat.getColor(mContext,R.color.cababab));
        }




    }

    /**
     * Passing -1 clears the selection; the whole list is redrawn so the previously chosen tag
     * loses its highlight.
     */
    public void setSelectItem(int select) {
        this.selectItem = select;
        notifyDataSetChanged();
    }


    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.item_tv_tag)
        TextView itemTvTag;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

}
