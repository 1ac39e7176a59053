/*
 * Finds the photo viewer's pager and title views inside a root view and assigns them to
 * LiuYanZpActivity's fields. Clicks on the back image and on the whole title layout go to the
 * activity's onViewClicked through debouncing listeners. Those two click views are kept in private
 * fields so that unbind can remove their listeners. unbind clears every bound field, may run only
 * once, and throws IllegalStateException on a second call.
 */
package com.smarthome.mili.mihome.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class LiuYanZpActivity_ViewBinding implements Unbinder {
  private LiuYanZpActivity target;

  private View view2131364443;

  private View view2131364442;

  public LiuYanZpActivity_ViewBinding(LiuYanZpActivity target) {
    // Uses the window's decor view as the search root, so the title views from the title layout
    // and the pager from the content layout are all found there.
    this(target, target.getWindow().getDecorView());
  }

  public LiuYanZpActivity_ViewBinding(final LiuYanZpActivity target, View source) {
    this.target = target;

    View view;
    target.zhuaPaiPager = Utils.findRequiredViewAsType(source, R.id.zhuaPai_pager, "field 'zhuaPaiPager'", ViewPager.class);
    target.titleItiText = Utils.findRequiredViewAsType(source, R.id.title_iti_text, "field 'titleItiText'", TextView.class);
    // Looked up once as a plain View for the listener, then cast to ImageView for the field. A
    // missing id or a wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.title_iti_back_img, "field 'titleItiBackImg' and method 'onViewClicked'");
    target.titleItiBackImg = Utils.castView(view, R.id.title_iti_back_img, "field 'titleItiBackImg'", ImageView.class);
    view2131364443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleItiImg = Utils.findRequiredViewAsType(source, R.id.title_iti_img, "field 'titleItiImg'", ImageView.class);
    target.titleImgLayout = Utils.findRequiredViewAsType(source, R.id.title_img_layout, "field 'titleImgLayout'", RelativeLayout.class);
    // The listener on this view is what triggers the photo download in the activity's
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout' and method 'onViewClicked'");
    target.titleLayout = Utils.castView(view, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    view2131364442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiuYanZpActivity target = this.target;
    // target is cleared on the first call, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhuaPaiPager = null;
    target.titleItiText = null;
    target.titleItiBackImg = null;
    target.titleItiImg = null;
    target.titleImgLayout = null;
    target.titleLayout = null;

    // The listeners are removed because each one captured target and would otherwise keep the
    // activity alive through the views.
    view2131364443.setOnClickListener(null);
    view2131364443 = null;
    view2131364442.setOnClickListener(null);
    view2131364442 = null;
  }
}
