/*
 * Assigns the device-list screen's seven views into its fields by id under a root view, and nulls
 * them on unbind. No click listeners are set here; the back icon's listener is attached by the
 * activity itself in initOnClick.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class MineMyEndDevice_ViewBinding implements Unbinder {
  private MineMyEndDevice target;

  public MineMyEndDevice_ViewBinding(MineMyEndDevice target) {
    // The decor view is the search root, so the content layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  public MineMyEndDevice_ViewBinding(MineMyEndDevice target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given class.
    target.ivMyDeviceBacks = Utils.findRequiredViewAsType(source, R.id.iv_my_device_backs, "field 'ivMyDeviceBacks'", ImageView.class);
    target.tvMyDeviceTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_device_title, "field 'tvMyDeviceTitle'", TextView.class);
    target.ivNoDeviceImg = Utils.findRequiredViewAsType(source, R.id.iv_noDevice_img, "field 'ivNoDeviceImg'", ImageView.class);
    target.tvNoDeviceHint = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint, "field 'tvNoDeviceHint'", TextView.class);
    target.tvNoDeviceHint2 = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint2, "field 'tvNoDeviceHint2'", TextView.class);
    target.llNoDeviceView = Utils.findRequiredViewAsType(source, R.id.ll_noDevice_view, "field 'llNoDeviceView'", LinearLayout.class);
    target.rvMineMyDevicr = Utils.findRequiredViewAsType(source, R.id.rv_mine_myDevicr, "field 'rvMineMyDevicr'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineMyEndDevice target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyDeviceBacks = null;
    target.tvMyDeviceTitle = null;
    target.ivNoDeviceImg = null;
    target.tvNoDeviceHint = null;
    target.tvNoDeviceHint2 = null;
    target.llNoDeviceView = null;
    target.rvMineMyDevicr = null;
  }
}
