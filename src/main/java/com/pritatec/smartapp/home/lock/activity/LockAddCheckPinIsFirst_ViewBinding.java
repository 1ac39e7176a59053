/*
 * Binds the five views of a LockAddCheckPinIsFirst screen: two PIN inputs, a confirm text, the
 * title text and the back image. Each view is looked up by resource id and written into the
 * target's fields, and unbind clears them again. The one-argument constructor roots the lookup at
 * the window's decor view, so the content layout must already be set.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class LockAddCheckPinIsFirst_ViewBinding implements Unbinder {
  private LockAddCheckPinIsFirst target;

  public LockAddCheckPinIsFirst_ViewBinding(LockAddCheckPinIsFirst target) {
    this(target, target.getWindow().getDecorView());
  }

  public LockAddCheckPinIsFirst_ViewBinding(LockAddCheckPinIsFirst target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or has another view type; the quoted text
    // names the field in that error.
    target.etLockAddCheckFirstPin1 = Utils.findRequiredViewAsType(source, R.id.et_lockAddCheckFirst_pin1, "field 'etLockAddCheckFirstPin1'", EditText.class);
    target.etLockAddCheckFirstPin2 = Utils.findRequiredViewAsType(source, R.id.et_lockAddCheckFirst_pin2, "field 'etLockAddCheckFirstPin2'", EditText.class);
    target.tvLockAddCheckFirstSure = Utils.findRequiredViewAsType(source, R.id.tv_lockAddCheckFirst_sure, "field 'tvLockAddCheckFirstSure'", TextView.class);
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    LockAddCheckPinIsFirst target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLockAddCheckFirstPin1 = null;
    target.etLockAddCheckFirstPin2 = null;
    target.tvLockAddCheckFirstSure = null;
    target.titleNormalHint = null;
    target.titleBackBack = null;
  }
}
