/*
 * Connects AddInfraredControlActivity to its layout: it fills the title and grid fields and routes
 * taps on the back view to the activity's OnClick. unbind undoes each of these.
 */
package com.pritatec.smartapp.home.infrared.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.horcrux.svg.R;

public class AddInfraredControlActivity_ViewBinding implements Unbinder {
  private AddInfraredControlActivity target;

  private View view7f0a0737;

  /**
   * Looks views up in the activity window's decor view. The window must already hold the inflated
   * layout, so this runs after setContentView.
   */
  public AddInfraredControlActivity_ViewBinding(AddInfraredControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddInfraredControlActivity_ViewBinding(final AddInfraredControlActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mGvTypes = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.gv_types, "field 'mGvTypes'", GridView.class);
    // The back view is kept in a field only so unbind can detach its listener later. The
    // debouncing listener drops rapid repeat taps before they reach OnClick.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'OnClick'");
    view7f0a0737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddInfraredControlActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mGvTypes = null;

    view7f0a0737.setOnClickListener(null);
    view7f0a0737 = null;
  }
}
