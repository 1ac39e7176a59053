/*
 * Connects AdapterAuto.ViewHolder to its row: the constructor looks up the delete and name
 * TextViews by id and assigns them, failing if either is missing or of another type. unbind clears
 * both fields, and a second call throws IllegalStateException.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class AdapterAuto$ViewHolder_ViewBinding implements Unbinder {
  private AdapterAuto.ViewHolder target;

  public AdapterAuto$ViewHolder_ViewBinding(AdapterAuto.ViewHolder target, View source) {
    this.target = target;

    target.itemDelTv = Utils.findRequiredViewAsType(source, R.id.item_del_tv, "field 'itemDelTv'", TextView.class);
    target.itemAutoName = Utils.findRequiredViewAsType(source, R.id.item_auto_name, "field 'itemAutoName'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterAuto.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDelTv = null;
    target.itemAutoName = null;
  }
}
