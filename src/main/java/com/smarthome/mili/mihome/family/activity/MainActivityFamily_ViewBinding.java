/*
 * Fills the main family screen's six view fields (four tab radio buttons, their radio group and
 * the view pager) by id lookup under a root view, and nulls them again on unbind. Each lookup
 * fails if the view is missing or is not of the stated type.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.view.MyViewPage;

public class MainActivityFamily_ViewBinding implements Unbinder {

    private MainActivityFamily target;

    public MainActivityFamily_ViewBinding(MainActivityFamily target) {
        // The decor view is the root, so this must run after the content layout is set.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivityFamily_ViewBinding(MainActivityFamily target, View source) {
        this.target = target;
        target.mainRadioHome = Utils.findRequiredViewAsType(source, R.id.main_radio_home, "field 'mainRadioHome'", RadioButton.class);
        target.mainRadioRoom = Utils.findRequiredViewAsType(source, R.id.main_radio_room, "field 'mainRadioRoom'", RadioButton.class);
        target.mainRadioAutomation = Utils.findRequiredViewAsType(source, R.id.main_radio_automation, "field 'mainRadioAutomation'", RadioButton.class);
        target.mainRadioMine = Utils.findRequiredViewAsType(source, R.id.main_radio_mine, "field 'mainRadioMine'", RadioButton.class);
        target.mainNavigationGroup = Utils.findRequiredViewAsType(source, R.id.main_navigation_group, "field 'mainNavigationGroup'", RadioGroup.class);
        target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.main_viewPager, "field 'mainViewPager'", MyViewPage.class);
    }

    @Override
    public void unbind() {
        // The target is copied locally so its fields can still be cleared after this.target is
        // nulled; a second call throws.
        MainActivityFamily target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mainRadioHome = null;
        target.mainRadioRoom = null;
        target.mainRadioAutomation = null;
        target.mainRadioMine = null;
        target.mainNavigationGroup = null;
        target.mainViewPager = null;
    }
}
