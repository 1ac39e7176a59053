/*
 * Lists scenes by name only: each ObjScene's getName fills the single text view of the
 * item_mine_scene_list row, and the adapter registers no click listeners itself.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.db.entity.ObjScene;

import java.util.List;

public class Adapter_BQA_MineSceneList extends BaseQuickAdapter<ObjScene, Adapter_BQA_MineSceneList.ViewHolder> {

    private static int layout = R.layout.item_mine_scene_list;

    public Adapter_BQA_MineSceneList(List<ObjScene> list) {
        super(layout, list);
    }

    @Override
    protected void convert(ViewHolder holder, ObjScene objScene) {

        holder.tvItemSceneListName.setText(objScene.getName());


    }


    /**
     * This holder has one bound view, which ButterKnife.bind fills in the constructor through the
     * matching binding class.
     */
    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_item_scene_list_name)
        TextView tvItemSceneListName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
