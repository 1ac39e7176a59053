/*
 * Connects a TySceneAndAutoSettingActivity to its views and later disconnects it, as a ButterKnife
 * Unbinder. The constructor looks up eight views by resource id in a source view and writes them
 * into the activity's fields. unbind() releases the activity and nulls those same fields, and can
 * succeed only once per binding.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TySceneAndAutoSettingActivity_ViewBinding implements Unbinder {
  private TySceneAndAutoSettingActivity target;

  @UiThread
  public TySceneAndAutoSettingActivity_ViewBinding(TySceneAndAutoSettingActivity target) {
    // With no explicit source, views are searched in the activity window's decor view, so the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TySceneAndAutoSettingActivity_ViewBinding(TySceneAndAutoSettingActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not of the given
    // class. A layout change that drops or retypes one of these views therefore fails here at bind
    // time.
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.tvSceneName = Utils.findRequiredViewAsType(source, R.id.tv_scene_name, "field 'tvSceneName'", TextView.class);
    target.llCommonScene = Utils.findRequiredViewAsType(source, R.id.ll_common_scene, "field 'llCommonScene'", ImageView.class);
    target.imgCommonScene = Utils.findRequiredViewAsType(source, R.id.img_common_scene, "field 'imgCommonScene'", ImageView.class);
    target.tvRemoveScene = Utils.findRequiredViewAsType(source, R.id.tv_remove_scene, "field 'tvRemoveScene'", TextView.class);
    target.llSceneName = Utils.findRequiredViewAsType(source, R.id.ll_scene_name, "field 'llSceneName'", LinearLayout.class);
    target.imgSceneName = Utils.findRequiredViewAsType(source, R.id.img_scene_name, "field 'imgSceneName'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TySceneAndAutoSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind() hit the check above and throw.
    this.target = null;

    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.tvSceneName = null;
    target.llCommonScene = null;
    target.imgCommonScene = null;
    target.tvRemoveScene = null;
    target.llSceneName = null;
    target.imgSceneName = null;
  }
}
