/*
 * Binds the views of a MineUserSexSelect screen into its fields and clears them again. The
 * constructor looks up nine views by id under a source view, casts each to its declared widget
 * type and assigns it to the matching field of the target. unbind nulls those same fields. The
 * constructor must run after the target's layout is in place, and unbind may run only once per
 * binding object.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class MineUserSexSelect_ViewBinding implements Unbinder {
    /**
     * Held until unbind so the fields can be cleared; after that it is null, which marks the
     * binding as spent.
     */
    private MineUserSexSelect target;

    public MineUserSexSelect_ViewBinding(MineUserSexSelect target) {
        // The window's decor view is the root of the whole activity hierarchy, so the content view
        // must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MineUserSexSelect_ViewBinding(MineUserSexSelect target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view has another type. A
        // layout that drops or retypes one of these nine views therefore fails here, at bind time,
        // instead of later at first use.
        target.ivTwoSelectBack = Utils.findRequiredViewAsType(source, R.id.iv_two_select_back, "field 'ivTwoSelectBack'", ImageView.class);
        target.tvTwoSelectTitle = Utils.findRequiredViewAsType(source, R.id.tv_two_select_title, "field 'tvTwoSelectTitle'", TextView.class);
        target.tvTwoSelectSave = Utils.findRequiredViewAsType(source, R.id.tv_two_select_save, "field 'tvTwoSelectSave'", TextView.class);
        target.tvTwoSelectOne = Utils.findRequiredViewAsType(source, R.id.tv_two_select_one, "field 'tvTwoSelectOne'", TextView.class);
        target.ivTwoSelectOne = Utils.findRequiredViewAsType(source, R.id.iv_two_select_one, "field 'ivTwoSelectOne'", ImageView.class);
        target.llTwoSelectOne = Utils.findRequiredViewAsType(source, R.id.ll_two_select_one, "field 'llTwoSelectOne'", LinearLayout.class);
        target.tvTwoSelectTwo = Utils.findRequiredViewAsType(source, R.id.tv_two_select_two, "field 'tvTwoSelectTwo'", TextView.class);
        target.ivTwoSelectTwo = Utils.findRequiredViewAsType(source, R.id.iv_two_select_two, "field 'ivTwoSelectTwo'", ImageView.class);
        target.llTwoSelectTwo = Utils.findRequiredViewAsType(source, R.id.ll_two_select_two, "field 'llTwoSelectTwo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MineUserSexSelect target = this.target;
        // A second unbind call stops here instead of nulling the fields of an activity that may
        // have been bound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTwoSelectBack = null;
        target.tvTwoSelectTitle = null;
        target.tvTwoSelectSave = null;
        target.tvTwoSelectOne = null;
        target.ivTwoSelectOne = null;
        target.llTwoSelectOne = null;
        target.tvTwoSelectTwo = null;
        target.ivTwoSelectTwo = null;
        target.llTwoSelectTwo = null;
    }
}
