/*
 * Connects a ShareListSecondAdapter.ViewHolder to its row by finding the radio button with id
 * rb_title and storing it in rbSelect; unbind clears that field. A second unbind throws
 * IllegalStateException, since the first one sets target to null.
 */
package com.smarthome.mili.mihome.community.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class ShareListSecondAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareListSecondAdapter.ViewHolder target;

  public ShareListSecondAdapter$ViewHolder_ViewBinding(ShareListSecondAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rbSelect = Utils.findRequiredViewAsType(source, R.id.rb_title, "field 'rbSelect'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ShareListSecondAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbSelect = null;
  }
}
