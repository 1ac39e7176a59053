/*
 * Binds a scene-device ViewHolderC's grid field to the view with id item_scene_dev_grid in the
 * given row view, and clears it again on unbind.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.view.MyGridViewPublic;

public class Adapter_BEL_SceneDev$ViewHolderC_ViewBinding implements Unbinder {
  private Adapter_BEL_SceneDev.ViewHolderC target;

  public Adapter_BEL_SceneDev$ViewHolderC_ViewBinding(Adapter_BEL_SceneDev.ViewHolderC target,
      View source) {
    this.target = target;

    // Throws if the row has no such view or it is not a MyGridViewPublic, so the layout and the
    // field type must stay in step.
    target.itemSceneDevGrid = Utils.findRequiredViewAsType(source, R.id.item_scene_dev_grid, "field 'itemSceneDevGrid'", MyGridViewPublic.class);
  }

  @Override
  public void unbind() {
    Adapter_BEL_SceneDev.ViewHolderC target = this.target;
    // A second unbind is refused because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSceneDevGrid = null;
  }
}
