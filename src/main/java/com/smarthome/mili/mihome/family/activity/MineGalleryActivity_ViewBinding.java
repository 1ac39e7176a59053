/*
 * Binds the gallery screen's list and empty placeholder into its fields and makes the left icon
 * call OnClick through a debouncing listener. unbind clears the fields and the listener once; a
 * second call throws.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class MineGalleryActivity_ViewBinding implements Unbinder {
  private MineGalleryActivity target;

  private View ivLeft;

  public MineGalleryActivity_ViewBinding(MineGalleryActivity target) {
    // Looks up views under the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MineGalleryActivity_ViewBinding(final MineGalleryActivity target, View source) {
    this.target = target;

    View view;
    target.mRvMedia = Utils.findRequiredViewAsType(source, R.id.rv_media, "field 'mRvMedia'", RecyclerView.class);
    target.mLlNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'mLlNothing'", LinearLayout.class);
    // Only the click view is kept here, because unbind must remove its listener; the two bound
    // views live on the activity's fields.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'OnClick'");
    ivLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineGalleryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMedia = null;
    target.mLlNothing = null;

    ivLeft.setOnClickListener(null);
    ivLeft = null;
  }
}
