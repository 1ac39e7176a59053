// Stand-in for the Ezviz camera SDK: info codes reported while setting up a camera's network.
package com.ezviz.sdk.configwifi;

public enum EZConfigWifiInfoEnum {
    CONNECTING_TO_WIFI(1), CONNECTED_TO_WIFI(2), CONNECTED_TO_PLATFORM(3);
    public final int code;

    EZConfigWifiInfoEnum(int code) {
        this.code = code;
    }
}
