/*
 * Finds the views of LockControlDetialActivity's layout, assigns them to its fields, and nulls
 * them again on unbind. It works the same way as the other bindings in this package. Each view is
 * looked up by id and checked against the field's type, so the custom MyTextViewForScale,
 * MyListView and SmartRefreshLayout fields need views of exactly those classes in the layout. A
 * missing id or a wrong class fails at bind time.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.view.MyTextViewForScale;
import com.smarthome.mili.mihome.publics.view.MyListView;

public class LockControlDetialActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled in; it is cleared on unbind, and a second unbind is
   * refused.
   */
  private LockControlDetialActivity target;

  public LockControlDetialActivity_ViewBinding(LockControlDetialActivity target) {
    // Without a source view, the whole window decor view is searched, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LockControlDetialActivity_ViewBinding(LockControlDetialActivity target, View source) {
    this.target = target;

    target.ivSocketDetialBack = Utils.findRequiredViewAsType(source, R.id.iv_socketDetial_back, "field 'ivSocketDetialBack'", ImageView.class);
    target.tvSocketDetialTitle = Utils.findRequiredViewAsType(source, R.id.tv_socketDetial_title, "field 'tvSocketDetialTitle'", TextView.class);
    target.ivSocketDetialMenu = Utils.findRequiredViewAsType(source, R.id.iv_socketDetial_menu, "field 'ivSocketDetialMenu'", ImageView.class);
    target.tvSocketDetialHint = Utils.findRequiredViewAsType(source, R.id.tv_socketDetial_hint, "field 'tvSocketDetialHint'", TextView.class);
    target.ivSocketDetialIcon = Utils.findRequiredViewAsType(source, R.id.iv_socketDetial_icon, "field 'ivSocketDetialIcon'", ImageView.class);
    target.tvSocketDetialSts = Utils.findRequiredViewAsType(source, R.id.tv_socketDetial_sts, "field 'tvSocketDetialSts'", TextView.class);
    target.tvLockDetialState = Utils.findRequiredViewAsType(source, R.id.tv_lockDetial_state, "field 'tvLockDetialState'", TextView.class);
    // The open, close and share controls are typed as MyTextViewForScale, so plain TextViews under
    // these ids fail the type check.
    target.tvSocketDetialOpen = Utils.findRequiredViewAsType(source, R.id.tv_socketDetial_open, "field 'tvSocketDetialOpen'", MyTextViewForScale.class);
    target.tvSocketDetialClose = Utils.findRequiredViewAsType(source, R.id.tv_socketDetial_close, "field 'tvSocketDetialClose'", MyTextViewForScale.class);
    target.tvSocketDetialShare = Utils.findRequiredViewAsType(source, R.id.tv_socketDetial_share, "field 'tvSocketDetialShare'", MyTextViewForScale.class);
    // The record list is a MyListView and the drawer's list below is a plain ListView, so the two
    // lists are not interchangeable.
    target.mylvSocketDetialRecord = Utils.findRequiredViewAsType(source, R.id.mylv_socketDetial_record, "field 'mylvSocketDetialRecord'", MyListView.class);
    target.ivSocketDetialMoreOpen = Utils.findRequiredViewAsType(source, R.id.iv_socketDetial_more_open, "field 'ivSocketDetialMoreOpen'", ImageView.class);
    target.llSocketDetialMore = Utils.findRequiredViewAsType(source, R.id.ll_socketDetial_more, "field 'llSocketDetialMore'", LinearLayout.class);
    // The SlidingDrawer is bound as a view of its own, separate from the layout and list bound
    // next to it.
    target.sdSocketDetialMore = Utils.findRequiredViewAsType(source, R.id.sd_socketDetial_more, "field 'sdSocketDetialMore'", SlidingDrawer.class);
    target.lvSocketDetialMore = Utils.findRequiredViewAsType(source, R.id.lv_socketDetial_more, "field 'lvSocketDetialMore'", ListView.class);
    // The field name and the id differ here: the field is srlSocketDetialMoreRefresh but the id is
    // srl_lockMoreRecord_refresh, so renaming either one means keeping this pair in step.
    target.srlSocketDetialMoreRefresh = Utils.findRequiredViewAsType(source, R.id.srl_lockMoreRecord_refresh, "field 'srlSocketDetialMoreRefresh'", SmartRefreshLayout.class);
    target.tvSocketDetialStsHint = Utils.findRequiredViewAsType(source, R.id.tv_socketDetial_stsHint, "field 'tvSocketDetialStsHint'", TextView.class);
  }

  @Override
  public void unbind() {
    LockControlDetialActivity target = this.target;
    // Thrown when unbind runs after the bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a field added there also needs a line
    // here.
    target.ivSocketDetialBack = null;
    target.tvSocketDetialTitle = null;
    target.ivSocketDetialMenu = null;
    target.tvSocketDetialHint = null;
    target.ivSocketDetialIcon = null;
    target.tvSocketDetialSts = null;
    target.tvLockDetialState = null;
    target.tvSocketDetialOpen = null;
    target.tvSocketDetialClose = null;
    target.tvSocketDetialShare = null;
    target.mylvSocketDetialRecord = null;
    target.ivSocketDetialMoreOpen = null;
    target.llSocketDetialMore = null;
    target.sdSocketDetialMore = null;
    target.lvSocketDetialMore = null;
    target.srlSocketDetialMoreRefresh = null;
    target.tvSocketDetialStsHint = null;
  }
}
