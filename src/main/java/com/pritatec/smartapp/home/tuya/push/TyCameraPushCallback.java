/*
 * Singleton that customizes the camera settings panel and listens for camera pushes from the home
 * SDK. registerCameraPushListener must run first: it hides one settings item, sends the firmware
 * item to TyDeviceUpdateActivity for the id in TuyaRedirectEvent.cameraDeviceId, then subscribes
 * this object to the SDK camera instance. onResult logs each push and, for doorbell pushes, opens
 * the calling screen only when the app is in the foreground and no DialogLoginOutActivity is on
 * the stack. unRegisterCameraPushListener clears the guard and detaches from the instance kept in
 * homeCamera.
 */
package com.pritatec.smartapp.home.tuya.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pritatec.smartapp.home.tuya.activity.TyDeviceUpdateActivity;
import com.pritatec.smartapp.home.tuya.sdk.TuyaRedirectEvent;
import com.pritatec.smartapp.home.tuya.sdk.TuyaServiceManager;
import com.pritatec.smartapp.main.app.ActivityLifecycleObserver;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.ActivityManageUtils;
import com.calverex.smart.android.camera.api.IThingHomeCamera;
import com.calverex.smart.android.camera.api.bean.CameraPushDataBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.ipc.camera.panel.ui.doorbell.DoorBellCallingActivity;
import com.calverex.smart.ipc.panel.api.AbsCameraUiService;
import com.calverex.smart.ipc.panel.api.ThingCameraSettingConfigBean;
import com.calverex.smart.sdk.api.IThingGetBeanCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页摄像机 推送监听
 */

public class TyCameraPushCallback implements IThingGetBeanCallback<CameraPushDataBean> {
    private static TyCameraPushCallback mInstance;
    /**
     * Set after the registration attempt even when no camera UI service or camera instance was
     * available, so later register calls do nothing until unregister clears it.
     */
    private boolean isRegisterPush; //是否注册了推送
    /**
     * Held so unregister detaches from the same instance that registration used; stays null if the
     * SDK returned none.
     */
    private IThingHomeCamera homeCamera;

    /**
     * Lazily creates the single instance on the first call.
     */
    public static TyCameraPushCallback getInstance() {
        if (mInstance == null) {
            synchronized (TyCameraPushCallback.class) {
                mInstance = new TyCameraPushCallback();
            }
        }
        return mInstance;
    }

    private TyCameraPushCallback() {

    }

    /**
     * 注册摄像机监听
     */
    public void registerCameraPushListener() {
        if (isRegisterPush) {
            return;
        }
        AbsCameraUiService absCameraUiService = TuyaServiceManager.getAbsCameraUiService();
        if (absCameraUiService != null) {
            List<ThingCameraSettingConfigBean> list = new ArrayList<>();
            list.add(new ThingCameraSettingConfigBean("cameraSetting_addToHomeCfgItem", false));
            //点击摄像头设置-固件升级，跳转设备升级页面
            list.add(new ThingCameraSettingConfigBean("cameraSetting_firmwareCfgItem", (data, callback) -> {
                Activity activity = ActivityLifecycleObserver.getCurrentActivity();
                if (activity != null && !TextUtils.isEmpty(TuyaRedirectEvent.cameraDeviceId)) {
                    Intent intent = new Intent(activity, TyDeviceUpdateActivity.class);
                    intent.putExtra("devId", TuyaRedirectEvent.cameraDeviceId);
                    activity.startActivity(intent);
                }
            }));
            absCameraUiService.configCameraSettingCustomItem(list);
        }
        isRegisterPush = true;
        homeCamera = ThingHomeSdk.getCameraInstance();
        if (homeCamera != null) {
            homeCamera.registerCameraPushListener(this);
        }
    }

    /**
     * 注销摄像机监听
     */
    public void unRegisterCameraPushListener() {
        // The flag is cleared so a later register call runs again; homeCamera is kept, and
        // register replaces it with a fresh instance.
        isRegisterPush = false;
        if (homeCamera != null) {
            homeCamera.unRegisterCameraPushListener(this);
        }
    }

    //摄像机推送
    @Override
    public void onResult(CameraPushDataBean pushData) {
        //消息时间戳
        LogUtils.d("涂鸦摄像机推送--->消息时间戳={}", pushData.getTimestamp());
        //设备id
        LogUtils.d("涂鸦摄像机推送--->设备id={}", pushData.getDevId());
        //消息id
        LogUtils.d("涂鸦摄像机推送--->消息id={}", pushData.getEdata());
        //消息类型
        LogUtils.d("涂鸦摄像机推送--->消息类型={}", pushData.getEtype());
        // Pushes that arrive while in the background, or while the login-expired dialog is up, are
        // only logged.
        if (!ActivityLifecycleObserver.isBackground() && !ActivityManageUtils.getAppManager().isStackActivity("DialogLoginOutActivity")) {
            //DialogLoginOutActivity不在栈中才弹可视对讲
            if ("doorbell".equals(pushData.getEtype())) {
                //跳转到可视对讲
                jumpToDoorBell(pushData.getDevId());
            }
        }
    }

    //可视对讲
    private void jumpToDoorBell(String devId) {
        Bundle bundle = new Bundle();
        bundle.putString("devId", devId);
        Intent intent = new Intent(AppHolder.getContext(), DoorBellCallingActivity.class);
        intent.putExtras(bundle);
        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppHolder.getContext().startActivity(intent);
    }
}
