// Stand-in for the smart-home cloud SDK callback/listener type IThingMemberResultCallback.
package com.calverex.smart.home.sdk.callback;

import com.calverex.smart.home.sdk.bean.MemberBean;

public interface IThingMemberResultCallback {
    void onSuccess(MemberBean bean);

    void onError(String errorCode, String errorMsg);
}
