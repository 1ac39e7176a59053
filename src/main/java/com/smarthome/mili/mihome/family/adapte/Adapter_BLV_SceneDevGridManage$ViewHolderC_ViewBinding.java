/*
 * Connects each field of a scene-grid row holder to its view in the row layout and later clears
 * those references. The constructor looks up each id in the source view and casts the view to the
 * expected type. unbind drops the holder and nulls every field, and it may be called only once.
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

public class Adapter_BLV_SceneDevGridManage$ViewHolderC_ViewBinding implements Unbinder {
  private Adapter_BLV_SceneDevGridManage.ViewHolderC target;

  /**
   * Each lookup is required, so a missing id or a view of the wrong class fails here with an
   * exception naming the field, not later with a NullPointerException.
   */
  public Adapter_BLV_SceneDevGridManage$ViewHolderC_ViewBinding(
      Adapter_BLV_SceneDevGridManage.ViewHolderC target, View source) {
    this.target = target;

    target.ivSceneDevIcon = Utils.findRequiredViewAsType(source, R.id.iv_sceneDev_icon, "field 'ivSceneDevIcon'", ImageView.class);
    target.tvSceneDevRoomName = Utils.findRequiredViewAsType(source, R.id.tv_sceneDev_roomName, "field 'tvSceneDevRoomName'", TextView.class);
    target.tvSceneDevName = Utils.findRequiredViewAsType(source, R.id.tv_sceneDev_name, "field 'tvSceneDevName'", TextView.class);
    target.tvSceneDevSts = Utils.findRequiredViewAsType(source, R.id.tv_sceneDev_sts, "field 'tvSceneDevSts'", AutofitTextView.class);
    target.llSceneDevBg = Utils.findRequiredViewAsType(source, R.id.ll_sceneDev_bg, "field 'llSceneDevBg'", LinearLayout.class);
    target.ivSceneDevSelect = Utils.findRequiredViewAsType(source, R.id.iv_sceneDev_select, "field 'ivSceneDevSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    Adapter_BLV_SceneDevGridManage.ViewHolderC target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSceneDevIcon = null;
    target.tvSceneDevRoomName = null;
    target.tvSceneDevName = null;
    target.tvSceneDevSts = null;
    target.llSceneDevBg = null;
    target.ivSceneDevSelect = null;
  }
}
