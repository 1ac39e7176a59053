/*
 * Wires AdapterExtraKey.ViewHolder to its layout. The constructor finds the required tv_extra_key
 * TextView in the source view and stores it in the holder. unbind clears that field and drops the
 * target, so calling unbind a second time throws IllegalStateException.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class AdapterExtraKey$ViewHolder_ViewBinding implements Unbinder {
  private AdapterExtraKey.ViewHolder target;

  @UiThread
  public AdapterExtraKey$ViewHolder_ViewBinding(AdapterExtraKey.ViewHolder target, View source) {
    this.target = target;

    target.mTvExtraKey = Utils.findRequiredViewAsType(source, R.id.tv_extra_key, "field 'mTvExtraKey'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterExtraKey.ViewHolder target = this.target;
    // A null target means unbind already ran once for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvExtraKey = null;
  }
}
