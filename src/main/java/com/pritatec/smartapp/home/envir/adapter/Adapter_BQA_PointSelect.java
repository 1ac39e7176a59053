/*
 * Renders a list of ObjEndpoint rows in which at most one row, the one whose layout position
 * equals the stored index, shows its marker view as selected. Callers read and change that index
 * through the getter and setter. Changing it redraws every row, so the old row loses its
 * highlight. Each ViewHolder binds its marker view through ButterKnife when it is built.
 */
package com.pritatec.smartapp.home.envir.adapter;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;

import java.util.List;

public class Adapter_BQA_PointSelect extends BaseQuickAdapter<ObjEndpoint, Adapter_BQA_PointSelect.ViewHolder>
{
    private static int layout = R.layout.item_list_point_select;

    /**
     * Compared against layout positions; a value outside the list range, such as -1, leaves every
     * row unselected.
     */
    private int selectItem;

    public Adapter_BQA_PointSelect(List<ObjEndpoint> data,int selectItem)
    {
        super(layout, data);

        this.selectItem = selectItem;
    }

    @Override
    protected void convert(ViewHolder helper, ObjEndpoint item)
    {
        // Both branches are needed because holders are recycled and keep the selected state of
        // whatever row they showed before.
        if(helper.getLayoutPosition() == selectItem)
        {
            helper.itemListPointSelect.setSelected(true);
        }
        else
        {
            helper.itemListPointSelect.setSelected(false);
        }
    }

    public int getSelectItem()
    {
        return selectItem;
    }

    public void setSelectItem(int selectItem)
    {
        this.selectItem = selectItem;
        // Rebinding every row clears the old highlight as well as setting the new one.
        notifyDataSetChanged();
    }

    static class ViewHolder extends BaseViewHolder
    {
        @BindView(R.id.item_list_point_select)
        View itemListPointSelect;

        ViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
