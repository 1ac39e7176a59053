/*
 * Binder that fills the room row holder's three fields from a row view and clears them again;
 * ButterKnife.bind in the holder's constructor reaches it through this class name.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class Adapter_BLV_DialogListRoomMy$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_BLV_DialogListRoomMy.ViewHolder target;

  public Adapter_BLV_DialogListRoomMy$ViewHolder_ViewBinding(Adapter_BLV_DialogListRoomMy.ViewHolder target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing from the row layout, or for the typed calls if
    // the view has another type, so a layout change fails at bind time.
    target.itemDialogListRoomImg = Utils.findRequiredViewAsType(source, R.id.item_dialog_list_room_img, "field 'itemDialogListRoomImg'", ImageView.class);
    target.itemDialogListRoomName = Utils.findRequiredViewAsType(source, R.id.item_dialog_list_room_name, "field 'itemDialogListRoomName'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    Adapter_BLV_DialogListRoomMy.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind fail with this exception
    // rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDialogListRoomImg = null;
    target.itemDialogListRoomName = null;
    target.viewLine = null;
  }
}
