/*
 * Binds EzvizDeviceInputActivity's views with ButterKnife's helpers. The constructor finds the
 * name EditText and stores it in the activity. It also finds the back and save views and sends
 * their clicks to the activity's OnClick through debouncing listeners. Both clickable views are
 * kept in fields so unbind can detach their listeners, and unbind may run only once after
 * construction.
 */
package com.pritatec.smartapp.home.ezviz.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class EzvizDeviceInputActivity_ViewBinding implements Unbinder {
  private EzvizDeviceInputActivity target;

  private View view2131363263;

  private View view2131365902;

  public EzvizDeviceInputActivity_ViewBinding(EzvizDeviceInputActivity target) {
    // Using the window's decor view as the search root makes every view in the activity's layout
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  public EzvizDeviceInputActivity_ViewBinding(final EzvizDeviceInputActivity target, View source) {
    this.target = target;

    View view;
    target.mEtInputName = Utils.findRequiredViewAsType(source, R.id.et_input_txt, "field 'mEtInputName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_input_back, "method 'OnClick'");
    view2131363263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input_save, "method 'OnClick'");
    view2131365902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EzvizDeviceInputActivity target = this.target;
    // A second unbind call finds target already null and throws instead of touching the cleared
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInputName = null;

    view2131363263.setOnClickListener(null);
    view2131363263 = null;
    view2131365902.setOnClickListener(null);
    view2131365902 = null;
  }
}
