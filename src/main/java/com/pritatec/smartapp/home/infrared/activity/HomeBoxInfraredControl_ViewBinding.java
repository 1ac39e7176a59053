/*
 * Connects a HomeBoxInfraredControl screen to its layout. The constructor looks up each required
 * view in a source hierarchy and stores it in the target's fields. It routes clicks on seven of
 * those views to the target's single onClick method through debouncing listeners. The clickable
 * views are also kept in this object's own fields, so unbind can later clear the target's fields
 * and detach every listener. The constructor needs the layout already in place, and unbind may run
 * only once.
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

public class HomeBoxInfraredControl_ViewBinding implements Unbinder {
    /**
     * Cleared first by unbind; a null value marks the binding as released, which is what makes a
     * second unbind fail.
     */
    private HomeBoxInfraredControl target;

    /**
     * Views with click listeners are held here apart from the target's fields. The left view has
     * no target field at all, yet unbind still needs a reference to it to detach its listener.
     */
    private View ivRightView;
    private View btnPowerView;
    private View btnHomeView;
    private View btnMenuView;
    private View btnBackView;
    private View btnOtherView;
    private View ivLeftView;

    public HomeBoxInfraredControl_ViewBinding(HomeBoxInfraredControl target) {
        // Uses the activity window's decor view as the search root, so the content view must
        // already be set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public HomeBoxInfraredControl_ViewBinding(final HomeBoxInfraredControl target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent from source or the view has another
        // type; the quoted string names the field in that error message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        View view;
        // The view is fetched once and then cast, so one instance both fills the target field and
        // receives the listener.
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onClick'");
        target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        ivRightView = view;
        // The debouncing listener drops rapid repeat clicks and forwards the view to the target's
        // shared onClick, which must tell the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The lamp, the round menu and the volume button get fields only; no listener is attached
        // to them, so unbind has nothing to detach for them.
        target.mIndicateLamp = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.indicate_lamp, "field 'mIndicateLamp'", IndicatorLampView.class);
        view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.rcb_home_box_infrared_control_power, "field 'mBtnPower' and method 'onClick'");
        target.mBtnPower = Utils.castView(view, com.smarthome.mili.mihome.R.id.rcb_home_box_infrared_control_power, "field 'mBtnPower'", RemoteControlButton.class);
        btnPowerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.rcb_home_box_infrared_control_home, "field 'mBtnHome' and method 'onClick'");
        target.mBtnHome = Utils.castView(view, com.smarthome.mili.mihome.R.id.rcb_home_box_infrared_control_home, "field 'mBtnHome'", RemoteControlButton.class);
        btnHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.rcb_home_box_infrared_control_menu, "field 'mBtnMenu' and method 'onClick'");
        target.mBtnMenu = Utils.castView(view, com.smarthome.mili.mihome.R.id.rcb_home_box_infrared_control_menu, "field 'mBtnMenu'", RemoteControlButton.class);
        btnMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.rcb_home_box_infrared_control_back, "field 'mBtnBack' and method 'onClick'");
        target.mBtnBack = Utils.castView(view, com.smarthome.mili.mihome.R.id.rcb_home_box_infrared_control_back, "field 'mBtnBack'", RemoteControlButton.class);
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRmvMenu = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.rmv_home_box_infrared_control_menu, "field 'mRmvMenu'", RoundMenuView.class);
        target.mBtnVolume = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.rcb_home_box_infrared_control_volume, "field 'mBtnVolume'", RemoteControlDoubleButton.class);
        view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.btn_other, "field 'mBtnOther' and method 'onClick'");
        target.mBtnOther = Utils.castView(view, com.smarthome.mili.mihome.R.id.btn_other, "field 'mBtnOther'", Button.class);
        btnOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound for its click only; the view is never stored on the target.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeBoxInfraredControl target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIvRight = null;
        target.mIndicateLamp = null;
        target.mBtnPower = null;
        target.mBtnHome = null;
        target.mBtnMenu = null;
        target.mBtnBack = null;
        target.mRmvMenu = null;
        target.mBtnVolume = null;
        target.mBtnOther = null;

        // Removing the listeners drops the anonymous classes that hold the target, so the views no
        // longer keep the activity reachable through them.
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        btnPowerView.setOnClickListener(null);
        btnPowerView = null;
        btnHomeView.setOnClickListener(null);
        btnHomeView = null;
        btnMenuView.setOnClickListener(null);
        btnMenuView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnOtherView.setOnClickListener(null);
        btnOtherView = null;
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
