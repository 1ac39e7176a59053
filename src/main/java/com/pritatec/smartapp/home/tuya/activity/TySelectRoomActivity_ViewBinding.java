/*
 * Binds the view fields of TySelectRoomActivity: each one is looked up by its id inside a source
 * view and cast to its declared type, and unbind sets them all back to null. Unbind can run only
 * once.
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

public class TySelectRoomActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; null marks the bindings as already released.
   */
  private TySelectRoomActivity target;

  public TySelectRoomActivity_ViewBinding(TySelectRoomActivity target) {
    // With no source view given, the lookup runs in the window's decor view, so the activity's
    // layouts must be in place before this is built.
    this(target, target.getWindow().getDecorView());
  }

  public TySelectRoomActivity_ViewBinding(TySelectRoomActivity target, View source) {
    this.target = target;

    // A missing id makes findRequiredViewAsType throw an exception that names the field, so no
    // field is ever left null by a failed lookup.
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.recySelectRoom = Utils.findRequiredViewAsType(source, R.id.recy_select_room, "field 'recySelectRoom'", RecyclerView.class);
    target.ivNoDeviceImg = Utils.findRequiredViewAsType(source, R.id.iv_noDevice_img, "field 'ivNoDeviceImg'", ImageView.class);
    target.tvNoDeviceHint = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint, "field 'tvNoDeviceHint'", TextView.class);
    target.tvNoDeviceHint2 = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint2, "field 'tvNoDeviceHint2'", TextView.class);
    target.llNoDeviceView = Utils.findRequiredViewAsType(source, R.id.ll_noDevice_view, "field 'llNoDeviceView'", LinearLayout.class);
    target.tvCreateRoom = Utils.findRequiredViewAsType(source, R.id.tv_create_room, "field 'tvCreateRoom'", TextView.class);
    target.constContent = Utils.findRequiredViewAsType(source, R.id.const_content, "field 'constContent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TySelectRoomActivity target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds none of its views.
    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.recySelectRoom = null;
    target.ivNoDeviceImg = null;
    target.tvNoDeviceHint = null;
    target.tvNoDeviceHint2 = null;
    target.llNoDeviceView = null;
    target.tvCreateRoom = null;
    target.constContent = null;
  }
}
