/*
 * Binds the multi-control screen's title text, back icon, gallery pager, main container and lower
 * device pager to the activity's fields. It looks each one up by id in a source view. Each lookup
 * is required and typed, so a missing id or a view of the wrong class makes the constructor throw.
 * unbind nulls the fields again and may be called only once.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritatec.smartapp.home.tuya.view.GalleryViewPager;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.view.MyViewPage;

public class TyMultiControlActivity_ViewBinding implements Unbinder {
  private TyMultiControlActivity target;

  @UiThread
  public TyMultiControlActivity_ViewBinding(TyMultiControlActivity target) {
    // The decor view is the lookup root, so the activity's content layout must be inflated before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TyMultiControlActivity_ViewBinding(TyMultiControlActivity target, View source) {
    this.target = target;

    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    // GalleryViewPager and MyViewPage are the project's own pager classes; the layout must declare
    // those exact types for the casts to succeed.
    target.galleryViewPager = Utils.findRequiredViewAsType(source, R.id.galleryViewPager, "field 'galleryViewPager'", GalleryViewPager.class);
    target.consMain = Utils.findRequiredViewAsType(source, R.id.cons_main, "field 'consMain'", ConstraintLayout.class);
    target.deviceViewpager = Utils.findRequiredViewAsType(source, R.id.device_viewpager, "field 'deviceViewpager'", MyViewPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TyMultiControlActivity target = this.target;
    // Rejects a repeated unbind, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.galleryViewPager = null;
    target.consMain = null;
    target.deviceViewpager = null;
  }
}
