/*
 * Copies the views of MainAutomation's layout into its @BindView fields, then clears them again.
 * The constructor looks up each id under source with ButterKnife's Utils.findRequiredViewAsType.
 * That call fails with an exception naming the field if a view is missing or of the wrong type, so
 * the layout must hold all nine ids. unbind nulls the same fields and drops its target.
 */
package com.smarthome.mili.mihome.family.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.view.DelListView;

public class MainAutomation_ViewBinding implements Unbinder {
  /**
   * Held only from construction until unbind, which sets it to null before clearing the fields.
   */
  private MainAutomation target;

  public MainAutomation_ViewBinding(MainAutomation target, View source) {
    this.target = target;

    target.srlAutoRefresh = Utils.findRequiredViewAsType(source, R.id.srl_auto_refresh, "field 'srlAutoRefresh'", SmartRefreshLayout.class);
    target.dlv_autolist = Utils.findRequiredViewAsType(source, R.id.dlv_autolist, "field 'dlv_autolist'", DelListView.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_auto_add, "field 'iv_add'", ImageView.class);
    target.tvAutoTitle = Utils.findRequiredViewAsType(source, R.id.tv_auto_title, "field 'tvAutoTitle'", TextView.class);
    target.ivNoDeviceImg = Utils.findRequiredViewAsType(source, R.id.iv_noDevice_img, "field 'ivNoDeviceImg'", ImageView.class);
    target.tvNoDeviceHint = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint, "field 'tvNoDeviceHint'", TextView.class);
    target.tvNoDeviceHint2 = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint2, "field 'tvNoDeviceHint2'", TextView.class);
    target.tvAutoHint = Utils.findRequiredViewAsType(source, R.id.tv_auto_hint, "field 'tvAutoHint'", TextView.class);
    target.llNoDeviceView = Utils.findRequiredViewAsType(source, R.id.ll_noDevice_view, "field 'llNoDeviceView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainAutomation target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlAutoRefresh = null;
    target.dlv_autolist = null;
    target.iv_add = null;
    target.tvAutoTitle = null;
    target.ivNoDeviceImg = null;
    target.tvNoDeviceHint = null;
    target.tvNoDeviceHint2 = null;
    target.tvAutoHint = null;
    target.llNoDeviceView = null;
  }
}
