/*
 * Binds the share screen's views to the activity's fields by resource id, starting from a root
 * view, and routes clicks on the back image and the share text to the activity's single
 * onViewClicked handler. The constructor fills every field and attaches both listeners. unbind
 * then clears the fields and detaches the listeners, and it may run only once per binding.
 */
package com.smarthome.mili.mihome.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class SharePasswdActivity_ViewBinding implements Unbinder {
  private SharePasswdActivity target;

  /**
   * Kept so unbind can detach the click listener; the typed field titleItiBackImg on the activity
   * is cleared separately.
   */
  private View titleItiBackImgView;

  private View tvShareView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be
   * set, or the required lookups below throw.
   */
  public SharePasswdActivity_ViewBinding(SharePasswdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SharePasswdActivity_ViewBinding(final SharePasswdActivity target, View source) {
    this.target = target;

    target.titleItiText = Utils.findRequiredViewAsType(source, R.id.title_iti_text, "field 'titleItiText'", TextView.class);
    // findRequiredView throws if the id is absent; the description string names both the field and
    // the method only for that error message.
    View view = Utils.findRequiredView(source, R.id.title_iti_back_img, "field 'titleItiBackImg' and method 'onViewClicked'");
    target.titleItiBackImg = Utils.castView(view, R.id.title_iti_back_img, "field 'titleItiBackImg'", ImageView.class);
    titleItiBackImgView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both bound views route to the same method, and the clicked view passed here is what
        // tells them apart.
        target.onViewClicked(clicked);
      }
    });
    target.titleItiImg = Utils.findRequiredViewAsType(source, R.id.title_iti_img, "field 'titleItiImg'", ImageView.class);
    target.titleImgLayout = Utils.findRequiredViewAsType(source, R.id.title_img_layout, "field 'titleImgLayout'", RelativeLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.rbShareKuaidi = Utils.findRequiredViewAsType(source, R.id.rb_share_kuaidi, "field 'rbShareKuaidi'", RadioButton.class);
    target.rbShareWaimai = Utils.findRequiredViewAsType(source, R.id.rb_share_waimai, "field 'rbShareWaimai'", RadioButton.class);
    target.rbShareQita = Utils.findRequiredViewAsType(source, R.id.rb_share_qita, "field 'rbShareQita'", RadioButton.class);
    target.rgShare = Utils.findRequiredViewAsType(source, R.id.rg_share, "field 'rgShare'", RadioGroup.class);
    // The local view is reused for the second clickable view, after its first value has been
    // stored in titleItiBackImgView.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.LlLalyout = Utils.findRequiredViewAsType(source, R.id.Ll_lalyout, "field 'LlLalyout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SharePasswdActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleItiText = null;
    target.titleItiBackImg = null;
    target.titleItiImg = null;
    target.titleImgLayout = null;
    target.titleLayout = null;
    target.rbShareKuaidi = null;
    target.rbShareWaimai = null;
    target.rbShareQita = null;
    target.rgShare = null;
    target.tvShare = null;
    target.recyList = null;
    target.LlLalyout = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity.
    titleItiBackImgView.setOnClickListener(null);
    titleItiBackImgView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
