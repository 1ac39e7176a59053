/*
 * Binds scene entries into fixed-width tiles, each showing the scene name and an icon chosen from
 * the scene index. Clicks and long clicks on the tile background go to the adapter's child
 * listeners. The adapter can also flash a bar inside one tile: sceneBarFadeOutAnimation weakly
 * remembers the last bar it showed, so the next call can hide that bar before showing a new one.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.db.entity.ObjScene;
import com.smarthome.mili.mihome.family.utils.helputils.SceneHelp;
import com.smarthome.mili.mihome.family.view.MyLinearLayout;
import com.smarthome.mili.mihome.publics.utils.UIHelper;

import java.lang.ref.WeakReference;
import java.util.List;

public class Adapter_BQA_HomeScene extends BaseQuickAdapter<ObjScene, Adapter_BQA_HomeScene.ViewHolder> {

    private static int layoutId = R.layout.item_home_scene;

    private boolean isShake = false;

    public Adapter_BQA_HomeScene(List<ObjScene> sceneList) {
        super(layoutId, sceneList);
    }

    @Override
    protected void convert(ViewHolder holder, ObjScene objScene) {
        try {
            // The width fits three tiles per row with four 17dp gaps. On a 1080px screen where
            // 68dp converts to 204px, each tile is (1080 - 204) / 3 = 292px; any failure here
            // leaves the layout's own width.
            ViewGroup.LayoutParams params = holder.getView(R.id.item_home_scene_bg).getLayoutParams();
            params.width = (UIHelper.getScreenWidth(mContext) - UIHelper.dip2px(mContext, 17 * (3 + 1))) / 3;
            holder.getView(R.id.item_home_scene_bg).setLayoutParams(params);
        } catch (Exception e) {
        }

        holder.itemHomeSceneName.setText(objScene.getName());
        int sceneIcon = SceneHelp.getSceneIcon(objScene.getSceneindex());
        holder.itemHomeSceneImg.setBackgroundResource(sceneIcon);
        // Every tile is put in the selected state unconditionally, so any selector in the row
        // resolves to its selected state.
        holder.itemHomeSceneName.setSelected(true);
        holder.itemHomeSceneImg.setSelected(true);
        holder.itemHomeSceneBg.setSelected(true);

        // Registered children are reported with the row position through BaseQuickAdapter's
        // item-child click and long-click listeners.
        holder.addOnClickListener(R.id.item_home_scene_bg);
        holder.addOnLongClickListener(R.id.item_home_scene_bg);
    }

    public void setIsShake(boolean shake) {
        isShake = shake;
        notifyDataSetChanged();
    }

    private WeakReference<View> mPreSceneBar;

    /**
     * A view that is not a ViewGroup is ignored and leaves the remembered bar untouched. Otherwise
     * the earlier bar is hidden, and this item's bar becomes fully opaque, waits 1000ms and fades
     * to transparent over 500ms. It then stays VISIBLE at zero alpha until a later call hides it.
     */
    public void sceneBarFadeOutAnimation(View itemView) {
        if (itemView instanceof ViewGroup) {
            if (mPreSceneBar != null && mPreSceneBar.get() != null) {
                mPreSceneBar.get().setVisibility(View.INVISIBLE);
            }
            View sceneBar = itemView.findViewById(R.id.item_home_scene_bar);
            if (sceneBar != null) {
                sceneBar.setVisibility(View.VISIBLE);
                sceneBar.setAlpha(1f);
                sceneBar.animate().alpha(0f)
                        .setStartDelay(1000)
                        .setDuration(500);
            }
            // The weak reference lets a recycled or detached row be collected; if no bar was
            // found, null is stored and the next call hides nothing.
            mPreSceneBar = new WeakReference<>(sceneBar);
        }
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.item_home_scene_img)
        ImageView itemHomeSceneImg;
        @BindView(R.id.item_home_scene_name)
        TextView itemHomeSceneName;
        @BindView(R.id.item_home_scene_bg)
        MyLinearLayout itemHomeSceneBg;
        @BindView(R.id.item_home_scene_bar)
        View itemHomeSceneBar;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
