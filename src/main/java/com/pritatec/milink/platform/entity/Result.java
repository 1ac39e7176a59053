/*
 * Outcome of a platform call. The platform reports success as error code 1; any other code is a
 * failure (see ErrorCodeType.getCode).
 */
package com.pritatec.milink.platform.entity;

import com.google.gson.annotations.Expose;

public class Result {

    public static final int CODE_SUCCESS = 1;
    public static final int CODE_ERROR = 0;

    @Expose
    private int errorCode;
    @Expose
    private String errorMsg;

    public boolean isSuccess() {
        return errorCode == CODE_SUCCESS;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
