// Stand-in for the smart-home cloud SDK callback/listener type IThingGetMemberListCallback.
package com.calverex.smart.home.sdk.callback;

import com.calverex.smart.home.sdk.bean.MemberBean;

import java.util.List;

public interface IThingGetMemberListCallback {
    void onSuccess(List<MemberBean> list);

    void onError(String errorCode, String error);
}
