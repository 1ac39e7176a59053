// Stand-in for the MXCHIP EasyLink library: a plain stand-in; it "sends" the Wi-Fi details for runSecond ms and reports start and stop.
package io.fogcloud.sdk.easylink.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.fogcloud.sdk.easylink.helper.EasyLinkCallBack;
import io.fogcloud.sdk.easylink.helper.EasyLinkErrCode;
import io.fogcloud.sdk.easylink.helper.EasyLinkParams;

public class EasyLink {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable stop;

    public EasyLink(Context context) {
    }

    public void startEasyLink(EasyLinkParams params, EasyLinkCallBack callback) {
        if (stop != null) {
            callback.onFailure(EasyLinkErrCode.BUSY_CODE, "busy");
            return;
        }
        if (params == null || params.ssid == null || params.ssid.isEmpty()) {
            callback.onFailure(EasyLinkErrCode.PARAM_ERROR, "ssid empty");
            return;
        }
        callback.onSuccess(EasyLinkErrCode.START_CODE, "start");
        stop = () -> stopEasyLink(callback);
        handler.postDelayed(stop, Math.max(0, params.runSecond));
    }

    public void stopEasyLink(EasyLinkCallBack callback) {
        if (stop == null) return;
        handler.removeCallbacks(stop);
        stop = null;
        callback.onSuccess(EasyLinkErrCode.STOP_CODE, "stop");
    }
}
