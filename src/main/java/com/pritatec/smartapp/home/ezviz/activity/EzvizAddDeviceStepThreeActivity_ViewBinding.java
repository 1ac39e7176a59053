/*
 * Binds the step-three activity. It fills mIvConfigWifiBg from the layout and sends clicks on the
 * back button to OnClick, and unbind undoes both.
 */
package com.pritatec.smartapp.home.ezviz.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class EzvizAddDeviceStepThreeActivity_ViewBinding implements Unbinder {
  private EzvizAddDeviceStepThreeActivity target;

  private View view7f0a0737;

  public EzvizAddDeviceStepThreeActivity_ViewBinding(
      EzvizAddDeviceStepThreeActivity target) {
    // Uses the window decor view as the search root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  public EzvizAddDeviceStepThreeActivity_ViewBinding(
      final EzvizAddDeviceStepThreeActivity target, View source) {
    this.target = target;

    View view;
    target.mIvConfigWifiBg = Utils.findRequiredViewAsType(source, R.id.iv_config_wifi_bg, "field 'mIvConfigWifiBg'", ImageView.class);
    // A required lookup throws if the id is missing from the layout. The debouncing listener
    // passes the click on to OnClick.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'OnClick'");
    view7f0a0737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EzvizAddDeviceStepThreeActivity target = this.target;
    // A second unbind throws. Removing the listener and clearing the references stops this object
    // from holding the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvConfigWifiBg = null;

    view7f0a0737.setOnClickListener(null);
    view7f0a0737 = null;
  }
}
