/*
 * Sets the contract for starting and stopping network setup in one of three modes; the start and
 * stop calls return ResultCode values.
 */
package com.pritatec.milink.setnet;

public interface SetNetworkClient {

    /**
     * 使用EasyLink算法发送WiFi密码
     */
    int MODE_EASYLINK = 1;

    /**
     * 使用乐鑫的SmartConfig算法发送WiFi密码
     */
    int MODE_ESPTOUCH = 5;

    /**
     * 使用SinVoice声波算法发送WiFi密码
     */
    int MODE_SINVOICE = 4;
    
    void setCallback(SetNetworkCallback callback);

    int startSetNetwork(int setNetMode, SetNetParam param);

    int stopSetNetWork();

}
