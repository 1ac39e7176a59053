/*
 * Forwards requests to subscribe to and unsubscribe from module data to the MiDeviceCommImpl
 * singleton, returning its result code unchanged rather than a fixed dispatch code.
 */
package com.pritatec.milink.apis;

/*
 * 云端订阅模组数据
 */
public class MiLinkSuperSubscribe {

    /**
     * Held and replaced through setCallback; it may be null.
     */
    private MiLinkApiCallback.MiLinkSubscribeCallback mMiLinkSubscribeCallback;

    MiLinkSuperSubscribe(MiLinkApiCallback.MiLinkSubscribeCallback callback) {
        mMiLinkSubscribeCallback = callback;
    }

    void setCallback(MiLinkApiCallback.MiLinkSubscribeCallback callback) {
        mMiLinkSubscribeCallback = callback;
    }

    /**
     * 订阅模组数据
     */
    int requestSubscribeDeviceSuper() {
        return MiDeviceCommImpl.getInstance().requestSubscribeDevice();
    }

    /**
     * 取消订阅模组数据
     */
    int requestUnSubscribeDeviceSuper() {
        return MiDeviceCommImpl.getInstance().requestUnSubscribeDevice();
    }

}
