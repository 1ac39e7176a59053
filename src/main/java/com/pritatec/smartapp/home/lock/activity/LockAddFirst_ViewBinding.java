/*
 * Looks up the next button, the title text and the back image of LockAddFirst by id and assigns
 * them to its fields; unbind nulls them and drops the target. The one-argument constructor
 * searches from the window's decor view, so the content must be set first.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class LockAddFirst_ViewBinding implements Unbinder {
  private LockAddFirst target;

  public LockAddFirst_ViewBinding(LockAddFirst target) {
    this(target, target.getWindow().getDecorView());
  }

  public LockAddFirst_ViewBinding(LockAddFirst target, View source) {
    this.target = target;

    target.tvAddLockNext = Utils.findRequiredViewAsType(source, R.id.tv_addLock_next, "field 'tvAddLockNext'", TextView.class);
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    LockAddFirst target = this.target;
    // The first unbind clears target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddLockNext = null;
    target.titleNormalHint = null;
    target.titleBackBack = null;
  }
}
