/*
 * Wires AdapterHotBrands.ViewHolder to its layout. The constructor finds the required tv_title,
 * tv_zh_name and tv_en_name TextViews in the source view and assigns them to the holder. unbind
 * nulls all three fields and drops the target, and it throws IllegalStateException if called a
 * second time.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class AdapterHotBrands$ViewHolder_ViewBinding implements Unbinder {
  private AdapterHotBrands.ViewHolder target;

  @UiThread
  public AdapterHotBrands$ViewHolder_ViewBinding(AdapterHotBrands.ViewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvZhName = Utils.findRequiredViewAsType(source, R.id.tv_zh_name, "field 'mTvZhName'", TextView.class);
    target.mTvEnName = Utils.findRequiredViewAsType(source, R.id.tv_en_name, "field 'mTvEnName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterHotBrands.ViewHolder target = this.target;
    // The target is set to null before the fields are cleared, so any repeated call fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvZhName = null;
    target.mTvEnName = null;
  }
}
