/*
 * Lets the user rename an Ezviz device. The current name and serial arrive as intent extras. On
 * save, the edited name is sent both through MiLinkSuperApi and directly through EZOpenSDK. Either
 * success path returns the new name to the caller under "deviceName" with result code 1 and closes
 * the screen. The MiLink reply arrives in onModifyDevice, and this activity registers for it in
 * onResume; on success that path also writes the name to the local Ezviz device table and the
 * SQLite device record.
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

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.db.dao.DaoEzvizDeviceInfo;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.HelpUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Description: 萤石设备名称设置页面
 */

public class EzvizDeviceInputActivity extends BaseActivity implements HttpCallbackHelp.HttpCallbackUpDevice {
    @BindView(R.id.et_input_txt)
    EditText mEtInputName;
    /**
     * Read from the intent. It may be null if the extra is missing, but in that case the screen
     * closes before a save can happen.
     */
    private String mDeviceSerial;
    /**
     * Set on each save press and read later by both success paths, so each path reports the name
     * submitted most recently.
     */
    String newDeviceName;

    @Override
    public void initView(Bundle b) {
        setContentView(R.layout.activity_input);
    }

    @Override
    protected void initViewData() {
        ((TextView) findViewById(R.id.tv_input_title)).setText(R.string.sceneModifyName);
        ((TextView) findViewById(R.id.tv_input_save)).setText(R.string.Sure);
        Intent intent = getIntent();
        String deviceName = intent.getStringExtra("deviceName");
        mDeviceSerial = intent.getStringExtra("deviceSerial");
        mEtInputName.setHint(R.string.inputDeviceName);
        // Both extras are required. Otherwise a toast is shown and the activity finishes after a
        // one-second timer on the main thread.
        if (intent.hasExtra("deviceName") && intent.hasExtra("deviceSerial")) {
            mEtInputName.setText(deviceName);
            // Moves the caret to the end of the prefilled text; the guard ensures a null name is
            // never measured.
            if (!TextUtils.isEmpty(deviceName))
                mEtInputName.setSelection(deviceName.length());
            mEtInputName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Runs HelpUtils.checkName on the field with a limit of 12 after every edit.
                    HelpUtils.checkName(mEtInputName, 12);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        } else {
            ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.param_error));
            Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    l ->  finish()
            );
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOnClick() {
    }

    @OnClick({R.id.iv_input_back, R.id.tv_input_save})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_input_back:
                finish();
                break;
            case R.id.tv_input_save:
                modifyDeviceName();
                break;
        }
    }

    private void modifyDeviceName() {
        newDeviceName = mEtInputName.getText().toString();

        // An empty name stops here with a toast, so no request is sent and no dialog appears. A
        // name made only of spaces is not empty and passes.
        if (TextUtils.isEmpty(newDeviceName)) {
            ToastUtils.showHintInBottomShot(getApplication(), getString(R.string.name_not_empty));
            return;
        }
        // 请求修改设备名称
        showDoingDialog(getString(R.string.doingSubmit));
        // This request runs alongside the SDK call below; its outcome arrives later in
        // onModifyDevice.
        MiLinkSuperApi.requestModifyDevice(mDeviceSerial, newDeviceName, "1");

        // 更改设备名称
        Observable oberable = Observable.create((ObservableEmitter<String> emitter) -> {
            try {
                EZOpenSDK.getInstance().setDeviceName(mDeviceSerial, newDeviceName);
                emitter.onComplete();
            } catch (BaseException e) {
                emitter.onError(e);
            }
        });

        // setDeviceName runs on the io scheduler, while dialogs, toasts and finish run on the main
        // thread.
        oberable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {

        }, e -> {
            dismissDoingDialog();
            showToastB(getString(R.string.fail_updataName));
            // The error is cast to BaseException because the emitter passes on the BaseException
            // it caught.
            LogUtils.d("萤石设备修改名称失败" + ((BaseException) e).getErrorInfo());
        }, () -> {
            dismissDoingDialog();
            showToastB(getString(R.string.modify_dev_name_success));
            // The result is set and the screen finishes one second after the success toast.
            Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(l -> {
                Intent intent = new Intent();
                intent.putExtra("deviceName", newDeviceName);
                setResult(1, intent);
                finish();
            });

        });

    }

    @Override
    protected void onResume() {
        // Registration happens on every resume, so the callback is in place whenever the screen is
        // in front.
        super.onResume();
        //注册监听 修改名称回调
        HttpCallbackHelp.getInstance().registHttpCallbackUpDevice(this);
    }


    @Override
    public void onModifyDevice(int result) {
        // Only 0 counts as success. Any other code just closes the dialog and logs the code, with
        // no toast, leaving the screen open for another try.
        if (result == 0) {
            dismissDoingDialog();
            LogUtils.d(TAG, "onModifyDevice: 萤石设备调整名称成功 ");
            DaoEzvizDeviceInfo devDao = new DaoEzvizDeviceInfo();
            // Local rows for the current user and this serial are updated before the result goes
            // back to the caller.
            devDao.updateDevName(UserCache.getUserName(), mDeviceSerial, newDeviceName);
            SQLiteHelpers.updataNetNameForDevid(mContext, mDeviceSerial, newDeviceName);

            Intent intent = new Intent();
            intent.putExtra("deviceName", newDeviceName);
            setResult(1, intent);
            finish();
        } else {
            dismissDoingDialog();
            LogUtils.d("萤石设备修改名称失败: " + result);
        }
    }

    /**
     * Deletion callbacks from the same interface do nothing on this screen.
     */
    @Override
    public void onDeleteDevice(int errorCode) {

    }

    @Override
    public void onDeleteUserDevice(int errorCode) {

    }
}
