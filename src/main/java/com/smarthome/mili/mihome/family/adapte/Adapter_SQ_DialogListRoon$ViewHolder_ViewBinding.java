/*
 * Binds the dialog row's marker image, name text and separator line from the row view, and nulls
 * them on unbind.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

/**
 * item_list_dialog_menu
 *
 */

public class Adapter_SQ_DialogListRoon$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_SQ_DialogListRoon.ViewHolder target;

  public Adapter_SQ_DialogListRoon$ViewHolder_ViewBinding(Adapter_SQ_DialogListRoon.ViewHolder target,
      View source) {
    this.target = target;

    // The image and text lookups throw if the id is missing or the view has a different type, so a
    // layout mismatch fails at bind time instead of on first use.
    target.itemDialogListRoomImg = Utils.findRequiredViewAsType(source, R.id.item_dialog_list_room_img, "field 'itemDialogListRoomImg'", ImageView.class);
    target.itemDialogListRoomName = Utils.findRequiredViewAsType(source, R.id.item_dialog_list_room_name, "field 'itemDialogListRoomName'", TextView.class);
    // The separator is fetched as a plain View, so only its presence is checked, not its type.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    Adapter_SQ_DialogListRoon.ViewHolder target = this.target;
    // Guards against unbinding twice: target is nulled below, so a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDialogListRoomImg = null;
    target.itemDialogListRoomName = null;
    target.viewLine = null;
  }
}
