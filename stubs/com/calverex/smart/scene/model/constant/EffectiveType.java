// Stand-in for the smart-home cloud SDK enum EffectiveType.
package com.calverex.smart.scene.model.constant;

public enum EffectiveType {
    NoTip, NeedTip
}
