/*
 * Butterknife binder for TongXingFragment. The constructor looks up each required view in the
 * given root by id and casts it into the matching fragment field. For seven of these views it also
 * installs a debouncing click listener that passes the clicked view to the fragment's
 * onViewClicked(View). Those seven views are kept in private fields, so unbind can remove their
 * listeners after nulling the fragment's fields. Every lookup is required, so the constructor
 * throws if any id is missing.
 */
package com.smarthome.mili.mihome.community.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.view.pullextendview.ExtendListHeader;
import com.smarthome.mili.mihome.family.view.pullextendview.PullExtendLayoutForRecyclerView;

public class TongXingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private TongXingFragment target;

  /**
   * This and the other ClickView fields hold the same views as the fragment fields but stay with
   * the binder, so unbind can still reach them after the fragment's references are nulled.
   */
  private View tvRoomRoomNameClickView;

  private View tvRoomEditClickView;

  private View ivRoomNewsClickView;

  private View ivRoomNewsPointClickView;

  private View ivRoomAddClickView;

  private View extendHeaderClickView;

  private View parentClickView;

  /**
   * target is final so the anonymous listeners can capture it; they keep pointing at this fragment
   * until unbind detaches them.
   */
  public TongXingFragment_ViewBinding(final TongXingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView yields both the raw View for the listener and the
    // typed field; the message names the field and method in the error raised when the id is
    // absent or the type does not match.
    view = Utils.findRequiredView(source, R.id.tv_room_roomName, "field 'tvRoomRoomName' and method 'onViewClicked'");
    target.tvRoomRoomName = Utils.castView(view, R.id.tv_room_roomName, "field 'tvRoomRoomName'", TextView.class);
    tvRoomRoomNameClickView = view;
    // The debouncing listener ignores further clicks in quick succession, so a rapid double tap
    // gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method, so the fragment must tell the sources apart
        // from the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_room_edit, "field 'tvRoomEdit' and method 'onViewClicked'");
    target.tvRoomEdit = Utils.castView(view, R.id.tv_room_edit, "field 'tvRoomEdit'", TextView.class);
    tvRoomEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_room_news, "field 'ivRoomNews' and method 'onViewClicked'");
    target.ivRoomNews = Utils.castView(view, R.id.iv_room_news, "field 'ivRoomNews'", ImageView.class);
    ivRoomNewsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_room_news_point, "field 'ivRoomNewsPoint' and method 'onViewClicked'");
    target.ivRoomNewsPoint = Utils.castView(view, R.id.iv_room_news_point, "field 'ivRoomNewsPoint'", ImageView.class);
    ivRoomNewsPointClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlRoomNews has no click handler, so it is bound by type alone and no copy is kept for
    // unbind.
    target.rlRoomNews = Utils.findRequiredViewAsType(source, R.id.rl_room_news, "field 'rlRoomNews'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_room_add, "field 'ivRoomAdd' and method 'onViewClicked'");
    target.ivRoomAdd = Utils.castView(view, R.id.iv_room_add, "field 'ivRoomAdd'", ImageView.class);
    ivRoomAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.extend_header, "field 'extendHeader' and method 'onViewClicked'");
    target.extendHeader = Utils.castView(view, R.id.extend_header, "field 'extendHeader'", ExtendListHeader.class);
    extendHeaderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two lists and the IPC title are plain fields without listeners.
    target.recyTongxingHomeList = Utils.findRequiredViewAsType(source, R.id.recy_tongxing_home_list, "field 'recyTongxingHomeList'", RecyclerView.class);
    target.mRvTongXingIpcDevList = Utils.findRequiredViewAsType(source, R.id.rv_tongxing_ipc_dev_list, "field 'mRvTongXingIpcDevList'", RecyclerView.class);
    target.tvIpcTitle = Utils.findRequiredViewAsType(source, R.id.tv_ipc_title, "field 'tvIpcTitle'", TextView.class);
    // The root pull layout is clickable as well, and its clicks reach the same onViewClicked as
    // the header and the icons.
    view = Utils.findRequiredView(source, R.id.parent, "field 'parent' and method 'onViewClicked'");
    target.parent = Utils.castView(view, R.id.parent, "field 'parent'", PullExtendLayoutForRecyclerView.class);
    parentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TongXingFragment target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the views, so the fragment no longer
    // holds the view hierarchy after unbind.
    target.tvRoomRoomName = null;
    target.tvRoomEdit = null;
    target.ivRoomNews = null;
    target.ivRoomNewsPoint = null;
    target.rlRoomNews = null;
    target.ivRoomAdd = null;
    target.extendHeader = null;
    target.recyTongxingHomeList = null;
    target.mRvTongXingIpcDevList = null;
    target.tvIpcTitle = null;
    target.parent = null;

    // Listeners are removed through the binder's own copies, since the fragment fields are already
    // null; this breaks each view's link back to the fragment.
    tvRoomRoomNameClickView.setOnClickListener(null);
    tvRoomRoomNameClickView = null;
    tvRoomEditClickView.setOnClickListener(null);
    tvRoomEditClickView = null;
    ivRoomNewsClickView.setOnClickListener(null);
    ivRoomNewsClickView = null;
    ivRoomNewsPointClickView.setOnClickListener(null);
    ivRoomNewsPointClickView = null;
    ivRoomAddClickView.setOnClickListener(null);
    ivRoomAddClickView = null;
    extendHeaderClickView.setOnClickListener(null);
    extendHeaderClickView = null;
    parentClickView.setOnClickListener(null);
    parentClickView = null;
  }
}
