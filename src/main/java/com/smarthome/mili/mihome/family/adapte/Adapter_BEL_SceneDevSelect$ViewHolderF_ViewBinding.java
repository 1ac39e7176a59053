/*
 * Binds the select adapter's ViewHolderF header TextView to the view with id
 * tv_sceneDev_fatherName in a group row, and clears it on unbind.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class Adapter_BEL_SceneDevSelect$ViewHolderF_ViewBinding implements Unbinder {
  private Adapter_BEL_SceneDevSelect.ViewHolderF target;

  public Adapter_BEL_SceneDevSelect$ViewHolderF_ViewBinding(
      Adapter_BEL_SceneDevSelect.ViewHolderF target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView, naming the field, so the layout
    // must keep this id.
    target.tvSceneDevFatherName = Utils.findRequiredViewAsType(source, R.id.tv_sceneDev_fatherName, "field 'tvSceneDevFatherName'", TextView.class);
  }

  @Override
  public void unbind() {
    Adapter_BEL_SceneDevSelect.ViewHolderF target = this.target;
    // Unbinding twice is an error because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSceneDevFatherName = null;
  }
}
