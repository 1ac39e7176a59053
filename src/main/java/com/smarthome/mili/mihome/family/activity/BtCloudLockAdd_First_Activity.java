/*
 * Drives a multi-step device setup screen in which a single int, type, selects which of twelve
 * views are shown and what the title, hints, texts and image say. initViewData fills a list, then
 * draws step 0. Each tap on the central image raises type by one and redraws through resultUI.
 * resultUI passes a visibility pattern to initVisibilityView and may start a frame animation
 * through startAnimation. Clicks bound by annotation close the screen or open
 * BtCloudGuideActivity.
 */
package com.smarthome.mili.mihome.family.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.BtCloudBindListAdapter;
import com.smarthome.mili.mihome.publics.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class BtCloudLockAdd_First_Activity extends BaseActivity {


    @BindView(R.id.title_iti_text)
    TextView titleItiText;
    @BindView(R.id.title_iti_img)
    ImageView titleItiImg;
    @BindView(R.id.title_img_layout)
    RelativeLayout titleImgLayout;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.img_lockAddCheck_bg)
    ImageView imgLockAddCheckBg;
    @BindView(R.id.tv_mac)
    TextView tvMac;
    @BindView(R.id.tv_progress_loding)
    TextView tvProgressLoding;
    @BindView(R.id.tv_loding)
    TextView tvLoding;
    @BindView(R.id.tv_tb_tible)
    TextView tvTbTible;
    @BindView(R.id.edt_setting1)
    EditText edtSetting1;
    @BindView(R.id.edt_setting2)
    EditText edtSetting2;
    @BindView(R.id.ll_setting_pin)
    LinearLayout llSettingPin;
    @BindView(R.id.tv_ps)
    TextView tvPs;
    @BindView(R.id.add_or_bind)
    TextView addOrBind;
    @BindView(R.id.bind_layout)
    RelativeLayout bindLayout;
    @BindView(R.id.tv_ps_tible)
    TextView tvPsTible;
    @BindView(R.id.recy_bt_cloud_list)
    RecyclerView recyBtCloudList;
    @BindView(R.id.view1)
    View view1;


    /**
     * 设置pin码
     */
    private final int Cloud_PIN_Fill = 0;
    /**
     * 设备搜索执行期
     */
    private final int Device_Saerh_ZhiXingQi = 1;
    /**
     * 设备绑定1
     */
    private final int Device_Bind = 2;
    /**
     * 设备重设PIN
     */

    private final int Device_Resed_Pin = 3;
    /**
     * 设置联网
     */
    private final int NetWork_Peidui = 4;

    /**
     * Steps 5 to 8 carry no description. Device_Bind_MenQian reuses the Device_Bind layout with a
     * different title. Device_Bind_netword opens another screen instead of redrawing this one.
     */
    private final int Device_Bind_MenQian = 5;
    private final int Device_Bind_netword = 6;
    private final int Cloud_Register = 7;
    private final int Cloud_Register1 = 8;


    /**
     * Current step. It starts at 0 and changes only in the image's click listener, one step per
     * tap.
     */
    private int type = Cloud_PIN_Fill;

    /**
     * Replaced on every startAnimation call, so it always refers to the animation started last.
     */
    private AnimationDrawable animationDrawable;

    /**
     * Passes no extras, so every opening begins at step Cloud_PIN_Fill.
     */
    public static void open(Activity activity) {
        Intent intent = new Intent(activity, BtCloudLockAdd_First_Activity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {
        // The list 1, 2, 3 gives the RecyclerView three items before any step is drawn. Whether
        // the list is shown depends on the last argument of initVisibilityView, which only
        // Cloud_Register1 sets to VISIBLE.
        recyBtCloudList.setLayoutManager(new LinearLayoutManager(mContext));
        List<Integer> integerList = new ArrayList<>();
        integerList.add(1);
        integerList.add(2);
        integerList.add(3);
        BtCloudBindListAdapter btCloudBindListAdapter = new BtCloudBindListAdapter(integerList);
        recyBtCloudList.setAdapter(btCloudBindListAdapter);
        // Draws step 0 on first display; resultUI must run after the views are bound, since every
        // case writes to them.
        resultUI(type);
    }

    @Override
    protected void initOnClick() {
        imgLockAddCheckBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks the steps in order. For example, taps go 0 to 1 (search), 1 to 2 (bind),
                // and on up to 8. From 9 upward no case matches, so the screen keeps its last
                // state. Reaching 6 opens NetWorkInfoActivity and leaves this screen's views
                // unchanged.
                type++;
                resultUI(type);
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title_img_white);
        setContentLayout(R.layout.activity_bt_cloud_lock_add__first);
        loadView();
    }


    /**
     * The parameter hides the field of the same name. Each case first sets all twelve
     * visibilities, then the texts. Texts a case does not set keep their value from an earlier
     * step. For example, step 3 keeps the title set by step 2.
     */
    private void resultUI(int type) {
        switch (type) {
            case Cloud_PIN_Fill:
                // In order, the arguments show tvName, tvHint, llSettingPin, tvTbTible, view1 and
                // bindLayout. This leaves the name field, the PIN entry and the action area
                // visible.
                initVisibilityView(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
                imgLockAddCheckBg.setImageResource(R.drawable.bg_add_bt_device_lyzxq);
                titleItiText.setText(getString(R.string.configuration_device_title));
                edtSetting1.setHint(getString(R.string.reset_cloud_user_name));
                edtSetting2.setHint(getString(R.string.reset_cloud_pin));
                break;
            case Device_Saerh_ZhiXingQi:
                initVisibilityView(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
                tvProgressLoding.setText(getString(R.string.search_add_bt_bind_device_loading_hint));
                titleItiText.setText(getString(R.string.configuration_device_title));
                // Puts the search animation into imgLockAddCheckBg and replaces the static image
                // set in step 0.
                startAnimation(R.drawable.anim_bt_cloud_saerh);
                addOrBind.setText(getString(R.string.quxiao_searh));
                break;
            // Both labels share this layout. The type check below picks the title, and only
            // Device_Bind also changes the hints of the two edit fields.
            case Device_Bind_MenQian:
            case Device_Bind:
                initVisibilityView(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                tvProgressLoding.setText(getString(R.string.add_bt_bind_device_loading_hint));
                if (type == Device_Bind_MenQian) {
                    titleItiText.setText(getString(R.string.bound_menqian_device));
                } else {
                    titleItiText.setText(getString(R.string.boundDevice));
                    edtSetting1.setHint(getString(R.string.shuru_pin_code));
                    edtSetting2.setHint(getString(R.string.into_shuru_pin_code));
                }
                startAnimation(R.drawable.anim_bt_cloud_saerh);
                break;
            case Device_Resed_Pin:
                initVisibilityView(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
                tvProgressLoding.setText(getString(R.string.reset_cloud_device_pin));
                addOrBind.setText(getString(R.string.reset_pin_code));
                // Uses the register animation instead of the search one. That drawable must also
                // be an AnimationDrawable, or startAnimation's cast fails.
                startAnimation(R.drawable.anim_bt_cloud_register);
                break;
            case NetWork_Peidui:
                // A plain image resource replaces whatever animation an earlier step put into the
                // view.
                imgLockAddCheckBg.setImageResource(R.drawable.bg_add_device_guide_3);
                tvPsTible.setText(getString(R.string.check_bt_cloud_tible));
                initVisibilityView(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
                addOrBind.setText(getString(R.string.forgetPwd_next));
                titleItiText.setText(getString(R.string.device_peidui));
                tvPs.setText(getString(R.string.steps_bt_cloud_tible));
                break;
            case Device_Bind_netword:
                // Changes no views, so when the user comes back, this screen still shows step 5's
                // layout.
                NetWorkInfoActivity.open(mActivity);
                break;
            case Cloud_Register:
                initVisibilityView(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
                titleItiText.setText(getString(R.string.device_cloud_device_zhuce));
                addOrBind.setText(getString(R.string.open_shaomiao_device));
                tvPsTible.setText(getString(R.string.check_bt_cloud_tible1));
                tvPs.setText(getString(R.string.add_menqianji_ps));
                break;
            case Cloud_Register1:
                // The only case that shows recyBtCloudList, through its last argument.
                initVisibilityView(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE);
                tvProgressLoding.setText(getString(R.string.search_add_bt_bind_device_loading_hint));
                tvPsTible.setText(getString(R.string.check_bt_cloud_tible1));
                startAnimation(R.drawable.anim_bt_cloud_saerh);
                break;

        }
    }

    /**
     * The argument order is fixed, one visibility per view in the order they are set below. A
     * swapped argument silently shows the wrong view.
     */
    private void initVisibilityView(int nameVisibility, int hintVisibility, int macVisibility, int progressLodingVisibility, int lodingVisibility, int settingPinVisibility, int tbTibleVisibility, int view1Visibility, int psTibleVisibility, int psVisibility, int bindLayoutVisibility, int btCloudListVisibility) {
        tvName.setVisibility(nameVisibility);
        tvHint.setVisibility(hintVisibility);
        tvMac.setVisibility(macVisibility);
        tvProgressLoding.setVisibility(progressLodingVisibility);
        tvLoding.setVisibility(lodingVisibility);
        llSettingPin.setVisibility(settingPinVisibility);
        tvTbTible.setVisibility(tbTibleVisibility);
        view1.setVisibility(view1Visibility);
        tvPsTible.setVisibility(psTibleVisibility);
        tvPs.setVisibility(psVisibility);
        bindLayout.setVisibility(bindLayoutVisibility);
        recyBtCloudList.setVisibility(btCloudListVisibility);
    }


    /**
     * Returns without effect when the image view is not bound. Otherwise the resource becomes the
     * drawable and is started at once.
     */
    public void startAnimation(final int imageRes) {
        if (imgLockAddCheckBg == null) {
            return;
        }

        imgLockAddCheckBg.setImageResource(imageRes);
        // getDrawable returns the drawable built from imageRes. The cast succeeds only if that
        // resource is a frame animation, so passing a plain image here throws ClassCastException.
        animationDrawable = (AnimationDrawable) imgLockAddCheckBg.getDrawable();
        animationDrawable.start();
    }

    /**
     * The ButterKnife binding wires these three ids to this method, and the method dispatches on
     * the clicked view's id.
     */
    @OnClick({R.id.title_iti_back_img, R.id.add_or_bind, R.id.tv_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_iti_back_img:
                finish();
                break;
            case R.id.add_or_bind:
                break;
            case R.id.tv_name:
                // Opens the guide screen on top of this one without changing type.
                BtCloudGuideActivity.open(mActivity);
                break;
        }
    }
}
