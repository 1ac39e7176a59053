// Stand-in for the smart-home cloud SDK callback/listener type IResultCallback.
package com.calverex.smart.sdk.api;

public interface IResultCallback {
    void onError(String code, String error);

    void onSuccess();
}
