/*
 * Links the seven views of an area-manage row, including the swipe layout, the content area and
 * the delete view, to the fields of its ViewHolder. unbind clears them all. Every lookup is
 * required, so a row layout without one of these ids or with a different view type fails at
 * construction. unbind works only once, and a second call throws.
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

public class Adapter_BQA_FamilyAreaManage$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_BQA_FamilyAreaManage.ViewHolder target;

  public Adapter_BQA_FamilyAreaManage$ViewHolder_ViewBinding(
      Adapter_BQA_FamilyAreaManage.ViewHolder target, View source) {
    this.target = target;

    // The swipe layout must be an EasySwipeMenuLayout, because convert calls resetStatus on it
    // during every bind.
    target.esmlItemFam = Utils.findRequiredViewAsType(source, R.id.esml_item_fam, "field 'esmlItemFam'", EasySwipeMenuLayout.class);
    target.itemFamIcon = Utils.findRequiredViewAsType(source, R.id.item_fam_icon, "field 'itemFamIcon'", ImageView.class);
    target.itemFamName = Utils.findRequiredViewAsType(source, R.id.item_fam_name, "field 'itemFamName'", TextView.class);
    target.itemFamNum = Utils.findRequiredViewAsType(source, R.id.item_fam_num, "field 'itemFamNum'", TextView.class);
    target.itemFamContent = Utils.findRequiredViewAsType(source, R.id.item_fam_content, "field 'itemFamContent'", LinearLayout.class);
    // The delete view is looked up here so the adapter can register it for child clicks.
    target.itemFamDelet = Utils.findRequiredViewAsType(source, R.id.item_fam_delet, "field 'itemFamDelet'", TextView.class);
    target.itemFamRight = Utils.findRequiredViewAsType(source, R.id.item_fam_right, "field 'itemFamRight'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Adapter_BQA_FamilyAreaManage.ViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field so the holder no longer keeps references to the row's views after
    // unbinding.
    target.esmlItemFam = null;
    target.itemFamIcon = null;
    target.itemFamName = null;
    target.itemFamNum = null;
    target.itemFamContent = null;
    target.itemFamDelet = null;
    target.itemFamRight = null;
  }
}
