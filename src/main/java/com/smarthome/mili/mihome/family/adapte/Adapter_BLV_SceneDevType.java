/*
 * Shows a list of category names with at most one highlighted entry. The highlighted row is
 * tracked by its position in selectItem. bindData compares each row's position with that value,
 * and itemSelect moves it and redraws the list.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.db.entity.ObjCategoryType;
import com.smarthome.mili.mihome.publics.base.BaseMyAdapteListView;

import java.util.List;

public class Adapter_BLV_SceneDevType extends BaseMyAdapteListView<ObjCategoryType,Adapter_BLV_SceneDevType.ViewHolder> {

    private int layoutId = R.layout.item_scene_dev_type;
    /**
     * -1 matches no row, since positions start at 0, so nothing is highlighted until a selection
     * is made.
     */
    private int selectItem = -1;

    public Adapter_BLV_SceneDevType(Context context, List<ObjCategoryType> datas) {
        super(context, datas);
    }

    @Override
    public View createConvent(ViewGroup parent) {

        return LayoutInflater.from(mContext).inflate(layoutId,null);
    }

    @Override
    public ViewHolder createHolder(int position, View convertView, ViewGroup parent) {
        return new ViewHolder(convertView);
    }

    @Override
    public void bindData(int position, ViewHolder holder, ObjCategoryType data) {
        holder.itemSceneDevType.setText(data.getName());
        // Both branches set the state because a reused row keeps the highlight of whatever it
        // showed before.
        if (position==selectItem){
            holder.itemSceneDevType.setSelected(true);
        }else {
            holder.itemSceneDevType.setSelected(false);
        }
    }

    public int getSelectItem() {
        return selectItem;
    }

    /**
     * Only stores the position; rows on screen keep their old highlight until the list is next
     * redrawn, unlike itemSelect.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }
    /**
     * Stores the position and has every row rebound, so the old and new highlights swap at once.
     */
    public void itemSelect(int position) {
        this.selectItem = position;
        notifyDataSetChanged();
    }



    static class ViewHolder {

        @BindView(R.id.item_scene_dev_type)
        TextView itemSceneDevType;

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
