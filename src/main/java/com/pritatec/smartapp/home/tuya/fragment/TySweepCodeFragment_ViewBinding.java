/*
 * Binds TySweepCodeFragment's eight view fields by id and wires the back, photo and light views to
 * onViewClicked. All three share one debouncing listener type that passes the clicked view, so
 * onViewClicked switches on its id. It keeps those three views so unbind can detach their
 * listeners after nulling the fields, and a second unbind throws.
 */
package com.pritatec.smartapp.home.tuya.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

import me.devilsen.czxing.view.ScanView;

public class TySweepCodeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private TySweepCodeFragment target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View imageSweepBackView;

  private View imgSweepPhotoView;

  private View llLightView;

  @UiThread
  public TySweepCodeFragment_ViewBinding(final TySweepCodeFragment target, View source) {
    this.target = target;

    target.surfaceViewSweep = Utils.findRequiredViewAsType(source, R.id.surface_view_sweep, "field 'surfaceViewSweep'", ScanView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.image_sweep_back, "field 'imageSweepBack' and method 'onViewClicked'");
    target.imageSweepBack = Utils.castView(view, R.id.image_sweep_back, "field 'imageSweepBack'", ImageView.class);
    imageSweepBackView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before calling doClick,
    // which forwards the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sweep_photo, "field 'imgSweepPhoto' and method 'onViewClicked'");
    target.imgSweepPhoto = Utils.castView(view, R.id.img_sweep_photo, "field 'imgSweepPhoto'", ImageView.class);
    imgSweepPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLight = Utils.findRequiredViewAsType(source, R.id.tv_light, "field 'tvLight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_light, "field 'llLight' and method 'onViewClicked'");
    target.llLight = Utils.castView(view, R.id.ll_light, "field 'llLight'", LinearLayout.class);
    llLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSweepHint = Utils.findRequiredViewAsType(source, R.id.tv_sweep_hint, "field 'tvSweepHint'", TextView.class);
    target.FLMain = Utils.findRequiredViewAsType(source, com.horcrux.svg.R.id.fl_main, "field 'FLMain'", FrameLayout.class);
    target.RLTitle = Utils.findRequiredViewAsType(source, com.horcrux.svg.R.id.fl_title, "field 'RLTitle'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TySweepCodeFragment target = this.target;
    // A repeated unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceViewSweep = null;
    target.imageSweepBack = null;
    target.imgSweepPhoto = null;
    target.tvLight = null;
    target.llLight = null;
    target.tvSweepHint = null;
    target.FLMain = null;
    target.RLTitle = null;

    // Removing each listener breaks the link from the views back to the target held by the
    // anonymous listeners.
    imageSweepBackView.setOnClickListener(null);
    imageSweepBackView = null;
    imgSweepPhotoView.setOnClickListener(null);
    imgSweepPhotoView = null;
    llLightView.setOnClickListener(null);
    llLightView = null;
  }
}
