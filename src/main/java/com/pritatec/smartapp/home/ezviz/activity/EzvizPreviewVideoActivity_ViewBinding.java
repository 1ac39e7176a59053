/*
 * Connects EzvizPreviewVideoActivity to its layout. Four display views (the preview SurfaceView,
 * the player progress bar, the record TextView and the loading LinearLayout) are assigned straight
 * into the activity's fields. Five clickable views (back, screenshot, video, collect and
 * whole-video) all forward clicks to the single OnClick method, which must tell them apart by view
 * id. Each clickable view is held in its own field only so unbind can remove its listener, and
 * construction followed by one unbind call is the whole lifecycle.
 */
package com.pritatec.smartapp.home.ezviz.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class EzvizPreviewVideoActivity_ViewBinding implements Unbinder {
  private EzvizPreviewVideoActivity target;

  private View view2131363639;

  private View view2131364522;

  private View view2131364583;

  private View view2131364485;

  private View view2131367272;

  public EzvizPreviewVideoActivity_ViewBinding(EzvizPreviewVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EzvizPreviewVideoActivity_ViewBinding(final EzvizPreviewVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field if the id is absent or the view
    // has another class, so a layout change surfaces at bind time rather than as a later null
    // field.
    target.mSvPreView = Utils.findRequiredViewAsType(source, R.id.sv_preview, "field 'mSvPreView'", SurfaceView.class);
    target.mPbPlayerProgress = Utils.findRequiredViewAsType(source, R.id.pb_player_progress, "field 'mPbPlayerProgress'", ProgressBar.class);
    target.mTvPreviewRecord = Utils.findRequiredViewAsType(source, R.id.tv_preview_record, "field 'mTvPreviewRecord'", TextView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.horcrux.svg.R.id.iv_left, "method 'OnClick'");
    view2131363639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_print_screen, "method 'OnClick'");
    view2131364522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "method 'OnClick'");
    view2131364583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "method 'OnClick'");
    view2131364485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_whole_video, "method 'OnClick'");
    view2131367272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EzvizPreviewVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a failure later in this method still leaves the
    // binder marked as unbound, and a repeat call throws.
    this.target = null;

    target.mSvPreView = null;
    target.mPbPlayerProgress = null;
    target.mTvPreviewRecord = null;
    target.llLoading = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the
    // views no longer reach it through their click handlers.
    view2131363639.setOnClickListener(null);
    view2131363639 = null;
    view2131364522.setOnClickListener(null);
    view2131364522 = null;
    view2131364583.setOnClickListener(null);
    view2131364583 = null;
    view2131364485.setOnClickListener(null);
    view2131364485 = null;
    view2131367272.setOnClickListener(null);
    view2131367272 = null;
  }
}
