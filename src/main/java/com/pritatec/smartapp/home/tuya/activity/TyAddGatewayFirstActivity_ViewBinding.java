/*
 * Binds the seven views of TyAddGatewayFirstActivity into its fields and sends clicks on the back
 * image and the next button to its onViewClicked, which tells them apart by view id. The
 * one-argument constructor searches the window's decor view. A missing view or one of the wrong
 * class throws an exception naming the field. unbind nulls the fields, detaches both click
 * listeners and throws if it is called twice.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyAddGatewayFirstActivity_ViewBinding implements Unbinder {
  private TyAddGatewayFirstActivity target;

  /**
   * Kept so unbind can remove the click listener set here; the matching field on the activity is
   * nulled separately.
   */
  private View titleBackBackView;

  private View tvAddGwNextView;

  public TyAddGatewayFirstActivity_ViewBinding(TyAddGatewayFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TyAddGatewayFirstActivity_ViewBinding(final TyAddGatewayFirstActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_backBack, "field 'titleBackBack' and method 'onViewClicked'");
    // The view is looked up once and then cast, so one lookup serves both the field and the click
    // listener.
    target.titleBackBack = Utils.castView(view, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    titleBackBackView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivAddGwType = Utils.findRequiredViewAsType(source, R.id.iv_addGw_type, "field 'ivAddGwType'", TextView.class);
    target.tvAddDeviceHowSet = Utils.findRequiredViewAsType(source, R.id.tv_addDevice_howSet, "field 'tvAddDeviceHowSet'", TextView.class);
    target.tvAddDeviceHint = Utils.findRequiredViewAsType(source, R.id.tv_addDevice_hint, "field 'tvAddDeviceHint'", TextView.class);
    target.ivAddGwImgbg = Utils.findRequiredViewAsType(source, R.id.iv_addGw_Imgbg, "field 'ivAddGwImgbg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_addGw_next, "field 'tvAddGwNext' and method 'onViewClicked'");
    target.tvAddGwNext = Utils.castView(view, R.id.tv_addGw_next, "field 'tvAddGwNext'", TextView.class);
    tvAddGwNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TyAddGatewayFirstActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.ivAddGwType = null;
    target.tvAddDeviceHowSet = null;
    target.tvAddDeviceHint = null;
    target.ivAddGwImgbg = null;
    target.tvAddGwNext = null;

    // Detaching the listeners drops the activity reference that each anonymous listener holds.
    titleBackBackView.setOnClickListener(null);
    titleBackBackView = null;
    tvAddGwNextView.setOnClickListener(null);
    tvAddGwNextView = null;
  }
}
