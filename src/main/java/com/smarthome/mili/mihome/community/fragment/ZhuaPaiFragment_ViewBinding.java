/*
 * Looks up the fragment's list and refresh-layout views by id in the given root view and assigns
 * them to its bound fields. unbind clears those fields and nulls the target first, so a second
 * unbind throws IllegalStateException.
 */
package com.smarthome.mili.mihome.community.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smarthome.mili.mihome.R;

public class ZhuaPaiFragment_ViewBinding implements Unbinder {
  private ZhuaPaiFragment target;

  public ZhuaPaiFragment_ViewBinding(ZhuaPaiFragment target, View source) {
    this.target = target;

    target.msgList = Utils.findRequiredViewAsType(source, R.id.msg_list, "field 'msgList'", ListView.class);
    target.listRefresh = Utils.findRequiredViewAsType(source, R.id.list_refresh, "field 'listRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZhuaPaiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgList = null;
    target.listRefresh = null;
  }
}
