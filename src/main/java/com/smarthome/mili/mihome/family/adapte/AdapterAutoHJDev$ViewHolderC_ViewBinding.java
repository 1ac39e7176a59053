/*
 * Connects AdapterAutoHJDev.ViewHolderC to its child row: the constructor looks up the
 * MyGridViewPublic by id and fails if it is missing or of another type. unbind clears the field,
 * and a second call throws IllegalStateException.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.view.MyGridViewPublic;

public class AdapterAutoHJDev$ViewHolderC_ViewBinding implements Unbinder {
  private AdapterAutoHJDev.ViewHolderC target;

  public AdapterAutoHJDev$ViewHolderC_ViewBinding(AdapterAutoHJDev.ViewHolderC target,
      View source) {
    this.target = target;

    target.itemSceneDevGrid = Utils.findRequiredViewAsType(source, R.id.item_scene_dev_grid, "field 'itemSceneDevGrid'", MyGridViewPublic.class);
  }

  @Override
  public void unbind() {
    AdapterAutoHJDev.ViewHolderC target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSceneDevGrid = null;
  }
}
