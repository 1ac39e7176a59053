package com.pritatec.milink.thing.callback;

import com.pritatec.milink.thing.entities.DeviceStatus;
import com.pritatec.milink.thing.entities.EventMsg;

import java.util.List;

/**
 * function: 设备事件相关回调接口
 */
public interface MLinkEventCallback extends ErrorCallback {

    /**
     * 订阅设备事件上报消息
     */
    void onSubscribeEvent();

    /**
     * 取消订阅设备事件上报消息
     */
    void onUnsubscribeEvent();

    /**
     * 设备事件上报回调
     *
     * @param event 事件描述
     */
    void onEvent(EventMsg event);

    //协议没有定义
    void onStatusChanged(List<DeviceStatus> deviceStatuses);

    //异步任务
    void onLinkTask(int taskId,int state);
}
