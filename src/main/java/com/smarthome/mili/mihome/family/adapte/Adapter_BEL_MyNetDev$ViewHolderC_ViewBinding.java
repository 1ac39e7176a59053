/*
 * Fills and clears the view fields of Adapter_BEL_MyNetDev.ViewHolderC. ButterKnife.bind on that
 * holder creates this class and passes in the holder and its row view. The constructor resolves
 * each field by id from the row, and unbind gives the references up by setting them to null.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.smarthome.mili.mihome.R;

public class Adapter_BEL_MyNetDev$ViewHolderC_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null so that a second call can be detected.
   */
  private Adapter_BEL_MyNetDev.ViewHolderC target;

  public Adapter_BEL_MyNetDev$ViewHolderC_ViewBinding(Adapter_BEL_MyNetDev.ViewHolderC target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the given class.
    // The quoted text names the field in that error message.
    target.esmlItemGroup = Utils.findRequiredViewAsType(source, R.id.esml_item_group, "field 'esmlItemGroup'", EasySwipeMenuLayout.class);
    target.itemAutomationImg = Utils.findRequiredViewAsType(source, R.id.item_automation_img, "field 'itemAutomationImg'", ImageView.class);
    target.itemAutomationName = Utils.findRequiredViewAsType(source, R.id.item_automation_name, "field 'itemAutomationName'", TextView.class);
    target.itemAutomationSn = Utils.findRequiredViewAsType(source, R.id.item_automation_sn, "field 'itemAutomationSn'", TextView.class);
    target.itemAutomationSts = Utils.findRequiredViewAsType(source, R.id.item_automation_sts, "field 'itemAutomationSts'", TextView.class);
    target.itemAutomationContent = Utils.findRequiredViewAsType(source, R.id.item_automation_content, "field 'itemAutomationContent'", LinearLayout.class);
    target.itemAutomationSetting = Utils.findRequiredViewAsType(source, R.id.item_automation_setting, "field 'itemAutomationSetting'", TextView.class);
    target.itemAutomationDelete = Utils.findRequiredViewAsType(source, R.id.item_automation_delete, "field 'itemAutomationDelete'", TextView.class);
    target.itemAutomationRight = Utils.findRequiredViewAsType(source, R.id.item_automation_right, "field 'itemAutomationRight'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Adapter_BEL_MyNetDev.ViewHolderC target = this.target;
    // A second unbind is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the holder stops referencing the row's views after unbinding.
    target.esmlItemGroup = null;
    target.itemAutomationImg = null;
    target.itemAutomationName = null;
    target.itemAutomationSn = null;
    target.itemAutomationSts = null;
    target.itemAutomationContent = null;
    target.itemAutomationSetting = null;
    target.itemAutomationDelete = null;
    target.itemAutomationRight = null;
  }
}
