/*
 * Connects AdapterAutoDevScene.ViewHolderC to a scene row. The constructor looks up the background
 * layout, icon, name and select-mark views by id and assigns each one to its field, failing if a
 * view is missing or of the wrong type. unbind drops the holder reference first and then clears
 * all four fields. Because the reference is cleared first, a second call to unbind throws
 * IllegalStateException.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class AdapterAutoDevScene$ViewHolderC_ViewBinding implements Unbinder {
  private AdapterAutoDevScene.ViewHolderC target;

  public AdapterAutoDevScene$ViewHolderC_ViewBinding(AdapterAutoDevScene.ViewHolderC target,
      View source) {
    this.target = target;

    target.llSceneDevBg = Utils.findRequiredViewAsType(source, R.id.item_auto_scene_bg, "field 'llSceneDevBg'", LinearLayout.class);
    target.ivSceneDevIcon = Utils.findRequiredViewAsType(source, R.id.item_auto_scene_img, "field 'ivSceneDevIcon'", ImageView.class);
    target.tvSceneDevName = Utils.findRequiredViewAsType(source, R.id.item_auto_scene_name, "field 'tvSceneDevName'", TextView.class);
    target.ivSceneDevSelect = Utils.findRequiredViewAsType(source, R.id.item_auto_scene_select, "field 'ivSceneDevSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterAutoDevScene.ViewHolderC target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSceneDevBg = null;
    target.ivSceneDevIcon = null;
    target.tvSceneDevName = null;
    target.ivSceneDevSelect = null;
  }
}
