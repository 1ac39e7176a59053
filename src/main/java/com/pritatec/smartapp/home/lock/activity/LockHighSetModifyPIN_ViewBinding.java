/*
 * Connects the seven view fields of LockHighSetModifyPIN to the views with matching ids and clears
 * them on unbind. The PIN screen uses these fields for its two input boxes, the confirm button,
 * the title and its back arrow, and the hint and icon.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class LockHighSetModifyPIN_ViewBinding implements Unbinder {
  private LockHighSetModifyPIN target;

  /**
   * The one-argument form searches the activity window's decor view, so both the title and content
   * layouts must already be set.
   */
  public LockHighSetModifyPIN_ViewBinding(LockHighSetModifyPIN target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has another type, and the quoted field
   * name appears in that error, so a layout without one of these ids fails at bind time.
   */
  public LockHighSetModifyPIN_ViewBinding(LockHighSetModifyPIN target, View source) {
    this.target = target;

    target.etLockAddCheckFirstPin1 = Utils.findRequiredViewAsType(source, R.id.et_lockAddCheckFirst_pin1, "field 'etLockAddCheckFirstPin1'", EditText.class);
    target.etLockAddCheckFirstPin2 = Utils.findRequiredViewAsType(source, R.id.et_lockAddCheckFirst_pin2, "field 'etLockAddCheckFirstPin2'", EditText.class);
    target.tvLockAddCheckFirstSure = Utils.findRequiredViewAsType(source, R.id.tv_lockAddCheckFirst_sure, "field 'tvLockAddCheckFirstSure'", TextView.class);
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.tvLockAddCheckFirstHint = Utils.findRequiredViewAsType(source, R.id.tv_lockAddCheckFirst_hint, "field 'tvLockAddCheckFirstHint'", TextView.class);
    target.ivLockAddCheckFirstIcon = Utils.findRequiredViewAsType(source, R.id.iv_lockAddCheckFirst_icon, "field 'ivLockAddCheckFirstIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    LockHighSetModifyPIN target = this.target;
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLockAddCheckFirstPin1 = null;
    target.etLockAddCheckFirstPin2 = null;
    target.tvLockAddCheckFirstSure = null;
    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.tvLockAddCheckFirstHint = null;
    target.ivLockAddCheckFirstIcon = null;
  }
}
