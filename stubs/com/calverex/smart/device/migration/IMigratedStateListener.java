// Stand-in for the smart-home cloud SDK callback/listener type IMigratedStateListener.
package com.calverex.smart.device.migration;

import com.calverex.smart.android.mqtt.MqttMessageBean;

public interface IMigratedStateListener {
    void migratedState(MqttMessageBean mqttMessageBean);

    void error(String err);
}
