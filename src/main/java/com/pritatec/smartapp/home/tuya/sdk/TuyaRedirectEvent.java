/*
 * Intercepts routing requests raised by the SDK's pages and sends some of them to the app's own
 * screens instead. forUrlBuilder switches on the route target. Handled targets start an app
 * activity and return without calling onContinue, which consumes the route. The camera panel
 * target is the exception: it adjusts the current home and then continues. Unhandled targets fall
 * through to onContinue so the SDK proceeds normally. The current activity comes from
 * ActivityLifecycleObserver, and home and device membership come from FamilyManager and
 * DeviceManager.
 */
package com.pritatec.smartapp.home.tuya.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pritatec.smartapp.home.tuya.activity.TyAddMembersActivity;
import com.pritatec.smartapp.home.tuya.activity.TyDeviceSettingActivity;
import com.pritatec.smartapp.home.tuya.activity.TyGroupDeviceSettingActivity;
import com.pritatec.smartapp.home.tuya.event.TyAccountTypeChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TyDeviceChangeEvent;
import com.pritatec.smartapp.main.app.ActivityLifecycleObserver;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.object.ConstantClass;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.android.user.api.IBooleanCallback;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.service.RedirectService;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 路由拦截
 */
public class TuyaRedirectEvent implements RedirectService.UrlInterceptor {
    /**
     * Static and shared across instances. It starts empty and is overwritten only by
     * gotoIpcSetting when a non-empty camera uuid arrives, so it keeps the last camera seen.
     */
    public static String cameraDeviceId = "";//摄像头设备id

    @Override
    public void forUrlBuilder(UrlBuilder urlBuilder, RedirectService.InterceptorCallback interceptorCallback) {
        // Every handled case returns early. The final onContinue therefore runs only for the
        // default targets and for a panelAction whose action is not gotoPanelMore; gotoIpcSetting
        // calls onContinue itself.
        switch (urlBuilder.target) {
            case "camera_panel_more"://摄像头设置页，通过路由拦截，获取当前点击摄像头的uuid，在摄像头设置页中使用
                gotoIpcSetting(urlBuilder, interceptorCallback);
                return;
            case "dev_share_edit"://设备分享页
                gotoDeviceShare(urlBuilder.params);
                return;

            case "dev_base_info"://设备信息页
                gotoIpcDeviceInfo(urlBuilder.params);
                return;

            case "panelAction"://面板更多页面，用于页面跳转拦截
                // getString yields null when the key is missing, and the constant-first equals
                // below tolerates that by treating it as a non-match.
                String action = urlBuilder.params.getString("action");
                if ("gotoPanelMore".equals(action)) {
                    gotoPanelMore(urlBuilder.params);
                    return;
                }
                break;

            case "login_qrlogin"://扫码入户
                QRLogin(urlBuilder.params);
                return;
            default:
                break;
        }
        // Handing the builder back unchanged lets the SDK carry out its own navigation for this
        // route.
        interceptorCallback.onContinue(urlBuilder);
    }


    /**
     * A group id takes precedence: getLong defaults to 0 when the key is missing, so only a
     * positive id opens group settings, even if a device id is also present. With no current
     * activity nothing starts, but the route is still consumed.
     */
    private void gotoPanelMore(Bundle routerBundle) {
        long groupId = routerBundle.getLong("extra_panel_group_id");
        String devId = routerBundle.getString("extra_panel_dev_id");
        Activity activity = ActivityLifecycleObserver.getCurrentActivity();
        if (groupId > 0 && activity != null) {// 群组
            Intent intent = new Intent(activity, TyGroupDeviceSettingActivity.class);
            intent.putExtra("groupId", groupId);
            activity.startActivity(intent);
        } else if (!TextUtils.isEmpty(devId) && activity != null) {// 设备
            Intent intent = new Intent(activity, TyDeviceSettingActivity.class);
            intent.putExtra("devId", devId);
            activity.startActivity(intent);
        }
    }

