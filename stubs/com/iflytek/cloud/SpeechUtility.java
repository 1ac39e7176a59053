// Stand-in for the iFlytek speech SDK: SDK init with the app id.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;
    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static SpeechUtility createUtility(Context context, String params) {
        if (params == null || !params.contains("appid=")) return null;
        return utility = new SpeechUtility(params);
    }

    public static SpeechUtility getUtility() {
        return utility;
    }
}
