// Stand-in for the smart-home cloud SDK: its own event bus, separate from the app's default bus.
package com.calverex.smart.sdk;

import org.greenrobot.eventbus.EventBus;

public class ThingSdk {
    private static final EventBus BUS = EventBus.builder().build();

    public static EventBus getEventBus() {
        return BUS;
    }
}
