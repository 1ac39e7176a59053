/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

public class StatisticsEntity {
    private String day;
    private String month;
    private String year;

    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }
}
