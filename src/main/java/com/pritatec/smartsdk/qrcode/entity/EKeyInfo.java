/*
 * An electronic door key drawn locally as a QR code: an owner key (type 1, valid for one minute
 * from its begin time unless set otherwise) or a visitor key (type 5) limited by valid minutes and
 * number of uses. Times are epoch seconds; 0 means not set.
 */
package com.pritatec.smartsdk.qrcode.entity;

public class EKeyInfo {
    public static final int TYPE_OWNER = 1, TYPE_VISITOR = 5;

    private final int type;
    private String userId = "";
    private String userName = "";
    private String communityId = "";
    private String userRoom = "";
    private int liftLevel;
    private long beginTime;
    private int validTime;
    private int limitCount;
    private int syncTime;

    private EKeyInfo(int type) {
        this.type = type;
    }

    public static EKeyInfo newOwnerKey(String userId, String userName) {
        EKeyInfo key = new EKeyInfo(TYPE_OWNER);
        key.userId = userId;
        key.userName = userName;
        key.validTime = 1;
        return key;
    }

    public static EKeyInfo newVisitorKey() {
        return new EKeyInfo(TYPE_VISITOR);
    }

    public EKeyInfo setUserRoom(String userRoom) {
        this.userRoom = userRoom;
        return this;
    }

    public EKeyInfo setUserRoom(int communityId, String userRoom) {
        this.communityId = String.valueOf(communityId);
        this.userRoom = userRoom;
        return this;
    }

    public EKeyInfo setLiftLevel(int liftLevel) {
        this.liftLevel = liftLevel;
        return this;
    }

    public EKeyInfo setBeginTime(long beginTime) {
        this.beginTime = beginTime;
        return this;
    }

    public EKeyInfo setValidTime(int validTime) {
        this.validTime = validTime;
        return this;
    }

    public EKeyInfo setLimitCount(int limitCount) {
        this.limitCount = limitCount;
        return this;
    }

    public EKeyInfo setSyncTime(int syncTime) {
        this.syncTime = syncTime;
        return this;
    }
}
