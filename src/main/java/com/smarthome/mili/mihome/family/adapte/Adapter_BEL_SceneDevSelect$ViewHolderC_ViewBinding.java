/*
 * Binds the select adapter's ViewHolderC grid field to the view with id item_scene_dev_grid in a
 * child row, and clears it again on unbind.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.view.MyGridViewPublic;

public class Adapter_BEL_SceneDevSelect$ViewHolderC_ViewBinding implements Unbinder {
  private Adapter_BEL_SceneDevSelect.ViewHolderC target;

  public Adapter_BEL_SceneDevSelect$ViewHolderC_ViewBinding(
      Adapter_BEL_SceneDevSelect.ViewHolderC target, View source) {
    this.target = target;

    // Throws if the row lacks this id or the view is not a MyGridViewPublic, naming the field in
    // the message.
    target.itemSceneDevGrid = Utils.findRequiredViewAsType(source, R.id.item_scene_dev_grid, "field 'itemSceneDevGrid'", MyGridViewPublic.class);
  }

  @Override
  public void unbind() {
    Adapter_BEL_SceneDevSelect.ViewHolderC target = this.target;
    // A second unbind is rejected because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSceneDevGrid = null;
  }
}
