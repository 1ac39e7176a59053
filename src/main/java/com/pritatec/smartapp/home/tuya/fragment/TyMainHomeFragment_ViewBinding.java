/*
 * Connects TyMainHomeFragment's @BindView fields to the views of its inflated layout and releases
 * them on unbind. Each lookup uses findRequiredViewAsType, so a missing id or a mismatched class
 * fails at bind time instead of leaving a null field. Two targets use custom classes,
 * ExtendListHeader and PullExtendLayoutForRecyclerView, and llMainHomeBg is bound as a
 * ConstraintLayout, so its layout element must be that type despite the field's prefix. unbind
 * clears all thirteen fields and the fragment reference, and a second call throws
 * IllegalStateException. Adding or renaming a bound field means editing the constructor and unbind
 * together.
 */
package com.pritatec.smartapp.home.tuya.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.view.pullextendview.ExtendListHeader;
import com.smarthome.mili.mihome.family.view.pullextendview.PullExtendLayoutForRecyclerView;

public class TyMainHomeFragment_ViewBinding implements Unbinder {
  private TyMainHomeFragment target;

  /**
   * Field order follows the declaration list; each line is independent, so the first missing view
   * stops the binding.
   */
  public TyMainHomeFragment_ViewBinding(TyMainHomeFragment target, View source) {
    this.target = target;

    target.tvHomeRoomName = Utils.findRequiredViewAsType(source, R.id.tv_home_roomName, "field 'tvHomeRoomName'", TextView.class);
    target.tvHomeEdit = Utils.findRequiredViewAsType(source, R.id.tv_home_edit, "field 'tvHomeEdit'", TextView.class);
    target.ivHomeNews = Utils.findRequiredViewAsType(source, R.id.iv_home_news, "field 'ivHomeNews'", ImageView.class);
    target.ivHomeNewsPoint = Utils.findRequiredViewAsType(source, R.id.iv_home_news_point, "field 'ivHomeNewsPoint'", ImageView.class);
    target.ivHomeAdd = Utils.findRequiredViewAsType(source, R.id.iv_home_add, "field 'ivHomeAdd'", ImageView.class);
    target.myHomeElh = Utils.findRequiredViewAsType(source, R.id.my_home_elh, "field 'myHomeElh'", ExtendListHeader.class);
    target.tvHomeScene = Utils.findRequiredViewAsType(source, R.id.tv_home_scene, "field 'tvHomeScene'", TextView.class);
    target.recyHomeScene = Utils.findRequiredViewAsType(source, R.id.recy_home_scene, "field 'recyHomeScene'", RecyclerView.class);
    target.tvHomeMyDevice = Utils.findRequiredViewAsType(source, R.id.tv_home_myDevice, "field 'tvHomeMyDevice'", TextView.class);
    target.recyTyMyRoom = Utils.findRequiredViewAsType(source, R.id.recy_ty_myRoom, "field 'recyTyMyRoom'", RecyclerView.class);
    target.svRoomRight = Utils.findRequiredViewAsType(source, R.id.sv_room_right, "field 'svRoomRight'", ScrollView.class);
    target.myHomePel = Utils.findRequiredViewAsType(source, R.id.my_home_pel, "field 'myHomePel'", PullExtendLayoutForRecyclerView.class);
    target.llMainHomeBg = Utils.findRequiredViewAsType(source, R.id.ll_main_home_bg, "field 'llMainHomeBg'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TyMainHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call fails at the check above
    // rather than part-way through.
    this.target = null;

    target.tvHomeRoomName = null;
    target.tvHomeEdit = null;
    target.ivHomeNews = null;
    target.ivHomeNewsPoint = null;
    target.ivHomeAdd = null;
    target.myHomeElh = null;
    target.tvHomeScene = null;
    target.recyHomeScene = null;
    target.tvHomeMyDevice = null;
    target.recyTyMyRoom = null;
    target.svRoomRight = null;
    target.myHomePel = null;
    target.llMainHomeBg = null;
  }
}
