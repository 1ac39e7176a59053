/*
 * Searching screen of gateway setup: it fetches a pairing token for the current home, starts
 * gateway pairing with that token, and animates a Wi-Fi image and trailing dots while it waits.
 * initData starts both animation loops on mHandler and requests the token. The token callback
 * builds an activator whose listener reports the outcome. On success the device is recorded with
 * DeviceManager, the activator stops and the third step opens with the device's id, category, name
 * and icon URL. Any failure stops pairing, shows a toast and closes; leaving early asks for
 * confirmation first.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritatec.smartapp.home.tuya.event.TyAccountTypeChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TyDeviceChangeEvent;
import com.pritatec.smartapp.home.tuya.sdk.DeviceActivator;
import com.pritatec.smartapp.home.tuya.sdk.DeviceManager;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.home.tuya.util.TyDevHelpUtils;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.object.ConstantClass;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.home.sdk.builder.ActivatorBuilder;
import com.calverex.smart.home.sdk.builder.ThingGwActivatorBuilder;
import com.calverex.smart.sdk.api.IThingActivatorGetToken;
import com.calverex.smart.sdk.api.IThingSmartActivatorListener;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.enums.ActivatorModelEnum;

import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 涂鸦添加网关第二步：配网（搜索中）
 */
public class TyAddGatewaySecondActivity extends BaseActivity {
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.iv_addGwSecond_wifiBg)
    ImageView ivAddGwSecondWifiBg;
    @BindView(R.id.tv_addWaySecond_con_hint)
    TextView tvAddWaySecondConHint;
    @BindView(R.id.tv_addWaySecond_search_hint)
    TextView tvAddWaySecondSearchHint;
    @BindView(R.id.tv_addGwThird_pointHint)
    TextView tvAddGwThirdPointHint;

    private String mProductId;
    private long selectHomeId; // 当前家庭ID
    private int netWork; // 配网类型

    private final int MSG_BG_CHANGE = 0x10;
    private final int MSG_TEXT_CHANGE = 0x11;
    /**
     * Tick counters for the two animations; only each value modulo 3 is used, so three frames
     * repeat in turn.
     */
    private int bgTime = 0;
    private int textTime = 0;
    /**
     * Built on the looper of the thread that creates the activity, which is the main thread, so
     * handleMessage may change views. Each message posts itself again, which gives two separate
     * loops that run until onDestroy removes them.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_BG_CHANGE:
                    bgTime++;
                    setBgInfo();
                    // The background changes every 800 ms; when bgTime reaches 4 the frame is 4 %
                    // 3 = 1, the second Wi-Fi image.
                    mHandler.sendEmptyMessageDelayed(MSG_BG_CHANGE,800);
                    break;

                case MSG_TEXT_CHANGE:
                    textTime++;
                    setTextInfo();
                    // The dots advance every 600 ms, independent of the background loop.
                    mHandler.sendEmptyMessageDelayed(MSG_TEXT_CHANGE,600);
                    break;
            }
        }
    };

    private void setBgInfo() {
        switch (bgTime % 3) {
            case 0:
                ivAddGwSecondWifiBg.setImageResource(R.drawable.bg_add_device_wifi1);
                break;
            case 1:
                ivAddGwSecondWifiBg.setImageResource(R.drawable.bg_add_device_wifi2);
                break;
            case 2:
                ivAddGwSecondWifiBg.setImageResource(R.drawable.bg_add_device_wifi3);
                break;
            default:
                break;
        }
    }

    /**
     * Shows one, two or three dots by textTime % 3: tick 1 gives "..", tick 2 gives "..." and tick
     * 3 wraps back to ".".
     */
    private void setTextInfo() {
        switch (textTime % 3) {
            case 0:
                tvAddGwThirdPointHint.setText(".");
                break;
            case 1:
                tvAddGwThirdPointHint.setText("..");
                break;
            case 2:
                tvAddGwThirdPointHint.setText("...");
                break;
            default:
                break;
        }
    }

    /**
     * 配网需要用到的 token
     */
    IThingActivatorGetToken iTuyaActivatorGetToken = new IThingActivatorGetToken() {
        // The token arrives asynchronously. netWork, set in initData, picks the builder; both
        // builders pass 100 to setTimeOut and report to the same result listener.
        @Override
        public void onSuccess(String token) {
            LogUtils.d("配网--获取token成功");
            // 0 网关配网 1 EZ配网
            if (netWork == 0) {
                ThingGwActivatorBuilder builder = new ThingGwActivatorBuilder()
                        .setToken(token)
                        .setTimeOut(100)
                        .setContext(TyAddGatewaySecondActivity.this)
                        .setListener(iTuyaSmartActivatorListener);
                // DeviceActivator runs the pairing and reports through
                // iTuyaSmartActivatorListener.
                DeviceActivator.getInstance().startBindGatewayDevice(builder);
            } else if (netWork == 1) {
                ActivatorBuilder builder = new ActivatorBuilder()
                        .setContext(TyAddGatewaySecondActivity.this)
                        .setSsid("YOUR_WIFI_SSID")
                        .setPassword("YOUR_WIFI_PASSWORD")
                        .setActivatorModel(ActivatorModelEnum.THING_EZ)
                        .setTimeOut(100)
                        .setToken(token)
                        .setListener(iTuyaSmartActivatorListener);
                DeviceActivator.getInstance().startBindEZGatewayDevice(builder);
            }
        }

        // Pairing cannot start without a token, so the screen closes after the failure toast.
        @Override
        public void onFailure(String errorCode, String errorMsg) {
            ToastUtils.showHintInBottomShot(mContext,getString(R.string.peiWang_fail));
            LogUtils.d("配网--获取token失败--->errorCode={},errorMsg={}",errorCode,errorMsg);
            finish();
        }
    };

    /**
     * 网关配网结果监听回调
     */
    IThingSmartActivatorListener iTuyaSmartActivatorListener = new IThingSmartActivatorListener() {
        @Override
        public void onError(String errorCode, String errorMsg) {
            // Stops the activator before closing so that pairing does not keep running after the
            // screen is gone.
            DeviceActivator.getInstance().stopActivator();
            ToastUtils.showHintInBottomShot(mContext,getString(R.string.peiWang_fail));
            LogUtils.d("配网失败--->errorCode={},errorMsg={}",errorCode,errorMsg);
            finish();
        }

        @Override
        public void onActiveSuccess(DeviceBean devResp) {
            // When ConstantClass.AccountType is 3, posts an account-type change to 2 before the
            // device is recorded.
            if (ConstantClass.AccountType == 3) {
                EventBus.getDefault().post(new TyAccountTypeChangeEvent(true, 2));
            }
            // Records the new device in DeviceManager before the success toast and the move to the
            // next step.
            DeviceManager.getmInstance().addDevice(devResp);
            ToastUtils.showHintInBottomShot(mContext,getString(R.string.addDeviceThird_gwSuccess));
            gotoAddGatewayThree(devResp.getDevId(), devResp.getCategory(), devResp.getIconUrl(), devResp.getName());
        }

        // Progress steps are only logged; they change neither the UI nor the flow.
        @Override
        public void onStep(String step, Object data) {
            LogUtils.d("配网--回调步骤---> step={},  data={}",step,data);
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_add_device_gw_second_ty);
        loadView();
    }

    @Override
    protected void initOnClick() {
    }

    @Override
    protected void initData() {
        // The home id must be read before the token request below, which is made for this home.
        selectHomeId = FamilyManager.getInstance().getCurrentHomeId();
        mProductId = getIntent().getStringExtra("productId");
        // Starts both animation loops; each message schedules itself again in handleMessage.
        mHandler.sendEmptyMessageDelayed(MSG_BG_CHANGE,800);
        mHandler.sendEmptyMessageDelayed(MSG_TEXT_CHANGE,600);
        // Picks gateway pairing (0) for the token callback; it is set before the token request so
        // that it is in place when the callback runs.
        netWork = 0;
        DeviceActivator.getInstance().getActivatorToken(selectHomeId, iTuyaActivatorGetToken);
    }

    @Override
    protected void initViewData() {
        // The title joins the add label to a device-type name looked up from productId; getString
        // needs that lookup to return a string resource id.
        titleNormalHint.setText(getString(R.string.lock_add) + getString(TyDevHelpUtils.getDevTypeName(mProductId)));
    }

    /**
     * 跳转到添加网关第三步
     */
    private void gotoAddGatewayThree(String id, String category, String iconUrl, String name) {
        // Stops pairing, then passes the device's id, category, name and icon URL as extras to
        // TyAddGatewayThreeActivity.
        DeviceActivator.getInstance().stopActivator();
        ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
        map.put("devid", id);
        map.put("category", category);
        map.put("name", name);
        map.put("iconUrl", iconUrl);
        goToActivity(TyAddGatewayThreeActivity.class,map);
        // Finishing removes the searching screen from the back stack, so back from the next step
        // does not return here.
        finish();
    }

    /**
     * 接收设备变更事件
     * @param event 事件消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTyDeviceChange(TyDeviceChangeEvent event) {
        // Any add event, such as the ones the rename step posts on every exit, closes this screen
        // if it is still open.
        if (event.isAdd()) {
            finish();
        }
    }

    @OnClick(R.id.title_backBack)
    public void onViewClicked() {
        // The back icon needs confirmation; only the dialog's confirm action stops pairing,
        // dismisses the dialog and closes.
        showNormalDialog(getString(R.string.addDeviceThird_gwHint1), getString(R.string.dialog_sure), view -> {
            DeviceActivator.getInstance().stopActivator();
            dismissNormalDialog();
            finish();
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showNormalDialog(getString(R.string.addDeviceThird_gwHint1), getString(R.string.dialog_sure), view -> {
                DeviceActivator.getInstance().stopActivator();
                dismissNormalDialog();
                finish();
            });
            // Returns without calling super, so the default back action does not close the screen;
            // only the dialog's confirm action does.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceActivator.getInstance().stopActivator();
        if (mHandler != null) {
            // Removes every pending animation message so that neither loop fires after
            // destruction.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }
}
