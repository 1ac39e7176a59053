/*
 * Handles routes the SDK could not resolve itself, which it reports through onFaild along with the
 * failing UrlBuilder. The target string is mapped to a local event code and dispatched. A
 * device-removal dialog on home sends the user back to the main screen. Feedback and help center
 * both query the help-center domain, then route there. QR login authorizes against the current
 * home, and a family action opens the invite-members screen. Any exception during dispatch is
 * caught and logged, so a malformed bundle never propagates back to the SDK.
 */
package com.pritatec.smartapp.home.tuya.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pritatec.smartapp.home.tuya.activity.TyAddMembersActivity;
import com.pritatec.smartapp.home.tuya.activity.TyDeviceSettingActivity;
import com.pritatec.smartapp.home.tuya.event.TyDeviceChangeEvent;
import com.pritatec.smartapp.main.app.ActivityLifecycleObserver;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.MainActivityFamily;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.android.user.api.IBooleanCallback;
import com.calverex.smart.android.user.api.IQurryDomainCallback;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.service.RouteEventListener;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.ipc.panelmore.activity.CameraSettingActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 事件监听
 */
public class TyRouteEvent implements RouteEventListener {

    /**
     * 事件监听  涂鸦扫码入户相关操作
     *
     * @param errorCode  标识
     * @param urlBuilder urlBuilder
     */
    @Override
    public void onFaild(int errorCode, UrlBuilder urlBuilder) {
        // Every unresolved route is logged before dispatch, including ones that match no case.
        LogUtils.d("未实现的路由回调--->errorCode={}, urlBuilder={}", errorCode, urlBuilder);
        try {
            int EVENT_HOME = 0; //首页设备解绑
            int EVENT_ADD_FEEDBACK = 1; //添加反馈
            int EVENT_HELP_CENTER = 2;//帮助中心
            int EVENT_QR_LOGIN = 3;//扫码入户
            int EVENT_FAMILY_ACTION = 4;//家庭操作
            // -1 marks an unknown target; it matches no branch below, so only the log happens.
            int EVENT = -1;
            switch (urlBuilder.target) {
                case "home":
                    EVENT = EVENT_HOME;
                    break;
                case "login_qrlogin":
                    EVENT = EVENT_QR_LOGIN;
                    break;
                case "helpCenter":
                    EVENT = EVENT_HELP_CENTER;
                    break;
                case "add_feedback":
                    EVENT = EVENT_ADD_FEEDBACK;
                    break;
                case "familyAction":
                    EVENT = EVENT_FAMILY_ACTION;
                    break;
            }
            // 首页设备解绑处理
            if (EVENT == EVENT_HOME) {
                homeRouter(urlBuilder.params);
                return;
            }

            //帮助中心跳转
            if (EVENT == EVENT_ADD_FEEDBACK || EVENT == EVENT_HELP_CENTER) {
                // Both targets lead to the help center; feedback has no separate screen here.
                addFeedback();
                return;
            }

            //扫码入户
            if (EVENT == EVENT_QR_LOGIN) {
                QRLogin(urlBuilder.params);
                return;
            }

            //成员操作
            if (EVENT == EVENT_FAMILY_ACTION) {
                familyAction(urlBuilder.params);
            }

        } catch (Exception e) {
            // Only the message is logged. This also swallows failures such as a non-numeric homeId
            // in familyAction or a null activity in homeRouter.
            LogUtils.d("try  catch--->涂鸦未实现回调异常={}", e.getMessage());
        }
    }

