/*
 * Connects a TongXingSceneListAdapter.ListViewHolder to its row. The constructor finds the title
 * TextView and the inner RecyclerView by id and stores them in the holder, so onBindViewHolder can
 * use them directly. unbind sets both fields to null. Calling it again throws
 * IllegalStateException because target is already cleared.
 */
package com.smarthome.mili.mihome.community.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TongXingSceneListAdapter$ListViewHolder_ViewBinding implements Unbinder {
  private TongXingSceneListAdapter.ListViewHolder target;

  public TongXingSceneListAdapter$ListViewHolder_ViewBinding(
      TongXingSceneListAdapter.ListViewHolder target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.recyUsedList = Utils.findRequiredViewAsType(source, R.id.recy_used_list, "field 'recyUsedList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TongXingSceneListAdapter.ListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.recyUsedList = null;
  }
}
