/*
 * Finds each of the seven user-row views by id in the row view, assigns them to the ViewHolder's
 * fields, and nulls them all again on unbind.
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

public class Adapter_BLV_BulthGatewayUserList$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_BLV_BulthGatewayUserList.ViewHolder target;

  public Adapter_BLV_BulthGatewayUserList$ViewHolder_ViewBinding(
      Adapter_BLV_BulthGatewayUserList.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message. So the item_lock_open_key_user_list layout must keep all seven ids with
    // matching view types.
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
    Adapter_BLV_BulthGatewayUserList.ViewHolder target = this.target;
    // Unbinding twice is an error because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the holder no longer refers to any of the row's views.
    target.ivItemLockKeyUserHead = null;
    target.tvItemLockKeyUserName = null;
    target.tvItemLockKeyUserTime = null;
    target.llItemLockKeyUserContent = null;
    target.tvItemLockKeyUserDel = null;
    target.llItemLockKeyUserRight = null;
    target.esmlItemLockKeyUser = null;
  }
}
