// Stand-in for the smart-home cloud SDK callback/listener type IThingResultCallback.
package com.calverex.smart.home.sdk.callback;

public interface IThingResultCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
