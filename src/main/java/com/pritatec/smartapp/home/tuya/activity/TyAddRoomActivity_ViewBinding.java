/*
 * Connects TyAddRoomActivity's back icon, complete button, name field and tag container to its
 * layout, and sets them back to null on unbind.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.view.TagView.TagContainerLayout;

public class TyAddRoomActivity_ViewBinding implements Unbinder {
  private TyAddRoomActivity target;

  public TyAddRoomActivity_ViewBinding(TyAddRoomActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public TyAddRoomActivity_ViewBinding(TyAddRoomActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.etRoomName = Utils.findRequiredViewAsType(source, R.id.et_room_name, "field 'etRoomName'", EditText.class);
    // The tag container is requested with its own class, so a different view type at that id fails
    // here.
    target.tclRecommendRoom = Utils.findRequiredViewAsType(source, R.id.tcl_recommend_room, "field 'tclRecommendRoom'", TagContainerLayout.class);
  }

  @Override
  public void unbind() {
    TyAddRoomActivity target = this.target;
    // unbind works only once. A repeat call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvComplete = null;
    target.etRoomName = null;
    target.tclRecommendRoom = null;
  }
}
