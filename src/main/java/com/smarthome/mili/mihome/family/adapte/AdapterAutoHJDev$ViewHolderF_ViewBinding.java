/*
 * Connects AdapterAutoHJDev.ViewHolderF to a group header: the constructor looks up the name
 * TextView by id and fails if it is missing or of another type. unbind clears the field, and a
 * second call throws IllegalStateException.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class AdapterAutoHJDev$ViewHolderF_ViewBinding implements Unbinder {
  private AdapterAutoHJDev.ViewHolderF target;

  public AdapterAutoHJDev$ViewHolderF_ViewBinding(AdapterAutoHJDev.ViewHolderF target,
      View source) {
    this.target = target;

    target.tvSceneDevFatherName = Utils.findRequiredViewAsType(source, R.id.tv_sceneDev_fatherName, "field 'tvSceneDevFatherName'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterAutoHJDev.ViewHolderF target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSceneDevFatherName = null;
  }
}
