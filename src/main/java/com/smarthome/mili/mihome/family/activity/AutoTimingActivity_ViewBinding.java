/*
 * Binds the AutoTimingActivity title and picker fields to views found by id under a root view, and
 * clears them in unbind. Every lookup is required and typed, so a missing id or a view of the
 * wrong class fails during binding rather than later. The window-only constructor searches the
 * decor view, so the title and content layouts must be in place first.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.view.LoopView;

public class AutoTimingActivity_ViewBinding implements Unbinder {
    private AutoTimingActivity target;

    public AutoTimingActivity_ViewBinding(AutoTimingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Makes eight lookups, one for each bound field, and keeps target for unbind.
     */
    public AutoTimingActivity_ViewBinding(AutoTimingActivity target, View source) {
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'tv_title'", TextView.class);
        target.tv_save = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'tv_save'", TextView.class);
        target.lvSocketTimeSettingHour = Utils.findRequiredViewAsType(source, R.id.lv_auto_timing_hour, "field 'lvSocketTimeSettingHour'", LoopView.class);
        target.lvSocketTimeSettingMin = Utils.findRequiredViewAsType(source, R.id.lv_auto_timing_min, "field 'lvSocketTimeSettingMin'", LoopView.class);
        target.ll_setting = Utils.findRequiredViewAsType(source, R.id.ll_auto_timing_settingStyle, "field 'll_setting'", LinearLayout.class);
        target.tv_setting = Utils.findRequiredViewAsType(source, R.id.tv_auto_timing_settingStyle, "field 'tv_setting'", TextView.class);
        target.tvAutoTimingSettingFinish = Utils.findRequiredViewAsType(source, R.id.tv_auto_timing_setting_finish, "field 'tvAutoTimingSettingFinish'", TextView.class);
    }

    @Override
    public void unbind() {
        AutoTimingActivity target = this.target;
        // Guards against a second unbind: target is nulled just below, so the next call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference the activity holds.
        target.iv_back = null;
        target.tv_title = null;
        target.tv_save = null;
        target.lvSocketTimeSettingHour = null;
        target.lvSocketTimeSettingMin = null;
        target.ll_setting = null;
        target.tv_setting = null;
        target.tvAutoTimingSettingFinish = null;
    }
}
