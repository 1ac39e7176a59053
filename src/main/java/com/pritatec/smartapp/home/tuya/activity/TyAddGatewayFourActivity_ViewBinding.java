/*
 * Connects TyAddGatewayFourActivity's annotated fields to views found under a root view, and
 * routes clicks on the back icon, the confirm button and the background layout to onViewClicked.
 * The constructor resolves each required view and fails with the quoted field description if one
 * is missing. It keeps the three clickable views so that unbind can detach their listeners. unbind
 * may run only once: it nulls the target's view fields and the listeners, and a second call
 * throws.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyAddGatewayFourActivity_ViewBinding implements Unbinder {
  private TyAddGatewayFourActivity target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View view7f0a0efe;

  private View view7f0a136a;

  private View view7f0a02da;

  public TyAddGatewayFourActivity_ViewBinding(TyAddGatewayFourActivity target) {
    // Binds against the activity's whole window decor view, so the content layout must already be
    // in place; a missing id makes the constructor throw.
    this(target, target.getWindow().getDecorView());
  }

  public TyAddGatewayFourActivity_ViewBinding(final TyAddGatewayFourActivity target, View source) {
    this.target = target;

    View view;
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_backBack, "field 'titleBackBack' and method 'onViewClicked'");
    target.titleBackBack = Utils.castView(view, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    view7f0a0efe = view;
    // DebouncingOnClickListener drops rapid repeat taps. Each view passes itself so that the
    // switch on its id in onViewClicked picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etModifyName = Utils.findRequiredViewAsType(source, R.id.et_modify_name, "field 'etModifyName'", EditText.class);
    view = Utils.findRequiredView(source, com.horcrux.svg.R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, com.horcrux.svg.R.id.tv_sure, "field 'tvSure'", TextView.class);
    view7f0a136a = view;
    // The confirm button shares onViewClicked with the other two views, so a double tap on it
    // cannot start two renames.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_main, "field 'constraintMain' and method 'onViewClicked'");
    target.constraintMain = Utils.castView(view, R.id.constraint_main, "field 'constraintMain'", ConstraintLayout.class);
    view7f0a02da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TyAddGatewayFourActivity target = this.target;
    // Clearing target right after this check makes a repeated unbind fail here, before it touches
    // views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.etModifyName = null;
    target.tvSure = null;
    target.constraintMain = null;

    view7f0a0efe.setOnClickListener(null);
    view7f0a0efe = null;
    view7f0a136a.setOnClickListener(null);
    view7f0a136a = null;
    view7f0a02da.setOnClickListener(null);
    view7f0a02da = null;
  }
}
