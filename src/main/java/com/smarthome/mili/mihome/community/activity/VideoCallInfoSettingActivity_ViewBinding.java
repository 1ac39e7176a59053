/*
 * Attaches the views of a VideoCallInfoSettingActivity layout to its fields and sends clicks on
 * the back image and the favourite star to the activity's onViewClicked. The constructor needs the
 * content view to be set already. unbind may run once; it nulls the fields and detaches both
 * listeners.
 */
package com.smarthome.mili.mihome.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class VideoCallInfoSettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private VideoCallInfoSettingActivity target;

  /**
   * Keeps the two clickable views so unbind can remove their listeners.
   */
  private View view2131363204;

  private View view2131365636;

  /**
   * Binds against the decor view, so every required id must already be present in the activity's
   * window.
   */
  public VideoCallInfoSettingActivity_ViewBinding(VideoCallInfoSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoCallInfoSettingActivity_ViewBinding(final VideoCallInfoSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleItiText = Utils.findRequiredViewAsType(source, R.id.title_iti_text, "field 'titleItiText'", TextView.class);
    // A missing id or a wrong view type throws IllegalStateException naming the field description.
    view = Utils.findRequiredView(source, R.id.title_iti_back_img, "field 'titleItiBackImg' and method 'onViewClicked'");
    target.titleItiBackImg = Utils.castView(view, R.id.title_iti_back_img, "field 'titleItiBackImg'", ImageView.class);
    view2131363204 = view;
    // Drops repeat clicks until the current one is handled, then gives the view to onViewClicked,
    // which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleItiImg = Utils.findRequiredViewAsType(source, R.id.title_iti_img, "field 'titleItiImg'", ImageView.class);
    target.titleImgLayout = Utils.findRequiredViewAsType(source, R.id.title_img_layout, "field 'titleImgLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_dvi_collection_share, "field 'imgDvicollShare' and method 'onViewClicked'");
    target.imgDvicollShare = Utils.castView(view, R.id.img_dvi_collection_share, "field 'imgDvicollShare'", ImageView.class);
    view2131365636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLockHightSetShare = Utils.findRequiredViewAsType(source, R.id.ll_lockHightSet_share, "field 'llLockHightSetShare'", LinearLayout.class);
    target.tvLockHightSetShareHint = Utils.findRequiredViewAsType(source, R.id.tv_lockHightSet_share_hint, "field 'tvLockHightSetShareHint'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoCallInfoSettingActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleItiText = null;
    target.titleItiBackImg = null;
    target.titleItiImg = null;
    target.titleImgLayout = null;
    target.imgDvicollShare = null;
    target.llLockHightSetShare = null;
    target.tvLockHightSetShareHint = null;

    // Listeners are removed so the views no longer reach the activity through them.
    view2131363204.setOnClickListener(null);
    view2131363204 = null;
    view2131365636.setOnClickListener(null);
    view2131365636 = null;
  }
}
