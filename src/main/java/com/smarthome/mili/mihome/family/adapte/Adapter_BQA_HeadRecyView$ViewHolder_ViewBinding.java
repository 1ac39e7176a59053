/*
 * Links the header item's image, red-dot image, text and background container fields to the views
 * in its row, and clears them again in unbind. Each lookup is required and checks the view type,
 * so a missing or mistyped id fails as soon as the holder is bound. unbind can run only once,
 * because it drops its target on the first call.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class Adapter_BQA_HeadRecyView$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_BQA_HeadRecyView.ViewHolder target;

  public Adapter_BQA_HeadRecyView$ViewHolder_ViewBinding(Adapter_BQA_HeadRecyView.ViewHolder target,
      View source) {
    this.target = target;

    target.itemHomeHeadImg = Utils.findRequiredViewAsType(source, R.id.item_home_head_img, "field 'itemHomeHeadImg'", ImageView.class);
    // The red-dot view is looked up here because the adapter toggles its visibility on every bind.
    target.itemHomeHeadImgPoint = Utils.findRequiredViewAsType(source, R.id.item_home_head_img_point, "field 'itemHomeHeadImgPoint'", ImageView.class);
    target.itemHomeHeadText = Utils.findRequiredViewAsType(source, R.id.item_home_head_text, "field 'itemHomeHeadText'", TextView.class);
    // The background container must be a LinearLayout, because the adapter sets its long-click
    // listener and registers it for child clicks.
    target.itemHomeHeadBg = Utils.findRequiredViewAsType(source, R.id.item_home_head_bg, "field 'itemHomeHeadBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Adapter_BQA_HeadRecyView.ViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping its row's views after unbinding.
    target.itemHomeHeadImg = null;
    target.itemHomeHeadImgPoint = null;
    target.itemHomeHeadText = null;
    target.itemHomeHeadBg = null;
  }
}
