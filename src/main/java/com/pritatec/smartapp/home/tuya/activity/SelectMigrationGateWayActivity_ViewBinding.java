/*
 * Finds the title text, right-hand title button, back image and gateway list of
 * SelectMigrationGateWayActivity and assigns them to its fields. Each lookup throws an exception
 * naming the field if the view is missing or has the wrong class. The one-argument constructor
 * searches the window's decor view. unbind nulls the fields and throws if it is called twice.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class SelectMigrationGateWayActivity_ViewBinding implements Unbinder {
  private SelectMigrationGateWayActivity target;

  public SelectMigrationGateWayActivity_ViewBinding(SelectMigrationGateWayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectMigrationGateWayActivity_ViewBinding(SelectMigrationGateWayActivity target,
      View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleBackImg = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    target.rvGateway = Utils.findRequiredViewAsType(source, R.id.rv_gateway, "field 'rvGateway'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectMigrationGateWayActivity target = this.target;
    // target is cleared first, so any later unbind fails at once instead of touching a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.titleRight = null;
    target.titleBackImg = null;
    target.rvGateway = null;
  }
}
