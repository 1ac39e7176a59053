/*
 * Binds mIvPic from the alert layout and clears it in unbind; no click listeners are bound here.
 */
package com.pritatec.smartapp.home.ezviz.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class EzvizAlertMsgActivity_ViewBinding implements Unbinder {
  private EzvizAlertMsgActivity target;

  public EzvizAlertMsgActivity_ViewBinding(EzvizAlertMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EzvizAlertMsgActivity_ViewBinding(EzvizAlertMsgActivity target, View source) {
    this.target = target;

    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    EzvizAlertMsgActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPic = null;
  }
}
