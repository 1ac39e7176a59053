/*
 * Looks up the row's text view and divider view inside the inflated item view, assigns them to the
 * holder's fields, and clears them again on unbind. findRequiredView fails when an id is absent
 * from the layout, and its message names the field.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calverex.ota.R;

public class TyBottomSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TyBottomSelectAdapter.ViewHolder target;

  @UiThread
  public TyBottomSelectAdapter$ViewHolder_ViewBinding(TyBottomSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.cutOffLine = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.cut_off_line, "field 'cutOffLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TyBottomSelectAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because target is set to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.cutOffLine = null;
  }
}
