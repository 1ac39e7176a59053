/*
 * Page count and per-page item count for a capability, reached through `CapacityInfo.getPageMax`.
 */
package com.pritatec.milink.thing.product;

import java.io.Serializable;

public class PageMax implements Serializable {
    private int page_num;
    private int perpage_num;

    public int getPageCount() {
        return page_num;
    }

    public int getPageSize() {
        return perpage_num;
    }
}
