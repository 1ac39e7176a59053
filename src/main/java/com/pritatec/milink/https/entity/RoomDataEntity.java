/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

public class RoomDataEntity {
    private long room_uid;

    public long getRoom_uid() {
        return room_uid;
    }
}
