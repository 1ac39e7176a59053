/*
 * Receives failure reports from the SDK's service layer and ignores them.
 */
package com.pritatec.smartapp.home.tuya.sdk;

import com.calverex.smart.api.service.ServiceEventListener;

/**
 * 错误事件回调
 */
public class TuyaServiceEvent implements ServiceEventListener {
    @Override
    public void onFaild(String s) {
        //暂时没啥作用
    }
}
