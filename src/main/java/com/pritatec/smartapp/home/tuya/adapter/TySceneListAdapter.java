/*
 * Renders scene cards from SceneBean items through BaseQuickAdapter, which inflates the row layout
 * and calls convert for each item. Each card shows the scene's cover icon tinted white, its name,
 * a count of live device actions and a background filled with the scene's display colour. Clicks
 * on the card, the settings icon and the settings area, plus long presses on the card, are
 * registered as child listeners, so the hosting screen handles them through the base adapter's
 * child click callbacks. With custom width enabled, every card is sized so two fit across the
 * screen.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.view.MyLinearLayout;
import com.smarthome.mili.mihome.publics.utils.ImageLoadUtils;
import com.smarthome.mili.mihome.publics.utils.UIHelper;
import com.calverex.smart.home.sdk.bean.scene.SceneBean;

import java.util.List;

public class TySceneListAdapter extends BaseQuickAdapter<SceneBean, TySceneListAdapter.ViewHolder> {

    /**
     * Static so it can be passed to the super constructor before instance fields exist.
     */
    private static int layout = R.layout.item_ty_scene_list;
    private boolean isCustomWidth;
    private int layoutWidth;

    public TySceneListAdapter(@Nullable List<SceneBean> data, boolean isCustomWidth) {
        super(layout, data);
        this.isCustomWidth = isCustomWidth;
        int screenWidth = UIHelper.getScreenWidth(AppHolder.getContext());//获取到的屏幕宽度
        // Half the screen width after removing two 20dp margins; on a 1080px screen at density 3
        // each margin is 60px, giving (1080 - 120) / 2 = 480px.
        layoutWidth = (screenWidth - getLayoutWidth() * 2) / 2;
    }

    @Override
    protected void convert(ViewHolder holder, SceneBean item) {

        //设置布局宽度
        if (this.isCustomWidth) {
            RelativeLayout layout = holder.getView(R.id.ll_main);
            // Existing params are reused so their other settings stay intact; a new params object
            // with WRAP_CONTENT height is made only when none is attached.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layout.getLayoutParams();
            if (params == null) {
                params = new RecyclerView.LayoutParams(layoutWidth, RecyclerView.LayoutParams
                        .WRAP_CONTENT);
            } else {
                params.width = layoutWidth;
            }
            layout.setLayoutParams(params);
        }
        // Registering these ids lets the base adapter tell the listener which child view was
        // tapped or long-pressed.
        holder.addOnClickListener(R.id.item_home_scene_bg);
        holder.addOnClickListener(R.id.img_scene_setting);
        holder.addOnClickListener(R.id.ll_scene_setting);
        holder.addOnLongClickListener(R.id.item_home_scene_bg);
        ImageLoadUtils.loadImageViewBuilder(AppHolder.getContext(), item.getCoverIcon(), R.drawable.icon_home_athome_select).into(holder.imgSceneIcon);
        holder.imgSceneIcon.setColorFilter(AppHolder.getColor(R.color.white));
        holder.tvSceneName.setText(item.getName());


        // 只统计未被删除的设备动作
        int deviceNum = 0;
        // Counts only actions whose executor is dpIssue, toggle or dpStep and whose device is not
        // marked deleted; actions [dpIssue, toggle(deleted), delay, dpStep] give 2, and a null
        // action list leaves the count at zero.
        if (item.getActions() != null) {
            for (int i = 0; i < item.getActions().size(); i++) {
                String actionExecutor = item.getActions().get(i).getActionExecutor();
                if (("dpIssue".equals(actionExecutor)
                        || "toggle".equals(actionExecutor)
                        || "dpStep".equals(actionExecutor))
                        && !item.getActions().get(i).isDevDelMark()) {
                    deviceNum += 1;
                }
            }
        }
        // The count is placed directly before the string resource text, with no separator added
        // here.
        holder.tvSceneDevNum.setText(deviceNum + AppHolder.getString(R.string.a_device));


        // The background must be a GradientDrawable or the cast throws; its fill is set from "#"
        // plus the scene's display colour, so that value is expected as hex digits without a
        // leading "#".
        GradientDrawable drawable = (GradientDrawable) holder.itemHomeSceneBg.getBackground();
        drawable.setColor(Color.parseColor("#" + item.getDisplayColor()));
    }

    /**
     * Converts 20dp to pixels using the current display metrics, with the cast truncating any
     * fraction.
     */
    private int getLayoutWidth() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, AppHolder.getResources().getDisplayMetrics());
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.img_scene_setting)
        ImageView imgSceneSetting;
        @BindView(R.id.img_scene_icon)
        ImageView imgSceneIcon;
        @BindView(R.id.tv_scene_name)
        TextView tvSceneName;
        @BindView(R.id.tv_scene_dev_num)
        TextView tvSceneDevNum;
        @BindView(R.id.item_home_scene_bg)
        MyLinearLayout itemHomeSceneBg;
        @BindView(R.id.ll_main)
        RelativeLayout llMain;
        @BindView(R.id.ll_scene_setting)
        LinearLayout llSceneSetting;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
