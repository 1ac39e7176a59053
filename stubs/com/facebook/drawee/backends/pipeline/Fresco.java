// Stand-in for Fresco's Fresco entry point (served aar needs SoLoader natives): initialize only records the app context.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {
    private static Context context;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static boolean hasBeenInitialized() {
        return context != null;
    }
}
