/*
 * Fills CommonBrandViewHolder's four view fields from the inflated row when the holder is bound,
 * and clears them again in unbind. Each lookup requires the view id to exist and to match the
 * field's type; otherwise the binding fails at once instead of leaving a null field.
 */
package com.pritatec.smartapp.home.infrared.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.horcrux.svg.R;

public class AdapterInfraredBrands$CommonBrandViewHolder_ViewBinding implements Unbinder {
  private AdapterInfraredBrands.CommonBrandViewHolder target;

  @UiThread
  public AdapterInfraredBrands$CommonBrandViewHolder_ViewBinding(
      AdapterInfraredBrands.CommonBrandViewHolder target, View source) {
    this.target = target;

    // The title id comes from the com.horcrux.svg R class, while the other three ids come from the
    // app's R class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvZhName = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.tv_zh_name, "field 'mTvZhName'", TextView.class);
    target.mTvEnName = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.tv_en_name, "field 'mTvEnName'", TextView.class);
    target.mLlClickItem = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.ll_click_item, "field 'mLlClickItem'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterInfraredBrands.CommonBrandViewHolder target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvZhName = null;
    target.mTvEnName = null;
    target.mLlClickItem = null;
  }
}
