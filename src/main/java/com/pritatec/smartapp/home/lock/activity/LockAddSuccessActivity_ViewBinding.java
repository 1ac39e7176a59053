/*
 * Connects the four views of the lock-added screen to LockAddSuccessActivity's fields by looking
 * each one up by resource id in a root view, and clears those fields again in unbind.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class LockAddSuccessActivity_ViewBinding implements Unbinder {
  private LockAddSuccessActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs.
   */
  public LockAddSuccessActivity_ViewBinding(LockAddSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LockAddSuccessActivity_ViewBinding(LockAddSuccessActivity target, View source) {
    this.target = target;

    target.etLockAddSuccessName = Utils.findRequiredViewAsType(source, R.id.et_lockAddSuccess_name, "field 'etLockAddSuccessName'", EditText.class);
    target.tvLockAddSuccessSure = Utils.findRequiredViewAsType(source, R.id.tv_lockAddSuccess_sure, "field 'tvLockAddSuccessSure'", TextView.class);
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    LockAddSuccessActivity target = this.target;
    // A second unbind call fails fast here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLockAddSuccessName = null;
    target.tvLockAddSuccessSure = null;
    target.titleNormalHint = null;
    target.titleBackBack = null;
  }
}
