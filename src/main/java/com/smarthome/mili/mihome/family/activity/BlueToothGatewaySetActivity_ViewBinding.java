/*
 * Connects BlueToothGatewaySetActivity's @BindView fields to the views in its layout and releases
 * them again. The two-argument constructor looks up each view by id under the given root and casts
 * it to the field's type. The quoted field text names the field when a required view is missing.
 * unbind clears target first and then nulls each field, so the activity no longer holds its views,
 * and a second call throws.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class BlueToothGatewaySetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses it as the guard against a second call.
   */
  private BlueToothGatewaySetActivity target;

  @UiThread
  public BlueToothGatewaySetActivity_ViewBinding(BlueToothGatewaySetActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlueToothGatewaySetActivity_ViewBinding(BlueToothGatewaySetActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the layout or the view is not of the
    // given class.
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
    target.tvBlueDevSetRename = Utils.findRequiredViewAsType(source, R.id.tv_blueDevSet_rename, "field 'tvBlueDevSetRename'", TextView.class);
    target.llBlueDevSetRename = Utils.findRequiredViewAsType(source, R.id.ll_blueDevSet_rename, "field 'llBlueDevSetRename'", LinearLayout.class);
    target.tvBlueDevSetDevList = Utils.findRequiredViewAsType(source, R.id.tv_blueDevSet_devList, "field 'tvBlueDevSetDevList'", TextView.class);
    target.llBlueDevSetDevList = Utils.findRequiredViewAsType(source, R.id.ll_blueDevSet_devList, "field 'llBlueDevSetDevList'", LinearLayout.class);
    target.tvBlueDevSetUserList = Utils.findRequiredViewAsType(source, R.id.tv_blueDevSet_userList, "field 'tvBlueDevSetUserList'", TextView.class);
    target.llBlueDevSetUserList = Utils.findRequiredViewAsType(source, R.id.ll_blueDevSet_userList, "field 'llBlueDevSetUserList'", LinearLayout.class);
    target.llBlueDevSetSystem = Utils.findRequiredViewAsType(source, R.id.ll_blueDevSet_system, "field 'llBlueDevSetSystem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlueToothGatewaySetActivity target = this.target;
    // A second unbind reaches this point with target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a call that overlaps this one also hits the guard.
    this.target = null;

    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.titleStytleNormal = null;
    target.tvBlueDevSetRename = null;
    target.llBlueDevSetRename = null;
    target.tvBlueDevSetDevList = null;
    target.llBlueDevSetDevList = null;
    target.tvBlueDevSetUserList = null;
    target.llBlueDevSetUserList = null;
    target.llBlueDevSetSystem = null;
  }
}
