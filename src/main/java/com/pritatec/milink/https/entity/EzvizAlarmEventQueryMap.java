/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

/**
 * Paging query: pageStart can be read back, but pageSize can only be set, so pageSize leaves the
 * object only through serialization.
 */
public class EzvizAlarmEventQueryMap {
    private int pageStart;
    private int pageSize;

    public int getPageStart() {
        return pageStart;
    }

    public void setPageStart(int pageStart) {
        this.pageStart = pageStart;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
