/*
 * Copies the views of a FamilyManagementActivity into its fields by looking each one up by id
 * under a root view, and sets those fields back to null on unbind. The one-argument constructor
 * takes the activity's decor view as the root, so the content layout must be set before binding.
 * unbind clears the stored target and throws on a second call, so each binding can be unbound
 * once.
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
 * @描述: @FamilyManagementActivity的绑定类
 */
public class FamilyManagementActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private FamilyManagementActivity target;

  public FamilyManagementActivity_ViewBinding(FamilyManagementActivity target) {
    // The decor view covers both the title bar and the content layout, so lookups can reach
    // title_normalHint as well as the list views.
    this(target, target.getWindow().getDecorView());
  }

  public FamilyManagementActivity_ViewBinding(FamilyManagementActivity target, View source) {
    this.target = target;

    // Every id here is required: a view that is missing, or is not of the given class, stops the
    // binding with an error naming the quoted field.
    target.rvFamilyMangentList = Utils.findRequiredViewAsType(source, R.id.rv_family_mangent_list, "field 'rvFamilyMangentList'", RecyclerView.class);
    target.tvFamilyMangentCreate = Utils.findRequiredViewAsType(source, R.id.tv_family_mangent_create, "field 'tvFamilyMangentCreate'", TextView.class);
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
    target.ivNoDeviceImg = Utils.findRequiredViewAsType(source, R.id.iv_noDevice_img, "field 'ivNoDeviceImg'", ImageView.class);
    target.tvNoDeviceHint = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint, "field 'tvNoDeviceHint'", TextView.class);
    target.llNoDeviceView = Utils.findRequiredViewAsType(source, R.id.ll_noDevice_view, "field 'llNoDeviceView'", LinearLayout.class);
    target.tvNoDeviceHint2 = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint2, "field 'tvNoDeviceHint2'", TextView.class);
    target.tvFamilyMangentHint = Utils.findRequiredViewAsType(source, R.id.tv_family_mangent_hint, "field 'tvFamilyMangentHint'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the views below can still
    // be nulled through it.
    FamilyManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that runs after unbind must not
    // touch them.
    target.rvFamilyMangentList = null;
    target.tvFamilyMangentCreate = null;
    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.titleStytleNormal = null;
    target.ivNoDeviceImg = null;
    target.tvNoDeviceHint = null;
    target.llNoDeviceView = null;
    target.tvNoDeviceHint2 = null;
    target.tvFamilyMangentHint = null;
  }
}
