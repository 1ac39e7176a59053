/*
 * Callback for request results: it delivers either a typed value or an error code with a message.
 */
package com.pritatec.milink;

public interface ResultCallback<T> {
    /**
     * 接口请求成功
     *
     * @param obj
     */
    void onSuccess(T obj);

    /**
     * 接口请求失败
     *
     * @param code
     * @param msg
     */
    void onFailure(int code, String msg);

}
