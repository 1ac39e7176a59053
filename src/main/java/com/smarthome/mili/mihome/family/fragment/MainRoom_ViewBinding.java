/*
 * Binds twenty-seven MainRoom view fields to their ids inside the given root view, and sets all of
 * them back to null on unbind. Each field is assigned directly on the target, so the fields must
 * be reachable from this package. Every lookup is required, so the layout MainRoom inflates has to
 * contain each id with a view of the listed class or one derived from it.
 */
package com.smarthome.mili.mihome.family.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.view.SlidingMenu;
import com.smarthome.mili.mihome.family.view.pullextendview.ExtendListHeader;
import com.smarthome.mili.mihome.family.view.pullextendview.PullExtendLayoutForRecyclerView;

public class MainRoom_ViewBinding implements Unbinder {
  /**
   * Holds the target until unbind; null afterwards marks the bindings as cleared.
   */
  private MainRoom target;

  public MainRoom_ViewBinding(MainRoom target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when an id is missing or the view fails the class check;
    // the quoted field name appears in that error.
    target.tvHomeRoomName = Utils.findRequiredViewAsType(source, R.id.tv_home_roomName, "field 'tvHomeRoomName'", TextView.class);
    target.ivHomeAdd = Utils.findRequiredViewAsType(source, R.id.iv_home_add, "field 'ivHomeAdd'", ImageView.class);
    target.tvHomeClose = Utils.findRequiredViewAsType(source, R.id.tv_home_close, "field 'tvHomeClose'", TextView.class);
    target.lvHomeListAreaType = Utils.findRequiredViewAsType(source, R.id.lv_home_list_areaType, "field 'lvHomeListAreaType'", ListView.class);
    target.lvHomeListDeviceType = Utils.findRequiredViewAsType(source, R.id.lv_home_list_deviceType, "field 'lvHomeListDeviceType'", ListView.class);
    // tvHomeEditeMenu is bound to tv_home_edite, a different id from tv_home_edit, which fills
    // tvHomeEdit below.
    target.tvHomeEditeMenu = Utils.findRequiredViewAsType(source, R.id.tv_home_edite, "field 'tvHomeEditeMenu'", TextView.class);
    target.llHomeMenuLeft = Utils.findRequiredViewAsType(source, R.id.ll_home_menuLeft, "field 'llHomeMenuLeft'", LinearLayout.class);
    // myHomeElh, myHomePel and myvHomeSm are checked against the app's own view classes, so the
    // layout must use those classes at these ids.
    target.myHomeElh = Utils.findRequiredViewAsType(source, R.id.my_home_elh, "field 'myHomeElh'", ExtendListHeader.class);
    target.svRoomRight = Utils.findRequiredViewAsType(source, R.id.sv_room_right, "field 'svRoomRight'", ScrollView.class);
    // ivHomeOpen is bound and cast as a TextView, so code that uses it must treat it as a
    // TextView.
    target.ivHomeOpen = Utils.findRequiredViewAsType(source, R.id.iv_home_open, "field 'ivHomeOpen'", TextView.class);
    target.tvHomeScene = Utils.findRequiredViewAsType(source, R.id.tv_home_scene, "field 'tvHomeScene'", TextView.class);
    target.tvHomeEdit = Utils.findRequiredViewAsType(source, R.id.tv_home_edit, "field 'tvHomeEdit'", TextView.class);
    target.rvHomeScene = Utils.findRequiredViewAsType(source, R.id.rv_home_scene, "field 'rvHomeScene'", RecyclerView.class);
    target.tvHomeMyDevice = Utils.findRequiredViewAsType(source, R.id.tv_home_myDevice, "field 'tvHomeMyDevice'", TextView.class);
    target.rvHomeMyDevice = Utils.findRequiredViewAsType(source, R.id.rv_home_myDevice, "field 'rvHomeMyDevice'", RecyclerView.class);
    target.mRvRoomWebCamera = Utils.findRequiredViewAsType(source, R.id.rv_room_web_camera, "field 'mRvRoomWebCamera'", RecyclerView.class);
    target.myHomePel = Utils.findRequiredViewAsType(source, R.id.my_home_pel, "field 'myHomePel'", PullExtendLayoutForRecyclerView.class);
    target.myvHomeSm = Utils.findRequiredViewAsType(source, R.id.myv_home_sm, "field 'myvHomeSm'", SlidingMenu.class);
    target.llMainHomeBg = Utils.findRequiredViewAsType(source, R.id.ll_main_home_bg, "field 'llMainHomeBg'", LinearLayout.class);
    target.tvHomeAreaType = Utils.findRequiredViewAsType(source, R.id.tv_home_areaType, "field 'tvHomeAreaType'", TextView.class);
    target.tvHomeDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_home_deviceType, "field 'tvHomeDeviceType'", TextView.class);
    target.ivHomeNews = Utils.findRequiredViewAsType(source, R.id.iv_home_news, "field 'ivHomeNews'", ImageView.class);
    target.ivHomeNewsPoint = Utils.findRequiredViewAsType(source, R.id.iv_home_news_point, "field 'ivHomeNewsPoint'", ImageView.class);
    target.flHomeNews = Utils.findRequiredViewAsType(source, R.id.fl_home_news, "field 'flHomeNews'", FrameLayout.class);
    target.llHomeRight = Utils.findRequiredViewAsType(source, R.id.ll_home_right, "field 'llHomeRight'", LinearLayout.class);
    // Bound with findRequiredView and no class, so the field receives whatever View sits at
    // vi_home_areaType; only its presence is checked.
    target.viHomeAreaType = Utils.findRequiredView(source, R.id.vi_home_areaType, "field 'viHomeAreaType'");
    target.mTvWebCamera = Utils.findRequiredViewAsType(source, R.id.tv_web_camera, "field 'mTvWebCamera'", TextView.class);
  }

  @Override
  public void unbind() {
    MainRoom target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so MainRoom holds no view references
    // after unbind.
    target.tvHomeRoomName = null;
    target.ivHomeAdd = null;
    target.tvHomeClose = null;
    target.lvHomeListAreaType = null;
    target.lvHomeListDeviceType = null;
    target.tvHomeEditeMenu = null;
    target.llHomeMenuLeft = null;
    target.myHomeElh = null;
    target.svRoomRight = null;
    target.ivHomeOpen = null;
    target.tvHomeScene = null;
    target.tvHomeEdit = null;
    target.rvHomeScene = null;
    target.tvHomeMyDevice = null;
    target.rvHomeMyDevice = null;
    target.mRvRoomWebCamera = null;
    target.myHomePel = null;
    target.myvHomeSm = null;
    target.llMainHomeBg = null;
    target.tvHomeAreaType = null;
    target.tvHomeDeviceType = null;
    target.ivHomeNews = null;
    target.ivHomeNewsPoint = null;
    target.flHomeNews = null;
    target.llHomeRight = null;
    target.viHomeAreaType = null;
    target.mTvWebCamera = null;
  }
}
