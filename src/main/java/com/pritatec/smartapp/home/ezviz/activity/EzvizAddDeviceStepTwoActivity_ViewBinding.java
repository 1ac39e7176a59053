/*
 * Binds step two. It fills the SSID and password fields and attaches debounced click listeners to
 * the back button, the next button and the password toggle. All three listeners forward to the
 * single OnClick, which switches on the view id. unbind clears both fields and removes all three
 * listeners.
 */
package com.pritatec.smartapp.home.ezviz.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class EzvizAddDeviceStepTwoActivity_ViewBinding implements Unbinder {
  private EzvizAddDeviceStepTwoActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View view7f0a0737;

  private View view7f0a1222;

  private View view7f0a07bc;

  public EzvizAddDeviceStepTwoActivity_ViewBinding(EzvizAddDeviceStepTwoActivity target) {
    // Uses the window decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public EzvizAddDeviceStepTwoActivity_ViewBinding(final EzvizAddDeviceStepTwoActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws when an id is absent from the layout, so a missing view fails as
    // soon as binding runs.
    target.mEtSsid = Utils.findRequiredViewAsType(source, R.id.et_ssid, "field 'mEtSsid'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'OnClick'");
    view7f0a0737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'OnClick'");
    view7f0a1222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_status, "method 'OnClick'");
    view7f0a07bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EzvizAddDeviceStepTwoActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSsid = null;
    target.mEtPwd = null;

    view7f0a0737.setOnClickListener(null);
    view7f0a0737 = null;
    view7f0a1222.setOnClickListener(null);
    view7f0a1222 = null;
    view7f0a07bc.setOnClickListener(null);
    view7f0a07bc = null;
  }
}
