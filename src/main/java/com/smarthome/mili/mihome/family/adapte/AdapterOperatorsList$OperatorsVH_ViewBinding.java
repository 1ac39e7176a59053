/*
 * Wires AdapterOperatorsList.OperatorsVH to its layout. The constructor finds the required
 * tv_content TextView in the source view and stores it in the holder. unbind nulls that field and
 * the target, so a second unbind throws IllegalStateException.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class AdapterOperatorsList$OperatorsVH_ViewBinding implements Unbinder {
  private AdapterOperatorsList.OperatorsVH target;

  @UiThread
  public AdapterOperatorsList$OperatorsVH_ViewBinding(AdapterOperatorsList.OperatorsVH target,
      View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterOperatorsList.OperatorsVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.mTvContent = null;
  }
}
