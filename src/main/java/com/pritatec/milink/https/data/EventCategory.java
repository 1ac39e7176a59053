/*
 * Event identifiers carrying no data: request outcomes, authorization failure, view navigation,
 * photo upload results, a missing-address dialog, a preview refresh, and a test value.
 */
package com.pritatec.milink.https.data;

public enum EventCategory {
    /* 请求hpps */
    BASIC_REQUEST_AIP_OK,
    BASIC_REQUEST_AIP_FAIL,
    /* 请求 请求授权 */
    BASIC_REQUEST_AUTHORIZED_FAIL,
    /* 页面跳转*/
    BASIC_VIEW_JUMP,
    /* 照片 上传成功*/
    PHOTO_UPLOAD_OK,
    /* 照片 上传失败*/
    PHOTO_UPLOAD_FAIL,
    /* 订单无地址弹出框 */
    DIALOG_ORDER_NO_ADDRESS,
    /* 中控页面 更新设备显示列表状态*/
    PREVIEW_LIST_UPDATE,
    /* 事件测试用 */
    TEST
}
