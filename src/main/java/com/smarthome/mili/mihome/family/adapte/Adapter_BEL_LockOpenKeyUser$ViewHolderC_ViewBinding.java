/*
 * Fills a ViewHolderC by finding each of its seven views by id in a row view and checking its
 * class, then on unbind clears all of them. The holder's field esmlItemFmm is bound to the view
 * with id esml_item_lockKeyUser, so the field and id names differ here.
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

public class Adapter_BEL_LockOpenKeyUser$ViewHolderC_ViewBinding implements Unbinder {
  private Adapter_BEL_LockOpenKeyUser.ViewHolderC target;

  public Adapter_BEL_LockOpenKeyUser$ViewHolderC_ViewBinding(
      Adapter_BEL_LockOpenKeyUser.ViewHolderC target, View source) {
    this.target = target;

    // A lookup throws when the id is absent or the view has another class, so a row layout missing
    // any of these ids fails as soon as the holder is built rather than when the view is first
    // used.
    target.ivItemLockKeyUserHead = Utils.findRequiredViewAsType(source, R.id.iv_item_lockKeyUser_head, "field 'ivItemLockKeyUserHead'", ImageView.class);
    target.tvItemLockKeyUserName = Utils.findRequiredViewAsType(source, R.id.tv_item_lockKeyUser_name, "field 'tvItemLockKeyUserName'", TextView.class);
    target.tvItemLockKeyUserTime = Utils.findRequiredViewAsType(source, R.id.tv_item_lockKeyUser_time, "field 'tvItemLockKeyUserTime'", TextView.class);
    target.llItemLockKeyUserContent = Utils.findRequiredViewAsType(source, R.id.ll_item_lockKeyUser_content, "field 'llItemLockKeyUserContent'", LinearLayout.class);
    target.tvItemLockKeyUserDel = Utils.findRequiredViewAsType(source, R.id.tv_item_lockKeyUser_del, "field 'tvItemLockKeyUserDel'", TextView.class);
    target.llItemLockKeyUserRight = Utils.findRequiredViewAsType(source, R.id.ll_item_lockKeyUser_right, "field 'llItemLockKeyUserRight'", LinearLayout.class);
    target.esmlItemFmm = Utils.findRequiredViewAsType(source, R.id.esml_item_lockKeyUser, "field 'esmlItemFmm'", EasySwipeMenuLayout.class);
  }

  @Override
  public void unbind() {
    Adapter_BEL_LockOpenKeyUser.ViewHolderC target = this.target;
    // Unbinding is allowed once: target is cleared first, so a repeated call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field removes the holder's references to the row's views.
    target.ivItemLockKeyUserHead = null;
    target.tvItemLockKeyUserName = null;
    target.tvItemLockKeyUserTime = null;
    target.llItemLockKeyUserContent = null;
    target.tvItemLockKeyUserDel = null;
    target.llItemLockKeyUserRight = null;
    target.esmlItemFmm = null;
  }
}
