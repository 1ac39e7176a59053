/*
 * Binds TyAddGatewaySecondActivity's title, back icon, Wi-Fi image and hint text views from a root
 * view. Clicks on the back icon go to the no-argument onViewClicked, which opens the leave
 * confirmation. Only the back icon gets a listener, so it is the only view kept for unbind to
 * detach. unbind clears all six fields and throws if called twice.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyAddGatewaySecondActivity_ViewBinding implements Unbinder {
  private TyAddGatewaySecondActivity target;

  private View view7f0a0efe;

  /**
   * Uses the window decor view, so the content layout must already be in place; any missing
   * required id makes the constructor throw.
   */
  public TyAddGatewaySecondActivity_ViewBinding(TyAddGatewaySecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TyAddGatewaySecondActivity_ViewBinding(final TyAddGatewaySecondActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_backBack, "field 'titleBackBack' and method 'onViewClicked'");
    target.titleBackBack = Utils.castView(view, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    view7f0a0efe = view;
    // Debounced so that a quick double tap on the back icon opens the confirmation dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivAddGwSecondWifiBg = Utils.findRequiredViewAsType(source, R.id.iv_addGwSecond_wifiBg, "field 'ivAddGwSecondWifiBg'", ImageView.class);
    target.tvAddWaySecondConHint = Utils.findRequiredViewAsType(source, R.id.tv_addWaySecond_con_hint, "field 'tvAddWaySecondConHint'", TextView.class);
    target.tvAddWaySecondSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_addWaySecond_search_hint, "field 'tvAddWaySecondSearchHint'", TextView.class);
    target.tvAddGwThirdPointHint = Utils.findRequiredViewAsType(source, R.id.tv_addGwThird_pointHint, "field 'tvAddGwThirdPointHint'", TextView.class);
  }

  @Override
  public void unbind() {
    TyAddGatewaySecondActivity target = this.target;
    // target is nulled right after this check, which makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.ivAddGwSecondWifiBg = null;
    target.tvAddWaySecondConHint = null;
    target.tvAddWaySecondSearchHint = null;
    target.tvAddGwThirdPointHint = null;

    // Detaching the listener drops the listener's reference to the activity held through the back
    // icon.
    view7f0a0efe.setOnClickListener(null);
    view7f0a0efe = null;
  }
}
