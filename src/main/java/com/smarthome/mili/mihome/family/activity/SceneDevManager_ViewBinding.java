/*
 * Finds each view field of SceneDevManager in a view tree by resource id and stores it on the
 * activity, then clears the fields again on unbind. findRequiredViewAsType fails when a view is
 * missing or of the wrong type, and its message names the field given in the string argument.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class SceneDevManager_ViewBinding implements Unbinder {
private SceneDevManager target;

 public SceneDevManager_ViewBinding(SceneDevManager target) {
 // Without an explicit root, the window's decor view is searched, so the content layout must
 // already be set.
 this(target, target.getWindow().getDecorView());
 }

public SceneDevManager_ViewBinding(SceneDevManager target, View source) {
 this.target = target;

 target.ivSceneManagerBack = Utils.findRequiredViewAsType(source, R.id.iv_sceneManager_back, "field 'ivSceneManagerBack'", ImageView.class);
 target.tvSceneManagerEdit = Utils.findRequiredViewAsType(source, R.id.tv_sceneManager_edit, "field 'tvSceneManagerEdit'", TextView.class);
 target.tvSceneManagerDev = Utils.findRequiredViewAsType(source, R.id.tv_sceneManager_dev, "field 'tvSceneManagerDev'", TextView.class);
 target.tvSceneManagerArea = Utils.findRequiredViewAsType(source, R.id.tv_sceneManager_area, "field 'tvSceneManagerArea'", TextView.class);
 target.elvSceneManagerList = Utils.findRequiredViewAsType(source, R.id.elv_sceneManager_list, "field 'elvSceneManagerList'", ExpandableListView.class);
 target.ivSceneManagerAdd = Utils.findRequiredViewAsType(source, R.id.tv_sceneManager_add, "field 'ivSceneManagerAdd'", TextView.class);
 target.tvSceneManagerTitle = Utils.findRequiredViewAsType(source, R.id.tv_sceneManager_title, "field 'tvSceneManagerTitle'", TextView.class);
 }

 @Override
 public void unbind() {
  SceneDevManager target = this.target;
 // target is cleared before the fields, so a second unbind fails at this check.
 if (target == null) throw new IllegalStateException("Bindings already cleared.");
 this.target = null;

 // Dropping the view references lets them be collected along with the layout.
 target.ivSceneManagerBack = null;
 target.tvSceneManagerEdit = null;
 target.tvSceneManagerDev = null;
 target.tvSceneManagerArea = null;
 target.elvSceneManagerList = null;
 target.ivSceneManagerAdd = null;
 target.tvSceneManagerTitle = null;
 }
 }
