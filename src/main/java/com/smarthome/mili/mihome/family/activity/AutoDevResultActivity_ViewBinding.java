/*
 * Connects AutoDevResultActivity's annotated view fields to the views in its layout and clears
 * them again on unbind. The one-argument constructor looks the views up in the activity's window
 * decor view. Every lookup is required, so a missing id or a view of the wrong type fails at
 * binding time rather than later.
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

public class AutoDevResultActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private AutoDevResultActivity target;

    public AutoDevResultActivity_ViewBinding(AutoDevResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AutoDevResultActivity_ViewBinding(AutoDevResultActivity target, View source) {
        this.target = target;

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
        AutoDevResultActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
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
