/*
 * Wires a TySceneListActivity to its nine views and later undoes that, as a ButterKnife Unbinder.
 * The constructor fills the activity's @BindView fields from a source view by resource id.
 * unbind() drops the activity reference and nulls each field, and throws if the binding was
 * already cleared, so each binding is released exactly once.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smarthome.mili.mihome.R;

public class TySceneListActivity_ViewBinding implements Unbinder {
  private TySceneListActivity target;

  @UiThread
  public TySceneListActivity_ViewBinding(TySceneListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TySceneListActivity_ViewBinding(TySceneListActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws at bind time with the field name in the
    // message. The ids and classes here must therefore match the views in the layout the activity
    // sets.
    target.recyScene = Utils.findRequiredViewAsType(source, R.id.recy_scene, "field 'recyScene'", RecyclerView.class);
    target.ivNoDeviceImg = Utils.findRequiredViewAsType(source, R.id.iv_noDevice_img, "field 'ivNoDeviceImg'", ImageView.class);
    target.tvNoDeviceHint = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint, "field 'tvNoDeviceHint'", TextView.class);
    target.tvNoDeviceHint2 = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint2, "field 'tvNoDeviceHint2'", TextView.class);
    target.llNoDeviceView = Utils.findRequiredViewAsType(source, R.id.ll_noDevice_view, "field 'llNoDeviceView'", LinearLayout.class);
    target.tySceneRefresh = Utils.findRequiredViewAsType(source, R.id.ty_scene_refresh, "field 'tySceneRefresh'", SmartRefreshLayout.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.tvSceneTitle = Utils.findRequiredViewAsType(source, R.id.tv_scene_title, "field 'tvSceneTitle'", TextView.class);
    target.imgAddScene = Utils.findRequiredViewAsType(source, R.id.img_add_scene, "field 'imgAddScene'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TySceneListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means any later unbind() sees null and throws instead of clearing the
    // fields twice.
    this.target = null;

    target.recyScene = null;
    target.ivNoDeviceImg = null;
    target.tvNoDeviceHint = null;
    target.tvNoDeviceHint2 = null;
    target.llNoDeviceView = null;
    target.tySceneRefresh = null;
    target.titleBackBack = null;
    target.tvSceneTitle = null;
    target.imgAddScene = null;
  }
}
