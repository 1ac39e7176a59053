/*
 * Fills NewsDeviceFragment's six view fields with the views that carry the matching ids in the
 * given layout, and clears them again on unbind. The constructor must run before the fragment uses
 * any of these fields, and unbind may run only once.
 */
package com.smarthome.mili.mihome.family.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smarthome.mili.mihome.R;

public class NewsDeviceFragment_ViewBinding implements Unbinder {
  private NewsDeviceFragment target;

  /**
   * Each lookup checks that the view exists and has the stated type; Butter Knife throws on a
   * missing view, naming the field it was meant for.
   */
  public NewsDeviceFragment_ViewBinding(NewsDeviceFragment target, View source) {
    this.target = target;

    target.ivNoDeviceImg = Utils.findRequiredViewAsType(source, R.id.iv_noDevice_img, "field 'ivNoDeviceImg'", ImageView.class);
    target.tvNoDeviceHint = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint, "field 'tvNoDeviceHint'", TextView.class);
    target.tvNoDeviceHint2 = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint2, "field 'tvNoDeviceHint2'", TextView.class);
    target.llNoDeviceView = Utils.findRequiredViewAsType(source, R.id.ll_noDevice_view, "field 'llNoDeviceView'", LinearLayout.class);
    target.elvNewDeviceList = Utils.findRequiredViewAsType(source, R.id.elv_new_device_list, "field 'elvNewDeviceList'", ExpandableListView.class);
    target.srlNewsDeviceRefresh = Utils.findRequiredViewAsType(source, R.id.srl_news_device_refreshs, "field 'srlNewsDeviceRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsDeviceFragment target = this.target;
    // Clearing target on the first unbind makes any later call fail here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNoDeviceImg = null;
    target.tvNoDeviceHint = null;
    target.tvNoDeviceHint2 = null;
    target.llNoDeviceView = null;
    target.elvNewDeviceList = null;
    target.srlNewsDeviceRefresh = null;
  }
}
