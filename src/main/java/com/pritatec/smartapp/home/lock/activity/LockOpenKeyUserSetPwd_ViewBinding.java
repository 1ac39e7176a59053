/*
 * Binds the activity's eleven view fields to their layout views by resource id and sets them back
 * to null on unbind. The one-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType looks up each id and casts the view to the field's type, and it throws
 * with the quoted field name in the message when a view is missing or has the wrong type. The
 * fields must be bound before the activity's setup code uses them, or they are still null.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class LockOpenKeyUserSetPwd_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null after that marks the bindings as already cleared.
   */
  private LockOpenKeyUserSetPwd target;

  public LockOpenKeyUserSetPwd_ViewBinding(LockOpenKeyUserSetPwd target) {
    this(target, target.getWindow().getDecorView());
  }

  public LockOpenKeyUserSetPwd_ViewBinding(LockOpenKeyUserSetPwd target, View source) {
    this.target = target;

    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
    target.ivLockKeySetAllBg = Utils.findRequiredViewAsType(source, R.id.iv_lockKeySetAll_bg, "field 'ivLockKeySetAllBg'", ImageView.class);
    target.tvLockKeySetAllHintCard = Utils.findRequiredViewAsType(source, R.id.tv_lockKeySetAll_hintCard, "field 'tvLockKeySetAllHintCard'", TextView.class);
    target.etLockKeySetAllPwd1 = Utils.findRequiredViewAsType(source, R.id.et_lockKeySetAll_pwd1, "field 'etLockKeySetAllPwd1'", EditText.class);
    target.etLockKeySetAllPwd2 = Utils.findRequiredViewAsType(source, R.id.et_lockKeySetAll_pwd2, "field 'etLockKeySetAllPwd2'", EditText.class);
    target.llLockKeySetAllHintPwd = Utils.findRequiredViewAsType(source, R.id.ll_lockKeySetAll_hintPwd, "field 'llLockKeySetAllHintPwd'", LinearLayout.class);
    target.tvLockKeySetAllHintZw1 = Utils.findRequiredViewAsType(source, R.id.tv_lockKeySetAll_hintZw1, "field 'tvLockKeySetAllHintZw1'", TextView.class);
    target.tvLockKeySetAllHintZw2 = Utils.findRequiredViewAsType(source, R.id.tv_lockKeySetAll_hintZw2, "field 'tvLockKeySetAllHintZw2'", TextView.class);
    target.tvLockKeySetAllStartSet = Utils.findRequiredViewAsType(source, R.id.tv_lockKeySetAll_startSet, "field 'tvLockKeySetAllStartSet'", TextView.class);
  }

  @Override
  public void unbind() {
    LockOpenKeyUserSetPwd target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views, so none of them can be
    // used after unbind.
    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.titleStytleNormal = null;
    target.ivLockKeySetAllBg = null;
    target.tvLockKeySetAllHintCard = null;
    target.etLockKeySetAllPwd1 = null;
    target.etLockKeySetAllPwd2 = null;
    target.llLockKeySetAllHintPwd = null;
    target.tvLockKeySetAllHintZw1 = null;
    target.tvLockKeySetAllHintZw2 = null;
    target.tvLockKeySetAllStartSet = null;
  }
}
