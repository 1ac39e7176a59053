/*
 * Integer result codes grouped by band: 0 and 1 are generic success and unknown failure, 101 to
 * 104 plus 136 are messaging-connection states, and the 1000, 2000 and 3000 bands are business
 * errors.
 */
package com.pritatec.milink.constant;

/* 错误代码 */
public final class ErrorCode {
    /** 接口公共错误码 **/
    public static final int SUCCESS = 0;            // 请求成功
    public static final int ERROR = 1;              // 其他未知错误

    /** mqtt错误码 */
    public static final int UNINITIALIZED = 101;    // 未初始化
    public static final int DISCONNECTED = 102;     // 未建立连接
    public static final int DESTINATION = 103;      // 未找到推送节点
    public static final int BUSY = 104;             // 推送中
    public static final int TIMEOUT = 136;          // 请求超时

    /** 以下为接口业务错误码**/
    public static final int DATA_ILLEGAL = 1001;    // 无效数据
    public static final int PARAM_MISSING = 1002;   // 参数缺失
    public static final int DATA_VALIDATION = 1003; // 无效的数据格式
    /**
     * PUB_PARAM is 1000 although it is declared last, so the request-data group spans 1000 to
     * 1003.
     */
    public static final int PUB_PARAM = 1000;       // 公共参数无效

    public static final int EXISTS = 2000;          // 数据已存在
    public static final int NOT_EXISTS = 2001;      // 数据未找到
    public static final int SPACE_FULL = 2002;      // 空间未找到

    public static final int VERIFICATION_CODE = 3001;   // 60s内只能获取1次验证码
}
