/*
 * Fills and clears the view fields of the socket timer ViewHolder. The constructor looks up nine
 * views in source by id and stores them on the target holder, and unbind sets them all back to
 * null. Every lookup is required, so a missing id or a view of a different class raises an
 * exception naming the field in quotes.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.smarthome.mili.mihome.R;

public class Adapter_BQA_SocketTimer$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_BQA_SocketTimer.ViewHolder target;

  public Adapter_BQA_SocketTimer$ViewHolder_ViewBinding(Adapter_BQA_SocketTimer.ViewHolder target,
      View source) {
    this.target = target;

    // The order of these lookups does not matter, since each one searches the whole source view
    // tree independently.
    target.esmlItemSocket = Utils.findRequiredViewAsType(source, R.id.esml_item_socket, "field 'esmlItemSocket'", EasySwipeMenuLayout.class);
    target.itemSocketTimePeriod = Utils.findRequiredViewAsType(source, R.id.item_socket_timePeriod, "field 'itemSocketTimePeriod'", TextView.class);
    target.itemSocketTimeTxt = Utils.findRequiredViewAsType(source, R.id.item_socket_time_txt, "field 'itemSocketTimeTxt'", TextView.class);
    target.itemSocketTimeSts = Utils.findRequiredViewAsType(source, R.id.item_socket_time_sts, "field 'itemSocketTimeSts'", TextView.class);
    target.itemSocketTimeType = Utils.findRequiredViewAsType(source, R.id.item_socket_time_type, "field 'itemSocketTimeType'", TextView.class);
    // itemSocketTimeImg is declared as a plain View, so it is found without a class check and any
    // view under that id is accepted.
    target.itemSocketTimeImg = Utils.findRequiredView(source, R.id.item_socket_time_img, "field 'itemSocketTimeImg'");
    target.itemSocketTimerContent = Utils.findRequiredViewAsType(source, R.id.item_socket_timer_content, "field 'itemSocketTimerContent'", LinearLayout.class);
    target.itemSocketTimerDelete = Utils.findRequiredViewAsType(source, R.id.item_socket_timer_delete, "field 'itemSocketTimerDelete'", TextView.class);
    target.itemSocketTimerRight = Utils.findRequiredViewAsType(source, R.id.item_socket_timer_right, "field 'itemSocketTimerRight'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Adapter_BQA_SocketTimer.ViewHolder target = this.target;
    // Clearing works only once: the target reference is dropped before the fields, so a repeated
    // unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.esmlItemSocket = null;
    target.itemSocketTimePeriod = null;
    target.itemSocketTimeTxt = null;
    target.itemSocketTimeSts = null;
    target.itemSocketTimeType = null;
    target.itemSocketTimeImg = null;
    target.itemSocketTimerContent = null;
    target.itemSocketTimerDelete = null;
    target.itemSocketTimerRight = null;
  }
}
