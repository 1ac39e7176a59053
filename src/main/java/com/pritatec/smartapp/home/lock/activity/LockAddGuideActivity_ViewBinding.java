/*
 * Looks up the title text, the back image and the next button of LockAddGuideActivity by id and
 * writes them into its fields; unbind nulls them and releases the target. The one-argument
 * constructor searches from the decor view, so the layout must already be loaded.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class LockAddGuideActivity_ViewBinding implements Unbinder {
  private LockAddGuideActivity target;

  public LockAddGuideActivity_ViewBinding(LockAddGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LockAddGuideActivity_ViewBinding(LockAddGuideActivity target, View source) {
    this.target = target;

    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.tvAddFplNext = Utils.findRequiredViewAsType(source, R.id.tv_addFpl_next, "field 'tvAddFplNext'", TextView.class);
  }

  @Override
  public void unbind() {
    LockAddGuideActivity target = this.target;
    // Because target is nulled on the first unbind, a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.tvAddFplNext = null;
  }
}
