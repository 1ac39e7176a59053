/*
 * Binder that sets all five lock row views on the holder, including the swipe layout and both
 * action areas, and clears them on unbind.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.smarthome.mili.mihome.R;

public class Adapter_BLV_LockBundBT$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_BLV_LockBundBT.ViewHolder target;

  public Adapter_BLV_LockBundBT$ViewHolder_ViewBinding(Adapter_BLV_LockBundBT.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the stated class, so the lock row
    // layout must contain all five views.
    target.tvItemLockBundBTDevName = Utils.findRequiredViewAsType(source, R.id.tv_item_lockBundBT_devName, "field 'tvItemLockBundBTDevName'", TextView.class);
    target.tvItemLockBundBTUserName = Utils.findRequiredViewAsType(source, R.id.tv_item_lockBundBT_userName, "field 'tvItemLockBundBTUserName'", TextView.class);
    target.esmlLockBundView = Utils.findRequiredViewAsType(source, R.id.esml_lockBund_view, "field 'esmlLockBundView'", EasySwipeMenuLayout.class);
    target.itemLockBundRight = Utils.findRequiredViewAsType(source, R.id.item_lockBund_right, "field 'itemLockBundRight'", LinearLayout.class);
    target.itemLockBundLeft = Utils.findRequiredViewAsType(source, R.id.item_lockBund_left, "field 'itemLockBundLeft'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Adapter_BLV_LockBundBT.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields, so a repeated unbind throws instead of clearing again.
    this.target = null;

    // After this the holder no longer refers to any of the row's views.
    target.tvItemLockBundBTDevName = null;
    target.tvItemLockBundBTUserName = null;
    target.esmlLockBundView = null;
    target.itemLockBundRight = null;
    target.itemLockBundLeft = null;
  }
}
