/*
 * Binds EzvizScanResultActivity's mTvTip and mTvConnectNet fields. It also sends clicks on the
 * connect view and the back view to the activity's OnClick through debouncing listeners. unbind
 * clears those fields and listeners and may run only once.
 */
package com.pritatec.smartapp.home.ezviz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.horcrux.svg.R;

public class EzvizScanResultActivity_ViewBinding implements Unbinder {
  private EzvizScanResultActivity target;

  private View view2131365913;

  private View view2131363639;

  public EzvizScanResultActivity_ViewBinding(EzvizScanResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EzvizScanResultActivity_ViewBinding(final EzvizScanResultActivity target, View source) {
    this.target = target;

    View view;
    // R here is com.horcrux.svg.R, so tv_tip and iv_left are taken from that class, while
    // tv_connect_net is named explicitly from com.smarthome.mili.mihome.R.
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    // This view is both the mTvConnectNet field and a click source, so it is found once and then
    // cast, with both uses named in the failure message.
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.tv_connect_net, "field 'mTvConnectNet' and method 'OnClick'");
    target.mTvConnectNet = Utils.castView(view, com.smarthome.mili.mihome.R.id.tv_connect_net, "field 'mTvConnectNet'", TextView.class);
    view2131365913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'OnClick'");
    view2131363639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EzvizScanResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTip = null;
    target.mTvConnectNet = null;

    view2131365913.setOnClickListener(null);
    view2131365913 = null;
    view2131363639.setOnClickListener(null);
    view2131363639 = null;
  }
}
