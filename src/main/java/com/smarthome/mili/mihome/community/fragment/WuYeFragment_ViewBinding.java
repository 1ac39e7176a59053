/*
 * Butterknife binder for WuYeFragment. The constructor fills nine view fields from the inflated
 * root by id and wires a debouncing click listener on the title text alone, which calls the
 * fragment's no-argument onViewClicked. The title view is also kept here, so unbind can detach its
 * listener after nulling the fragment's fields. Every lookup is required, so a layout missing any
 * of these ids makes the constructor throw.
 */
package com.smarthome.mili.mihome.community.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.view.pullextendview.ExtendListHeader;
import com.smarthome.mili.mihome.family.view.pullextendview.PullExtendLayoutForWebView;
import com.smarthome.mili.mihome.publics.view.MyWebView;

public class WuYeFragment_ViewBinding implements Unbinder {
  private WuYeFragment target;

  /**
   * Kept apart from the fragment field, because unbind nulls that field before it removes the
   * listener.
   */
  private View tvRoomRoomNameClickView;

  public WuYeFragment_ViewBinding(final WuYeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_room_roomName, "field 'tvRoomRoomName' and method 'onViewClicked'");
    target.tvRoomRoomName = Utils.castView(view, R.id.tv_room_roomName, "field 'tvRoomRoomName'", TextView.class);
    tvRoomRoomNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the fragment's handler takes no argument; only the
        // title can trigger it.
        target.onViewClicked();
      }
    });
    // The remaining views have no listeners, so each is looked up and cast in one
    // findRequiredViewAsType call.
    target.tvRoomEdit = Utils.findRequiredViewAsType(source, R.id.tv_room_edit, "field 'tvRoomEdit'", TextView.class);
    target.ivRoomNews = Utils.findRequiredViewAsType(source, R.id.iv_room_news, "field 'ivRoomNews'", ImageView.class);
    target.ivRoomNewsPoint = Utils.findRequiredViewAsType(source, R.id.iv_room_news_point, "field 'ivRoomNewsPoint'", ImageView.class);
    target.rlRoomNews = Utils.findRequiredViewAsType(source, R.id.rl_room_news, "field 'rlRoomNews'", RelativeLayout.class);
    target.ivRoomAdd = Utils.findRequiredViewAsType(source, R.id.iv_room_add, "field 'ivRoomAdd'", ImageView.class);
    target.extendHeader = Utils.findRequiredViewAsType(source, R.id.extend_header, "field 'extendHeader'", ExtendListHeader.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", PullExtendLayoutForWebView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", MyWebView.class);
  }

  @Override
  public void unbind() {
    WuYeFragment target = this.target;
    // A second unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoomRoomName = null;
    target.tvRoomEdit = null;
    target.ivRoomNews = null;
    target.ivRoomNewsPoint = null;
    target.rlRoomNews = null;
    target.ivRoomAdd = null;
    target.extendHeader = null;
    target.parent = null;
    target.webView = null;

    // Removing the listener ends the title view's link back to the fragment through the captured
    // target.
    tvRoomRoomNameClickView.setOnClickListener(null);
    tvRoomRoomNameClickView = null;
  }
}
