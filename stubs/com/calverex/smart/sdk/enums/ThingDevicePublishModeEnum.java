// Stand-in for the smart-home cloud SDK enum ThingDevicePublishModeEnum.
package com.calverex.smart.sdk.enums;

public enum ThingDevicePublishModeEnum {
    ThingDevicePublishModeLocal, ThingDevicePublishModeInternet, ThingDevicePublishModeAuto
}
