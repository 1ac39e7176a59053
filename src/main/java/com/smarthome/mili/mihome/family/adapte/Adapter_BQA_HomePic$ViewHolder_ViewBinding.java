/*
 * Fills and clears the three view fields of the HomePic row holder. ButterKnife.bind finds this
 * class from the holder's binary name plus "_ViewBinding" and runs the constructor, and unbind
 * later releases the views.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class Adapter_BQA_HomePic$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_BQA_HomePic.ViewHolder target;

  public Adapter_BQA_HomePic$ViewHolder_ViewBinding(Adapter_BQA_HomePic.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from the row or the view is
    // not of the requested type.
    target.itemHomePicName = Utils.findRequiredViewAsType(source, R.id.item_home_pic_name, "field 'itemHomePicName'", TextView.class);
    target.itemHomePicTime = Utils.findRequiredViewAsType(source, R.id.item_home_pic_time, "field 'itemHomePicTime'", TextView.class);
    target.itemHomePicImg = Utils.findRequiredViewAsType(source, R.id.item_home_pic_img, "field 'itemHomePicImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    Adapter_BQA_HomePic.ViewHolder target = this.target;
    // Because target is cleared first, a second unbind fails instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHomePicName = null;
    target.itemHomePicTime = null;
    target.itemHomePicImg = null;
  }
}
