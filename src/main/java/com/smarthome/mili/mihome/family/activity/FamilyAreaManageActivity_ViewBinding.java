/*
 * Binds the views of a FamilyAreaManageActivity to its fields and clears them again. The
 * one-argument constructor searches the activity window's decor view. The two-argument constructor
 * looks up each view by id inside the given source view and casts it to its declared type. unbind
 * nulls every field the constructor set, and it can succeed only once because it drops its target
 * reference first.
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

public class FamilyAreaManageActivity_ViewBinding implements Unbinder {
  private FamilyAreaManageActivity target;

  /**
   * Passing the decor view lets any view in the activity's window be found, so the activity's
   * content must already be set when this runs.
   */
  public FamilyAreaManageActivity_ViewBinding(FamilyAreaManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FamilyAreaManageActivity_ViewBinding(FamilyAreaManageActivity target, View source) {
    this.target = target;

    // Every lookup is required: findRequiredViewAsType throws if the id is missing under source or
    // the view has another class, and the quoted text names the field in that error.
    target.rvFamList = Utils.findRequiredViewAsType(source, R.id.rv_fam_list, "field 'rvFamList'", RecyclerView.class);
    target.tvFamAdd = Utils.findRequiredViewAsType(source, R.id.tv_fam_add, "field 'tvFamAdd'", TextView.class);
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
    target.ivNoDeviceImg = Utils.findRequiredViewAsType(source, R.id.iv_noDevice_img, "field 'ivNoDeviceImg'", ImageView.class);
    target.tvNoDeviceHint = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint, "field 'tvNoDeviceHint'", TextView.class);
    target.tvNoDeviceHint2 = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint2, "field 'tvNoDeviceHint2'", TextView.class);
    target.llNoDeviceView = Utils.findRequiredViewAsType(source, R.id.ll_noDevice_view, "field 'llNoDeviceView'", LinearLayout.class);
    target.tvFamHintMyRoom = Utils.findRequiredViewAsType(source, R.id.tv_fam_hintMyRoom, "field 'tvFamHintMyRoom'", TextView.class);
  }

  @Override
  public void unbind() {
    FamilyAreaManageActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so after this the binding no longer holds the
    // activity.
    this.target = null;

    target.rvFamList = null;
    target.tvFamAdd = null;
    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.titleStytleNormal = null;
    target.ivNoDeviceImg = null;
    target.tvNoDeviceHint = null;
    target.tvNoDeviceHint2 = null;
    target.llNoDeviceView = null;
    target.tvFamHintMyRoom = null;
  }
}
