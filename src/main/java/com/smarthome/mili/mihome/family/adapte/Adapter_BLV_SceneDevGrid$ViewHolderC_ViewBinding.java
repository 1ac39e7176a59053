/*
 * Fills and clears the six view fields of a ViewHolderC for one row view. The constructor looks up
 * each id in the source view and casts it to the field's type. unbind nulls those fields and may
 * only run once.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

import me.grantland.widget.AutofitTextView;

public class Adapter_BLV_SceneDevGrid$ViewHolderC_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is null after unbind, and unbind uses that to reject a second call.
   */
  private Adapter_BLV_SceneDevGrid.ViewHolderC target;

  public Adapter_BLV_SceneDevGrid$ViewHolderC_ViewBinding(Adapter_BLV_SceneDevGrid.ViewHolderC target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is of another type. Its
    // message names the field, such as ivSceneDevIcon.
    target.ivSceneDevIcon = Utils.findRequiredViewAsType(source, R.id.iv_sceneDev_icon, "field 'ivSceneDevIcon'", ImageView.class);
    target.tvSceneDevRoomName = Utils.findRequiredViewAsType(source, R.id.tv_sceneDev_roomName, "field 'tvSceneDevRoomName'", TextView.class);
    target.tvSceneDevName = Utils.findRequiredViewAsType(source, R.id.tv_sceneDev_name, "field 'tvSceneDevName'", TextView.class);
    target.tvSceneDevSts = Utils.findRequiredViewAsType(source, R.id.tv_sceneDev_sts, "field 'tvSceneDevSts'", AutofitTextView.class);
    target.llSceneDevBg = Utils.findRequiredViewAsType(source, R.id.ll_sceneDev_bg, "field 'llSceneDevBg'", LinearLayout.class);
    target.ivSceneDevSelect = Utils.findRequiredViewAsType(source, R.id.iv_sceneDev_select, "field 'ivSceneDevSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    Adapter_BLV_SceneDevGrid.ViewHolderC target = this.target;
    // A second unbind fails fast instead of clearing an already-released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer points at
    // the holder.
    this.target = null;

    // Nulling the fields releases the row's views from the holder.
    target.ivSceneDevIcon = null;
    target.tvSceneDevRoomName = null;
    target.tvSceneDevName = null;
    target.tvSceneDevSts = null;
    target.llSceneDevBg = null;
    target.ivSceneDevSelect = null;
  }
}
