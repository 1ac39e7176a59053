/*
 * Looks up the logout dialog's title, content, two button text views and divider on a root view,
 * and assigns them to DialogLoginOutActivity's fields. unbind nulls all five fields and throws if
 * it is called a second time.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class DialogLoginOutActivity_ViewBinding implements Unbinder {
  private DialogLoginOutActivity target;

  public DialogLoginOutActivity_ViewBinding(DialogLoginOutActivity target) {
    // Rooted at the window decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DialogLoginOutActivity_ViewBinding(DialogLoginOutActivity target, View source) {
    this.target = target;

    target.dialogLotTitle = Utils.findRequiredViewAsType(source, R.id.dialog_lot_title, "field 'dialogLotTitle'", TextView.class);
    target.dialogLotContent = Utils.findRequiredViewAsType(source, R.id.dialog_lot_content, "field 'dialogLotContent'", TextView.class);
    target.dialogLotLeft = Utils.findRequiredViewAsType(source, R.id.dialog_lot_left, "field 'dialogLotLeft'", TextView.class);
    // The divider is bound as a plain View, so no type check applies to it. The other four views
    // must be TextViews, or the lookup throws.
    target.dialogLotLine = Utils.findRequiredView(source, R.id.dialog_lot_line, "field 'dialogLotLine'");
    target.dialogLotRight = Utils.findRequiredViewAsType(source, R.id.dialog_lot_right, "field 'dialogLotRight'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogLoginOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogLotTitle = null;
    target.dialogLotContent = null;
    target.dialogLotLeft = null;
    target.dialogLotLine = null;
    target.dialogLotRight = null;
  }
}
