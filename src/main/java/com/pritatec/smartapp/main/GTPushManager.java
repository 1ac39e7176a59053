/*
 * Manages one shared push client. init creates it from the application context, registerPush
 * attaches the receivers, and the other static methods read tokens or release the client; while
 * the client is null they do nothing or return an empty string. Incoming pass-through messages are
 * dropped unless the last stored user is logged in. Messages that pass are routed by content: a
 * call message matching a strict pattern, an alarm message containing the quoted key app_type, or
 * any other JSON message handled by its message_type. Token updates fan out to registered
 * observers, notification messages go to TyPushProxy, and system notifications are posted only
 * when notifications are allowed and the app is in the background.
 */
package com.pritatec.smartapp.main;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.pritatec.smartapp.home.tuya.push.TyPushProxy;
import com.pritatec.smartapp.main.app.ActivityLifecycleObserver;
import com.pritatec.smartapp.main.cache.PublicCache;
import com.pritatec.smartapp.main.db.dao.UserDao;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.pritatec.smartapp.widget.utils.NotificationHelper;
import com.smart.sdk.pushlib.PushClient;
import com.smart.sdk.pushlib.PushClientFactory;
import com.smart.sdk.pushlib.entity.PushToken;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.DialogPushActivity;
import com.smarthome.mili.mihome.family.activity.NewsDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjUser;
import com.smarthome.mili.mihome.publics.activity.WelcomActivity;
import com.smarthome.mili.mihome.publics.utils.ActivityManageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个推统一管理
 */
public class GTPushManager {

    /**
     * Null until init runs; every public method checks for null, so calls made before init are
     * ignored without error.
     */
    private static PushClient pushClient;

    /**
     * token观察者集合
     */
    private static List<Consumer<PushToken>> tokenObservers = new ArrayList<>();

    /**
     * 初始化推送客户端
     */
    public static void init(Context context) {
        // Uses the application context so the static client does not keep an activity alive.
        pushClient = PushClientFactory.create(context.getApplicationContext(), 4);
    }

    /**
     * 添加 token 观察者
     */
    public static void addTokenObserver(Consumer<PushToken> observer) {
        // contains uses equals, so adding the same lambda instance twice keeps a single entry; two
        // separate lambda instances with the same body are both kept and both notified, in
        // insertion order.
        if (tokenObservers.contains(observer)) return;
        tokenObservers.add(observer);
    }

    /**
     * 移除 token 观察者
     */
    public static void removeTokenObserver(Consumer<PushToken> observer) {
        tokenObservers.remove(observer);
    }

    /**
     * 注册推送
     */
    public static void registerPush() {
        // init must run first; otherwise no receivers are attached and no push is processed.
        if (pushClient == null) return;
        LogUtils.d("[GTPush] init: token={}", pushClient.getToken());
        pushClient.registerTransmitReceiver(msg -> {
            Context context = msg.getContext();
            String message = msg.getMsg();
            LogUtils.d("[GTPush] onReceiveTransmit: {}", message);
            // Every pass-through message, including calls and alarms, is dropped while no user is
            // logged in; the receiver returns false on every path.
            if (!userIsLogin(context)) {
                LogUtils.d("gtPush- 用户未登录");
                return false;
            }

            // The call pattern is tested first. The alarm test is only a substring check, so any
            // other message containing the quoted key app_type goes to processAlarmPush and never
            // reaches the message_type handling in processOther.
            if (isDongCall(message)) {
                processDongCall(context, message);
            } else if (isAlarmPush(message)) {
                processAlarmPush(context, message);
            } else {
                processOther(context, message);
            }
            return false;
        });
        pushClient.setTokenListener((client, type, token) -> {
            LogUtils.d("[GTPush] onReceiveToken: {}", token);
        });
        // Only this V2 listener forwards tokens to observers; the listener above only logs.
        pushClient.setTokenListenerV2((client, type, token) -> {
            LogUtils.d("[GTPush] onReceiveTokenV2: token={}, type={}", token.getToken(), token.getType());
            for (Consumer<PushToken> observer : tokenObservers) {
                observer.accept(token);
            }
        });
        // Notification messages skip the login check, and TyPushProxy alone decides the value
        // returned to the client.
        pushClient.registerNotificationReceiver(msg -> {
            LogUtils.d("[GTPush] onReceiveNotification: {}", msg.getMsg());
            // 涂鸦推送透传通知
            return TyPushProxy.getInstance().onReceiveNotification(msg);
        });
    }

    /**
     * 判断用户是否登录
     *
     * @param context context
     * @return true为登录
     */
    private static boolean userIsLogin(Context context) {
        // 判断是否是登录状态 initiativeExit是退出状态，0是退出
        ObjUser objUser = new UserDao(context).queryForLastTime();
        // A missing user record counts as logged out, as does initiativeExit 0; any other value
        // counts as logged in.
        return objUser != null && objUser.getInitiativeExit() != 0;
    }

    /**
     * 获取当前token
     */
    public static String getToken() {
        // Returns an empty string, never null, before init.
        return pushClient == null ? "" : pushClient.getToken();
    }

    /**
     * 获取指定类型 token
     *
     * @param type PushType
     */
    public static String getToken(int type) {
        return pushClient == null ? "" : pushClient.getToken(type);
    }

    /**
     * 释放资源
     */
    public static void destroy() {
        if (pushClient == null) return;
        pushClient.destroy();
    }

