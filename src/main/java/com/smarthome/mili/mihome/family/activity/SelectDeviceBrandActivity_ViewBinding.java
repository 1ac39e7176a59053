/*
 * Binds four fields of SelectDeviceBrandActivity and its back button click through ButterKnife's
 * Unbinder contract. A click on iv_left goes through a DebouncingOnClickListener to the target's
 * OnClick. That view is kept in a field so unbind can remove its listener, and a second unbind
 * throws IllegalStateException.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.view.MyRecyclerView;
import com.smarthome.mili.mihome.family.view.Sidebar;

public class SelectDeviceBrandActivity_ViewBinding implements Unbinder {
  private SelectDeviceBrandActivity target;

  /**
   * Held only so unbind can clear the click listener set on it.
   */
  private View view7f0a0737;

  public SelectDeviceBrandActivity_ViewBinding(SelectDeviceBrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectDeviceBrandActivity_ViewBinding(final SelectDeviceBrandActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvBrands = Utils.findRequiredViewAsType(source, R.id.rv_brands, "field 'mRvBrands'", MyRecyclerView.class);
    target.mSidebar = Utils.findRequiredViewAsType(source, R.id.slideBar, "field 'mSidebar'", Sidebar.class);
    target.mEtSearchBrand = Utils.findRequiredViewAsType(source, R.id.et_search_brand, "field 'mEtSearchBrand'", EditText.class);
    // The "method 'OnClick'" text names what needed this view in the error raised if the ID is
    // absent.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'OnClick'");
    view7f0a0737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Forwards to the activity's OnClick, whose switch on iv_left finishes the activity.
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SelectDeviceBrandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvBrands = null;
    target.mSidebar = null;
    target.mEtSearchBrand = null;

    // Removing the listener stops the view from holding a reference to the unbound activity
    // through the anonymous listener.
    view7f0a0737.setOnClickListener(null);
    view7f0a0737 = null;
  }
}
