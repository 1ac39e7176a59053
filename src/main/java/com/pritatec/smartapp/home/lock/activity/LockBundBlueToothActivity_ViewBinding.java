/*
 * Wires the eight views of the Bluetooth gateway lock-binding screen into
 * LockBundBlueToothActivity's fields and releases them on unbind. The two-argument constructor
 * does the lookups against any root view, and the one-argument form passes the window's decor
 * view. Each lookup requires the id to exist in the layout with the stated type, and the quoted
 * field name goes into the failure message.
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

public class LockBundBlueToothActivity_ViewBinding implements Unbinder {
  private LockBundBlueToothActivity target;

  public LockBundBlueToothActivity_ViewBinding(LockBundBlueToothActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LockBundBlueToothActivity_ViewBinding(LockBundBlueToothActivity target, View source) {
    // The target is stored first, so unbind can later tell whether the bindings are still live.
    this.target = target;

    target.lvLockBundBtList = Utils.findRequiredViewAsType(source, R.id.lv_lockBundBt_list, "field 'lvLockBundBtList'", ListView.class);
    target.tvLockBundBtAdd = Utils.findRequiredViewAsType(source, R.id.tv_lockBundBt_add, "field 'tvLockBundBtAdd'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.ivNoDeviceImg = Utils.findRequiredViewAsType(source, R.id.iv_noDevice_img, "field 'ivNoDeviceImg'", ImageView.class);
    target.tvNoDeviceHint = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint, "field 'tvNoDeviceHint'", TextView.class);
    target.tvNoDeviceHint2 = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint2, "field 'tvNoDeviceHint2'", TextView.class);
    target.llNoDeviceView = Utils.findRequiredViewAsType(source, R.id.ll_noDevice_view, "field 'llNoDeviceView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LockBundBlueToothActivity target = this.target;
    // The target is read and nulled before the fields are cleared, so a repeated unbind throws
    // instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvLockBundBtList = null;
    target.tvLockBundBtAdd = null;
    target.titleBackBack = null;
    target.titleNormalHint = null;
    target.ivNoDeviceImg = null;
    target.tvNoDeviceHint = null;
    target.tvNoDeviceHint2 = null;
    target.llNoDeviceView = null;
  }
}