    /**
     * 跳转到设备设置页
     *
     * @param bundle 数据
     */
    private void gotoIpcDeviceInfo(Bundle bundle) {
        String devId = bundle.getString("intent_devid");

        Activity activity = ActivityLifecycleObserver.getCurrentActivity();
        DeviceManager deviceManager = DeviceManager.getmInstance();
        // The membership check runs before the activity null check, so the hint toast appears even
        // when there is no activity to launch from.
        boolean deviceExistsCurHome = deviceManager.isDeviceExistsCurHome(devId);
        //设备不在当前家庭里
        if (!deviceExistsCurHome) {
            ToastUtils.showHintInBottomLong(AppHolder.getContext(), AppHolder.getString(R.string.device_home_hint));
            return;
        }

        if (activity != null) {
            Intent intent = new Intent(activity, TyDeviceSettingActivity.class);
            intent.putExtra("devId", devId);
            // The launch happens from whatever activity is current, so it is given a new task
            // flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    /**
     * 跳转到设备分享页
     *
     * @param bundle 数据
     */
    private void gotoDeviceShare(Bundle bundle) {
        HomeBean currentHome = FamilyManager.getInstance().getCurrentHome();
        // A null current home is treated like an admin and lets the share page open; only a known
        // non-admin home gets the hint toast.
        if (null != currentHome && !currentHome.isAdmin()) {
            //不是家庭管理员不允许管理设备分享
            ToastUtils.showHintInBottomLong(AppHolder.getContext(), AppHolder.getString(R.string.it_must_be_a_family_manager));
        } else {
            String devId = bundle.getString("intent_devid");
            Activity activity = ActivityLifecycleObserver.getCurrentActivity();
            if (null != activity && !TextUtils.isEmpty(devId)) {
                Intent intent = new Intent(activity, TyAddMembersActivity.class);
                // The intent carries the current home id and addType true; the device id is only
                // checked to be non-empty before launching.
                intent.putExtra("homeId", FamilyManager.getInstance().getCurrentHomeId());
                intent.putExtra("addType", true);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * 校验并切换到摄像头绑定的家庭
     * 在摄像头设置页使用，涂鸦sdk，摄像头设置页默认为当前家庭设备，如果未显示请到对应家庭中使用
     *
     * @param urlBuilder            路由数据
     * @param interceptorCallback 拦截回调
     */
    private void gotoIpcSetting(UrlBuilder urlBuilder, RedirectService.InterceptorCallback interceptorCallback) {
        //摄像头id
        String cameraUUID = urlBuilder.params.getString("extra_camera_uuid");
        // An empty uuid skips both the field update and the home check, but the route still
        // continues below.
        if (!TextUtils.isEmpty(cameraUUID)) {
            cameraDeviceId = cameraUUID;
            DeviceManager deviceManager = DeviceManager.getmInstance();
            boolean deviceExistsCurHome = deviceManager.isDeviceExistsCurHome(cameraUUID);
            if (!deviceExistsCurHome) {//不符合当前家庭
                HomeBean homeBean = deviceManager.getHomeBean(cameraUUID);
                Activity activity = ActivityLifecycleObserver.getCurrentActivity();
                if (null != homeBean && null != activity) {
                    // Switching to the camera's own home before continuing lets the SDK settings
                    // page, which works on current-home devices, find this camera. The activity
                    // check only gates the switch.
                    TuyaServiceManager.getFamilyService().shiftCurrentFamily(homeBean.getHomeId(), homeBean.getName());
                }
            }
        }
        // Runs on every path, so this route is never consumed here.
        interceptorCallback.onContinue(urlBuilder);
    }


    /**
     * 扫码入户
     *
     * @param bundle 数据
     */
    private void QRLogin(Bundle bundle) {
        // A missing token becomes an empty string rather than null before it is sent.
        String token = bundle.getString("token", "");
        long currentHomeId = FamilyManager.getInstance().getCurrentHomeId();
        // The authorization is tied to the current home id, and its result arrives in
        // iBooleanCallback below.
        ThingHomeSdk.getUserInstance().QRcodeAuth("86", currentHomeId, token, iBooleanCallback);
    }

    /**
     * 扫码入户成功回调
     */
    private IBooleanCallback iBooleanCallback = new IBooleanCallback() {
        @Override
        public void onSuccess() {
            LogUtils.d("二维码扫描成功");
            // Only when AccountType is 3 is an account type change posted, with the values true
            // and 2.
            if (ConstantClass.AccountType == 3) {
                EventBus.getDefault().post(new TyAccountTypeChangeEvent(true, 2)); //二维码扫描成功刷新用户类型
            }
            ToastUtils.showHintInBottomLong(AppHolder.getContext(), AppHolder.getString(R.string.addDeviceSecond_fplSuccess));
            // The device change event is posted after the toast, so listeners reload the device
            // list once authorization succeeds.
            EventBus.getDefault().post(new TyDeviceChangeEvent(true, true, ""));//二维码扫描成功刷新总线 获取设备列表
        }

        @Override
        public void onError(String code, String error) {
            LogUtils.d("二维码扫描失败--->code={}, error={}", code, error);
            // The toast shows the raw code and message joined by two spaces.
            ToastUtils.showHintInBottomLong(AppHolder.getContext(), code + "  " + error);
        }
    };
}
