// Stand-in for the smart-home cloud SDK callback/listener type IQurryDomainCallback.
package com.calverex.smart.android.user.api;

public interface IQurryDomainCallback {
    void onSuccess(String domain);

    void onError(String errorCode, String errorMessage);
}
