/*
 * Copies each view of a FamilyAreaMondify screen into the matching field on that object by looking
 * it up by id under a root view, and sets those fields back to null on unbind. The one-argument
 * constructor uses the window's decor view as the root. A binding can be unbound only once,
 * because unbind clears the stored target and throws if it is already null.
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

/**
 * @描述: @FamilyAreaMondify的绑定类
 */
public class FamilyAreaMondify_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private FamilyAreaMondify target;

  public FamilyAreaMondify_ViewBinding(FamilyAreaMondify target) {
    // Uses the decor view as the lookup root, so the content layout must already be set when this
    // runs or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public FamilyAreaMondify_ViewBinding(FamilyAreaMondify target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and of this class under source; the quoted field
    // name is only used in the failure message.
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
    target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'tvAreaName'", TextView.class);
    target.llAreaName = Utils.findRequiredViewAsType(source, R.id.ll_area_name, "field 'llAreaName'", LinearLayout.class);
    target.llAreaInfo = Utils.findRequiredViewAsType(source, R.id.ll_area_info, "field 'llAreaInfo'", LinearLayout.class);
    target.ivAreaIcon = Utils.findRequiredViewAsType(source, R.id.iv_area_icon, "field 'ivAreaIcon'", ImageView.class);
    target.llAreaIcon = Utils.findRequiredViewAsType(source, R.id.ll_area_icon, "field 'llAreaIcon'", LinearLayout.class);
    target.tvAreaNum = Utils.findRequiredViewAsType(source, R.id.tv_area_num, "field 'tvAreaNum'", TextView.class);
    target.rvAreaList = Utils.findRequiredViewAsType(source, R.id.rv_area_list, "field 'rvAreaList'", RecyclerView.class);
    target.tvAreaSure = Utils.findRequiredViewAsType(source, R.id.tv_area_sure, "field 'tvAreaSure'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared first while the views are still nulled
    // through the local.
    FamilyAreaMondify target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view reference lets the views be released even if the FamilyAreaMondify
    // object is still held.
    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.titleStytleNormal = null;
    target.tvAreaName = null;
    target.llAreaName = null;
    target.llAreaInfo = null;
    target.ivAreaIcon = null;
    target.llAreaIcon = null;
    target.tvAreaNum = null;
    target.rvAreaList = null;
    target.tvAreaSure = null;
  }
}
