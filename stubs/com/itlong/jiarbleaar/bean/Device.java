// Stand-in for the elevator BLE SDK: an elevator/door unit the app is allowed to use (its BLE address and floor standard).
package com.itlong.jiarbleaar.bean;

public class Device {
    private String devUnique;
    private int standardValue;

    public String getDevUnique() { return devUnique; }
    public void setDevUnique(String devUnique) { this.devUnique = devUnique; }
    public int getStandardValue() { return standardValue; }
    public void setStandardValue(int standardValue) { this.standardValue = standardValue; }
}
