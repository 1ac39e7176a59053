/*
 * Finds each @BindView view of LockBundBlueToothList in a view tree, assigns it to its field, and
 * clears those fields again on unbind. The one-argument constructor searches the activity's window
 * decor view. Every lookup is required, so a layout that lacks one of these ids, or holds a view
 * of another type under it, fails when binding instead of leaving a null field.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class LockBundBlueToothList_ViewBinding implements Unbinder {
  /**
   * Set only between binding and unbind; null afterwards marks the binding as cleared.
   */
  private LockBundBlueToothList target;

  public LockBundBlueToothList_ViewBinding(LockBundBlueToothList target) {
    this(target, target.getWindow().getDecorView());
  }

  public LockBundBlueToothList_ViewBinding(LockBundBlueToothList target, View source) {
    this.target = target;

    target.ivLockBundBack = Utils.findRequiredViewAsType(source, R.id.iv_lock_bund_back, "field 'ivLockBundBack'", ImageView.class);
    target.ivLockBundAdd = Utils.findRequiredViewAsType(source, R.id.iv_lock_bund_add, "field 'ivLockBundAdd'", ImageView.class);
    target.lvLockBundList = Utils.findRequiredViewAsType(source, R.id.lv_lock_bund_list, "field 'lvLockBundList'", ListView.class);
    target.ivNoDeviceImg = Utils.findRequiredViewAsType(source, R.id.iv_noDevice_img, "field 'ivNoDeviceImg'", ImageView.class);
    target.tvNoDeviceHint = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint, "field 'tvNoDeviceHint'", TextView.class);
    target.tvNoDeviceHint2 = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint2, "field 'tvNoDeviceHint2'", TextView.class);
    target.llNoDeviceView = Utils.findRequiredViewAsType(source, R.id.ll_noDevice_view, "field 'llNoDeviceView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LockBundBlueToothList target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on its views once unbound.
    target.ivLockBundBack = null;
    target.ivLockBundAdd = null;
    target.lvLockBundList = null;
    target.ivNoDeviceImg = null;
    target.tvNoDeviceHint = null;
    target.tvNoDeviceHint2 = null;
    target.llNoDeviceView = null;
  }
}
