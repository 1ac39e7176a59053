/*
 * Main-thread Handler that passes its messages to a Handler.Callback held weakly, so a pending
 * message cannot keep a closed screen alive. The callback is given to the constructor or later
 * through setHandlerCallback; destroy drops every pending message and runnable and the callback.
 * sendMessage(what, value) carries the value in obj and, when it is an Integer, in arg1 as well.
 */
package com.smarthome.mili.mihome.family.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class NotifyHandler extends Handler {

    private WeakReference<Handler.Callback> mCallback;

    public NotifyHandler() {
        super(Looper.getMainLooper());
    }

    public NotifyHandler(Handler.Callback callback) {
        this();
        setHandlerCallback(callback);
    }

    public void setHandlerCallback(Handler.Callback callback) {
        mCallback = callback == null ? null : new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        Handler.Callback callback = mCallback == null ? null : mCallback.get();
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }

    public boolean sendMessage(int what, Object value) {
        Message msg = obtainMessage(what, value);
        if (value instanceof Integer) {
            msg.arg1 = (Integer) value;
        }
        return sendMessage(msg);
    }

    public boolean sendMessage(int what, int arg1, Object value) {
        return sendMessage(obtainMessage(what, arg1, 0, value));
    }

    public boolean sendMessageDelayed(int what, int arg1, long delayMillis) {
        return sendMessageDelayed(obtainMessage(what, arg1, 0), delayMillis);
    }

    public void destroy() {
        removeCallbacksAndMessages(null);
        mCallback = null;
    }
}
