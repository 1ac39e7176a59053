/*
 * Connects the QR-code screen's view fields to widgets in its layout, and later clears them. Each
 * lookup goes through Utils.findRequiredViewAsType, which fails if an id is missing or the widget
 * has a different class. unbind must follow a bind and may run only once; it nulls every field so
 * the activity no longer holds the views.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class HomeControlMenuSystemQrCode_ViewBinding implements Unbinder {
  private HomeControlMenuSystemQrCode target;

  /**
   * Used when the target is an activity, so the whole window's decor view becomes the search root
   * and the layout must already be attached.
   */
  public HomeControlMenuSystemQrCode_ViewBinding(HomeControlMenuSystemQrCode target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeControlMenuSystemQrCode_ViewBinding(HomeControlMenuSystemQrCode target, View source) {
    this.target = target;

    target.ivQrCodeImg = Utils.findRequiredViewAsType(source, R.id.iv_qrCode_img, "field 'ivQrCodeImg'", ImageView.class);
    target.tvQrCodeSaveImg = Utils.findRequiredViewAsType(source, R.id.tv_qrCode_saveImg, "field 'tvQrCodeSaveImg'", TextView.class);
    target.llQrCodeView = Utils.findRequiredViewAsType(source, R.id.ll_qrCode_View, "field 'llQrCodeView'", LinearLayout.class);
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeControlMenuSystemQrCode target = this.target;
    // Once target has been nulled, a second unbind throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCodeImg = null;
    target.tvQrCodeSaveImg = null;
    target.llQrCodeView = null;
    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.titleStytleNormal = null;
  }
}
