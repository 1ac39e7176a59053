/*
 * Wires the layout views of a LockMenuSetDetial activity into that activity's fields, and later
 * clears them again. Construction looks up every view by resource id and assigns it to the
 * matching field on the target. unbind drops the target reference and sets those same fields back
 * to null. The only state held here is the reference to the target, and each binding can be
 * released once.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class LockMenuSetDetial_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as released,
   * which is how a second unbind call is detected.
   */
  private LockMenuSetDetial target;

  /**
   * Searches the whole window decor view of the activity, so the content layout must already be in
   * the window when this runs, or the required ids will not be found.
   */
  public LockMenuSetDetial_ViewBinding(LockMenuSetDetial target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view of another class, makes construction fail,
   * and the quoted field name in that failure shows which field broke. Source can be any view that
   * contains all 23 ids, not only the activity window.
   */
  public LockMenuSetDetial_ViewBinding(LockMenuSetDetial target, View source) {
    this.target = target;

    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
    target.tvLockMenuRename = Utils.findRequiredViewAsType(source, R.id.tv_lockMenu_rename, "field 'tvLockMenuRename'", TextView.class);
    target.llLockMenuRename = Utils.findRequiredViewAsType(source, R.id.ll_lockMenu_rename, "field 'llLockMenuRename'", LinearLayout.class);
    target.tvLockMenuNumPeople = Utils.findRequiredViewAsType(source, R.id.tv_lockMenu_numPeople, "field 'tvLockMenuNumPeople'", TextView.class);
    target.tvLockMenuOpenKeyHint = Utils.findRequiredViewAsType(source, R.id.tv_lockMenu_openKeyHint, "field 'tvLockMenuOpenKeyHint'", TextView.class);
    target.llLockMenuOpenKey = Utils.findRequiredViewAsType(source, R.id.ll_lockMenu_openKey, "field 'llLockMenuOpenKey'", LinearLayout.class);
    target.tvLockMenuUserListNum = Utils.findRequiredViewAsType(source, R.id.tv_lockMenu_userListNum, "field 'tvLockMenuUserListNum'", TextView.class);
    target.tvLockMenuUserListHint = Utils.findRequiredViewAsType(source, R.id.tv_lockMenu_userListHint, "field 'tvLockMenuUserListHint'", TextView.class);
    target.llLockMenuUserList = Utils.findRequiredViewAsType(source, R.id.ll_lockMenu_userList, "field 'llLockMenuUserList'", LinearLayout.class);
    target.ivLockMenuComDev = Utils.findRequiredViewAsType(source, R.id.iv_lockMenu_comDev, "field 'ivLockMenuComDev'", ImageView.class);
    target.llLockMenuComDev = Utils.findRequiredViewAsType(source, R.id.ll_lockMenu_comDev, "field 'llLockMenuComDev'", LinearLayout.class);
    target.tvLockMenuHint = Utils.findRequiredViewAsType(source, R.id.tv_lockMenu_hint, "field 'tvLockMenuHint'", TextView.class);
    target.llLockMenuHight = Utils.findRequiredViewAsType(source, R.id.ll_lockMenu_hight, "field 'llLockMenuHight'", LinearLayout.class);
    target.tvLockMenuHightHint = Utils.findRequiredViewAsType(source, R.id.tv_lockMenu_hightHint, "field 'tvLockMenuHightHint'", TextView.class);
    target.llLockMenuSystem = Utils.findRequiredViewAsType(source, R.id.ll_lockMenu_system, "field 'llLockMenuSystem'", LinearLayout.class);
    target.tvLockMenuRemove = Utils.findRequiredViewAsType(source, R.id.tv_lockMenu_remove, "field 'tvLockMenuRemove'", TextView.class);
    target.tvLockMenuPlace = Utils.findRequiredViewAsType(source, R.id.tv_lockMenu_place, "field 'tvLockMenuPlace'", TextView.class);
    target.llLockMenuPlace = Utils.findRequiredViewAsType(source, R.id.ll_lockMenu_place, "field 'llLockMenuPlace'", LinearLayout.class);
    target.tvLockMenuOpenKey = Utils.findRequiredViewAsType(source, R.id.tv_lockMenu_openKey, "field 'tvLockMenuOpenKey'", TextView.class);
    target.tvLockMenuSystem = Utils.findRequiredViewAsType(source, R.id.tv_lockMenu_system, "field 'tvLockMenuSystem'", TextView.class);
    target.tvLockMenuUserList = Utils.findRequiredViewAsType(source, R.id.tv_lockMenu_userList, "field 'tvLockMenuUserList'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the reference to a local before clearing it, so the fields below can still be reached
    // after this.target becomes null.
    LockMenuSetDetial target = this.target;
    // A second call finds target already null and throws, instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is set back to null here, one for one. A field added
    // above must also be added here, or the activity keeps a reference to its old view.
    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.titleStytleNormal = null;
    target.tvLockMenuRename = null;
    target.llLockMenuRename = null;
    target.tvLockMenuNumPeople = null;
    target.tvLockMenuOpenKeyHint = null;
    target.llLockMenuOpenKey = null;
    target.tvLockMenuUserListNum = null;
    target.tvLockMenuUserListHint = null;
    target.llLockMenuUserList = null;
    target.ivLockMenuComDev = null;
    target.llLockMenuComDev = null;
    target.tvLockMenuHint = null;
    target.llLockMenuHight = null;
    target.tvLockMenuHightHint = null;
    target.llLockMenuSystem = null;
    target.tvLockMenuRemove = null;
    target.tvLockMenuPlace = null;
    target.llLockMenuPlace = null;
    target.tvLockMenuOpenKey = null;
    target.tvLockMenuSystem = null;
    target.tvLockMenuUserList = null;
  }
}
