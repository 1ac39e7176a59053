/*
 * Binds the ten views of TyRoomManagementActivity by id and nulls them on unbind.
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

public class TyRoomManagementActivity_ViewBinding implements Unbinder {
  private TyRoomManagementActivity target;

  public TyRoomManagementActivity_ViewBinding(TyRoomManagementActivity target) {
    // Uses the decor view as the lookup root, so the title and content layouts must be in place
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or wrong view type fails at bind time, naming the field
   * in the message, instead of leaving a null field.
   */
  public TyRoomManagementActivity_ViewBinding(TyRoomManagementActivity target, View source) {
    this.target = target;

    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.tvRoomManageHint = Utils.findRequiredViewAsType(source, R.id.tv_room_manage_hint, "field 'tvRoomManageHint'", TextView.class);
    target.recyRoomManage = Utils.findRequiredViewAsType(source, R.id.recy_room_manage, "field 'recyRoomManage'", RecyclerView.class);
    target.ivNoDeviceImg = Utils.findRequiredViewAsType(source, R.id.iv_noDevice_img, "field 'ivNoDeviceImg'", ImageView.class);
    target.tvNoDeviceHint = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint, "field 'tvNoDeviceHint'", TextView.class);
    target.tvNoDeviceHint2 = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint2, "field 'tvNoDeviceHint2'", TextView.class);
    target.llNoDeviceView = Utils.findRequiredViewAsType(source, R.id.ll_noDevice_view, "field 'llNoDeviceView'", LinearLayout.class);
    target.tvCreateRoom = Utils.findRequiredViewAsType(source, R.id.tv_create_room, "field 'tvCreateRoom'", TextView.class);
    target.consrContent = Utils.findRequiredViewAsType(source, R.id.consr_content, "field 'consrContent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TyRoomManagementActivity target = this.target;
    // target is cleared before the fields, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the activity's views be released after unbind.
    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.tvRoomManageHint = null;
    target.recyRoomManage = null;
    target.ivNoDeviceImg = null;
    target.tvNoDeviceHint = null;
    target.tvNoDeviceHint2 = null;
    target.llNoDeviceView = null;
    target.tvCreateRoom = null;
    target.consrContent = null;
  }
}
