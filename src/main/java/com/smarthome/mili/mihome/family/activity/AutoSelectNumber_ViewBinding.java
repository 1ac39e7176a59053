/*
 * Binds the AutoSelectNumber view fields to views looked up by id under a root view, and clears
 * them again in unbind. Each lookup goes through Utils.findRequiredViewAsType with a field
 * description, so the layout must contain every id with a view of the matching type. Binding must
 * happen before the activity's setup code touches these fields, and unbind may run only once.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.view.LoopView;

public class AutoSelectNumber_ViewBinding implements Unbinder {
    private AutoSelectNumber target;

    /**
     * Uses the window's decor view as the root, and the lookups run at once, so the content layout
     * must already be set when this constructor is called.
     */
    public AutoSelectNumber_ViewBinding(AutoSelectNumber target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up all twelve views eagerly and keeps target so that unbind can clear it later.
     */
    public AutoSelectNumber_ViewBinding(AutoSelectNumber target, View source) {
        this.target = target;

        target.ivSelectNumBack = Utils.findRequiredViewAsType(source, R.id.iv_selectNum_back, "field 'ivSelectNumBack'", ImageView.class);
        target.tvSelectNumComplete = Utils.findRequiredViewAsType(source, R.id.tv_selectNum_complete, "field 'tvSelectNumComplete'", TextView.class);
        target.tvSelectNumGreater = Utils.findRequiredViewAsType(source, R.id.tv_selectNum_greater, "field 'tvSelectNumGreater'", TextView.class);
        target.tvSelectNumLess = Utils.findRequiredViewAsType(source, R.id.tv_selectNum_less, "field 'tvSelectNumLess'", TextView.class);
        target.tvSelectNumSetHint = Utils.findRequiredViewAsType(source, R.id.tv_selectNum_setHint, "field 'tvSelectNumSetHint'", TextView.class);
        target.tvSelectNumHint = Utils.findRequiredViewAsType(source, R.id.tv_selectNum_hint, "field 'tvSelectNumHint'", TextView.class);
        target.lvAutoNum = Utils.findRequiredViewAsType(source, R.id.lv_auto_num, "field 'lvAutoNum'", LoopView.class);
        target.tvAutoNumUnit = Utils.findRequiredViewAsType(source, R.id.tv_auto_num_unit, "field 'tvAutoNumUnit'", TextView.class);
        target.tvSelectNumHintType = Utils.findRequiredViewAsType(source, R.id.tv_selectNum_hintType, "field 'tvSelectNumHintType'", TextView.class);
        target.tvSelectNumHintSelect = Utils.findRequiredViewAsType(source, R.id.tv_selectNum_hintSelect, "field 'tvSelectNumHintSelect'", TextView.class);
        target.tvSelectNumHintNum = Utils.findRequiredViewAsType(source, R.id.tv_selectNum_hintNum, "field 'tvSelectNumHintNum'", TextView.class);
        target.tvSelectNumHintTxt = Utils.findRequiredViewAsType(source, R.id.tv_selectNum_hintTxt, "field 'tvSelectNumHintTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        AutoSelectNumber target = this.target;
        // A second call finds target already null and throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the check above catches any later call; every bound field is then
        // nulled so the activity no longer holds its views.
        this.target = null;

        target.ivSelectNumBack = null;
        target.tvSelectNumComplete = null;
        target.tvSelectNumGreater = null;
        target.tvSelectNumLess = null;
        target.tvSelectNumSetHint = null;
        target.tvSelectNumHint = null;
        target.lvAutoNum = null;
        target.tvAutoNumUnit = null;
        target.tvSelectNumHintType = null;
        target.tvSelectNumHintSelect = null;
        target.tvSelectNumHintNum = null;
        target.tvSelectNumHintTxt = null;
    }
}
