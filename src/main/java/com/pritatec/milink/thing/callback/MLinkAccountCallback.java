package com.pritatec.milink.thing.callback;

import com.pritatec.milink.thing.entities.MdnsObj;

/**
 * function: mqtt连接和mdns查找相关回调接口
 */
public interface MLinkAccountCallback extends ErrorCallback {

    /**
     * mqtt连接成功回调
     */
    void onConnected();

    /**
     * mqtt连接异常回调
     *
     * @param errcode 错误码
     */
    void onConnectException(int errcode);

    /**
     * mqtt断开连接回调
     */
    void onDisconnected();

    /**
     * mqtt丢失连接回调
     */
    void onLost();

    /**
     * 查找设备回调
     *
     * @param mdnsObj mdns对象
     */
    void onDevicesFind(MdnsObj mdnsObj);
}
