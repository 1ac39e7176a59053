/*
 * Binds the device-selection screen's title text, back icon, device RecyclerView, empty-hint text
 * and empty-state layout to the activity's fields. Each one is looked up by id in a source view.
 * Lookups are required and typed, so a missing id or a view of the wrong class makes binding
 * throw. unbind clears the fields and fails on a second call.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyMultiDeviceSelectActivity_ViewBinding implements Unbinder {
  private TyMultiDeviceSelectActivity target;

  @UiThread
  public TyMultiDeviceSelectActivity_ViewBinding(TyMultiDeviceSelectActivity target) {
    // Uses the window's decor view as the lookup root, so binding has to follow setting the
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TyMultiDeviceSelectActivity_ViewBinding(TyMultiDeviceSelectActivity target,
      View source) {
    this.target = target;

    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.recyMultiDeviceSelect = Utils.findRequiredViewAsType(source, R.id.recy_multiDevice_select, "field 'recyMultiDeviceSelect'", RecyclerView.class);
    target.tvNoDeviceHint = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint, "field 'tvNoDeviceHint'", TextView.class);
    target.llNoDeviceView = Utils.findRequiredViewAsType(source, R.id.ll_noDevice_view, "field 'llNoDeviceView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TyMultiDeviceSelectActivity target = this.target;
    // Throws when the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.recyMultiDeviceSelect = null;
    target.tvNoDeviceHint = null;
    target.llNoDeviceView = null;
  }
}
