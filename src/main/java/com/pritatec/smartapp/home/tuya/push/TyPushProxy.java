/*
 * Links vendor push tokens to the home SDK's push registration and decides how each incoming push
 * is shown. registerPush ensures the notification channels exist and subscribes a token observer.
 * It then registers the first non-empty token, trying huawei, mi, oppo and vivo in that order, and
 * the observer registers tokens of those four types reported later. onReceiveNotification stores
 * the raw message in MyApplication.tuYaPushData for TyPushDialogActivity and drops some kinds. It
 * then opens that dialog in the foreground or posts a system notification that leads to
 * WelcomActivity.
 */
package com.pritatec.smartapp.home.tuya.push;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.pritatec.smartapp.home.tuya.event.TyMessageChangeEvent;
import com.pritatec.smartapp.main.GTPushManager;
import com.pritatec.smartapp.main.app.ActivityLifecycleObserver;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.pritatec.smartapp.widget.utils.NotificationHelper;
import com.smart.sdk.pushlib.PushMsg;
import com.smart.sdk.pushlib.entity.PushToken;
import com.smarthome.mili.mihome.MyApplication;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.activity.WelcomActivity;
import com.smarthome.mili.mihome.publics.object.ConstantClass;
import com.smarthome.mili.mihome.publics.utils.ActivityManageUtils;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.function.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * 涂鸦推送代理
 */

public class TyPushProxy {
    private static TyPushProxy mInstance;

    public static TyPushProxy getInstance() {
        if (mInstance == null) {
            synchronized (TyPushProxy.class) {
                if (mInstance == null) {
                    mInstance = new TyPushProxy();
                }
            }
        }
        return mInstance;
    }

    private TyPushProxy() {

    }

    /**
     * 添加推送的 token 观察者
     */
    private Consumer<PushToken> registerPushConsumer = pushToken -> {
        Application application = MicroContext.getApplication();
        //创建不同响铃的通知
        createNotificationChannels(application);
        String provider;
        switch (pushToken.getType()) {
            case 9://华为
                provider = "huawei";
                break;
            case 8: //小米
                provider = "mi";
                break;
            case 15: //oppo
                provider = "oppo";
                break;
            case 14: //vivo
                provider = "vivo";
                break;
            default:
                return;
        }
        LogUtils.d("[tuya/push] registerDevice: provider={}", provider);
        ThingHomeSdk.getPushInstance().registerDevice(pushToken.getToken(), provider, this.tuyaPushCallback);
    };
    /**
     * 涂鸦的推送回调
     */
    private IResultCallback tuyaPushCallback = new IResultCallback() {
        @Override
        public void onError(String code, String error) {
            LogUtils.d("[tuya/push] 注册失败: code={}, error={}", code, error);
        }

        @Override
        public void onSuccess() {
            LogUtils.d("[tuya/push] 注册成功");
        }
    };

    /**
     * 注册推送，使用第一个可用的厂商 token
     */
    public void registerPush() {
        Application application = MicroContext.getApplication();
        createNotificationChannels(application);
        // The observer is added before the scan, so tokens that arrive later also reach
        // registerDevice.
        GTPushManager.addTokenObserver(registerPushConsumer);
        // Parallel arrays: types[i] is the token type for providers[i]. Their order sets the
        // priority, so a device holding both huawei and mi tokens registers only huawei in this
        // loop.
        int[] types = {9, 8, 15, 14};
        String[] providers = {"huawei", "mi", "oppo", "vivo"};
        int size = types.length;
        for (int i = 0; i < size; i++) {
            String token = GTPushManager.getToken(types[i]);
            String provider = providers[i];
            if (token != null && token.length() != 0) {
                LogUtils.d("[tuya/push] registerDevice: provider={}", provider);
                ThingHomeSdk.getPushInstance().registerDevice(token, provider, tuyaPushCallback);
                break;
            }
        }
    }

    public void unRegisterPush() {
    }

