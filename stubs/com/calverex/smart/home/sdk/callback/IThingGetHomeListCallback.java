// Stand-in for the smart-home cloud SDK callback/listener type IThingGetHomeListCallback.
package com.calverex.smart.home.sdk.callback;

import com.calverex.smart.home.sdk.bean.HomeBean;

import java.util.List;

public interface IThingGetHomeListCallback {
    void onSuccess(List<HomeBean> list);

    void onError(String errorCode, String error);
}
