// Stand-in for the elevator BLE SDK: scan for and operate elevator units.
package com.itlong.jiarbleaar;

import com.itlong.jiarbleaar.bean.Device;

import java.util.List;

public interface ISDKManager {
    void scan(int timeoutSeconds, int minRssiLevel, List<Device> devices, SDKCallback callback);

    void stopScan();

    void open(String devUnique, String userKey, String projectKey, String type, byte[] floors, SDKCallback callback);
}
