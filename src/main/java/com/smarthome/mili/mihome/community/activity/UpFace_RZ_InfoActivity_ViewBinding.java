/*
 * Binds the views and click handlers that UpFace_RZ_InfoActivity declares with @BindView and
 * @OnClick. The constructor looks up each view by id under a root view, assigns it to the
 * activity's field and, for the seven clickable ones, installs a DebouncingOnClickListener that
 * forwards to onViewClicked while also keeping its own reference to the view. unbind reverses this
 * by nulling the activity's fields and removing those listeners, and it may run only once per
 * binding.
 */
package com.smarthome.mili.mihome.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class UpFace_RZ_InfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind is detected.
   */
  private UpFace_RZ_InfoActivity target;

  /**
   * Clickable views are kept here as well as in the activity so unbind can still remove their
   * listeners after the activity's fields are nulled.
   */
  private View boundImgIdFace;

  private View boundTvAddIdFace;

  private View boundTitleItiBackImg;

  private View boundImgIdFace1;

  private View boundTvHomeRole;

  private View boundTvXiaoquRole;

  private View boundTvFangwuRole;

  /**
   * Uses the window's decor view as the root, so ids from both the title layout and the content
   * layout can be found.
   */
  public UpFace_RZ_InfoActivity_ViewBinding(UpFace_RZ_InfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpFace_RZ_InfoActivity_ViewBinding(final UpFace_RZ_InfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change that drops or retypes a view fails here, when binding, rather than later on use.
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtUserName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    // A clickable view is found once and cast separately so the same View object receives the
    // listener; the description names both the field and the method for the error text.
    view = Utils.findRequiredView(source, R.id.img_id_face, "field 'imgIdFace' and method 'onViewClicked'");
    target.imgIdFace = Utils.castView(view, R.id.img_id_face, "field 'imgIdFace'", ImageView.class);
    boundImgIdFace = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.upIdFace = Utils.findRequiredViewAsType(source, R.id.up_id_face, "field 'upIdFace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_id_face, "field 'tvAddIdFace' and method 'onViewClicked'");
    target.tvAddIdFace = Utils.castView(view, R.id.tv_add_id_face, "field 'tvAddIdFace'", TextView.class);
    boundTvAddIdFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The title views come from the title layout set in initView, which is found through the same
    // decor-view root.
    target.titleItiText = Utils.findRequiredViewAsType(source, R.id.title_iti_text, "field 'titleItiText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_iti_back_img, "field 'titleItiBackImg' and method 'onViewClicked'");
    target.titleItiBackImg = Utils.castView(view, R.id.title_iti_back_img, "field 'titleItiBackImg'", ImageView.class);
    boundTitleItiBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleItiImg = Utils.findRequiredViewAsType(source, R.id.title_iti_img, "field 'titleItiImg'", ImageView.class);
    target.titleImgLayout = Utils.findRequiredViewAsType(source, R.id.title_img_layout, "field 'titleImgLayout'", RelativeLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_id_face_1, "field 'imgIdFace1' and method 'onViewClicked'");
    target.imgIdFace1 = Utils.castView(view, R.id.img_id_face_1, "field 'imgIdFace1'", ImageView.class);
    boundImgIdFace1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.upIdFace1 = Utils.findRequiredViewAsType(source, R.id.up_id_face_1, "field 'upIdFace1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_role, "field 'tvHomeRole' and method 'onViewClicked'");
    target.tvHomeRole = Utils.castView(view, R.id.tv_home_role, "field 'tvHomeRole'", TextView.class);
    boundTvHomeRole = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiaoqu_role, "field 'tvXiaoquRole' and method 'onViewClicked'");
    target.tvXiaoquRole = Utils.castView(view, R.id.tv_xiaoqu_role, "field 'tvXiaoquRole'", TextView.class);
    boundTvXiaoquRole = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fangwu_role, "field 'tvFangwuRole' and method 'onViewClicked'");
    target.tvFangwuRole = Utils.castView(view, R.id.tv_fangwu_role, "field 'tvFangwuRole'", TextView.class);
    boundTvFangwuRole = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtIdCardNumber = Utils.findRequiredViewAsType(source, R.id.edt_id_card_number, "field 'edtIdCardNumber'", EditText.class);
    target.rbSexNan = Utils.findRequiredViewAsType(source, R.id.rb_sex_nan, "field 'rbSexNan'", RadioButton.class);
    target.rbSexNv = Utils.findRequiredViewAsType(source, R.id.rb_sex_nv, "field 'rbSexNv'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    UpFace_RZ_InfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with this binding; any use of them in the
    // activity after unbind would meet null.
    target.edtUserName = null;
    target.edtPhone = null;
    target.imgIdFace = null;
    target.upIdFace = null;
    target.tvAddIdFace = null;
    target.titleItiText = null;
    target.titleItiBackImg = null;
    target.titleItiImg = null;
    target.titleImgLayout = null;
    target.titleLayout = null;
    target.imgIdFace1 = null;
    target.upIdFace1 = null;
    target.tvHomeRole = null;
    target.tvXiaoquRole = null;
    target.tvFangwuRole = null;
    target.edtIdCardNumber = null;
    target.rbSexNan = null;
    target.rbSexNv = null;
    target.rgSex = null;

    // Listeners are removed through the kept references, so these views no longer call into the
    // activity after unbinding.
    boundImgIdFace.setOnClickListener(null);
    boundImgIdFace = null;
    boundTvAddIdFace.setOnClickListener(null);
    boundTvAddIdFace = null;
    boundTitleItiBackImg.setOnClickListener(null);
    boundTitleItiBackImg = null;
    boundImgIdFace1.setOnClickListener(null);
    boundImgIdFace1 = null;
    boundTvHomeRole.setOnClickListener(null);
    boundTvHomeRole = null;
    boundTvXiaoquRole.setOnClickListener(null);
    boundTvXiaoquRole = null;
    boundTvFangwuRole.setOnClickListener(null);
    boundTvFangwuRole = null;
  }
}
