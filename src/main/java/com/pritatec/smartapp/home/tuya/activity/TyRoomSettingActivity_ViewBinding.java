/*
 * Binds the activity's annotated view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches any root it is given. Each lookup fails if the id is missing or the view has the
 * wrong type.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyRoomSettingActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can null the same activity's fields. It is set to null after the first
   * unbind.
   */
  private TyRoomSettingActivity target;

  public TyRoomSettingActivity_ViewBinding(TyRoomSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TyRoomSettingActivity_ViewBinding(TyRoomSettingActivity target, View source) {
    this.target = target;

    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    // This id comes from com.horcrux.svg.R, while every other id here comes from the app's R.
    target.tvRoomName = Utils.findRequiredViewAsType(source, com.horcrux.svg.R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.imgRoomName = Utils.findRequiredViewAsType(source, R.id.img_room_name, "field 'imgRoomName'", ImageView.class);
    target.constRoomName = Utils.findRequiredViewAsType(source, R.id.const_room_name, "field 'constRoomName'", ConstraintLayout.class);
    target.tvSelectDeviceHint = Utils.findRequiredViewAsType(source, R.id.tv_select_device_hint, "field 'tvSelectDeviceHint'", TextView.class);
    target.ivNoDeviceImg = Utils.findRequiredViewAsType(source, R.id.iv_noDevice_img, "field 'ivNoDeviceImg'", ImageView.class);
    target.tvNoDeviceHint = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint, "field 'tvNoDeviceHint'", TextView.class);
    target.tvNoDeviceHint2 = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint2, "field 'tvNoDeviceHint2'", TextView.class);
    target.llNoDeviceView = Utils.findRequiredViewAsType(source, R.id.ll_noDevice_view, "field 'llNoDeviceView'", LinearLayout.class);
    target.recyRoomDevice = Utils.findRequiredViewAsType(source, R.id.recy_room_device, "field 'recyRoomDevice'", RecyclerView.class);
    target.tvSaveRoom = Utils.findRequiredViewAsType(source, R.id.tv_save_room, "field 'tvSaveRoom'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws IllegalStateException, because the first one cleared target.
    TyRoomSettingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling each field drops the activity's references to its views. Any later use of these
    // fields in the activity sees null.
    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.tvRoomName = null;
    target.imgRoomName = null;
    target.constRoomName = null;
    target.tvSelectDeviceHint = null;
    target.ivNoDeviceImg = null;
    target.tvNoDeviceHint = null;
    target.tvNoDeviceHint2 = null;
    target.llNoDeviceView = null;
    target.recyRoomDevice = null;
    target.tvSaveRoom = null;
  }
}
