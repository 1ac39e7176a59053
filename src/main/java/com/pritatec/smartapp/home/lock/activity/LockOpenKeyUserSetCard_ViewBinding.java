/*
 * Connects the activity's view fields to the views with matching ids, under ButterKnife's Unbinder
 * contract. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one accepts any root view. Each lookup throws, naming the field, if the id is
 * missing or has another type. unbind clears the target and every view field.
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

public class LockOpenKeyUserSetCard_ViewBinding implements Unbinder {
  private LockOpenKeyUserSetCard target;

  public LockOpenKeyUserSetCard_ViewBinding(LockOpenKeyUserSetCard target) {
    // The content layout must already be in place, because all lookups run at once against the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LockOpenKeyUserSetCard_ViewBinding(LockOpenKeyUserSetCard target, View source) {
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
    LockOpenKeyUserSetCard target = this.target;
    // The target reference serves as the bound flag: null means unbind already ran, so a second
    // call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released even while the activity object is still
    // referenced.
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
