/*
 * ButterKnife binding for TyPushDialogActivity. The constructor looks up each view by id under the
 * given root and stores it in the activity's field, and unbind sets those fields back to null.
 * Every lookup is required, so a layout that lacks one of these ids, or holds the wrong view type,
 * fails at bind time.
 */
package com.pritatec.smartapp.home.tuya.push;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyPushDialogActivity_ViewBinding implements Unbinder {
    private TyPushDialogActivity target;

    public TyPushDialogActivity_ViewBinding(TyPushDialogActivity target) {
        // Uses the window's decor view as the root, so it only finds the views once setContentView
        // has run.
        this(target, target.getWindow().getDecorView());
    }

    public TyPushDialogActivity_ViewBinding(TyPushDialogActivity target, View source) {
        this.target = target;

        target.imgDialogAlarm = Utils.findRequiredViewAsType(source, R.id.img_dialog_alarm, "field 'imgDialogAlarm'", ImageView.class);
        target.tvPushTitle = Utils.findRequiredViewAsType(source, R.id.tv_push_title, "field 'tvPushTitle'", TextView.class);
        target.constDialogBg = Utils.findRequiredViewAsType(source, R.id.const_dialog_bg, "field 'constDialogBg'", ConstraintLayout.class);
        target.tvPushContent = Utils.findRequiredViewAsType(source, R.id.tv_push_content, "field 'tvPushContent'", TextView.class);
        target.tvPushTime = Utils.findRequiredViewAsType(source, R.id.tv_push_time, "field 'tvPushTime'", TextView.class);
        target.tvDialogAlarmClean = Utils.findRequiredViewAsType(source, R.id.tv_dialog_alarm_clean, "field 'tvDialogAlarmClean'", TextView.class);
        target.tvPushDevice = Utils.findRequiredViewAsType(source, R.id.tv_push_device, "field 'tvPushDevice'", TextView.class);
        target.tvPushDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_push_device_name, "field 'tvPushDeviceName'", TextView.class);
    }

    @Override
    public void unbind() {
        TyPushDialogActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes the guard above catch any later unbind.
        this.target = null;

        target.imgDialogAlarm = null;
        target.tvPushTitle = null;
        target.constDialogBg = null;
        target.tvPushContent = null;
        target.tvPushTime = null;
        target.tvDialogAlarmClean = null;
        target.tvPushDevice = null;
        target.tvPushDeviceName = null;
    }
}
