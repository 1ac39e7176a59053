/*
 * Finds each @BindView view of LockDevUserList, including the title bar's text and back button,
 * assigns it to its field, and clears the fields on unbind. Every lookup is required and
 * type-checked, so the title layout and the content layout together must supply all seven ids with
 * matching view classes.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class LockDevUserList_ViewBinding implements Unbinder {
  /**
   * Set only between binding and unbind; null afterwards marks the binding as cleared.
   */
  private LockDevUserList target;

  public LockDevUserList_ViewBinding(LockDevUserList target) {
    // Searches the window decor view, which holds both the title and content layouts.
    this(target, target.getWindow().getDecorView());
  }

  public LockDevUserList_ViewBinding(LockDevUserList target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing or the view has another class.
    target.lvLockDevUserList = Utils.findRequiredViewAsType(source, R.id.lv_lock_dev_user_list, "field 'lvLockDevUserList'", ListView.class);
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.ivNoDeviceImg = Utils.findRequiredViewAsType(source, R.id.iv_noDevice_img, "field 'ivNoDeviceImg'", ImageView.class);
    target.tvNoDeviceHint = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint, "field 'tvNoDeviceHint'", TextView.class);
    target.tvNoDeviceHint2 = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint2, "field 'tvNoDeviceHint2'", TextView.class);
    target.llNoDeviceView = Utils.findRequiredViewAsType(source, R.id.ll_noDevice_view, "field 'llNoDeviceView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LockDevUserList target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same seven fields the constructor set, so a field added there also needs a line
    // here.
    target.lvLockDevUserList = null;
    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.ivNoDeviceImg = null;
    target.tvNoDeviceHint = null;
    target.tvNoDeviceHint2 = null;
    target.llNoDeviceView = null;
  }
}
