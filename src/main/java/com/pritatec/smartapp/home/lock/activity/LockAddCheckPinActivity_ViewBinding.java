/*
 * Binds the seven view fields of LockAddCheckPinActivity by looking each one up by id under a root
 * view, and clears them again in unbind. findRequiredViewAsType fails when an id is missing or has
 * the wrong type, so the layout must contain all seven views.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class LockAddCheckPinActivity_ViewBinding implements Unbinder {
  private LockAddCheckPinActivity target;

  public LockAddCheckPinActivity_ViewBinding(LockAddCheckPinActivity target) {
    // The activity's decor view serves as the search root, so it must be called after the content
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public LockAddCheckPinActivity_ViewBinding(LockAddCheckPinActivity target, View source) {
    this.target = target;

    target.ivLockAddCheckBg = Utils.findRequiredViewAsType(source, R.id.iv_lockAddCheck_bg, "field 'ivLockAddCheckBg'", ImageView.class);
    target.llLockAddCheckLoding = Utils.findRequiredViewAsType(source, R.id.ll_lockAddCheck_loding, "field 'llLockAddCheckLoding'", LinearLayout.class);
    target.etLockAddCheckPin = Utils.findRequiredViewAsType(source, R.id.et_lockAddCheck_pin, "field 'etLockAddCheckPin'", EditText.class);
    target.tvLockAddCheckAdd = Utils.findRequiredViewAsType(source, R.id.tv_lockAddCheck_add, "field 'tvLockAddCheckAdd'", TextView.class);
    target.llLockAddCheckInput = Utils.findRequiredViewAsType(source, R.id.ll_lockAddCheck_input, "field 'llLockAddCheckInput'", LinearLayout.class);
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    LockAddCheckPinActivity target = this.target;
    // Unbinding can happen only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.ivLockAddCheckBg = null;
    target.llLockAddCheckLoding = null;
    target.etLockAddCheckPin = null;
    target.tvLockAddCheckAdd = null;
    target.llLockAddCheckInput = null;
    target.titleNormalHint = null;
    target.titleBackBack = null;
  }
}
