/*
 * Parses an enum range string of the form "[value|text,...]" into parallel value and text arrays,
 * with lookup by index or by value.
 */
package com.pritatec.milink.thing.product;

import java.io.Serializable;

public class EnumInfo implements Serializable {

    private String[] values;
    private String[] texts;

    /**
     * 格式：[值|文本,值|文本,...]
     */
    public EnumInfo(String data) {
        // A string that is null or lacks the surrounding brackets leaves both arrays null, so
        // `size()` returns 0.
        if (data != null) {
            if (data.startsWith("[") && data.endsWith("]")) {
                data = data.substring(1, data.length() - 1);
                init(data.split(","));
            }
        }
    }

    public EnumInfo(String[] data) {
        init(data);
    }

    private void init(String[] data) {
        if (data != null) {
            // "[0|off,1|on]" gives values ["0","1"] and texts ["off","on"]. An entry that does not
            // split into exactly two parts leaves null at its index in both arrays.
            values = new String[data.length];
            texts = new String[data.length];

            String[] parts;
            for (int i = 0; i < data.length; i++) {
                parts = data[i].split("\\|");
                if (parts.length == 2) {
                    values[i] = parts[0];
                    texts[i] = parts[1];
                }
            }
        }
    }

    public int size() {
        return values == null ? 0 : values.length;
    }

    /**
     * The index is not checked. Out-of-range indexes, or arrays left null, throw.
     */
    public String getValue(int index) {
        return values[index];
    }

    public String getText(int index) {
        return texts[index];
    }

    /**
     * Returns the text for the first equal value, or "" when nothing matches or there are no
     * entries.
     */
    public String getText(String data) {
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                if (values[i] != null && values[i].equals(data)) {
                    return texts[i];
                }
            }
        }
        return "";
    }
}
