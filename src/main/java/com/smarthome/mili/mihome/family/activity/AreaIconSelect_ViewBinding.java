/*
 * Finds the three views of AreaIconSelect in a view tree, stores them in its fields, and clears
 * those fields again on unbind.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class AreaIconSelect_ViewBinding implements Unbinder {
  private AreaIconSelect target;

  public AreaIconSelect_ViewBinding(AreaIconSelect target) {
    // Searches the activity's whole window decor view, so the content layout must already be set,
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AreaIconSelect_ViewBinding(AreaIconSelect target, View source) {
    this.target = target;

    target.ivAreaIconSelectBack = Utils.findRequiredViewAsType(source, R.id.iv_areaIcon_select_back, "field 'ivAreaIconSelectBack'", ImageView.class);
    target.tvAreaIconSelectComplete = Utils.findRequiredViewAsType(source, R.id.tv_areaIcon_select_complete, "field 'tvAreaIconSelectComplete'", TextView.class);
    target.rvAreaIconSelectList = Utils.findRequiredViewAsType(source, R.id.rv_areaIcon_select_list, "field 'rvAreaIconSelectList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AreaIconSelect target = this.target;
    // A second unbind call throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAreaIconSelectBack = null;
    target.tvAreaIconSelectComplete = null;
    target.rvAreaIconSelectList = null;
  }
}
