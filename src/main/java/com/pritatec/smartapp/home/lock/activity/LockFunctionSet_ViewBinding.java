/*
 * Connects LockFunctionSet's nine view fields to the views with matching ids and clears them again
 * on unbind. The activity then reads and writes its widgets only through these fields, so each
 * field must be bound before any lifecycle method touches it.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class LockFunctionSet_ViewBinding implements Unbinder {
  private LockFunctionSet target;

  /**
   * With no explicit root, the lookup searches the activity window's decor view, so the content
   * layout must already be set when this runs.
   */
  public LockFunctionSet_ViewBinding(LockFunctionSet target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if a view with the id is missing or has another type, and the
   * quoted field name appears in that error. A layout change that removes one of these ids
   * therefore fails here at bind time.
   */
  public LockFunctionSet_ViewBinding(LockFunctionSet target, View source) {
    this.target = target;

    target.ivLockFunctionSetBack = Utils.findRequiredViewAsType(source, R.id.iv_lockFunctionSet_back, "field 'ivLockFunctionSetBack'", ImageView.class);
    target.tvLockFunctionSetConfig = Utils.findRequiredViewAsType(source, R.id.tv_lockFunctionSet_config, "field 'tvLockFunctionSetConfig'", TextView.class);
    target.rbLockFunctionSetProhibit = Utils.findRequiredViewAsType(source, R.id.rb_lockFunctionSet_prohibit, "field 'rbLockFunctionSetProhibit'", RadioButton.class);
    target.rbLockFunctionSetEnable = Utils.findRequiredViewAsType(source, R.id.rb_lockFunctionSet_enable, "field 'rbLockFunctionSetEnable'", RadioButton.class);
    target.rbLockFunctionSetPwSv = Utils.findRequiredViewAsType(source, R.id.rb_lockFunctionSet_pwSv, "field 'rbLockFunctionSetPwSv'", RadioButton.class);
    target.rgLockFunctionSetBtSwitch = Utils.findRequiredViewAsType(source, R.id.rg_lockFunctionSet_btSwitch, "field 'rgLockFunctionSetBtSwitch'", RadioGroup.class);
    target.ivLockFunctionSetPwdRandom = Utils.findRequiredViewAsType(source, R.id.iv_lockFunctionSet_pwdRandom, "field 'ivLockFunctionSetPwdRandom'", ImageView.class);
    target.llLockFunctionSetPwdRandom = Utils.findRequiredViewAsType(source, R.id.ll_lockFunctionSet_pwdRandom, "field 'llLockFunctionSetPwdRandom'", LinearLayout.class);
    target.tvLockFunctionSetUp = Utils.findRequiredViewAsType(source, R.id.tv_lockFunctionSet_up, "field 'tvLockFunctionSetUp'", TextView.class);
  }

  @Override
  public void unbind() {
    LockFunctionSet target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, every view field is null, so the activity must not touch its widgets
    // afterwards.
    target.ivLockFunctionSetBack = null;
    target.tvLockFunctionSetConfig = null;
    target.rbLockFunctionSetProhibit = null;
    target.rbLockFunctionSetEnable = null;
    target.rbLockFunctionSetPwSv = null;
    target.rgLockFunctionSetBtSwitch = null;
    target.ivLockFunctionSetPwdRandom = null;
    target.llLockFunctionSetPwdRandom = null;
    target.tvLockFunctionSetUp = null;
  }
}
