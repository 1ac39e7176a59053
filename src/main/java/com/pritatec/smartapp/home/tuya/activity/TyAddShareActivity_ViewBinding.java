/*
 * Connects the view fields of TyAddShareActivity to views looked up by id and clears them again.
 * The one-argument constructor searches the window's decor view; the two-argument one finds each
 * required view and casts it to the field's type. unbind nulls every field and can run only once,
 * because a second call throws IllegalStateException.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyAddShareActivity_ViewBinding implements Unbinder {
  private TyAddShareActivity target;

  public TyAddShareActivity_ViewBinding(TyAddShareActivity target) {
    // Uses the whole window decor view as the search root, so the content layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TyAddShareActivity_ViewBinding(TyAddShareActivity target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleBackImg = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    target.recyFamilyMembers = Utils.findRequiredViewAsType(source, R.id.recy_family_menbers, "field 'recyFamilyMembers'", RecyclerView.class);
    target.constNoDeviceHint = Utils.findRequiredViewAsType(source, R.id.const_noDevice_hint, "field 'constNoDeviceHint'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TyAddShareActivity target = this.target;
    // target is nulled right after this check, so a second unbind fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.titleRight = null;
    target.titleBackImg = null;
    target.recyFamilyMembers = null;
    target.constNoDeviceHint = null;
  }
}
