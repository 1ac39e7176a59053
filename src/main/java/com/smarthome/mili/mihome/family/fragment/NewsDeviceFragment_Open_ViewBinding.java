/*
 * Connects NewsDeviceFragment_Open's six view fields to the views of a layout with the matching
 * ids, and later disconnects them. The constructor fills the fields once, and unbind clears them,
 * after which this binding cannot be used again.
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

public class NewsDeviceFragment_Open_ViewBinding implements Unbinder {
  private NewsDeviceFragment_Open target;

  /**
   * Looks up each view by id in source and checks its type; Butter Knife's findRequiredViewAsType
   * throws if a view is missing, naming the field in its message.
   */
  public NewsDeviceFragment_Open_ViewBinding(NewsDeviceFragment_Open target, View source) {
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
    NewsDeviceFragment_Open target = this.target;
    // A second unbind throws, because target is cleared on the first call.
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
