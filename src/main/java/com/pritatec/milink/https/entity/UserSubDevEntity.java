/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

import java.util.List;

/**
 * Write-only batch of DeviceObjEntity sub-devices for one room, tagged with classid and fid; a
 * null dev list stays null and is not replaced by an empty list.
 */
public class UserSubDevEntity {
    private long room_uid;
    private int classid;
    private String fid;
    private List<DeviceObjEntity> dev;

    public void setRoom_uid(long room_uid) {
        this.room_uid = room_uid;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setDev(List<DeviceObjEntity> dev) {
        this.dev = dev;
    }
}
