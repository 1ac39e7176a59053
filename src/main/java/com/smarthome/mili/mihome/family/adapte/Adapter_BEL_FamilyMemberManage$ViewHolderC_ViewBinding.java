/*
 * Fills a ViewHolderC by finding each of its views by id in a row view and checking its class,
 * then on unbind clears those fields again. The quoted field names are passed only so that a
 * failed lookup can name the field in its error.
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

public class Adapter_BEL_FamilyMemberManage$ViewHolderC_ViewBinding implements Unbinder {
  private Adapter_BEL_FamilyMemberManage.ViewHolderC target;

  public Adapter_BEL_FamilyMemberManage$ViewHolderC_ViewBinding(
      Adapter_BEL_FamilyMemberManage.ViewHolderC target, View source) {
    this.target = target;

    // A lookup throws when the id is absent or the view has another class, so a row layout that
    // drops any of these ids fails as soon as the holder is built.
    target.esmlItemFmm = Utils.findRequiredViewAsType(source, R.id.esml_item_fmm, "field 'esmlItemFmm'", EasySwipeMenuLayout.class);
    target.itemFmmPhone = Utils.findRequiredViewAsType(source, R.id.item_fmm_phone, "field 'itemFmmPhone'", TextView.class);
    target.itemFmmNick = Utils.findRequiredViewAsType(source, R.id.item_fmm_nick, "field 'itemFmmNick'", TextView.class);
    target.itemFmmContent = Utils.findRequiredViewAsType(source, R.id.item_fmm_content, "field 'itemFmmContent'", LinearLayout.class);
    target.itemFmmDelet = Utils.findRequiredViewAsType(source, R.id.item_fmm_delet, "field 'itemFmmDelet'", TextView.class);
    target.itemFmmRight = Utils.findRequiredViewAsType(source, R.id.item_fmm_right, "field 'itemFmmRight'", LinearLayout.class);
    target.itemFmmHead = Utils.findRequiredViewAsType(source, R.id.item_fmm_head, "field 'itemFmmHead'", ImageView.class);
  }

  @Override
  public void unbind() {
    Adapter_BEL_FamilyMemberManage.ViewHolderC target = this.target;
    // Unbinding is allowed once: target is cleared before the fields, so a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field removes the holder's references to the row's views.
    target.esmlItemFmm = null;
    target.itemFmmPhone = null;
    target.itemFmmNick = null;
    target.itemFmmContent = null;
    target.itemFmmDelet = null;
    target.itemFmmRight = null;
    target.itemFmmHead = null;
  }
}
