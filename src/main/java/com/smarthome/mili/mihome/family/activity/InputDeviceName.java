/*
 * Renames a device or group and returns the new name to the caller. initData reads the intent
 * extras and looks up the endpoint id in the local tables in the order endpoint, sub-device, then
 * network device, keeping the first match. On save, non-Tuya devices are renamed through
 * MiLinkSuperApi, and the reply arrives in onModifyEndPointName, which updates the matching local
 * record and returns result 1092. Tuya devices and groups are renamed through DeviceManager, whose
 * iResultCallback posts a change event for devices and returns result 908.
 */
package com.smarthome.mili.mihome.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.smartapp.home.tuya.event.TyDeviceChangeEvent;
import com.pritatec.smartapp.home.tuya.sdk.DeviceManager;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.family.db.entity.ObjNetDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjSubDevice;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.HelpUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.StringUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc: 修改设备的名称/区域/房间名
 */
public class InputDeviceName extends BaseActivity implements HttpCallbackHelp.HttpCallbackModifyEndPointName {

    @BindView(R.id.iv_modify_name_back)
    ImageView ivModifyNameBack;
    @BindView(R.id.tv_modify_name_save)
    TextView tvModifyNameSave;
    @BindView(R.id.et_modify_name_input)
    EditText etModifyNameInput;
    /**
     * name is the current name from the intent; upName is the text being saved, set on every Save
     * tap and read by both result callbacks.
     */
    private String name = "", upName = "", endpointId = "", areaId = "", devId, hint;
    private boolean isTuya;
    /**
     * Read with default 0: a value above 0 renames a group, and 0 renames a single device and
     * posts the device change event on success.
     */
    private long groupId;
    /**
     * At most one of objEnd, objSub and objNet is non-null, since initData stops at the first
     * match; all three may be null.
     */
    private ObjEndpoint objEnd;
    private ObjSubDevice objSub;
    private ObjNetDevice objNet;
    /**
     * Created only on the Tuya single-device path and released in onDestroy.
     */
    private IThingDevice mDevice;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_modify_device_name);
        loadView();
        HttpCallbackHelp.getInstance().registHttpCallbackModifyEndPointName(this);//注册监听
    }

    @Override
    protected void initData() {
        devId = getIntent().getStringExtra("devId");
        isTuya = getIntent().getBooleanExtra("isTuya", false);
        hint = getIntent().getStringExtra("hint");
        groupId = getIntent().getLongExtra("groupId", 0);
        name = getIntent().getStringExtra("name");
        endpointId = getIntent().getStringExtra("endpointId");
        // Falls back to "0" via StringUtils.setString; the value is later parsed with
        // Long.parseLong, so it must be numeric.
        areaId = StringUtils.setString(getIntent().getStringExtra("areaId"), "0");
        com.smarthome.mili.mihome.publics.utils.LogUtils.d("接受数据", "name=" + name + "endpointId=" + endpointId + "areaId=" + areaId);
        objEnd = SQLiteHelpers.getEndpointOne(mContext, endpointId);
        if (objEnd == null) {
            objSub = SQLiteHelpers.getSubDeviceOne(mContext, endpointId);
            if (objSub == null) objNet = SQLiteHelpers.getNetDeviceOne(mContext, endpointId);
        }
    }

    @Override
    protected void initViewData() {
        etModifyNameInput.setText(name);
        etModifyNameInput.setFocusable(true);
        etModifyNameInput.setFocusableInTouchMode(true);
        etModifyNameInput.requestFocus();
        // name must be non-null here, because its length places the cursor at the end.
        etModifyNameInput.setSelection(name.length());
        if (!TextUtils.isEmpty(hint)) etModifyNameInput.setHint(hint);
    }

    @Override
    protected void initOnClick() {
        ivModifyNameBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvModifyNameSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upName = etModifyNameInput.getText().toString();
                // The six-character limit applies only to non-Tuya devices; Tuya names skip it.
                if (!HelpUtils.limitInputLength(upName, 6) && !isTuya) {//不超过6个字
                    showToastB(R.string.hint_input_six);
                    return;
                }
                // An unchanged name closes the screen without a result and without any request.
                if (upName.equals(name)) {//名称未更改
                    finish();
                    return;
                }
                showDoingDialog(getString(R.string.doingSubmit));
                if (!isTuya) MiLinkSuperApi.requestModifyEndPointName(endpointId, upName, Long.parseLong(areaId));//云端改名
                else {
                    // Groups and devices are sent the trimmed name, but upName itself stays
                    // untrimmed and is what gets returned in the result.
                    if (groupId > 0){
                        DeviceManager.getmInstance().renameGroup(groupId,upName.trim(),iResultCallback);
                    }else {
                        if (mDevice != null) mDevice.onDestroy();
                        mDevice = ThingHomeSdk.newDeviceInstance(devId);
                        DeviceManager.getmInstance().renameDevice(mDevice,devId, upName.trim(),iResultCallback);
                    }
                }
            }
        });
        etModifyNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Tuya input is not passed to HelpUtils.checkName.
                if (!isTuya) HelpUtils.checkName(etModifyNameInput, 12);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
    IResultCallback iResultCallback = new IResultCallback() {
        @Override
        public void onError(String code, String error) {
            // On failure the screen only shows a toast and logs; it stays open.
            dismissDoingDialog();
            ToastUtils.showHintInBottomLong(mContext,getString(R.string.fail_updataName));
            LogUtils.d("设备重名名失败--->code={},error={}",code,error);
        }

        @Override
        public void onSuccess() {
            // Groups skip the event. For a device, the cached DeviceBean's mesh id chooses the
            // event form: without a mesh id, the event carries the new name; with one, it carries
            // only the device id. No event is posted if the bean is missing.
            if (groupId == 0) {
                DeviceBean bean = DeviceManager.getmInstance().getDeviceBean(devId);
                if (bean != null){
                    if (TextUtils.isEmpty(bean.getMeshId())){
                        EventBus.getDefault().post(new TyDeviceChangeEvent(false,false,true,true,devId,upName));
                    }else {
                        EventBus.getDefault().post(new TyDeviceChangeEvent(false,false,true,false,devId));
                    }
                }

            }
            Intent intent = new Intent();
            intent.putExtra("upName", upName);
            setResult(908, intent);
            finish();
        }
    };

    /**
     * 修改设备的名称/区域/房间返回
     */
    @Override
    public void onModifyEndPointName(int result) {
        com.smarthome.mili.mihome.publics.utils.LogUtils.d("修改设备的名称/区域/房间返回", "arg1=" + result);
        dismissDoingDialog();

        // Updates only the single local record found in initData; when none was found, the rename
        // still returns success to the caller.
        if (result == 0) {
            if (objEnd != null) {
                objEnd.setName(upName);
                SQLiteHelpers.insertOrUpdateEndpoint(mContext, objEnd);
            } else if (objSub != null) {
                objSub.setName(upName);
                SQLiteHelpers.insertOrUpdateSubDevice(mContext, objSub);
            } else if (objNet != null) {
                objNet.setName(upName);
                SQLiteHelpers.insertOrUpdateNetDevice(mContext, objNet);
            }
            Intent intent = new Intent();
            intent.putExtra("upName", upName);
            setResult(1092, intent);
            finish();
        } else {
            getErrorMessage(result);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The Tuya device instance is released only when the rename path created one.
        if (mDevice != null) mDevice.onDestroy();
    }
}
