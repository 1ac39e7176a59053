/*
 * First step of adding a gateway: shows a title, type name, instructions and picture chosen by the
 * product id from the intent, then moves to TyAddGatewaySecondActivity. Before moving on it checks
 * that the user has at least one home. If there is none, it opens InputActivity to create one and
 * continues only when the expected request and result codes come back. The screen also closes when
 * a device-added event arrives on the main thread. onDestroy stops its repeating handler.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritatec.smartapp.home.tuya.event.TyDeviceChangeEvent;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.home.tuya.util.TyDevHelpUtils;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.InputActivity;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加网关的第一个页面
 */
public class TyAddGatewayFirstActivity extends BaseActivity {
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.iv_addGw_type)
    TextView ivAddGwType;
    @BindView(R.id.tv_addDevice_howSet)
    TextView tvAddDeviceHowSet;
    @BindView(R.id.tv_addDevice_hint)
    TextView tvAddDeviceHint;
    @BindView(R.id.iv_addGw_Imgbg)
    ImageView ivAddGwImgbg;
    @BindView(R.id.tv_addGw_next)
    TextView tvAddGwNext;
    /**
     * Read from the "productId" extra in initView and passed unchanged to the next step.
     */
    private String mProductId;
    /**
     * Each message increments num, redraws the picture and schedules the next message 500 ms
     * later. Once started, it repeats until onDestroy removes all pending messages.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            num++;
            setBgForDevType(num,mProductId);
            mHandler.sendEmptyMessageDelayed(0,500);
        }
    };
    private int num;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.acitivty_add_gateway_first);
        loadView();
        mProductId = getIntent().getStringExtra("productId");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {
        setHintForDevType(mProductId);
    }

    private void setHintForDevType(String productId) {
        Spannable howSet = null;
        Spannable hint = null;
        int title = 0;
        int iconId = 0;
        switch (productId) {
            // Only this product id gets its own title and picture; the instruction and warning
            // texts are styled the same way in both branches.
            case "3kk0plv8ym4iy74t":
                title = R.string.addDeviceFirst_gwTitle_yx;
                iconId = R.drawable.bg_add_device_tuya_yxwg;
                // Highlights characters 3 to 20 of the how-to text and 0 to 4 of the warning text,
                // so each localized string must be at least that long.
                howSet = setTextType(getString(R.string.addDeviceFirst_setHint), 3, 21, 15);
                hint = setTextType(getString(R.string.addDeviceFirst_warm_prompt), 0, 5, 15);
                break;
            // "0108" shares the default branch with every other id.
            case "0108":
            default:
                title = R.string.addDeviceFirst_gwTitle_wxzb;
                iconId = R.drawable.icon_mydevice_yxwg;
                howSet = setTextType(getString(R.string.addDeviceFirst_setHint), 3, 21, 15);
                hint = setTextType(getString(R.string.addDeviceFirst_warm_prompt), 0, 5, 15);
                break;
        }
        titleNormalHint.setText(getString(title));
        // The type name comes from TyDevHelpUtils for the same product id and does not depend on
        // the switch.
        ivAddGwType.setText(getString(TyDevHelpUtils.getDevTypeName(productId)));
        tvAddDeviceHowSet.setText(howSet);
        tvAddDeviceHint.setText(hint);
        ivAddGwImgbg.setImageResource(iconId);
    }

    private void setBgForDevType(int num, String productId) {
        int bgId = 0;
        ivAddGwImgbg.setImageResource(bgId);
    }




    /**
     * Returns str with the characters from start up to, but not including, end made bold, fontSize
     * dp large and orange. For example, (s, 3, 21, 15) styles 18 characters starting at index 3.
     * setSpan throws if end is past the string length.
     */
    private Spannable setTextType(String str, int start, int end, int fontSize) {
        SpannableString spannableString = new SpannableString(str);
        // The inclusive and exclusive flags differ only for text inserted at the span edges, and
        // this string is never edited.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(fontSize, true), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(AppHolder.getColor(R.color.ornge)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTyDeviceChange(TyDeviceChangeEvent event){
        // Only additions close the screen; other device changes are ignored.
        if(event.isAdd()){
            finish();
        }
    }

    @Override
    protected void initOnClick() {

    }

    @OnClick({R.id.title_backBack, R.id.tv_addGw_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backBack:
                finish();
                break;
            case R.id.tv_addGw_next:
                // With no home yet, the user sees a hint and is sent to InputActivity with four
                // strings joined by "&"; how they are read is up to that activity.
                if (FamilyManager.getInstance().getHomeList().size() <= 0) {
                    ToastUtils.showHintInBottomShot(mContext, getString(R.string.nowNoRoom2));
                    String title = getString(R.string.roomName);
                    String saveLabel = getString(R.string.Sure);
                    String hint = getString(R.string.inputFamilyName);
                    String returnCode = "1214";
                    String data = title + "&" + saveLabel + "&" + hint + "&" + returnCode;
                    Intent intentCreateFamily = new Intent(mContext, InputActivity.class);
                    intentCreateFamily.putExtra("data", data);
                    intentCreateFamily.putExtra("from", "addDevice");
                    intentCreateFamily.putExtra("isTuya", true);
                    // Request code 12141 must match the check in onActivityResult.
                    startActivityForResult(intentCreateFamily, 12141);
                } else {
                    goToActivity(TyAddGatewaySecondActivity.class,"productId",mProductId);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so cancelling home creation leaves the user on this screen.
        if (requestCode == 12141 && resultCode == 1214) {
            goToActivity(TyAddGatewaySecondActivity.class,"productId",mProductId);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null){
            // Removing every callback and message stops the self-rescheduling loop, so it does not
            // run after the activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }
}
