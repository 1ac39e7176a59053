/*
 * Binds the views of TyCreateGroupActivity's layout to its fields, and clears them again on
 * unbind. The one-argument constructor uses the activity window's decor view as the root and
 * passes it to the two-argument constructor. That constructor looks up each id under the root and
 * assigns the view to the matching field. unbind then nulls the same six fields, and it can do so
 * only once.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyCreateGroupActivity_ViewBinding implements Unbinder {
  private TyCreateGroupActivity target;

  public TyCreateGroupActivity_ViewBinding(TyCreateGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TyCreateGroupActivity_ViewBinding(TyCreateGroupActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is of another type; the
    // quoted string names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleBackImg = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    target.tvCreateGroupHint = Utils.findRequiredViewAsType(source, R.id.tv_create_group_hint, "field 'tvCreateGroupHint'", TextView.class);
    target.recyGroupDevice = Utils.findRequiredViewAsType(source, R.id.recy_group_device, "field 'recyGroupDevice'", RecyclerView.class);
    target.llNoDeviceView = Utils.findRequiredViewAsType(source, R.id.ll_noDevice_view, "field 'llNoDeviceView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TyCreateGroupActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.titleText = null;
    target.titleRight = null;
    target.titleBackImg = null;
    target.tvCreateGroupHint = null;
    target.recyGroupDevice = null;
    target.llNoDeviceView = null;
  }
}
