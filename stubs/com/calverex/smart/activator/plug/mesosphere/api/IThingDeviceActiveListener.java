// Stand-in for the smart-home cloud SDK callback/listener type IThingDeviceActiveListener.
package com.calverex.smart.activator.plug.mesosphere.api;

import java.util.List;

public interface IThingDeviceActiveListener {
    void onDevicesAdd(List<String> devIds);

    void onRoomDataUpdate();

    void onOpenDevicePanel(String devId);
}
