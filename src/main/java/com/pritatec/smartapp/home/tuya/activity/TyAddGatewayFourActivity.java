/*
 * Final step of gateway setup, which lets the user rename a just-paired device before leaving.
 * initData reads the device id and current name from the launching intent, fills the edit box with
 * the name and creates an IThingDevice for that id. The text watcher rechecks the name length as
 * the user types. Confirming with an unchanged name, pressing back and a successful rename all
 * post the same TyDeviceChangeEvent and close the screen, so listeners see the device as added
 * whichever way the user leaves. The device instance lives until onDestroy, which releases it.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritatec.smartapp.home.tuya.event.TyDeviceChangeEvent;
import com.pritatec.smartapp.home.tuya.sdk.DeviceManager;
import com.pritatec.smartapp.widget.utils.KeyboardUtils;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.HelpUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;

import org.greenrobot.eventbus.EventBus;

/**
 * 涂鸦添加网关-第四步 修改网关名称
 */
public class TyAddGatewayFourActivity extends BaseActivity {
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.et_modify_name)
    EditText etModifyName;
    @BindView(com.horcrux.svg.R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.constraint_main)
    ConstraintLayout constraintMain;

    /**
     * Set by initData from the "devid" extra, with an empty string given as the fallback; used for
     * the IThingDevice, the rename call and every posted event.
     */
    private String devId;
    /**
     * Name the device had on arrival; the confirm button compares the edited text with it to
     * decide whether a rename call is needed at all.
     */
    private String deviceName;

    /**
     * Created in initData for devId and passed to renameDevice; released in onDestroy.
     */
    IThingDevice mDevice;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_ty_add_gateway_four);
        loadView();
    }

    @Override
    protected void initData() {
        devId = StringUtils.setString(getIntent().getStringExtra("devid"), "");
        deviceName = StringUtils.setString(getIntent().getStringExtra("name"), "");
        etModifyName.setText(deviceName);
        // Puts the cursor after the filled-in text so editing starts at the end; a 7-character
        // name puts it at index 7.
        etModifyName.setSelection(deviceName.length());
        mDevice = ThingHomeSdk.newDeviceInstance(devId);
    }

    @Override
    protected void initViewData() {
        // Title is the add label followed by the device name read in initData, so initData must
        // run first.
        titleNormalHint.setText(getString(R.string.lock_add) + deviceName);
    }

    @Override
    protected void initOnClick() {
        etModifyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke with a limit of 20, so the field is checked after each
                // change and not only on confirm.
                HelpUtils.checkName(etModifyName, 20);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back counts as a finished setup: it posts the same add event and success toast
        // as the confirm path, so other screens listening for the event react the same way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 发送通知并关闭页面
            EventBus.getDefault().post(new TyDeviceChangeEvent(true,devId));
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.addDeviceSecond_fplSuccess));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.title_backBack, com.horcrux.svg.R.id.tv_sure, R.id.constraint_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backBack:
                // 发送通知并关闭页面
                EventBus.getDefault().post(new TyDeviceChangeEvent(true,devId));
                ToastUtils.showHintInBottomShot(mContext, getString(R.string.addDeviceSecond_fplSuccess));
                finish();
                break;
            // Confirm: empty text shows a prompt and keeps the screen open, unchanged text closes
            // without a network call, and any other text is sent to renameDevice while the screen
            // waits for iResultCallback.
            case com.horcrux.svg.R.id.tv_sure:
                if (TextUtils.isEmpty(etModifyName.getText().toString().trim())) {
                    ToastUtils.showHintInBottomShot(mContext, getString(R.string.addDeviceFour_device_name));
                    break;
                }
                // The comparison uses the untrimmed text, so "Hub " against an original "Hub"
                // counts as changed and triggers a rename to the trimmed "Hub".
                if (deviceName.equals(etModifyName.getText().toString())) {
                    EventBus.getDefault().post(new TyDeviceChangeEvent(true, devId));
                    ToastUtils.showHintInBottomShot(mContext, getString(R.string.addDeviceSecond_fplSuccess));
                    finish();
                } else {
                    DeviceManager.getmInstance().renameDevice(mDevice,devId,etModifyName.getText().toString().trim(),iResultCallback);
                }
                break;
            case R.id.constraint_main:
                // Tapping the background layout hides the soft keyboard.
                KeyboardUtils.hide(mActivity);
                break;
        }
    }

    /**
     * Receives the rename result. On error the SDK's message is shown and the screen stays open so
     * the user can try again; on success the add event is posted and the screen closes.
     */
    IResultCallback iResultCallback = new IResultCallback() {
        @Override
        public void onError(String code, String error) {
            ToastUtils.showHintInBottomShot(mContext, error);
            LogUtils.d("配网--修改名称失败--->code{},error{}", code,error);
        }

        @Override
        public void onSuccess() {
            // 发送通知并关闭页面
            EventBus.getDefault().post(new TyDeviceChangeEvent(true, devId));
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.addDeviceSecond_fplSuccess));
            finish();
        }
    };

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the device instance made in initData; the null check covers teardown before
        // initData assigned it.
        if (mDevice != null) {
            mDevice.onDestroy();
        }
    }
}
