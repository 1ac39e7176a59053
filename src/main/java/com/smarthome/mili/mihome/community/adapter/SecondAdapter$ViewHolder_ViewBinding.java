/*
 * Connects a SecondAdapter.ViewHolder to its row. The constructor finds the radio button and the
 * extra view by id and stores them in the holder's fields, and unbind clears them. A second unbind
 * throws IllegalStateException, because the first call already cleared target.
 */
package com.smarthome.mili.mihome.community.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class SecondAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SecondAdapter.ViewHolder target;

  public SecondAdapter$ViewHolder_ViewBinding(SecondAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rbSelect = Utils.findRequiredViewAsType(source, R.id.rb_select, "field 'rbSelect'", RadioButton.class);
    target.selectView = Utils.findRequiredView(source, R.id.select_view, "field 'selectView'");
  }

  @Override
  public void unbind() {
    SecondAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbSelect = null;
    target.selectView = null;
  }
}
