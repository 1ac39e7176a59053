// Stand-in for the smart-home cloud SDK callback/listener type WifiSignalListener.
package com.calverex.smart.sdk.api;

public interface WifiSignalListener {
    void onSignalValueFind(String signal);

    void onError(String errorCode, String errorMsg);
}
