// Stand-in for the push library: a received push message.
package com.smart.sdk.pushlib;

import android.content.Context;

public class PushMsg {
    private final Context context;
    private final String msg;

    public PushMsg(Context context, String msg) {
        this.context = context;
        this.msg = msg;
    }

    public Context getContext() { return context; }
    public String getMsg() { return msg; }
}
