/*
 * Binds the views of Add433DevSecondActivity by id and routes clicks on the back image and the
 * confirm button to its onViewClicked. The constructor fills the target's fields from the source
 * view and keeps the two clickable views so unbind can detach their listeners. unbind then clears
 * every field and may be called only once.
 */
package com.pritatec.smartapp.home.alarm.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class Add433DevSecondActivity_ViewBinding implements Unbinder {
  private Add433DevSecondActivity target;

  private View view7f0a0f04;

  private View view7f0a02b0;

  /**
   * Uses the window's decor view as the root, so the activity's content must be set before this
   * runs.
   */
  public Add433DevSecondActivity_ViewBinding(Add433DevSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Add433DevSecondActivity_ViewBinding(final Add433DevSecondActivity target, View source) {
    this.target = target;

    View view;
    target.titleItiText = Utils.findRequiredViewAsType(source, R.id.title_iti_text, "field 'titleItiText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_iti_back_img, "field 'titleItiBackImg' and method 'onViewClicked'");
    target.titleItiBackImg = Utils.castView(view, R.id.title_iti_back_img, "field 'titleItiBackImg'", ImageView.class);
    view7f0a0f04 = view;
    // DebouncingOnClickListener delivers the click as doClick, which forwards the clicked view so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleItiImg = Utils.findRequiredViewAsType(source, R.id.title_iti_img, "field 'titleItiImg'", ImageView.class);
    target.titleImgLayout = Utils.findRequiredViewAsType(source, R.id.title_img_layout, "field 'titleImgLayout'", RelativeLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.tvSumDev = Utils.findRequiredViewAsType(source, R.id.tv_sum_dev, "field 'tvSumDev'", TextView.class);
    target.recyclerAsAddDev = Utils.findRequiredViewAsType(source, R.id.recycler_as_add_dev, "field 'recyclerAsAddDev'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm_add_dev, "field 'confirmAddDev' and method 'onViewClicked'");
    target.confirmAddDev = Utils.castView(view, R.id.confirm_add_dev, "field 'confirmAddDev'", TextView.class);
    view7f0a02b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSecondHint = Utils.findRequiredViewAsType(source, R.id.tv_second_hint, "field 'tvSecondHint'", TextView.class);
  }

  @Override
  public void unbind() {
    Add433DevSecondActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleItiText = null;
    target.titleItiBackImg = null;
    target.titleItiImg = null;
    target.titleImgLayout = null;
    target.titleLayout = null;
    target.tvSumDev = null;
    target.recyclerAsAddDev = null;
    target.confirmAddDev = null;
    target.tvSecondHint = null;

    // Removing the listeners stops the views from holding a reference back to the activity through
    // the anonymous classes.
    view7f0a0f04.setOnClickListener(null);
    view7f0a0f04 = null;
    view7f0a02b0.setOnClickListener(null);
    view7f0a02b0 = null;
  }
}
