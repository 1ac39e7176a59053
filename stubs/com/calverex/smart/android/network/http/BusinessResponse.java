// Stand-in for the smart-home cloud SDK: the status of a cloud request.
package com.calverex.smart.android.network.http;

public class BusinessResponse {
    public String errorCode, errorMsg;

    public BusinessResponse(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() { return errorCode; }
    public String getErrorMsg() { return errorMsg; }
}
