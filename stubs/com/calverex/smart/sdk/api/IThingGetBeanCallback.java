// Stand-in for the smart-home cloud SDK callback/listener type IThingGetBeanCallback.
package com.calverex.smart.sdk.api;

public interface IThingGetBeanCallback<T> {
    void onResult(T bean);
}
