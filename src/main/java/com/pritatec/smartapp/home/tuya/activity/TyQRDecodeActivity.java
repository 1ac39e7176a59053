/*
 * Hosts a QR-code scanning screen plus a second tab that starts the Tuya device activation flow.
 * onCreate binds the views, wires the radio group, puts the decoding fragment in the container and
 * registers for EventBus, in that order. A decoded result goes back to the caller with RESULT_OK.
 * Pressing the second tab checks the account type and local devices, then either syncs the login,
 * asks for a new home through InputActivity, or starts ThingDeviceActivatorManager with
 * iTuyaDeviceActiveListener attached. The screen closes when devices are added, when a
 * TyDeviceChangeEvent reports success, or when a QR device sends the user to MainActivityFamily.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritatec.smartapp.home.tuya.TyLoginManager;
import com.pritatec.smartapp.home.tuya.event.TyAccountTypeChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TyDeviceChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TyShortcutEvent;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.home.tuya.sdk.TuyaApi;
import com.pritatec.smartapp.home.tuya.sdk.TuyaServiceManager;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.pritatec.zxing.view.TyQRdecodeFragment;
import com.pritatec.zxing.viewmodel.QRDecodeViewModel;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.InputActivity;
import com.smarthome.mili.mihome.family.activity.MainActivityFamily;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.object.ConstantClass;
import com.smarthome.mili.mihome.publics.utils.ActivityManageUtils;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.activator.plug.mesosphere.ThingDeviceActivatorManager;
import com.calverex.smart.activator.plug.mesosphere.api.IThingDeviceActiveListener;
import com.calverex.smart.android.user.api.ILoginCallback;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.bean.HomeBean;

import java.util.List;

import me.devilsen.czxing.util.ScreenUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TyQRDecodeActivity extends AppCompatActivity {

    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.radiobutton_milink)
    RadioButton radiobuttonMilink;
    @BindView(R.id.radiobutton_miya)
    RadioButton radiobuttonMiya;
    @BindView(R.id.main_radio_group)
    RadioGroup mainRadioGroup;

    private static final int REQUEST_PERMISSION = 0xff;

    /**
     * Runs after syncUserInfo finishes when the user was not yet logged in, so it must first
     * dismiss the loading dialog shown before the sync. onDestroy nulls this field, so it is only
     * usable while the activity lives.
     */
    private ILoginCallback iLoginCallback = new ILoginCallback() {
        @Override
        public void onSuccess(User user) {
            DialogUtils.dismissDoingDialog("");
            // No homes yet: activation is not started here; addTuyaFamily asks for a home name,
            // and onActivityResult resumes the flow after the home is created.
            if (FamilyManager.getInstance().getHomeList().size() <= 0) {
                addTuyaFamily();
            } else {
                HomeBean homeBean = FamilyManager.getInstance().getCurrentHome();
                // A role of 0 on the current home blocks adding devices, matching the role check
                // in the room screen; no activation is started.
                if (homeBean != null && homeBean.getRole() == 0) {
                    ToastUtils.showHintInBottomShot(TyQRDecodeActivity.this, getString(R.string.add_device_fail));
                    return;
                }

                if (homeBean != null) {
                    TuyaServiceManager.getFamilyService().shiftCurrentFamily(homeBean.getHomeId(), homeBean.getName());
                }
                // The listener is attached after starting the action, and again on every start
                // path, so repeated presses can call addListener more than once with the same
                // listener.
                ThingDeviceActivatorManager.INSTANCE.startDeviceActiveAction(TyQRDecodeActivity.this);
                ThingDeviceActivatorManager.INSTANCE.addListener(iTuyaDeviceActiveListener);
            }
        }

        @Override
        public void onError(String code, String error) {
            DialogUtils.dismissDoingDialog("");
            ToastUtils.showHintInBottomLong(TyQRDecodeActivity.this, code + " " + error);
        }
    };

    /**
     * Builds the launch intent; the "extra_album" flag reaches the decoding fragment through
     * getIntent().getExtras() in previewAndDecode.
     */
    public static Intent getStartIntent(Context context, boolean fromAlbum) {
        Intent intent = new Intent(context, TyQRDecodeActivity.class);
        intent.putExtra("extra_album", fromAlbum);
        return intent;
    }

    /**
     * Receives activation callbacks; it is removed in onDestroy only when TuyaApi.isInit is true.
     */
    IThingDeviceActiveListener iTuyaDeviceActiveListener = new IThingDeviceActiveListener() {
        @Override
        public void onDevicesAdd(@org.jetbrains.annotations.Nullable List<String> devIds) {
            // Only a non-empty list with AccountType 3 posts the account-type change; a null or
            // empty list still falls through to finish().
            if (devIds != null && devIds.size() > 0) {
                if (ConstantClass.AccountType == 3) {
                    EventBus.getDefault().post(new TyAccountTypeChangeEvent(true, 2));
                }
            }
            finish();
        }

        @Override
        public void onOpenDevicePanel(@org.jetbrains.annotations.Nullable String devId) {

        }

        @Override
        public void onRoomDataUpdate() {
            // Forwards room updates as a TyDeviceChangeEvent(true). If that event reaches
            // onTyDeviceChange with an empty extension field, this screen finishes too.
            LogUtils.d("房屋更新--->");
            EventBus.getDefault().post(new TyDeviceChangeEvent(true));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ty_qrdecode);
        ActivityManageUtils.getAppManager().addActivity(this);
        ScreenUtil.setFullScreen(this);
        // Binding must come before initListener, which dereferences mainRadioGroup and the radio
        // buttons.
        ButterKnife.bind(this);
        initData();
        initListener();
        previewAndDecode();

        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }

        // Clears any leftover sticky TyShortcutEvent so later subscribers do not get a stale one.
        removeStickyEvent();
    }

    private void initData() {

    }

    private void initListener() {
        mainRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radiobutton_milink: {

                    break;
                }
                case R.id.radiobutton_miya: {
                    // Resets the selection to the first tab so the second one acts like a button.
                    // This fires the listener again with the milink id, whose case does nothing.
                    radiobuttonMilink.setChecked(true);
                    boolean miliDevice = false;
                    // The list is queried twice. Any stored net device, like AccountType 1, blocks
                    // adding a Tuya device.
                    if (SQLiteHelpers.getNetDeviceListAll(this) != null && SQLiteHelpers.getNetDeviceListAll(this).size() > 0) {
                        miliDevice = true;
                    }
                    LogUtils.d("是否满足添加设备条件--->AccountType={}, miliDevice={}", ConstantClass.AccountType, miliDevice);
                    if (ConstantClass.AccountType == 1 || miliDevice) {
                        ToastUtils.showHintInBottomShot(this, getString(R.string.can_not_add_tuyaDevice));
                        return;
                    }

                    // Not logged in: shows a loading dialog, and iLoginCallback continues the flow
                    // after the sync.
                    if (!TyLoginManager.getInstance().isTuyaLogin()) {
                        DialogUtils.showDoingDialog(this, getString(R.string.doingLoding), true);
                        TyLoginManager.getInstance().syncUserInfo(iLoginCallback);
                    } else {
                        HomeBean homeBean = FamilyManager.getInstance().getCurrentHome();

                        if (homeBean != null) {
                            TuyaServiceManager.getFamilyService().shiftCurrentFamily(homeBean.getHomeId(), homeBean.getName());
                        } else {
                            // With no current home, the first home in the list becomes current. An
                            // empty list instead goes to home creation and returns before
                            // activation starts.
                            if (FamilyManager.getInstance().getHomeList().isEmpty()) {
                                addTuyaFamily();
                                return;
                            } else {
                                FamilyManager.getInstance().setCurrentHome(FamilyManager.getInstance().getHomeList().get(0));
                            }
                        }
                        ThingDeviceActivatorManager.INSTANCE.startDeviceActiveAction(this);
                        ThingDeviceActivatorManager.INSTANCE.addListener(iTuyaDeviceActiveListener);
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        });
    }

    private void previewAndDecode() {
        QRDecodeViewModel viewModel = new ViewModelProvider(this).get(QRDecodeViewModel.class);
        // The observer is tied to this activity's lifecycle. A null result only shows a toast and
        // leaves the scanner open; a non-null one returns its text under "result" and closes.
        viewModel.getResultLiveData().observe(this, result -> {
            if (result != null) {
                Intent data = new Intent();
                data.putExtra("result", result.getText());
                setResult(RESULT_OK, data);
                finish();
            } else {
                ToastUtils.showHintInBottomLong(this, getString(R.string.notFindCode));
            }
        });

        TyQRdecodeFragment fragment = TyQRdecodeFragment.newInstance(getIntent().getExtras());

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace rather than add, so only one decoding fragment ever sits in fl_container.
        transaction.replace(R.id.fl_container, fragment);
        transaction.commit();
    }

    private void removeStickyEvent() {
        // getStickyEvent returns null when none was posted, so removal only runs when one exists.
        TyShortcutEvent stickyEvent = EventBus.getDefault().getStickyEvent(TyShortcutEvent.class);
        if (stickyEvent != null) {
            //移除sticky事件
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 12141 is the request code used by addTuyaFamily. The result code 1214 is the same number
        // that ends the data string passed to InputActivity. Other results are ignored, so a
        // cancelled home creation starts nothing.
        if (requestCode == 12141 && resultCode == 1214) {
            // 创建家庭返回
            HomeBean homeBean = FamilyManager.getInstance().getCurrentHome();
            if (homeBean != null) {
                TuyaServiceManager.getFamilyService().shiftCurrentFamily(homeBean.getHomeId(), homeBean.getName());
            }
            ThingDeviceActivatorManager.INSTANCE.startDeviceActiveAction(TyQRDecodeActivity.this);
            ThingDeviceActivatorManager.INSTANCE.addListener(iTuyaDeviceActiveListener);
        }
    }

    private void addTuyaFamily() {
        ToastUtils.showHintInBottomShot(this, getString(R.string.nowNoRoom2));
        // Four '&'-separated parts in this order: room name label, confirm label, input hint, and
        // the number 1214.
        String data = getString(R.string.roomName) + "&" + getString(R.string.Sure) + "&" + getString(R.string.inputFamilyName) + "&1214";
        Intent intent = new Intent(this, InputActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("from", "addDevice");
        intent.putExtra("isTuya", true);
        startActivityForResult(intent, 12141);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (TuyaApi.isInit) {
            ThingDeviceActivatorManager.INSTANCE.removeListener(iTuyaDeviceActiveListener);
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Removes this instance from the app-wide activity stack that onCreate added it to.
        ActivityManageUtils.getAppManager().finishActivity(this);

        iLoginCallback = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTyDeviceChange(TyDeviceChangeEvent event) {
        // A successful add with an empty extension field just closes this screen. Otherwise a
        // QR-code device opens MainActivityFamily on its main page, with the page index passed as
        // a string.
        if (event.isAdd() && TextUtils.isEmpty(event.getExtensionField())) {
            // 如果是添加设备成功是可以发送返回上个页面
            finish();
        } else if (event.isRqCodeDevice()) {
            Intent intent = new Intent(TyQRDecodeActivity.this, MainActivityFamily.class);
            intent.putExtra("targetPage", MainActivityFamily.mainPosition + "");
            startActivity(intent);
            finish();
        }
    }
}
