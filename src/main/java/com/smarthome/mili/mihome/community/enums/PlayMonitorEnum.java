/*
 * Turns a device type number into the nType code for the matching monitor, keeping the three known
 * codes in one place.
 */
package com.smarthome.mili.mihome.community.enums;

public enum  PlayMonitorEnum {

    tikou(49),
    qukou(48),
    menqian(66);

    private final int nType;

    private PlayMonitorEnum(int nType) {
        this.nType = nType;
    }

    public int getnType() {
        return nType;
    }

    /**
     * Maps 1 to 49, 2 to 48, and both 3 and 5 to 66. Any other input, including 4, returns 0, so 0
     * signals an unmapped type.
     */
    public static int isDveType(int dvetype){
        switch (dvetype){
            case 1:
                return tikou.getnType();
            case 2:
                return qukou.getnType();
            case 3:
            case 5:
                return menqian.getnType();
            default:return 0;
        }
    }

}
