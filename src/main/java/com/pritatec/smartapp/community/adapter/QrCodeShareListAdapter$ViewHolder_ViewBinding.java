/*
 * Connects the row holder's RadioButton field to the view with id rb_qrcode_share when a holder is
 * built, and unbind clears that field. Calling unbind a second time throws IllegalStateException,
 * because target is already null by then.
 */
package com.pritatec.smartapp.community.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class QrCodeShareListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QrCodeShareListAdapter.ViewHolder target;

  public QrCodeShareListAdapter$ViewHolder_ViewBinding(QrCodeShareListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rbQrCode_share = Utils.findRequiredViewAsType(source, R.id.rb_qrcode_share, "field 'rbQrCode_share'", RadioButton.class);
  }

  @Override
  public void unbind() {
    QrCodeShareListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbQrCode_share = null;
  }
}
