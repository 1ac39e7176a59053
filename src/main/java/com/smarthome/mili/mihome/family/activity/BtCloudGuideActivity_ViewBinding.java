/*
 * Looks up the views of a guide screen, stores them in fields of BtCloudGuideActivity, and sends
 * clicks on three of them to the activity's onViewClicked. The constructor searches every id under
 * one root view and keeps the three clickable views in its own fields. unbind later nulls the
 * activity's fields and removes those listeners. unbind must follow construction and may run only
 * once.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.view.MyViewPage;

public class BtCloudGuideActivity_ViewBinding implements Unbinder {
  private BtCloudGuideActivity target;

  /**
   * Kept only so unbind can remove the listener; the same view also sits in target.beginSetting,
   * which unbind nulls separately.
   */
  private View beginSettingClickView;

  private View downClickView;

  private View titleItiBackImgClickView;

  public BtCloudGuideActivity_ViewBinding(BtCloudGuideActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // in place, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public BtCloudGuideActivity_ViewBinding(final BtCloudGuideActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyViewPage.class);
    View view;
    // findRequiredView throws when the id is not under source, and the description string appears
    // only in that error; castView then checks that the view really is a TextView.
    view = Utils.findRequiredView(source, R.id.begin_setting, "field 'beginSetting' and method 'onViewClicked'");
    target.beginSetting = Utils.castView(view, R.id.begin_setting, "field 'beginSetting'", TextView.class);
    beginSettingClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once; all three listeners call the same method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down, "field 'down' and method 'onViewClicked'");
    target.down = Utils.castView(view, R.id.down, "field 'down'", TextView.class);
    downClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in one step by
    // findRequiredViewAsType.
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.dotLayout = Utils.findRequiredViewAsType(source, R.id.dotLayout, "field 'dotLayout'", LinearLayout.class);
    target.titleItiText = Utils.findRequiredViewAsType(source, R.id.title_iti_text, "field 'titleItiText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_iti_back_img, "field 'titleItiBackImg' and method 'onViewClicked'");
    target.titleItiBackImg = Utils.castView(view, R.id.title_iti_back_img, "field 'titleItiBackImg'", ImageView.class);
    titleItiBackImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleItiImg = Utils.findRequiredViewAsType(source, R.id.title_iti_img, "field 'titleItiImg'", ImageView.class);
    target.titleImgLayout = Utils.findRequiredViewAsType(source, R.id.title_img_layout, "field 'titleImgLayout'", RelativeLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BtCloudGuideActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails loudly here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.beginSetting = null;
    target.down = null;
    target.llLayout = null;
    target.dotLayout = null;
    target.titleItiText = null;
    target.titleItiBackImg = null;
    target.titleItiImg = null;
    target.titleImgLayout = null;
    target.titleLayout = null;

    // Listeners are removed because the anonymous listeners capture target; clearing them lets the
    // views stop referring to the activity.
    beginSettingClickView.setOnClickListener(null);
    beginSettingClickView = null;
    downClickView.setOnClickListener(null);
    downClickView = null;
    titleItiBackImgClickView.setOnClickListener(null);
    titleItiBackImgClickView = null;
  }
}
