/*
 * Connects TyMainAutoMationFragment's @BindView fields to the views of its inflated layout and
 * later clears them again. The constructor looks up each view by id with findRequiredViewAsType,
 * which fails when the view is missing or has the wrong type, so layout ids and field types must
 * match. unbind nulls every field and drops the fragment reference, so bound fields must not be
 * used after it. Any @BindView field added to the fragment needs a line in both methods.
 */
package com.pritatec.smartapp.home.tuya.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smarthome.mili.mihome.R;

public class TyMainAutoMationFragment_ViewBinding implements Unbinder {
  private TyMainAutoMationFragment target;

  public TyMainAutoMationFragment_ViewBinding(TyMainAutoMationFragment target, View source) {
    this.target = target;

    target.tvAutoTitle = Utils.findRequiredViewAsType(source, R.id.tv_auto_title, "field 'tvAutoTitle'", TextView.class);
    target.imgAddAuto = Utils.findRequiredViewAsType(source, R.id.img_add_auto, "field 'imgAddAuto'", ImageView.class);
    target.recyAuto = Utils.findRequiredViewAsType(source, R.id.recy_auto, "field 'recyAuto'", RecyclerView.class);
    target.ivNoDeviceImg = Utils.findRequiredViewAsType(source, R.id.iv_noDevice_img, "field 'ivNoDeviceImg'", ImageView.class);
    target.tvNoDeviceHint = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint, "field 'tvNoDeviceHint'", TextView.class);
    target.tvNoDeviceHint2 = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint2, "field 'tvNoDeviceHint2'", TextView.class);
    target.llNoDeviceView = Utils.findRequiredViewAsType(source, R.id.ll_noDevice_view, "field 'llNoDeviceView'", LinearLayout.class);
    target.tyAutoRefresh = Utils.findRequiredViewAsType(source, R.id.ty_auto_refresh, "field 'tyAutoRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TyMainAutoMationFragment target = this.target;
    // A second unbind is treated as a programming error and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAutoTitle = null;
    target.imgAddAuto = null;
    target.recyAuto = null;
    target.ivNoDeviceImg = null;
    target.tvNoDeviceHint = null;
    target.tvNoDeviceHint2 = null;
    target.llNoDeviceView = null;
    target.tyAutoRefresh = null;
  }
}
