/*
 * Wires the activity's fields to views in its layout and routes clicks on the back icon and the
 * confirm text to onViewClicked. Each lookup throws if its id is missing or the view has the wrong
 * type, so the layout must contain all eight ids. unbind reverses this: it nulls the fields,
 * detaches both click listeners and can run only once.
 */
package com.pritatec.smartapp.home.alarm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class Add433DevNameActivity_ViewBinding implements Unbinder {
  private Add433DevNameActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View titleBackBackView;

  private View tvAddDveNameSureView;

  public Add433DevNameActivity_ViewBinding(Add433DevNameActivity target) {
    // Uses the window's decor view as the root, so the views must already be in the window when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public Add433DevNameActivity_ViewBinding(final Add433DevNameActivity target, View source) {
    this.target = target;

    View view;
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_backBack, "field 'titleBackBack' and method 'onViewClicked'");
    target.titleBackBack = Utils.castView(view, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    titleBackBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a double tap on the back icon calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
    target.ivAddDveNameSuccess = Utils.findRequiredViewAsType(source, R.id.img_addDveName_success, "field 'ivAddDveNameSuccess'", ImageView.class);
    target.tvAddDveNameSuccess = Utils.findRequiredViewAsType(source, R.id.tv_addDveName_success, "field 'tvAddDveNameSuccess'", TextView.class);
    target.etAddDveNameName = Utils.findRequiredViewAsType(source, R.id.edt_addDveName_name, "field 'etAddDveNameName'", EditText.class);
    target.ivAddGwCompleteEdit = Utils.findRequiredViewAsType(source, R.id.iv_addGwComplete_edit, "field 'ivAddGwCompleteEdit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_addDveName_sure, "field 'tvAddDveNameSure' and method 'onViewClicked'");
    target.tvAddDveNameSure = Utils.castView(view, R.id.tv_addDveName_sure, "field 'tvAddDveNameSure'", TextView.class);
    tvAddDveNameSureView = view;
    // The confirm text gets the same debounced routing, which keeps a quick double tap from
    // sending two modify requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Add433DevNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    this.target = null;

    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.titleStytleNormal = null;
    target.ivAddDveNameSuccess = null;
    target.tvAddDveNameSuccess = null;
    target.etAddDveNameName = null;
    target.ivAddGwCompleteEdit = null;
    target.tvAddDveNameSure = null;

    titleBackBackView.setOnClickListener(null);
    titleBackBackView = null;
    tvAddDveNameSureView.setOnClickListener(null);
    tvAddDveNameSureView = null;
  }
}
