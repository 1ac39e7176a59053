/*
 * Numeric result codes that are not in declaration order, so map values through code() rather than
 * ordinal().
 */
package com.pritatec.milink.thing.helper;

public enum ErrorCode {
    SUCCESS(0),
    ERROR(1),

    PUB_PARAM(1000),
    DATA_ILLEGAL(1001),
    PARAM_MISSING(1002),
    DATA_VALIDATION(1003),

    EXISTS(2000),
    NOT_EXISTS(2001),
    SPACE_FULL(2002),

    VERIFICATION_CODE(3001),

    UNINITIALIZED(101),
    DISCONNECTED(102),
    DESTINATION(103),
    BUSY(104),
    TIMEOUT(136);

    private int mCode;

    ErrorCode(int code){
        mCode = code;
    }

    public int code(){
        return mCode;
    }
}
