/*
 * Looks up the four views of the scene tile row when ButterKnife binds a HomeScene holder, and
 * nulls them again on unbind so the holder stops referencing the row views.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.view.MyLinearLayout;

public class Adapter_BQA_HomeScene$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_BQA_HomeScene.ViewHolder target;

  public Adapter_BQA_HomeScene$ViewHolder_ViewBinding(Adapter_BQA_HomeScene.ViewHolder target,
      View source) {
    this.target = target;

    target.itemHomeSceneImg = Utils.findRequiredViewAsType(source, R.id.item_home_scene_img, "field 'itemHomeSceneImg'", ImageView.class);
    target.itemHomeSceneName = Utils.findRequiredViewAsType(source, R.id.item_home_scene_name, "field 'itemHomeSceneName'", TextView.class);
    // The background is cast to MyLinearLayout, so a layout that uses another type under this id
    // fails here with IllegalStateException.
    target.itemHomeSceneBg = Utils.findRequiredViewAsType(source, R.id.item_home_scene_bg, "field 'itemHomeSceneBg'", MyLinearLayout.class);
    // The bar is fetched as a plain View, so only its presence is checked, not its type.
    target.itemHomeSceneBar = Utils.findRequiredView(source, R.id.item_home_scene_bar, "field 'itemHomeSceneBar'");
  }

  @Override
  public void unbind() {
    Adapter_BQA_HomeScene.ViewHolder target = this.target;
    // A second unbind on the same binding throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHomeSceneImg = null;
    target.itemHomeSceneName = null;
    target.itemHomeSceneBg = null;
    target.itemHomeSceneBar = null;
  }
}
