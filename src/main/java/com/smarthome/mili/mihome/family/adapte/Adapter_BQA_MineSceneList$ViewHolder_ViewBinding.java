/*
 * Binds and releases the single name text view of the scene list row holder; ButterKnife finds
 * this class by the holder's binary name and calls its (target, View) constructor.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class Adapter_BQA_MineSceneList$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_BQA_MineSceneList.ViewHolder target;

  public Adapter_BQA_MineSceneList$ViewHolder_ViewBinding(Adapter_BQA_MineSceneList.ViewHolder target,
      View source) {
    this.target = target;

    target.tvItemSceneListName = Utils.findRequiredViewAsType(source, R.id.tv_item_scene_list_name, "field 'tvItemSceneListName'", TextView.class);
  }

  @Override
  public void unbind() {
    Adapter_BQA_MineSceneList.ViewHolder target = this.target;
    // Unbind works only once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemSceneListName = null;
  }
}
