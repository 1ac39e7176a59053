/*
 * Draws a row of event-type tabs whose width depends on how many types exist, and marks one tab as
 * chosen by comparing each row's layout position with selectItem. setSelectItem and itemSelect
 * both store the index and rebind every row, so the highlight moves on the next layout.
 * getSelectItem returns the stored index, which starts at 0, so the first tab is highlighted at
 * first.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritatec.milink.https.entity.EventTypeEntity;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class Adapter_BQA_NewsDeviceType extends BaseQuickAdapter<EventTypeEntity, Adapter_BQA_NewsDeviceType.ViewHolder> {

    private static int layoutId = R.layout.item_new_device_event;

    public int getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
        notifyDataSetChanged();
    }

    public void itemSelect(int selectItem) {
        this.selectItem = selectItem;
        notifyDataSetChanged();
    }

    /**
     * This is an index into the adapter's data and is compared against layout positions; a value
     * outside the list range leaves every tab unselected.
     */
    private int selectItem = 0;

    public Adapter_BQA_NewsDeviceType(List<EventTypeEntity> list) {
        super(layoutId, list);
    }

    private List<ViewHolder> listHolder = new ArrayList<>();

    @Override
    protected void convert(ViewHolder holder, EventTypeEntity objEven) {

        if (!listHolder.contains(holder)) {
            listHolder.add(holder);
        }
        holder.tvItemNewDeviceType.setText(objEven.getEvent_name());

        int position = holder.getLayoutPosition();

        try {
            // On a 1080px screen, three types give 360px per tab and six give 270px, the four-way
            // split. convert only runs for existing items, so the size is never zero here.
            ViewGroup.LayoutParams params = holder.getView(R.id.rl_item_new_device_type).getLayoutParams();
            //按条目数均分屏幕宽度，最多四等分
            if (mData.size() <= 4) {
                params.width = UIHelper.getScreenWidth(mContext) / mData.size();
            } else {
                params.width = UIHelper.getScreenWidth(mContext) / 4;
            }

            holder.getView(R.id.rl_item_new_device_type).setLayoutParams(params);

        } catch (Exception e) {
        }

        int color;
        // Both branches set the selection, indicator visibility, typeface and colour, so a
        // recycled row that came from the selected position is fully reset.
        if (position == selectItem) {
            holder.tvItemNewDeviceType.setSelected(true);
            holder.viewItemNewDeviceType.setVisibility(View.VISIBLE);
            holder.tvItemNewDeviceType.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            color = AppHolder.getColor(R.color.c3fa1ed);
            holder.tvItemNewDeviceType.setTextColor(color);
        } else {
            holder.tvItemNewDeviceType.setSelected(false);
            holder.viewItemNewDeviceType.setVisibility(View.GONE);
            holder.tvItemNewDeviceType.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            color = AppHolder.getColor(R.color.c999999);
            holder.tvItemNewDeviceType.setTextColor(color);
        }
        // Taps on the tab container reach the adapter's item-child click listener with the row
        // position, which can then be passed to setSelectItem.
        holder.addOnClickListener(R.id.rl_item_new_device_type);
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.rl_item_new_device_type)
        RelativeLayout rlItemNewDeviceType;
        @BindView(R.id.tv_item_new_device_type)
        TextView tvItemNewDeviceType;
        @BindView(R.id.view_item_new_device_type)
        View viewItemNewDeviceType;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
