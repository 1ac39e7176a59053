/*
 * Names the numeric result codes used by the API layer and turns failures into a single int code.
 * getCode(Throwable) reads the HTTP status from a Retrofit HttpException and falls back to 1.
 * getCode(Result) normalises a server result code.
 */
package com.pritatec.milink.apis;

import com.pritatec.milink.platform.entity.Result;

import retrofit2.HttpException;

public enum ErrorCodeType {

    Error_Code_0(0),

    Error_Code_1(1),

    Error_Code_2(2),

    Error_Code_3(3),

    Error_Code_10(10),
    Error_Code_11(11),

    Error_Code_100(100),

    Error_Code_401(401),

    Error_Code_402(402);

    private int id;

    ErrorCodeType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public static int getCode(Throwable e) {
        // A Retrofit HttpException yields its HTTP status, such as 404; any other throwable maps
        // to 1.
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            return exception.code();
        } else {
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    // 服务端结果码 0 与 1 对调映射，其余原样返回
    public static int getCode(Result result) {
        // Example: server code 0 returns 1, server code 1 returns 0, and 401 returns 401. The
        // result must be non-null.
        if (result.getErrorCode() == 0) {
            return ErrorCodeType.Error_Code_1.getId();
        } else if (result.getErrorCode() == 1) {
            return ErrorCodeType.Error_Code_0.getId();
        } else {
            return result.getErrorCode();
        }
    }

}
