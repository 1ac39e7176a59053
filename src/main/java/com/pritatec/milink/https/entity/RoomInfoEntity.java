/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

import java.util.List;

/**
 * Read-only room detail that nests a scene list (SceneEntity) and an area list (RoomAreaEntity)
 * next to the room's own uid, name, address, contact and photo. Unlike RoomEntity, the name key
 * here is roomname.
 */
public class RoomInfoEntity {
    /**
     * Either list is null, not empty, when its key is missing, so check before iterating.
     */
    private List<SceneEntity> scene;
    private List<RoomAreaEntity> area;
    private long room_uid;
    private String roomname;
    private String city;
    private String address;
    private String username;
    private String usertel;
    private String roomphoto;

    public List<SceneEntity> getScene() {
        return scene;
    }

    public List<RoomAreaEntity> getArea() {
        return area;
    }

    public long getRoom_uid() {
        return room_uid;
    }

    public String getRoomname() {
        return roomname;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getUsername() {
        return username;
    }

    public String getUsertel() {
        return usertel;
    }

    public String getRoomphoto() {
        return roomphoto;
    }
}
