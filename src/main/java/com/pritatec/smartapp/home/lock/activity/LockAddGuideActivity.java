/*
 * Guide screen in the lock-adding flow. It reads name, mac, device id, room and origin from the
 * intent, and picks the title and the leave hint by whether the origin is "home". Every exit (the
 * next button, the back icon, the hardware back key) leads to gotoNext. gotoNext moves on to
 * LockAddCheckPinIsFirst only while Bluetooth is enabled; otherwise it asks to turn Bluetooth on,
 * and the user must press again. Event code 600 closes the screen.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.smartsdk.bleself.BluetoothApiAction;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 智能锁添加引导页
 */

public class LockAddGuideActivity extends BaseActivity {


    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.tv_addFpl_next)
    TextView tvAddFplNext;
    private String name="";
    private String mac = "";
    private String hint = "";
    private String from = "";
    private String devIdInt = "";
    private String roomid;


    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_add_fingerprint_lock_first);
        loadView();
    }

    @Override
    protected void initData() {
        name=getIntent().getStringExtra("name");
        mac = getIntent().getStringExtra("mac");
        devIdInt = getIntent().getStringExtra("devIdInt");
        if (mac != null) {
            // Colons are removed before forwarding, e.g. "AA:BB:CC" becomes "AABBCC".
            mac=mac.replace(":","");
        }
        roomid = getIntent().getStringExtra("roomid");
        from = StringUtils.setString(getIntent().getStringExtra("from"), "");

    }

    @Override
    protected void initViewData() {
        if ("home".equals(from)){
            titleNormalHint.setText(getString(R.string.lock_setPinTitle));
            hint = getString(R.string.lock_pleaseChangePIN);
        }else {
            titleNormalHint.setText(getString(R.string.addDeviceFirst_fplTitle));
            hint = getString(R.string.lock_setPin);
        }

    }

    @Override
    protected void initOnClick() {
        tvAddFplNext.setOnClickListener((v) -> {
            gotoNext();
        });
        titleBackBack.setOnClickListener((v) -> {
            // Back does not leave the flow: confirming the dialog continues forward through
            // gotoNext.
            showNormalDialogOne(hint, getString(R.string.Sure), (vv) -> {
                gotoNext();
            });
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showNormalDialogOne(hint, getString(R.string.Sure), (vv) -> {
                gotoNext();
            });
        }
        return false;
    }

    /**
     * Any open dialog is dismissed first. ConcurrentHashMap rejects null values, so every extra
     * put here has to be present.
     */
    private void gotoNext() {
        dismissNormalDialog();
        if (BluetoothApiAction.bleActionIsEnable(mContext)){
            ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
            map.put("name", name);
            map.put("mac", mac);
            map.put("roomid", roomid);
            map.put("from", from);
            map.put("devIdInt", "" + devIdInt);
            goToActivity(LockAddCheckPinIsFirst.class, map);
        }else {
            BluetoothApiAction.bleActionSetEnable(mContext, true);
        }

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        // LockAddSuccessActivity posts 600 when an add is abandoned, already exists or finishes,
        // so this guide closes together with it.
        if (event.getCode() == 600) {
            finish();
        }
    }

}
