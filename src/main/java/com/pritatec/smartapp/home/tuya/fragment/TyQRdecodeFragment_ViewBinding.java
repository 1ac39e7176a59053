/*
 * Fills TyQRdecodeFragment's view fields by looking up each id in the given root view. A view that
 * is missing or of the wrong type fails with a message naming the field. unbind nulls all seven
 * fields and releases the target, and it may run only once.
 */
package com.pritatec.smartapp.home.tuya.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.camera.view.PreviewView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.horcrux.svg.R;
import com.pritatec.zxing.view.ScanBoxView;

public class TyQRdecodeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a repeated unbind is detected.
   */
  private TyQRdecodeFragment target;

  @UiThread
  public TyQRdecodeFragment_ViewBinding(TyQRdecodeFragment target, View source) {
    this.target = target;

    target.mPreviewView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'mPreviewView'", PreviewView.class);
    target.mScanBoxView = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.scan_view, "field 'mScanBoxView'", ScanBoxView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivAlbum = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.iv_album, "field 'ivAlbum'", ImageView.class);
    target.tvSweepHint = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.tv_sweep_hint, "field 'tvSweepHint'", TextView.class);
    target.tvLight = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.tv_light, "field 'tvLight'", TextView.class);
    target.llLight = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.ll_light, "field 'llLight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TyQRdecodeFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreviewView = null;
    target.mScanBoxView = null;
    target.ivBack = null;
    target.ivAlbum = null;
    target.tvSweepHint = null;
    target.tvLight = null;
    target.llLight = null;
  }
}
