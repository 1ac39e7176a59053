/*
 * ButterKnife binder for the check screen's two title views. They are looked up from the decor
 * view when the binder is constructed and nulled again in unbind.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class MigrationGateWayCheckSnActivity_ViewBinding implements Unbinder {
  private MigrationGateWayCheckSnActivity target;

  public MigrationGateWayCheckSnActivity_ViewBinding(MigrationGateWayCheckSnActivity target) {
    // Binds against the window's decor view, so the title and content layouts must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MigrationGateWayCheckSnActivity_ViewBinding(MigrationGateWayCheckSnActivity target,
      View source) {
    this.target = target;

    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    MigrationGateWayCheckSnActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNormalHint = null;
    target.titleBackBack = null;
  }
}
