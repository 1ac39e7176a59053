// Stand-in for the smart-home cloud SDK callback/listener type IThingActivatorGetToken.
package com.calverex.smart.sdk.api;

public interface IThingActivatorGetToken {
    void onSuccess(String token);

    void onFailure(String errorCode, String errorMsg);
}
