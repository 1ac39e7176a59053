/*
 * Shows scenes in a list, with a per-row check mark driven by each ObjScene's select flag. Two
 * selection modes share that flag. setSelected keeps exactly one scene selected and records its
 * position for getSelectedObjScene, while setSelectedMore toggles scenes independently. Each mode
 * refuses certain scene ids, set earlier through setSelectSceneResult or setSelectSceneCondition,
 * and returns false when it does. Rows are built through the base class's createConvent,
 * createHolder and bindData steps.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.db.entity.ObjScene;
import com.smarthome.mili.mihome.publics.base.BaseMyAdapteListView;

import java.util.List;

public class AdapterAutoDevScene extends BaseMyAdapteListView<ObjScene, AdapterAutoDevScene.ViewHolderC> {
    private int layout = R.layout.item_auto_scene;
    /**
     * Position of the single-mode selection, or -1 when there is none. setSelectedMore never
     * changes it.
     */
    private int mSelected = -1;
    /**
     * Scene id, in string form, that setSelectedMore will not toggle.
     */
    private String selectSceneCondition = "";
    /**
     * Scene ids, in string form, that setSelected will not pick.
     */
    private String[] selectSceneResult = null;

    public AdapterAutoDevScene(Context context, List<ObjScene> data) {
        super(context, data);
    }

    @Override
    public View createConvent(ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(layout, null);
    }

    public String getSelectSceneCondition() {
        return selectSceneCondition;
    }

    public void setSelectSceneCondition(String selectSceneCondition) {
        this.selectSceneCondition = selectSceneCondition;
    }

    public String[] getSelectSceneResult() {
        return selectSceneResult;
    }

    public void setSelectSceneResult(String[] selectSceneResult) {
        this.selectSceneResult = selectSceneResult;
    }

    /**
     * 单选
     *
     * @param position
     * @return 选中返回true
     */
    public boolean setSelected(int position) {
        // selectSceneResult must hold a non-null array before this runs, because it is iterated
        // directly. The scene id is turned into its string form first, so a scene with id 7 is
        // refused when the array contains "7".
        for (String result : selectSceneResult) {
            if (("" + mData.get(position).getSceneid()).equals(result)) {
                return false;
            }
        }
        mSelected = position;
        // Every other flag is cleared, so at most one scene remains selected after a successful
        // call.
        for (int i = 0; i < mData.size(); i++) {
            if (i == position) {
                mData.get(i).setSelect(true);
            } else {
                mData.get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
        return true;
    }

    /**
     * 多选
     *
     * @param position
     * @return 选中返回true
     */
    public boolean setSelectedMore(int position) {
        String sceneID = "" + mData.get(position).getSceneid();
        // A refused scene keeps its current flag, and no refresh happens.
        if (sceneID.equals(selectSceneCondition)) {
            return false;
        }
        if (mData.get(position).isSelect()) {
            mData.get(position).setSelect(false);
        } else {
            mData.get(position).setSelect(true);
        }
        notifyDataSetChanged();
        return true;
    }

    public ObjScene getSelectedObjScene() {
        // Returns null until setSelected has succeeded at least once. Toggles made through
        // setSelectedMore are not reflected here.
        if (mSelected == -1) {
            return null;
        } else {
            return getItem(mSelected);
        }
    }

    @Override
    public ViewHolderC createHolder(int position, View convertView, ViewGroup parent) {
        return new ViewHolderC(convertView);
    }


    @Override
    public void bindData(int position, ViewHolderC holder, ObjScene item) {

        holder.tvSceneDevName.setText(item.getName() + "");

        setStsView(item, holder.ivSceneDevIcon);
        holder.llSceneDevBg.setSelected(true);

        holder.ivSceneDevSelect.setVisibility(View.VISIBLE);
        holder.ivSceneDevSelect.setSelected(false);

        if (item.isSelect()) {
            holder.ivSceneDevSelect.setSelected(true);
        } else {
            holder.ivSceneDevSelect.setSelected(false);
        }
    }


    public List<ObjScene> getData() {
        return mData;
    }

    private void setStsView(ObjScene objScene, ImageView imageView) {
        // Scene indexes 1 to 7 each choose an icon. Any other index falls back to the same common
        // icon as 7.
        switch (objScene.getSceneindex()) {
            case 1:
                imageView.setImageResource(R.drawable.icon_home_goout_select);
                break;
            case 2:
                imageView.setImageResource(R.drawable.icon_home_athome_select);
                break;
            case 3:
                imageView.setImageResource(R.drawable.icon_home_rest_select);
                break;
            case 4:
                imageView.setImageResource(R.drawable.icon_home_scene_meat_select);
                break;
            case 5:
                imageView.setImageResource(R.drawable.icon_home_scene_dining_select);
                break;
            case 6:
                imageView.setImageResource(R.drawable.icon_home_scene_economy_select);
                break;
            case 7:
                imageView.setImageResource(R.drawable.icon_home_scene_common_select);
                break;
            default:
                imageView.setImageResource(R.drawable.icon_home_scene_common_select);
                break;

        }
    }

    static class ViewHolderC {
        @BindView(R.id.item_auto_scene_bg)
        LinearLayout llSceneDevBg;
        @BindView(R.id.item_auto_scene_img)
        ImageView ivSceneDevIcon;
        @BindView(R.id.item_auto_scene_name)
        TextView tvSceneDevName;
        @BindView(R.id.item_auto_scene_select)
        ImageView ivSceneDevSelect;

        ViewHolderC(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
