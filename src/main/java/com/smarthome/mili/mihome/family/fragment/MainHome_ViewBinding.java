/*
 * Fills nineteen view fields of MainHome from its layout and nulls them again on unbind. The
 * constructor looks up each id under source through ButterKnife's Utils.findRequiredViewAsType,
 * which casts to the class given. It fails with an exception naming the field when a view is
 * absent or of another type, so the layout must contain every id used here. unbind clears the
 * target reference first, then each field, so views are no longer reachable through MainHome after
 * it runs.
 */
package com.smarthome.mili.mihome.family.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.view.pullextendview.ExtendListHeader;
import com.smarthome.mili.mihome.family.view.pullextendview.PullExtendLayoutForRecyclerView;

public class MainHome_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are written; it is null once unbind has run.
   */
  private MainHome target;

  public MainHome_ViewBinding(MainHome target, View source) {
    this.target = target;

    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_roomName, "field 'tvRoomName'", TextView.class);
    // Looked up as a TextView even though the field name starts with iv, so the field must be
    // declared as TextView or a supertype.
    target.ivRoomEdit = Utils.findRequiredViewAsType(source, R.id.tv_room_edit, "field 'ivRoomEdit'", TextView.class);
    target.ivRoomAdd = Utils.findRequiredViewAsType(source, R.id.iv_room_add, "field 'ivRoomAdd'", ImageView.class);
    target.llHomeBg = Utils.findRequiredViewAsType(source, R.id.ll_home_bg, "field 'llHomeBg'", LinearLayout.class);
    target.rvRoomMyScene = Utils.findRequiredViewAsType(source, R.id.rv_room_myScene, "field 'rvRoomMyScene'", RecyclerView.class);
    target.tvRoomMyScene = Utils.findRequiredViewAsType(source, R.id.tv_room_myScene, "field 'tvRoomMyScene'", TextView.class);
    target.rvRoomMyDevice = Utils.findRequiredViewAsType(source, R.id.rv_room_myDevice, "field 'rvRoomMyDevice'", RecyclerView.class);
    target.mRvHomeWebCamera = Utils.findRequiredViewAsType(source, R.id.rv_home_web_camera, "field 'mRvHomeWebCamera'", RecyclerView.class);
    target.mTvWebCamera = Utils.findRequiredViewAsType(source, R.id.tv_web_camera, "field 'mTvWebCamera'", TextView.class);
    // extendHeader and parent are the app's own pull-extend views, bound the same way as the
    // platform widgets.
    target.extendHeader = Utils.findRequiredViewAsType(source, R.id.extend_header, "field 'extendHeader'", ExtendListHeader.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", PullExtendLayoutForRecyclerView.class);
    // Bound as a LinearLayout, not an ImageView, despite its name; the same holds for
    // rvRoomMySceneAdd, which is an ImageView, and rvHomeSceneScro, which is a
    // HorizontalScrollView.
    target.ivRoomNoDeviceAdd = Utils.findRequiredViewAsType(source, R.id.iv_room_no_device_add, "field 'ivRoomNoDeviceAdd'", LinearLayout.class);
    target.llHaveDataView = Utils.findRequiredViewAsType(source, R.id.ll_have_data_view, "field 'llHaveDataView'", LinearLayout.class);
    target.rvRoomMySceneAdd = Utils.findRequiredViewAsType(source, R.id.rv_room_mySceneAdd, "field 'rvRoomMySceneAdd'", ImageView.class);
    target.rvHomeSceneScro = Utils.findRequiredViewAsType(source, R.id.rv_home_sceneScro, "field 'rvHomeSceneScro'", HorizontalScrollView.class);
    target.ivRoomNews = Utils.findRequiredViewAsType(source, R.id.iv_room_news, "field 'ivRoomNews'", ImageView.class);
    target.ivRoomNewsPoint = Utils.findRequiredViewAsType(source, R.id.iv_room_news_point, "field 'ivRoomNewsPoint'", ImageView.class);
    target.rlRoomNews = Utils.findRequiredViewAsType(source, R.id.rl_room_news, "field 'rlRoomNews'", RelativeLayout.class);
    // The last required id; adding a field to MainHome means adding its lookup here and its
    // clearing in unbind.
    target.rvCommList = Utils.findRequiredViewAsType(source, R.id.rv_comm_list, "field 'rvCommList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainHome target = this.target;
    // Calling unbind twice throws here, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even a failure below leaves this binding
    // unusable rather than half-bound.
    this.target = null;

    target.tvRoomName = null;
    target.ivRoomEdit = null;
    target.ivRoomAdd = null;
    target.llHomeBg = null;
    target.rvRoomMyScene = null;
    target.tvRoomMyScene = null;
    target.rvRoomMyDevice = null;
    target.mRvHomeWebCamera = null;
    target.mTvWebCamera = null;
    target.extendHeader = null;
    target.parent = null;
    target.ivRoomNoDeviceAdd = null;
    target.llHaveDataView = null;
    target.rvRoomMySceneAdd = null;
    target.rvHomeSceneScro = null;
    target.ivRoomNews = null;
    target.ivRoomNewsPoint = null;
    target.rlRoomNews = null;
    target.rvCommList = null;
  }
}
