// Stand-in for the Ezviz camera SDK: state of one storage card (status 0 normal, 1 error, 2 unformatted, 3 formatting).
package com.videogo.openapi.bean;

public class EZStorageStatus {
    private final int index, status, formatRate;

    public EZStorageStatus(int index, int status, int formatRate) {
        this.index = index;
        this.status = status;
        this.formatRate = formatRate;
    }

    public int getIndex() { return index; }
    public int getStatus() { return status; }
    public int getFormatRate() { return formatRate; }
}
