/*
 * Looks up the views of the multi-step setup screen and stores them in
 * BtCloudLockAdd_First_Activity's fields. Clicks on the name text, the action button and the back
 * image all go to the activity's onViewClicked. The constructor finds every id under one root and
 * keeps the three clickable views in its own fields. unbind nulls the activity's fields and
 * detaches those listeners, and it may run only once.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class BtCloudLockAdd_First_Activity_ViewBinding implements Unbinder {
  private BtCloudLockAdd_First_Activity target;

  /**
   * These three references exist only so unbind can detach listeners. The activity itself stores
   * no back-image field.
   */
  private View tvNameClickView;

  private View addOrBindClickView;

  private View titleItiBackImgClickView;

  public BtCloudLockAdd_First_Activity_ViewBinding(BtCloudLockAdd_First_Activity target) {
    // Searches from the decor view, so the title and content layouts must already be attached, or
    // findRequiredView throws for the first missing id.
    this(target, target.getWindow().getDecorView());
  }

  public BtCloudLockAdd_First_Activity_ViewBinding(final BtCloudLockAdd_First_Activity target,
      View source) {
    this.target = target;

    View view;
    // tvName is both a bound field and a click source, so one lookup serves both: castView checks
    // it is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws if the id is absent or the view has another class. A layout
    // that drops or retypes any of these views fails here, not later.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.imgLockAddCheckBg = Utils.findRequiredViewAsType(source, R.id.img_lockAddCheck_bg, "field 'imgLockAddCheckBg'", ImageView.class);
    target.tvMac = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'tvMac'", TextView.class);
    target.tvProgressLoding = Utils.findRequiredViewAsType(source, R.id.tv_progress_loding, "field 'tvProgressLoding'", TextView.class);
    target.tvLoding = Utils.findRequiredViewAsType(source, R.id.tv_loding, "field 'tvLoding'", TextView.class);
    target.tvTbTible = Utils.findRequiredViewAsType(source, R.id.tv_tb_tible, "field 'tvTbTible'", TextView.class);
    target.edtSetting1 = Utils.findRequiredViewAsType(source, R.id.edt_setting1, "field 'edtSetting1'", EditText.class);
    target.edtSetting2 = Utils.findRequiredViewAsType(source, R.id.edt_setting2, "field 'edtSetting2'", EditText.class);
    target.llSettingPin = Utils.findRequiredViewAsType(source, R.id.ll_setting_pin, "field 'llSettingPin'", LinearLayout.class);
    target.tvPs = Utils.findRequiredViewAsType(source, R.id.tv_ps, "field 'tvPs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_or_bind, "field 'addOrBind' and method 'onViewClicked'");
    target.addOrBind = Utils.castView(view, R.id.add_or_bind, "field 'addOrBind'", TextView.class);
    addOrBindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bindLayout = Utils.findRequiredViewAsType(source, R.id.bind_layout, "field 'bindLayout'", RelativeLayout.class);
    target.tvPsTible = Utils.findRequiredViewAsType(source, R.id.tv_ps_tible, "field 'tvPsTible'", TextView.class);
    // view1 is stored as a plain View with no type check, since the activity only changes its
    // visibility.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.titleItiText = Utils.findRequiredViewAsType(source, R.id.title_iti_text, "field 'titleItiText'", TextView.class);
    target.titleItiImg = Utils.findRequiredViewAsType(source, R.id.title_iti_img, "field 'titleItiImg'", ImageView.class);
    target.titleImgLayout = Utils.findRequiredViewAsType(source, R.id.title_img_layout, "field 'titleImgLayout'", RelativeLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.recyBtCloudList = Utils.findRequiredViewAsType(source, R.id.recy_bt_cloud_list, "field 'recyBtCloudList'", RecyclerView.class);
    // Found only for its click. Its description names no field because the activity keeps no
    // reference to the back image.
    view = Utils.findRequiredView(source, R.id.title_iti_back_img, "method 'onViewClicked'");
    titleItiBackImgClickView = view;
    // Like the other two, this debounced listener forwards to the one onViewClicked, which chooses
    // the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BtCloudLockAdd_First_Activity target = this.target;
    // target is nulled below, so calling unbind twice throws rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvHint = null;
    target.imgLockAddCheckBg = null;
    target.tvMac = null;
    target.tvProgressLoding = null;
    target.tvLoding = null;
    target.tvTbTible = null;
    target.edtSetting1 = null;
    target.edtSetting2 = null;
    target.llSettingPin = null;
    target.tvPs = null;
    target.addOrBind = null;
    target.bindLayout = null;
    target.tvPsTible = null;
    target.view1 = null;
    target.titleItiText = null;
    target.titleItiImg = null;
    target.titleImgLayout = null;
    target.titleLayout = null;
    target.recyBtCloudList = null;

    // Removing the listeners releases the anonymous classes that capture target, after which the
    // views no longer refer to the activity.
    tvNameClickView.setOnClickListener(null);
    tvNameClickView = null;
    addOrBindClickView.setOnClickListener(null);
    addOrBindClickView = null;
    titleItiBackImgClickView.setOnClickListener(null);
    titleItiBackImgClickView = null;
  }
}
