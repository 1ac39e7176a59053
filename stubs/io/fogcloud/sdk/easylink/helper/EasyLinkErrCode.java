// Stand-in for the MXCHIP EasyLink library: result codes.
package io.fogcloud.sdk.easylink.helper;

public class EasyLinkErrCode {
    public static final int START_CODE = 0;
    public static final int STOP_CODE = 1;
    public static final int BUSY_CODE = 2;
    public static final int PARAM_ERROR = 3;
}
