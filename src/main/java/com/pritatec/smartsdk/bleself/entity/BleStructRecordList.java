/*
 * One unlock record read from the lock: the key user's id, the operate (record type) code and the
 * time as "yyyy-MM-dd HH:mm:ss".
 */
package com.pritatec.smartsdk.bleself.entity;

public class BleStructRecordList {
    private final short userId;
    private final byte operate;
    private final String time;

    public BleStructRecordList(short userId, byte operate, String time) {
        this.userId = userId;
        this.operate = operate;
        this.time = time;
    }

    public short getUserId() {
        return userId;
    }

    public byte getOperate() {
        return operate;
    }

    public String getTime() {
        return time;
    }

    @Override
    public String toString() {
        return "BleStructRecordList{userId=" + userId + ", operate=" + operate + ", time=" + time + "}";
    }
}
