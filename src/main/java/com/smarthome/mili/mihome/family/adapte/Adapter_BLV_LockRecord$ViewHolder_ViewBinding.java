/*
 * Fills the three text fields of the lock record row holder from one inflated row, and clears them
 * again in unbind, which may run only once.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class Adapter_BLV_LockRecord$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_BLV_LockRecord.ViewHolder target;

  public Adapter_BLV_LockRecord$ViewHolder_ViewBinding(Adapter_BLV_LockRecord.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or the view found is not a TextView.
    target.tvItemLockRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_itemLockRecord_time, "field 'tvItemLockRecordTime'", TextView.class);
    target.tvItemLockRecordType = Utils.findRequiredViewAsType(source, R.id.tv_itemLockRecord_type, "field 'tvItemLockRecordType'", TextView.class);
    target.tvItemLockRecordUser = Utils.findRequiredViewAsType(source, R.id.tv_itemLockRecord_user, "field 'tvItemLockRecordUser'", TextView.class);
  }

  @Override
  public void unbind() {
    Adapter_BLV_LockRecord.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the target cleared, a second unbind fails the null check and throws.
    this.target = null;

    target.tvItemLockRecordTime = null;
    target.tvItemLockRecordType = null;
    target.tvItemLockRecordUser = null;
  }
}
