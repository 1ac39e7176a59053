/*
 * Connects the lock-user row's ViewHolder fields to the views of one inflated row and can later
 * release them. The constructor finds each view id in the row and stores the view in the matching
 * holder field. unbind clears the fields again and may run only once.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.smarthome.mili.mihome.R;

public class Adapter_BLV_LockOpenKeyUserList$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_BLV_LockOpenKeyUserList.ViewHolder target;

  public Adapter_BLV_LockOpenKeyUserList$ViewHolder_ViewBinding(
      Adapter_BLV_LockOpenKeyUserList.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the row or the view has another type,
    // and the quoted field name goes into that error message.
    target.ivItemLockKeyUserHead = Utils.findRequiredViewAsType(source, R.id.iv_item_lockKeyUser_head, "field 'ivItemLockKeyUserHead'", ImageView.class);
    target.tvItemLockKeyUserName = Utils.findRequiredViewAsType(source, R.id.tv_item_lockKeyUser_name, "field 'tvItemLockKeyUserName'", TextView.class);
    target.tvItemLockKeyUserTime = Utils.findRequiredViewAsType(source, R.id.tv_item_lockKeyUser_time, "field 'tvItemLockKeyUserTime'", TextView.class);
    target.llItemLockKeyUserContent = Utils.findRequiredViewAsType(source, R.id.ll_item_lockKeyUser_content, "field 'llItemLockKeyUserContent'", LinearLayout.class);
    target.tvItemLockKeyUserDel = Utils.findRequiredViewAsType(source, R.id.tv_item_lockKeyUser_del, "field 'tvItemLockKeyUserDel'", TextView.class);
    target.llItemLockKeyUserRight = Utils.findRequiredViewAsType(source, R.id.ll_item_lockKeyUser_right, "field 'llItemLockKeyUserRight'", LinearLayout.class);
    target.esmlItemLockKeyUser = Utils.findRequiredViewAsType(source, R.id.esml_item_lockKeyUser, "field 'esmlItemLockKeyUser'", EasySwipeMenuLayout.class);
  }

  @Override
  public void unbind() {
    Adapter_BLV_LockOpenKeyUserList.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target is what makes a second unbind call fail the null check above and throw
    // IllegalStateException.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.ivItemLockKeyUserHead = null;
    target.tvItemLockKeyUserName = null;
    target.tvItemLockKeyUserTime = null;
    target.llItemLockKeyUserContent = null;
    target.tvItemLockKeyUserDel = null;
    target.llItemLockKeyUserRight = null;
    target.esmlItemLockKeyUser = null;
  }
}
