/*
 * Fills each view field of an AdapterBindDeviceList.DeviceViewHolder by looking up its id in the
 * row view and checking its type, and clears those fields again on unbind. ButterKnife's
 * findRequiredViewAsType throws if a view is absent or of another type, so the row layout must
 * contain all six ids. unbind nulls the stored target first, so a second call throws
 * IllegalStateException.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.smarthome.mili.mihome.R;

public class AdapterBindDeviceList$DeviceViewHolder_ViewBinding implements Unbinder {
  private AdapterBindDeviceList.DeviceViewHolder target;

  public AdapterBindDeviceList$DeviceViewHolder_ViewBinding(
      AdapterBindDeviceList.DeviceViewHolder target, View source) {
    this.target = target;

    target.mEsmlItem = Utils.findRequiredViewAsType(source, R.id.esml_item, "field 'mEsmlItem'", EasySwipeMenuLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDevicePostion = Utils.findRequiredViewAsType(source, R.id.tv_device_position, "field 'mTvDevicePostion'", TextView.class);
    target.mFlClick = Utils.findRequiredViewAsType(source, R.id.fl_click, "field 'mFlClick'", ViewGroup.class);
    target.mLLParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'mLLParent'", ViewGroup.class);
    target.mItemDelete = Utils.findRequiredViewAsType(source, R.id.item_automation_delete, "field 'mItemDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterBindDeviceList.DeviceViewHolder target = this.target;
    // A null target means the bindings were already released by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEsmlItem = null;
    target.mTvTitle = null;
    target.mTvDevicePostion = null;
    target.mFlClick = null;
    target.mLLParent = null;
    target.mItemDelete = null;
  }
}
