/*
 * Single error hook that every callback group inherits.
 */
package com.pritatec.milink.thing.callback;

public interface ErrorCallback {

    /**
     * error回调
     *
     * @param errcode 错误码
     * @param errdesc 错误描述
     */
    void onError(int errcode, String errdesc);
}
