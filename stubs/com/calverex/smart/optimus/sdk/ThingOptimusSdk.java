// Stand-in for the smart-home cloud SDK: starts the optional modules (none here).
package com.calverex.smart.optimus.sdk;

import android.app.Application;

public class ThingOptimusSdk {
    public static void init(Application application) {
    }
}
