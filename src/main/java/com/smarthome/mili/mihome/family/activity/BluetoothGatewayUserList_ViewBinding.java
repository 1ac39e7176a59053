/*
 * Connects BluetoothGatewayUserList's list view, title text and back image to its layout, and
 * releases them again. The two-argument constructor looks up each by id under the given root and
 * casts it to the field type. unbind clears target before nulling the fields, so a second call
 * throws.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class BluetoothGatewayUserList_ViewBinding implements Unbinder {
  private BluetoothGatewayUserList target;

  @UiThread
  public BluetoothGatewayUserList_ViewBinding(BluetoothGatewayUserList target) {
    // The decor view is the search root, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BluetoothGatewayUserList_ViewBinding(BluetoothGatewayUserList target, View source) {
    this.target = target;

    // Fails at once if the id is missing or the view is not a ListView.
    target.lvLockDevUserList = Utils.findRequiredViewAsType(source, R.id.lv_lock_dev_user_list, "field 'lvLockDevUserList'", ListView.class);
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BluetoothGatewayUserList target = this.target;
    // A repeated unbind reaches this point with target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvLockDevUserList = null;
    target.titleNormalHint = null;
    target.titleBackBack = null;
  }
}
