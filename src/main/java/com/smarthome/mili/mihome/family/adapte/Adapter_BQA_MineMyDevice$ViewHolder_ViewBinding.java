/*
 * Resolves the eight views of the device row into the MineMyDevice holder when ButterKnife binds
 * it, and clears them again on unbind. Lookups run in field order, so the first missing or
 * mistyped id stops binding with an IllegalStateException that names that field.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class Adapter_BQA_MineMyDevice$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_BQA_MineMyDevice.ViewHolder target;

  public Adapter_BQA_MineMyDevice$ViewHolder_ViewBinding(Adapter_BQA_MineMyDevice.ViewHolder target,
      View source) {
    this.target = target;

    target.itemAutomationImg = Utils.findRequiredViewAsType(source, R.id.item_automation_img, "field 'itemAutomationImg'", ImageView.class);
    target.itemAutomationName = Utils.findRequiredViewAsType(source, R.id.item_automation_name, "field 'itemAutomationName'", TextView.class);
    target.itemAutomationSn = Utils.findRequiredViewAsType(source, R.id.item_automation_sn, "field 'itemAutomationSn'", TextView.class);
    target.itemAutomationSts = Utils.findRequiredViewAsType(source, R.id.item_automation_sts, "field 'itemAutomationSts'", TextView.class);
    // The content area and the right-hand area must both be LinearLayout; changing either to
    // another container in the layout breaks this cast.
    target.itemAutomationContent = Utils.findRequiredViewAsType(source, R.id.item_automation_content, "field 'itemAutomationContent'", LinearLayout.class);
    // Delete and setting are read as TextView; the adapter only toggles their visibility and
    // registers their clicks.
    target.itemAutomationDelete = Utils.findRequiredViewAsType(source, R.id.item_automation_delete, "field 'itemAutomationDelete'", TextView.class);
    target.itemAutomationSetting = Utils.findRequiredViewAsType(source, R.id.item_automation_setting, "field 'itemAutomationSetting'", TextView.class);
    target.itemAutomationRight = Utils.findRequiredViewAsType(source, R.id.item_automation_right, "field 'itemAutomationRight'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Adapter_BQA_MineMyDevice.ViewHolder target = this.target;
    // After the first unbind target is null, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAutomationImg = null;
    target.itemAutomationName = null;
    target.itemAutomationSn = null;
    target.itemAutomationSts = null;
    target.itemAutomationContent = null;
    target.itemAutomationDelete = null;
    target.itemAutomationSetting = null;
    target.itemAutomationRight = null;
  }
}
