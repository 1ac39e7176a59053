/*
 * Binds the activity's fifteen annotated view fields by finding each id in a root view and casting
 * it to the field's type. unbind clears them again and can run only once.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class FamilyManagementDetial_ViewBinding implements Unbinder {
  private FamilyManagementDetial target;

  /**
   * Uses the window's decor view as the root, so the activity's layouts must already be set or the
   * lookups fail.
   */
  public FamilyManagementDetial_ViewBinding(FamilyManagementDetial target) {
    this(target, target.getWindow().getDecorView());
  }

  public FamilyManagementDetial_ViewBinding(FamilyManagementDetial target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
    target.tvFmdName = Utils.findRequiredViewAsType(source, R.id.tv_fmd_name, "field 'tvFmdName'", TextView.class);
    target.llFmdName = Utils.findRequiredViewAsType(source, R.id.ll_fmd_name, "field 'llFmdName'", LinearLayout.class);
    target.tvFmdPlace = Utils.findRequiredViewAsType(source, R.id.tv_fmd_place, "field 'tvFmdPlace'", TextView.class);
    target.llFmdPlace = Utils.findRequiredViewAsType(source, R.id.ll_fmd_place, "field 'llFmdPlace'", LinearLayout.class);
    target.tvFmdDeviceNum = Utils.findRequiredViewAsType(source, R.id.tv_fmd_deviceNum, "field 'tvFmdDeviceNum'", TextView.class);
    target.llFmdDeviceNum = Utils.findRequiredViewAsType(source, R.id.ll_fmd_deviceNum, "field 'llFmdDeviceNum'", LinearLayout.class);
    target.llFmdMember = Utils.findRequiredViewAsType(source, R.id.ll_fmd_member, "field 'llFmdMember'", LinearLayout.class);
    target.llFmdArea = Utils.findRequiredViewAsType(source, R.id.ll_fmd_area, "field 'llFmdArea'", LinearLayout.class);
    target.rcFmdList = Utils.findRequiredViewAsType(source, R.id.rc_fmd_list, "field 'rcFmdList'", RecyclerView.class);
    target.tvFmdDele = Utils.findRequiredViewAsType(source, R.id.tv_fmd_dele, "field 'tvFmdDele'", TextView.class);
    target.tvFmdDetialPlace = Utils.findRequiredViewAsType(source, R.id.tv_fmd_detialPlace, "field 'tvFmdDetialPlace'", TextView.class);
    target.llFmdDetialPlace = Utils.findRequiredViewAsType(source, R.id.ll_fmd_detialPlace, "field 'llFmdDetialPlace'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FamilyManagementDetial target = this.target;
    // A second unbind call throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this binding no longer holds the activity, and
    // then each view field is nulled.
    this.target = null;

    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.titleStytleNormal = null;
    target.tvFmdName = null;
    target.llFmdName = null;
    target.tvFmdPlace = null;
    target.llFmdPlace = null;
    target.tvFmdDeviceNum = null;
    target.llFmdDeviceNum = null;
    target.llFmdMember = null;
    target.llFmdArea = null;
    target.rcFmdList = null;
    target.tvFmdDele = null;
    target.tvFmdDetialPlace = null;
    target.llFmdDetialPlace = null;
  }
}