    /**
     * 首页设备解绑处理
     */
    private void homeRouter(Bundle bundle) {
        // 只处理设备移除（devRemove）的情况，其他情况不处理
        String dialogId = bundle.getString("dialog_id", "");
        // A missing dialog id defaults to an empty string, which returns here like any other
        // value.
        if (!"devRemove".equals(dialogId)) {
            return;
        }
        String uuid = "";
        // The change event is posted with an empty id before navigating, so listeners refresh
        // without naming a device.
        EventBus.getDefault().post(new TyDeviceChangeEvent(false, true, false, false, uuid));
        //回退到主页
        Activity activity = ActivityLifecycleObserver.getCurrentActivity();
        Intent intent = new Intent(activity, MainActivityFamily.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // mainPosition is sent as a string by concatenating it with an empty string.
        intent.putExtra("targetPage", "" + MainActivityFamily.mainPosition);
        activity.startActivity(intent);
    }

    /**
     * 添加反馈
     */
    private void addFeedback() {
        // The help center opens only after the domain query succeeds; the returned value itself is
        // not used.
        TuyaUserManager.getInstance().queryAllBizDomains(iQurryDomainCallback);
    }

    /**
     * 扫码入户
     */
    private void QRLogin(Bundle params) {
        String token = params.getString("token", "");
        long currentHomeId = FamilyManager.getInstance().getCurrentHomeId();
        // This mirrors TuyaRedirectEvent.QRLogin. Its success callback here does not check or
        // refresh the account type.
        ThingHomeSdk.getUserInstance().QRcodeAuth("86", currentHomeId, token, iBooleanCallback);
    }

    /**
     * 扫码入户回调
     */
    private IBooleanCallback iBooleanCallback = new IBooleanCallback() {
        @Override
        public void onSuccess() {
            LogUtils.d("二维码扫描成功");
            ToastUtils.showHintInBottomLong(AppHolder.getContext(), AppHolder.getString(R.string.addDeviceSecond_fplSuccess));
            EventBus.getDefault().post(new TyDeviceChangeEvent(true, true, ""));//二维码扫描成功刷新总线 获取设备列表
        }

        @Override
        public void onError(String code, String error) {
            LogUtils.d("二维码扫描失败--->code={}, error={}", code, error);
            ToastUtils.showHintInBottomLong(AppHolder.getContext(), code + "  " + error);
        }
    };


    /**
     * 帮助中心域名查询回调
     */
    private IQurryDomainCallback iQurryDomainCallback = new IQurryDomainCallback() {
        @Override
        public void onSuccess(String ruleName) {
            // Routing starts from the application context held by AppHolder rather than from an
            // activity.
            TuyaUserManager.getInstance().gotoHelpCenter(AppHolder.getContext());//跳转帮助中心
        }

        @Override
        public void onError(String errorCodel, String errorMsg) {
            // A short toast shows only the error message, without the code.
            ToastUtils.showHintInBottomShot(AppHolder.getContext(), errorMsg);
        }
    };

    /**
     * 成员操作
     *
     * @param bundle bundle
     */
    private void familyAction(Bundle bundle) {
        String action = bundle.getString("action", "");
        String homeId = bundle.getString("homeId", "");
        // The invite screen opens only for the rn_add_member action and a non-empty homeId string.
        // That string is parsed to long below, and a non-numeric value throws into the catch in
        // onFaild.
        if ("rn_add_member".equals(action) && !TextUtils.isEmpty(homeId)) {
            // rn 邀请成员功能
            Intent intent = new Intent(AppHolder.getContext(), TyAddMembersActivity.class);
            intent.putExtra("homeId", Long.parseLong(homeId));
            intent.putExtra("addType", false);
            // The new task flag is needed because the activity is started from the application
            // context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppHolder.getContext().startActivity(intent);
        }
    }


    /**
     * 摄像头设置
     *
     * @param bundle bundle
     */
    private void cameraPanelMore(Bundle bundle) {
        // A missing uuid defaults to an empty string, and the settings activity still starts with
        // it.
        String devId = bundle.getString("extra_camera_uuid", "");
        Intent intent = new Intent(AppHolder.getContext(), CameraSettingActivity.class);
        intent.putExtra("extra_camera_uuid", devId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppHolder.getContext().startActivity(intent);
    }

    /**
     * 跳转到设备设置页
     *
     * @param bundle 数据
     */
    private void gotoIPCDeviceInfo(Bundle bundle) {
        // This matches TuyaRedirectEvent.gotoIpcDeviceInfo: it shows a hint toast when the device
        // is not in the current home, and otherwise opens device settings from the current
        // activity.
        String devId = bundle.getString("intent_devid");
        Activity activity = ActivityLifecycleObserver.getCurrentActivity();
        DeviceManager deviceManager = DeviceManager.getmInstance();
        boolean deviceExistsCurHome = deviceManager.isDeviceExistsCurHome(devId);
        //设备不在当前家庭里
        if (!deviceExistsCurHome) {
            ToastUtils.showHintInBottomLong(AppHolder.getContext(), AppHolder.getString(R.string.device_home_hint));
            return;
        }
        if (activity != null) {
            Intent intent = new Intent(activity, TyDeviceSettingActivity.class);
            intent.putExtra("devId", devId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }
}
