/*
 * Fills a ViewHolderF with the header text view found by id in the row view, and clears it again
 * on unbind.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class Adapter_BEL_LockOpenKeyUser$ViewHolderF_ViewBinding implements Unbinder {
  private Adapter_BEL_LockOpenKeyUser.ViewHolderF target;

  public Adapter_BEL_LockOpenKeyUser$ViewHolderF_ViewBinding(
      Adapter_BEL_LockOpenKeyUser.ViewHolderF target, View source) {
    this.target = target;

    target.tvSceneDevFatherName = Utils.findRequiredViewAsType(source, R.id.tv_sceneDev_fatherName, "field 'tvSceneDevFatherName'", TextView.class);
  }

  @Override
  public void unbind() {
    Adapter_BEL_LockOpenKeyUser.ViewHolderF target = this.target;
    // The second call to unbind throws, because target is set to null before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSceneDevFatherName = null;
  }
}
