/*
 * Wires the views of a VideoCallContextActivity layout into the activity's fields and sends clicks
 * on seven of them to the activity's single onViewClicked handler. The constructor looks up each
 * view under a given root and stores it in the target's field. For clickable views it also keeps
 * the view in a private field, so unbind can later detach that view's listener. unbind runs after
 * the constructor and at most once: it clears every target field, then removes and forgets each
 * stored listener view.
 */
package com.smarthome.mili.mihome.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.view.ViewPageAndVideoView;
import com.smarthome.mili.mihome.family.view.MyLinearLayout;

public class VideoCallContextActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; the null value is also the sign that unbinding has
   * already happened.
   */
  private VideoCallContextActivity target;

  /**
   * Each View field below keeps one clickable view found in the constructor, so unbind can clear
   * its listener; views bound only as fields get no such entry.
   */
  private View view2131364003;

  private View view2131365666;

  private View view2131362631;

  private View view2131365664;

  private View view2131364002;

  private View view2131363204;

  private View view2131363205;

  /**
   * Binds against the activity's window decor view, so the activity's content must already be set,
   * or the required lookups below throw.
   */
  public VideoCallContextActivity_ViewBinding(VideoCallContextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; target is final so the anonymous listeners can call
   * back into it.
   */
  public VideoCallContextActivity_ViewBinding(final VideoCallContextActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is missing
    // under source, so a layout without lr_open_lock fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.lr_open_lock, "field 'mlOpenLock' and method 'onViewClicked'");
    // castView checks that the found view is a MyLinearLayout and throws with the field
    // description if it is not.
    target.mlOpenLock = Utils.castView(view, R.id.lr_open_lock, "field 'mlOpenLock'", MyLinearLayout.class);
    view2131364003 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been dispatched,
    // then passes the view to doClick. Every listener here forwards to the same onViewClicked,
    // which must tell the views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ml_snap, "field 'mlSnap' and method 'onViewClicked'");
    target.mlSnap = Utils.castView(view, R.id.ml_snap, "field 'mlSnap'", MyLinearLayout.class);
    view2131365666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ml_call, "field 'mlCall' and method 'onViewClicked'");
    target.mlCall = Utils.castView(view, R.id.ml_call, "field 'mlCall'", MyLinearLayout.class);
    view2131362631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only as fields, like this one, get no listener and no stored view field;
    // findRequiredViewAsType does the lookup and the type check in one step.
    target.tvMonitoring = Utils.findRequiredViewAsType(source, R.id.tv_monitoring, "field 'tvMonitoring'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ml_monitoring, "field 'mlMonitoring' and method 'onViewClicked'");
    target.mlMonitoring = Utils.castView(view, R.id.ml_monitoring, "field 'mlMonitoring'", MyLinearLayout.class);
    view2131365664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ml_hands_free, "field 'mlHandsFree' and method 'onViewClicked'");
    target.mlHandsFree = Utils.castView(view, R.id.ml_hands_free, "field 'mlHandsFree'", MyLinearLayout.class);
    view2131364002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHandsFree = Utils.findRequiredViewAsType(source, R.id.tv_hands_free, "field 'tvHandsFree'", TextView.class);
    // The bound view must be a ViewPageAndVideoView, or the binding throws before any later field
    // is set.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", ViewPageAndVideoView.class);
    target.titleItiText = Utils.findRequiredViewAsType(source, R.id.title_iti_text, "field 'titleItiText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_iti_back_img, "field 'titleItiBackImg' and method 'onViewClicked'");
    target.titleItiBackImg = Utils.castView(view, R.id.title_iti_back_img, "field 'titleItiBackImg'", ImageView.class);
    view2131363204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_iti_img, "field 'titleItiImg' and method 'onViewClicked'");
    target.titleItiImg = Utils.castView(view, R.id.title_iti_img, "field 'titleItiImg'", ImageView.class);
    view2131363205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound only as fields; none of them gets a click listener.
    target.titleImgLayout = Utils.findRequiredViewAsType(source, R.id.title_img_layout, "field 'titleImgLayout'", RelativeLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.butlayout = Utils.findRequiredViewAsType(source, R.id.butlayout, "field 'butlayout'", LinearLayout.class);
    target.tvOpenLock = Utils.findRequiredViewAsType(source, R.id.tv_open_lock, "field 'tvOpenLock'", TextView.class);
    target.tvSnap = Utils.findRequiredViewAsType(source, R.id.tv_snap, "field 'tvSnap'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so this.target can be cleared first, while the activity's
    // fields are still reachable through the local.
    VideoCallContextActivity target = this.target;
    // A second call to unbind throws here instead of failing on the already nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so the view tree is no
    // longer held through them.
    target.mlOpenLock = null;
    target.mlSnap = null;
    target.mlCall = null;
    target.tvMonitoring = null;
    target.mlMonitoring = null;
    target.mlHandsFree = null;
    target.tvHandsFree = null;
    target.videoView = null;
    target.titleItiText = null;
    target.titleItiBackImg = null;
    target.titleItiImg = null;
    target.titleImgLayout = null;
    target.titleLayout = null;
    target.butlayout = null;
    target.tvOpenLock = null;
    target.tvSnap = null;
    target.tvCall = null;

    // Each stored view has its listener removed before the reference is dropped; otherwise the
    // view would keep the listener, and through it the activity.
    view2131364003.setOnClickListener(null);
    view2131364003 = null;
    view2131365666.setOnClickListener(null);
    view2131365666 = null;
    view2131362631.setOnClickListener(null);
    view2131362631 = null;
    view2131365664.setOnClickListener(null);
    view2131365664 = null;
    view2131364002.setOnClickListener(null);
    view2131364002 = null;
    view2131363204.setOnClickListener(null);
    view2131363204 = null;
    view2131363205.setOnClickListener(null);
    view2131363205 = null;
  }
}
