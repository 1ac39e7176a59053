// Stand-in for the smart-home cloud SDK enum TimerType.
package com.calverex.smart.scene.model.constant;

public enum TimerType {
    MODE_REPEAT_ONCE("0000000"), MODE_REPEAT_EVERYDAY("1111111");

    public final String type;

    TimerType(String type) {
        this.type = type;
    }
}
