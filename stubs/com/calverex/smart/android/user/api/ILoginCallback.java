// Stand-in for the smart-home cloud SDK callback/listener type ILoginCallback.
package com.calverex.smart.android.user.api;

import com.calverex.smart.android.user.bean.User;

public interface ILoginCallback {
    void onSuccess(User user);

    void onError(String code, String error);
}
