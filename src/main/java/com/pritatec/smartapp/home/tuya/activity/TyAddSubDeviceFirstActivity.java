/*
 * Runs the first step of adding sub-devices to a gateway: it starts a sub-device search for the
 * devId taken from the intent and shows each device that joins. The activator listener drops
 * devices already recorded, registers new ones with DeviceManager and hands them to a RectView
 * that has this activity as its listener; showScanResult then draws the device tile and records
 * the device in the static mDeviceBeanList. A Handler animates the dots of the search hint every
 * 600 ms between onStart and onStop. The search is stopped before moving on to the second step, on
 * errors, on back presses and again in onDestroy.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.smartapp.home.tuya.event.TyDeviceChangeEvent;
import com.pritatec.smartapp.home.tuya.sdk.DeviceActivator;
import com.pritatec.smartapp.home.tuya.sdk.DeviceManager;
import com.pritatec.smartapp.home.tuya.view.RectView;
import com.pritatec.smartapp.home.tuya.view.RippleView;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.ImageLoadUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.sdk.api.IThingSmartActivatorListener;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 网关添加子设备第一步
 * 搜索子设备
 */
public class TyAddSubDeviceFirstActivity extends BaseActivity implements RectView.onRectListener {

    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.tv_search_device)
    TextView tvSearchDevice;
    @BindView(R.id.tv_search_pointHint)
    TextView tvSearchPointHint;
    @BindView(R.id.tv_add_device)
    TextView tvAddDevice;
    @BindView(R.id.rippleView)
    RippleView rippleView;
    @BindView(R.id.rl_add_device_area)
    RelativeLayout rlAddDeviceArea;
    @BindView(R.id.tv_add_device_complete)
    TextView tvAddDeviceComplete;
    @BindView(R.id.ll_sub)
    LinearLayout llSub;
    /**
     * Message id used only by mHandler for the dot animation.
     */
    private final int MSG_TEXT_CHANGE = 17;
    //"搜索子设备"--文本提示，点的计数
    private int textTime = 0;
    /**
     * Created on the first successful device and reused afterwards, so the first success is what
     * switches the screen from searching to results.
     */
    private RectView mRectView;

    /**
     * 已添加的设备
     */
    public static List<DeviceBean> mDeviceBeanList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_ty_add_sub_device_first);
        loadView();
        initWindowBar();
    }

    @Override
    protected void initData() {
        // Replaces the static list with a fresh one each time the screen starts, so devices from
        // an earlier search are not counted or matched.
        mDeviceBeanList = new ArrayList<>();
        Intent intent = getIntent();
        String devId = intent.getStringExtra("devId");

        // The ripple is set up and started before the search begins, so it runs while the gateway
        // scans.
        rippleView.setProportion(2.3f);
        rippleView.setAnimationMultiple(5, 2);
        rippleView.setPrepare();
        rippleView.startAnimation();
        // Results and errors from this search arrive on iTuyaSmartActivatorListener.
        DeviceActivator.getInstance().startGatewaySubDevConfig(devId, iTuyaSmartActivatorListener);
    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(getString(R.string.ml_add_dev));

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Removing first leaves only one pending tick, so coming back to the foreground does not
        // stack two animation loops.
        mHandler.removeMessages(MSG_TEXT_CHANGE);
        mHandler.sendEmptyMessageDelayed(MSG_TEXT_CHANGE, 600);
    }

    /**
     * 子设备激活监听器--初始化
     */
    IThingSmartActivatorListener iTuyaSmartActivatorListener = new IThingSmartActivatorListener() {
        @Override
        public void onError(String errorCode, String errorMsg) {
            onDeviceActivatorFailed(errorCode, errorMsg);
        }

        @Override
        public void onActiveSuccess(DeviceBean deviceBean) {
            //已添加过的设备不再重复处理
            for (int i = 0; i < mDeviceBeanList.size(); i++) {
                // Compares by devId against the devices already recorded by showScanResult; a
                // match returns before it reaches DeviceManager or the layout.
                if (deviceBean.getDevId().equals(mDeviceBeanList.get(i).getDevId())) {
                    return;
                }
            }
            // A new device is added to DeviceManager before it is drawn.
            DeviceManager.getmInstance().addDevice(deviceBean);

            onDeviceActivatorSucceed(deviceBean);
        }

        @Override
        public void onStep(String step, Object data) {
        }

    };

    /**
     * 搜索子设备失败
     * errorCode="1006" 且已有添加的设备时，进入下一步；否则提示失败并退出
     *
     * @param errorCode
     * @param errorMsg
     */
    private void onDeviceActivatorFailed(String errorCode, String errorMsg) {
        // The search is stopped on every error, whichever branch follows.
        DeviceActivator.getInstance().stopActivator();
        LogUtils.d("搜索子设备失败-->errorCode={},errorMsg={}", errorCode, errorMsg);
        // Only errorCode "1006" with at least one recorded device moves on to the second step, and
        // this screen stays open beneath it; any other error, or "1006" with nothing added, shows
        // a toast with the message and finishes.
        if ("1006".equals(errorCode) && mDeviceBeanList != null && mDeviceBeanList.size() > 0) {
            goToActivity(TyAddSubDeviceSecondActivity.class);
        } else {
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.addDeviceFail) + "  " + errorMsg);
            finish();
            return;
        }
    }

    /**
     * 添加子设备成功
     */
    private void onDeviceActivatorSucceed(DeviceBean deviceBean) {
        // On the first success the ripple is hidden and stopped, the added-device area, its
        // counter and the Complete button are shown, and the RectView is built from the current
        // widths and heights of rlAddDeviceArea and llSub.
        if (mRectView == null) {
            rippleView.setVisibility(View.GONE);
            rippleView.stopAnimation();
            rlAddDeviceArea.setVisibility(View.VISIBLE);
            tvAddDevice.setVisibility(View.VISIBLE);
            tvAddDeviceComplete.setVisibility(View.VISIBLE);
            mRectView = new RectView(this, rlAddDeviceArea.getWidth(), rlAddDeviceArea.getHeight(), llSub.getWidth(), llSub.getHeight(), this);
        }
        // Every success, first or later, is passed to the same RectView.
        mRectView.getRect(deviceBean);
    }

    /**
     * 返回时弹框确认，确定后停止搜索并退出；点击完成进入下一步
     */
    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(v -> {
            // The title back button asks for confirmation first; only confirming stops the search,
            // closes the dialog and finishes.
            showNormalDialog(getString(R.string.addDeviceThird_gwHint1), getString(R.string.dialog_sure), v1 -> {
                DeviceActivator.getInstance().stopActivator();
                dismissNormalDialog();
                finish();
            });
        });

        // Complete stops the search and opens the second step without finishing this screen.
        tvAddDeviceComplete.setOnClickListener(v -> {
            DeviceActivator.getInstance().stopActivator();
            goToActivity(TyAddSubDeviceSecondActivity.class);
        });

    }

    /**
     * "搜索子设备"
     */
    private void setTextInfo() {
        // textTime is incremented before this runs, so the first tick shows two dots: textTime 1
        // gives "..", 2 gives "...", 3 gives "." and the cycle repeats.
        switch (textTime % 3) {
            case 0:
                tvSearchPointHint.setText(".");
                break;
            case 1:
                tvSearchPointHint.setText("..");
                break;
            case 2:
                tvSearchPointHint.setText("...");
                break;
            default:
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_TEXT_CHANGE) {
                textTime++;
                setTextInfo();
                mHandler.sendEmptyMessageDelayed(MSG_TEXT_CHANGE, 600);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hardware back press stops the search once per press and then falls through to the
        // default handling, without the confirmation dialog that the title back button shows.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            DeviceActivator.getInstance().stopActivator();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTyDeviceChange(TyDeviceChangeEvent event) {
        // Finishes only for an add event that carries a non-empty extension field; other device
        // changes are ignored here.
        if (event.isAdd() && !TextUtils.isEmpty(event.getExtensionField())) {
            finish();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with onStart so the dot loop does not run while the screen is hidden.
        mHandler.removeMessages(MSG_TEXT_CHANGE);
    }

    @Override
    public void showScanResult(DeviceBean device, Rect rect, ArrayList<Rect> selectRectList) {
        // A null rect means no tile is drawn, but the device is still recorded below and the
        // counter still updates.
        if (rect != null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            View view = View.inflate(this, R.layout.item_sub, null);
            ImageView imgDevice = view.findViewById(R.id.img_device);
            TextView tvDeviceName = view.findViewById(R.id.tv_device_Name);
            ImageLoadUtils.loadImageViewBuilder(mContext, device.getIconUrl(), R.drawable.icon_mydevice_yxwg).into(imgDevice);
            tvDeviceName.setText(device.getName());
            // Left and top margins inside the RelativeLayout put the tile at the rect's position
            // within rlAddDeviceArea.
            layoutParams.setMargins(rect.left, rect.top, 0, 0);
            rlAddDeviceArea.addView(view, layoutParams);
        }
        mDeviceBeanList.add(device);
        // The counter shows the size of selectRectList, not of mDeviceBeanList.
        tvAddDevice.setText(String.format(getString(R.string.add_sub_device_succeed), selectRectList.size()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the search even when the screen closes without a click handler, for example after
        // onTyDeviceChange finishes it.
        DeviceActivator.getInstance().stopActivator();
        DialogUtils.dismissAllDialog(this);
        if (mHandler != null) {
            // All pending ticks are dropped before the handler is nulled, so no message arrives
            // after destroy.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (rippleView != null) {
            rippleView.destroyAnimation();
        }
    }


}
