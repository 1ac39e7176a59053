// Stand-in for the smart-home cloud SDK callback/listener type IFamilyDataCallback.
package com.calverex.smart.family.callback;

public interface IFamilyDataCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
