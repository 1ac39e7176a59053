/*
 * Shows the first step of setting up a device's network. It resolves the "deviceId" extra to a
 * network device, either directly or through a sub-device's parent (getFid). It then uses that
 * device's model id to choose a title, an illustration and an instruction text with one
 * highlighted range. For most models it also starts a 500 ms loop on mHandler that swaps the
 * illustration between two pictures through setBgForDevType. Next forwards the device and model
 * ids to HomeControlMenuSetNetSecond. Back, or an event with code 511, closes the screen, and
 * onDestroy stops the loop.
 */
package com.smarthome.mili.mihome.family.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjNetDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjSubDevice;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.LogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeControlMenuSetNetFirst extends BaseActivity {

    @BindView(R.id.iv_addGw_type)
    TextView ivAddGwType;
    @BindView(R.id.iv_addGw_Imgbg)
    ImageView ivAddGwImgbg;
    @BindView(R.id.tv_addGw_next)
    TextView tvAddGwNext;
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_stytle_normal)
    RelativeLayout titleStytleNormal;

    /**
     * Filled by initData from getModelid(). It stays empty when the lookup fails, which sends
     * initViewData to its final branch and matches no case in setBgForDevType.
     */
    private String typeF = ""; // 设备型号
    private String deviceId = ""; // 设备id
    @BindView(R.id.tv_addDevice_howSet)
    TextView tvAddDeviceHowSet;
    @BindView(R.id.tv_addDevice_hint)
    TextView tvAddDeviceHint;

    /**
     * The no-argument Handler takes the looper of the thread that builds the activity, the main
     * thread, so bgRunnable runs on the thread that owns the views.
     */
    Handler mHandler = new Handler();
    /**
     * Tick counter for bgRunnable; only its parity is used.
     */
    private int num = 0;
    // 每500ms交替切换设备背景图
    Runnable bgRunnable = new Runnable() {
        @Override
        public void run() {
            // Trace: the first tick makes num 1, so status is 1 and the second picture shows, then
            // 0 gives the first picture again. Even after int overflow, num % 2 still alternates
            // between 0 and a non-zero value.
            num++;
            setBgForDevType(typeF, num % 2);
            // The runnable re-posts itself, so the loop runs until onDestroy removes it.
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.acitivty_add_gateway_first);
        loadView();
    }

    @Override
    protected void initData() {
        // This is null when the extra is absent, and both lookups then get null as their key.
        deviceId = getIntent().getStringExtra("deviceId");

        // A sub-device has no network-device row of its own, so the fallback takes its parent's id
        // from getFid() and looks that up instead.
        ObjNetDevice objNetDevice = SQLiteHelpers.getNetDeviceOne(mContext, deviceId);
        if (objNetDevice == null) {
            ObjSubDevice objSubDevice = SQLiteHelpers.getSubDeviceOne(mContext, deviceId);
            if (objSubDevice != null) {
                objNetDevice = SQLiteHelpers.getNetDeviceOne(mContext, objSubDevice.getFid());
            }
        }
        if (objNetDevice == null) {
            showToastB(R.string.initException);
            // Returning here leaves typeF as "", so the screen still shows, using the generic
            // branch of initViewData.
            return;
        }
        // Concatenating with "" turns the model id into the text that both initViewData and
        // setBgForDevType compare against.
        typeF = objNetDevice.getModelid() + "";
    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(R.string.setDeviceWifi);
        // Each branch picks a title, a starting picture and a hint string. The span offsets are
        // fixed per string resource, so every translation must be long enough or setSpan throws
        // IndexOutOfBoundsException.
        if ("014015".equals(typeF)) {
            Spannable spannable = new SpannableString(getString(R.string.addDeviceFirst_gwSetHint));
            // Characters 0 to 11 (11 characters) are made bold, 15 dp and coloured; the string
            // must have at least 11 characters.
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(15, true), 0, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(AppHolder.getColor(R.color.ornge)), 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAddDeviceHowSet.setText(spannable);
            ivAddGwType.setText(getString(R.string.addDeviceFirst_gwType_cz));
            ivAddGwImgbg.setImageResource(R.drawable.bg_add_device_gw_cz);
            // The first swap happens 500 ms after this post; the starting picture set just above
            // is status 0's image.
            mHandler.postDelayed(bgRunnable, 500);  // 开始Timer
        } else if ("010202".equals(typeF)) {
            Spannable spannable = new SpannableString(getString(R.string.addDeviceFirst_gwSetHintTCQ));
            // Highlights characters 18 to 25, seven characters, so this string needs at least 25.
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 18, 25, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(15, true), 18, 25, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(AppHolder.getColor(R.color.ornge)), 18, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAddDeviceHowSet.setText(spannable);
            ivAddGwType.setText(getString(R.string.addDeviceFirst_gwType_tcq));
            ivAddGwImgbg.setImageResource(R.drawable.bg_add_device_gw_tcq);
            mHandler.postDelayed(bgRunnable, 500);  // 开始Timer
        } else if ("010002".equals(typeF)) {
            ivAddGwType.setText(getString(R.string.addDeviceFirst_gwType_zb)); // zigbee网关
            ivAddGwImgbg.setImageResource(R.drawable.bg_add_device_gw1);
            mHandler.postDelayed(bgRunnable, 500);  // 开始Timer
            Spannable spannable = new SpannableString(getString(R.string.addDeviceFirst_gwSetHint));
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(15, true), 0, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(AppHolder.getColor(R.color.ornge)), 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAddDeviceHowSet.setText(spannable);
        } else if ("014006".equals(typeF) || "014007".equals(typeF)) {
            ivAddGwType.setText(getString(R.string.addDeviceFirst_gwType_wn));
            ivAddGwImgbg.setImageResource(R.drawable.bg_add_device_wn_big);
            // setBgForDevType has no case for these two models, so the loop runs but the picture
            // set here never changes.
            mHandler.postDelayed(bgRunnable, 500);  // 开始Timer
            Spannable spannable = new SpannableString(getString(R.string.addDeviceFirst_wnSetHint));
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(15, true), 0, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(AppHolder.getColor(R.color.ornge)), 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAddDeviceHowSet.setText(spannable);
        } else if ("010013".equals(typeF)) {
            ivAddGwType.setText(getString(R.string.addDeviceFirst_gwType));
            ivAddGwImgbg.setImageResource(R.drawable.bg_add_device_gw1);
            mHandler.postDelayed(bgRunnable, 500);  // 开始Timer
            Spannable spannable = new SpannableString(getString(R.string.addDeviceFirst_gwSetHint));
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(15, true), 0, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(AppHolder.getColor(R.color.ornge)), 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAddDeviceHowSet.setText(spannable);
        } else if ("022117".equals(typeF)) {
            ivAddGwType.setText(getString(R.string.confiDeviceFirst_rqtc)); // 燃气泄漏探头
            ivAddGwImgbg.setImageResource(R.drawable.bg_add_device_wifirq_2);
            mHandler.postDelayed(bgRunnable, 500);  // 开始Timer
            Spannable spannable = new SpannableString(getString(R.string.addDeviceFirst_rqtcqSetHint));
            // Only the first four characters are highlighted for this model's hint.
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(15, true), 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(AppHolder.getColor(R.color.ornge)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAddDeviceHowSet.setText(spannable);
        } else if ("010001".equals(typeF)) {
            ivAddGwType.setText(getString(R.string.addDeviceFirst_gwType_433));// 433网关
            ivAddGwImgbg.setImageResource(R.drawable.bg_add_device_gw1);
            mHandler.postDelayed(bgRunnable, 500);  // 开始Timer
            Spannable spannable = new SpannableString(getString(R.string.addDeviceFirst_gwSetHint));
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(15, true), 0, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(AppHolder.getColor(R.color.ornge)), 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAddDeviceHowSet.setText(spannable);
        } else if ("020304".equals(typeF)) {
            // This model is the only one that hides the secondary hint.
            tvAddDeviceHint.setVisibility(View.GONE);
            ivAddGwType.setText(getString(R.string.addDeviceFirst_gwType_swk));
            ivAddGwImgbg.setImageResource(R.drawable.bg_add_device_swkwg);
            mHandler.postDelayed(bgRunnable, 500);  // 开始Timer
            Spannable spannable = new SpannableString(getString(R.string.addDeviceFirst_gwSetHintSWKWG));
            // The highlight counts from the end: a 30-character string gets characters 20 to 30,
            // the last ten. The string needs at least 10 characters.
            int start = spannable.length() - 10;
            int end = spannable.length();
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(15, true), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(AppHolder.getColor(R.color.ornge)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAddDeviceHowSet.setText(spannable);
        } else if ("010012".equals(typeF)) {
            // This branch posts no bgRunnable, so the picture stays still and onDestroy has
            // nothing to remove.
            ivAddGwType.setText(getString(R.string.addDeviceFirst_gwType_xds));
            ivAddGwImgbg.setImageResource(R.drawable.bg_add_device_xdswg);
            Spannable spannable = new SpannableString(getString(R.string.addDeviceFirst_gwSetHint_xds));
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 11, 19, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(15, true), 11, 19, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(AppHolder.getColor(R.color.ornge)), 11, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAddDeviceHowSet.setText(spannable);
        } else {
            // 其他设备
            ivAddGwType.setText(DevHelp.getDeviceNameIdFromType(typeF));
            ivAddGwImgbg.setImageResource(R.drawable.bg_add_device_gw1);
            mHandler.postDelayed(bgRunnable, 500);  // 开始Timer

            Spannable spannable = new SpannableString(getString(R.string.addDeviceFirst_gwSetHint));
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(15, true), 0, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(AppHolder.getColor(R.color.ornge)), 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAddDeviceHowSet.setText(spannable);
        }

    }

    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvAddGwNext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The keys "deviceId" and "typeId" are the ones
                // HomeControlMenuSetNetSecond.initData reads.
                goToActivity(HomeControlMenuSetNetSecond.class, "deviceId", deviceId, "typeId", typeF);
            }
        });
    }

    /**
     * Maps a model id and a parity (0, or anything else) to one of two pictures. Models with no
     * case leave the image unchanged.
     */
    private void setBgForDevType(String type, int status) {
        // A String switch throws on null. typeF never is null, since it starts as "" and is only
        // set by concatenation.
        switch (type) {
            case "014015":
                if (status == 0) {
                    ivAddGwImgbg.setImageResource(R.drawable.bg_add_device_gw_cz);
                } else {
                    ivAddGwImgbg.setImageResource(R.drawable.bg_add_device_gw_cz1);
                }
                break;
            case "010202":
                if (status == 0) {
                    ivAddGwImgbg.setImageResource(R.drawable.bg_add_device_gw_tcq);
                } else {
                    ivAddGwImgbg.setImageResource(R.drawable.bg_add_device_gw_tcq_red);
                }
                break;
            case "022117": // 燃气探测器
                if (status == 0) {
                    ivAddGwImgbg.setImageResource(R.drawable.bg_add_device_rq);
                } else {
                    ivAddGwImgbg.setImageResource(R.drawable.bg_add_device_wifirq_2);
                }
                break;
            case "010002": // Zigbee网关
            case "010013":
            case "010001": // 433网关
            case "010004":
                if (status == 0) {
                    ivAddGwImgbg.setImageResource(R.drawable.bg_add_device_gw1);
                } else {
                    ivAddGwImgbg.setImageResource(R.drawable.bg_add_device_gw2);
                }
                break;
            case "020304":
                if (status == 0) {
                    ivAddGwImgbg.setImageResource(R.drawable.bg_add_device_swkwg);
                } else {
                    ivAddGwImgbg.setImageResource(R.drawable.bg_add_device_swkwg1);
                }
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage msg) {
        // The superclass sees every message first; this screen only adds closing on code 511.
        super.onEventMainThread(msg);
        int code = msg.getCode();
        /** 绑定成功 */
        if (511 == code) {
            LogUtils.d("回调监听", "绑定成功关闭界面1");
            // HomeControlMenuSetNetSecond finishes on the same code, so both setup screens close
            // together.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != bgRunnable) {
            // This stops the self-posting loop so the handler no longer holds the activity after
            // it is destroyed. The null check always passes, because the field is set when it is
            // declared.
            mHandler.removeCallbacks(bgRunnable);
        }
    }

}
