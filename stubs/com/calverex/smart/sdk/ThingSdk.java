// Stand-in for the smart-home cloud SDK: its event bus, which is the app's default bus.
package com.calverex.smart.sdk;

import org.greenrobot.eventbus.EventBus;

public class ThingSdk {
    public static EventBus getEventBus() {
        return EventBus.getDefault();
    }
}
