/*
 * Serves as the static entry point that forwards every call to one SetNetworkClientImpl.
 * initialize must run first; until then every call returns UNINITIALIZED (101) and changes
 * nothing.
 */
package com.pritatec.milink.setnet;

import android.content.Context;

/**
 * 设置设备网络的客户端SDK
 */
public final class SetNetworkSDK {

    private SetNetworkSDK() {

    }

    private static SetNetworkClient mClient;

    public static void initialize(Context context) {
        // Each call replaces the client without stopping the old one, so its callback and recorded
        // mode are lost; setCallback has to be called again after re-initializing.
        mClient = new SetNetworkClientImpl(context);
    }

    /**
     * 设置设置网络状态监听回调
     * @param callback 网络状态监听回调
     * @return 结果代码
     */
    public static int setCallback(SetNetworkCallback callback) {
        // The field is read once into a local so that the null check and the call use the same
        // client.
        SetNetworkClient client = mClient;
        if (client == null) {
            return ResultCode.UNINITIALIZED;
        }
        client.setCallback(callback);
        return ResultCode.SUCCESS;
    }

    /**
     * 开始设置设备的网络连接。
     * @param setNetworkMode 设置网络的方式
     * @param param 设置网络的参数
     * @return 结果代码
     */
    public static int startSetNetwork(int setNetworkMode, SetNetParam param) {
        SetNetworkClient client = mClient;
        if (client == null) {
            return ResultCode.UNINITIALIZED;
        }
        return client.startSetNetwork(setNetworkMode, param);
    }

    /**
     * 停止设置设备的网络连接
     * @return 结果代码
     */
    public static int stopSetNetWork() {
        SetNetworkClient client = mClient;
        if (client == null) {
            return ResultCode.UNINITIALIZED;
        }
        return client.stopSetNetWork();
    }

}
