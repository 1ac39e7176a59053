// Stand-in for the smart-home cloud SDK callback/listener type ILogoutCallback.
package com.calverex.smart.android.user.api;

public interface ILogoutCallback {
    void onSuccess();

    void onError(String code, String error);
}
