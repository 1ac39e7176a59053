/*
 * Binds the @BindView fields of LockRecordSelectUser to their views by id, and clears them again on
 * unbind. The one-argument constructor looks views up in the activity's decor view.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class LockRecordSelectUser_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private LockRecordSelectUser target;

  public LockRecordSelectUser_ViewBinding(LockRecordSelectUser target) {
    this(target, target.getWindow().getDecorView());
  }

  public LockRecordSelectUser_ViewBinding(LockRecordSelectUser target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted field name identifies which binding failed.
    target.ivLockOpenKeyUserBack = Utils.findRequiredViewAsType(source, R.id.iv_LockOpenKeyUser_back, "field 'ivLockOpenKeyUserBack'", ImageView.class);
    target.tvLockOpenKeyUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_LockOpenKeyUser_title, "field 'tvLockOpenKeyUserTitle'", TextView.class);
    target.ivLockOpenKeyUserAdd = Utils.findRequiredViewAsType(source, R.id.iv_LockOpenKeyUser_add, "field 'ivLockOpenKeyUserAdd'", ImageView.class);
    target.elvLockOpenKeyUser = Utils.findRequiredViewAsType(source, R.id.elv_LockOpenKeyUser, "field 'elvLockOpenKeyUser'", ExpandableListView.class);
    target.tvLockOpenKeyUserDel = Utils.findRequiredViewAsType(source, R.id.tv_LockOpenKeyUser_del, "field 'tvLockOpenKeyUserDel'", TextView.class);
    target.ivNoDeviceImg = Utils.findRequiredViewAsType(source, R.id.iv_noDevice_img, "field 'ivNoDeviceImg'", ImageView.class);
    target.tvNoDeviceHint = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint, "field 'tvNoDeviceHint'", TextView.class);
    target.tvNoDeviceHint2 = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint2, "field 'tvNoDeviceHint2'", TextView.class);
    target.llNoDeviceView = Utils.findRequiredViewAsType(source, R.id.ll_noDevice_view, "field 'llNoDeviceView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LockRecordSelectUser target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views.
    target.ivLockOpenKeyUserBack = null;
    target.tvLockOpenKeyUserTitle = null;
    target.ivLockOpenKeyUserAdd = null;
    target.elvLockOpenKeyUser = null;
    target.tvLockOpenKeyUserDel = null;
    target.ivNoDeviceImg = null;
    target.tvNoDeviceHint = null;
    target.tvNoDeviceHint2 = null;
    target.llNoDeviceView = null;
  }
}
