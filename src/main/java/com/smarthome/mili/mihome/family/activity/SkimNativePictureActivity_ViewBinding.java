/*
 * Finds the view pager and title text view in a SkimNativePictureActivity's layout and assigns
 * them to its fields, failing at once if either id is missing; unbind clears them, and calling it
 * a second time throws.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class SkimNativePictureActivity_ViewBinding implements Unbinder {
  private SkimNativePictureActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public SkimNativePictureActivity_ViewBinding(SkimNativePictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SkimNativePictureActivity_ViewBinding(SkimNativePictureActivity target, View source) {
    this.target = target;

    target.mVpData = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'mVpData'", ViewPager.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SkimNativePictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpData = null;
    target.mTvTitle = null;
  }
}
