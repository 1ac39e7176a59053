/*
 * Binds DialogPushActivity's view fields to views found by id under the window's decor view, and
 * releases them on unbind. ButterKnife's findRequiredViewAsType throws when an id is missing or
 * its view has the wrong type, so every bound view must exist in the layout set by setContentView,
 * and that call must come before ButterKnife.bind.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class DialogPushActivity_ViewBinding implements Unbinder {
  private DialogPushActivity target;

  public DialogPushActivity_ViewBinding(DialogPushActivity target) {
    // Without an explicit root view, the search starts at the decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public DialogPushActivity_ViewBinding(DialogPushActivity target, View source) {
    this.target = target;

    // The string names the field in the exception message if the lookup fails.
    target.ivDialogAlarmImg = Utils.findRequiredViewAsType(source, R.id.iv_dialog_alarm_img, "field 'ivDialogAlarmImg'", ImageView.class);
    target.tvDialogAlarmType = Utils.findRequiredViewAsType(source, R.id.tv_dialog_alarm_type, "field 'tvDialogAlarmType'", TextView.class);
    target.tvDialogAlarmRoom = Utils.findRequiredViewAsType(source, R.id.tv_dialog_alarm_room, "field 'tvDialogAlarmRoom'", TextView.class);
    target.tvDialogAlarmArea = Utils.findRequiredViewAsType(source, R.id.tv_dialog_alarm_area, "field 'tvDialogAlarmArea'", TextView.class);
    target.tvDialogAlarmName = Utils.findRequiredViewAsType(source, R.id.tv_dialog_alarm_name, "field 'tvDialogAlarmName'", TextView.class);
    target.tvDialogAlarmTime = Utils.findRequiredViewAsType(source, R.id.tv_dialog_alarm_time, "field 'tvDialogAlarmTime'", TextView.class);
    target.tvDialogAlarmClean = Utils.findRequiredViewAsType(source, R.id.tv_dialog_alarm_clean, "field 'tvDialogAlarmClean'", TextView.class);
    target.tvXiaoyin = Utils.findRequiredViewAsType(source, R.id.tvXiaoyin, "field 'tvXiaoyin'", TextView.class);
    target.llDialogAlarmBg = Utils.findRequiredViewAsType(source, R.id.ll_dialog_alarm_bg, "field 'llDialogAlarmBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogPushActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the screen's references to its views.
    target.ivDialogAlarmImg = null;
    target.tvDialogAlarmType = null;
    target.tvDialogAlarmRoom = null;
    target.tvDialogAlarmArea = null;
    target.tvDialogAlarmName = null;
    target.tvDialogAlarmTime = null;
    target.tvDialogAlarmClean = null;
    target.tvXiaoyin = null;
    target.llDialogAlarmBg = null;
  }
}
