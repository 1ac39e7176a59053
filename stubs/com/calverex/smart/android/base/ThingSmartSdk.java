// Stand-in for the smart-home cloud SDK: its event bus (the same as ThingSdk's).
package com.calverex.smart.android.base;

import com.calverex.smart.sdk.ThingSdk;

import org.greenrobot.eventbus.EventBus;

public class ThingSmartSdk {
    public static EventBus getEventBus() {
        return ThingSdk.getEventBus();
    }
}
