/*
 * Binds the views of a HomeProInfraredControl screen to the target's fields and sends taps on six
 * views to the target's single onClick method, then undoes this in unbind. The constructor finds
 * each view by id under the source view, casts it to its field's type and stores it. Clickable
 * views are also kept in private fields so unbind can later remove their listeners. A missing id
 * or a wrong view type makes the lookup throw, and the quoted field text is used in that error.
 * unbind may run only once after binding, and it clears both the target's fields and the
 * listeners.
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

public class HomeProInfraredControl_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that as its "already cleared" check.
     */
    private HomeProInfraredControl target;

    /**
     * These hold the clickable views apart from the target's fields, so their listeners can still
     * be removed after those fields are nulled.
     */
    private View ivRightView;
    private View btnPowerView;
    private View btnMenuView;
    private View btnBackView;
    private View btnOtherView;
    private View ivLeftView;

    public HomeProInfraredControl_ViewBinding(HomeProInfraredControl target) {
        // Searches from the window's decor view, so the activity's layout must already be inflated
        // before this constructor runs, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public HomeProInfraredControl_ViewBinding(final HomeProInfraredControl target, View source) {
        this.target = target;

        // The ids tv_title, iv_right and iv_left come from one R class and the other ids from
        // another; each must resolve to a view in this layout.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        View view;
        // The lookup and the cast are separate steps, so one View can be both stored typed in the
        // target field and kept untyped in ivRightView.
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onClick'");
        target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        ivRightView = view;
        // ButterKnife's debouncing listener drops a tap that arrives before an earlier debounced
        // click has finished its main-thread dispatch, so rapid double taps call onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every clickable view calls this same target.onClick, so that method has to tell
                // sources apart by clickedView.
                target.onClick(clickedView);
            }
        });
        target.mIndicateLamp = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.indicate_lamp, "field 'mIndicateLamp'", IndicatorLampView.class);
        view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.rcb_home_pro_infrared_control_power, "field 'mBtnPower' and method 'onClick'");
        target.mBtnPower = Utils.castView(view, com.smarthome.mili.mihome.R.id.rcb_home_pro_infrared_control_power, "field 'mBtnPower'", RemoteControlButton.class);
        btnPowerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.rcb_home_pro_infrared_control_menu, "field 'mBtnMenu' and method 'onClick'");
        target.mBtnMenu = Utils.castView(view, com.smarthome.mili.mihome.R.id.rcb_home_pro_infrared_control_menu, "field 'mBtnMenu'", RemoteControlButton.class);
        btnMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.rcb_home_pro_infrared_control_back, "field 'mBtnBack' and method 'onClick'");
        target.mBtnBack = Utils.castView(view, com.smarthome.mili.mihome.R.id.rcb_home_pro_infrared_control_back, "field 'mBtnBack'", RemoteControlButton.class);
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // These three views get no click listener here, so unbind only nulls their fields.
        target.mRmvMenu = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.rmv_home_pro_infrared_control_menu, "field 'mRmvMenu'", RoundMenuView.class);
        target.mBtnVolume = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.rcb_home_pro_infrared_control_volume, "field 'mBtnVolume'", RemoteControlDoubleButton.class);
        target.mBtnZoom = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.rcb_home_pro_infrared_control_zoom, "field 'mBtnZoom'", RemoteControlDoubleButton.class);
        view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.btn_other, "field 'mBtnOther' and method 'onClick'");
        target.mBtnOther = Utils.castView(view, com.smarthome.mili.mihome.R.id.btn_other, "field 'mBtnOther'", Button.class);
        btnOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // iv_left has no target field; it is kept only in ivLeftView so unbind can detach its
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        HomeProInfraredControl target = this.target;
        // A second unbind, or an unbind after a failed construction, ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIvRight = null;
        target.mIndicateLamp = null;
        target.mBtnPower = null;
        target.mBtnMenu = null;
        target.mBtnBack = null;
        target.mRmvMenu = null;
        target.mBtnVolume = null;
        target.mBtnZoom = null;
        target.mBtnOther = null;

        // Each anonymous listener holds a reference to target, so it is removed here; otherwise
        // the views would keep the activity reachable.
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        btnPowerView.setOnClickListener(null);
        btnPowerView = null;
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
