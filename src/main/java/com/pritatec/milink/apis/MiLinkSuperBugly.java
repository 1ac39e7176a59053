/*
 * Sends app error reports to the cloud; the result reaches onBuglyRedCodeErrorUpdata.
 */
package com.pritatec.milink.apis;

import com.pritatec.milink.https.api.ApiAction;

/*
 * 错误上报
 */
public class MiLinkSuperBugly {

    private MiLinkApiCallback.MiLinkCallback mMiLinkCallback;
    private final ResultListener.Source mSource = () -> mMiLinkCallback;

    MiLinkSuperBugly(MiLinkApiCallback.MiLinkCallback callback) {
        mMiLinkCallback = callback;
    }

    void setCallback(MiLinkApiCallback.MiLinkCallback callback) {
        mMiLinkCallback = callback;
    }

    /**
     * 错误上报
     *
     * @param phone    电话
     * @param remoteId 远程id
     * @param value    错误内容
     */
    int requestBuglyRedCodeErrorUpdataSuper(String phone, String remoteId, String value) {
        ApiAction.actionBuglyRedCodeErrorUpdataSuper(phone, remoteId, value,
                ResultListener.of(mSource, (cb, state, data) -> cb.onBuglyRedCodeErrorUpdata(state)));
        return ErrorCodeType.Error_Code_0.getId();
    }
}
