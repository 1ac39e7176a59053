/*
 * Binds SceneAddActivity's six annotated view fields by looking up their ids under a root view,
 * and clears them on unbind. The one-argument constructor searches the activity window's decor
 * view, so the content must already be set.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class SceneAddActivity_ViewBinding implements Unbinder {
  private SceneAddActivity target;

  public SceneAddActivity_ViewBinding(SceneAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SceneAddActivity_ViewBinding(SceneAddActivity target, View source) {
    this.target = target;

    // Every lookup is required and typed, so a layout that lacks one of these ids, or holds a view
    // of a different class there, makes binding fail with an exception.
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
    target.tvSceneAddName = Utils.findRequiredViewAsType(source, R.id.tv_sceneAdd_name, "field 'tvSceneAddName'", TextView.class);
    target.llSceneAddName = Utils.findRequiredViewAsType(source, R.id.ll_sceneAdd_name, "field 'llSceneAddName'", LinearLayout.class);
    target.ivSceneAddAction = Utils.findRequiredViewAsType(source, R.id.iv_sceneAdd_action, "field 'ivSceneAddAction'", ImageView.class);
  }

  @Override
  public void unbind() {
    SceneAddActivity target = this.target;
    // Unbinding twice throws, because the first call clears target before nulling the fields,
    // which drops the activity's view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.titleStytleNormal = null;
    target.tvSceneAddName = null;
    target.llSceneAddName = null;
    target.ivSceneAddAction = null;
  }
}
