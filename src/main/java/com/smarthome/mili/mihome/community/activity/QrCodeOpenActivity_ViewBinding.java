/*
 * Links the activity's view fields to the views in a source view by id. It sends clicks on the
 * back image, the share image and the refresh text to onViewClicked, which tells them apart by id.
 * unbind reverses both, nulling the fields and detaching the listeners, and can run only once.
 */
package com.smarthome.mili.mihome.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class QrCodeOpenActivity_ViewBinding implements Unbinder {
  private QrCodeOpenActivity target;

  /**
   * view7f0a0f04, view7f0a0f05 and view7f0a1294 keep the three clickable views so unbind can
   * detach their listeners.
   */
  private View view7f0a0f04;

  private View view7f0a0f05;

  private View view7f0a1294;

  public QrCodeOpenActivity_ViewBinding(QrCodeOpenActivity target) {
    // Uses the activity's decor view as the root to search for ids.
    this(target, target.getWindow().getDecorView());
  }

  public QrCodeOpenActivity_ViewBinding(final QrCodeOpenActivity target, View source) {
    this.target = target;

    View view;
    target.titleItiText = Utils.findRequiredViewAsType(source, R.id.title_iti_text, "field 'titleItiText'", TextView.class);
    // This view is both stored in a field and given a click listener, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.title_iti_back_img, "field 'titleItiBackImg' and method 'onViewClicked'");
    target.titleItiBackImg = Utils.castView(view, R.id.title_iti_back_img, "field 'titleItiBackImg'", ImageView.class);
    view7f0a0f04 = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, then forwards the
    // view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_iti_img, "field 'titleItiImg' and method 'onViewClicked'");
    target.titleItiImg = Utils.castView(view, R.id.title_iti_img, "field 'titleItiImg'", ImageView.class);
    view7f0a0f05 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleImgLayout = Utils.findRequiredViewAsType(source, R.id.title_img_layout, "field 'titleImgLayout'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qrCode, "field 'imgQrCode'", ImageView.class);
    target.imgRefresh = Utils.findRequiredViewAsType(source, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onViewClicked'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    view7f0a1294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    QrCodeOpenActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleItiText = null;
    target.titleItiBackImg = null;
    target.titleItiImg = null;
    target.titleImgLayout = null;
    target.tvAddress = null;
    target.imgQrCode = null;
    target.imgRefresh = null;
    target.tvRefresh = null;
    target.tvState = null;

    // Detaching listeners stops the views from holding the activity through the anonymous
    // listeners.
    view7f0a0f04.setOnClickListener(null);
    view7f0a0f04 = null;
    view7f0a0f05.setOnClickListener(null);
    view7f0a0f05 = null;
    view7f0a1294.setOnClickListener(null);
    view7f0a1294 = null;
  }
}
