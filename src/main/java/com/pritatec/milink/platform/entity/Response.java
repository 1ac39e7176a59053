/*
 * A platform Result that also carries a body of type T.
 */
package com.pritatec.milink.platform.entity;

import com.google.gson.annotations.Expose;

/**
 * errorCode and errorMsg are inherited from Result. body is the extra payload and stays null in
 * responses built by error.
 */
public class Response<T> extends Result {

    @Expose
    private T body;

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }

    /**
     * Same error code and message, with another body.
     */
    public <R> Response<R> convertTo(R newBody) {
        // Copies the code and message but not the old body, so a failed Response<String> can be
        // retyped as a Response<Integer> and keep its failure.
        Response<R> r = new Response<>();
        r.setErrorCode(getErrorCode());
        r.setErrorMsg(getErrorMsg());
        r.setBody(newBody);
        return r;
    }

    public static <T> Response<T> success(T body) {
        Response<T> r = new Response<>();
        // errorMsg is left null on success.
        r.setErrorCode(CODE_SUCCESS);
        r.setBody(body);
        return r;
    }

    public static <T> Response<T> error(String errorMsg) {
        // Uses CODE_ERROR, which is 0, so isSuccess returns false.
        return error(CODE_ERROR, errorMsg);
    }

    public static <T> Response<T> error(int errorCode, String errorMsg) {
        Response<T> r = new Response<>();
        r.setErrorCode(errorCode);
        r.setErrorMsg(errorMsg);
        return r;
    }
}
