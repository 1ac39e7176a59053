/*
 * Fills and later clears the single text field of a category row holder. The lookup throws if the
 * layout lacks the id or the view is not a TextView, and a second unbind throws
 * IllegalStateException.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class Adapter_BLV_SceneDevType$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_BLV_SceneDevType.ViewHolder target;

  public Adapter_BLV_SceneDevType$ViewHolder_ViewBinding(Adapter_BLV_SceneDevType.ViewHolder target,
      View source) {
    this.target = target;

    target.itemSceneDevType = Utils.findRequiredViewAsType(source, R.id.item_scene_dev_type, "field 'itemSceneDevType'", TextView.class);
  }

  @Override
  public void unbind() {
    Adapter_BLV_SceneDevType.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSceneDevType = null;
  }
}
