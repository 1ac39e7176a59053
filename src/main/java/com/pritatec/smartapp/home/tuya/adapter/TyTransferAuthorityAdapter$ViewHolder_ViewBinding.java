/*
 * Connects TyTransferAuthorityAdapter.ViewHolder's nickname, account and container fields to the
 * row's views when ButterKnife.bind runs, and clears them in unbind.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyTransferAuthorityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TyTransferAuthorityAdapter.ViewHolder target;

  public TyTransferAuthorityAdapter$ViewHolder_ViewBinding(TyTransferAuthorityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a view of another type.
    target.tvMemberNickname = Utils.findRequiredViewAsType(source, R.id.tv_member_nickname, "field 'tvMemberNickname'", TextView.class);
    target.tvMemberAccount = Utils.findRequiredViewAsType(source, R.id.tv_member_account, "field 'tvMemberAccount'", TextView.class);
    target.constMain = Utils.findRequiredViewAsType(source, R.id.const_main, "field 'constMain'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TyTransferAuthorityAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the ViewHolder's references to the row views; onBindViewHolder
    // would fail on them after this.
    target.tvMemberNickname = null;
    target.tvMemberAccount = null;
    target.constMain = null;
  }
}
