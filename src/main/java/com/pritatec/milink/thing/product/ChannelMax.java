/*
 * One maximum shared by every listed device type; `CapacityInfo.getChannelMax` picks it by device
 * type.
 */
package com.pritatec.milink.thing.product;

import java.io.Serializable;

public class ChannelMax implements Serializable {

    private int[] devtype;
    private int max;

    public int[] getDevTypes() {
        return devtype;
    }

    public int getMax() {
        return max;
    }

}
