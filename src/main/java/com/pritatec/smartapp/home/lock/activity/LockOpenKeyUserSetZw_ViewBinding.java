/*
 * Connects LockOpenKeyUserSetZw's view fields to the views in its layout and clears them again.
 * The one-argument constructor searches the activity window's decor view, so it only works after
 * the content layout is set. Each lookup is by id and checks the view class. unbind nulls every
 * field set here and refuses a second call.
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

public class LockOpenKeyUserSetZw_ViewBinding implements Unbinder {
  private LockOpenKeyUserSetZw target;

  public LockOpenKeyUserSetZw_ViewBinding(LockOpenKeyUserSetZw target) {
    // Delegates to the two-argument form, with the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public LockOpenKeyUserSetZw_ViewBinding(LockOpenKeyUserSetZw target, View source) {
    this.target = target;

    // Each call throws, naming the field, if the id is missing or the view has another type, so
    // these ids must exist in the title and content layouts the activity sets.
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
    LockOpenKeyUserSetZw target = this.target;
    // Clearing the stored target first makes the binding single-use; a later unbind throws instead
    // of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor assigned, so a newly bound field needs a matching
    // line here.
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
