/*
 * Binds the views of a HomePaInfraredControl activity. Each view is looked up by id inside a
 * source view and assigned to the activity's fields, and clicks on five of them go to the
 * activity's single onClick handler. The constructor does every lookup at once, so the layout must
 * already be in place. unbind later clears those fields and detaches the listeners, and it may be
 * called only once.
 */
package com.pritatec.smartapp.home.infrared.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.horcrux.svg.R;
import com.smarthome.mili.mihome.family.view.IndicatorLampView;
import com.smarthome.mili.mihome.family.view.RemoteControlButton;
import com.smarthome.mili.mihome.family.view.RemoteControlDoubleButton;
import com.smarthome.mili.mihome.family.view.RoundMenuView;

public class HomePaInfraredControl_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views. It stays set until unbind, and null means the bindings are
     * already cleared.
     */
    private com.pritatec.smartapp.home.infrared.activity.HomePaInfraredControl target;

    /**
     * These hold the clickable views so unbind can remove their listeners. iv_left has no field on
     * the target, so this is the only reference kept to it.
     */
    private android.view.View viewIvRight;
    private android.view.View viewBtnPower;
    private android.view.View viewBtnMenu;
    private android.view.View viewBtnOther;
    private android.view.View viewIvLeft;

    /**
     * Uses the window's decor view as the search root, so the activity's content view has to be
     * set before this constructor runs.
     */
    public HomePaInfraredControl_ViewBinding(com.pritatec.smartapp.home.infrared.activity.HomePaInfraredControl target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView and findRequiredViewAsType throw if an id is absent. The quoted description
     * names the field or method in that error message.
     */
    public HomePaInfraredControl_ViewBinding(final com.pritatec.smartapp.home.infrared.activity.HomePaInfraredControl target, android.view.View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The view is found once as a plain View and then cast, so the same instance is both
        // stored on the target and given the click listener.
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onClick'");
        target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        viewIvRight = view;
        // DebouncingOnClickListener debounces repeated clicks before calling doClick, which passes
        // the clicked view to the activity's shared onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIndicateLamp = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.indicate_lamp, "field 'mIndicateLamp'", IndicatorLampView.class);
        view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.rcb_home_pa_infrared_control_power, "field 'mBtnPower' and method 'onClick'");
        target.mBtnPower = Utils.castView(view, com.smarthome.mili.mihome.R.id.rcb_home_pa_infrared_control_power, "field 'mBtnPower'", RemoteControlButton.class);
        viewBtnPower = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.rcb_home_pa_infrared_control_menu, "field 'mBtnMenu' and method 'onClick'");
        target.mBtnMenu = Utils.castView(view, com.smarthome.mili.mihome.R.id.rcb_home_pa_infrared_control_menu, "field 'mBtnMenu'", RemoteControlButton.class);
        viewBtnMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRmvMenu = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.rmv_home_pa_infrared_control_menu, "field 'mRmvMenu'", RoundMenuView.class);
        target.mBtnVolume = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.rcb_home_pa_infrared_control_volume, "field 'mBtnVolume'", RemoteControlDoubleButton.class);
        view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.btn_other, "field 'mBtnOther' and method 'onClick'");
        target.mBtnOther = Utils.castView(view, com.smarthome.mili.mihome.R.id.btn_other, "field 'mBtnOther'", Button.class);
        viewBtnOther = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view is bound only for clicks and is never assigned to a field of the target.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
        viewIvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local and nulls the field before clearing, so a second unbind
        // call hits the exception instead of clearing twice.
        com.pritatec.smartapp.home.infrared.activity.HomePaInfraredControl target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIvRight = null;
        target.mIndicateLamp = null;
        target.mBtnPower = null;
        target.mBtnMenu = null;
        target.mRmvMenu = null;
        target.mBtnVolume = null;
        target.mBtnOther = null;

        // Detaching each listener drops the anonymous listener objects, which capture the target
        // activity.
        viewIvRight.setOnClickListener(null);
        viewIvRight = null;
        viewBtnPower.setOnClickListener(null);
        viewBtnPower = null;
        viewBtnMenu.setOnClickListener(null);
        viewBtnMenu = null;
        viewBtnOther.setOnClickListener(null);
        viewBtnOther = null;
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
    }
}
