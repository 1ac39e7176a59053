package com.pritatec.milink.thing.callback;

import com.pritatec.milink.thing.entities.DeviceStatus;

import java.util.List;

/**
 * function: 设备状态相关控制回调接口
 */
public interface MLinkCtrlCallback extends ErrorCallback {

    /**
     * 对应接口 readDevStatus
     *
     * @param errcode 错误码
     * @param info  设备状态描述
     */
    void onRead(int errcode, DeviceStatus info);

    /**
     * 对应接口 readMultiStatus
     *
     * @param errcode 错误码
     * @param info  设备状态描述
     */
    void onReadMult(int errcode, List<DeviceStatus> info);

    /**
     * 对应接口 writeDevStatus
     *
     * @param errcode 错误码
     */
    void onWrite(int errcode);

    /**
     * 对应接口 setDevInfo
     *
     * @param errcode 错误码
     */
    void onDevSet(int errcode);
}
