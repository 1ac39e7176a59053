/*
 * A binder that resolves the family-management screen's views into its activity's fields: the
 * title bar, the home-list RecyclerView, the empty-state panel and the create button. Construction
 * binds them all at once; unbind sets them to null and may run only once.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyFamilyManagementActivity_ViewBinding implements Unbinder {
  private TyFamilyManagementActivity target;

  /**
   * Searches the window's decor view, so the title and content layouts must already be inflated.
   */
  public TyFamilyManagementActivity_ViewBinding(TyFamilyManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is required: a missing view or a view of the wrong type throws here, and the message
   * names the field.
   */
  public TyFamilyManagementActivity_ViewBinding(TyFamilyManagementActivity target, View source) {
    this.target = target;

    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.recyFamilyMangent = Utils.findRequiredViewAsType(source, R.id.recy_family_mangent, "field 'recyFamilyMangent'", RecyclerView.class);
    target.ivNoDeviceImg = Utils.findRequiredViewAsType(source, R.id.iv_noDevice_img, "field 'ivNoDeviceImg'", ImageView.class);
    target.tvNoDeviceHint = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint, "field 'tvNoDeviceHint'", TextView.class);
    target.tvNoDeviceHint2 = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint2, "field 'tvNoDeviceHint2'", TextView.class);
    target.llNoDeviceView = Utils.findRequiredViewAsType(source, R.id.ll_noDevice_view, "field 'llNoDeviceView'", LinearLayout.class);
    target.tvFamilyMangentCreate = Utils.findRequiredViewAsType(source, R.id.tv_family_mangent_create, "field 'tvFamilyMangentCreate'", TextView.class);
  }

  @Override
  public void unbind() {
    TyFamilyManagementActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.recyFamilyMangent = null;
    target.ivNoDeviceImg = null;
    target.tvNoDeviceHint = null;
    target.tvNoDeviceHint2 = null;
    target.llNoDeviceView = null;
    target.tvFamilyMangentCreate = null;
  }
}
