// Stand-in for the push library: a push channel client; the push service delivers through onTransmit/onNotification.
package com.smart.sdk.pushlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.smart.sdk.pushlib.entity.PushToken;

import java.util.UUID;

public class PushClient {
    public interface MessageReceiver {
        boolean onReceive(PushMsg msg);
    }

    public interface TokenListener {
        void onToken(PushClient client, int type, String token);
    }

    public interface TokenListenerV2 {
        void onToken(PushClient client, int type, PushToken token);
    }

    private final Context context;
    private final int type;
    private final String token;
    private final Handler main = new Handler(Looper.getMainLooper());
    private MessageReceiver transmitReceiver, notificationReceiver;
    private boolean destroyed;

    PushClient(Context context, int type) {
        this.context = context;
        this.type = type;
        this.token = UUID.nameUUIDFromBytes((context.getPackageName() + "/" + type).getBytes()).toString().replace("-", "");
    }

    public String getToken() {
        return destroyed ? "" : token;
    }

    public String getToken(int type) {
        return type == this.type ? getToken() : "";
    }

    public void registerTransmitReceiver(MessageReceiver receiver) {
        transmitReceiver = receiver;
    }

    public void registerNotificationReceiver(MessageReceiver receiver) {
        notificationReceiver = receiver;
    }

    public void setTokenListener(TokenListener listener) {
        main.post(() -> {
            if (!destroyed) listener.onToken(this, type, token);
        });
    }

    public void setTokenListenerV2(TokenListenerV2 listener) {
        main.post(() -> {
            if (!destroyed) listener.onToken(this, type, new PushToken(type, token));
        });
    }

    public boolean onTransmit(String message) {
        return !destroyed && transmitReceiver != null && transmitReceiver.onReceive(new PushMsg(context, message));
    }

    public boolean onNotification(String message) {
        return !destroyed && notificationReceiver != null && notificationReceiver.onReceive(new PushMsg(context, message));
    }

    public void destroy() {
        destroyed = true;
        transmitReceiver = null;
        notificationReceiver = null;
    }
}
