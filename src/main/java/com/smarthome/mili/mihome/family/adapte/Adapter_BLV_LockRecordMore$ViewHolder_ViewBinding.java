/*
 * Binds the record-detail row holder's three text views and its icon from one inflated row, and
 * releases them in unbind, which may run only once.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class Adapter_BLV_LockRecordMore$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_BLV_LockRecordMore.ViewHolder target;

  public Adapter_BLV_LockRecordMore$ViewHolder_ViewBinding(Adapter_BLV_LockRecordMore.ViewHolder target,
      View source) {
    this.target = target;

    target.tvItemLockRecordMoreNick = Utils.findRequiredViewAsType(source, R.id.tv_itemLockRecordMore_nick, "field 'tvItemLockRecordMoreNick'", TextView.class);
    target.tvItemLockRecordMoreTime = Utils.findRequiredViewAsType(source, R.id.tv_itemLockRecordMore_time, "field 'tvItemLockRecordMoreTime'", TextView.class);
    target.tvItemLockRecordMoreType = Utils.findRequiredViewAsType(source, R.id.tv_itemLockRecordMore_type, "field 'tvItemLockRecordMoreType'", TextView.class);
    // The icon lookup needs an ImageView: a missing id or a view of another type makes it throw,
    // just as for the text fields above.
    target.ivItemLockRecordMoreIcon = Utils.findRequiredViewAsType(source, R.id.iv_itemLockRecordMore_icon, "field 'ivItemLockRecordMoreIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    Adapter_BLV_LockRecordMore.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target makes a repeated unbind fail the null check and throw
    // IllegalStateException.
    this.target = null;

    // The fields are nulled so the holder stops referring to the row's views.
    target.tvItemLockRecordMoreNick = null;
    target.tvItemLockRecordMoreTime = null;
    target.tvItemLockRecordMoreType = null;
    target.ivItemLockRecordMoreIcon = null;
  }
}
