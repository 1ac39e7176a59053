/*
 * Final step of adding a camera: the user names it and confirms. Confirm reads serialNo and
 * veryCode from the "data" Bundle into fields, shows a progress dialog and queries the device's
 * base info. onQueryDeviceBaseInfo picks a room and asks the server to add the device. On success,
 * onEzvizAddDevice requests the room data and renames the camera through EZOpenSDK on an IO
 * thread. onGetDeviceListFromPlatform saves the device list, opens the family main page and, 800
 * ms later, posts the new device's room over EventBus. The callbacks read mSerialNo and mVeryCode,
 * so they depend on confirm having set them first.
 */
package com.pritatec.smartapp.home.ezviz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.CategoryEntity;
import com.pritatec.milink.https.entity.ProductBaseInfoEntity;
import com.pritatec.milink.https.entity.UserDevInfoEntity;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.MainActivityFamily;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjNetDevice;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.db.SaveDataUtils;
import com.smarthome.mili.mihome.publics.utils.HelpUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class EzvizAddDeviceCompleteActivity extends BaseActivity implements HttpCallbackHelp.HttpCallbackEzvizAddDevice, HttpCallbackHelp.HttpCallbackGetDeviceList, HttpCallbackHelp.HttpCallbackQueryDeviceBaseInfo {


    @BindView(R.id.et_device_name)
    EditText mEtDeviceName;
    /**
     * Set only by a confirm tap that carries "data". Every later callback reads these two fields,
     * so they stay null until then.
     */
    private String mSerialNo;
    private String mVeryCode;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ezviz_add_device_complete);
        // The HttpCallbackHelp singleton delivers all three server results back to this instance
        // through these registrations.
        HttpCallbackHelp.getInstance().registHttpCallbackEzvizAddDevice(this);
        HttpCallbackHelp.getInstance().registHttpCallbackGetDeviceList(this);
        HttpCallbackHelp.getInstance().registHttpCallbackQueryDeviceBaseInfo(this);
    }

    @Override
    protected void initViewData() {
        ((TextView) findViewById(com.horcrux.svg.R.id.tv_title)).setText(R.string.ezviz_add_dev);
        // The name is pre-filled and the cursor is placed at its end, so the user can edit or
        // accept it.
        String name = getString(R.string.myIpc);
        mEtDeviceName.setText(name);
        mEtDeviceName.setSelection(name.length());
        mEtDeviceName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The field is re-checked on every keystroke through HelpUtils.checkName, called
                // with 12.
                HelpUtils.checkName(mEtDeviceName, 12);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOnClick() {

    }

    @OnClick({com.horcrux.svg.R.id.iv_left, com.horcrux.svg.R.id.tv_confirm})
    public void OnClick(View view) {
        switch (view.getId()) {
            case com.horcrux.svg.R.id.iv_left://返回
                finish();
                break;
            case com.horcrux.svg.R.id.tv_confirm:
                // TextUtils.isEmpty only rejects zero length, so a name made only of spaces passes
                // this check.
                if (TextUtils.isEmpty(mEtDeviceName.getText().toString())) {
                    ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.name_not_empty));
                } else {
                    Intent it = getIntent();
                    // A missing "data" extra returns before the dialog is shown, so nothing
                    // visible happens.
                    if (!it.hasExtra("data")) {
                        return;
                    }
                    Bundle data = it.getBundleExtra("data");
                    mSerialNo = data.getString("serialNo");
                    mVeryCode = data.getString("veryCode");
                    // The dialog is dismissed in onEzvizAddDevice on failure, or in onGetDeviceListFromPlatform.
                    showDoingDialog(getString(R.string.doingSubmit));
                    LogUtils.d(TAG, "萤石设备序列号: " + mSerialNo);

                    // Starts the chain. The base-info answer arrives in onQueryDeviceBaseInfo,
                    // which performs the actual add.
                    MiLinkSuperApi.requestQueryDeviceBaseInfo(mSerialNo);

                }
                break;
        }
    }

    /**
     * Result code of the add request. 0 means success; 3002 means the device already exists, 1
     * means the add failed and 1001 means a server error. Any other code shows the unknown-error
     * toast.
     */
    @Override
    public void onEzvizAddDevice(int state) {
        dismissDoingDialog();
        switch (state) {
            case 0://绑定成功
                ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.add_dev_success));
                showDoingDialog(getString(R.string.waiting));
                MiLinkSuperApi.requestQueryUserRoom("");
                // The rename is a blocking SDK call, so it is wrapped in an Observable and
                // subscribed on Schedulers.io(). The emitter reports only BaseException as an
                // error.
                Observable.create((ObservableOnSubscribe<Object>) emitter -> {
                    try {  //萤石添加完摄影头修改设备名称
                        EZOpenSDK.getInstance().setDeviceName(mSerialNo, mEtDeviceName.getText().toString());
                        emitter.onComplete();
                    } catch (BaseException e) {
                        emitter.onError(e);
                    }
                }).subscribeOn(Schedulers.io()).subscribe((o) -> {
                }, (throwable) -> {
                    // With no observeOn, this error handler also runs on the IO thread. It retries
                    // the rename once, and a second failure is only printed.
                    BaseException e = (BaseException) throwable;
                    ErrorInfo errorInfo = e.getErrorInfo();
                    LogUtils.d(TAG, "添加萤石设备 修改名称失败" + errorInfo);
                    try {
                        EZOpenSDK.getInstance().setDeviceName(mSerialNo, mEtDeviceName.getText().toString());
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }, () -> {
                    LogUtils.d(TAG, "添加萤石设备 修改名称成功");
                });
                break;
            case 3002://设备已存在
                ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.dev_already_exist));
                break;
            case 1://添加设备失败
                ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.addDeviceFail));
                break;
            case 1001://服务器异常
                ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.service_abnormal));
                break;
            default://未知错误
                ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.unknow_abnormal));
        }
    }

    @Override
    public void onGetDeviceListFromPlatform(int state, List<UserDevInfoEntity> userDevInfoEntityList, List<CategoryEntity> categoryEntityList) {

        LogUtils.d(TAG + "回调--获取设备列表", "arg1=" + state + "    arg2=" + userDevInfoEntityList);
        dismissDoingDialog();
        // Any non-zero result only dismisses the dialog, leaving the user on this screen.
        if (state == 0) {
            SaveDataUtils.saveDeviceData(mContext, userDevInfoEntityList, categoryEntityList, true);

            Intent it = new Intent(this, MainActivityFamily.class);
            // "targetPage" "1" tells MainActivityFamily which page to open.
            it.putExtra("targetPage", "1");
            startActivity(it);
            finish();
            // The EventBus reference is taken before the delayed task and used after this activity
            // has finished.
            EventBus eventBus = EventBus.getDefault();
            // After 800 ms, the saved net devices are searched for the one whose devid equals
            // mSerialNo. Observable.timer emits on RxJava's computation scheduler, so this lambda
            // runs off the main thread.
            Observable.timer(800, TimeUnit.MILLISECONDS).subscribe(aLong -> {
                List<ObjNetDevice> net = Stream.of(SQLiteHelpers.getNetDeviceListAll(mContext)).filter(objNetDevice -> mSerialNo.equals(objNetDevice.getDevid())).toList();


                // If the device is not in the local table yet, no event is posted.
                if (net != null && !net.isEmpty()) {
                    ObjNetDevice objNetDevice = net.get(0);
                    // The event carries the device's room id as a string and the code 528.
                    eventBus.post(new EventMessage(objNetDevice.getRoomid() + "", 528));
                }
            });

        }
    }

    @Override
    public void onQueryDeviceBaseInfo(int state, ProductBaseInfoEntity baseInfo) {
        LogUtils.d(TAG + "回调--萤石设备是否首次添加", "arg1--" + state);
        if (state == 0 && baseInfo != null) {
            LogUtils.d(TAG + "回调--萤石设备是否首次添加", "arg2==" + baseInfo.getIs_first() + "房间ID=" + baseInfo.getRoom_id() + "    " + baseInfo.getName());
            // is_first 1 places the device in the room cached in UserCache. Any other value reuses
            // the server's room; for example, is_first 0 with room_id 5 gives room 5.
            long room_id = baseInfo.getIs_first() == 1 ? UserCache.getRoomId() : baseInfo.getRoom_id();
            MiLinkSuperApi.requestEzvizAddDevice(mSerialNo, mVeryCode, mEtDeviceName.getText().toString(), room_id);
        } else {
            // A failed or empty lookup still goes on with the add, after showing the error, using
            // the cached room.
            getErrorMessage(state);
            MiLinkSuperApi.requestEzvizAddDevice(mSerialNo, mVeryCode, mEtDeviceName.getText().toString(), UserCache.getRoomId());
        }
    }
}
