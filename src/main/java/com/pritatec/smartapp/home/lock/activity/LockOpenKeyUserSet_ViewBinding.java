/*
 * Binds nineteen views of LockOpenKeyUserSet from its layout into the activity's fields and
 * releases them on unbind. Besides the title bar and the user name, the layout has three parallel
 * rows for card, password and fingerprint. Each row has a LinearLayout, a delete TextView, an
 * iv-named TextView and an EasySwipeMenuLayout, and the layout also has two image views and the xc
 * container. The target is kept so that unbind can null exactly these fields, and the binding can
 * be unbound only once.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.smarthome.mili.mihome.R;

public class LockOpenKeyUserSet_ViewBinding implements Unbinder {
  private LockOpenKeyUserSet target;

  public LockOpenKeyUserSet_ViewBinding(LockOpenKeyUserSet target) {
    // Uses the activity window's decor view as the search root, so it must run after the content
    // view exists.
    this(target, target.getWindow().getDecorView());
  }

  public LockOpenKeyUserSet_ViewBinding(LockOpenKeyUserSet target, View source) {
    this.target = target;

    // Every lookup throws, naming the field, if the id is missing or the view is not of the given
    // class.
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
    target.tvLockKeyUserSetName = Utils.findRequiredViewAsType(source, R.id.tv_lockKeyUserSet_name, "field 'tvLockKeyUserSetName'", TextView.class);
    target.llLockKeyUserSetCard = Utils.findRequiredViewAsType(source, R.id.ll_lockKeyUserSet_card, "field 'llLockKeyUserSetCard'", LinearLayout.class);
    target.llLockKeyUserSetPwd = Utils.findRequiredViewAsType(source, R.id.ll_lockKeyUserSet_pwd, "field 'llLockKeyUserSetPwd'", LinearLayout.class);
    target.llLockKeyUserSetZw = Utils.findRequiredViewAsType(source, R.id.ll_lockKeyUserSet_zw, "field 'llLockKeyUserSetZw'", LinearLayout.class);
    target.ivLockKeyUserSetTs = Utils.findRequiredViewAsType(source, R.id.iv_lockKeyUserSet_ts, "field 'ivLockKeyUserSetTs'", ImageView.class);
    target.ivLockKeyUserSetXc = Utils.findRequiredViewAsType(source, R.id.iv_lockKeyUserSet_xc, "field 'ivLockKeyUserSetXc'", ImageView.class);
    // These ll-prefixed delete fields and the iv-prefixed fields below are bound as TextView, so
    // their declared types in LockOpenKeyUserSet must accept TextView whatever their prefixes
    // suggest.
    target.llLockKeyUserSetCardDel = Utils.findRequiredViewAsType(source, R.id.ll_lockKeyUserSet_cardDel, "field 'llLockKeyUserSetCardDel'", TextView.class);
    target.llLockKeyUserSetPwdDel = Utils.findRequiredViewAsType(source, R.id.ll_lockKeyUserSet_pwdDel, "field 'llLockKeyUserSetPwdDel'", TextView.class);
    target.llLockKeyUserSetZwDel = Utils.findRequiredViewAsType(source, R.id.ll_lockKeyUserSet_zwDel, "field 'llLockKeyUserSetZwDel'", TextView.class);
    target.ivLockKeyUserSetCard = Utils.findRequiredViewAsType(source, R.id.iv_lockKeyUserSet_card, "field 'ivLockKeyUserSetCard'", TextView.class);
    target.ivLockKeyUserSetPwd = Utils.findRequiredViewAsType(source, R.id.iv_lockKeyUserSet_pwd, "field 'ivLockKeyUserSetPwd'", TextView.class);
    target.ivLockKeyUserSetZw = Utils.findRequiredViewAsType(source, R.id.iv_lockKeyUserSet_zw, "field 'ivLockKeyUserSetZw'", TextView.class);
    // The three swipe rows come from the EasySwipeMenuLayout library and are bound the same way as
    // the plain views.
    target.esmlLockKeyUserSetCard = Utils.findRequiredViewAsType(source, R.id.esml_lockKeyUserSet_card, "field 'esmlLockKeyUserSetCard'", EasySwipeMenuLayout.class);
    target.esmlLockKeyUserSetPwd = Utils.findRequiredViewAsType(source, R.id.esml_lockKeyUserSet_pwd, "field 'esmlLockKeyUserSetPwd'", EasySwipeMenuLayout.class);
    target.esmlLockKeyUserSetZw = Utils.findRequiredViewAsType(source, R.id.esml_lockKeyUserSet_zw, "field 'esmlLockKeyUserSetZw'", EasySwipeMenuLayout.class);
    target.llLockKeyUserSetXc = Utils.findRequiredViewAsType(source, R.id.ll_lockKeyUserSet_xc, "field 'llLockKeyUserSetXc'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LockOpenKeyUserSet target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same nineteen fields in the order they were bound, so a field added to the
    // constructor needs a matching line here.
    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.titleStytleNormal = null;
    target.tvLockKeyUserSetName = null;
    target.llLockKeyUserSetCard = null;
    target.llLockKeyUserSetPwd = null;
    target.llLockKeyUserSetZw = null;
    target.ivLockKeyUserSetTs = null;
    target.ivLockKeyUserSetXc = null;
    target.llLockKeyUserSetCardDel = null;
    target.llLockKeyUserSetPwdDel = null;
    target.llLockKeyUserSetZwDel = null;
    target.ivLockKeyUserSetCard = null;
    target.ivLockKeyUserSetPwd = null;
    target.ivLockKeyUserSetZw = null;
    target.esmlLockKeyUserSetCard = null;
    target.esmlLockKeyUserSetPwd = null;
    target.esmlLockKeyUserSetZw = null;
    target.llLockKeyUserSetXc = null;
  }
}
