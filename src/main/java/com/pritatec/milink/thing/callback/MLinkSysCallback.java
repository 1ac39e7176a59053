package com.pritatec.milink.thing.callback;

import com.pritatec.milink.thing.entities.DeviceInfo;

/**
 * function: 设备相关系统性控制回调接口
 * 例如:
 * 设备发现 MLinkDiscoverCallback
 * 网络设备信息 this
 * 子设备信息 this
 * 配网
 * 连接相关 MLinkAccountCallback
 * 设备升级 this
 * 清除设备信息 this
 */
public interface MLinkSysCallback extends ErrorCallback {

    /**
     * 对应接口 keepAlive
     *
     * @param errcode 错误码
     */
    void onKeepAlive(int errcode);

    /**
     * 对应接口 clearData
     *
     * @param errcode 错误码
     */
    void onClearData(int errcode);

    /**
     * 对应接口 doReset
     *
     * @param errcode 错误码
     */
    void onReset(int errcode);

    /**
     * 对应接口 setNet
     *
     * @param errcode 错误码
     */
    void onSetNet(int errcode);

    /**
     * 对应接口 doSetMesh
     *
     * @param errcode 错误码
     */
    void onSetMesh(int errcode);

    /**
     * 对应接口 findDev
     *
     * @param errcode 错误码
     */
    void onFindDev(int errcode);

    /**
     * 对应接口 doUpgrade
     *
     * @param errcode 错误码
     */
    void onUpgrade(int errcode);

    /**
     * 对应接口 doFactory
     *
     * @param errcode 错误码
     */
    void onFactory(int errcode);

    /**
     * 对应接口 doSetAddr
     *
     * @param errcode 错误码
     */
    void onSetAddr(int errcode);

    /**
     * 对应接口 doSetDemo
     *
     * @param errcode 错误码
     */
    void onSetDemo(int errcode);

    /**
     * 对应接口 getDevInfo
     *
     * @param errcode 错误码
     * @param info 设备描述信息
     */
    void onGetDevInfo(int errcode, DeviceInfo info);


}