    /**
     * 是否允许展示通知且应用处于后台
     */
    private static boolean isNotificationEnabled(Context context) {
        // Both conditions must hold: if notifications are enabled but the app is in the
        // foreground, the result is false and no system notification is posted.
        boolean isShow = NotificationHelper.isNotificationEnabled(context);
        boolean isBackground = ActivityLifecycleObserver.isBackground();

        LogUtils.d("isNotificationEnabled: isShow={}, isBackground={}", isShow, isBackground);
        // 先判断是否允许展示通知
        // 如果允许展示通知就再判断是否为后台调用，如果为前台调用，则不展示通知
        return isShow && isBackground;
    }

    /**
     * 判断是否为咚咚呼叫
     */
    private static boolean isDongCall(String message) {
        // Requires a leading C and one digit, then three angle-bracket groups separated by
        // optional whitespace, then two pipe-delimited numbers at the very end. For example,
        // "C1<a> <b> <c>|12|34" matches, but the same text with anything after 34 does not.
        String regex = "^C\\d<(.*)>(\\s*)<(.*)>(\\s*)<(.*)>(\\s*)\\|\\d+\\|\\d+$";
        return Pattern.matches(regex, message);
    }

    /**
     * 处理咚咚呼叫
     */
    private static void processDongCall(Context context, String message) {
        boolean isShowNotification = isNotificationEnabled(context);
        if (!isShowNotification) return;
        Intent intent = new Intent(context, WelcomActivity.class);
        // The full raw message goes into callContent, so WelcomActivity also receives the
        // pipe-delimited numbers that the notification text leaves out.
        intent.putExtra("callContent", message);
        String title = context.getString(R.string.news_eventType_2);
        // Keeps only the text before the first pipe: "C1<a><b><c>|12|34" becomes "C1<a><b><c>".
        String contentText = message.split("\\|")[0];
        NotificationHelper.showNotification(context, "mili.call", title, contentText, intent);
    }

    /**
     * 是否为报警推送
     */
    private static boolean isAlarmPush(String message) {
        return message.contains("\"app_type\"");
    }

    /**
     * Gson fills these fields by matching their names to the JSON keys, so the snake_case names
     * must stay as they are; keys absent from the message leave the field null.
     */
    private static class MiLinkPushMessage {
        private String push_type;
        private String device_name;
        private String app_type;
        private String item_id;
        private String message_type;
        private String time;
        private String desc_val;
        private String content;

        public String getPushType() {
            return push_type;
        }

        public String getDeviceName() {
            return device_name;
        }

        public String getAppType() {
            return app_type;
        }

        public String getItemId() {
            return item_id;
        }

        public String getMessageType() {
            return message_type;
        }

        public String getTime() {
            return time;
        }

        public String getDescVal() {
            return desc_val;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * 处理报警推送
     */
    private static void processAlarmPush(Context context, String message) {
        // The alarm dialog is started for every alarm, whatever the app state.
        // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an activity.
        Intent intent = new Intent(context, DialogPushActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("data", message);
        context.startActivity(intent);
        boolean isShowNotification = isNotificationEnabled(context);
        if (!isShowNotification) return;
        try {
            // 通知标题取 desc_val 中以 # 分隔的第四段
            MiLinkPushMessage pushMessage = new Gson().fromJson(message, MiLinkPushMessage.class);
            // For desc_val "a#b#c#d" the title is "d". A missing desc_val or fewer than four
            // segments throws, and the catch below turns that into a log line with no
            // notification; the dialog has already been started by then.
            String title = pushMessage.getDescVal().split("#")[3];
            String contentText = pushMessage.getContent();
            // The tap intent is rebuilt for WelcomActivity and carries each parsed field as a
            // separate extra instead of the raw JSON.
            intent = new Intent(context, WelcomActivity.class);
            intent.putExtra("push_type", pushMessage.getPushType());
            intent.putExtra("device_name", pushMessage.getDeviceName());
            intent.putExtra("app_type", pushMessage.getAppType());
            intent.putExtra("item_id", pushMessage.getItemId());
            intent.putExtra("message_type", pushMessage.getMessageType());
            intent.putExtra("time", pushMessage.getTime());
            intent.putExtra("desc_val", pushMessage.getDescVal());
            intent.putExtra("content", pushMessage.getContent());
            NotificationHelper.showNotification(context, "mili.alarm", title, contentText, intent);
        } catch (Exception e) {
            LogUtils.w("处理报警推送时，发生异常！", e);
        }
    }

    /**
     * 处理其他消息
     */
    private static void processOther(Context context, String message) {
        // 此处为透传消息
        try {
            // Text that is not JSON, or a message without a message_type key, throws
            // JSONException, which is only logged; message types other than the four handled below
            // are ignored.
            JSONObject jsonObject = new JSONObject(message);
            String msgType = jsonObject.getString("message_type");
            // For these two types the news page is opened, unless the call screen is on top; in
            // that case only the PublicCache flag is set and nothing is started.
            if (msgType.equals("52") || msgType.equals("53")) {
                boolean newsActivityIsTop = ActivityManageUtils.isForeground(context, "NewsDevice");
                boolean callActivityIsTop = ActivityManageUtils.isForeground(context, "VideoCallContextActivity");
                if (callActivityIsTop) {
                    PublicCache.setInfoPush("1");
                    return;
                }
                if (!newsActivityIsTop) {
                    Intent intent = new Intent(context, NewsDevice.class);
                    // SINGLE_TOP reuses a NewsDevice instance already at the top of the target
                    // task instead of stacking a second one; NEW_TASK as the context is not an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("isPush", 1);
                    context.startActivity(intent);
                }
            } else if (msgType.equals("20") || msgType.equals("55")) {
                // Same dialog start as for alarms, with the raw message as the data extra.
                Intent intent = new Intent(context, DialogPushActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("data", message);
                context.startActivity(intent);
            }
        } catch (JSONException e) {
            LogUtils.w("JSONException: " + message, e);
        }
    }
}
