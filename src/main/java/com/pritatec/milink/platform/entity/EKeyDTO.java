/*
 * Electronic key for which the platform generates a door QR code.
 */
package com.pritatec.milink.platform.entity;

import com.google.gson.annotations.Expose;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * There is no constructor with arguments; fields are set one by one through setters. Any unset int
 * goes into toMap as 0 and any unset string as null.
 */
public class EKeyDTO {
    @Expose
    private int type;
    @Expose
    private String communityCode;
    @Expose
    private String userNo;
    /**
     * Held as an array here, but toMap turns it into one comma-joined string.
     */
    @Expose
    private String[] roomNos;
    @Expose
    private String startTime;
    @Expose
    private String businessId;
    @Expose
    private int effectiveTime;
    @Expose
    private int times;

    public void setType(int type) {
        this.type = type;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setRoomNos(String[] roomNos) {
        this.roomNos = roomNos;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setEffectiveTime(int effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    /**
     * The form fields of the QR code request; room numbers are joined with commas.
     */
    public Map<String, Object> toMap() {
        // LinkedHashMap keeps insertion order, so iterating the map yields the keys in the order
        // they are put below.
        Map<String, Object> map = new LinkedHashMap<>();
        // The int fields are stored as boxed Integer values, not as text.
        map.put("type", type);
        map.put("communityCode", communityCode);
        map.put("userNo", userNo);
        // A null array becomes an empty string rather than null. For example, {"101","102"}
        // becomes "101,102", and an empty array also gives "".
        map.put("roomNos", roomNos == null ? "" : String.join(",", roomNos));
        map.put("startTime", startTime);
        map.put("businessId", businessId);
        map.put("effectiveTime", effectiveTime);
        map.put("times", times);
        return map;
    }
}
