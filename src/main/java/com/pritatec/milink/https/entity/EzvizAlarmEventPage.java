/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

import java.util.List;

/**
 * One page of alarms: data holds the EzvizAlarmEvent items and page holds the paging info, both
 * null when absent.
 */
public class EzvizAlarmEventPage {
    private Page page;
    private List<EzvizAlarmEvent> data;

    public Page getPage() {
        return page;
    }

    public List<EzvizAlarmEvent> getData() {
        return data;
    }

    /**
     * A static nested class, so it can be created without an outer EzvizAlarmEventPage instance.
     */
    public static class Page {
        private int page;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }
    }
}