    /**
     * 收到推送消息的处理
     *
     * @param msg 消息
     * @return boolean 是否消费了消息
     */
    public boolean onReceiveNotification(PushMsg msg) {
        Context context = msg.getContext();
        String msgData = msg.getMsg();
        // Stored before any check, so even an empty message overwrites the last payload. The
        // filtered cases below reset it to null so the dialog won't show it.
        MyApplication.tuYaPushData = msgData;
        if (TextUtils.isEmpty(msgData)) {
            //消息没东西直接消费了
            return true;
        }
        Uri pushUri = Uri.parse(msgData);
        String title = pushUri.getQueryParameter("ct");    //名称
        String content = pushUri.getQueryParameter("cc");   //内容
        String type = pushUri.getQueryParameter("type"); //门铃点击通知消息类型doorbell
        // Messages whose title contains the perform string are consumed without a dialog or a
        // notification.
        if (!TextUtils.isEmpty(title) && title.contains(context.getString(R.string.perform))) {
            //此类消息不进消息中心
            MyApplication.tuYaPushData = null;
            return true;
        }
        if (!TextUtils.isEmpty(content) && content.contains(AppHolder.getString(R.string.ty_login_hint))) {
            //登录提示消息不进消息中心
            MyApplication.tuYaPushData = null;
            return true;
        }
        // The in-app path needs the app in the foreground, an existing home or area, and no
        // login-expired dialog.
        if (!ActivityLifecycleObserver.isBackground() && (ConstantClass.isHomeExisted || ConstantClass.isAreaExisted)
                && !ActivityManageUtils.getAppManager().isStackActivity("DialogLoginOutActivity")) {
            //DialogLoginOutActivity不在栈中才弹通知弹框
            EventBus.getDefault().post(new TyMessageChangeEvent(true));
            //涂鸦门铃通知消息不需要弹框提示，其他消息都需要
            if ("doorbell".equals(type)) {
                // Doorbell messages are consumed after the message-change event, with no dialog;
                // their payload stays set until a dialog's onStop clears it.
                return true;
            }
            //跳到全局弹框
            Intent intent = new Intent(AppHolder.getContext(), TyPushDialogActivity.class);
            // NEW_TASK is needed because the start comes from the application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppHolder.getContext().startActivity(intent);
        } else if (isNotificationEnabled(context)) {
            //否则就要系统通知下
            Intent intent = new Intent(context, WelcomActivity.class);
            // The raw payload goes along as the tuyaPush extra, so WelcomActivity receives the
            // message when the notification is tapped.
            intent.putExtra("tuyaPush", msgData);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            NotificationHelper.showNotification(context, "mili.alarm", title, content, intent);
        }
        // false is returned both after the dialog is opened and after the system-notification
        // branch, whether or not it posted.
        return false;
    }

    /**
     * 创建4个通知渠道
     */
    private void createNotificationChannels(Context context) {
        // Notification channels exist only from Android O on; on earlier versions nothing is
        // created.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        // The ids, names and importances are parallel arrays read together by the loop below.
        String[] channelIds = {"tuya_common", "tuya_shortbell", "tuya_longbell", "tuya_doorbell",};
        String[] channelNames = {
                context.getString(com.calverex.ota.R.string.push_channel_common),
                context.getString(com.calverex.ota.R.string.push_channel_shortbell),
                context.getString(com.calverex.ota.R.string.push_channel_longbell),
                context.getString(com.calverex.ota.R.string.push_channel_doorbell),
        };
        int[] importances = {
                NotificationManager.IMPORTANCE_DEFAULT,
                NotificationManager.IMPORTANCE_DEFAULT,
                NotificationManager.IMPORTANCE_DEFAULT,
                NotificationManager.IMPORTANCE_DEFAULT,
        };
        for (int i = 0; i < 4; i++) {
            createNotificationChannel(context, channelIds[i], channelNames[i], importances[i]);
        }
    }

    /**
     * 创建一个通知渠道
     */
    private void createNotificationChannel(Context context, String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        // Waits 300 ms and then vibrates for 1000 ms, twice.
        channel.setVibrationPattern(new long[]{300, 1000, 300, 1000});
        channel.canBypassDnd();
        channel.setBypassDnd(true);
        // Notifications on these channels are hidden on a secure lock screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not duplicate it, so both registration
        // paths can call this repeatedly.
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * 是否显示系统通知：通知已开启且应用在后台
     */
    private boolean isNotificationEnabled(Context context) {
        boolean isShow = NotificationHelper.isNotificationEnabled(context);
        boolean background = ActivityLifecycleObserver.isBackground();
        LogUtils.d("isNotificationEnabled: isShow={}, isBackground={}", isShow, background);
        // True only when notifications are allowed and the app is in the background. For example,
        // allowed but in the foreground with no home or area gives false, so that message gets
        // neither a dialog nor a notification.
        return isShow && background;
    }

}
