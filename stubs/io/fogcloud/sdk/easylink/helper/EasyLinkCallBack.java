// Stand-in for the MXCHIP EasyLink library: start/stop/failure callback.
package io.fogcloud.sdk.easylink.helper;

public interface EasyLinkCallBack {
    void onSuccess(int code, String message);

    void onFailure(int code, String message);
}
