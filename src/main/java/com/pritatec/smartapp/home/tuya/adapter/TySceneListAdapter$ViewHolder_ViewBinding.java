/*
 * Fills the seven view fields of TySceneListAdapter.ViewHolder from a row view and sets them back
 * to null on unbind. Every lookup is required and typed: a missing id or a view of another class
 * fails at bind time, and the error names the field. The holder is referenced only until unbind,
 * which may run once. A second call throws IllegalStateException because the target reference has
 * already been cleared.
 */
package com.pritatec.smartapp.home.tuya.adapter;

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
import com.smarthome.mili.mihome.family.view.MyLinearLayout;

public class TySceneListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TySceneListAdapter.ViewHolder target;

  @UiThread
  public TySceneListAdapter$ViewHolder_ViewBinding(TySceneListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgSceneSetting = Utils.findRequiredViewAsType(source, R.id.img_scene_setting, "field 'imgSceneSetting'", ImageView.class);
    target.imgSceneIcon = Utils.findRequiredViewAsType(source, R.id.img_scene_icon, "field 'imgSceneIcon'", ImageView.class);
    target.tvSceneName = Utils.findRequiredViewAsType(source, R.id.tv_scene_name, "field 'tvSceneName'", TextView.class);
    target.tvSceneDevNum = Utils.findRequiredViewAsType(source, R.id.tv_scene_dev_num, "field 'tvSceneDevNum'", TextView.class);
    // The card background is looked up as MyLinearLayout, so the layout must declare that class or
    // a subclass for this id.
    target.itemHomeSceneBg = Utils.findRequiredViewAsType(source, R.id.item_home_scene_bg, "field 'itemHomeSceneBg'", MyLinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", RelativeLayout.class);
    target.llSceneSetting = Utils.findRequiredViewAsType(source, R.id.ll_scene_setting, "field 'llSceneSetting'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TySceneListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields is what lets a repeated unbind reach the
    // guard above.
    this.target = null;

    target.imgSceneSetting = null;
    target.imgSceneIcon = null;
    target.tvSceneName = null;
    target.tvSceneDevNum = null;
    target.itemHomeSceneBg = null;
    target.llMain = null;
    target.llSceneSetting = null;
  }
}
