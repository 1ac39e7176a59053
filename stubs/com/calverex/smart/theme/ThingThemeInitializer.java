// Stand-in for the smart-home cloud SDK: loads the bundles' theme (none here).
package com.calverex.smart.theme;

import android.app.Application;

public class ThingThemeInitializer {
    public static final ThingThemeInitializer INSTANCE = new ThingThemeInitializer();

    public void init(Application application) {
    }
}
