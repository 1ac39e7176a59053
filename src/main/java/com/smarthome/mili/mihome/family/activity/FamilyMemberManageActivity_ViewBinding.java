/*
 * Looks up, by id, the five views FamilyMemberManageActivity declares with @BindView, assigns them
 * to its fields, and clears those fields again on unbind.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class FamilyMemberManageActivity_ViewBinding implements Unbinder {
  private FamilyMemberManageActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public FamilyMemberManageActivity_ViewBinding(FamilyMemberManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FamilyMemberManageActivity_ViewBinding(FamilyMemberManageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // the view has another type.
    target.elvFmmList = Utils.findRequiredViewAsType(source, R.id.elv_fmm_list, "field 'elvFmmList'", ExpandableListView.class);
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
    target.llNoDeviceView = Utils.findRequiredViewAsType(source, R.id.ll_noDevice_view, "field 'llNoDeviceView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FamilyMemberManageActivity target = this.target;
    // target is nulled below, so unbind works only once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvFmmList = null;
    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.titleStytleNormal = null;
    target.llNoDeviceView = null;
  }
}
