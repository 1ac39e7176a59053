/*
 * Binds the three view fields of LockAddCheckPinFail by id under a root view and clears them in
 * unbind. Each id must exist in the layout with the declared type, or findRequiredViewAsType
 * fails.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class LockAddCheckPinFail_ViewBinding implements Unbinder {
  private LockAddCheckPinFail target;

  public LockAddCheckPinFail_ViewBinding(LockAddCheckPinFail target) {
    // Uses the decor view as the root, so the content layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public LockAddCheckPinFail_ViewBinding(LockAddCheckPinFail target, View source) {
    this.target = target;

    target.tvLockAddCheckFailTry = Utils.findRequiredViewAsType(source, R.id.tv_lockAddCheckFail_try, "field 'tvLockAddCheckFailTry'", TextView.class);
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    LockAddCheckPinFail target = this.target;
    // A second unbind throws IllegalStateException, because target was set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLockAddCheckFailTry = null;
    target.titleNormalHint = null;
    target.titleBackBack = null;
  }
}
