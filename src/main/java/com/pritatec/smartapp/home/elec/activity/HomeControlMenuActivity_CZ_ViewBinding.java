/*
 * Binds each annotated view field of HomeControlMenuActivity_CZ to the view with the same resource
 * id, and clears those fields again in unbind. The constructor takes its root either from the
 * given view or from the activity's window decor view, and it must run before any code reads the
 * fields.
 */
package com.pritatec.smartapp.home.elec.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class HomeControlMenuActivity_CZ_ViewBinding implements Unbinder {
  private HomeControlMenuActivity_CZ target;

  /**
   * Uses the whole window as the search root, so every bound id must exist somewhere in the
   * activity's current layout.
   */
  public HomeControlMenuActivity_CZ_ViewBinding(HomeControlMenuActivity_CZ target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the id under source and casts it to the given class. ButterKnife throws if a
   * required view is missing, and the quoted field name appears in that error.
   */
  public HomeControlMenuActivity_CZ_ViewBinding(HomeControlMenuActivity_CZ target, View source) {
    this.target = target;

    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
    target.tvControlMenuRenameCz = Utils.findRequiredViewAsType(source, R.id.tv_control_menu_rename_cz, "field 'tvControlMenuRenameCz'", TextView.class);
    target.llControlMenuRenameCz = Utils.findRequiredViewAsType(source, R.id.ll_control_menu_rename_cz, "field 'llControlMenuRenameCz'", LinearLayout.class);
    target.tvControlMenuPlaceCz = Utils.findRequiredViewAsType(source, R.id.tv_control_menu_place_cz, "field 'tvControlMenuPlaceCz'", TextView.class);
    target.llControlMenuPlaceCz = Utils.findRequiredViewAsType(source, R.id.ll_control_menu_place_cz, "field 'llControlMenuPlaceCz'", LinearLayout.class);
    target.ivControlMenuComDevCz = Utils.findRequiredViewAsType(source, R.id.iv_control_menu_comDev_cz, "field 'ivControlMenuComDevCz'", ImageView.class);
    target.llControlMenuComDevCz = Utils.findRequiredViewAsType(source, R.id.ll_control_menu_comDev_cz, "field 'llControlMenuComDevCz'", LinearLayout.class);
    // This hint is bound as a LinearLayout, matching the declared field type, even though its id
    // and name suggest text.
    target.tvControlMenuComDevCzHint = Utils.findRequiredViewAsType(source, R.id.tv_control_menu_comDev_cz_hint, "field 'tvControlMenuComDevCzHint'", LinearLayout.class);
    target.ivControlMenuModeleCz = Utils.findRequiredViewAsType(source, R.id.iv_control_menu_modele_cz, "field 'ivControlMenuModeleCz'", ImageView.class);
    target.llControlMenuModeleCz = Utils.findRequiredViewAsType(source, R.id.ll_control_menu_modele_cz, "field 'llControlMenuModeleCz'", LinearLayout.class);
    target.tvControlMenuHightHintCz = Utils.findRequiredViewAsType(source, R.id.tv_control_menu_hight_hintCz, "field 'tvControlMenuHightHintCz'", TextView.class);
    target.llControlMenuSystemCz = Utils.findRequiredViewAsType(source, R.id.ll_control_menu_system_cz, "field 'llControlMenuSystemCz'", LinearLayout.class);
    target.tvControlMenuSysHintCz = Utils.findRequiredViewAsType(source, R.id.tv_control_menu_sys_hintCz, "field 'tvControlMenuSysHintCz'", TextView.class);
    target.tvControlMenuRemoveCz = Utils.findRequiredViewAsType(source, R.id.tv_control_menu_remove_cz, "field 'tvControlMenuRemoveCz'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeControlMenuActivity_CZ target = this.target;
    // A second call to unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding on to its views after unbinding; any
    // later use of these fields will fail with a null reference.
    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.titleStytleNormal = null;
    target.tvControlMenuRenameCz = null;
    target.llControlMenuRenameCz = null;
    target.tvControlMenuPlaceCz = null;
    target.llControlMenuPlaceCz = null;
    target.ivControlMenuComDevCz = null;
    target.llControlMenuComDevCz = null;
    target.tvControlMenuComDevCzHint = null;
    target.ivControlMenuModeleCz = null;
    target.llControlMenuModeleCz = null;
    target.tvControlMenuHightHintCz = null;
    target.llControlMenuSystemCz = null;
    target.tvControlMenuSysHintCz = null;
    target.tvControlMenuRemoveCz = null;
  }
}
