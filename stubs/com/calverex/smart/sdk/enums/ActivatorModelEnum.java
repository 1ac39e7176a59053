// Stand-in for the smart-home cloud SDK enum ActivatorModelEnum.
package com.calverex.smart.sdk.enums;

public enum ActivatorModelEnum {
    THING_EZ, THING_AP, THING_QR
}
