// Stand-in for the push library: makes the client of one push channel type.
package com.smart.sdk.pushlib;

import android.content.Context;

public class PushClientFactory {
    private static PushClient last;

    public static PushClient create(Context context, int type) {
        return last = new PushClient(context, type);
    }

    public static PushClient current() {
        return last;
    }
}
