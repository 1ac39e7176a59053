// Stand-in for the intercom SDK: global paths and the current device.
package com.melsatra.configuration;

import com.melsatra.dongsdk.DeviceInfo;

public class DongConfiguration {
    public static String WEB_RTC_PATH, SAP_XML_PATH, CAP_PIC_PATH;
    public static DeviceInfo mDeviceInfo;
    public static boolean mStopAcousticEchoCanceler;
}
