/*
 * Fills and clears the two view fields of the timer option ViewHolder: the label text and the
 * check image. Both lookups are required and class-checked, so a missing id or a different view
 * class raises an exception naming the field.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class Adapter_BQA_SocketTimerType$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_BQA_SocketTimerType.ViewHolder target;

  public Adapter_BQA_SocketTimerType$ViewHolder_ViewBinding(Adapter_BQA_SocketTimerType.ViewHolder target,
      View source) {
    this.target = target;

    target.itemSocketTimerTypeTxt = Utils.findRequiredViewAsType(source, R.id.item_socket_timer_type_txt, "field 'itemSocketTimerTypeTxt'", TextView.class);
    target.itemSocketTimerTypeImg = Utils.findRequiredViewAsType(source, R.id.item_socket_timer_type_img, "field 'itemSocketTimerTypeImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    Adapter_BQA_SocketTimerType.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so unbind works only once and a second call throws.
    this.target = null;

    target.itemSocketTimerTypeTxt = null;
    target.itemSocketTimerTypeImg = null;
  }
}
