/*
 * Binds the four views of TyQRDecodeActivity by id and clears them again on unbind.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyQRDecodeActivity_ViewBinding implements Unbinder {
  private TyQRDecodeActivity target;

  public TyQRDecodeActivity_ViewBinding(TyQRDecodeActivity target) {
    // Without an explicit source view, ids are looked up in the window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TyQRDecodeActivity_ViewBinding(TyQRDecodeActivity target, View source) {
    this.target = target;

    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.radiobuttonMilink = Utils.findRequiredViewAsType(source, R.id.radiobutton_milink, "field 'radiobuttonMilink'", RadioButton.class);
    target.radiobuttonMiya = Utils.findRequiredViewAsType(source, R.id.radiobutton_miya, "field 'radiobuttonMiya'", RadioButton.class);
    target.mainRadioGroup = Utils.findRequiredViewAsType(source, R.id.main_radio_group, "field 'mainRadioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    TyQRDecodeActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
    target.radiobuttonMilink = null;
    target.radiobuttonMiya = null;
    target.mainRadioGroup = null;
  }
}
