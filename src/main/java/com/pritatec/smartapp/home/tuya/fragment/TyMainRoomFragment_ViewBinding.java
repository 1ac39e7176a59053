/*
 * Binds eleven views of TyMainRoomFragment's layout to its fields by resource id: the room name
 * text, the add and speak icons, the pull-to-extend header and layout, the scene label and list,
 * the pager indicator and device pager, the app bar and a debug text. The constructor resolves all
 * of them in one pass, and unbind sets the same fields back to null so the fragment no longer
 * holds the views.
 */
package com.pritatec.smartapp.home.tuya.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.elnoria.dynamicpagerindicatorlibrary.DynamicPagerIndicator;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.view.pullextendview.ExtendListHeader;
import com.smarthome.mili.mihome.family.view.pullextendview.PullExtendLayoutForRecyclerView2;

public class TyMainRoomFragment_ViewBinding implements Unbinder {
    private TyMainRoomFragment target;

    /**
     * findRequiredViewAsType fails when an id is missing from the layout or its view has a
     * different type, so the inflated layout must contain every one of these ids with a matching
     * view type.
     */
    public TyMainRoomFragment_ViewBinding(TyMainRoomFragment target, View source) {
        this.target = target;

        target.tvHomeRoomName = Utils.findRequiredViewAsType(source, R.id.tv_home_roomName, "field 'tvHomeRoomName'", TextView.class);
        target.ivHomeAdd = Utils.findRequiredViewAsType(source, R.id.iv_home_add, "field 'ivHomeAdd'", ImageView.class);
        target.myHomeElh = Utils.findRequiredViewAsType(source, R.id.my_home_elh, "field 'myHomeElh'", ExtendListHeader.class);
        target.myHomePel = Utils.findRequiredViewAsType(source, R.id.my_home_pel, "field 'myHomePel'", PullExtendLayoutForRecyclerView2.class);
        target.tvHomeScene = Utils.findRequiredViewAsType(source, R.id.tv_home_scene, "field 'tvHomeScene'", TextView.class);
        target.recyHomeScene = Utils.findRequiredViewAsType(source, R.id.recy_home_scene, "field 'recyHomeScene'", RecyclerView.class);
        target.ivSpeak = Utils.findRequiredViewAsType(source, R.id.iv_speak, "field 'ivSpeak'", ImageView.class);
        target.dynamic = Utils.findRequiredViewAsType(source, R.id.dynamic_pager_indicator1, "field 'dynamic'", DynamicPagerIndicator.class);
        target.viewpagerDevice = Utils.findRequiredViewAsType(source, R.id.viewpager_device, "field 'viewpagerDevice'", ViewPager.class);
        target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbarLayout, "field 'appbarLayout'", AppBarLayout.class);
        target.tvDebug = Utils.findRequiredViewAsType(source, R.id.tv_debug, "field 'tvDebug'", TextView.class);
    }

    @Override
    public void unbind() {
        TyMainRoomFragment target = this.target;
        // A second unbind throws, because target is set to null before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHomeRoomName = null;
        target.ivHomeAdd = null;
        target.myHomeElh = null;
        target.myHomePel = null;
        target.tvHomeScene = null;
        target.recyHomeScene = null;
        target.ivSpeak = null;
        target.dynamic = null;
        target.viewpagerDevice = null;
        target.appbarLayout = null;
        target.tvDebug = null;
    }
}
