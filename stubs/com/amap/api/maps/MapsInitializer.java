// Stand-in for AMap MapsInitializer privacy calls (absent from the served 3dmap 8.0.0): keeps the privacy state.
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {
    private static boolean privacyContains, privacyShow, privacyAgree;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShow = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgree = isAgree;
    }

    public static boolean isPrivacyAgreed() {
        return privacyContains && privacyShow && privacyAgree;
    }
}
