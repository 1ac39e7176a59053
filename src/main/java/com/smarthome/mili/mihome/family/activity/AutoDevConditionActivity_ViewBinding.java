/*
 * Connects the activity's annotated view fields to the views in its layout and later detaches
 * them. The one-argument constructor searches the window's decor view. Each lookup needs the id to
 * exist with the given view type, and the quoted field name appears in the failure message. unbind
 * clears every field and may run only once.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class AutoDevConditionActivity_ViewBinding implements Unbinder {
    private AutoDevConditionActivity target;

    public AutoDevConditionActivity_ViewBinding(AutoDevConditionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AutoDevConditionActivity_ViewBinding(AutoDevConditionActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type fails here, during binding, rather than when the field
        // is first used.
        target.tvAutoDevTitle = Utils.findRequiredViewAsType(source, R.id.tv_auto_dev_title, "field 'tvAutoDevTitle'", TextView.class);
        target.ivAutoDevBack = Utils.findRequiredViewAsType(source, R.id.iv_auto_dev_back, "field 'ivAutoDevBack'", ImageView.class);
        target.tvAutoDevSave = Utils.findRequiredViewAsType(source, R.id.tv_auto_dev_save, "field 'tvAutoDevSave'", TextView.class);
        target.tvAutoDevScene = Utils.findRequiredViewAsType(source, R.id.tv_auto_dev_scene, "field 'tvAutoDevScene'", TextView.class);
        target.tvAutoDevDev = Utils.findRequiredViewAsType(source, R.id.tv_auto_dev_dev, "field 'tvAutoDevDev'", TextView.class);
        target.tvAutoDevArea = Utils.findRequiredViewAsType(source, R.id.tv_auto_dev_area, "field 'tvAutoDevArea'", TextView.class);
        target.gvAutoDevList = Utils.findRequiredViewAsType(source, R.id.gv_auto_dev_list, "field 'gvAutoDevList'", GridView.class);
        target.elvAutoDevList = Utils.findRequiredViewAsType(source, R.id.elv_auto_dev_list, "field 'elvAutoDevList'", ExpandableListView.class);
    }

    @Override
    public void unbind() {
        AutoDevConditionActivity target = this.target;
        // A second unbind throws; target is cleared first, so the binding no longer refers to the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAutoDevTitle = null;
        target.ivAutoDevBack = null;
        target.tvAutoDevSave = null;
        target.tvAutoDevScene = null;
        target.tvAutoDevDev = null;
        target.tvAutoDevArea = null;
        target.gvAutoDevList = null;
        target.elvAutoDevList = null;
    }
}
