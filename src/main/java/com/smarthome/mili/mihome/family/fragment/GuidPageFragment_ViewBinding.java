/*
 * ButterKnife binder for GuidPageFragment. The constructor looks up both required views in source
 * and stores them in the fragment's fields. unbind sets them back to null and can only run once
 * per binding.
 */
package com.smarthome.mili.mihome.family.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class GuidPageFragment_ViewBinding implements Unbinder {
  private GuidPageFragment target;

  public GuidPageFragment_ViewBinding(GuidPageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has the wrong type, so the
    // layout must contain both ids.
    target.ivGuidPageImg = Utils.findRequiredViewAsType(source, R.id.iv_guid_page_img, "field 'ivGuidPageImg'", ImageView.class);
    target.tvGuidPageGo = Utils.findRequiredViewAsType(source, R.id.tv_guid_page_go, "field 'tvGuidPageGo'", TextView.class);
  }

  @Override
  public void unbind() {
    GuidPageFragment target = this.target;
    // A second call throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGuidPageImg = null;
    target.tvGuidPageGo = null;
  }
}
