/*
 * Butter Knife binder for TyMultiDeviceSelectSecondActivity. The constructor finds each bound id
 * under a root view and stores the cast view in the activity's matching field, and unbind() drops
 * those references again.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyMultiDeviceSelectSecondActivity_ViewBinding implements Unbinder {
  private TyMultiDeviceSelectSecondActivity target;

  public TyMultiDeviceSelectSecondActivity_ViewBinding(TyMultiDeviceSelectSecondActivity target) {
    // With no explicit root, the window's decor view is searched, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TyMultiDeviceSelectSecondActivity_ViewBinding(TyMultiDeviceSelectSecondActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class. The quoted
    // field name goes into that error.
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.recyDp = Utils.findRequiredViewAsType(source, R.id.recy_dp, "field 'recyDp'", RecyclerView.class);
    target.recyMultiGroup = Utils.findRequiredViewAsType(source, R.id.recy_multi_group, "field 'recyMultiGroup'", RecyclerView.class);
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.tvMultiGroup = Utils.findRequiredViewAsType(source, R.id.tv_multi_group, "field 'tvMultiGroup'", TextView.class);
  }

  @Override
  public void unbind() {
    TyMultiDeviceSelectSecondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() call fail at the check above.
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.recyDp = null;
    target.recyMultiGroup = null;
    target.tvKey = null;
    target.tvMultiGroup = null;
  }
}
