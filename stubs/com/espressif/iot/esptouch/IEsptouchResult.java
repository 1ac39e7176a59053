// Stand-in for the Espressif SmartConfig (Esptouch) library: result for one device.
package com.espressif.iot.esptouch;

public interface IEsptouchResult {
    boolean isSuc();

    boolean isCancelled();
}
