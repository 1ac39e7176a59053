/*
 * Language choices; getId returns 1 to 3, one more than each ordinal.
 */
package com.pritatec.milink.https.data;

public enum CountryType {
    COUNTRY_CN(1),//中文
    COUNTRY_TW(2),//繁体
    COUNTRY_EN(3);//英语
    private int id;

    CountryType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
