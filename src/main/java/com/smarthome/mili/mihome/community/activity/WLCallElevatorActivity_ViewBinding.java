/*
 * Looks up WLCallElevatorActivity's views by id, stores them in its fields and routes clicks on
 * four of them to onViewClicked; unbind reverses this. The one-argument constructor searches from
 * the window's decor view, so the content layout must already be set when it runs. Each clickable
 * view is also kept in a private field here so that unbind can detach its listener later.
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

public class WLCallElevatorActivity_ViewBinding implements Unbinder {
  private WLCallElevatorActivity target;

  /**
   * Kept only so unbind can remove the listener; the same holds for the three fields below.
   */
  private View view7f0a0fe2;

  private View view7f0a0fe0;

  private View view7f0a0f04;

  private View view7f0a0fe1;

  public WLCallElevatorActivity_ViewBinding(WLCallElevatorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WLCallElevatorActivity_ViewBinding(final WLCallElevatorActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the quoted field when the id is
    // missing from the layout, so every bound id must exist in it.
    target.imgCallAnim = Utils.findRequiredViewAsType(source, R.id.img_call_anim, "field 'imgCallAnim'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_call_negative_first_floor, "field 'tvCallNegativeFirstFloor' and method 'onViewClicked'");
    target.tvCallNegativeFirstFloor = Utils.castView(view, R.id.tv_call_negative_first_floor, "field 'tvCallNegativeFirstFloor'", TextView.class);
    view7f0a0fe2 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one. Each listener
    // here forwards to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    view7f0a0fe0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleItiText = Utils.findRequiredViewAsType(source, R.id.title_iti_text, "field 'titleItiText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_iti_back_img, "field 'titleItiBackImg' and method 'onViewClicked'");
    target.titleItiBackImg = Utils.castView(view, R.id.title_iti_back_img, "field 'titleItiBackImg'", ImageView.class);
    view7f0a0f04 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleItiImg = Utils.findRequiredViewAsType(source, R.id.title_iti_img, "field 'titleItiImg'", ImageView.class);
    target.titleImgLayout = Utils.findRequiredViewAsType(source, R.id.title_img_layout, "field 'titleImgLayout'", RelativeLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    // This view has no field in the activity; only its click is routed.
    view = Utils.findRequiredView(source, R.id.tv_call_first_floor, "method 'onViewClicked'");
    view7f0a0fe1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WLCallElevatorActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCallAnim = null;
    target.tvHint = null;
    target.tvCallNegativeFirstFloor = null;
    target.tvCall = null;
    target.titleItiText = null;
    target.titleItiBackImg = null;
    target.titleItiImg = null;
    target.titleImgLayout = null;
    target.titleLayout = null;

    // Detaching the listeners means the views no longer reach the activity through the anonymous
    // listener objects.
    view7f0a0fe2.setOnClickListener(null);
    view7f0a0fe2 = null;
    view7f0a0fe0.setOnClickListener(null);
    view7f0a0fe0 = null;
    view7f0a0f04.setOnClickListener(null);
    view7f0a0f04 = null;
    view7f0a0fe1.setOnClickListener(null);
    view7f0a0fe1 = null;
  }
}
