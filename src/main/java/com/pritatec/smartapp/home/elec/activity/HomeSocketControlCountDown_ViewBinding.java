/*
 * Looks up every view the countdown screen uses inside a root view, writes each one into the
 * activity's package-visible fields, and clears them again on unbind. The one-argument constructor
 * uses the window's decor view as root, so it only works once the content layout has been
 * inflated. Each lookup fails at once if the id is missing or the view has another type. Unbind
 * may be called once; a second call throws.
 */
package com.pritatec.smartapp.home.elec.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.view.LoopView;

/**
 * ButterKnife视图绑定类,请勿修改
 */

public class HomeSocketControlCountDown_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; its null value is how a repeated unbind is detected.
     */
    private HomeSocketControlCountDown target;

    public HomeSocketControlCountDown_ViewBinding(HomeSocketControlCountDown target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomeSocketControlCountDown_ViewBinding(HomeSocketControlCountDown target, View source) {
        this.target = target;

        // The quoted string names the field in the error raised when the view is missing or of the
        // wrong type.
        target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
        target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
        target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
        target.tvSocketCountDownOpen = Utils.findRequiredViewAsType(source, R.id.tv_socket_count_down_open, "field 'tvSocketCountDownOpen'", TextView.class);
        target.tvSocketCountDownClose = Utils.findRequiredViewAsType(source, R.id.tv_socket_count_down_close, "field 'tvSocketCountDownClose'", TextView.class);
        target.lvSocketCountDownSettingHour = Utils.findRequiredViewAsType(source, R.id.lv_socket_count_down_settingHour, "field 'lvSocketCountDownSettingHour'", LoopView.class);
        target.lvSocketCountDownSettingMin = Utils.findRequiredViewAsType(source, R.id.lv_socket_count_down_settingMin, "field 'lvSocketCountDownSettingMin'", LoopView.class);
        target.llSocketCountDownSet = Utils.findRequiredViewAsType(source, R.id.ll_socket_count_down_set, "field 'llSocketCountDownSet'", LinearLayout.class);
        target.tvSocketCountDownShow = Utils.findRequiredViewAsType(source, R.id.tv_socket_count_down_show, "field 'tvSocketCountDownShow'", TextView.class);
        target.tvSocketCountDownButton = Utils.findRequiredViewAsType(source, R.id.tv_socket_count_down_button, "field 'tvSocketCountDownButton'", TextView.class);
        target.llSocketCountDownSelect = Utils.findRequiredViewAsType(source, R.id.ll_socket_count_down_select, "field 'llSocketCountDownSelect'", LinearLayout.class);
        target.tvSocketCountDownHint = Utils.findRequiredViewAsType(source, R.id.tv_socket_count_down_hint, "field 'tvSocketCountDownHint'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeSocketControlCountDown target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields so that this binding counts as unbound from here on.
        this.target = null;

        // Nulling each field means the activity no longer holds its views after unbinding.
        target.titleNormalHint = null;
        target.titleBackBack = null;
        target.titleStytleNormal = null;
        target.tvSocketCountDownOpen = null;
        target.tvSocketCountDownClose = null;
        target.lvSocketCountDownSettingHour = null;
        target.lvSocketCountDownSettingMin = null;
        target.llSocketCountDownSet = null;
        target.tvSocketCountDownShow = null;
        target.tvSocketCountDownButton = null;
        target.llSocketCountDownSelect = null;
        target.tvSocketCountDownHint = null;
    }
}
