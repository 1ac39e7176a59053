package com.pritatec.milink.thing.callback;

import com.pritatec.milink.thing.entities.NetDeviceObj;
import com.pritatec.milink.thing.entities.SubDeviceModel;

/**
 * function: 设备发现相关回调接口
 */
public interface MLinkDiscoverCallback extends ErrorCallback {

    /**
     * 订阅设备上线消息
     */
    void onSubscribeDiscover();

    /**
     * 取消订阅设备上线消息
     */
    void onUnsubscribeDiscover();

    /**
     * 设备上线回调
     *
     * @param netDeviceObj 网络设备描述
     */
    void onIam(NetDeviceObj netDeviceObj);

    /**
     * 云端响应回调
     *
     * @param subDeviceModel 子设备描述
     */
    void onIhav(SubDeviceModel subDeviceModel);
}
