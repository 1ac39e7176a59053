/*
 * Looks up the camera screen's views inside a given root view, stores them in CameraActivity's
 * fields, and sends clicks on five views (flash, take, close, back and img_fanzhuang) to the
 * activity's single onViewClicked method through debouncing listeners. The one-argument
 * constructor uses the activity window's decor view as that root. Each clickable view is also kept
 * in a private field so that unbind can later remove its listener. unbind clears the activity's
 * fields and those listeners, and may run only once.
 */
package com.smarthome.mili.mihome.community.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.view.AutoFitTextureView;
import com.smarthome.mili.mihome.publics.view.VerticleTextView;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  /**
   * Kept only so that unbind can remove the listener set on the flash view; the other four view
   * fields play the same role for take, close, back and img_fanzhuang.
   */
  private View view2131364176;

  private View view2131363050;

  private View view2131361976;

  private View view2131361977;

  private View view2131363207;

  public CameraActivity_ViewBinding(CameraActivity target) {
    // Searching from the decor view means each id may be anywhere in the window. A required id
    // that is missing makes the lookup throw, using the quoted description in its message.
    this(target, target.getWindow().getDecorView());
  }

  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    target.cropView = Utils.findRequiredViewAsType(source, R.id.camera_crop, "field 'cropView'", ImageView.class);
    target.containerView = Utils.findRequiredViewAsType(source, R.id.camera_crop_container, "field 'containerView'", LinearLayout.class);
    target.viewButt = Utils.findRequiredView(source, R.id.view_butt, "field 'viewButt'");
    target.flBottom = Utils.findRequiredViewAsType(source, R.id.camera_bottom_frame, "field 'flBottom'", FrameLayout.class);
    // The flash view is both a field and a click target. It is looked up once as a plain View and
    // then cast to TextView for the field, while the uncast reference carries the listener.
    view = Utils.findRequiredView(source, R.id.camera_flash, "field 'flashImageView' and method 'onViewClicked'");
    target.flashImageView = Utils.castView(view, R.id.camera_flash, "field 'flashImageView'", TextView.class);
    view2131364176 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextureView = Utils.findRequiredViewAsType(source, R.id.texture_view, "field 'mTextureView'", AutoFitTextureView.class);
    target.tvVerticle = Utils.findRequiredViewAsType(source, R.id.tv_verticle, "field 'tvVerticle'", VerticleTextView.class);
    // The take, close, back and img_fanzhuang views have no fields. They are looked up only to
    // attach the shared handler, so onViewClicked must tell them apart by the id of the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.camera_take, "method 'onViewClicked'");
    view2131363050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_close, "method 'onViewClicked'");
    view2131361976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131361977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fanzhuang, "method 'onViewClicked'");
    view2131363207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraActivity target = this.target;
    // target is set to null on the first call, so a second unbind fails here instead of clearing
    // everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding views of a layout that is being
    // torn down.
    target.cropView = null;
    target.containerView = null;
    target.viewButt = null;
    target.flBottom = null;
    target.flashImageView = null;
    target.mTextureView = null;
    target.tvVerticle = null;

    // Each listener is removed before its reference is dropped, because every anonymous listener
    // captured target and would otherwise keep the activity reachable from the view.
    view2131364176.setOnClickListener(null);
    view2131364176 = null;
    view2131363050.setOnClickListener(null);
    view2131363050 = null;
    view2131361976.setOnClickListener(null);
    view2131361976 = null;
    view2131361977.setOnClickListener(null);
    view2131361977 = null;
    view2131363207.setOnClickListener(null);
    view2131363207 = null;
  }
}
