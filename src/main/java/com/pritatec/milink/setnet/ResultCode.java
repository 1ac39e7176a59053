/*
 * Defines the integer result codes that the SDK calls return, grouped by range: 0 and 1 are
 * general, the 1000s are request-data errors, 101 to 104 and 136 are connection state, the 2000s
 * are account errors and 3001 is SMS verification. Of these, the shown code returns SUCCESS,
 * UNINITIALIZED, BUSY and DATA_ILLEGAL.
 */
package com.pritatec.milink.setnet;

public final class ResultCode {

    public static final int SUCCESS = 0;   // 成功
    public static final int ERROR = 1; // 出错

    // 1000+ 系统异常
    public static final int PUB_PARAM = 1000;  // 公共参数错误
    public static final int DATA_ILLEGAL = 1001;   // 数据非法
    public static final int PARAM_MISSING = 1002;  // 缺少参数
    public static final int DATA_VALIDATION = 1003;    // 参数校验错误

    public static final int UNINITIALIZED = 101;     // 未初始化
    public static final int DISCONNECTED = 102;      // 断开连接
    public static final int DESTINATION = 103;       // 错误的地址
    public static final int BUSY = 104;  // 状态错误
    public static final int TIMEOUT = 136;    // 连接超时

    // 2000+ 账号异常
    public static final int EXISTS = 2000;     // 已经存在
    public static final int NOT_EXISTS = 2001;     // 不存在或已注销
    public static final int SPACE_FULL = 2002;   // 账号空间不足

    // 3000+ 第三方短信异常
    public static final int VERIFICATION_CODE = 3001;   // 短信验证码错误

}
