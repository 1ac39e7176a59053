/*
 * Binds SharePasswdActivity2's annotated view fields and routes clicks on the back image and on
 * the two share buttons to target.onViewClicked. The two-argument constructor looks up every view
 * under the given root, failing if a view is missing or has the wrong type. It keeps the three
 * clickable views in fields so that unbind can later detach their listeners. unbind nulls every
 * bound field on the target and may run only once.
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
import com.smarthome.mili.mihome.publics.view.ChangeTextViewSpace;

public class SharePasswdActivity2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private SharePasswdActivity2 target;

  /**
   * These three fields exist only so unbind can remove the click listeners it set.
   */
  private View view2131366687;

  private View view2131366686;

  private View view2131365636;

  public SharePasswdActivity2_ViewBinding(SharePasswdActivity2 target) {
    // Uses the window's decor view as the search root, so every view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public SharePasswdActivity2_ViewBinding(final SharePasswdActivity2 target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the exception thrown when the view is missing or of
    // another type.
    target.titleItiText = Utils.findRequiredViewAsType(source, R.id.title_iti_text, "field 'titleItiText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_iti_back_img, "field 'titleItiBackImg' and method 'onViewClicked'");
    target.titleItiBackImg = Utils.castView(view, R.id.title_iti_back_img, "field 'titleItiBackImg'", ImageView.class);
    view2131365636 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables, so a fast
    // double tap does not start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleItiImg = Utils.findRequiredViewAsType(source, R.id.title_iti_img, "field 'titleItiImg'", ImageView.class);
    target.titleImgLayout = Utils.findRequiredViewAsType(source, R.id.title_img_layout, "field 'titleImgLayout'", RelativeLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.tvPasswd = Utils.findRequiredViewAsType(source, R.id.tv_passwd, "field 'tvPasswd'", ChangeTextViewSpace.class);
    view = Utils.findRequiredView(source, R.id.tv_share_wx, "field 'tvShareWx' and method 'onViewClicked'");
    target.tvShareWx = Utils.castView(view, R.id.tv_share_wx, "field 'tvShareWx'", TextView.class);
    view2131366687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_qq, "field 'tvShareQq' and method 'onViewClicked'");
    target.tvShareQq = Utils.castView(view, R.id.tv_share_qq, "field 'tvShareQq'", TextView.class);
    view2131366686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    SharePasswdActivity2 target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleItiText = null;
    target.titleItiBackImg = null;
    target.titleItiImg = null;
    target.titleImgLayout = null;
    target.titleLayout = null;
    target.tvPasswd = null;
    target.tvShareWx = null;
    target.tvShareQq = null;
    target.tvHint = null;

    // Clearing the listeners stops these views from keeping a reference to the activity through
    // the anonymous listeners.
    view2131365636.setOnClickListener(null);
    view2131365636 = null;
    view2131366687.setOnClickListener(null);
    view2131366687 = null;
    view2131366686.setOnClickListener(null);
    view2131366686 = null;
  }
}
