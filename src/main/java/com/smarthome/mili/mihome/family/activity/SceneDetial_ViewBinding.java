/*
 * Finds each of SceneDetial's bound views by id in a root view and stores it in the matching
 * field. Butter Knife's Utils.findRequiredViewAsType fails if a view is missing or has another
 * type. unbind clears the fields again.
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

public class SceneDetial_ViewBinding implements Unbinder {
  private SceneDetial target;

  public SceneDetial_ViewBinding(SceneDetial target) {
    // Without an explicit root, the activity's window decor view is searched, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SceneDetial_ViewBinding(SceneDetial target, View source) {
    // Keeps the target so that unbind can later null the same fields.
    this.target = target;

    target.tvSceneDetialName = Utils.findRequiredViewAsType(source, R.id.tv_sceneDetial_name, "field 'tvSceneDetialName'", TextView.class);
    target.llSceneDetialName = Utils.findRequiredViewAsType(source, R.id.ll_sceneDetial_name, "field 'llSceneDetialName'", LinearLayout.class);
    target.ivSceneDetialComDev = Utils.findRequiredViewAsType(source, R.id.iv_sceneDetial_comDev, "field 'ivSceneDetialComDev'", ImageView.class);
    target.llSceneDetialComDev = Utils.findRequiredViewAsType(source, R.id.ll_sceneDetial_comDev, "field 'llSceneDetialComDev'", LinearLayout.class);
    target.tvSceneDetialComDevHint = Utils.findRequiredViewAsType(source, R.id.tv_sceneDetial_comDevHint, "field 'tvSceneDetialComDevHint'", TextView.class);
    target.llSceneDetialDevSet = Utils.findRequiredViewAsType(source, R.id.ll_sceneDetial_devSet, "field 'llSceneDetialDevSet'", LinearLayout.class);
    target.tvSceneDetialRemove = Utils.findRequiredViewAsType(source, R.id.tv_sceneDetial_remove, "field 'tvSceneDetialRemove'", TextView.class);
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
    target.ivSceneDetialName = Utils.findRequiredViewAsType(source, R.id.iv_sceneDetial_name, "field 'ivSceneDetialName'", ImageView.class);
  }

  @Override
  public void unbind() {
    SceneDetial target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset to null here, so a field added to one list
    // must also be added to the other.
    target.tvSceneDetialName = null;
    target.llSceneDetialName = null;
    target.ivSceneDetialComDev = null;
    target.llSceneDetialComDev = null;
    target.tvSceneDetialComDevHint = null;
    target.llSceneDetialDevSet = null;
    target.tvSceneDetialRemove = null;
    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.titleStytleNormal = null;
    target.ivSceneDetialName = null;
  }
}
