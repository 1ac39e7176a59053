/*
 * Display units of sensor readings: the symbol, and the raw value scaled into display text.
 * CELSIUS20 readings come in hundredths of a degree.
 */
package com.pritatec.milink.thing.enums;

import java.util.Locale;

public enum MiUnit {
    UG_M3("μg/m³", 1, 0), MG_M3("mg/m³", 1, 0), LEVEL("", 1, 0), PPM("ppm", 1, 0),
    CELSIUS20("℃", 100, 1), PERCENT("%", 1, 0);

    private final String symbol;
    private final int scale;
    private final int decimals;

    MiUnit(String symbol, int scale, int decimals) {
        this.symbol = symbol;
        this.scale = scale;
        this.decimals = decimals;
    }

    public String getSymbol() {
        return symbol;
    }

    public String toString(long value) {
        if (scale == 1) {
            return String.valueOf(value);
        }
        return String.format(Locale.US, "%." + decimals + "f", value / (double) scale);
    }
}
