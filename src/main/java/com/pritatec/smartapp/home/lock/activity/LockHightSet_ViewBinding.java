/*
 * Fills the @BindView fields of LockHightSet with the views found by id under a root view, and
 * sets them back to null on unbind.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class LockHightSet_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are bound; it becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private LockHightSet target;

  public LockHightSet_ViewBinding(LockHightSet target) {
    // Uses the window's decor view as the root, so the activity's content must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LockHightSet_ViewBinding(LockHightSet target, View source) {
    this.target = target;

    // Each lookup is required and checked against the field type, with the quoted field name used
    // in the error, so a missing id or a wrong view class fails here rather than later.
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.ivLockHightSetShare = Utils.findRequiredViewAsType(source, R.id.iv_lockHightSet_share, "field 'ivLockHightSetShare'", ImageView.class);
    target.ivLockHightSetSimple = Utils.findRequiredViewAsType(source, R.id.iv_lockHightSet_simple, "field 'ivLockHightSetSimple'", ImageView.class);
    target.ivLockHightSetSend = Utils.findRequiredViewAsType(source, R.id.iv_lockHightSet_send, "field 'ivLockHightSetSend'", ImageView.class);
    target.ivLockHightSetAccept = Utils.findRequiredViewAsType(source, R.id.iv_lockHightSet_accept, "field 'ivLockHightSetAccept'", ImageView.class);
    target.llLockHightSetPin = Utils.findRequiredViewAsType(source, R.id.ll_lockHightSet_pin, "field 'llLockHightSetPin'", LinearLayout.class);
    target.llLockHightSetFunction = Utils.findRequiredViewAsType(source, R.id.ll_lockHightSet_function, "field 'llLockHightSetFunction'", LinearLayout.class);
    target.tvLockHightSetAccept = Utils.findRequiredViewAsType(source, R.id.tv_lockHightSet_accept, "field 'tvLockHightSetAccept'", TextView.class);
    target.tvLockHightSetFunction = Utils.findRequiredViewAsType(source, R.id.tv_lockHightSet_function, "field 'tvLockHightSetFunction'", TextView.class);
    target.ivLockHightSetAlwayOpen = Utils.findRequiredViewAsType(source, R.id.iv_lockHightSet_alwayOpen, "field 'ivLockHightSetAlwayOpen'", ImageView.class);
  }

  @Override
  public void unbind() {
    LockHightSet target = this.target;
    // Calling unbind twice throws; the target reference is cleared first, and then every view
    // field is set to null so the activity no longer holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.ivLockHightSetShare = null;
    target.ivLockHightSetSimple = null;
    target.ivLockHightSetSend = null;
    target.ivLockHightSetAccept = null;
    target.llLockHightSetPin = null;
    target.llLockHightSetFunction = null;
    target.tvLockHightSetAccept = null;
    target.tvLockHightSetFunction = null;
    target.ivLockHightSetAlwayOpen = null;
  }
}
