/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

public class HistoryElecEntity {
    private int totalelec;

    public int getTotalelec() {
        return totalelec;
    }
}
