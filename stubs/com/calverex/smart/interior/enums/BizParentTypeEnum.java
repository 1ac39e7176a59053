// Stand-in for the smart-home cloud SDK enum BizParentTypeEnum.
package com.calverex.smart.interior.enums;

public enum BizParentTypeEnum {
    DEVICE(6), GROUP(5);

    public final int type;

    BizParentTypeEnum(int type) {
        this.type = type;
    }
}
