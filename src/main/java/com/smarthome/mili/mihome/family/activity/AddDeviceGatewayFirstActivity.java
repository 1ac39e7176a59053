/*
 * Runs the first step of adding a gateway-type device: it reads a scanned code and a type id from
 * the launching intent, shows per-type title, picture and highlighted setup text, and animates the
 * picture with a repeating handler task. Tapping next asks the server about the device's serial
 * number, and the reply in onQueryDeviceBaseInfo decides the room. Either the server's room is
 * reused, or the user's saved room is used, or a room is first created through InputActivity and
 * returned in onActivityResult. Every route ends in gotoNext, which hands code, type and room to
 * the next step.
 */
package com.smarthome.mili.mihome.family.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.ProductBaseInfoEntity;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjRoom;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives the base-info reply through HttpCallbackHelp, so registration in initView is what makes
 * the next button lead anywhere.
 */
public class AddDeviceGatewayFirstActivity extends BaseActivity implements HttpCallbackHelp.HttpCallbackQueryDeviceBaseInfo {

    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_stytle_normal)
    RelativeLayout titleStytleNormal;
    @BindView(R.id.iv_addGw_Imgbg)
    ImageView ivAddGwImgbg;
    @BindView(R.id.tv_addDevice_hint)
    TextView tvAddDeviceHint;
    @BindView(R.id.tv_addGw_next)
    TextView tvAddGwNext;

    @BindView(R.id.iv_addGw_type)
    TextView ivAddGwType;
    @BindView(R.id.tv_addDevice_howSet)
    TextView tvAddDeviceHowSet;

    /**
     * Both come from intent extras in initData; typeId drives every per-type switch below.
     */
    private String codeStr = "", typeId = "";
    /**
     * Tick counter for hintRunnable; only its parity matters.
     */
    private int num = 0;
    /**
     * Room passed on by gotoNext, set from the server reply, the user cache or the InputActivity
     * result.
     */
    private long roomidDev;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.acitivty_add_gateway_first);
        loadView();
        // Without this registration onQueryDeviceBaseInfo is never called.
        HttpCallbackHelp.getInstance().registHttpCallbackQueryDeviceBaseInfo(this);
    }

    @Override
    protected void initData() {
        codeStr = getIntent().getStringExtra("code");
        typeId = getIntent().getStringExtra("type");
        // The dialog only finishes on tap; the method goes on to the permission request meanwhile.
        if (StringUtils.isNoString(codeStr) || StringUtils.isNoString(typeId)) {
            showNormalDialog(getString(R.string.getCodeFail), getString(R.string.Sure), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, getString(R.string.permiss_hint_DW_wifiName));
    }

    @Override
    protected void initViewData() {
        tvAddDeviceHint.setVisibility(View.VISIBLE);
        SpannableString styleHint = new SpannableString(getString(R.string.addDeviceFirst_Hint));
        // Styles characters 0 to 5 of the hint bold, 15 dp and orange, so that string must have at
        // least five characters.
        styleHint.setSpan(new StyleSpan(Typeface.BOLD), 0, 5,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        styleHint.setSpan(new AbsoluteSizeSpan(15, true), 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        styleHint.setSpan(new ForegroundColorSpan(AppHolder.getColor(R.color.ornge)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvAddDeviceHint.setText(styleHint);
        // Reads the typeId field, which stays "" until initData has stored the extra.
        setHintForDevType(typeId);
    }


    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvAddGwNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply arrives asynchronously in onQueryDeviceBaseInfo, which continues the
                // flow.
                String sn = StringUtils.getCodeType(codeStr, "sn");
                //主动请求
                MiLinkSuperApi.requestQueryDeviceBaseInfo(sn);

                LogUtils.d(TAG + "请求--判断是否首次添加", "codeStr==" + codeStr + "==sn==" + sn);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // hintRunnable reposts itself forever, so removing it here is what stops it after the
        // activity is gone.
        if (hintRunnable != null) {
            mHandler.removeCallbacks(hintRunnable);
        }
    }

    public void isHaveRoom() {
        List<ObjRoom> roomList = SQLiteHelpers.getRoomAllForUser(mContext);
        // With no rooms, a room is created first; request code 12141 is matched in
        // onActivityResult, which then calls gotoNext.
        if (roomList == null || roomList.size() == 0) {
            goToActivity(InputActivity.class, "data",
                    getString(R.string.roomName) + "&" + getString(R.string.Sure) + "&" + getString(R.string.inputFamilyName) + "&1214", "from", "addDevice", 12141);
            return;
        }

        roomidDev = UserCache.getRoomId();
        // Zero means no room is selected, so the flow stops with a toast.
        if (0 == roomidDev) {
            showToastB(R.string.noSelectRoom);
            return;
        }
        gotoNext();
    }

    private void gotoNext() {
        ConcurrentHashMap<String,String > map=new ConcurrentHashMap<String, String>();
        map.put("code", codeStr);
        map.put("typeId", typeId);
        map.put("roomid", roomidDev + "");
        LogUtils.d(TAG + "方法--设备的Roomid", "roomid=" + roomidDev);
        // Type 020304 skips to the third step; all other types go to the second.
        if ("020304".equals(typeId)) {
            goToActivity(AddDeviceGatewayThirdActivity.class, map);
        } else {
            goToActivity(AddDeviceGatewaySecondActivity.class, map);
        }
    }

    /**
     * Created with the activity on the main thread, so hintRunnable runs there and may touch
     * views.
     */
    Handler mHandler = new Handler();
    // Alternates the device picture every 500 ms
    Runnable hintRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick flips parity: num 1 is odd and shows the second frame, num 2 is even and
            // shows the first, one change every 500 ms.
            num++;
            setBgForDevType(num, typeId);
            mHandler.postDelayed(this, 500);
        }
    };

    private void setBgForDevType(int num, String typeId) {
        int ba_bg_int = R.drawable.bg_add_device_gw1;
        boolean isEven = num % 2 == 0;
        switch (typeId) {
            case "010001":
            case "010002":
            case "010004":
            case "010013":
                ba_bg_int = isEven ? R.drawable.bg_add_device_gw1 : R.drawable.bg_add_device_gw2;
                break;
            case "022117":
                ba_bg_int = isEven ? R.drawable.bg_add_device_rq : R.drawable.bg_add_device_wifirq_2;
                break;
            case "014015":
                ba_bg_int = isEven ? R.drawable.bg_add_device_gw_cz : R.drawable.bg_add_device_gw_cz1;
                break;
            case "020304":
                ba_bg_int = isEven ? R.drawable.bg_add_device_swkwg : R.drawable.bg_add_device_swkwg1;
                break;
            case "010202":
                ba_bg_int = isEven ? R.drawable.bg_add_device_gw_tcq : R.drawable.bg_add_device_gw_tcq_red;
                break;
            // 010012 has a single image, so its tick sets the same picture each time.
            case "010012":
                ba_bg_int = R.drawable.bg_add_device_xdswg;
                break;
            // Unlisted types, such as 014006, leave the picture from setHintForDevType unchanged
            // even though the task keeps ticking.
            default:
                return;
        }
        ivAddGwImgbg.setImageResource(ba_bg_int);
    }

    /**
     * Picks title, device name, picture and setup text for the type, then emphasises the text from
     * str_begin up to strLength, which acts as the end index. Types with a picture start
     * hintRunnable after 500 ms; the default case sets the range to 0..0, so nothing is
     * emphasised.
     */
    private void setHintForDevType(String typeId) {
        String goWhere = getString(R.string.addDeviceFirst_gwSetHint);
        int linkType = R.string.addDeviceFirst_gwTitle;
        int ba_bg_int = R.drawable.bg_add_device_gw1;
        int strLength = 11;
        int str_begin = 0;
        switch (typeId) {
            // The end is taken from the text length, so the last ten characters are styled: a
            // 30-character text gives begin 20, end 30.
            case "020304":
                tvAddDeviceHint.setVisibility(View.GONE);
                linkType = R.string.addDeviceFirst_gwTitle_swkwg;
                ba_bg_int = R.drawable.bg_add_device_swkwg;
                strLength = 10;
                goWhere = getString(R.string.addDeviceFirst_gwSetHintSWKWG);
                SpannableString styleHintGwSwkwg = new SpannableString(goWhere);
                // highlight the last 10 characters
                str_begin = styleHintGwSwkwg.length() - strLength;
                strLength = styleHintGwSwkwg.length();
                // Posted once per call; later ticks come from the runnable reposting itself.
                mHandler.postDelayed(hintRunnable, 500);
                break;
            case "010004":
                linkType = R.string.addDeviceFirst_gwTitle_ly;
                mHandler.postDelayed(hintRunnable, 500);
                strLength = 10;
                break;
            case "010002":
                linkType = R.string.addDeviceFirst_gwTitle_zb;
                mHandler.postDelayed(hintRunnable, 500);
                strLength = 11;
                break;
            case "010001":
                linkType = R.string.addDeviceFirst_gwTitle_433;
                mHandler.postDelayed(hintRunnable, 500);
                break;
            case "022117":
                linkType = R.string.addDeviceFirst_rqtcq;
                ba_bg_int = R.drawable.bg_add_device_wifirq_2;
                str_begin = 0;
                strLength = 4;
                goWhere = getString(R.string.addDeviceFirst_rqtcqSetHint);
                mHandler.postDelayed(hintRunnable, 500);
                break;
            case "010013":
                linkType = R.string.addDeviceFirst_gwTitle;
                mHandler.postDelayed(hintRunnable, 500);
                break;
            case "014006":
            case "014007":
                linkType = R.string.addDeviceFirst_gwTitle_wnykq;
                ba_bg_int = R.drawable.bg_add_device_wn_big;
                goWhere = getString(R.string.addDeviceFirst_wnSetHint);
                mHandler.postDelayed(hintRunnable, 500);
                break;
            case "010202":
                linkType = R.string.addDeviceFirst_gwTitle_tcq;
                ba_bg_int = R.drawable.bg_add_device_gw_tcq;
                // Fixed range: characters 18 to 25 of the text are styled.
                strLength = 25;
                str_begin = 18;
                goWhere = getString(R.string.addDeviceFirst_gwSetHintTCQ);
                mHandler.postDelayed(hintRunnable, 500);
                break;
            case "010012":
                linkType = R.string.addDeviceFirst_gwTitle_xds;
                ba_bg_int = R.drawable.bg_add_device_xdswg;
                goWhere = getString(R.string.addDeviceFirst_gwSetHint_xds);
                // Characters 11 to 19 are styled.
                strLength = 19;
                str_begin = 11;
                mHandler.postDelayed(hintRunnable, 500);
                break;
            case "014015":
                linkType = R.string.addDeviceFirst_gwTitle_cz;
                ba_bg_int = R.drawable.bg_add_device_gw_cz;

                strLength = 11;
                mHandler.postDelayed(hintRunnable, 500);
                break;
            default:
                strLength = 0;
                break;
        }
        titleNormalHint.setText(getString(linkType));
        // The device name comes from DevHelp by type id rather than from a fixed string.
        ivAddGwType.setText(DevHelp.getDeviceNameIdFromType(typeId));
        ivAddGwImgbg.setImageResource(ba_bg_int);

        SpannableString styleHintGw = new SpannableString(goWhere);
        styleHintGw.setSpan(new StyleSpan(Typeface.BOLD), str_begin, strLength,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        styleHintGw.setSpan(new AbsoluteSizeSpan(15, true), str_begin, strLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        styleHintGw.setSpan(new ForegroundColorSpan(AppHolder.getColor(R.color.ornge)), str_begin, strLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAddDeviceHowSet.setText(styleHintGw);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the room-creation result started in isHaveRoom is handled; other codes are ignored.
        if (requestCode == 12141 && resultCode == 1214) {
            if (data == null) return;
            try {
                // Long.parseLong throws on a missing or non-numeric extra, so the cached room id
                // is used instead and the flow still reaches gotoNext.
                roomidDev = Long.parseLong(data.getStringExtra("data"));
            } catch (Exception e) {
                roomidDev = UserCache.getRoomId();
            }
            gotoNext();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        // Code 810 closes this step unless the message is that specific failure text, in which
        // case the page stays open.
        if (810 == event.getCode()) {
            LogUtils.d(TAG + "回调监听", "绑定成功关闭界面1");
            if (event.getMessage().equals("下载配置文件失败")) return;
            finish();
        }
    }

    @Override
    public void onQueryDeviceBaseInfo(int code, ProductBaseInfoEntity entity) {
        LogUtils.d(TAG + "回调--设备是否首次添加", "arg1--" + code);
        // Success needs code 0 and an entity. A first-time device goes through room selection; a
        // known device reuses the room the server reports.
        if (code == 0 && entity != null) {
            LogUtils.d(TAG + "回调--设备是否首次添加", "arg2==" + entity.getIs_first() + "房间ID=" + entity.getRoom_id() + "    " + entity.getName());
            if (entity.getIs_first() == 1) {
                isHaveRoom();
            } else {
                roomidDev = entity.getRoom_id();
                gotoNext();
            }
        } else {
            // Any non-zero code, or a missing entity, is handed to getErrorMessage and the flow
            // stops here.
            getErrorMessage(code);
        }
    }
}
