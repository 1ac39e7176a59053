/*
 * Renders SceneBean automations through a BaseQuickAdapter. Each row shows a white-tinted cover
 * icon, the scene name, an enable switch, a count of device actions and a background colored from
 * the scene. Switch changes go to an optional OnCheckedChangeListener along with the row's scene,
 * and taps on the main area are registered as child clicks with the base adapter. The settings
 * icon posts a TySceneChangeEvent on the default EventBus unless the current home's role is 0.
 * setNewData keeps mAutoData pointing at the same list the base adapter shows.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritatec.smartapp.home.tuya.event.TySceneChangeEvent;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.utils.ImageLoadUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.scene.SceneBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TyAutoMationAdapter extends BaseQuickAdapter<SceneBean, TyAutoMationAdapter.ViewHolder> {

    /**
     * Passed to the superclass constructor as the row layout for every item.
     */
    private static int layoutId = R.layout.item_ty_automation;

    private List<SceneBean> mAutoData;
   private OnCheckedChangeListener listener;

    public TyAutoMationAdapter(List<SceneBean> sceneBeanList, @Nullable OnCheckedChangeListener listener) {
        super(layoutId, sceneBeanList);
        // Kept in step with the base adapter's list, here and in setNewData.
        this.mAutoData=sceneBeanList;
        this.listener=listener;
    }

    @Override
    public void setNewData(@Nullable List<SceneBean> data) {
        super.setNewData(data);
      this.mAutoData=data;
    }

    @Override
    protected void convert(TyAutoMationAdapter.ViewHolder helper, SceneBean item) {
        // Registers constraint_main so that taps on it reach the base adapter's child-click
        // listener instead of a handler set here.
        helper.addOnClickListener(R.id.constraint_main);
        ImageLoadUtils.loadImageViewBuilder(mContext, item.getCoverIcon(), R.drawable.icon_home_athome_select)
                .into(helper.imgAutoIcon);
        // A color filter stays on the ImageView, so it applies to whatever image is later shown in
        // it.
        helper.imgAutoIcon.setColorFilter(AppHolder.getColor(com.horcrux.svg.R.color.white));
        helper.tyAutoName.setText(item.getName());
        // Selected and checked both mirror isEnabled, so the switch's look and state agree.
        helper.switchStartAuto.setSelected(item.isEnabled());
        helper.switchStartAuto.setChecked(item.isEnabled());
        // Counts actions whose executor is dpIssue or toggle and that are not marked as a deleted
        // device. For example, executors dpIssue, toggle and delay, with the toggle one flagged
        // deleted, give 1.
        int count = 0;
        //统计设备相关的Action
        if (item.getActions() != null) {
            for (int i = 0; i < item.getActions().size(); i++) {
                String actionEntityId = item.getActions().get(i).getActionExecutor();
                if (("dpIssue".equals(actionEntityId)||"toggle".equals(actionEntityId)) && !item.getActions().get(i).isDevDelMark()) {
                    count++;
                }
            }
        }

        // The count is put in front of the a_device string, so 1 becomes "1" followed by that
        // text.
        helper.tyAutoDevNum.setText(count + AppHolder.getString(R.string.a_device));
        // The row background must be a GradientDrawable, or this cast throws ClassCastException.
        GradientDrawable drawable = (GradientDrawable) helper.constraintMain.getBackground();
        // getDisplayColor is used without a leading #, so FF8C00 becomes #FF8C00. parseColor
        // throws IllegalArgumentException for text it cannot parse, and that includes a null
        // color, which becomes "#null".
        String color = "#" + item.getDisplayColor();
        drawable.setColor(Color.parseColor(color));
        // With no listener, switch changes are not reported from this adapter.
        if(listener!=null){
            // The lambda passes the row's own SceneBean so the receiver knows which scene was
            // toggled.
            helper.switchStartAuto.setOnCheckedChangeListener((buttonView, isChecked) -> listener.setOnCheckedChangeListener(buttonView,isChecked,item));
        }
        helper.imgAutoSetting.setOnClickListener(v -> {
            //判断当前账号是否为管理员
            HomeBean homeBean = FamilyManager.getInstance().getCurrentHome();
            // Only an existing home with role 0 is stopped here. When there is no current home,
            // the event is still posted.
            if (homeBean != null
                    && homeBean.getRole() == 0) {
                ToastUtils.showHintInBottomShot(mContext, mContext.getString(R.string.it_must_be_a_family_manager));
                return;
            }
            // The event carries false, true and the scene id, and subscribers on the default bus
            // decide what follows.
            EventBus.getDefault().post(new TySceneChangeEvent(false, true, item.getId()));
        });
    }

    /**
     * The base adapter builds this holder from the inflated row, and ButterKnife.bind fills the
     * view fields before convert reads them.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img_auto_icon)
        ImageView imgAutoIcon;
        @BindView(R.id.ty_auto_name)
        TextView tyAutoName;
        @BindView(R.id.ty_auto_dev_num)
        TextView tyAutoDevNum;
        @BindView(R.id.img_auto_setting)
        ImageView imgAutoSetting;
        @BindView(R.id.switch_start_auto)
        Switch switchStartAuto;
        @BindView(R.id.constraint_main)
        ConstraintLayout constraintMain;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * setOnCheckedChangeListener receives the switch, its new checked state and the scene of that
     * row.
     */
    public interface OnCheckedChangeListener{
        void setOnCheckedChangeListener(CompoundButton buttonView, boolean isChecked, SceneBean sceneBean);
        void setOnClickListener( SceneBean sceneBean);
    }

}
