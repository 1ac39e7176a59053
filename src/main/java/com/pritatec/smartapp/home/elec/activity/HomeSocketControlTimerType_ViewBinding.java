/*
 * Looks up the back and complete text views and the RecyclerView of a HomeSocketControlTimerType
 * screen by resource id and stores them in its fields. unbind() sets those fields back to null.
 */
package com.pritatec.smartapp.home.elec.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class HomeSocketControlTimerType_ViewBinding implements Unbinder {
  private HomeSocketControlTimerType target;

  public HomeSocketControlTimerType_ViewBinding(HomeSocketControlTimerType target) {
    // The one-argument form searches the activity's window decor view, so it only finds these
    // views after the content layout is set; if a view is missing or has the wrong type,
    // ButterKnife throws an exception that names the field.
    this(target, target.getWindow().getDecorView());
  }

  public HomeSocketControlTimerType_ViewBinding(HomeSocketControlTimerType target, View source) {
    this.target = target;

    target.tvSocketTimerTypeBack = Utils.findRequiredViewAsType(source, R.id.tv_socket_timer_type_back, "field 'tvSocketTimerTypeBack'", TextView.class);
    target.tvSocketTimerTypeComplete = Utils.findRequiredViewAsType(source, R.id.tv_socket_timer_type_complete, "field 'tvSocketTimerTypeComplete'", TextView.class);
    target.rvSocketTimerType = Utils.findRequiredViewAsType(source, R.id.rv_socket_timer_type, "field 'rvSocketTimerType'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeSocketControlTimerType target = this.target;
    // target is cleared before the fields, so a second unbind() throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSocketTimerTypeBack = null;
    target.tvSocketTimerTypeComplete = null;
    target.rvSocketTimerType = null;
  }
}
