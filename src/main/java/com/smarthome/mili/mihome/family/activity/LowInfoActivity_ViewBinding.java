/*
 * Connects the legal-info screen's five clickable views to its handler methods. The constructor
 * looks up each view by id under a root view, stores it, and sets a debouncing click listener that
 * forwards to the matching handler. unbind later clears those listeners and references, and works
 * only once.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class LowInfoActivity_ViewBinding implements Unbinder {
  private LowInfoActivity target;

  private View ivBack;

  private View flUseAgreement;

  private View flPrivacyPolicy;

  private View tvRevokeAuth;

  private View flCancelAccount;

  public LowInfoActivity_ViewBinding(LowInfoActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LowInfoActivity_ViewBinding(final LowInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent; the quoted text names the handler in that
    // failure message.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    ivBack = view;
    // The binding library's debouncing listener drops a click arriving in the same short window as
    // a previous one, so rapid taps call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_use_agreement, "method 'onUseAgreementClick'");
    flUseAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseAgreementClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_privacy_policy, "method 'onPrivacyPolicyClick'");
    flPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPolicyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_revoke_auth, "method 'onRevokeAuthClick'");
    tvRevokeAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRevokeAuthClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_cancel_account, "method 'onCancelAccountClick'");
    flCancelAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelAccountClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed so the views no longer hold the forwarding objects, which reference
    // the activity.
    ivBack.setOnClickListener(null);
    ivBack = null;
    flUseAgreement.setOnClickListener(null);
    flUseAgreement = null;
    flPrivacyPolicy.setOnClickListener(null);
    flPrivacyPolicy = null;
    tvRevokeAuth.setOnClickListener(null);
    tvRevokeAuth = null;
    flCancelAccount.setOnClickListener(null);
    flCancelAccount = null;
  }
}
