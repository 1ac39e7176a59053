/*
 * Wires Adapter_BEL_CitySelect.ViewHolderF to a group row. The constructor finds the required
 * tv_city_select_fatherTxt TextView in the source view and assigns it to the holder. unbind nulls
 * that field and the target, and a second call throws IllegalStateException.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class Adapter_BEL_CitySelect$ViewHolderF_ViewBinding implements Unbinder {
  private Adapter_BEL_CitySelect.ViewHolderF target;

  @UiThread
  public Adapter_BEL_CitySelect$ViewHolderF_ViewBinding(Adapter_BEL_CitySelect.ViewHolderF target,
      View source) {
    this.target = target;

    target.tvCitySelectFatherTxt = Utils.findRequiredViewAsType(source, R.id.tv_city_select_fatherTxt, "field 'tvCitySelectFatherTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_BEL_CitySelect.ViewHolderF target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target here is what makes a later unbind fail at the check above.
    this.target = null;

    target.tvCitySelectFatherTxt = null;
  }
}
