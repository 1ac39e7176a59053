/*
 * Connects HomeGasControl's view fields to the views with the matching ids, and clears them again
 * on unbind.
 */
package com.pritatec.smartapp.home.elec.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.view.MyTextViewForScale;

public class HomeGasControl_ViewBinding implements Unbinder {
  private HomeGasControl target;

  /**
   * Looks views up under the activity window's decor view.
   */
  public HomeGasControl_ViewBinding(HomeGasControl target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeGasControl_ViewBinding(HomeGasControl target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the given type, and the quoted field name is used
    // in the error raised otherwise.
    target.ivGasBack = Utils.findRequiredViewAsType(source, R.id.iv_gas_back, "field 'ivGasBack'", ImageView.class);
    target.tvGasTitle = Utils.findRequiredViewAsType(source, R.id.tv_gas_title, "field 'tvGasTitle'", TextView.class);
    target.ivGasMenu = Utils.findRequiredViewAsType(source, R.id.iv_gas_menu, "field 'ivGasMenu'", ImageView.class);
    target.tvGasHint = Utils.findRequiredViewAsType(source, R.id.tv_gas_hint, "field 'tvGasHint'", TextView.class);
    target.tvGasIcon = Utils.findRequiredViewAsType(source, R.id.tv_gas_icon, "field 'tvGasIcon'", ImageView.class);
    target.tvGasStsTxt = Utils.findRequiredViewAsType(source, R.id.tv_gas_stsTxt, "field 'tvGasStsTxt'", TextView.class);
    target.tvGasOpen = Utils.findRequiredViewAsType(source, R.id.tv_gas_open, "field 'tvGasOpen'", MyTextViewForScale.class);
    target.tvGasClose = Utils.findRequiredViewAsType(source, R.id.tv_gas_close, "field 'tvGasClose'", MyTextViewForScale.class);
  }

  @Override
  public void unbind() {
    HomeGasControl target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGasBack = null;
    target.tvGasTitle = null;
    target.ivGasMenu = null;
    target.tvGasHint = null;
    target.tvGasIcon = null;
    target.tvGasStsTxt = null;
    target.tvGasOpen = null;
    target.tvGasClose = null;
  }
}
