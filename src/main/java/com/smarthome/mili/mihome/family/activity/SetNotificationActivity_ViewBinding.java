/*
 * Looks up the back ImageView and the two SwitchCompat views by id under the given source view,
 * which defaults to the window's decor view. It assigns them to SetNotificationActivity's fields,
 * and each lookup throws if the id is missing or the type differs. No click handlers are bound
 * here, so unbind only clears the three fields.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class SetNotificationActivity_ViewBinding implements Unbinder {
  private SetNotificationActivity target;

  public SetNotificationActivity_ViewBinding(SetNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetNotificationActivity_ViewBinding(SetNotificationActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.swCloudIntercom = Utils.findRequiredViewAsType(source, R.id.sw_cloud_intercom, "field 'swCloudIntercom'", SwitchCompat.class);
    target.swHomeAlarm = Utils.findRequiredViewAsType(source, R.id.sw_home_alarm, "field 'swHomeAlarm'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    SetNotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.swCloudIntercom = null;
    target.swHomeAlarm = null;
  }
}
