/*
 * Parses an integer range "[min~max]" into its two bounds; input that is null or unbracketed
 * leaves both bounds at 0.
 */
package com.pritatec.milink.thing.product;

import java.io.Serializable;

public class IntegerInfo implements Serializable {

    private int minValue;
    private int maxValue;

    public IntegerInfo(String data) {
        if (data != null) {
            if (data.startsWith("[") && data.endsWith("]")) {
                String[] parts;
                data = data.substring(1, data.length() - 1);
                parts = data.split("~");
                // "[0~100]" gives 0 and 100. A missing "~" throws ArrayIndexOutOfBoundsException,
                // and a non-numeric bound throws NumberFormatException.
                minValue = Integer.valueOf(parts[0]);
                maxValue = Integer.valueOf(parts[1]);
            }
        }
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }
}
