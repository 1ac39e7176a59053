/*
 * Finds the five view fields of SceneDevSelect in a view tree by resource id and stores them on
 * the activity; unbind clears them. A missing view or one of the wrong type fails the lookup, and
 * the message names the field.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class SceneDevSelect_ViewBinding implements Unbinder {
 private SceneDevSelect target;

public SceneDevSelect_ViewBinding(SceneDevSelect target) {
 // Searches the window's decor view, so the layout must be set before this constructor runs.
 this(target, target.getWindow().getDecorView());
}

public SceneDevSelect_ViewBinding(SceneDevSelect target, View source) {
 this.target = target;

 target.ivSceneDevSelectBack = Utils.findRequiredViewAsType(source, R.id.iv_sceneDevSelect_back, "field 'ivSceneDevSelectBack'", ImageView.class);
 target.tvSceneDevSelectEdit = Utils.findRequiredViewAsType(source, R.id.tv_sceneDevSelect_edit, "field 'tvSceneDevSelectEdit'", TextView.class);
 target.tvSceneDevSelectDev = Utils.findRequiredViewAsType(source, R.id.tv_sceneDevSelect_dev, "field 'tvSceneDevSelectDev'", TextView.class);
 target.tvSceneDevSelectArea = Utils.findRequiredViewAsType(source, R.id.tv_sceneDevSelect_area, "field 'tvSceneDevSelectArea'", TextView.class);
 target.elvSceneDevSelectList = Utils.findRequiredViewAsType(source, R.id.elv_sceneDevSelect_list, "field 'elvSceneDevSelectList'", ExpandableListView.class);
 }

 @Override
 public void unbind() {
  SceneDevSelect target = this.target;
 // A second unbind throws, because target was set to null on the first.
 if (target == null) throw new IllegalStateException("Bindings already cleared.");
 this.target = null;

 target.ivSceneDevSelectBack = null;
 target.tvSceneDevSelectEdit = null;
 target.tvSceneDevSelectDev = null;
 target.tvSceneDevSelectArea = null;
 target.elvSceneDevSelectList = null;
 }
 }
