// Stand-in for the smart-home cloud SDK: one device of the cloud, to command and listen to.
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.enums.ThingDevicePublishModeEnum;

public interface IThingDevice {
    void registerDevListener(IDevListener listener);

    void unRegisterDevListener();

    void publishDps(String dps, IResultCallback callback);

    void publishDps(String dps, ThingDevicePublishModeEnum mode, IResultCallback callback);

    void renameDevice(String name, IResultCallback callback);

    void removeDevice(IResultCallback callback);

    void resetFactory(IResultCallback callback);

    void requestWifiSignal(WifiSignalListener listener);

    void onDestroy();
}
