/*
 * Connects the activity's view fields to the views in its window and routes clicks on four of them
 * to onViewClicked, using ButterKnife's helpers. Every lookup is required, so the constructor must
 * run after the layout exists. unbind reverses the work by nulling the fields and removing the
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

public class PhotoCertification_IF_Activity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null, which is how a second unbind call is detected.
   */
  private PhotoCertification_IF_Activity target;

  /**
   * Each clickable view is kept separately, so unbind can still remove its listener after the
   * activity's fields are nulled.
   */
  private View viewTvPhotoAgain;

  private View viewTvDelete;

  private View viewTitleItiBackImg;

  private View viewTvAddIdFace;

  /**
   * Searches the window's decor view, so views from any part of the window can be found.
   */
  public PhotoCertification_IF_Activity_ViewBinding(PhotoCertification_IF_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoCertification_IF_Activity_ViewBinding(final PhotoCertification_IF_Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    // Each clickable view is looked up once, cast for the activity's field, and kept as a plain
    // View for the listener.
    view = Utils.findRequiredView(source, R.id.tv_photo_again, "field 'tvPhotoAgain' and method 'onViewClicked'");
    target.tvPhotoAgain = Utils.castView(view, R.id.tv_photo_again, "field 'tvPhotoAgain'", TextView.class);
    viewTvPhotoAgain = view;
    // The debouncing listener ignores a second click that arrives before it re-enables itself, so
    // one tap cannot send two requests. All four views call the same method, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleItiText = Utils.findRequiredViewAsType(source, R.id.title_iti_text, "field 'titleItiText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_iti_back_img, "field 'titleItiBackImg' and method 'onViewClicked'");
    target.titleItiBackImg = Utils.castView(view, R.id.title_iti_back_img, "field 'titleItiBackImg'", ImageView.class);
    viewTitleItiBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleItiImg = Utils.findRequiredViewAsType(source, R.id.title_iti_img, "field 'titleItiImg'", ImageView.class);
    target.titleImgLayout = Utils.findRequiredViewAsType(source, R.id.title_img_layout, "field 'titleImgLayout'", RelativeLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_id_face, "field 'tvAddIdFace' and method 'onViewClicked'");
    target.tvAddIdFace = Utils.castView(view, R.id.tv_add_id_face, "field 'tvAddIdFace'", TextView.class);
    viewTvAddIdFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoCertification_IF_Activity target = this.target;
    // A second call fails rather than running again on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhoto = null;
    target.state = null;
    target.tvPhotoAgain = null;
    target.tvDelete = null;
    target.titleItiText = null;
    target.titleItiBackImg = null;
    target.titleItiImg = null;
    target.titleImgLayout = null;
    target.titleLayout = null;
    target.tvAddIdFace = null;

    // Removing the listeners releases the anonymous classes, which hold the activity through the
    // captured target.
    viewTvPhotoAgain.setOnClickListener(null);
    viewTvPhotoAgain = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewTitleItiBackImg.setOnClickListener(null);
    viewTitleItiBackImg = null;
    viewTvAddIdFace.setOnClickListener(null);
    viewTvAddIdFace = null;
  }
}
