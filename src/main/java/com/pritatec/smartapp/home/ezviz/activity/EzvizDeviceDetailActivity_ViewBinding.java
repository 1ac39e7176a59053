/*
 * Wires the Ezviz device-detail layout into EzvizDeviceDetailActivity. Text and container views
 * are stored in the activity's fields. The favorite, defence, encryption, mirror, SD-card format,
 * back, name, update and place views also get debounced listeners, and all of these call the
 * activity's OnClick(View). Views with listeners are remembered here so unbind() can detach them,
 * and unbind() then nulls every field it filled. The layout must be in place before binding, and
 * unbind() works only once.
 */
package com.pritatec.smartapp.home.ezviz.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.horcrux.svg.R;

public class EzvizDeviceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); after that, a second unbind() throws.
   */
  private EzvizDeviceDetailActivity target;

  /**
   * Holds each view that has a listener, so unbind() can call setOnClickListener(null) on it. For
   * the back button and the name, update and place rows this is the only reference, since the
   * activity has no field for them.
   */
  private View favorClick;
  private View defenceClick;
  private View encryptClick;
  private View mirrorClick;
  private View formatSdCardClick;
  private View leftClick;
  private View deviceNameClick;
  private View deviceUpdateClick;
  private View devicePlaceClick;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set.
   */
  public EzvizDeviceDetailActivity_ViewBinding(EzvizDeviceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class stops binding with an exception carrying the quoted
   * description. target is final because each anonymous listener captures it.
   */
  public EzvizDeviceDetailActivity_ViewBinding(final EzvizDeviceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    target.mTvDevicePlace = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.tv_device_place, "field 'mTvDevicePlace'", TextView.class);
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.iv_favor_device, "field 'mIvFavorDevice' and method 'OnClick'");
    target.mIvFavorDevice = Utils.castView(view, com.smarthome.mili.mihome.R.id.iv_favor_device, "field 'mIvFavorDevice'", ImageView.class);
    favorClick = view;
    // The debounce flag is shared by all DebouncingOnClickListener instances, so taps on two rows
    // in the same main-thread pass reach OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTvDeviceSerial = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.tv_device_serial, "field 'mTvDeviceSerial'", TextView.class);
    target.mTvDeviceInfo = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.tv_device_info, "field 'mTvDeviceInfo'", TextView.class);
    // ll_defence and ll_encrypt are bound as plain ViewGroup, so any container class passes the
    // cast. ll_mirror and ll_format_sd_card, by contrast, must be LinearLayout.
    target.mLLDefence = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.ll_defence, "field 'mLLDefence'", ViewGroup.class);
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.iv_defence, "field 'mIvDefence' and method 'OnClick'");
    target.mIvDefence = Utils.castView(view, com.smarthome.mili.mihome.R.id.iv_defence, "field 'mIvDefence'", ImageView.class);
    defenceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mLLEncrypt = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.ll_encrypt, "field 'mLLEncrypt'", ViewGroup.class);
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.iv_encrypt, "field 'mIvEncrypt' and method 'OnClick'");
    target.mIvEncrypt = Utils.castView(view, com.smarthome.mili.mihome.R.id.iv_encrypt, "field 'mIvEncrypt'", ImageView.class);
    encryptClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Here the whole row, not an icon, is both the stored field and the click source.
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.ll_mirror, "field 'mllMirror' and method 'OnClick'");
    target.mllMirror = Utils.castView(view, com.smarthome.mili.mihome.R.id.ll_mirror, "field 'mllMirror'", LinearLayout.class);
    mirrorClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.ll_format_sd_card, "field 'mLLFormatSDCard' and method 'OnClick'");
    target.mLLFormatSDCard = Utils.castView(view, com.smarthome.mili.mihome.R.id.ll_format_sd_card, "field 'mLLFormatSDCard'", LinearLayout.class);
    formatSdCardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here on the views exist only for their clicks, so the descriptions mention only the
    // method.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'OnClick'");
    leftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.ll_device_name, "method 'OnClick'");
    deviceNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.ll_device_update, "method 'OnClick'");
    deviceUpdateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.ll_device_place, "method 'OnClick'");
    devicePlaceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Nulls target before clearing anything, so a repeated call throws before it can reach views
   * that are already nulled.
   */
  @Override
  public void unbind() {
    EzvizDeviceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDeviceName = null;
    target.mTvDevicePlace = null;
    target.mIvFavorDevice = null;
    target.mTvDeviceSerial = null;
    target.mTvDeviceInfo = null;
    target.mLLDefence = null;
    target.mIvDefence = null;
    target.mLLEncrypt = null;
    target.mIvEncrypt = null;
    target.mllMirror = null;
    target.mLLFormatSDCard = null;

    // Detaching listeners drops the views' references back to target through the anonymous
    // listeners; the binder fields are then nulled in the same order they were filled.
    favorClick.setOnClickListener(null);
    favorClick = null;
    defenceClick.setOnClickListener(null);
    defenceClick = null;
    encryptClick.setOnClickListener(null);
    encryptClick = null;
    mirrorClick.setOnClickListener(null);
    mirrorClick = null;
    formatSdCardClick.setOnClickListener(null);
    formatSdCardClick = null;
    leftClick.setOnClickListener(null);
    leftClick = null;
    deviceNameClick.setOnClickListener(null);
    deviceNameClick = null;
    deviceUpdateClick.setOnClickListener(null);
    deviceUpdateClick = null;
    devicePlaceClick.setOnClickListener(null);
    devicePlaceClick = null;
  }
}
