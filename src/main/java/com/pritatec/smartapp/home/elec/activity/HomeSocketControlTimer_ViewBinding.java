/*
 * Binds six views of a HomeSocketControlTimer screen to its fields: a back button, an add image,
 * an add text view, the timer list, and one container for the no-data state and one for the
 * have-data state. Each view is found under the activity's decor view with ButterKnife's
 * required-view lookup. unbind() clears the fields once and refuses a second call.
 */
package com.pritatec.smartapp.home.elec.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class HomeSocketControlTimer_ViewBinding implements Unbinder {
  private HomeSocketControlTimer target;

  public HomeSocketControlTimer_ViewBinding(HomeSocketControlTimer target) {
    // The decor view only contains these ids after the activity has set its content layout, so
    // this constructor must run after that point.
    this(target, target.getWindow().getDecorView());
  }

  public HomeSocketControlTimer_ViewBinding(HomeSocketControlTimer target, View source) {
    this.target = target;

    // The quoted string is used only as the field label in the error message when the lookup
    // fails; the class argument makes the lookup fail if the layout's view is of another type.
    target.ivSocketTimerBack = Utils.findRequiredViewAsType(source, R.id.iv_socket_timer_back, "field 'ivSocketTimerBack'", ImageView.class);
    target.ivSocketTimerAdd = Utils.findRequiredViewAsType(source, R.id.iv_socket_timer_add, "field 'ivSocketTimerAdd'", ImageView.class);
    target.llSocketTimerNoData = Utils.findRequiredViewAsType(source, R.id.ll_socket_timer_noData, "field 'llSocketTimerNoData'", LinearLayout.class);
    target.rvSocketTimer = Utils.findRequiredViewAsType(source, R.id.rv_socket_timer, "field 'rvSocketTimer'", RecyclerView.class);
    target.tvSocketTimerAdd = Utils.findRequiredViewAsType(source, R.id.tv_socket_timer_add, "field 'tvSocketTimerAdd'", TextView.class);
    target.llSocketTimerHaveData = Utils.findRequiredViewAsType(source, R.id.ll_socket_timer_haveData, "field 'llSocketTimerHaveData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeSocketControlTimer target = this.target;
    // A null target means unbind() has already run, so a repeat call throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field is null, and any listener or callback that still reads
    // one of them gets null.
    target.ivSocketTimerBack = null;
    target.ivSocketTimerAdd = null;
    target.llSocketTimerNoData = null;
    target.rvSocketTimer = null;
    target.tvSocketTimerAdd = null;
    target.llSocketTimerHaveData = null;
  }
}
