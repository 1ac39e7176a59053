// Stand-in for the smart-home cloud SDK callback/listener type IThingDataCallback.
package com.calverex.smart.sdk.api;

public interface IThingDataCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
