/*
 * Binds LockPwdShareActivity's annotated view fields to views found by id, and clears them again
 * on unbind. findRequiredViewAsType fails when an id is absent or has a different view type,
 * naming the field in the error.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class LockPwdShareActivity_ViewBinding implements Unbinder {
  private LockPwdShareActivity target;

  public LockPwdShareActivity_ViewBinding(LockPwdShareActivity target) {
    // With no explicit root, views are searched in the activity's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LockPwdShareActivity_ViewBinding(LockPwdShareActivity target, View source) {
    this.target = target;

    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
    target.tvLockSharePwdPassword = Utils.findRequiredViewAsType(source, R.id.tv_lock_sharePwd_Password, "field 'tvLockSharePwdPassword'", TextView.class);
    target.tvLockShareTime = Utils.findRequiredViewAsType(source, R.id.tv_lock_share_time, "field 'tvLockShareTime'", TextView.class);
    target.tvLockSharePwdWx = Utils.findRequiredViewAsType(source, R.id.tv_lock_sharePwd_Wx, "field 'tvLockSharePwdWx'", TextView.class);
    target.tvLockSharePwdQq = Utils.findRequiredViewAsType(source, R.id.tv_lock_sharePwd_Qq, "field 'tvLockSharePwdQq'", TextView.class);
  }

  @Override
  public void unbind() {
    LockPwdShareActivity target = this.target;
    // target is nulled before the fields are cleared, so unbind works once and any later call
    // throws instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.titleStytleNormal = null;
    target.tvLockSharePwdPassword = null;
    target.tvLockShareTime = null;
    target.tvLockSharePwdWx = null;
    target.tvLockSharePwdQq = null;
  }
}
